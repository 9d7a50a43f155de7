package util;

import java.awt.geom.AffineTransform;
import java.util.List;

import graphics.Point;

/**
 * Static helpers shared by the graphics classes.
 */
public class Util {

	public static Point midpoint(Point a, Point b) {
		return new Point((a.x + b.x) / 2, (a.y + b.y) / 2);
	}

	public static float clamp(float min, float max, float value) {
		return Math.max(min, Math.min(max, value));
	}

	/**
	 * The mean of the points.
	 */
	public static Point centerOfGravity(List<Point> points) {
		double x = 0, y = 0;
		for (Point p : points) {
			x += p.x;
			y += p.y;
		}
		return new Point(x / points.size(), y / points.size());
	}

	/**
	 * The largest distance from the points' centre of gravity to one of them.
	 */
	public static double radius(List<Point> points) {
		Point cog = centerOfGravity(points);
		double r = 0;
		for (Point p : points) {
			r = Math.max(r, cog.distance(p));
		}
		return r;
	}

	/**
	 * Changes t in place so that it still maps anchor to the same device point, but its linear
	 * part is only the turn t gives the x axis: scale and any flip are gone, so one unit is one
	 * pixel.
	 */
	public static void removeScale(AffineTransform t, Point anchor) {
		Point device = anchor.createTransformed(t);
		double theta = Math.atan2(t.getShearY(), t.getScaleX());
		t.setToTranslation(device.x, device.y);
		t.rotate(theta);
		t.translate(-anchor.x, -anchor.y);
	}
}
