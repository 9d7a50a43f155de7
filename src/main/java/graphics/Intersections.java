/*
 * Decides whether two shapes overlap, or whether one holds the other, for circles and for vertex
 * shapes. The public intersects and contains pick a private overload by runtime type, testing
 * CircleStructure before VertexStructure, and return false for any other pairing. The vertex cases
 * first reject on a rough distance check. They then look for a corner inside the other shape, and
 * finally for edges that cross each other or pass close to a circle's center.
 */
package graphics;

import java.util.List;

import util.Util;

public final class Intersections {

	public static boolean intersects(final Structure s1, final Structure s2) {
		if (s1 instanceof CircleStructure && s2 instanceof CircleStructure) {
			return intersects((CircleStructure) s1, (CircleStructure) s2);
		} else if (s1 instanceof CircleStructure && s2 instanceof VertexStructure) {
			return intersects((CircleStructure) s1, (VertexStructure) s2);
		} else if (s1 instanceof VertexStructure && s2 instanceof CircleStructure) {
			// The arguments are swapped so that a vertex shape paired with a circle reaches the
			// same overload as a circle paired with a vertex shape, since overlap works the same
			// both ways.
			return intersects((CircleStructure) s2, (VertexStructure) s1);
		} else if (s1 instanceof VertexStructure && s2 instanceof VertexStructure) {
			return intersects((VertexStructure) s1, (VertexStructure) s2);
		} else {
			return false;
		}
	}

	private static boolean intersects(final CircleStructure cs1, final CircleStructure cs2) {
		// The test is strictly less-than, so circles that only touch do not count: radii 2 and 3
		// with centers 5 apart give false.
		if (cs1.getLocation().distance(cs2.getLocation()) < cs1.radius() + cs2.radius()) {
			return true;
		} else {
			return false;
		}
	}

	private static boolean intersects(final CircleStructure cs, final VertexStructure vs) {
		List<Point> vertices = vs.vertices();
		Point c = cs.getLocation();
		// This is a cheap reject before any per-edge work: if the centers are farther apart than
		// the two radii summed, nothing can meet.
		if (c.distance(vs.getLocation()) > cs.radius() + Util.radius(vertices)) {
			return false;
		}

		if (vs.contains(c)) {
			return true;
		}

		// A circle can overlap a shape whose corners all lie outside it and that doesn't hold its
		// center, by cutting across one edge.
		return passesWithin(vertices, c, cs.radius());
	}

	/**
	 * True if a corner, or an edge between its ends, lies closer to c than r.
	 */
	private static boolean passesWithin(final List<Point> vertices, final Point c, final double r) {
		for (int i = 0; i < vertices.size(); i++) {
			Point v1 = vertices.get(i);
			if (c.distance(v1) < r) {
				return true;
			}
			// The modulo joins the last corner back to the first, which closes the outline.
			Point v2 = vertices.get((i + 1) % vertices.size());
			Vector e = v2.sub(v1);
			// This finds the foot of the perpendicular from c onto the edge's line. With v1 (0,0),
			// v2 (4,0) and c (2,1), edgePoint is (2,0), which is 1 away from c. Both end distances
			// are under 4, so the foot lies inside the edge.
			Vector proj = c.sub(v1).proj(e);
			Point edgePoint = v1.add(proj);
			if (c.sub(edgePoint).mag() < r && v1.distance(edgePoint) < e.mag() && v2.distance(edgePoint) < e.mag()) {
				return true;
			}
		}

		return false;
	}

	private static boolean intersects(final VertexStructure vs1, final VertexStructure vs2) {
		List<Point> a = vs1.vertices(), b = vs2.vertices();
		if (vs1.getLocation().distance(vs2.getLocation()) > Util.radius(a) + Util.radius(b)) {
			return false;
		}

		for (Point v : a) {
			if (vs2.contains(v)) {
				return true;
			}
		}

		for (Point v : b) {
			if (vs1.contains(v)) {
				return true;
			}
		}

		// Shapes laid across each other in a cross have no corner inside the other, but their
		// edges cross.
		for (int i = 0; i < a.size(); i++) {
			for (int j = 0; j < b.size(); j++) {
				if (crosses(a.get(i), a.get((i + 1) % a.size()), b.get(j), b.get((j + 1) % b.size()))) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * True if segment p1-p2 crosses segment q1-q2, each one's ends lying strictly on both sides
	 * of the other's line.
	 */
	private static boolean crosses(final Point p1, final Point p2, final Point q1, final Point q2) {
		Vector p = p2.sub(p1), q = q2.sub(q1);
		// Each product is negative only when the two points lie strictly on opposite sides of the
		// other line. A touching end or collinear segments give zero and count as not crossing.
		return p.cross(q1.sub(p1)).z * p.cross(q2.sub(p1)).z < 0
				&& q.cross(p1.sub(q1)).z * q.cross(p2.sub(q1)).z < 0;
	}

	public static boolean contains(final Structure s1, final Structure s2) {
		if (s1 instanceof CircleStructure && s2 instanceof CircleStructure) {
			return contains((CircleStructure) s1, (CircleStructure) s2);
		} else if (s1 instanceof CircleStructure && s2 instanceof VertexStructure) {
			return contains((CircleStructure) s1, (VertexStructure) s2);
		} else if (s1 instanceof VertexStructure && s2 instanceof CircleStructure) {
			return contains((VertexStructure) s1, (CircleStructure) s2);
		} else if (s1 instanceof VertexStructure && s2 instanceof VertexStructure) {
			return contains((VertexStructure) s1, (VertexStructure) s2);
		} else {
			return false;
		}
	}

	private static boolean contains(final CircleStructure cs1, final CircleStructure cs2) {
		// Touching from inside counts: radii 5 and 2 with centers 3 apart give true.
		if (cs1.radius() >= cs2.radius() && cs1.getLocation().distance(cs2.getLocation()) <= cs1.radius() - cs2.radius()) {
			return true;
		}
		return false;
	}

	private static boolean contains(final CircleStructure cs, final VertexStructure vs) {
		if (!cs.contains(vs.getLocation())) {
			return false;
		}

		// Checking the corners is enough because a circle is convex, so it holds every edge
		// between corners it holds.
		for (Point v : vs.vertices()) {
			if (!cs.contains(v)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * The circle fits if its center is inside and no edge or corner passes closer than its radius.
	 */
	private static boolean contains(final VertexStructure vs, final CircleStructure cs) {
		Point c = cs.getLocation();
		if (!vs.contains(c)) {
			return false;
		}

		return !passesWithin(vs.vertices(), c, cs.radius());
	}

	private static boolean contains(final VertexStructure vs1, final VertexStructure vs2) {
		if (!vs1.contains(vs2.getLocation())) {
			return false;
		}

		for (Point v : vs2.vertices()) {
			if (!vs1.contains(v)) {
				return false;
			}
		}

		return true;
	}

}
