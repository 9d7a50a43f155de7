/*
 * Draws a series of points as a line through them, with a marker at each point. outline joins
 * consecutive points after mapping each one through the transform. fill renders the marker once
 * per point by shifting the graphics origin onto it.
 */
package graphics;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Plot extends StaticObject<Plot> {

	public static final Config DEFAULTS = new Config();

	public static void main(final String[] args) {
		WindowFrame win = new WindowFrame("Plot Test", 600, 600, false);
		win.setCoords(new Point(-1, -1), new Point(1, 1));

		Frame f = new Frame(new Point(0, 0), new Point(.5, .5), new Point(0, -2), new Point(2 * Math.PI, 5));
		f.setAxes(true);
		f.setOutlineWidth(.001);

		Plot p = new Plot();
		int num = 20;
		Point[] test = new Point[num + 1];
		for (int i = 0; i <= num; i++) {
			double x = ((double) i / num) * Math.PI * 2;
			test[i] = new Point(x, Math.cos(x));
		}
		p.setPoints(test);
		p.setFill(new Color(.7f, .7f, .2f));
		p.setOutlineColor(Color.GREEN);
		p.setOutlineWidth(5);
		p.setMarker(new Text(new Point(0, 0), "bleh").setIgnoresScaling(true));
		f.addChild(p);

		f.draw(win);
		for (int i = 0; i < 100; i++) {
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			f.scale(1.01, 1.01);
			f.rotate(Math.PI * .02);
		}
	}

	private Line2D line = new Line2D.Double();
	private GraphicsObject<?> dot;
	private List<Point> points;

	public Plot() {
		this(DEFAULTS);
	}

	protected Plot(final Config def) {
		super(DEFAULTS.overrideWith(def));
		setFillFirst(false);
		// The default marker is a Dot of size 5 at the origin, which fill moves onto each point.
		dot = new Dot(new Point(0, 0), 5);
		points = new ArrayList<>();
	}

	@Override
	protected Plot getThis() {
		return this;
	}

	@Override
	protected void fill(final Graphics2D g) {
		for (Point p : points) {
			// Translating, rendering and translating back leaves g as it was, so each marker is
			// placed relative to the origin and not to the previous point.
			g.translate(p.x, p.y);
			// A null marker, which setMarker allows, only skips the markers; the line is still
			// drawn.
			if (dot != null) {
				dot.render(g);
			}
			g.translate(-p.x, -p.y);
		}
	}

	@Override
	protected void outline(final Graphics2D g, final AffineTransform t) {
		for (int i = 1; i < points.size(); i++) {
			// Endpoints are transformed one by one, so t sets where the line runs but doesn't
			// widen it. Fewer than two points draw nothing.
			line.setLine(t.transform(points.get(i - 1), null), t.transform(points.get(i), null));
			g.draw(line);
		}
	}

	public Plot setPoints(final List<Point> points) {
		// The caller's list is kept as it is, so changes made to it later show on the next draw.
		this.points = points;
		return this;
	}

	public Plot setPoints(final Point[] points) {
		// Arrays.asList gives a fixed-size view over the array, so later changes to its elements
		// show up as well.
		this.points = Arrays.asList(points);
		return this;
	}

	public Plot setMarker(final GraphicsObject<?> dot) {
		this.dot = dot;
		return this;
	}

}
