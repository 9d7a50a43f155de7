package graphics;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

import util.Util;

/**
 * Extends TransformableObject to create an object whose shape is defined with respect to some coordinate frame.
 * @param <T> the concrete subclass type, returned by the chaining setters
 */
public abstract class FramedObject<T extends FramedObject<T>> extends TransformableObject<T> {
	
	public static final Config DEFAULTS = new Config();
	
	private AffineTransform frameTrans;
	private Bounds coords;
	private Line2D.Double xAxis, yAxis;
	private volatile boolean hasAxes;
	
	/**
	 * Constructs a new <code>FramedObject</code>.
	 * @param c the centre location of the <code>FramedObject</code>
	 * @param width the actual width of the <code>FramedObject</code>
	 * @param height the actual height of the <code>FramedObject</code>
	 * @param fc the centre location of the coordinate frame
	 * @param fWidth the width of the coordinate frame
	 * @param fHeight the height of the coordinate frame
	 */
	public FramedObject(Point c, double width, double height, Point fc, double fWidth, double fHeight){
		this(new Point(c.x - width / 2.0, c.y - height / 2.0), new Point(c.x + width / 2.0, c.y + height / 2.0),
				new Point(fc.x - fWidth / 2.0, fc.y - fHeight / 2.0), new Point(fc.x + fWidth / 2.0, fc.y + fHeight / 2.0));
	}
	
	/**
	 * Constructs a new <code>FramedObject</code>.
	 * @param p1 the lower left point in the actual coordinate frame
	 * @param p2 the upper right point in the actual coordinate frame
	 * @param coordsLL the lower left point in the internal coordinate frame, i.e. the point
	 * that becomes (-0.5, -0.5) in the internal coordinate frame
	 * @param coordsUR the upper right point in the internal coordinate frame, i.e. the point
	 * that becomes (0.5, 0.5) in the internal coordinate frame
	 */
	public FramedObject(Point p1, Point p2, Point coordsLL, Point coordsUR){
		this(DEFAULTS, p1, p2, coordsLL, coordsUR);
	}
	
	/**
	 * Constructs a new <code>FramedObject</code>.
	 * @param def the <code>Config</code> to override
	 * @param p1 the lower left point in the actual coordinate frame
	 * @param p2 the upper right point in the actual coordinate frame
	 * @param coordsLL the lower left point in the internal coordinate frame, i.e. the point
	 * that becomes (-0.5, -0.5) in the internal coordinate frame
	 * @param coordsUR the upper right point in the internal coordinate frame, i.e. the point
	 * that becomes (0.5, 0.5) in the internal coordinate frame
	 */
	protected FramedObject(Config def, Point p1, Point p2, Point coordsLL, Point coordsUR){
		// Placement comes from setBounds. The setCoords call that follows fires fireChanged, so
		// subclass overrides of it run before the subclass fields are set.
		super(DEFAULTS.overrideWith(def), new Point(), 1.0, 1.0, 0);
		setBounds(p1, p2);
		setCoords(coordsLL, coordsUR);
		hasAxes = false;
	}

	@Override
	protected void fill(Graphics2D g) {
		g.fill(coords);
	}
	
	@Override
	protected void outline(Graphics2D g, AffineTransform t) {
		g.draw(t.createTransformedShape(coords));
		if(hasAxes)
			drawAxes(g, t);
	}
	
	private void drawAxes(Graphics2D g, AffineTransform t){
		g.draw(t.createTransformedShape(xAxis));
		g.draw(t.createTransformedShape(yAxis));
	}
	
	/**
	 * Sets the bounds of the <code>FramedObject</code>.
	 * @param ll the lower left point of the bounding box
	 * @param ur the upper right point of the bounding box
	 * @return this
	 */
	public T setBounds(Point ll, Point ur){
		// The location is the midpoint and the scale is the size of the box. For ll (0, 0) and ur
		// (0.5, 1) that gives location (0.25, 0.5) and scale 0.5 by 1. A reversed box gives a
		// negative scale.
		setLocation(Util.midpoint(ll, ur));
		setScale(ur.x - ll.x, ur.y - ll.y);
		return getThis();
	}
	
	/**
	 * Sets the coordinate frame of the <code>FramedObject</code>.
	 * @param ll the lower left point in the coordinate frame
	 * @param ur the upper right point in the coordinate frame
	 * @return this
	 */
	public T setCoords(Point ll, Point ur){
		// The axes are the lines x = 0 and y = 0 across the frame's span, so they fall outside the
		// view when the frame does not contain zero.
		xAxis = new Line2D.Double(ll.x, 0, ur.x, 0);
		yAxis = new Line2D.Double(0, ll.y, 0, ur.y);
		coords = new Bounds(ll, ur);
		// frameTrans maps the frame onto [-0.5, 0.5] squared. The last translate applies first.
		// With ll (0, 0) and ur (2, 2), the point (2, 1) becomes (1, 0.5) and then (0.5, 0). A
		// zero width or height gives an infinite scale.
		frameTrans = new AffineTransform();
		frameTrans.translate(-0.5, -0.5); //after projected coordinate frame to [-0.5, 0.5]^2
		frameTrans.scale(1.0 / (ur.x - ll.x), 1.0 / (ur.y - ll.y)); //onto the unit square frame
		frameTrans.translate(-ll.x, -ll.y); //into actual frame
		fireChanged();
		return getThis();
	}
	
	/**
	 * Gets the bounding box of the <code>FramedObject</code>.
	 * @return the bounding box of the <code>FramedObject</code>
	 */
	public Bounds getBounds(){
		// Builds a new Bounds on each call from the current location and scale.
		return new Bounds(getLocation(), getXScale(), getYScale());
	}
	
	/**
	 * Gets the coordinate frame of the <code>FramedObject</code>.
	 * @return the bounding box of the coordinate frame of the <code>FramedObject</code>
	 */
	public Bounds getCoords(){
		// Returns the stored Bounds object itself.
		return coords;
	}
	
	/**
	 * Determines whether or not the <code>FramedObject</code> should display axes.
	 * @param b true to display axes, false to not
	 * @return this
	 */
	public T setAxes(boolean b){
		hasAxes = b;
		fireChanged();
		return getThis();
	}
	
	@Override
	public AffineTransform getCoordTransform(){
		// The parent transform is copied so that concatenating onto it does not change the
		// parent's own value.
		AffineTransform trans = new AffineTransform(super.getCoordTransform());
		trans.concatenate(frameTrans);
		return trans;
	}
	
	@Override
	public boolean containsCoord(Point p) {
		// Hit tests are done in frame coordinates, not against the outer bounds.
		return coords.contains(p);
	}
	
	@Override
	protected Rectangle2D getTextureCoords(){
		return coords;
	}
	
}
