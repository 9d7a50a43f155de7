package graphics;

import java.awt.Color;
import java.awt.geom.Ellipse2D;

/** A <i>dot</i> is simply a {@link Circle} with a small diameter that is more
 * efficiently instantiated than a {@link Circle} (effectively the same as a
 * {@link Ellipse} in all respects).
 * 
 *<p>A {@code Dot} is by default unscalable and is attached to the frame that it
 * belongs to as a child, so it follows its frame around.  Note that the centers
 * of dots, however, can be varied frame-to-frame using the {@link #setCenter(Point)} method.
 *  
 * @see #getDotSize()
 * @see #setDotSize(double)
 */

public class Dot extends ShapeObject<Dot>
{
	/**
	 * Black fill with no outline.
	 */
	public static final Config DEFAULTS =
		new Config().setFill(Color.BLACK).setOutlined(false);
	
	/**
	 * Static and shared by all dots. A change affects only dots created afterward through
	 * Dot(Point).
	 */
	private static double dotSize = 1;

	/** Tells the default size of dots in pixels.  This is
	 * the size of new dots not initialized with an explicit dot size.
	 * 
	 * @return the default size of dots, in pixels
	 */
	public static double getDotSize()
	{ return dotSize; }
	
	/** Sets the default size of dots in pixels.  This is
	 * the size of new dots not initialized with an explicit dot size.
	 * 
	 * @param size - the new default size of every Dot created after this
	 */
	public static void setDotSize(double size)
	{ Dot.dotSize = size; }
	
	private static Ellipse2D.Double prototype
		= new Ellipse2D.Double(-.5, -.5, 1, 1);

	/** Creates a dot at the given center using the default dot size.
	 * Calls {@link #Dot(Point, double)}.
	 * 
	 * @param center - the center of the dot
	 */
	public Dot(Point center)
	{ this(center, dotSize); }

	/** Creates a dot at the given center with the given dimensions.
	 * 
	 * @param center - the center of the dot
	 * @param size - the size of the dot (in pixels/on screen)
	 */
	public Dot(Point center, double size)
	{ this(DEFAULTS, center, size); }
	
	protected Dot(Config D, Point center, double size)
	{
		// The size is used for both axes of the unit prototype, so it becomes the diameter.
		super(DEFAULTS.overrideWith(D), prototype, center, size, size);
		// Ignoring scaling keeps the dot at its size in pixels whatever the frame's coordinates
		// are.
		setIgnoresScaling(true);
		// Applied after super, so the outline stays off even if D turns it on.
		setOutlined(false);
	}
	
	@Override
	protected Dot getThis()
	{ return this; }
}
