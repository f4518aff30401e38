/*
 * Draws a Smith chart on a Swing panel and reports the impedance under the mouse pointer. The grid
 * circles are built in unit coordinates by initSmithChart. They are drawn once into an off-screen
 * image whose side is the smaller panel dimension (chartBox), then copied on each paint.
 * mouseMoved turns the pointer position into a reflection coefficient and a normalized impedance,
 * passes them to the Properties window and draws red circles through the pointer. When
 * circleDetails is off, testBoxes instead highlights nearby grid circles in green. Resizing clears
 * the cached state, so the next paint rebuilds everything; mouse handling gives results only after
 * a first paint has set chartBox.
 */
package graphic;

import converter.SParameter;

import gui.Properties;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Arc2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

@SuppressWarnings("serial")
public class SmithChart extends JPanel implements ActionListener, MouseMotionListener, MouseListener, ComponentListener {

	/**
	 * Width in pixels of the hit band around each grid line. initSmithChart converts it to unit
	 * coordinates as SHRINK/chartBox/2; with chartBox 400 that is 0.0125, which is 5 px on each
	 * side of the line.
	 */
	private final double SHRINK = 10.0;
	/**
	 * Normalized resistance values, one constant-resistance circle each.
	 */
	private final double[] REAL={0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9, 1.0, 1.2, 1.4, 1.6, 1.8, 2.0, 3.0, 4.0, 5.0, 10.0, 20.0, 50.0};
	/**
	 * Normalized reactance values; each is drawn twice, above and below the real axis.
	 */
	private final double[] IMAG={0.1, 0.2, 0.3, 0.4, 0.5, 0.6, 0.7, 0.8, 0.9, 1.0, 1.2, 1.4, 1.6, 1.8, 2.0, 3.0, 4.0, 5.0, 10.0, 20.0, 50.0};
  
	private JComboBox comboBox;
	private JPanel southPanel;
	private JLabel statusLabel = new JLabel("Mouseposition: ");
	/**
	 * Side in pixels of the square chart. It scales unit coordinates (0..1, chart centre at
	 * 0.5,0.5) to pixels and stays 0 until the first paint.
	 */
	private double chartBox;
  
	/**
	 * Grid shapes rebuilt by initSmithChart. Index 0 is the outer unit circle, which
	 * paintComponent uses for the colour and clip of the buffer.
	 */
	private Vector shapes = new Vector();
	private Vector sParamVector = null;
	private MyShape shape;
  
	/**
	 * Red circles through the pointer, in pixel coordinates, set by mouseMoved.
	 */
	private Shape  swapShapeR  = null;
	private Shape  swapShapeX  = null;
	/**
	 * Green highlights set by testBoxes; paintComponent draws each once and then clears it.
	 */
	private Shape  swapShapeRChart = null;
	private Shape  swapShapeXChart = null;
	/**
	 * The chart disc in pixels, used as overlay clip and as the inside test in mouseMoved; it is
	 * null before the first paint.
	 */
	private Shape  bigCircle = null;
	private Shape  sParameters = null;
	private boolean sParametersVisible = true;
  
	private Graphics2D newG2d;
	/**
	 * Pointer positions in unit coordinates (pixels divided by chartBox): x1,y1 at press, x2,y2 on
	 * move or drag.
	 */
	private double x1, y1, x2, y2;
	/**
	 * False means the shapes must be rebuilt from the current size at the next paint.
	 */
	private boolean smithChartResized = false;
	private Properties properties;
	private boolean circleDetails = true;
	/**
	 * Cleared after the Properties window has been placed and shown once.
	 */
	private boolean visibleProperties = true;
	/**
	 * Gates the red centre-to-pointer line so it appears only after a paint has completed.
	 */
	private boolean imageRendered = false; 
  
	private JPopupMenu popupMenu;
  
	/**
	 * Cached grid image; null forces it to be redrawn at the next paint.
	 */
	private Image bufferImage = null;  
	private Graphics2D g2d;


	/**
	 * Only wires listeners and the status label; all geometry waits for the first paint, when the
	 * panel size is known.
	 */
	public SmithChart(JComboBox comboBox, Properties properties, JPanel southPanel) { 
		this.comboBox = comboBox;
		this.southPanel = southPanel;
		this.properties = properties;
    
		this.southPanel.add(statusLabel);
		this.comboBox.addActionListener(this);
    
		addMouseMotionListener(this);
		addMouseListener(this); 
		addComponentListener(this);

		this.setLayout(new BorderLayout());
	}


	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		// The size is only reliable at paint time, so the shapes are built lazily here.
		if (!smithChartResized) { 
			initSmithChart();
			smithChartResized = true;
		}
		Graphics2D g2 = (Graphics2D)g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);    

		// The static chart grid is rendered once into a buffer in unit coordinates
		if(bufferImage == null) {
			bufferImage = createImage((int) chartBox, (int) chartBox);
			g2d = (Graphics2D) bufferImage.getGraphics();
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);    
      
			// After scaling, unit coordinates map to pixels; a stroke of 1/chartBox keeps the
			// lines one pixel wide.
			g2d.scale(chartBox, chartBox);
			g2d.setStroke(new BasicStroke(1f/(float) chartBox));

			g2d.setPaint(Color.WHITE);
			g2d.fill(new Rectangle2D.Double(0, 0, 1.0, 1.0));
			g2d.setPaint(((MyShape) shapes.get(0)).getColor());
			g2d.draw(new Arc2D.Double(0, 0, 1.0, 1.0, 0, 360, Arc2D.OPEN));
      
			// Reactance circles reach far outside the chart, up to 10 units wide for 0.1, so they
			// are clipped to the outer circle.
			g2d.setClip(((MyShape) shapes.get(0)).getShape());
      
			// Each shape is drawn with the colour its MyShape reports; testBoxes changes that
			// through setUseColor.
			for (int i=0; i<= shapes.size()-1; i++) {
				g2d.setPaint(((MyShape) shapes.get(i)).getColor());
				g2d.draw(((MyShape) shapes.get(i)).getShape());
			}
			g2d.dispose();
		}
    
		// The chart sits in the top-left square of the panel.
		g2.drawImage(bufferImage, 0, 0, null);
    
		g2.setPaint(Color.RED);
		// The overlays are drawn in pixel coordinates on the unscaled Graphics, clipped to the
		// chart disc.
		g2.setClip(bigCircle);
		// The red line runs from the chart centre to the pointer, which is the reflection
		// coefficient vector.
		if(imageRendered) g2.draw(new Line2D.Double(chartBox/2.0, chartBox/2.0, x2*chartBox, y2*chartBox));
    
		if(circleDetails) {
			if(swapShapeR != null) {
				g2.setPaint(Color.RED);
				g2.draw(swapShapeR);
			}  
			if(swapShapeX != null) {
				g2.setPaint(Color.RED);
				g2.draw(swapShapeX);
			}
		}  
		// The 1.5 px stroke set here stays in effect for the later draws of this paint.
		if(swapShapeRChart != null) {
			g2.setPaint(Color.GREEN);
			g2.setStroke(new BasicStroke(1.5f));
			g2.draw(swapShapeRChart);
			swapShapeRChart = null;
		}    
		if(swapShapeXChart != null) {
			g2.setPaint(Color.GREEN);
			g2.setStroke(new BasicStroke(1.5f));
			g2.draw(swapShapeXChart);
			swapShapeXChart = null;
		}    
		if((sParameters != null) && sParametersVisible) {
			g2.setPaint(Color.BLUE);
			g2.draw(sParameters);
		}   
		imageRendered = true; 
	}

  
	/**
	 * Rebuilds every grid shape from the current panel size. Each shape gets inner and outer hit
	 * circles, SHRINK_MOVE smaller and larger on each side, for testBoxes.
	 */
	private void initSmithChart() {
		System.out.println("Calculating Smith-Chart");
		shapes.clear();
		chartBox = Math.min(getWidth(), getHeight()); 
		bigCircle = buildCircle(0,0,chartBox);
		System.out.println("chartBox= " + chartBox);
		              
		double radius=0.0;
		// Half width of the hit-test ring around each circle, in unit coordinates
		double SHRINK_MOVE = SHRINK/chartBox/2.0;
		double colR;
    
		@SuppressWarnings("unused")
		int res = Integer.valueOf(comboBox.getSelectedItem().toString()).intValue();
    
		shape = new MyShape(new Arc2D.Double(0, 0, 1.0, 1.0, 0, 360, Arc2D.OPEN), Color.BLACK, true);
		shape.setCoords(0,0,1.0,1.0);
		colR = 1.0 - 2.0*SHRINK_MOVE;
		shape.setInnerColShape(buildCircle(SHRINK_MOVE,SHRINK_MOVE,colR));
		colR = 1.0 + 2.0*SHRINK_MOVE;
		shape.setOuterColShape(buildCircle(-SHRINK_MOVE,-SHRINK_MOVE,colR));
		shapes.add(shape);                

		for(int i=0; i< REAL.length; i++){
			Color color;      
		
			// buildCircle takes the side of the bounding square, so "radius" is the circle's
			// diameter in unit coordinates. For r = 1 it is 0.5, giving a box x 0.5..1, y
			// 0.25..0.75 that touches the right edge at (1, 0.5).
			radius = 1.0/(REAL[i] + 1.0);
			// Exact double comparison works because these are the same literals as in REAL.
			if((REAL[i] == 0.1) || (REAL[i] == 0.2) || (REAL[i] == 0.5) || (REAL[i] == 1.0) || 
				(REAL[i] == 2.0) || (REAL[i] == 5.0) || (REAL[i] == 10.0) || (REAL[i] == 50.0))
				color = Color.BLACK;
			else
				color = Color.GRAY;        
        
			double circleX = 1.0 - radius;
			double circleY = 0.5 - radius/2.0;
			double ringRadius = radius;
      
			shape = new MyShape(buildCircle(circleX, circleY, ringRadius), color);
			// setCoords receives the inner ring size, while setRadius keeps the full diameter;
			// testBoxes reads getX1, getY1 and getRadius back to redraw the circle in pixels.
			ringRadius = radius - 2.0*SHRINK_MOVE;
			shape.setCoords(circleX,circleY, ringRadius, ringRadius);
			shape.setRadius(radius);
			shape.setValue(REAL[i]);
			shape.setInnerColShape(buildCircle(SHRINK_MOVE + circleX,SHRINK_MOVE + circleY,ringRadius));
			ringRadius = radius + 2.0*SHRINK_MOVE;
			shape.setOuterColShape(buildCircle(-SHRINK_MOVE + circleX,-SHRINK_MOVE + circleY,ringRadius));
			// The 4 tags resistance circles for the green swapShapeRChart highlight; 5 and 6,
			// below, tag the upper and lower reactance circles.
			shape.setWhichCircle(4);        
			shapes.add(shape);
		}

		for(int i=0; i< IMAG.length; i++){
			Color color;
			// The diameter in unit coordinates is 1/x. The upper circle's box starts at y = 0.5 -
			// 1/x, so its bottom touches (1, 0.5). For x = 1 the box is x 0.5..1.5, y -0.5..0.5.
			radius = 1.0/IMAG[i];
			if((IMAG[i] == 0.1) || (IMAG[i] == 0.2) || (IMAG[i] == 0.5) || (IMAG[i] == 1.0) || 
				(IMAG[i] == 2.0) || (IMAG[i] == 5.0) || (IMAG[i] == 10.0) || (IMAG[i] == 50.0))
				color = Color.BLACK;
			else
				color = Color.GRAY;     
			double circleX = 1.0 - radius/2.0;
			double circleY = 0.5 - radius;
			double ringRadius = radius;

      
			shape = new MyShape(buildCircle(circleX, circleY, ringRadius), color, true);
			ringRadius = radius - 2.0*SHRINK_MOVE;
			shape.setCoords(circleX,circleY, ringRadius, ringRadius);
			shape.setRadius(radius);
			shape.setValue(IMAG[i]);
			shape.setInnerColShape(buildCircle(SHRINK_MOVE + circleX,SHRINK_MOVE + circleY,ringRadius));
			ringRadius = radius + 2.0*SHRINK_MOVE;
			shape.setOuterColShape(buildCircle(-SHRINK_MOVE + circleX,-SHRINK_MOVE + circleY,ringRadius));
			shape.setWhichCircle(5);
			shapes.add(shape);
         
			// Mirrored reactance circle below the real axis
			circleX = 1.0 - radius/2.0;
			// The lower circle's box starts on the axis, so its top touches (1, 0.5).
			circleY = 0.5;
			ringRadius = radius;

      
			shape = new MyShape(buildCircle(circleX, circleY, ringRadius), color, true);
			ringRadius = radius - 2.0*SHRINK_MOVE;
			shape.setCoords(circleX,circleY, ringRadius, ringRadius);
			shape.setRadius(radius);
			shape.setValue(IMAG[i]);
			shape.setInnerColShape(buildCircle(SHRINK_MOVE + circleX,SHRINK_MOVE + circleY,ringRadius));
			ringRadius = radius + 2.0*SHRINK_MOVE;
			shape.setOuterColShape(buildCircle(-SHRINK_MOVE + circleX,-SHRINK_MOVE + circleY,ringRadius));
			shape.setWhichCircle(6);
			shapes.add(shape);
		}
    
		    
		Color color = Color.BLACK;
		// Only the top edge of this rectangle, the real axis, lies inside the clip circle. The
		// other edges sit on or outside the circle. It has no whichCircle, so a hit only toggles
		// its colour.
		shape = new MyShape(new Rectangle2D.Double(0,0.5, this.getWidth()/chartBox, this.getWidth()/chartBox), color, true);      
		// The outer rectangle is a band 2*SHRINK_MOVE tall centred on the axis; the inner one
		// starts below that band, so the whole band counts as a hit.
		shape.setInnerColShape(new Rectangle2D.Double(0,0.5+SHRINK_MOVE, this.getWidth()/chartBox,0.5+SHRINK_MOVE));
		shape.setOuterColShape(new Rectangle2D.Double(0,0.5-SHRINK_MOVE, this.getWidth()/chartBox,2*SHRINK_MOVE));
		shapes.add(shape);
                              
		if(visibleProperties) {
			// The window is placed 20 px right of the chart, and only on the first build.
			properties.setLocation((int) chartBox + 20, 65);
			properties.setVisible(true);
			visibleProperties = false;
		}

    
		// The path depends on chartBox, so it is recomputed for the new size.
		if(sParamVector != null) paintSParameter();
	}

  
	/**
	 * Converts sParamVector into a pixel-space polyline. The vector must be non-empty and hold
	 * SParameter entries, or get(0) or the cast throws. If called before the first paint, chartBox
	 * is 0 and every point lands at (0, 0).
	 */
	private void paintSParameter() {   
		System.out.println("S-Parameter zeichnen");
		GeneralPath gPath = new GeneralPath();
		double r = ((SParameter)sParamVector.get(0)).value;
		double phi = ((SParameter)sParamVector.get(0)).arg;
		// Maps magnitude and angle in degrees to pixels as the grid does. With chartBox 400, value
		// 0.5 and arg 0 give (300, 200), halfway to the right edge. A positive angle moves up.
		double R = chartBox/2.0 + r*Math.cos((Math.PI*phi)/180.0)*chartBox/2.0;
		double X = chartBox/2.0 - r*Math.sin((Math.PI*phi)/180.0)*chartBox/2.0;
		gPath.moveTo((float) R, (float) X);
		for(int i=0; i<= sParamVector.size()-1; i++) {
			r = ((SParameter)sParamVector.get(i)).value;
			phi = ((SParameter)sParamVector.get(i)).arg;
			R = chartBox/2.0 + r*Math.cos((Math.PI*phi)/180.0)*chartBox/2.0;
			X = chartBox/2.0 - r*Math.sin((Math.PI*phi)/180.0)*chartBox/2.0;
			gPath.lineTo((float) R, (float) X);         
		}
		sParameters = gPath;
	}
  
  
	/**
	 * Full-circle arc whose bounding square has top-left (x1, y1) and side r.
	 */
	private Shape buildCircle(double x1, double y1, double r) {
		return (new Arc2D.Double(x1, y1, r, r, 0, 360, Arc2D.OPEN));   
	}


	/**
	 * General arc: s is the start angle and e the extent in degrees, m the Arc2D closure type.
	 */
	private Shape buildCircle(double x1, double y1, double x2, double y2, int s, int e, int m) {
		return (new Arc2D.Double(x1, y1, x2, y2, s, e, m));   
	}
  
  
	/**
	 * Takes unit coordinates. A point inside a shape's outer hit shape but not its inner one lies
	 * within SHRINK_MOVE of that line; the shape is then marked with setUseColor(false), and every
	 * other shape with true. If several circles are hit, the last resistance and last reactance
	 * circle in the list supply the green highlights.
	 */
	private void testBoxes(double eventX, double eventY) {
		for(int i=0; i<= shapes.size()-1; i++){
			if((((MyShape)shapes.get(i)).getOuterColShape() != null) && (((MyShape)shapes.get(i)).getInnerColShape() != null)){
				if((((MyShape)shapes.get(i)).getOuterColShape().contains(eventX, eventY)) && 
					(!((MyShape)shapes.get(i)).getInnerColShape().contains(eventX, eventY))){
					((MyShape)shapes.get(i)).setUseColor(false);

					if(((MyShape)shapes.get(i)).whichCircle == 4) {
						swapShapeRChart = buildCircle(((MyShape)shapes.get(i)).getX1()*chartBox, 
							((MyShape)shapes.get(i)).getY1()*chartBox, ((MyShape)shapes.get(i)).getRadius()*chartBox);
					}
					if((((MyShape)shapes.get(i)).whichCircle == 6) || (((MyShape)shapes.get(i)).whichCircle == 5)) {
						swapShapeXChart = buildCircle(((MyShape)shapes.get(i)).getX1()*chartBox, 
							((MyShape)shapes.get(i)).getY1()*chartBox, ((MyShape)shapes.get(i)).getRadius()*chartBox);
					}
				} 
				else ((MyShape)shapes.get(i)).setUseColor(true);
			}
			repaint();
		}
	}


	/**
	 * A new combo box selection rebuilds the grid shapes.
	 */
	public void actionPerformed(ActionEvent event) {
		Object obj = event.getSource();
		if(obj == comboBox) {
			shapes.removeAllElements();
			initSmithChart();       
			repaint();
		}
	}


	public void mouseDragged(MouseEvent event) {
		// Before the first paint chartBox is 0, which makes these Infinity or NaN. bigCircle is
		// still null then, so mouseMoved ignores them.
		x2 = event.getX()/chartBox;
		y2 = event.getY()/chartBox;
	}


	/**
	 * Example with chartBox 400 and the pointer at (300, 200): x2 = 0.75, y2 = 0.5, gamma = (0.5,
	 * 0), nn = 0.25, normalized resistance (1 - 0.25)/0.25 = 3 and reactance 0, matching (1 +
	 * 0.5)/(1 - 0.5).
	 */
	public void mouseMoved(MouseEvent event) {
		x2 = event.getX()/chartBox;
		y2 = event.getY()/chartBox;
		double normXr = 0;
		double normRr = 0;      
		double radius;
		// Reflection coefficient coordinates in the range [-1, 1]
		double reKoord = (2.0*(x2-0.5));
		double imKoord = -(2.0*(y2-0.5));
		// This is |1 - gamma|²; it is 0 only at gamma = 1, the chart's right-most point, where the
		// divisions below give Infinity or NaN instead of throwing.
		double nn = Math.pow((1.0-reKoord),2) + Math.pow(imKoord,2);
		// bigCircle is null before the first paint, so events then are ignored.
		if((bigCircle != null) && bigCircle.contains(x2*chartBox, y2*chartBox)) {
			// testBoxes repaints by itself.
			if(!circleDetails) testBoxes(x2, y2);        
			// Normalized impedance z = (1 + gamma) / (1 - gamma)
			normRr = (1.0-Math.pow(reKoord,2) - Math.pow(imKoord,2))/nn;
			normXr = ((2.0*imKoord/ nn));
			// The magnitude of the reflection coefficient
			double reflexion= Math.sqrt(Math.pow(reKoord,2) + Math.pow(imKoord,2));
			double phiRad = Math.atan2(imKoord,reKoord);
			// The angle in degrees, in (-180, 180].
			double phi = phiRad/(2.0*Math.PI)*360.0;
      
			// |r| first: the setters below refresh its dB label.
			properties.setReflection(reflexion);
			properties.setRealPart(normRr);
			properties.setImagPart(normXr);
			properties.setPhi(phi, phiRad);

			// The same geometry as the grid circles, so the red circles pass through the pointer.
			radius = 1.0/(normRr + 1.0);
			double circleX = 1.0 - radius;
			double circleY = 0.5 - radius/2.0;
			swapShapeR = buildCircle(circleX*chartBox, circleY*chartBox, radius*chartBox);
	      
			// The absolute value and the sign test pick the upper or lower reactance circle; on
			// the real axis normXr is 0 and the size becomes Infinity.
			radius = Math.abs(1.0/normXr);
			circleX = 1.0 - radius/2.0;
			if(normXr >=0) circleY = 0.5 - radius;
			else circleY = 0.5;
			swapShapeX = buildCircle(circleX*chartBox, circleY*chartBox, radius*chartBox);
  
			// Shows unit coordinates, not pixels.
			statusLabel.setText("Mouseposition: (" + x2 + ", " + y2 + ")");
	      
			// Repaints only in details mode, because otherwise testBoxes has already repainted.
			if(circleDetails) repaint();
		} 
	}


	public void mouseClicked(MouseEvent event) {     
	} 


	public void mousePressed(MouseEvent event) {
		System.out.println("mousePressed");
		// Stores the press point in unit coordinates; the right button opens the popup menu offset
		// from the pointer.
		x1 = event.getX()/chartBox;
		y1 = event.getY()/chartBox;
		// setPopupMenu must have been called before, or this throws NullPointerException.
		if(event.getButton() == MouseEvent.BUTTON3) popupMenu.show(event.getComponent(), event.getX() + 10, event.getY() - 10);
	}



	public void mouseReleased(MouseEvent event) {
		System.out.println("mouseReleased");			
	}


	public void mouseEntered(MouseEvent event) {
	}


	public void mouseExited(MouseEvent event) {
	}


	/**
	 * Drops everything derived from the old size; the next paint rebuilds the shapes and the
	 * buffer, and the red line stays hidden until then.
	 */
	public void componentResized(ComponentEvent e) {
		System.out.println("componentResized");
		smithChartResized = false;
		bufferImage = null;
		imageRendered = false;
		swapShapeR = null;
		swapShapeX = null;
		repaint();
	}

  
	public void componentMoved(ComponentEvent e) {
	}


	public void componentShown(ComponentEvent e) {
	}

  
	public void componentHidden(ComponentEvent e) {
	}

  
	/**
	 * The new window receives mouseMoved values, but it is not placed or shown, since that happens
	 * only on the first build.
	 */
	public void setProperties(Properties properties) {
		this.properties = properties;
	}
  
  
	public Properties getProperties() {
		return properties;
	}


	public boolean isCircleDetails() {
		return circleDetails;
	}


	/**
	 * True shows the red circles through the pointer; false enables hover highlighting via
	 * testBoxes. No repaint is triggered.
	 */
	public void setCircleDetails(boolean circleDetails) {
		this.circleDetails = circleDetails;
	}


	public JPopupMenu getPopupMenu() {
		return popupMenu;
	}


	public void setPopupMenu(JPopupMenu popupMenu) {
		this.popupMenu = popupMenu;
	}


	public Vector getSParamVector() {
		return sParamVector;
	}


	public void setSParamVector(Vector sParamVector) {
		this.sParamVector = sParamVector;
		// The drawn path follows the new data at once; initSmithChart rebuilds it for a new chartBox.
		sParameters = null;
		if(sParamVector != null) paintSParameter();
	}


	public boolean isImageRendered() {
		return imageRendered;
	}


	public void setImageRendered(boolean imageRendered) {
		// Setting this to true before a paint shows the red line from a stale or uninitialised x2,
		// y2.
		this.imageRendered = imageRendered;
	}


	public boolean isSParametersVisible() {
		return sParametersVisible;
	}


	public void setSParametersVisible(boolean parametersVisible) {
		// Takes effect at the next repaint.
		sParametersVisible = parametersVisible;
	}
  
}
