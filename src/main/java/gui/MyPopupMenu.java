/*
 * Popup menu subclass whose empty constructor keeps every JPopupMenu default.
 */
package gui;

import javax.swing.JPopupMenu;

public class MyPopupMenu extends JPopupMenu {

	/** Constructor */
	public MyPopupMenu() {
		
	}
}
