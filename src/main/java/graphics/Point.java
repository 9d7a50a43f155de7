package graphics;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

/**
 * A location in some coordinate frame. Points move by a {@link Vector}, and the difference of two
 * points is a {@link Vector}.
 */
public class Point extends Point2D.Double {
	private static final long serialVersionUID = 1L;

	public Point() {
		super();
	}

	public Point(double x, double y) {
		super(x, y);
	}

	public Point(Point p) {
		super(p.x, p.y);
	}

	public Point add(Vector v) {
		return new Point(x + v.x, y + v.y);
	}

	public Point sub(Vector v) {
		return new Point(x - v.x, y - v.y);
	}

	/**
	 * The vector from p to this point.
	 */
	public Vector sub(Point p) {
		return new Vector(x - p.x, y - p.y);
	}

	public Vector asVector() {
		return new Vector(x, y);
	}

	/**
	 * Returns a new point, t applied; this point is left unchanged.
	 */
	public Point createTransformed(AffineTransform t) {
		Point p = new Point();
		t.transform(this, p);
		return p;
	}
}
