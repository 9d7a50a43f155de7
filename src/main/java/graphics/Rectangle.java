/*
 * Models a rectangle as a unit square from -0.5 to 0.5 that the inherited transform scales to
 * width and height, rotates and moves to the anchor. Each public constructor ends in the
 * corner-point one. That constructor takes the anchor from Util.midpoint and the sizes as absolute
 * differences, so the two corners may be given in any order.
 */
package graphics;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import util.Util;

public class Rectangle extends ShapeObject<Rectangle> implements VertexStructure {
	public static final Config DEFAULTS = new Config();

	/**
	 * Demo: draws a textured rectangle and a gradient rectangle, then, for 250 steps 50 ms apart,
	 * moves one and turns the other 3.6 degrees, which is 900 degrees or two and a half turns in
	 * all.
	 */
	public static void main(String args[]) {
		WindowFrame win = new WindowFrame("Rectangle Test", 600, 400, true);

		Rectangle rect = new Rectangle(new Point(0, 0), new Point(150, 200));
		rect.setFill(new Color(.7f, .7f, .2f));
		rect.setTexture(new Texture("iceBird.jpg"));
		rect.setOutlineColor(Color.CYAN);
		rect.draw(win);

		Point p1 = new Point(250, 300);
		Point p2 = new Point(500, 350);
		Rectangle rect2 = new Rectangle(p1, p2);
		// The gradient end points use the same -0.5 to 0.5 range as the prototype, so the gradient
		// spans the square corner to corner.
		rect2.setFill(new GradientPaint(
			new Point(-.5, -.5), new Color(1f, 0f, 0f, .2f),
			new Point(.5, .5), Color.BLUE, false));
		rect2.draw(win);

		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		for (int i = 0; i < 250; ++i) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			rect2.move(-1, -1);
			rect.rotate(Math.toRadians(3.6));
		}
	}

	/**
	 * Every Rectangle shares this one instance; the shown code only reads it.
	 */
	private static Rectangle2D.Double prototype =
		new Rectangle2D.Double(-.5, -.5, 1, 1);

	private List<Point> vertices = new ArrayList<>();

	public Rectangle(Point center, double width, double height) {
		this(Rectangle.DEFAULTS, center, width, height);
	}

	public Rectangle(Point p1, Point p2) {
		this(Rectangle.DEFAULTS, p1, p2);
	}

	/**
	 * Center (100, 50), width 40, height 20 gives corners (80, 40) and (120, 60).
	 */
	protected Rectangle(Config conf, Point center, double width, double height) {
		this(conf, new Point(center.x - width/2, center.y - height/2),
			new Point(center.x + width/2, center.y + height/2));
	}

	protected Rectangle(Config conf, Point p1, Point p2) {
		super(DEFAULTS.overrideWith(conf), Rectangle.prototype, Util.midpoint(p1, p2),
			Math.abs(p2.x - p1.x), Math.abs(p2.y - p1.y));

		// Local corners of the prototype, listed in order around the square.
		vertices.add(new Point(-0.5, -0.5));
		vertices.add(new Point(0.5, -0.5));
		vertices.add(new Point(0.5, 0.5));
		vertices.add(new Point(-0.5, 0.5));
	}

	protected Rectangle getThis() { return this; }

	public List<Point> vertices() {
		return fromCoords(vertices);
	}
}
