package graphics;

import java.awt.Color;
import java.awt.geom.Ellipse2D;

/** An <i>ellipse</i> is a straight-forward scalable axis-aligned oval shape,
 * that can be rotated around its center using a variety of nested rotation methods.
 * 
 *
 */
public class Ellipse extends ShapeObject<Ellipse>
{
	public static final Config DEFAULTS = new Config();

	// Ellipse Test
	public static void main(String[] args)
	{
		final WindowFrame win = new WindowFrame("Ellipse Test", 800, 400, true);
		win.setCoords(new Point(0, 0), new Point(800, 400));

		// width
		Ellipse elli1 = new Ellipse(
			new Point(200, 150), 50, 300);

		elli1.draw(win).setFill(Color.RED).setOutlineColor(Color.GREEN)
			.setOutlineWidth(3).setIgnoresOutlineScaling(true)
			.rotate(Math.PI/2);
	}
	
	/**
	 * A unit oval centered on the origin. The axes are full widths, so 50 by 300 gives radii of 25
	 * and 150.
	 */
	private static Ellipse2D.Double prototype
		= new Ellipse2D.Double(-.5, -.5, 1, 1);
	
	/** Creates an ellipse at the given center with axes of the given corresponding lengths.
	 * 
	 * @param center - the center of the ellipse
	 * @param xAxis - the size of the x axis (twice the x-radius)
	 * @param yAxis - the size of the y axis (twice the y-radius)
	 */
	public Ellipse(Point center, double xAxis, double yAxis)
	{ super(DEFAULTS, prototype, center, xAxis, yAxis); }

	/**
	 * D is layered over DEFAULTS; the public constructor passes DEFAULTS directly.
	 */
	protected Ellipse(Config D, Point center, double xAxis, double yAxis)
	{ super(DEFAULTS.overrideWith(D), prototype, center, xAxis, yAxis); }
	
	/**
	 * Returns this typed as Ellipse, so inherited chaining setters keep the subtype.
	 */
	@Override
	protected Ellipse getThis()
	{ return this; }
}
