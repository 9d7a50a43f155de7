/*
 * Something with a location that can test whether it contains a point.
 */
package graphics;

public interface Structure {
	Point getLocation();
	boolean contains(Point p);
}
