/*
 * Feeds synthetic mouse events with frame coordinates straight into a frame's handlers. The tests
 * check that a press is handed to a waiting getMouse once and to checkMouse afterwards, that enter
 * and exit reach only the child under the pointer, and that a Button fires only when it is both
 * pressed and released inside it.
 */
package graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.junit.Test;

public class MouseTest {

	/**
	 * One pressed event is reused for every handler call; each call carries its own frame Point.
	 */
	static final MouseEvent E = new MouseEvent(new JPanel(), MouseEvent.MOUSE_PRESSED, 0, 0, 0, 0, 1, false);

	/** A Button that counts its presses. */
	static class CountingButton extends Button {
		int pressed;

		CountingButton(Point p1, Point p2) {
			super(p1, p2, "b");
		}

		@Override
		protected void onButton() {
			pressed++;
		}
	}

	/** A rectangle that logs the pointer entering and leaving it. */
	static Rectangle logging(final String name, Point p1, Point p2, final List<String> log) {
		return new Rectangle(p1, p2) {
			@Override
			protected void onMouseEntered(MouseEvent e, Point p, boolean isDragged) {
				log.add("enter " + name);
			}

			@Override
			protected void onMouseExited(MouseEvent e, Point p, boolean isDragged) {
				log.add("exit " + name);
			}
		};
	}

	@Test
	public void aPressReachesGetMouseAndCheckMouse() throws InterruptedException {
		final Frame f = new Frame(new Point(0, 0), new Point(1, 1));
		final Point[] got = new Point[1];
		// getMouse waits for a press in a second thread. join gives up after two seconds, so the
		// test ends even if no press arrives.
		Thread waiter = new Thread(() -> got[0] = f.getMouse());
		waiter.start();
		Point p = new Point(0.2, 0.3);
		f.mousePressed(E, p);
		waiter.join(2000);
		// The very Point passed to mousePressed is the one getMouse returns.
		assertSame(p, got[0]);

		// A press taken by getMouse is consumed. checkMouse then returns a pending press once and
		// null after that.
		assertNull(f.checkMouse());		// that press was taken
		f.mousePressed(E, p);
		assertSame(p, f.checkMouse());
		assertNull(f.checkMouse());
	}

	@Test
	public void theChildUnderAMovingPointerGetsEnterAndExit() {
		Frame f = new Frame(new Point(0, 0), new Point(10, 10));
		List<String> log = new ArrayList<>();
		logging("a", new Point(1, 1), new Point(3, 3), log).draw(f);
		logging("b", new Point(5, 5), new Point(8, 8), log).draw(f);
		f.mouseMoved(E, new Point(2, 2));
		// Moving within a logs nothing new; moving from a straight to b logs exit a before enter
		// b.
		f.mouseMoved(E, new Point(2.5, 2));
		f.mouseMoved(E, new Point(6, 7));
		f.mouseMoved(E, new Point(9, 9));
		assertEquals(List.of("enter a", "exit a", "enter b", "exit b"), log);

		log.clear();
		// The pointer leaving the frame makes the child under it exit. Entering and leaving at
		// (9,9), over no child, logs nothing.
		f.mouseEntered(E, new Point(2, 2), false);
		f.mouseMoved(E, new Point(2.5, 2));
		f.mouseExited(E, new Point(2.5, 2), false);
		f.mouseEntered(E, new Point(9, 9), false);
		f.mouseExited(E, new Point(9, 9), false);
		assertEquals(List.of("enter a", "exit a"), log);
	}

	@Test
	public void aButtonFiresOnlyWhenReleasedInside() {
		Frame f = new Frame(new Point(0, 0), new Point(1, 1));
		CountingButton b = new CountingButton(new Point(.3, .6), new Point(.7, .7));
		b.draw(f);
		Point inside = new Point(.5, .65), outside = new Point(.5, .2);

		// The move places the pointer over the button before it is pressed.
		f.mouseMoved(E, inside);
		f.mousePressed(E, inside);
		f.mouseReleased(E, inside);
		assertEquals(1, b.pressed);

		f.mousePressed(E, inside);
		// Dragging out and releasing outside leaves the count at one.
		f.mouseDragged(E, outside);
		f.mouseReleased(E, outside);
		assertEquals(1, b.pressed);
	}
}
