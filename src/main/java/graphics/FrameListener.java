/*
 * Callback a frame invokes each time it reports a change.
 */
package graphics;

public interface FrameListener {
	public void frameRefreshed();
}
