/*
 * A filled and outlined closed shape built from a list of vertices, which also serves as a
 * VertexStructure for the intersection tests. Its location is the vertices' center of gravity, and
 * the drawing path is made of each vertex's offset from it, so transformations act about that
 * center. vertices() rebuilds the offsets from the stored list and passes them through fromCoords.
 * Hit testing asks the offset path.
 */
package graphics;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.Util;

public class Polygon extends TransformableObject<Polygon> implements VertexStructure {

	public static final Config DEFAULTS = new Config();

	public static void main(final String[] args) {
		throw new Error("Unresolved compilation problems: "
				+ "\n\tVertexPhysics cannot be resolved to a type"
				+ "\n\tThe method setAVel(Vector) is undefined for the type Physics"
				+ "\n\tBall cannot be resolved to a type"
				+ "\n\tThe method mayCollideWithEverything() is undefined for the type Physics"
				+ "\n\tThe constructor Box(null, Point, Point, boolean) is undefined"
				+ "\n\tType mismatch: cannot convert from Box to Physics"
				+ "\n\tThe method setMass(double) is undefined for the type Physics"
				+ "\n\tThe method mayCollideWithEverything() is undefined for the type Physics"
				+ "\n\tCannot instantiate the type Physics"
				+ "\n\tThe method setMass(int) is undefined for the type Physics"
				+ "\n\tGravitationalForce cannot be resolved to a type"
				+ "\n\tGravitationalForce cannot be resolved to a type"
				+ "\n\tThe method activatePhysics() is undefined for the type Physics"
				+ "\n");
	}

	private static Path2D.Double createPolygon(final List<Point> points, final Point cog) {
		Path2D.Double poly = new Path2D.Double();
		System.out.println(cog);
		// Starting at the last point and drawing a line to each point in turn ends back at the
		// last point, which closes the outline without closePath. An empty list throws here. Each
		// point is shifted by cog: with cog (1,1), vertex (2,0) becomes (1,-1).
		Point last = points.get(points.size() - 1);
		poly.moveTo(last.x - cog.x, last.y - cog.y);
		for (Point p : points) {
			poly.lineTo(p.x - cog.x, p.y - cog.y);
		}
		return poly;
	}

	private static Double maxX(final List<Point> points, final Point cog) {
		double maxX = 0;
		for (Point p : points) {
			if (p.x - cog.x > maxX) {
				maxX = p.x - cog.x;
			}
		}
		return maxX;
	}

	private static Double maxY(final List<Point> points, final Point cog) {
		double maxY = 0;
		for (Point p : points) {
			if (p.y - cog.y > maxY) {
				maxY = p.y - cog.y;
			}
		}
		return maxY;
	}

	private List<Point> vertices;
	private List<Point> verticesTransformed;
	private Path2D.Double polygon;

	public Polygon(final Point[] vertices) {
		this(Arrays.asList(vertices));
	}

	public Polygon(final List<Point> vertices) {
		this(DEFAULTS, vertices);
	}

	public Polygon(final Config def, final List<Point> vertices) {
		// The location comes from the vertices' center of gravity. A copy of the list is kept, so
		// the caller's list may change later.
		super(DEFAULTS.overrideWith(def), Util.centerOfGravity(vertices), 1, 1, 0);
		this.vertices = new ArrayList<>(vertices);
		// The path is built from offsets to getLocation(), the center of gravity just passed to
		// super, so the path's origin is the shape's center.
		this.polygon = createPolygon(vertices, getLocation());
	}

	@Override
	protected Polygon getThis() {
		return this;
	}

	@Override
	protected void fill(final Graphics2D g) {
		g.fill(polygon);
	}

	@Override
	protected void outline(final Graphics2D g, final AffineTransform t) {
		g.draw(t.createTransformedShape(polygon));
	}

	@Override
	protected Rectangle2D getTextureCoords() {
		// These are the bounds of the offset path, so the texture spans the shape's own box around
		// its center.
		return polygon.getBounds2D();
	}

	@Override
	public List<Point> vertices() {
		// The offsets share the frame of the drawing path, and fromCoords maps them to the points
		// returned.
		return fromCoords(offsetVertices());
	}

	public List<Point> offsetVertices() {
		// A new list of offsets from the stored vertices' center of gravity, the origin the path is
		// built around, so the stored vertices stay as given.
		List<Point> offsets = new ArrayList<>(vertices);
		Vector cog = Util.centerOfGravity(vertices).asVector();
		for (int i = 0; i < offsets.size(); i++) {
			offsets.set(i, offsets.get(i).sub(cog));
		}
		return offsets;
	}

	@Override
	public boolean containsCoord(final Point p) {
		// The test runs against the offset path, so p is compared in that frame, where the center
		// of gravity is the origin.
		return polygon.contains(p);
	}

}
