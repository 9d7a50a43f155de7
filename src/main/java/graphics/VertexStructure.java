/*
 * A structure that also exposes an ordered list of vertices.
 */
package graphics;

import java.util.List;

public interface VertexStructure extends Structure {
	List<Point> vertices();
}
