package graphic;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public class XYPlot extends JPanel { 

	
	public XYPlot() {
		setBackground(Color.WHITE); 

	}


	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2d = (Graphics2D)g;
		initXYPlot(g2d);
	}

  
	private void initXYPlot(Graphics2D g2d) {      
		// The axes sit 10 pixels inside the square formed by the panel's smaller side.
		double plotBox = Math.min(getWidth(), getHeight());
		g2d.setPaint(Color.BLACK);

		g2d.draw(new Line2D.Double(10,10,10, plotBox));
		g2d.draw(new Line2D.Double(0, plotBox-10, plotBox, plotBox-10));	
	}  
}
