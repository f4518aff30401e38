package converter;

/**
 * One S-parameter point: magnitude and angle in degrees.
 */
public class SParameter {

	/** The magnitude */
	public double value;

	/** The angle in degrees */
	public double arg;

	/** Constructor */
	public SParameter(double value, double arg) {
		this.value = value;
		this.arg = arg;
	}
}
