/*
 * Split pane that starts with its divider 700 pixels from the left edge.
 */
package gui;

import javax.swing.JSplitPane;

public class MySplitPane  extends JSplitPane {

	public MySplitPane() {
		super();
		setDividerLocation(700);
	}
}
