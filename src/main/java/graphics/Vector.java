package graphics;

/**
 * An immutable displacement. Most of the library works in two dimensions, with z left at 0;
 * {@link Quat} uses all three.
 */
public class Vector {
	public final double x, y, z;

	public Vector(double x, double y) {
		this(x, y, 0);
	}

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector add(Vector v) {
		return new Vector(x + v.x, y + v.y, z + v.z);
	}

	public Vector mul(double d) {
		return new Vector(x * d, y * d, z * d);
	}

	/**
	 * Component-wise product.
	 */
	public Vector mul(Vector v) {
		return new Vector(x * v.x, y * v.y, z * v.z);
	}

	public Vector div(double d) {
		return new Vector(x / d, y / d, z / d);
	}

	/**
	 * Each component raised to the power p.
	 */
	public Vector pow(double p) {
		return new Vector(Math.pow(x, p), Math.pow(y, p), Math.pow(z, p));
	}

	public double dot(Vector v) {
		return x * v.x + y * v.y + z * v.z;
	}

	public Vector cross(Vector v) {
		return new Vector(y * v.z - z * v.y, z * v.x - x * v.z, x * v.y - y * v.x);
	}

	/**
	 * The squared length.
	 */
	public double mag2() {
		return dot(this);
	}

	public double mag() {
		return Math.sqrt(mag2());
	}

	/**
	 * This vector scaled to length 1. A zero vector has no direction and gives NaN components.
	 */
	public Vector unit() {
		return div(mag());
	}

	/**
	 * The projection of this vector onto e.
	 */
	public Vector proj(Vector e) {
		return e.mul(dot(e) / e.mag2());
	}
}
