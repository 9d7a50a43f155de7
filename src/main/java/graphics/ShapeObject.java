/*
 * Draws a fixed Java2D shape through the inherited transform. The shape is filled as-is into the
 * current graphics transform and tested for containment in its own local units, while its outline
 * is transformed first.
 */
package graphics;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

public abstract class ShapeObject<T extends ShapeObject<T>> extends TransformableObject<T> {
	public static final Config DEFAULTS = new Config();
	private Shape shape;

	public ShapeObject(Shape shape, Point anchor, double width, double height) {
		this(DEFAULTS, shape, anchor, width, height);
	}

	protected ShapeObject(Config def, Shape shape, Point anchor, double xScale, double yScale) {
		super(DEFAULTS.overrideWith(def), anchor, xScale, yScale, 0);
		this.shape = shape;
		// Runs again now that shape is set, because the run in TransformableObject's constructor
		// happened while shape was still null.
		retransform();
	}

	protected abstract T getThis();

	protected void fill(Graphics2D g) { g.fill(shape); }
	/**
	 * Transforming the geometry rather than g keeps the stroke width from scaling with the shape.
	 */
	protected void outline(Graphics2D g, AffineTransform t) {
		g.draw(t.createTransformedShape(shape));
	}

	public boolean containsCoord(Point p) {
		return shape.contains(p);
	}

	protected Rectangle2D getTextureCoords() {
		return shape.getBounds2D();
	}
}
