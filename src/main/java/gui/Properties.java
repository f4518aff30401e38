/*
 * Always-on-top, fixed-size window showing the values of one Smith chart point: the reference ZL,
 * resistance R, reactance X, reflection magnitude and angle, plus labels for impedance Z,
 * admittance Y and 20·log10 of the reflection magnitude. Callers push normalized parts through
 * setRealPart and setImagPart, which read ZL from its field and call initValues. initValues scales
 * the parts by ZL, rounds them and rewrites the R and X fields and the three labels. Pressing
 * Enter in the ZL field parses it and reruns initValues. Call setReflection before the part
 * setters, since initValues reads _reflection for the dB label.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/** Properties - Frame for the SmithChart-Properties
 *
  */
public class Properties extends JFrame implements ActionListener {

	private JTextField Zl;
	private JTextField realPart;
	private JTextField imagPart;
	private JTextField reflection;
	private JTextField phi;

	/**
	 * Normalized impedance parts; initValues multiplies them by ZL for display, so 0.5 with ZL 50
	 * shows 25.0.
	 */
	private double _realPart;
	private double _imagPart;
	private double _reflection;
	/**
	 * _phi holds degrees and _phiRad radians, both set only by setPhi.
	 */
	private double _phi;
	private double _phiRad;
	
	/** for yValues */
	double _realPartY;
	/**
	 * Reciprocals of the normalized parts, set by the part setters; a zero part gives Infinity,
	 * not an exception, since this is double division.
	 */
	double _imagPartY;
	
	/** The value Zl */
	private double _Zl = 50.0;
	
	/** The values to z */
	private JLabel zLabel = new JLabel ("");
	private JLabel  yLabel = new JLabel ("");
	/**
	 * Holds the dB line that initValues writes from _reflection.
	 */
	private JLabel  q = new JLabel ("");

	/**
	 * Stacks the ZL, R, X, |r| and arg rows with struts, then the titled Values panel holding the
	 * Z, Y and dB labels, and places the stack at NORTH so it keeps its preferred height.
	 */
	public Properties () {

		setLayout (new BorderLayout ());

		JPanel panel = new JPanel ();
		JPanel southPanel = new JPanel ();
		southPanel.setLayout(new BoxLayout (southPanel, BoxLayout.Y_AXIS));
		southPanel.setMinimumSize(new Dimension (250, 200));
		southPanel.setPreferredSize (new Dimension (250, 200));
		southPanel.setBorder(BorderFactory.createTitledBorder("Values"));

		zLabel.setMinimumSize(new Dimension (230, 20));
		zLabel.setMaximumSize(new Dimension (230, 20));

		yLabel.setMinimumSize(new Dimension (230, 20));
		yLabel.setMaximumSize(new Dimension (230, 20));

		setMinimumSize (new Dimension (250, 20));
		setMaximumSize (new Dimension (250, 20));
		setPreferredSize (new Dimension (250, 20));

		Box vBox = Box.createVerticalBox ();

		// The field starts at "50" to match the _Zl default, so setters that parse the field agree
		// with _Zl before Enter is ever pressed.
		Zl = new JTextField ("50");
		Zl.setColumns (30);
		Zl.addActionListener (this);

		realPart = new JTextField ("");
		realPart.setColumns (10);

		imagPart = new JTextField ("");
		imagPart.setColumns (10);

		reflection = new JTextField("");
		reflection.setColumns (25);

		phi = new JTextField ("");
		phi.setColumns (25);

		// ZL
		Box fBox = Box.createHorizontalBox ();
		fBox.add (new JLabel ("  ZL= "));
		fBox.add (Zl);
		fBox.add (new JLabel (" "));
		fBox.setMinimumSize (new Dimension (250, 20));
		fBox.setPreferredSize (new Dimension (250, 20));
		panel.add (fBox);
		vBox.add (Box.createVerticalStrut(5));
		vBox.add (panel);

		// realPart
		fBox = Box.createHorizontalBox ();
		// Rows after ZL each get a fresh panel with a 1x1 GridLayout, so the row box fills the
		// panel width; the ZL row uses the first panel's default FlowLayout.
		panel = new JPanel ();
		panel.setLayout (new GridLayout (1, 1));
		fBox.add (new JLabel ("  R= "));
		fBox.add (realPart);
		fBox.add (new JLabel (" "));
		fBox.setMinimumSize (new Dimension (250, 20));
		fBox.setPreferredSize (new Dimension (250, 20));
		panel.add (fBox);
		vBox.add (Box.createVerticalStrut (15));
		vBox.add (panel);
		vBox.add (Box.createVerticalStrut(5));
		
		// imagPart
		fBox = Box.createHorizontalBox ();
		panel = new JPanel ();
		panel.setLayout (new GridLayout (1, 1));
		fBox.add (new JLabel ("  X= "));
		fBox.add (imagPart);
		fBox.add (new JLabel (" "));
		fBox.setMinimumSize (new Dimension (250, 20));
		fBox.setPreferredSize (new Dimension (250, 20));
		panel.add (fBox);
		vBox.add (panel);
		vBox.add (Box.createVerticalStrut(15));

		//reflection
		fBox = Box.createHorizontalBox ();
		panel = new JPanel ();
		panel.setLayout (new GridLayout (1,1));
		fBox.add (new JLabel ("<html>&nbsp;&nbsp;&nbsp;|<u>r</u>|=&nbsp;</html>"));
		fBox.add (reflection);
		fBox.add (new JLabel (" "));
		fBox.setMinimumSize (new Dimension (250, 20));
		fBox.setPreferredSize (new Dimension (250, 20));
		panel.add (fBox);
		vBox.add (panel);
		vBox.add (Box.createVerticalStrut(5));
		
		//phi
		fBox = Box.createHorizontalBox ();
		panel = new JPanel ();
		panel.setLayout (new GridLayout (1,1));
		fBox.add (new JLabel ("   arg(|r|)= "));
		fBox.add (phi);
		fBox.add (new JLabel (" "));
		fBox.setMinimumSize (new Dimension (250, 20));
		fBox.setPreferredSize (new Dimension (250, 20));
		panel.add (fBox);
		vBox.add (panel);
		vBox.add (Box.createVerticalStrut (15));
		
		// zLabel
		fBox = Box.createHorizontalBox ();
		fBox.setMinimumSize (new Dimension (230, 20));
		fBox.setPreferredSize (new Dimension (230, 20));
		fBox.add (zLabel);
		southPanel.add (fBox);
		
		// yLabel
		fBox = Box.createHorizontalBox ();
		fBox.setMinimumSize (new Dimension (230, 20));
		fBox.setPreferredSize (new Dimension (230, 20));
		fBox.add (yLabel);
		southPanel.add (fBox);
		
		// q
		fBox = Box.createHorizontalBox ();
		fBox.setMinimumSize (new Dimension (230, 20));
		fBox.setPreferredSize (new Dimension (230, 20));
		fBox.add (q);
		southPanel.add (fBox);
		
		vBox.add (southPanel);
		
		add (vBox, BorderLayout.NORTH);

		// frame properties
		setTitle ("SCT - (Values)");
		// This fixes the visible size; with setResizable(false) the window stays 255 by 400.
		setSize (255, 400);
		// Hiding rather than disposing keeps the frame and its values, so setVisible can show it
		// again.
		setDefaultCloseOperation (JFrame.HIDE_ON_CLOSE);
		setAlwaysOnTop (true);
		setResizable (false);
	}

	/** Takes the new ZL from its field and refreshes the fields with it
	 *
	 */
	private void updateTextFields() {
		System.out.println("Update textfields");
		// Reparses the same field; non-numeric text throws NumberFormatException before initValues
		// runs, so the labels keep their old values.
		setZl (Zl);
		initValues (_Zl);
	}
			
	// ----- getter/setter ---------------------------------------
		
	/** Returns the _imagPart */
	public JTextField getImagPart() {
		return imagPart;
	}

	/** Set method for _imagPart
   * @param	imagX	The new _imagPart
   */
	public void setImagPart (double imagX) {
		_imagPart = imagX;
		
		// Reads ZL from the field text, not _Zl, so text edited without Enter is used here but not
		// in updateTextFields.
		double zL = (new Double (Zl.getText ())).doubleValue ();
		
		// admittance
		_imagPartY = 1.0/_imagPart;
		
		// z and y
		initValues (zL);
	}

	/** Returns the _realPart */
	public JTextField getRealPart() {
		return realPart;
	}
	
	/** Set method for _realPart
   * @param	realX	The new _realPart
   */
	public void setRealPart (double realX) {
		_realPart = realX;
		
		double zL = (new Double (Zl.getText ())).doubleValue ();
		
		// admittance
		_realPartY = 1.0/_realPart;
		
		// z and y
		initValues (zL);
	}
	
	/** Return the _Zl */
	public JTextField getZl() {
		return Zl;
	}
	
	/**
	 * Rewrites R, X and the labels from the normalized parts and zL. Example: parts 1 and -0.5
	 * with zL 50 give R 50.0, X -25.0, Z= 50.0 - j25.0, and denominator 62.5, so Y= 0.016 +
	 * j0.008.
	 */
	public void initValues (double zL) {
		String 	sign = "";
		String	signY = "";
		
		// A zero imaginary part counts as positive. Y always shows the opposite sign to Z, since
		// 1/(R + jX) has the imaginary part -X/(R² + X²).
		if (_imagPart < 0.0) { 
			sign = " - j";
			signY = " + j";
		}
		else {
			sign = " + j";
			signY = " - j";
		}

		// Math.rint of the value times 1000, divided by 1000, rounds to three decimals, with exact
		// ties going to the even neighbour.
		realPart.setText ((new Double((Math.rint(_realPart*zL*1000.0))/1000.0)).toString());
		imagPart.setText ((new Double((Math.rint(_imagPart*zL*1000.0))/1000.0)).toString());
	
		// Absolute values are used because the sign string already carries the sign, so X of -25
		// shows as "- j25.0".
		zLabel.setText (" Z= " + 
				   (new Double(Math.abs(Math.rint(_realPart*zL*1000.0)/1000.0))).toString() 
										+ sign +
				   (new Double(Math.abs(Math.rint(_imagPart*zL*1000.0)/1000.0))).toString());
		
		// Y = 1/Z = (R - jX)/(R² + X²). With the normalized parts that is (r - jx)/((r² + x²)·zL).
		double denominator = (_realPart*_realPart + _imagPart*_imagPart)*zL;
		// With both parts or zL zero, the denominator is 0 and both Y parts show NaN.
		yLabel.setText (" Y= " + 
				   (new Double (Math.abs((Math.rint((_realPart/denominator)*1000.0)/1000.0)))).toString() 
										+ signY +
				   (new Double (Math.abs((Math.rint((_imagPart/denominator)*1000.0)/1000.0)))).toString());
		
		// A reflection of 0.5 gives -6.021 dB, 1 gives 0.0 dB, and 0 gives -Infinity dB.
		q.setText ("<html>" + "&nbsp;&nbsp;&nbsp;" +
			"20 log(|<u>r</u>|)= " + (Math.rint((20*Math.log10(_reflection)*1000.0))/1000.0) + " dB</html>");
	}

	/** Set method for _Zl */
	public void setZl (JTextField zL) {
		Zl = zL;
		// Only the constructor's field sits in the layout and has this frame as its listener.
		_Zl = (new Double (zL.getText())).doubleValue();
	}

	/** This method returns the phi  */
	public double getPhi () {
			return _phi;
	}

	/** This method sets the phi in degree and radiant and shows the degree value */ 
	public void setPhi (double phiDeg, double phiRad) {
		_phi = phiDeg;
		_phiRad = phiRad;
		// Shows degrees rounded to three decimals, then a space and the degree sign; the radian
		// value is not displayed.
		phi.setText ((new Double ((Math.rint((_phi)*1000.0))/1000.0)).toString() + " " + '\u00b0');
	}
	
	/** Return the reflection */
	public double getReflection() {
		return _reflection;
	}
	
	public void setReflection (double reflection) {
		_reflection = reflection;
		// Only the |r| field changes here; the dB label waits for the next initValues.
		this.reflection.setText ((new Double (Math.rint(_reflection*1000.0)/1000.0)).toString());
	}
	
	// ---- Listener -----------------------------------------------------------
	public void actionPerformed (ActionEvent e) {
	
		Object action = e.getSource();
		
		// Only the ZL field registers this listener, and a text field fires on Enter.
		if (action == Zl) {
			updateTextFields();
		}
	}
}
