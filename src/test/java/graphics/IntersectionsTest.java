/*
 * Checks intersects and contains between circles, rectangles and polygons at the boundaries that
 * matter: barely overlapping or apart, a cross with no corner inside the other, a rotated
 * rectangle, and a circle near a polygon's inward corner. It also checks that a polygon's vertex
 * lists follow its moves without changing the caller's array.
 */
package graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class IntersectionsTest {

	@Test
	public void circleAndCircle() {
		Circle big = new Circle(new Point(0, 0), 3);
		// The centres are 4 apart, less than the radii's sum of 5, so the circles overlap.
		assertTrue(big.intersects(new Circle(new Point(4, 0), 2)));
		assertFalse(big.intersects(new Circle(new Point(6, 0), 2)));		// touching only
		assertTrue(big.contains(new Circle(new Point(1, 0), 1)));
		// 2.5 + 1 = 3.5 reaches past the radius of 3.
		assertFalse(big.contains(new Circle(new Point(2.5, 0), 1)));
		assertFalse(new Circle(new Point(0, 0), 1).contains(big));
	}

	@Test
	public void circleAndRectangle() {
		Rectangle r = new Rectangle(new Point(0, 0), new Point(4, 2));
		// The centre is 1 above the top edge y = 2, and the radius is 1.5.
		assertTrue(new Circle(new Point(2, 3), 1.5).intersects(r));			// across the top edge
		// The corner (4,2) lies √2 ≈ 1.41 from (5,3), inside the radius of 1.5.
		assertTrue(r.intersects(new Circle(new Point(5, 3), 1.5)));			// over a corner
		assertFalse(new Circle(new Point(6, 5), 1).intersects(r));
		assertTrue(new Circle(new Point(2, 1), 0.2).intersects(r));			// wholly inside
		assertTrue(r.contains(new Circle(new Point(2, 1), 0.5)));
		assertFalse(r.contains(new Circle(new Point(2, 1), 1.5)));
		// The farthest corners lie √5 ≈ 2.24 from (2,1), so radius 3 holds them all and radius 2
		// does not.
		assertTrue(new Circle(new Point(2, 1), 3).contains(r));
		assertFalse(new Circle(new Point(2, 1), 2).contains(r));

		// the corner pointing down into the circle cuts it, beside both of its edges
		Polygon notched = new Polygon(new Point[] {new Point(0, 0), new Point(10, 0), new Point(10, 10),
				new Point(5, 4), new Point(0, 10)});
		// The inward vertex (5,4) lies 1.5 from (5,2.5), inside the radius of 2. The smaller
		// circle tops out at 3.5, below that vertex, and its bottom at 0.5 stays above the base.
		assertFalse(notched.contains(new Circle(new Point(5, 2.5), 2)));
		assertTrue(notched.contains(new Circle(new Point(5, 2), 1.5)));
	}

	@Test
	public void polygonVerticesFollowThePolygon() {
		Point[] corners = {new Point(0, 0), new Point(2, 0), new Point(2, 2), new Point(0, 2)};
		Polygon square = new Polygon(corners);
		assertEquals(Arrays.asList(corners), square.vertices());
		assertTrue(new Circle(new Point(-0.3, -0.3), 0.5).intersects(square));
		// move shifts every vertex by one in x.
		square.move(1, 0);
		assertEquals(new Point(3, 2), square.vertices().get(2));
		// offsetVertices gives the third corner (3,2) relative to the square's centre (2,1).
		assertEquals(new Point(1, 1), square.offsetVertices().get(2));
		assertEquals(new Point(1, 1), square.offsetVertices().get(2));	// asking twice changes nothing
		assertEquals(new Point(3, 2), square.vertices().get(2));
		assertEquals(new Point(0, 0), corners[0]);			// the caller's points stay
	}

	@Test
	public void rectangleAndRectangle() {
		Rectangle r = new Rectangle(new Point(0, 0), new Point(4, 4));
		assertTrue(r.intersects(new Rectangle(new Point(3, 3), new Point(6, 6))));
		assertFalse(r.intersects(new Rectangle(new Point(5, 5), new Point(6, 6))));
		// Each rectangle crosses the other like a plus sign, so a test of corners alone would miss
		// the overlap.
		assertTrue(new Rectangle(new Point(-1, 1), new Point(5, 3))			// a cross, no corner inside
				.intersects(new Rectangle(new Point(1, -1), new Point(3, 5))));
		assertTrue(r.contains(new Rectangle(new Point(1, 1), new Point(2, 2))));
		assertFalse(r.contains(new Rectangle(new Point(3, 3), new Point(6, 6))));
		// The small rectangle lies just beyond the unturned edge x = 4 and is reached only by the
		// turned square.
		assertTrue(r.rotate(Math.PI / 4).intersects(new Rectangle(new Point(4.5, 1.5), new Point(5, 2.5))));
	}
}
