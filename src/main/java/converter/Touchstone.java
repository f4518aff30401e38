package converter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;

/**
 * Reads the S11 points of a Touchstone file (.s1p, or the first pair of an .s2p line).
 */
public class Touchstone {

	/**
	 * Text after '!' is a comment. The option line "# unit S format R n" gives the format MA
	 * (magnitude and angle, the default), DB (dB and angle) or RI (real and imaginary part).
	 * @param	fileName	the file to read
	 * @return	a Vector of SParameter in file order
	 */
	public static Vector read(String fileName) throws IOException {
		Vector sParams = new Vector();
		String format = "MA";
		for (String line : Files.readAllLines(Paths.get(fileName))) {
			int comment = line.indexOf('!');
			if (comment >= 0) line = line.substring(0, comment);
			String[] words = line.trim().toUpperCase().split("\\s+");
			if (words[0].isEmpty()) continue;
			if (words[0].startsWith("#")) {
				for (String word : words)
					if (word.equals("MA") || word.equals("DB") || word.equals("RI")) format = word;
				continue;
			}
			// The frequency comes first, then S11
			double a = Double.parseDouble(words[1]);
			double b = Double.parseDouble(words[2]);
			if (format.equals("DB"))
				sParams.add(new SParameter(Math.pow(10.0, a/20.0), b));
			else if (format.equals("RI"))
				sParams.add(new SParameter(Math.sqrt(a*a + b*b), Math.toDegrees(Math.atan2(b, a))));
			else
				sParams.add(new SParameter(a, b));
		}
		return sParams;
	}
}
