/*
 * Abstract type that joins runnable, mouse, frame-refresh and window listener roles.
 */
package graphics;

import java.awt.event.MouseListener;
import java.awt.event.WindowListener;

public abstract class GraphWinOld implements Runnable, MouseListener, FrameListener, WindowListener{
	
}
