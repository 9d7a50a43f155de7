/*
 * Keeps a z-ordered list of child graphics objects drawn inside a coordinate frame, and passes
 * drawing, animation steps and mouse events on to them. Each child gets the mouse point converted
 * into its own coordinates by toCoords. The frame's own mouse handling runs only when no child is
 * hit or when children are set not to block. Every change is reported through fireChanged to the
 * registered frame listeners, and an optional wheel zoom rescales the coordinate frame around the
 * cursor.
 */
package graphics;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class Frame extends FramedObject<Frame>{

	public static void main(String[] args) {
		// Demo scene: f1 maps its half of the window onto coordinates [0,1]x[0,2]. The same Text
		// is added to both frames, so one object can be drawn in more than one frame.
		Frame fTop = new WindowFrame("Frame Test", 500, 500).setCoords(new Point(0.0, 0.0), new Point(1, 1));
		Frame f1 = new Frame(0.0, 0.0, 0.5, 1.0, 0.0, 0.0, 1.0, 2.0).setOutlineWidth(0.001f);
		Frame f2 = new Frame(new Point(0.5, 0.0), new Point(1.0, 1.0)).setOutlineWidth(0.001f).
				setCoords(new Point(0.0, 0.0), new Point(2, 2));
		Rectangle r = new Rectangle(new Point(0.25, 0.25), new Point(0.75, 0.5)).setOutlineWidth(0.001f);
		Text t = new Text(new Point(0.5, 0.5), "hello there", new Font("dialog", Font.PLAIN, 12)).setOutlineWidth(0.001f);
		f1.addChild(t);
		f2.addChild(r).addChild(t);
		f2.setAxes(true);
		f2.addChild(new Circle(new Point(0.5, 0.5), 0.2));
		fTop.addChild(f1);
		fTop.addChild(f2);
	}

	public static final Config DEFAULTS = new Config();

	private List<FrameListener> frameListeners;

	private boolean isAntialiased;
	/**
	 * Kept sorted by ascending z-index, so later entries are drawn over earlier ones and win hit
	 * tests.
	 */
	private List<GraphicsObject<?>> children;
	/**
	 * The child under the mouse at the last event, used to send exit and enter events when the hit
	 * child changes.
	 */
	private GraphicsObject<?> lastMouseChild;
	private boolean childrenBlockMouse;
	
	private boolean isZoomable;

	public Frame(double llx, double lly, double urx, double ury){
		this(new Point(llx, lly), new Point(urx, ury));
	}

	public Frame(Point p1, Point p2){
		this(DEFAULTS, p1, p2, p1, p2);
	}

	public Frame(double llxLoc, double llyLoc, double urxLoc, double uryLoc, double llx, double lly, double urx, double ury){
		this(new Point(llxLoc, llyLoc), new Point(urxLoc, uryLoc), new Point(llx, lly), new Point(urx, ury));
	}

	public Frame(Point p1, Point p2, Point coordsLL, Point coordsUR) {
		this(DEFAULTS, p1, p2, coordsLL, coordsUR);
	}

	/**
	 * Fields are assigned only after super returns, but the superclass constructor already calls
	 * setCoords and so fireChanged; refresh therefore has to cope with a null listener list.
	 */
	protected Frame(Config def, Point p1, Point p2, Point coordsLL, Point coordsUR) {
		super(DEFAULTS.overrideWith(def), p1, p2, coordsLL, coordsUR);
		frameListeners = new ArrayList<FrameListener>();
		children = new ArrayList<GraphicsObject<?>>();
		setOutlined(false);
		childrenBlockMouse = true;
		isZoomable = false;
	}
	
	public Frame setAntialiased(boolean b){
		isAntialiased = b;
		return this;
	}
	
	public boolean isAntialiased(){
		return isAntialiased;
	}
	
	public Frame setZoomable(boolean b){
		isZoomable = b;
		return this;
	}
	
	public boolean isZoomable(){
		return isZoomable;
	}
	
	public synchronized Frame addChild(GraphicsObject<?> child){
		if(child == null || children.contains(child))
			return this;
		int i = 0;
		// Skips past children with an equal z-index too, so among equal z-indices the newest child
		// is drawn last, on top.
		while(i < children.size() && children.get(i).getZIndex() <= child.getZIndex())
			i++;
		children.add(i, child);
		child.addFrame(this);
		fireChanged();
		return this;
	}

	public synchronized boolean removeChild(GraphicsObject<?> child){
		if(child == null)
			return false;
		children.remove(child);
		fireChanged();
		// The frame fires a change even when the child was not in the list; the result comes from
		// the child's own frame bookkeeping.
		return child.removeFrame(this);
	}
	
	public synchronized void clearChildren(){
		// Ends because addChild rejects null, so removeChild always removes the head entry.
		while(!children.isEmpty())
			removeChild(children.get(0));
	}

	@Override
	void draw(Graphics2D g) {
		// The hints are cloned before anything is drawn, so the antialiasing switched on below
		// affects only this frame's children.
		RenderingHints oldRH = (RenderingHints) g.getRenderingHints().clone();
		super.draw(g);
		if(isAntialiased){
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		}
		List<GraphicsObject<?>> temp;
		synchronized(this){
			// Draws from a copy taken under the lock, so children added or removed during a render
			// do not disturb the loop.
			temp = new ArrayList<GraphicsObject<?>>(children);
		}
		for(GraphicsObject<?> child : temp)
			child.render(g);
		g.setRenderingHints(oldRH);
	}
	
	@Override
	public void saveImage(File file, int width, int height){
		BufferedImage buf = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = buf.createGraphics();
		// The negative y scale plus the translation map user y to device row height -
		// height*y/boundsHeight. With height 500 and bounds height 1, y = 1 lands on row 0 and y =
		// 0 on row 500.
		g.scale(width / getBounds().width, - height / getBounds().height);
		g.translate(0, - getBounds().height);
		synchronized(ThreadController.animationLock){
			render(g);
		}
		g.dispose();
		try {
			ImageIO.write(buf, "png", file);
		} catch (IOException e) {
			// Write failures are rethrown unchecked, so callers need no throws clause.
			throw new UncheckedIOException("Unable to print graphics object to file.", e);
		}
	}

	@Override
	boolean animate(double dt) {
		// Children animate whenever this frame is not paused, whether or not it has animations of
		// its own.
		super.animate(dt);
		if(!animating)
			return false;
		List<GraphicsObject<?>> temp;
		synchronized(this){
			temp = new ArrayList<GraphicsObject<?>>(children);
		}
		for(GraphicsObject<?> child : temp)
			child.animate(dt);
		return true;
	}

	@Override
	protected Frame getThis() {
		return this;
	}

	protected void addFrameListener(FrameListener l){
		synchronized(frameListeners){
			frameListeners.add(l);
		}
	}

	protected boolean removeFrameListener(FrameListener l){
		synchronized(frameListeners){
			return frameListeners.remove(l);
		}
	}

	private void refresh(){
		// Null only while the superclass constructor is still running (see the constructor).
		if(frameListeners != null){
			synchronized(frameListeners){
				for(FrameListener l : frameListeners)
					l.frameRefreshed();
			}
		}
	}

	@Override
	protected void fireChanged() {
		super.fireChanged();
		refresh();
	}

	public Frame setChildrenBlockMouse(boolean childrenBlockMouse) {
		this.childrenBlockMouse = childrenBlockMouse;
		return this;
	}

	public boolean getChildrenBlockMouse() {
		return childrenBlockMouse;
	}

	/**
	 * Scans from the end because the last child has the highest z-index and draws on top, so it
	 * wins the hit test. p is in this frame's coordinates, which contains maps into the child's own.
	 * Returns null when nothing is hit.
	 */
	private GraphicsObject<?> mouseChild(Point p) {
		synchronized(this){
			for(int i = children.size() - 1; i >= 0; i--) {
				GraphicsObject<?> child = children.get(i);
				if(child.contains(p))
					return child;
			}
			return null;
		}
	}

	@Override
	void mouseClicked(MouseEvent e, Point p) {
		GraphicsObject<?> child = mouseChild(p);
		if(child != null)
			child.mouseClicked(e, child.toCoords(p));
		// The child has already seen the click. The frame's own listeners get it only if nothing
		// was hit or blocking is off.
		if(!childrenBlockMouse || child == null)
			super.mouseClicked(e, p);
	}

	@Override
	void mousePressed(MouseEvent e, Point p) {
		GraphicsObject<?> child = mouseChild(p);
		if(child != null)
			child.mousePressed(e, child.toCoords(p));
		if(!childrenBlockMouse || child == null)
			super.mousePressed(e, p);
	}

	@Override
	void mouseReleased(MouseEvent e, Point p) {
		GraphicsObject<?> child = mouseChild(p);
		if(child != null)
			child.mouseReleased(e, child.toCoords(p));
		if(!childrenBlockMouse || child == null)
			super.mouseReleased(e, p);
	}

	@Override
	void mouseEntered(MouseEvent e, Point p, boolean isDragged) {
		GraphicsObject<?> child = mouseChild(p);
		if(child != null)
			child.mouseEntered(e, child.toCoords(p), isDragged);
		lastMouseChild = child;
		// Unlike the other handlers, the frame's own enter handling always runs, whether or not a
		// child was hit.
		super.mouseEntered(e, p, isDragged);
	}

	@Override
	void mouseExited(MouseEvent e, Point p, boolean isDragged) {
		if(lastMouseChild != null)
			lastMouseChild.mouseExited(e, lastMouseChild.toCoords(p), isDragged);
		lastMouseChild = null;
		super.mouseExited(e, p, isDragged);
	}

	@Override
	void mouseDragged(MouseEvent e, Point p) {
		GraphicsObject<?> child = mouseChild(p);
		// Moving within one child is a plain drag. Crossing into another child is turned into an
		// exit for the old one and an enter for the new one, both flagged as drags.
		if(child == lastMouseChild){
			if(child != null)
				child.mouseDragged(e, child.toCoords(p));
		}
		else{
			if(lastMouseChild != null)
				lastMouseChild.mouseExited(e, lastMouseChild.toCoords(p), true);
			if(child != null)
				child.mouseEntered(e, child.toCoords(p), true);
		}
		lastMouseChild = child;
		if(!childrenBlockMouse || child == null)
			super.mouseDragged(e, p);
	}

	@Override
	void mouseMoved(MouseEvent e, Point p) {
		GraphicsObject<?> child = mouseChild(p);
		// Same enter/exit synthesis as in mouseDragged, but with the drag flag false.
		if(child == lastMouseChild){
			if(child != null)
				child.mouseMoved(e, child.toCoords(p));
		}
		else{
			if(lastMouseChild != null)
				lastMouseChild.mouseExited(e, lastMouseChild.toCoords(p), false);
			if(child != null)
				child.mouseEntered(e, child.toCoords(p), false);
		}
		lastMouseChild = child;
		if(!childrenBlockMouse || child == null)
			super.mouseMoved(e, p);
	}

	@Override
	void mouseWheelMoved(MouseWheelEvent e, Point p) {
		GraphicsObject<?> child = mouseChild(p);
		if(child != null)
			child.mouseWheelMoved(e, child.toCoords(p));
		if(!childrenBlockMouse || child == null)
			super.mouseWheelMoved(e, p);
	}

	@Override
	protected void onMouseWheelMoved(MouseWheelEvent e, Point p) {
		if(isZoomable){
			Point c = getCoords().getCenter();
			// Each wheel notch multiplies the frame size by 1.25 (rotation +1, zoom out) or 0.8
			// (rotation -1, zoom in).
			Double scale = Math.pow(0.8, -e.getWheelRotation());
			Point newP = c.add(p.sub(c).mul(scale));
			Vector v = new Vector(getCoords().width / 2, getCoords().height / 2);
			v = v.mul(scale);
			Vector trans = p.sub(newP);
			// Shifts the scaled box so p keeps its place. Example: coords [0,2]^2, p = (2,1),
			// scale 0.8 gives newP = (1.8,1) and trans = (0.2,0), so the new coords are (0.4,0.2)
			// to (2.0,1.8), with p still on the right edge.
			setCoords(c.sub(v).add(trans), c.add(v).add(trans));
		}
	}
}
