package graphics;

import java.awt.Dimension;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.Random;

/** A class that represents a rectangular region that bounds other objects or a {@link Frame} window.
 *
 *<p>Note that a {@code Bounds} extends the {@link Rectangle2D.Double} class, and inherits
 *	all of its methods.
 * 
 *
 */

public class Bounds extends Rectangle2D.Double
{
	/** Constructs a new {@code Bounds} based on the lower-left and upper-right
	 * points of the rectangular region.  The lower-left point is assumed to
	 * have x and y coordinates both less than that of the upper-right point.
	 * 
	 * @param ll - the lower-left point
	 * @param ur - the upper-right point
	 */
	public Bounds(Point ll, Point ur)
	{
		// If ll is not below and to the left of ur, the width or height comes out negative.
		super(ll.x, ll.y, ur.x - ll.x, ur.y - ll.y);
	}

	/** Constructs a new {@code Bounds} based on the lower-left and upper-right
	 * points of the rectangular region.  The lower-left point is assumed to
	 * have x and y coordinates both less than that of the upper-right point.
	 * The points are represented as the components of the coordinate pairs,
	 * for ease of use.
	 * 
	 * @param llx - the x-coordinate of the lower-left point
	 * @param lly - the y-coordinate of the lower-left point
	 * @param urx - the x-coordinate of the upper-right point
	 * @param ury - the y-coordinate of the upper-right point
	 */
	public Bounds(double llx, double lly, double urx, double ury)
	{
		super(llx, lly, urx - llx, ury - lly);
	}

	/** Constructs a new {@code Bounds} based on the center and width/height of the rectangular region.
	 * The width and height need to be nonnegative.
	 * 
	 * @param center - the center of the rectangle
	 * @param width - the width of the rectangle
	 * @param height - the height of the rectangle
	 */
	public Bounds(Point center, double width, double height)
	{
		// Example: center (1, 1) with width 4 and height 2 gives x = -1, y = 0.
		super(center.x - width / 2, center.y - height / 2, width, height);
	}

	/** Constructs a new {@code Bounds} for the given {@link Rectangle2D}, {@code rect}.
	 * 
	 * @param rect - the rectangle to base a {@code Bounds} off of
	 */
	public Bounds(Rectangle2D rect)
	{
		// Copies the rectangle's frame into this object.
		setFrame(rect);
	}
	
	/** Returns the lower-left point of this {@code Bounds}.
	 */
	public Point getLL() { return new Point(getMinX(), getMinY()); }
	
	/** Returns the upper-right point of this {@code Bounds}.
	 */
	public Point getUR() { return new Point(getMaxX(), getMaxY()); }
	
	/** Returns the center-point of this {@code Bounds}.
	 */
	public Point getCenter() { return new Point(getCenterX(), getCenterY()); }
	
	/**  Returns the {@link Dimension} that corresponds to
	 * the dimensions of this rectangular region.
	 */
	public Dimension dimension()
	{
		// The casts truncate toward zero, so a width of 2.9 becomes 2.
		return new Dimension((int) getWidth(), (int) getHeight());
	}
	
	/** Returns a new {@code Bounds}, transformed by the given
	 * {@code AffineTransform}.  Only rectangular transformations
	 * such as rotations by multiples of 90 degrees and translations are meaningful.
	 * 
	 * @param trans - the transformation to perform
	 */ 
	public Bounds createTransformed(AffineTransform trans)
	{
		// Only the two corners are transformed. A transform that flips an axis, such as a
		// 180-degree rotation, puts ll above or right of ur and gives a negative width or height.
		return new Bounds(getLL().createTransformed(trans), 
				getUR().createTransformed(trans));
	}

	/** Returns a random point within the region of this {@code Bounds}.
	 * 
	 * @param rand - a Random number generator
	 * 
	 * @return a random point, as a {@link Point}
	 */
	public Point randomPoint(Random rand)
	{
		// nextDouble is in [0, 1), so points fall in [x, x+width) and [y, y+height).
		return new Point(rand.nextDouble() * width + x,
		rand.nextDouble() * height + y);
	}
}
