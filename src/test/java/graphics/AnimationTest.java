/*
 * Unit tests for the animation machinery: how a single Animation steps through its delay, loops
 * and hooks, what abort, pause and zero loops do, and how a frame steps its children's animations.
 * They also check that the shared tick thread survives a failing frame, that the ready-made
 * animations reach their end states, and that a JBox2D world can be driven as an animation. Most
 * tests advance time by hand in steps of DT rather than waiting on the tick thread, so step counts
 * are exact. Logged writes every hook call into one string, so a single assertion checks the order
 * of all hooks.
 */
package graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.World;
import org.junit.Test;

import graphics.animations.CircleCreator;
import graphics.animations.ColorAnimation;
import graphics.animations.MoveAnimation;
import graphics.animations.OutlineWidthAnimation;
import graphics.animations.PathAnimation;
import graphics.animations.RotateAnimation;
import graphics.animations.ScaleAnimation;
import graphics.animations.ShrinkAndDissappear;

public class AnimationTest {

	/**
	 * The library's own step length, so the step counts asserted below follow from Animation.dt.
	 */
	static final double DT = Animation.dt;

	/** Logs its hooks; onStep answers with the status set in answer. */
	static class Logged extends Animation {
		/**
		 * Marks are chosen so a run reads like "start [0ssss0] finish": "[n" when loop n starts,
		 * "s" per onStep, "n]" when it finishes, "nx" when it is aborted.
		 */
		final StringBuilder log = new StringBuilder();
		/**
		 * CONTINUE lets each loop run its full duration; tests set ABORT_LOOP or ABORT_ALL to make
		 * every onStep cut the run short.
		 */
		int answer = CONTINUE;

		@Override protected int onStep(double dt) { log.append('s'); return answer; }
		@Override protected void onStart() { log.append("start "); }
		@Override protected void onLoopStart(int n) { log.append("[" + n); }
		@Override protected void onLoopFinish(int n) { log.append(n + "] "); }
		@Override protected void onLoopAbort(int n) { log.append(n + "x "); }
		@Override protected void onFinish() { log.append("finish"); }
		@Override protected void onAbort() { log.append("abort"); }
	}

	/**
	 * Calls the frame's animate directly, once per step, with no thread or timer involved.
	 */
	static void stepAll(Frame f, int steps) {
		for (int i = 0; i < steps; i++)
			f.animate(DT);
	}

	/**
	 * With a delay of 0.05, a duration of 0.1 and two loops, step returns true while the animation
	 * runs and false on its last step. onStart runs once, each loop brackets four onStep calls,
	 * and onFinish comes last.
	 */
	@Test
	public void stepRunsDelayThenLoopsThenFinishes() {
		Logged a = new Logged();
		a.setDelay(0.05).setDuration(0.1).setNumLoops(2);
		assertTrue(a.step(DT));
		assertTrue(a.step(DT));
		// Neither onStart nor onStep has run during the delay.
		assertEquals("", a.log.toString());		// still in the delay
		// Two steps are already done and the loop condition is about to make the third, so calls
		// ends as the number of the step that returned false.
		int calls = 3;
		while (a.step(DT))
			calls++;
		// 0.05 of delay takes three steps, the third being the first of loop 0; a loop of 0.1 takes four
		assertEquals(10, calls);
		assertEquals("start [0ssss0] [1ssss1] finish", a.log.toString());
		try {
			// Once started, setDuration throws IllegalStateException; reaching fail means it did
			// not.
			a.setDuration(1);
			fail("a started animation keeps its duration");
		} catch (IllegalStateException expected) {
		}
	}

	/**
	 * Covers four ways a run can end early or not start at all.
	 */
	@Test
	public void abortsPausesAndZeroLoops() {
		Logged loop = new Logged();
		loop.setNumLoops(2);
		// ABORT_LOOP ends each loop at its first onStep with onLoopAbort instead of onLoopFinish.
		// The next loop still starts, and after the second loop onFinish runs, so the second step
		// returns false.
		loop.answer = Animation.ABORT_LOOP;
		assertTrue(loop.step(DT));
		assertFalse(loop.step(DT));
		assertEquals("start [0s0x [1s1x finish", loop.log.toString());

		Logged all = new Logged();
		all.setNumLoops(-1);
		// ABORT_ALL ends the whole run even with -1 loops. It logs the loop abort and then
		// onAbort, with no onFinish, and the first step already returns false.
		all.answer = Animation.ABORT_ALL;
		assertFalse(all.step(DT));
		assertEquals("start [0s0x abort", all.log.toString());

		Logged paused = new Logged();
		paused.pause();
		paused.abort();
		// The aborted animation ends on the first step after resume. Its empty log shows that
		// neither onStart nor onAbort ran.
		assertTrue(paused.step(DT));			// a paused animation waits, even when aborted
		paused.resume();
		assertFalse(paused.step(DT));
		assertEquals("", paused.log.toString());

		Logged never = new Logged();
		// With zero loops the first step returns false and no hook runs.
		never.setNumLoops(0);
		assertFalse(never.step(DT));
		assertEquals("", never.log.toString());
	}

	/**
	 * After ten steps while paused the rotation is exactly 0, with no tolerance. After resume,
	 * forty steps carry the RotateAnimation all the way to PI.
	 */
	@Test
	public void aFrameStepsItsChildrensAnimationsUnlessPaused() {
		Frame f = new Frame(new Point(0, 0), new Point(10, 10));
		Circle c = new Circle(new Point(5, 5), 1).draw(f);
		c.addAnimation(new RotateAnimation(c, Math.PI));
		f.pauseAnimations();
		stepAll(f, 10);
		assertEquals(0, c.getRotation(), 0);
		f.resumeAnimations();
		stepAll(f, 40);
		assertEquals(Math.PI, c.getRotation(), 1e-12);
	}

	/**
	 * One registered frame throws from animate on every tick. The other counts its ticks, and any
	 * count above zero means the throw did not stop the ticks.
	 */
	@Test
	public void aFailingFrameDoesNotStopTheTicks() throws InterruptedException {
		final AtomicInteger ticks = new AtomicInteger();
		Frame failing = new Frame(new Point(0, 0), new Point(1, 1)) {
			@Override
			boolean animate(double dt) {
				throw new IllegalStateException("a failing frame, on purpose");
			}
		};
		Frame counting = new Frame(new Point(0, 0), new Point(1, 1)) {
			@Override
			boolean animate(double dt) {
				ticks.incrementAndGet();
				return true;
			}
		};
		Animation.addTopFrame(failing);
		Animation.addTopFrame(counting);
		Animation.startAnimationThread();
		Thread.sleep(100);
		// Failing is removed first, so counting gets a further 200 ms on its own before it is
		// removed too.
		Animation.removeTopFrame(failing);
		Thread.sleep(200);
		Animation.removeTopFrame(counting);
		assertTrue(ticks.get() > 0);
	}

	/**
	 * Forty steps are enough for each ready-made animation to finish. Each target then holds its
	 * end value: location, scale, fill, outline width or final path point.
	 */
	@Test
	public void readyAnimationsReachTheirEndStates() {
		Frame f = new Frame(new Point(0, 0), new Point(10, 10));
		Circle moved = new Circle(new Point(1, 1), 1).draw(f);
		moved.addAnimation(new MoveAnimation(moved, new Point(4, 5)));
		Rectangle scaled = new Rectangle(new Point(5, 5), 1, 2).draw(f);
		scaled.addAnimation(new ScaleAnimation(scaled, 2, 3));
		Circle coloured = new Circle(new Point(5, 5), 1).draw(f);
		coloured.addAnimation(new ColorAnimation(coloured, Color.RED, Color.BLUE));
		coloured.addAnimation(new OutlineWidthAnimation(coloured, 1, 5));
		Circle walker = new Circle(new Point(0, 0), 1).draw(f);
		// The path runs (0,0) to (3,4) to (3,0), so the walker ends at the last point.
		walker.addAnimation(new PathAnimation(walker, Arrays.asList(new Point(0, 0), new Point(3, 4), new Point(3, 0))));
		Circle shrunk = new Circle(new Point(5, 5), 1).draw(f);
		shrunk.addAnimation(new ShrinkAndDissappear(shrunk, 0.3, 0.5, 1));
		stepAll(f, 40);

		assertEquals(new Point(4, 5), moved.getLocation());
		assertEquals(2, scaled.getXScale(), 1e-12);
		assertEquals(6, scaled.getYScale(), 1e-12);
		assertEquals(Color.BLUE, coloured.getFill());
		assertEquals(5, ((BasicStroke) coloured.getOutlineStroke()).getLineWidth(), 0);
		assertEquals(new Point(3, 0), walker.getLocation());
		assertTrue(shrunk.getXScale() < 0.01);
		// removeChild returning false means shrunk is no longer a child of f.
		assertFalse(f.removeChild(shrunk));		// it undrew itself
	}

	/**
	 * The overridden addChild counts every child CircleCreator adds to the frame.
	 */
	@Test
	public void circleCreatorAddsOneCircleALoop() {
		final int[] added = {0};
		Frame f = new Frame(new Point(0, 0), new Point(1, 1)) {
			@Override
			public synchronized Frame addChild(GraphicsObject<?> child) {
				added[0]++;
				return super.addChild(child);
			}
		};
		f.addAnimation(new CircleCreator(f, 3, 0.1));
		// The first circle appears once a full loop has run.
		stepAll(f, 4);		// a loop of 0.1 takes four steps
		assertEquals(1, added[0]);
		stepAll(f, 20);
		// After 24 steps in all, the count is three.
		assertEquals(3, added[0]);
	}

	@Test
	public void aBodyFallsUnderGravity() {
		World world = new World(new Vec2(0, -10));
		BodyDef def = new BodyDef();
		def.type = BodyType.DYNAMIC;
		def.position.set(0, 10);
		Body body = world.createBody(def);
		PolygonShape box = new PolygonShape();
		box.setAsBox(0.5f, 0.5f);
		body.createFixture(box, 1);
		Frame f = new Frame(new Point(0, 0), new Point(1, 1));
		f.addAnimation(new JBox2DAnimation(world));
		stepAll(f, 10);
		// The expected value treats ten steps as 0.3 s: 10 - 0.5·10·0.09 = 9.55, checked within
		// 0.1. The velocity check follows from g·t = 3, so the body should be falling faster than
		// 2.5.
		assertEquals(10 - 0.5 * 10 * 0.3 * 0.3, body.getPosition().y, 0.1);
		assertTrue(body.getLinearVelocity().y < -2.5);
	}
}
