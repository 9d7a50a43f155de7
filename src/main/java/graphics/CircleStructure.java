package graphics;

/** A {@code CircleStructure} is a Structure that has a given radius.
 * 
 *
 */
public interface CircleStructure extends Structure
{
	/** Returns the radius of this structure.
	 */
	public double radius();
}
