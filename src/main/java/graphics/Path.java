/*
 * An open polyline drawn only as an outline; fill draws nothing. Points are added one at a time
 * through addPoint, or all at once through either setPoints overload, which replaces the whole
 * path.
 */
package graphics;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;

public class Path extends StaticObject<Path> {

	public static final Config DEFAULTS = new Config();

	public static void main(final String[] args) {
		Frame win = new WindowFrame("Rectangle Test", 600, 600, false).setCoords(new Point(-1, -1), new Point(1, 1));
		Frame f = new Frame(new Point(0, 0), new Point(.5, .5), new Point(-5, -5), new Point(5, 100));
		f.setAxes(true);
		f.setOutlineWidth(.002);
		Path p = new Path();
		p.setPoints(new Point[] { new Point(-5, 0), new Point(-3, 90), new Point(3, -1) });
		f.addChild(p);
		p.setFill(new Color(.7f, .7f, .2f));
		p.setOutlineWidth(.002);
		f.draw(win);
		for (int i = 0; i < 100; i++) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			f.rotate(Math.toRadians(3.6));
		}
	}

	private Path2D.Double path = new Path2D.Double();

	public Path() {
		this(DEFAULTS);
	}

	protected Path(final Config def) {
		super(DEFAULTS.overrideWith(def));
	}

	@Override
	protected Path getThis() {
		return this;
	}

	@Override
	protected void fill(final Graphics2D g) {
	}

	@Override
	protected void outline(final Graphics2D g, final AffineTransform t) {
		// The path is transformed before it is stroked, so t moves and stretches the points but
		// leaves the line width as g's stroke sets it.
		g.draw(t.createTransformedShape(path));
	}

	public void addPoint(final Point p) {
		// A new path has no current point, so the first call starts the path there and each later
		// call adds a segment from the previous point.
		if (path.getCurrentPoint() == null) {
			path.moveTo(p.x, p.y);
		} else {
			path.lineTo(p.x, p.y);
		}
	}

	public void setPoints(final Iterable<Point> ps) {
		// A fresh path discards the earlier points. No closePath is added, so the last point isn't
		// joined to the first, and an empty input leaves nothing to draw.
		path = new Path2D.Double();
		boolean first = true;
		for (Point p : ps) {
			if (first) {
				path.moveTo(p.x, p.y);
				first = false;
			} else {
				path.lineTo(p.x, p.y);
			}
		}
	}

	public void setPoints(final Point[] ps) {
		path = new Path2D.Double();
		boolean first = true;
		for (Point p : ps) {
			if (first) {
				path.moveTo(p.x, p.y);
				first = false;
			} else {
				path.lineTo(p.x, p.y);
			}
		}
	}

}
