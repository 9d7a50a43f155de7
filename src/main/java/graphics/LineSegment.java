/*
 * An unfilled straight line between two points, stored relative to its midpoint and placed at that
 * midpoint, so moves and rotations act about the middle of the line.
 */
package graphics;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.geom.Line2D;

import util.Util;

public class LineSegment extends ShapeObject<LineSegment> {

	public static final Config DEFAULTS = new Config().setFilled(false);

	public static void main(final String[] args) {
		Frame win = new WindowFrame("LineSegment Test", 600, 400);
		LineSegment line = new LineSegment(new Point(100, 100), new Point(150, 200));
		line.setFill(new Color(.7f, .7f, .2f));
		line.setOutlineColor(Color.CYAN);
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		line.draw(win);
		line.setOutlineStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, new float[] { 10 }, 0));
		LineSegment line2 = new LineSegment(new Point(500, 300), new Point(250, 350));
		line2.draw(win);
		for (int i = 0; i < 100; i++) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			line2.move(-1, -1);
			line.rotate(Math.toRadians(3.6));
		}
	}

	/**
	 * Both ends are shifted by the midpoint: from (100,100) and (150,200) the midpoint is
	 * (125,150), and the line runs from (-25,-50) to (25,50).
	 */
	private static Line2D.Double createLine(final Point p1, final Point p2) {
		Point center = Util.midpoint(p1, p2);
		return new Line2D.Double(new Point(p1.x - center.x, p1.y - center.y), new Point(p2.x - center.x, p2.y - center.y));
	}

	public LineSegment(final Point p1, final Point p2) {
		// The midpoint given as the location matches the origin createLine centered the line on.
		super(DEFAULTS, createLine(p1, p2), Util.midpoint(p1, p2), 1, 1);
		setFilled(false);
	}

	@Override
	protected LineSegment getThis() {
		return this;
	}

}
