/*
 * A Frame shown in its own window. Its two coordinate ranges both run from (0, 0) to (width,
 * height). A GraphicsPanel is built for this frame and placed in a Window, and closing, sizing and
 * key listeners are passed on to those two.
 */
package graphics;

import java.awt.event.KeyListener;

public class WindowFrame extends Frame {
	private Window window;
	private GraphicsPanel gPanel;

    public WindowFrame(String title, int width, int height) {
        this(title, width, height, false);
    }

    public WindowFrame(String title, int width, int height, boolean antialiasing) {
        super(new Point(0, 0), new Point(width, height),
            new Point(0, 0), new Point(width, height));
        super.setAntialiased(antialiasing);
		gPanel = new GraphicsPanel(this, true);
		window = new Window(gPanel, title, width, height);
		// Packing resizes the frame to fit the panel's preferred size.
		window.pack();
    }

	public void close() {
		window.close();
	}
	public void setSize(int width, int height) {
		window.setSize(width, height);
	}

	public void addKeyListener(KeyListener l) {
		gPanel.addKeyListener(l);
	}
	public void removeKeyListener(KeyListener l) {
		gPanel.removeKeyListener(l);
	}

	public Window getWindow() { return window; }
}
