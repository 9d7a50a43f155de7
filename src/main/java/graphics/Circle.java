/*
 * Builds a circle from a unit ellipse centred on the origin, scaled to the diameter on both axes,
 * so the radius is read back from the x scale.
 */
package graphics;

import java.awt.Color;
import java.awt.geom.Ellipse2D;

/** A <i>circle</i> is simple a {@link Ellipse} with an equal x and y radius.
 * 
 *
 */
public class Circle extends ShapeObject<Circle> implements CircleStructure
{
	public static final Config DEFAULTS = new Config();

	// Circle Test
	public static void main(String[] args)
	{
		WindowFrame frame = new WindowFrame("Circle Test", 600, 400, true);
		Circle cir = new Circle(new Point(300, 200), 200)
				.setTexture(new Texture("iceBird.jpg", 2, 3))
				.setOutlineColor(Color.RED).setOutlineWidth(5).draw(frame);
		
		cir.rotate(.3);
	}
	
	/**
	 * Every circle shares this unit-diameter shape; the constructors scale it.
	 */
	private static Ellipse2D.Double prototype
		= new Ellipse2D.Double(-.5, -.5, 1, 1);
	
	public Circle(Point center, double radius)
	{ super(DEFAULTS, prototype, center, radius * 2, radius * 2); }

	public Circle(Config D, Point center, double radius)
	{ super(DEFAULTS.overrideWith(D), prototype, center, radius * 2, radius * 2); }
	
	/* override */ public double radius()
	{
		// With radius 200 the constructor sets the scale to 400, so this returns 200.
		return getScale().x / 2;
	}
	
	@Override
	protected Circle getThis()
	{ return this; }
}
