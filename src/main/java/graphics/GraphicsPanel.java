package graphics;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.event.MouseInputListener;

/**
 * Swing view of one Frame, drawn with y growing up from the bottom-left corner. Mouse positions
 * are converted to frame coordinates before they are forwarded.
 */
public class GraphicsPanel extends JPanel implements View, MouseInputListener, MouseWheelListener, FrameListener, ComponentListener {
	private static final long serialVersionUID = 9203538604795837501L;

	private Frame frame;
	private boolean scaleFrame;
	
	/**
	 * Four panels share one frame; only the first one resizes it.
	 */
	public static void main(String[] args){
		Frame f1 = new Frame(new Point(0,0),new Point(200,200)).setAntialiased(true);
		GraphicsPanel pan = new GraphicsPanel(f1,true);
		GraphicsPanel pan1 = new GraphicsPanel(f1);
		GraphicsPanel pan2 = new GraphicsPanel(f1);
		GraphicsPanel pan3 = new GraphicsPanel(f1);
		
		Circle c = new Circle(new Point(50,50), 50);
		c.draw(f1);
		
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(500, 500);
		frame.setContentPane(new JPanel(new GridLayout(2,2)));
		frame.getContentPane().add(pan);
		frame.getContentPane().add(pan1);
		frame.getContentPane().add(pan2);
		frame.getContentPane().add(pan3);
		frame.setVisible(true);
	}
	
	/**
	 *  Creates a graphic panel whose frame will not scale when the panel is resized.
	 * @param frame	The frame to create a panel to draw.
	 */
	public GraphicsPanel(Frame frame){
		this(frame,false);
	}
	/**
	 * Sets up the panel and the given frame.
	 * @param frame	The frame to create a panel to draw.
	 * @param scaleFrame	true if the frame should scale when this panel is resized (In this case, the frame's vantage point will scale with it).
	 */
	public GraphicsPanel(Frame frame, boolean scaleFrame){
		super();
		setFrame(frame);
		this.scaleFrame = scaleFrame;	

		addComponentListener(this);
		addMouseListener(this);
		addMouseMotionListener(this);
		addMouseWheelListener(this);

		requestFocusInWindow();
	}
	
	/**
	 * Paints the Frame inside this panel.
	 */
	@Override
	public void paintComponent(Graphics g){
		
		Graphics2D g2 = (Graphics2D) g;
		// The background is painted before the flip, in normal component coordinates.
		super.paintComponent(g);
		// Same flip as saveImage. With height 400, pixel row 0 shows y=400.
		g2.scale(1, -1);									// Flip over the x axis
		g2.translate(0, -getHeight());						// Translate so that Point(0,0) is in the corner
		// Rendering is held off while the animation thread runs.
		synchronized(ThreadController.animationLock){	// Only render when animation thread is not running
			frame.render(g2);			// Ask the frame to paint itself
		}
	}
	
	@Override
	public GraphicsPanel setFrame(Frame frame) {
		// Listener and top-frame registration are removed from the old frame before the swap, so
		// the old frame stops repainting this panel.
		if(this.frame != null){
			this.frame.removeFrameListener(this);
			Animation.removeTopFrame(this.frame);
		}
		this.frame = frame;
		if(this.frame != null){
			setPreferredSize(frame.getBounds().dimension());
			this.frame.addFrameListener(this);	// To update the panel whenever the frame changes
			Animation.addTopFrame(this.frame);
		}
		return this;
	}

	/** (non-Javadoc)
	 * @see View#getFrame()
	 */
	public Frame getFrame(){
		return frame;
	}
	
	@Override
	public void frameRefreshed() {
		repaint();
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////
	//							COMPONENT/RESIZING JUNK                                    //		
	/////////////////////////////////////////////////////////////////////////////////////////


	@Override
	public void componentResized(ComponentEvent e) {
		if(scaleFrame){
			// Bounds equal the pixel size, so after a resize one frame unit spans one pixel.
			frame.setBounds(new Point(0,0),new Point(getWidth(),getHeight()));	// When the component is resized the frame changes so its vantages are more accurate (Although there will be scaling when different window lengths and widths are specified)
		}
		
	}

	@Override
	public void componentShown(ComponentEvent e) {}

	@Override
	public void componentMoved(ComponentEvent e) {}

	@Override
	public void componentHidden(ComponentEvent e) {}
	
	/////////////////////////////////////////////////////////////////////////////////////////
	//							Mouse Junk                                                //		
	/////////////////////////////////////////////////////////////////////////////////////////

	private Point computeMousePoint(MouseEvent e){
		// This reverses the paint flip. With height 400, row 0 becomes y=400 and row 400 becomes
		// y=0; the result is then mapped through frame.toCoords.
		return frame.toCoords(new Point(e.getPoint().x, -1*(e.getPoint().y-this.getHeight())));
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {
		if(frame != null){ frame.mouseClicked(e, computeMousePoint(e)); }
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// Takes focus on a press so key input goes to this panel.
		requestFocusInWindow();
		if(frame != null){ frame.mousePressed(e, computeMousePoint(e)); }
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		if(frame != null){ frame.mouseReleased(e, computeMousePoint(e)); }
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		
	}

	@Override
	public void mouseExited(MouseEvent e) {
		// Exits are always reported as not dragged; entries are not forwarded at all.
		if(frame != null){ frame.mouseExited(e, computeMousePoint(e), false); }
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		if(frame != null){ frame.mouseDragged(e, computeMousePoint(e)); }

	}

	@Override
	public void mouseMoved(MouseEvent e) {
		if(frame != null){ frame.mouseMoved(e, computeMousePoint(e)); }
	}

	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		if(frame != null){ frame.mouseWheelMoved(e, computeMousePoint(e)); }
	}



	
}
