package gui;

import converter.Touchstone;

import graphic.SmithChart;
import graphic.XYPlot;

import java.awt.BorderLayout;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The main window: the toolbar on top, the Smith chart left and the XY plot right of the split,
 * and the chart's status line at the bottom.
 */
@SuppressWarnings("serial")
public class MainFrame extends JFrame {

	/** The chart; it shows the Values window on its first paint */
	private SmithChart smithChart;

	/** Constructor
	 * @param	sParamVector	the S-parameters the chart draws, or null
	 */
	public MainFrame(Vector sParamVector) {
		super("SCT - Smith-Chart");

		MyToolBar toolBar = new MyToolBar();
		// SmithChart adds its status label to this panel
		JPanel southPanel = new JPanel();
		smithChart = new SmithChart(toolBar.getComboBox(), new Properties(), southPanel);
		// Without a popup menu a right-click on the chart throws NullPointerException
		smithChart.setPopupMenu(new MyPopupMenu());
		smithChart.setSParamVector(sParamVector);

		MySplitPane splitPane = new MySplitPane();
		splitPane.setLeftComponent(smithChart);
		splitPane.setRightComponent(new XYPlot());

		add(toolBar, BorderLayout.NORTH);
		add(splitPane, BorderLayout.CENTER);
		add(southPanel, BorderLayout.SOUTH);

		// Room right of the split's 700-pixel divider for the XY plot
		setSize(1000, 800);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	}

	/** Starts the program; an optional first argument names a Touchstone file to draw */
	public static void main(String[] args) throws IOException {
		Vector sParamVector = (args.length > 0) ? Touchstone.read(args[0]) : null;
		SwingUtilities.invokeLater(() -> new MainFrame(sParamVector).setVisible(true));
	}
}
