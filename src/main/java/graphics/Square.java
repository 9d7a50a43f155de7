/*
 * A square that shares a unit prototype centered on the origin and scales it by the side length on
 * both axes. For example, a side of 10 covers -5 to 5 around the center.
 */
package graphics;

import java.awt.geom.Rectangle2D;

public class Square extends ShapeObject<Square> {
	public static final Config DEFAULTS = new Config();
	private static Rectangle2D.Double prototype =
		new Rectangle2D.Double(-.5, -.5, 1, 1);

	public Square(Point center, double sideLength) {
		super(DEFAULTS, prototype, center, sideLength, sideLength);
	}
	public Square(Config def, Point center, double sideLength) {
		super(DEFAULTS.overrideWith(def), prototype, center, sideLength, sideLength);
	}
	protected Square getThis() { return this; }
}
