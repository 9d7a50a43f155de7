package graphics;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.TexturePaint;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import util.Util;

/**
 * Represents any object drawable in a <code>Frame</code>.
 * <p>
 * Subclasses implement the fill and outline methods, getTextureCoords and getCoordTransform.
 */
public abstract class GraphicsObject<T extends GraphicsObject<T>> extends Animation{

	// Default values to be used if none are specified
	private final static Config ULTIMATE_DEFAULTS = new Config(Color.WHITE,null,Color.BLACK,new BasicStroke(1),
			true,true,true,false,true);
	/**
	 * Shared by every GraphicsObject; the constructor layers it between ULTIMATE_DEFAULTS and the
	 * object's own config.
	 */
	public static final Config DEFAULTS = new Config();


	private Config config;
	private final Point anchor;
	private int zIndex = 0;
	private Intersections structure;
	private Object mouseLock;
	private Point lastMouse;
	private List<Frame> frames;

	// The old values used when we begin to draw
	private Color oldColor;
	private Stroke oldStroke;
	private Composite oldComposite;
	private AffineTransform oldTransform;

	private final Object animationsLock = new Object();
	private List<Animation> animations;
	volatile boolean animating;
	private volatile boolean isHidden;

	protected GraphicsObject(Config config, Point anchor){
		// Layers the given config over DEFAULTS, and that result over ULTIMATE_DEFAULTS, so every
		// field starts from some default.
		this.config = ULTIMATE_DEFAULTS.overrideWith(DEFAULTS.overrideWith(config));
		this.anchor = new Point(anchor);
		this.mouseLock = new Object();
		this.lastMouse = null;
		frames = new ArrayList<>(1);	// A GraphicsObject is probably only drawn to 1 frame at a time
		animations = new ArrayList<>();
		animating = true;
		this.isHidden = false;
	}


	protected abstract T getThis();

	// Render
	public void render(Graphics2D g){
		// Returning here also skips preDraw, so nothing is saved or restored for a hidden object.
		if(isHidden){ return; }		// Don't render if hidden
		// preDraw stores the caller's Graphics state in fields and postDraw puts it back, so the
		// two must stay paired and one render of this object must finish before another begins.
		preDraw(g);
		draw(g);
		postDraw(g);
	}

	/**
	 * Saves this graphics object to a file.
	 *
	 * @param file	The file to save to, will overwrite the file, will fail if unable to write to.
	 * @param width	The width of the returned image in pixels.
	 * @param height	The height of the returned image in pixels.
	 */
	public void saveImage(File file, int width, int height){
		// ARGB keeps undrawn areas transparent in the written PNG.
		BufferedImage buf = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = buf.createGraphics();
		// This is the same flip GraphicsPanel uses. With height 100, y=0 lands on pixel row 100
		// and y=100 on row 0, so y grows upward.
		g.scale(1, -1);											// Flip over the x axis
		g.translate(0, -height);								// Translate so that Point(0,0) is in the corner
		// The lock covers only rendering; the file write happens after it is released.
		synchronized(ThreadController.animationLock){		// Only render when animation thread is not running.
			render(g);
		}
		g.dispose();
		try{
			ImageIO.write(buf, "png", file);
		} catch(IOException e){
			throw new UncheckedIOException("Unable to print graphics object to file.", e);
		}
	}

	/**
	 * Sets all state of the renderer so that it is ready to draw a new <code>GraphicsObject</code>
	 * @param g The renderer to prepare.
	 */
	protected void preDraw(Graphics2D g){


		// Save old Graphics stuff
		oldColor = g.getColor();
		oldStroke = g.getStroke();
		oldComposite = g.getComposite();
		// The transform is saved before the scale removal below, so postDraw restores the caller's
		// transform rather than the modified one.
		oldTransform = g.getTransform();


		// If scaling is ignored, remove the scale from the current transform around the anchor
		if(config.ignoresScaling){
			// Works on a copy so the saved transform stays the one postDraw restores.
			AffineTransform t = new AffineTransform(oldTransform);
			Util.removeScale(t,getLocation());
			g.setTransform(t);
		}
		// Applied after the scale removal, so the object's own coordinate transform still takes
		// effect.
		g.transform(getCoordTransform());		// Transform from coordinates to Graphics





	}

	void draw(Graphics2D g){
		// The stroke is changed only when outlined with a non-null stroke; otherwise the caller's
		// stroke stays in place until postDraw.
		if(config.isOutlined && config.outlineStroke != null)
			g.setStroke(config.outlineStroke);
		// Set the color, used by the fill before or after the outline
		Paint fillPaint = config.fill;
		if(config.isFilled && isTextured() && config.texture.image != null){			// If textured (and has an image to texture with) then use it in the fill
			Rectangle2D b = getTextureCoords();
			// The texture rectangle is offset and scaled by the texture's settings
			fillPaint = new TexturePaint(config.texture.image, new Rectangle2D.Double(b.getMinX() + config.texture.xOffset, b.getMinY() + config.texture.yOffset,
							b.getWidth() / config.texture.repeatX, -b.getHeight() / config.texture.repeatY));
		}
		if(config.fillFirst && config.isFilled){
			g.setPaint(fillPaint);
			fill(g);				// Fill must be implemented in the subclass
		}

		// Draw the outline
		if(config.isOutlined){
			g.setPaint(config.outlineColor);
			// If outline scaling is being ignored, then draw it in the default coordinates
			if(config.ignoresOutlineScaling){
				// The outline is drawn under the identity transform, and the real transform is
				// handed to the subclass to apply to its geometry. The stroke width is then in
				// device pixels, so width 1 stays one pixel at any zoom.
				AffineTransform temp = g.getTransform();
				g.setTransform(new AffineTransform());
				outline(g, temp);
				g.setTransform(temp);
			} else {
				// The graphics already hold the full transform, so the subclass gets the identity.
				outline(g, new AffineTransform());
			}
		}

		// Fill after the outline
		if(!config.fillFirst && config.isFilled){
			g.setPaint(fillPaint);
			fill(g);				// Fill must be implemented in the subclass
		}

	}

	protected void postDraw(Graphics2D g){

		// Reset old Graphics stuff
		g.setTransform(oldTransform);
		g.setComposite(oldComposite);
		g.setStroke(oldStroke);
		// setColor also replaces the paint, which clears any TexturePaint or other Paint set in
		// draw.
		g.setColor(oldColor);
	}

	public T draw(Frame f){
		f.addChild(this);
		return getThis();
	}

	public T undraw(Frame f){
		f.removeChild(this);
		return getThis();
	}

	public T undraw(){
		synchronized(frames){
			// The loop ends only because removeChild calls back into removeFrame for this object.
			// The monitor is reentrant, so that callback on the same thread does not block.
			while(!frames.isEmpty()){
				frames.get(0).removeChild(this);
			}
		}
		return getThis();
	}

	// Called by frames when they are added or removed
	void addFrame(Frame f){
		synchronized(frames){
			frames.add(f);
		}
	}

	boolean removeFrame(Frame f){
		synchronized(frames){
			return frames.remove(f);
		}
	}

	// Filling and outlining must be implemented in subclasses
	// Outlining includes any AffineTransform needed
	// Filling includes only changing the paint, everything else is set up
	protected abstract void fill(Graphics2D g);

	protected abstract void outline(Graphics2D g, AffineTransform t);

	/**
	 * A method to return the location in the object's coordinate system of the texture coordinates (0,0).
	 * @return A Rectangle2D with its x and y giving the location on the object's coordinate system of the 0,0 point in the texture and the width and height being the width and height to be fed to the texturing class.
	 */
	protected abstract Rectangle2D getTextureCoords();

	// Animation
	boolean animate(double dt){
		if(animating && !animations.isEmpty()){
			List<Animation> temp;
			synchronized(animationsLock){
				// The loop runs over a snapshot, so step may add or remove animations without
				// changing the list mid-iteration.
				temp = new ArrayList<Animation>(animations);
			}
			for (Animation anim : temp) {
				// A false return from step means the animation is finished and is dropped.
				if (!anim.step(dt)){
					removeAnimation(anim);
				}
			}
			// True means animations were stepped, even if they all finished on this tick.
			return true;
		}
		return false;
	}

	public T addAnimation(Animation anim){
		synchronized(animationsLock){
			animations.add(anim);
		}
		return getThis();
	}

	public T removeAnimation(Animation anim){
		synchronized(animationsLock){
			animations.remove(anim);
		}
		return getThis();
	}

	public T startAnimations() {
		if(!animationStated()){
			startAnimationThread();
		}
		animating = true;
		return getThis();
	}

	public T resumeAnimations() {
		if(!animationStated()){
			startAnimationThread();
		}
		animating = true;
		return getThis();
	}

	public T abortAnimations() {
		synchronized (animationsLock) {
			// The lock is held while abort runs. If abort added or removed an animation on this
			// object, the list would change under this loop and throw
			// ConcurrentModificationException.
			for (Animation anim : animations) {
				anim.abort();
			}
		}
		return getThis();
	}

	public T pauseAnimations() {
		animating = false;
		return getThis();
	}

	public Point getLocation() {
		return new Point(anchor);
	}

	public T setLocation(Point p) {
		anchor.setLocation(p);	// Anchor is final

		// Alert the Frames of the change
		fireChanged();

		return getThis();
	}

	public Config getConfig(){ return config; }

	public Paint getFill() {
		return config.fill;
	}

	public Color getOutlineColor() {
		return config.outlineColor;
	}

	public Stroke getOutlineStroke() {
		return config.outlineStroke;
	}

	public Texture getTexture() {
		return config.texture;
	}

	public boolean isFilled() {
		return config.isFilled;
	}

	public boolean isOutlined() {
		return config.isOutlined;
	}

	public boolean isVisible() { return isFilled() || isOutlined(); }

	public boolean isTextured() {
		if(config.texture != null){
			return true;
		}
		return false;
	}

	/**
	 * Returns true if this is currently being shown in graphics or false if it isn't showing.
	 */
	public boolean isShown(){
		return !isHidden;
	}

	/**
	 * Returns true if this is currently hidden from graphics or false if it is showing.
	 */
	public boolean isHidden(){
		return isHidden;
	}

	public int getZIndex(){
		return zIndex;
	}

	public T setZIndex(int zIndex){
		this.zIndex = zIndex;
		// A copy is walked, because undraw and draw change frames.
		for (Frame f : new ArrayList<>(frames)) {
			undraw(f);
			draw(f);
		}
		return getThis();
	}

	public T toFront(){
		// Objects already at MAX_VALUE tie with this one.
		return setZIndex(Integer.MAX_VALUE);
	}

	public T toBack() {
		return setZIndex(Integer.MIN_VALUE);
	}

	public T move(double x, double y) {
		return move(new Vector(x,y));
	}

	public T move(Vector v) {
		setLocation(getLocation().add(v));	// Anchor is final
		return getThis();
	}

	public T setConfig(Config c) {
		config = config.overrideWith(c);
		return getThis();
	}

	public T setFill(Paint c) {
		// The texture is cleared because draw prefers a texture over the fill.
		config.texture = null;
		config.fill = c;
		fireChanged();
		return getThis();
	}

	public T setFilled(boolean b) {
		config.isFilled = b;
		fireChanged();
		return getThis();
	}

	public T setTexture(Texture t){
		config.texture = t;
		fireChanged();
		return getThis();
	}

	public T setOutlineColor(Color c) {
		config.outlineColor = c;
		fireChanged();
		return getThis();
	}

	public T setOutlined(boolean b) {
		config.isOutlined = b;
		fireChanged();
		return getThis();
	}

	public T setVisible(boolean b){
		setFilled(b);
		// This only changes the fill and outline flags. Unlike hide, it is undone by setting those
		// flags again.
		return setOutlined(b);
	}

	public T setOutlineStroke(Stroke s) {
		config.outlineStroke = s;
		fireChanged();
		return getThis();
	}

	public T setOutlineWidth(double width) {
		config.outlineStroke = new BasicStroke((float)width);
		fireChanged();
		return getThis();
	}

	public T setFillFirst(boolean b) {
		config.fillFirst = b;
		fireChanged();
		return getThis();
	}

	public T setIgnoresScaling(boolean b){
	    config.ignoresScaling = b;
	    fireChanged();
	    return getThis();
    }

	/**
	 * Removes this graphics object from all graphics but maintains it.  Can be shown again with {@code show()}.
	 */
	public T hide(){
		// The fill and outline flags are kept; render simply skips the object while it is hidden.
		isHidden = true;
		fireChanged();
		return getThis();
	}

	/**
	 * Shows this graphics object again after it was hidden with {@code hide()}.
	 */
	public T show(){
		isHidden = false;
		fireChanged();
		return getThis();
	}

	public boolean ignoresScaling() {
		return config.ignoresScaling;
	}

	public T setIgnoresOutlineScaling(boolean b){
		config.ignoresOutlineScaling = b;
		fireChanged();
		return getThis();
	}

	public boolean isConstantSize() {
		return config.ignoresScaling;
	}

	protected void fireChanged(){
		synchronized(frames){
			for (Frame f : frames) {
				f.fireChanged();
			}
		}
	}

	// Coordinate transformations

	///////////////////////////////////////////////////////////////////////////


	protected abstract AffineTransform getCoordTransform();

	public final Point toCoords(Point p){
		try {
			// A non-invertible transform, such as a zero scale, prints a trace and yields the
			// origin. Callers cannot tell this from a real (0,0).
			return p.createTransformed(getCoordTransform().createInverse());
		} catch (NoninvertibleTransformException e) {
			e.printStackTrace();
			return new Point(0, 0);
		}
	}

	public final Point fromCoords(Point p){
		return p.createTransformed(getCoordTransform());
	}

	public final List<Point> fromCoords(List<Point> ps){
		List<Point> newPs = new ArrayList<>(ps.size());
		for (Point p : ps) {
			newPs.add(fromCoords(p));
		}
		return newPs;
	}

	public final List<Point> toCoords(List<Point> ps){
		List<Point> newPs = new ArrayList<>(ps.size());
		for (Point p : ps) {
			newPs.add(toCoords(p));
		}
		return newPs;
	}



	///////////////////////////////////////////////////////////////////////////


	/**
	 * Returns true if this object contains the point passed in.  Point coordinates are Cartesian.
	 */
	public final boolean contains(Point p){
		// The point is mapped into the object's own coordinates before the test.
		return containsCoord(toCoords(p));
	}

	/**
	 * Returns true if this structure contains the point passed in.  Point p is in the same coordinate system that renderer shapes themselves.
	 *
	 * @param p	The point to be check for containment, in the coordinates the renderer shape functions themselves.
	 */
	public boolean containsCoord(Point p){
		// By default no point is inside; subclasses override this.
		return false;
	}

	public final boolean intersects(GraphicsObject<?> other){
		// Only pairs of Structure objects are tested; any other pair reports false.
		if(this instanceof Structure && other instanceof Structure){
			return Intersections.intersects((Structure)this,(Structure)other);
		}
		return false;
	}

	public final boolean contains(GraphicsObject<?> other){
		if(this instanceof Structure && other instanceof Structure){
			return Intersections.contains((Structure)this,(Structure)other);
		}
		return false;
	}


	////////////////////////////////////////////////////////////////////////
	//                          MOUSE LISTENING                           //
	////////////////////////////////////////////////////////////////////////



	void mouseClicked(MouseEvent e, Point p){
		onMouseClicked(e, p);
	}

	void mousePressed(MouseEvent e, Point p){
		synchronized(mouseLock){
			lastMouse = p;
			// notify wakes at most one waiter. onMousePressed then runs with mouseLock still held,
			// so that waiter resumes only after the handler returns.
			mouseLock.notify();		// Wake a thread waiting in getMouse
			onMousePressed(e, p);
		}
	}

	void mouseReleased(MouseEvent e, Point p){
		onMouseReleased(e, p);
	}

	void mouseEntered(MouseEvent e, Point p, boolean isDragged) {
        onMouseEntered(e,p, isDragged);
	}

	void mouseExited(MouseEvent e, Point p, boolean isDragged){
        onMouseExited(e,p, isDragged);
	}

	void mouseDragged(MouseEvent e, Point p){
		onMouseDragged(e, p);
	}

	void mouseMoved(MouseEvent e, Point p){
		onMouseMoved(e, p);
	}



	void mouseWheelMoved(MouseWheelEvent e, Point p){
		onMouseWheelMoved(e, p);
	}

	protected void onMouseClicked(MouseEvent e, Point p){

	}

	protected void onMousePressed(MouseEvent e, Point p){

	}

    protected void onMouseReleased(MouseEvent e, Point p) {

    }

    protected void onMouseEntered(MouseEvent e, Point p, boolean isDragged) {

    }

    protected void onMouseExited(MouseEvent e, Point p, boolean isDragged) {

    }

    protected void onMouseDragged(MouseEvent e, Point p) {

    }

    protected void onMouseMoved(MouseEvent e, Point p) {

    }

   protected void onMouseWheelMoved(MouseWheelEvent e, Point p) {

   }

	/**
	 * Deletes the last mouse pressed point so that the mouse must be pressed again to refresh it.
	 */
	public void clearMouse(){
		synchronized (mouseLock) {
			lastMouse = null;
		}
	}

	/**
	 * Clears the mouse of the last pressed position, then waits until the mouse is pressed, then returns the position at
	 * the moment of pressage.
	 */
	public Point getNewMouse(){
		clearMouse();
		return getMouse();
	}

	/**
	 * Waits until the mouse is pressed, returns the pressed position, and then erases it
	 * so that the next time the mouse will have to be pressed again before the next point is returned.
	 * When called twice, will wait until the mouse is pressed in between.
	 */
	public Point getMouse(){
		synchronized (mouseLock) {
			while (lastMouse == null) {
				try {
					// If interrupted, the trace is printed and null is returned.
					mouseLock.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
					break;
				}
			}
			Point ret = lastMouse;
			// The press is consumed so the next call waits for a new one.
			lastMouse = null;
			return ret;
		}
	}

	/**
	 * If the mouse has been previously pressed and it hasn't been checked yet, this will return the last recorded
	 * position.  Otherwise it will return null.
	 */
	public Point checkMouse(){
		synchronized(mouseLock){
			// This never blocks; it returns null when there is no unread press.
			Point ret = lastMouse;
			lastMouse = null;
			return ret;
		}
	}

}
