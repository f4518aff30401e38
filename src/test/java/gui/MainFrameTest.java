package gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import converter.Touchstone;

import graphic.SmithChart;
import graphic.XYPlot;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the program as a user does and works it through the window that MainFrame builds.
 * Needs a display: run under xvfb-run.
 */
class MainFrameTest {

	/** The chart is resized to this square, so the unit points fall on whole pixels */
	static final int BOX = 600;

	MainFrame frame;
	BorderLayout layout;
	MySplitPane splitPane;
	SmithChart chart;
	Properties properties;

	/** Starts the program with args and waits until the chart has shown the Values window */
	void start(String... args) throws Exception {
		MainFrame.main(args);
		for (int i = 0; i < 100 && (properties == null || !properties.isShowing()); i++) {
			Thread.sleep(100);
			for (Frame f : Frame.getFrames())
				if (f instanceof MainFrame && f.isShowing()) frame = (MainFrame) f;
			if (frame != null) {
				layout = (BorderLayout) frame.getContentPane().getLayout();
				splitPane = (MySplitPane) layout.getLayoutComponent(BorderLayout.CENTER);
				chart = (SmithChart) splitPane.getLeftComponent();
				properties = chart.getProperties();
			}
		}
		assertTrue(properties.isShowing(), "Values window shown on the first paint");
	}

	@AfterEach
	void close() {
		for (Frame f : Frame.getFrames()) f.dispose();
	}

	/** Writes a file whose trace passes through 0.5 at 0 degrees, and returns its name */
	static String trace(Path dir) throws Exception {
		Path file = dir.resolve("load.s1p");
		Files.writeString(file, "# GHz S MA R 50\n1 0.5 90\n2 0.5 0\n3 0.5 -90\n");
		return file.toString();
	}

	/** Resizes the window so that the chart's smaller side is BOX, and paints it at that size */
	void resizeChart() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			frame.setSize(frame.getWidth(), frame.getHeight() - chart.getHeight() + BOX);
			frame.validate();
		});
		paint();
	}

	/**
	 * Runs first, then paints the chart as it is shown into an image, in one task of the event
	 * thread, so that no repaint comes between them.
	 */
	BufferedImage paint(Runnable first) throws Exception {
		BufferedImage image = new BufferedImage(chart.getWidth(), chart.getHeight(), BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> {
			first.run();
			chart.paint(image.getGraphics());
		});
		return image;
	}

	BufferedImage paint() throws Exception {
		return paint(() -> {});
	}

	/** Moves the mouse to the unit point (x, y) of the chart box; on the event thread */
	void move(double x, double y) {
		chart.dispatchEvent(new MouseEvent(chart, MouseEvent.MOUSE_MOVED,
			System.currentTimeMillis(), 0, (int) (x * BOX), (int) (y * BOX), 0, false));
	}

	void hover(double x, double y) throws Exception {
		SwingUtilities.invokeAndWait(() -> move(x, y));
	}

	/** Asserts that the pixel at (x, y) is near the pure colour expected */
	static void assertColor(Color expected, BufferedImage image, int x, int y) {
		Color c = new Color(image.getRGB(x, y));
		assertTrue(Math.abs(c.getRed() - expected.getRed()) < 128 && Math.abs(c.getGreen() - expected.getGreen()) < 128
			&& Math.abs(c.getBlue() - expected.getBlue()) < 128, c.toString());
	}

	static double number(JTextField field) {
		return Double.parseDouble(field.getText());
	}

	/** The first label under container whose text starts with prefix */
	static JLabel label(Container container, String prefix) {
		for (Component c : container.getComponents()) {
			if (c instanceof JLabel && ((JLabel) c).getText().startsWith(prefix)) return (JLabel) c;
			if (c instanceof Container) {
				JLabel found = label((Container) c, prefix);
				if (found != null) return found;
			}
		}
		return null;
	}

	@Test
	void startShowsToolbarChartPlotAndStatusLine() throws Exception {
		start();
		assertInstanceOf(MyToolBar.class, layout.getLayoutComponent(BorderLayout.NORTH));
		assertInstanceOf(XYPlot.class, splitPane.getRightComponent());
		Container southPanel = (Container) layout.getLayoutComponent(BorderLayout.SOUTH);
		assertTrue(label(southPanel, "Mouseposition:").isShowing());
		assertEquals("SCT - (Values)", properties.getTitle());
	}

	@Test
	void hoverFillsValuesWindow() throws Exception {
		start();
		resizeChart();
		hover(0.5, 0.5);
		assertEquals(50.0, number(properties.getRealPart()), 1e-9);
		assertEquals(0.0, number(properties.getImagPart()), 1e-9);

		hover(0.5, 0.25);
		assertEquals(30.0, number(properties.getRealPart()), 1e-9);
		assertEquals(40.0, number(properties.getImagPart()), 1e-9);
		assertEquals(90.0, properties.getPhi(), 1e-9);
		assertEquals(" Z= 30.0 + j40.0", label(properties.getContentPane(), " Z=").getText());
		// Y = 1/Z = (30 - j40)/2500
		assertEquals(" Y= 0.012 - j0.016", label(properties.getContentPane(), " Y=").getText());
	}

	@Test
	void reflectionAndEnteredZl() throws Exception {
		start();
		resizeChart();
		hover(0.5, 0.25);
		assertEquals(0.5, properties.getReflection(), 1e-9);
		assertTrue(label(properties.getContentPane(), "<html>&nbsp;&nbsp;&nbsp;20 log").getText().contains("= -6.021 dB"));

		// Enter in ZL refreshes the fields without another mouse move
		SwingUtilities.invokeAndWait(() -> {
			properties.getZl().setText("75");
			properties.getZl().postActionEvent();
		});
		assertEquals(45.0, number(properties.getRealPart()), 1e-9);
		assertEquals(60.0, number(properties.getImagPart()), 1e-9);
	}

	@Test
	void traceFromFileIsDrawnWhereTheGridPutsIt(@TempDir Path dir) throws Exception {
		start(trace(dir));
		resizeChart();
		assertColor(Color.BLUE, paint(), BOX * 3 / 4, BOX / 2);

		// New data set on the shown chart is drawn on the next paint, with its corner at 0.5 and 180 degrees
		Path other = dir.resolve("other.s1p");
		Files.writeString(other, "# GHz S MA R 50\n1 0.5 90\n2 0.5 180\n3 0.5 -90\n");
		Vector sParamVector = Touchstone.read(other.toString());
		assertColor(Color.BLUE, paint(() -> chart.setSParamVector(sParamVector)), BOX / 4, BOX / 2);
	}

	@Test
	void popupSwitchesTraceAndCircleDetails(@TempDir Path dir) throws Exception {
		start(trace(dir));
		resizeChart();
		SwingUtilities.invokeAndWait(() -> chart.dispatchEvent(new MouseEvent(chart, MouseEvent.MOUSE_PRESSED,
			System.currentTimeMillis(), 0, BOX / 3, BOX / 3, 1, false, MouseEvent.BUTTON3)));
		JPopupMenu popupMenu = chart.getPopupMenu();
		assertTrue(popupMenu.isShowing());
		JMenuItem circleDetails = (JMenuItem) popupMenu.getComponent(0);
		JMenuItem sParameters = (JMenuItem) popupMenu.getComponent(1);
		assertEquals("Circle details", circleDetails.getText());
		assertEquals("S-Parameters", sParameters.getText());

		SwingUtilities.invokeAndWait(sParameters::doClick);
		assertColor(Color.BLACK, paint(), BOX * 3 / 4, BOX / 2);

		// With details off, a hover on the r = 1 circle outlines it in green for the next paint
		SwingUtilities.invokeAndWait(circleDetails::doClick);
		assertColor(Color.GREEN, paint(() -> move(0.5, 0.5)), BOX * 3 / 4, BOX / 4);
	}

	@Test
	void resolutionBoxRecalculatesChart() throws Exception {
		start();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			SwingUtilities.invokeAndWait(() -> ((MyToolBar) layout.getLayoutComponent(BorderLayout.NORTH)).getComboBox().setSelectedIndex(1));
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("Calculating Smith-Chart"), printed.toString());
	}
}
