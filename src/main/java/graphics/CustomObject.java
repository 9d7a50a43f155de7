package graphics;

/** A {@code CustomObject} is a concrete implementation of a FramedObject that uses the
 * structure interfaces and other tools to define a structure that has no properties
 * other than shape, position, and optionally a boundary (like a {@link Bounds}).
 * 
 *
 */
public class CustomObject extends FramedObject<CustomObject>
{
	/**
	 * Empty, and the protected constructor passes D to super as given without layering it over
	 * DEFAULTS.
	 */
	public static final Config DEFAULTS = new Config();
	
	/** Constructs an instance of {@code CustomObject}.
	 * 
	 * @param p1 - first ({@code x, y}) {@link Structure} {@link Point}
	 * @param p2 - second ({@code x, y}) {@link Structure} {@link Point}
	 * @param fp1 - first frame {@link Point}
	 * @param fp2 - second frame {@link Point}
	 */
	public CustomObject(Point p1, Point p2, Point fp1, Point fp2)
	{ this(DEFAULTS, p1, p2, fp1, fp2); }
	
	/** Constructs an instance of {@code CustomObject}.
	 * 
	 * @param D - default configuration of the object
	 * @param p1 - first ({@code x, y}) {@link Structure} {@link Point}
	 * @param p2 - second ({@code x, y}) {@link Structure} {@link Point}
	 * @param fp1 - first frame {@link Point}
	 * @param fp2 - second frame {@link Point}
	 */
	protected CustomObject(Config D, Point p1, Point p2, Point fp1, Point fp2)
	{ super(D, p1, p2, fp1, fp2); }
	
	/**
	 * Returns this typed as CustomObject, so inherited chaining setters keep the subtype.
	 */
	protected CustomObject getThis()
	{ return this; }
}
