package gui;

import converter.Touchstone;

import graphic.SmithChart;
import graphic.XYPlot;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The main window: the toolbar on top, the Smith chart left and the XY plot right of the split,
 * and the chart's status line at the bottom. The chart's popup menu switches its circle details
 * and its S-parameter trace; actionPerformed tells the two items apart by identity.
 */
@SuppressWarnings("serial")
public class MainFrame extends JFrame implements ActionListener {

	/** The chart; it shows the Values window on its first paint */
	private SmithChart smithChart;

	/** The items of the chart's popup menu */
	private JCheckBoxMenuItem circleDetails, sParameters;

	/** Constructor
	 * @param	sParamVector	the S-parameters the chart draws, or null
	 */
	public MainFrame(Vector sParamVector) {
		super("SCT - Smith-Chart");

		MyToolBar toolBar = new MyToolBar();
		// SmithChart adds its status label to this panel
		JPanel southPanel = new JPanel();
		smithChart = new SmithChart(toolBar.getComboBox(), new Properties(), southPanel);

		// Both start checked, as the chart's own switches do
		circleDetails = new JCheckBoxMenuItem("Circle details", smithChart.isCircleDetails());
		circleDetails.addActionListener(this);
		sParameters = new JCheckBoxMenuItem("S-Parameters", smithChart.isSParametersVisible());
		sParameters.addActionListener(this);
		MyPopupMenu popupMenu = new MyPopupMenu();
		popupMenu.add(circleDetails);
		popupMenu.add(sParameters);
		// Without a popup menu a right-click on the chart throws NullPointerException
		smithChart.setPopupMenu(popupMenu);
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

	public void actionPerformed(ActionEvent event) {
		Object object = event.getSource();

		if (object == circleDetails) {
			smithChart.setCircleDetails(circleDetails.isSelected());
		}
		else if (object == sParameters) {
			smithChart.setSParametersVisible(sParameters.isSelected());
			smithChart.repaint();
		}
	}

	/** Starts the program; an optional first argument names a Touchstone file to draw */
	public static void main(String[] args) throws IOException {
		Vector sParamVector = (args.length > 0) ? Touchstone.read(args[0]) : null;
		SwingUtilities.invokeLater(() -> new MainFrame(sParamVector).setVisible(true));
	}
}
