/*
 * An immutable quaternion with scalar part r and vector part v, supporting the Hamilton product,
 * inverse, exponential and logarithm. pow and slerp are built on ln and exp. matrix and matrix2
 * give the same 3 by 3 rotation for a unit quaternion, row by row, one as Vectors and one as
 * arrays.
 */
package graphics;

import java.util.ArrayList;
import java.util.List;

public class Quat {

	public static Quat QuatAA(final double angle, final Vector axis) {
		// Half the angle goes into each part: a turn of pi about z gives r = cos(pi/2) = 0 and v =
		// (0,0,1).
		return new Quat(Math.cos(angle / 2), axis.unit().mul(Math.sin(angle / 2))).unit();
	}

	public final double r;
	public final Vector  v;

	public Quat(final double x, final double y, final double z, final double w) {
		// The fourth argument, w, is the scalar part, following the x, y, z, w ordering.
		this(w, new Vector(x, y, z));
	}

	public Quat(final double r, final Vector v) {
		this.r = r;
		this.v = v;
	}

	public double mag2() {
		return r * r + v.mag2();
	}

	public double mag() {
		return Math.sqrt(mag2());
	}

	public Quat unit() {
		double mag = mag();
		return new Quat(r / mag, v.div(mag));
	}

	public double angle() {
		// Reads the rotation angle back from a unit quaternion; r must lie in [-1,1], or acos
		// gives NaN.
		return 2 * Math.acos(r);
	}

	public Vector axis() {
		return v.unit();
	}

	public Quat conjugate() {
		return new Quat(r, v.mul(-1));
	}

	public Quat inverse() {
		// This is the conjugate divided by the squared magnitude, so q times q.inverse() is 1 even
		// when q isn't a unit.
		return conjugate().mul(1 / mag2());
	}

	public Quat mul(final Quat o) {
		return new Quat(
				r * o.r - v.dot(o.v),
				v.mul(o.r).add(o.v.mul(r)).add(v.cross(o.v))
				);
	}

	public Quat mul(final double d) {
		return new Quat(r * d, v.mul(d));
	}

	public Quat exp() {
		return new Quat(
				Math.exp(r) * Math.cos(v.mag()),
				v.unit().mul(Math.sin(v.mag())).mul(Math.exp(r))
				);
	}

	public Quat ln() {
		return new Quat(
				Math.log(mag()),
				v.unit().mul(Math.acos(r / mag()))
				);
	}

	public Quat pow(final double p) {
		return ln().mul(p).exp();
	}

	public Quat slerp(final Quat other, final double t) {
		// Applies the fraction t of the rotation that carries this onto other: t = 0 gives this,
		// and t = 1 gives other.
		return other.mul(this.inverse()).pow(t).mul(this);
	}

	public List<Vector> matrix() {
		double a = r;
		double b = v.x;
		double c = v.y;
		double d = v.z;

		double aa = a * a;
		double ab = a * b;
		double ac = a * c;
		double ad = a * d;
		double bb = b * b;
		double bc = b * c;
		double bd = b * d;
		double cc = c * c;
		double cd = c * d;
		double dd = d * d;

		List<Vector> mat = new ArrayList<>(3);

		// For a 90 degree turn about z, r = v.z = 0.7071, so aa = dd = ad = 0.5. The rows are then
		// (0,-1,0), (1,0,0) and (0,0,1), which take the x axis to the y axis.
		mat.add(new Vector(aa + bb - cc - dd, 2 * (bc - ad), 2 * (bd + ac)));
		mat.add(new Vector(2 * (bc + ad), aa - bb + cc - dd, 2 * (cd - ab)));
		mat.add(new Vector(2 * (bd - ac), 2 * (cd + ab), aa - bb - cc + dd));

		return mat;
	}

	public double[][] matrix2() {
		double a = r;
		double b = v.x;
		double c = v.y;
		double d = v.z;

		double aa = a * a;
		double ab = a * b;
		double ac = a * c;
		double ad = a * d;
		double bb = b * b;
		double bc = b * c;
		double bd = b * d;
		double cc = c * c;
		double cd = c * d;
		double dd = d * d;

		double[][] mat = { {
				aa + bb - cc - dd, 2 * (bc - ad), 2 * (bd + ac) }, {
				2 * (bc + ad), aa - bb + cc - dd, 2 * (cd - ab) }, {
				2 * (bd - ac), 2 * (cd + ab), aa - bb - cc + dd } };

		return mat;
	}

}
