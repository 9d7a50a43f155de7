/*
 * Holds a location, x and y scales and a rotation angle, and rebuilds one AffineTransform whenever
 * any of them changes. The absolute setters and the relative helpers (rotate adds, scale
 * multiplies) all go through setRotation or setScale, which call retransform, which in turn
 * notifies via fireChanged. The angle is never normalized, and zero or negative scales are
 * accepted as given.
 */
package graphics;

import java.awt.geom.AffineTransform;

public abstract class TransformableObject<T extends TransformableObject<T>>
extends
GraphicsObject<T> {
	public static final Config DEFAULTS = new Config();

	private AffineTransform trans;

	private double xScale;
	private double yScale;
	private double theta;

	/**
	 * retransform, and with it any onRetransform override, runs here before subclass fields are
	 * initialized.
	 */
	protected TransformableObject(Config def, Point anchor,
			double xScale, double yScale, double theta) {
		super(DEFAULTS.overrideWith(def), anchor);

		this.xScale = xScale;
		this.yScale = yScale;
		this.theta = theta;
		retransform();
	}

	protected abstract T getThis();

	protected final void retransform() {
		retransform(getLocation(), xScale, yScale, theta);
		fireChanged();
	}

	private void retransform(Point anchor, double xScale, double yScale,
			double theta) {
		// Points are scaled, then rotated, then translated. With xScale 150, the local point (0.5,
		// 0) becomes (75, 0). Rotating by 90 degrees gives (0, 75), and an anchor at (75, 100)
		// then gives (75, 175).
		trans = new AffineTransform();
		trans.translate(anchor.x, anchor.y);
		trans.rotate(theta);
		trans.scale(xScale, yScale);
		onRetransform(trans);
	}

	protected void onRetransform(AffineTransform trans) {}

	/**
	 * Each change builds a new instance, so a reference obtained earlier keeps the old transform.
	 */
	public AffineTransform getTransform() {
		return trans;
	}

	public double getRotation() {
		return theta;
	}

	public double getXScale() {
		return xScale;
	}

	public double getYScale() {
		return yScale;
	}

	public Vector getScale() {
		return new Vector(xScale, yScale);
	}

	/**
	 * The location is updated first so that the rebuilt transform translates to the new point.
	 */
	public T setLocation(Point p) {
		T ret = super.setLocation(p);
		retransform();
		return ret;
	}

	public T setRotation(double theta) {
		this.theta = theta;
		retransform();
		return getThis();
	}
	public T rotate(double theta) {
		return setRotation(this.theta + theta);
	}

	public T setScale(Vector scale) {
		return setScale(scale.x, scale.y);
	}
	public T setScale(double xScale, double yScale) {
		this.xScale = xScale;
		this.yScale = yScale;
		retransform();
		return getThis();
	}
	public T setXScale(double xScale) {
		return setScale(xScale, yScale);
	}
	public T setYScale(double yScale) {
		return setScale(xScale, yScale);
	}
	public T scale(Vector v) {
		return setScale(xScale * v.x, yScale * v.y);
	}
	public T scale(double scale) {
		return setScale(xScale * scale, yScale * scale);
	}
	public T scale(double xScale, double yScale) {
		return setScale(this.xScale * xScale, this.yScale * yScale);
	}
	public T scaleX(double xScale) {
		return setXScale(this.xScale * xScale);
	}
	public T scaleY(double yScale) {
		return setYScale(this.yScale * yScale);
	}

	protected AffineTransform getCoordTransform() {
		return trans;
	}
}
