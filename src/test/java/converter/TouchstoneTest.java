/*
 * Checks that Touchstone.read turns each supported format into magnitude and degrees, skips
 * comments and blank lines, and keeps only S11 from .s2p rows. Each case writes its text into a
 * JUnit temporary directory and reads it back through the helper.
 */
package converter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TouchstoneTest {

	@TempDir
	Path dir;

	Vector read(String name, String text) throws Exception {
		Path file = dir.resolve(name);
		Files.writeString(file, text);
		return Touchstone.read(file.toString());
	}

	static void assertPoint(double value, double arg, Object point) {
		assertEquals(value, ((SParameter) point).value, 1e-9);
		assertEquals(arg, ((SParameter) point).arg, 1e-9);
	}

	@Test
	void formatsGiveMagnitudeAndDegrees() throws Exception {
		// MA is the default without an option line
		assertPoint(0.5, 30.0, read("ma.s1p", "1.0 0.5 30\n").get(0));
		// 20 log10(0.5) is about -6.02 dB, which read turns back into 10^(-6.02/20) = 0.5.
		assertPoint(0.5, 30.0, read("db.s1p", "# GHz S DB R 50\n1.0 " + 20 * Math.log10(0.5) + " 30\n").get(0));
		// Option words are upper-cased before matching, so lower-case "ri" is honoured; real 0.433
		// and imaginary 0.25 give magnitude 0.5 and atan2 30 degrees.
		assertPoint(0.5, 30.0, read("ri.s1p", "# ghz s ri r 50\n1.0 " + 0.5 * Math.cos(Math.PI / 6) + " 0.25\n").get(0));
	}

	@Test
	void commentsAreSkippedAndS2pGivesS11() throws Exception {
		Vector points = read("two.s2p", "! measured\n# MHz S MA R 50\n\n"
			+ "100 0.5 30 0.1 0 0.2 0 0.3 0 ! first\n"
			+ "200 0.4 -60 0.1 0 0.2 0 0.3 0\n");
		assertEquals(2, points.size());
		assertPoint(0.5, 30.0, points.get(0));
		assertPoint(0.4, -60.0, points.get(1));
	}
}
