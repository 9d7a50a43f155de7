/*
 * A drawable fixed at the origin with an identity coordinate transform. It reports every point as
 * contained and maps textures over a unit box from -0.5 to 0.5.
 */
package graphics;

import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

public abstract class StaticObject<T extends StaticObject<T>> extends GraphicsObject<T> {
	public static final Config DEFAULTS = new Config();

	protected StaticObject(Config def) {
		super(DEFAULTS.overrideWith(def), new Point(0, 0));
	}

	protected abstract T getThis();

	public boolean containsCoord(Point p) { return true; }

	protected Rectangle2D getTextureCoords() {
		return new Bounds(new Point(-0.5, -0.5), new Point(0.5, 0.5));
	}

	protected AffineTransform getCoordTransform() {
		return new AffineTransform();
	}
}
