package gui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JToolBar;

/**
 * One listener serves both buttons and the combo box; actionPerformed tells them apart by
 * comparing the event source by identity.
 */
public class MyToolBar extends JToolBar implements ActionListener {

	/** The buttons for this example program */
	private JButton		        	button1, button2;

	/** The Resolution - Selector */
	private JComboBox		        comboBox;

	/** The Strings inside the Resolution - Selector */
	private String[]		        itemArr = {"4", "10", "20", "30", "40"};

	/** Constructor */
	public MyToolBar() {
		super ();

		button1 = new JButton("Test-Button 1");
		button2 = new JButton("Test-Button 2");

		// add actionListener
		button1.addActionListener (this);
		button2.addActionListener (this);

		// combo box for smith chart "resolution"
		comboBox = new JComboBox (itemArr);
		// Index 0 selects "4". Selecting it before the listener is attached keeps this initial
		// selection from reaching actionPerformed.
		comboBox.setSelectedIndex (0);
		comboBox.addActionListener (this);
		// The combo box borrows the button's preferred height and caps its maximum so it does not
		// stretch to the toolbar's full height.
		comboBox.setMaximumSize (
			new Dimension (100, button1.getPreferredSize().height));
		comboBox.setPreferredSize (
			new Dimension (100, button1.getPreferredSize().height));

		// set name
		setName ("Toolbar in top of mainframe");

		// add to toolbar
		add (new JLabel ("Smith-Chart resolution: "));
		addSeparator (new Dimension(2,0));
		add (comboBox);
	}

	public void actionPerformed (ActionEvent event) {
		Object	object = event.getSource();

		if ( object == button1 ) {
			System.out.println ("Button 1");
		}
		else
		  if ( object == button2 ) {
			System.out.println ("Button 2");
		}
		else if ( object == comboBox ) {
			System.out.println ("comboBox.getSelectedItem()= "
													+comboBox.getSelectedItem());
			// Only the toolbar itself is repainted here.
			repaint ();
		}
	}

	/** Get method for cb */
	public JComboBox getComboBox() {
		return comboBox;
	}
}
