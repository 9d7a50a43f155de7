package graphics;

import java.awt.event.MouseEvent;

/**
 * An interface for implementing a listener that responds to mouse events
 * in a <code>GraphicsObject</code>.
 *
 */
public interface GraphicsListener {
	
	/**
	 * Invoked when the mouse is pressed and then released within a certain amount of time.
	 * The <code>Point</code> argument is the point that this event points to in the coordinate
	 * frame of that <code>GraphicsObject</code> that has a listener invoking this method.
	 */
	public void onMouseClicked(MouseEvent e, Point p);
	
	/**
	 * Invoked when the mouse is pressed within the global coordinate frame (usually screen coordinates).
	 * The <code>Point</code> argument is the point that this event points to in the coordinate
	 * frame of that <code>GraphicsObject</code> that has a listener invoking this method.
	 */
	public void onMousePressed(MouseEvent e, Point p);
	
	/**
	 * Invoked when the mouse is released within the global coordinate frame (usually screen coordinates).
	 * The <code>Point</code> argument is the point that this event points to in the coordinate
	 * frame of that <code>GraphicsObject</code> that has a listener invoking this method.
	 */
	public void onMouseReleased(MouseEvent e, Point p);
	
	/**
	 * Invoked when the mouse enters the coordinate frame of that <code>GraphicsObject</code> that has a listener invoking this method.
	 * The <code>Point</code> argument is the point that this event points to in the coordinate
	 * frame of that <code>GraphicsObject</code> that has a listener invoking this method.
	 * The <code>boolean</code> argument is true if and only if the mouse entered via a dragging action. 
	 */
	public void onMouseEntered(MouseEvent e, Point p, boolean isDrag);
	
	/**
	 * Invoked when the mouse exits the coordinate frame of that <code>GraphicsObject</code> that has a listener invoking this method.
	 * The <code>Point</code> argument is the point that this event points to in the coordinate
	 * frame of that <code>GraphicsObject</code> that has a listener invoking this method.
	 * The <code>boolean</code> argument is true if and only if the mouse exited via a dragging action. 
	 */
	public void onMouseExited(MouseEvent e, Point p, boolean isDrag);
	
	/**
	 * Invoked when the mouse is dragged while pressed and within the global coordinate frame (usually screen coordinates).
	 * Since the eventual global frame is not always the actual coordinate frame that is rendered, mouse events dragging
	 * outside of the rendered area may be obscured.
	 * The <code>Point</code> argument is the point that this event points to in the coordinate
	 * frame of that <code>GraphicsObject</code> that has a listener invoking this method.
	 */
	public void onMouseDragged(MouseEvent e, Point p);
	
	/**
	 * Invoked when the mouse is moved within the global coordinate frame (usually screen coordinates).
	 * Since the eventual global frame is not always the actual coordinate frame that is rendered, mouse events moving
	 * outside of the rendered area may be obscured.
	 * The <code>Point</code> argument is the point that this event points to in the coordinate
	 * frame of that <code>GraphicsObject</code> that has a listener invoking this method.
	 */
	public void onMouseMoved(MouseEvent e, Point p);
	
	/**
	 * Invoked when the mouse wheel is moved within the global coordinate frame (usually screen coordinates).
	 * Since the eventual global frame is not always the actual coordinate frame that is rendered, mouse events moving
	 * outside of the rendered area may be obscured.
	 * The <code>Point</code> argument is the point that this event points to in the coordinate
	 * frame of that <code>GraphicsObject</code> that has a listener invoking this method.
	 */
	public void onMouseWheelMoved(MouseEvent e, Point p);
	
}
