package graphic;

import java.awt.Color;
import java.awt.Shape;

/**
 * One grid line of the Smith chart with the two rings that hit-test it: a point lies on the line
 * when it is inside the outer ring and outside the inner one.
 */
public class MyShape {

	/** The colour of a line that the mouse is on */
	private static final Color HIGHLIGHT = Color.GREEN;

	private Shape shape;
	private Color color;
	private boolean useColor;

	/** Bounding-box corner and size, in unit coordinates */
	private double x1, y1, x2, y2;
	/** Width of the bounding box, in unit coordinates */
	private double radius;
	/** The resistance or reactance the line stands for */
	private double value;

	private Shape innerColShape;
	private Shape outerColShape;

	/** 4 = resistance circle, 5/6 = upper/lower reactance circle, 0 = neither */
	int whichCircle = 0;

	/** Constructor */
	public MyShape(Shape shape, Color color) {
		this(shape, color, true);
	}

	/** Constructor
	 * @param	useColor	false draws the line in the highlight colour
	 */
	public MyShape(Shape shape, Color color, boolean useColor) {
		this.shape = shape;
		this.color = color;
		this.useColor = useColor;
	}

	public Shape getShape() {
		return shape;
	}

	/** Returns the own colour, or the highlight while useColor is off */
	public Color getColor() {
		return useColor ? color : HIGHLIGHT;
	}

	public void setUseColor(boolean useColor) {
		this.useColor = useColor;
	}

	public void setCoords(double x1, double y1, double x2, double y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}

	public double getX1() {
		return x1;
	}

	public double getY1() {
		return y1;
	}

	public double getRadius() {
		return radius;
	}

	public void setRadius(double radius) {
		this.radius = radius;
	}

	public void setValue(double value) {
		this.value = value;
	}

	public Shape getInnerColShape() {
		return innerColShape;
	}

	public void setInnerColShape(Shape innerColShape) {
		this.innerColShape = innerColShape;
	}

	public Shape getOuterColShape() {
		return outerColShape;
	}

	public void setOuterColShape(Shape outerColShape) {
		this.outerColShape = outerColShape;
	}

	public void setWhichCircle(int whichCircle) {
		this.whichCircle = whichCircle;
	}
}
