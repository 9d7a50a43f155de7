/*
 * Wraps a JFrame around a content component and counts open windows in a static counter. Closing
 * or disposing a window decrements the count, and the JVM exits when the count reaches zero.
 * isOpen turns false only when the JVM is not exiting.
 */
package graphics;

import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.WindowConstants;

public class Window implements WindowListener {
	private static volatile int winCount = 0;

	protected JFrame jframe;

	private volatile boolean isOpen = true;

	private JComponent content;

	public Window(JComponent content, String title, int width, int height) {
		++winCount;
		this.content = content;
		jframe = new JFrame(title);
		jframe.setContentPane(this.content);
		jframe.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		jframe.addWindowListener(this);
		// This sizes the outer frame, decorations included, not the content area.
		jframe.setSize(width, height);
		jframe.setVisible(true);
	}

	public void close() {
		jframe.dispose();
	}

	/**
	 * Sets the content's preferred size and packs, so the content area rather than the whole frame
	 * gets this size.
	 */
	public void setSize(int width, int height) {
		content.setPreferredSize(new Dimension(width, height));
		jframe.pack();
	}

	public void setMenuBar(JMenuBar menubar){
		jframe.setJMenuBar(menubar);
	}

	public void pack(){
		jframe.pack();
	}

	public boolean isOpen(){
		return isOpen;
	}

	public void setResizeable(boolean resizable) {
		jframe.setResizable(resizable);
	}

	public void windowDeactivated(WindowEvent e) {}
	public void windowActivated(WindowEvent e) {}
	public void windowDeiconified(WindowEvent e) {}
	public void windowIconified(WindowEvent e) {}
	public void windowClosing(WindowEvent e) {}
	public void windowOpened(WindowEvent e){}
	//This is the important one
	public void windowClosed(WindowEvent e){
		--winCount;
		if(winCount == 0)
			System.exit(0);
		isOpen = false;
	}
}
