package graphics;

/**
 * Defines a view which reacts to an embedding frame's update events.
 */
public interface View extends FrameListener {
	/**
	 * Sets the frame which this view is embedded into. Set to null if it
	 * is not to be embedded anywhere.
	 */
	View setFrame(Frame frame);
}
