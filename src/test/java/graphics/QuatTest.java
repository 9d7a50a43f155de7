/*
 * Checks Quat on a quarter turn about z: its matrix, slerp halfway from the identity, and exp.
 */
package graphics;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;

public class QuatTest {

	static final Vector Z = new Vector(0, 0, 1);

	@Test
	public void aQuarterTurnAboutZTakesXToY() {
		List<Vector> m = Quat.QuatAA(Math.PI / 2, Z).matrix();
		// the first column is the image of the x axis
		assertEquals(0, m.get(0).x, 1e-12);
		assertEquals(1, m.get(1).x, 1e-12);
		assertEquals(0, m.get(2).x, 1e-12);
	}

	@Test
	public void slerpHalfwayIsHalfTheTurn() {
		Quat identity = new Quat(1, new Vector(0, 0, 0));
		Quat half = identity.slerp(Quat.QuatAA(Math.PI / 2, Z), 0.5);
		assertEquals(Math.PI / 4, half.angle(), 1e-12);
		assertEquals(1, half.axis().z, 1e-12);
	}

	@Test
	public void expScalesTheWholeQuaternionByETheR() {
		Quat q = new Quat(1, new Vector(0, 0, 0.1)).exp();
		// exp of (1, 0.1·z) is e¹·(cos 0.1, sin 0.1·z): e to the scalar part, times cosine and
		// sine of the vector's length.
		assertEquals(Math.E * Math.cos(0.1), q.r, 1e-12);
		assertEquals(Math.E * Math.sin(0.1), q.v.z, 1e-12);
	}
}
