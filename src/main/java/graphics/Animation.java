package graphics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** An abstract class that represents some kind of animation for use with the
 * <code>addAnimation</code> method in {@link StaticObject}.
 *
 *<p>An <code>Animation</code> has many of the features used in the
 *interpolators in {@link Interpolation}, however the animations
 *have more flexibility because of their ability to loop and pause and abort.
 *
 *<p>To create an animation, a class needs to extend {@code Animation}.  This
 *allows full control of the animation and its properties.
 *
 *<p>In general, an Animation can only change properties of other objects
 *using their setter methods, much in the same way as an Interpolator does.
 *This means that unless the animation is controlling another structure's position
 *or is creating new structures (e.g. creating multiple particles of a particle
 *system), then it's effects are redundant.  However, even in single-setter
 *animations, it is often times easier/less repetitive to express an object's
 *animation in {@code onStep}, because the animation allows a variable to
 *be stored without being local to a particular method call.
 *
 *<p>Using an Animation that controls other structures can be done in two ways:
 *<ul><li>The animation contains or is given references to the necessary structures
 *		to control and reads/modifies them directly (using their actual field values).</li>
 *		
 *<li>The animation is added to its own {@link StaticObject} (perhaps a subclass
 *		defined by the animation itself), then the animation controls the 
 *		StaticObject and its children.</li>
 * 
 *</ul>
 * 
 */
public abstract class Animation
{
	/**
	 * Runs once per scheduler tick and advances every top frame by the fixed dt rather than by
	 * measured time. It holds the topFrames lock for the whole pass, so addTopFrame and
	 * removeTopFrame from other threads wait until the pass ends.
	 */
	private static final Runnable animationThread = new Runnable()
	{
		public void run()
		{
			try
			{
				synchronized (topFrames)
				{
					for (Frame frame : topFrames)
						frame.animate(dt);
				}
			}
			catch (RuntimeException e)
			{
				// The trace is printed and this pass ends at the failing frame, so the frames after
				// it are not animated on this tick. The exception is not rethrown: that would
				// cancel the scheduled task and stop every later tick.
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * Uses the same lock as the tick, so the list is never changed while a pass is iterating it.
	 * An unguarded change would make the ArrayList iterator throw ConcurrentModificationException.
	 */
	static void addTopFrame(Frame frame)
	{
		synchronized (topFrames)
		{
			topFrames.add(frame);
		}
	}
	
	/**
	 * Returns false if the frame was never added. Only the first occurrence is removed, so a frame
	 * added twice needs two removals.
	 */
	static boolean removeTopFrame(Frame frame)
	{
		synchronized (topFrames)
		{
			return topFrames.remove(frame);
		}
	}
	
	/** The list of top frames whose animations and time events need
	 * to be processed.
	 */
	public static final List<Frame> topFrames = new ArrayList<>();
	
	/** Animation updates for {@code Frame}s occur every {@code dt} seconds.
	 */
	public static final double dt = 0.03;
	
	/** Tells whether or not the animation thread has been started.
	 */
	public static volatile boolean animationStarted = false;

	/** Returns {@code true} if and only if a frame has been created;
	 * used for when the animation thread is started.
	 * 
	 * @return whether or not the animation thread has been created/started
	 */
	public static boolean animationStated()
	{
		// The flag is volatile, so a start made on another thread is visible here without taking
		// the lock.
		return animationStarted;
	}
	
	/** Creates the animation thread if it hasn't been created yet.
	 */
	static void startAnimationThread()
	{
		synchronized (topFrames)
		{
			// The check and the set happen under one lock, so concurrent callers schedule the task
			// exactly once.
			if (!animationStarted)
			{
				animationStarted = true;
				// Each 33 ms tick advances animations by dt = 0.03 s, so animation time runs at
				// about 0.91 of wall-clock time.
				ThreadController.animationThread.scheduleAtFixedRate(animationThread, 0, 33, TimeUnit.MILLISECONDS);
			}
		}
	}
	
	/**
	 * A constant possible return value of {@link #onStep(double)}.  When this is returned,
	 * everything proceeds as normal and the animation continues playing.
	 */
	public static final int CONTINUE = 0;
	
	/**
	 * A constant possible return value of {@link #onStep(double)}.  Returning this
	 * value from {@code onStep} aborts the animation, but does not completely
	 * end it (the animation will still be played the next loop, if applicable).  When this
	 * constant is returned, {@link #onLoopAbort(int) } is called after {@code onStep} is called.
	 */
	public static final int ABORT_LOOP = 1;
	
	/**
	 * A constant possible return value of {@link #onStep(double)}.  Returning this
	 * value from {@code onStep} completely aborts the animation, ending it (no future
	 * loops are played).  When this constant is returned, {@link #onLoopAbort(int)}
	 * and {@link #onAbort()} are called after {@code onStep} is called.
	 */
	public static final int ABORT_ALL = 2;
	
	/**
	 * A negative duration means the loop never ends by time. The delay is counted down in place by
	 * step, so after the start it holds a leftover value of zero or less.
	 */
	private double
		duration,
		delay = 0,
		timeElapsed,
		percentDone;
	
	/**
	 * Becomes true on the first step after the delay runs out. From then on the duration, loop and
	 * delay setters throw.
	 */
	private boolean isStarted;
	
	/**
	 * Volatile because pause, resume and abort may be called from a thread other than the one
	 * calling step.
	 */
	private volatile boolean
		isPaused,
		isAborted;
	
	/**
	 * A negative numLoops loops forever and zero never plays; curLoop counts up from 0.
	 */
	private int
		numLoops,
		curLoop;
	
	/** Creates an {@code Animation} that will last for a single loop
	 * with a duration of 1 second.
	 */
	public Animation()
	{
		duration = 1.0;
		numLoops = 1;
		// Sets the loop counter, the flags, timeElapsed and percentDone to their starting values.
		restart();
	}
	
	/** Sets the duration of the animation.  A duration less than 0 indicates an 
	 * {@code Animation} with an infinite duration (it never technically ends).
	 * 
	 * @param duration - the duration of the animation (in seconds)
	 * 
	 * @throws IllegalStateException if the animation has already started playing
	 * 
	 * @return {@code this}, for <i>setter chaining</i>
	 */
	public Animation setDuration(double duration)
	{
		// The check uses isStarted, so the setters still work while the delay is counting down.
		if (isStarted)
			throw new IllegalStateException(
				"Modification of an animation's duration is not allowed once it has been started.");
		this.duration = duration;
		return this;
	}
	
	/** Sets the number of loops for this animation.  A negative number indicates
	 * 	that the animation will loop infinitely; zero means it is never played.
	 * 
	 * @param numLoops - the number of times this animation will loop
	 * 
	 * @throws IllegalStateException if the animation has already started playing
	 * 
	 * @return {@code this}, for <i>setter chaining</i>
	 */
	public Animation setNumLoops(int numLoops)
	{
		if (isStarted)
			throw new IllegalStateException(
				"Modification of an animation's number of loops is not allowed once it has been started.");
		this.numLoops = numLoops;
		return this;
	}
	
	/** Sets the delay of the animation being played (in seconds).
	 * 
	 * @param delay - the delay of the animation (in seconds)
	 * 
	 * @throws IllegalStateException if the animation has already started playing
	 * 
	 * @return {@code this}, for <i>setter chaining</i>
	 */
	public Animation setDelay(double delay)
	{
		if (isStarted)
			throw new IllegalStateException(
				"Modification of an animation's delay is not allowed once it has been started.");
		this.delay = delay;
		return this;
	}
	
	/** Tells whether or not this animation is paused.
	 */
	public boolean isPaused() { return isPaused; }
	
	/** Pauses this animation, telling it to no longer do any processing.  A
	 * paused animation can be unpaused using the {@link #resume()} method.
	 */
	public void pause() { isPaused = true; }
	
	/** Permanently stops this animation.
	 */
	public void abort() { isAborted = true; }
	
	/** Resumes this animation when it is paused.
	 */
	public void resume() { isPaused = false; }
	
	/** Should be called before the Animation begins/starts.  Sets
	 * all non-local variables to their initial starting values.
	 * Called automatically in the constructor.
	 */
	private void restart()
	{
		curLoop = 0;
		isStarted = false;
		isPaused = false;
		isAborted = false;
		resetLoop();
	}
	
	/** Resets the current loop's local status variables to their initial
	 * values.
	 */
	private void resetLoop()
	{
		timeElapsed = 0;
		percentDone = 0;
	}
	
	/** Processes the animation, performing the set-up and tear-down calls
	 * and internal processing. Called by an {@link StaticObject}.
	 *
	 *  @param dt - the <i>time change</i> since the last call to {@code step}, 
	 *  			measured in seconds and possibly one frame
	 *  
	 *  @return this animation's status (true means still processing/alive,
	 *  			 false means it has been terminated and should be removed)
	 */
	boolean step(double dt)
	{
		// This is checked before everything else, so a zero-loop animation ends without any hook
		// being called, even if it is paused.
		if (numLoops == 0)
			return false;
		// Pause is checked before abort, so an animation that is both paused and aborted stays
		// alive until it is resumed.
		if (isPaused)
			return true;
		if (isAborted)
			return false;
		if (!isStarted)
		{
			// The delay is used up in dt-sized steps, and the step that crosses zero still returns
			// early. Example: with delay 0.05 and dt 0.03 the delay goes 0.05, 0.02, -0.01, and
			// onStart runs on the third step.
			if (delay > 0)
			{
				delay -= dt;
				return true;
			}
			else
			{
				onStart();
				isStarted = true;
			}
		}
		
		// A timeElapsed of zero marks the first step of a loop, because resetLoop zeroes it. This
		// relies on dt being greater than zero; a dt of zero would repeat onLoopStart.
		if (timeElapsed == 0)
			onLoopStart(curLoop);
		
		// onStep runs before timeElapsed is advanced, so its first call in each loop sees
		// timeElapsed at 0.
		int status = onStep(dt);
		
		if (status == ABORT_LOOP)
		{
			onLoopAbort(curLoop);
			curLoop++;
			// The numLoops >= 0 test keeps negative counts looping. Aborting the last loop reaches
			// onFinish, not onAbort.
			if (curLoop >= numLoops && numLoops >= 0)
			{
				onFinish();
				return false;
			}
			else
				resetLoop();
			return true;
		}
		else if (status == ABORT_ALL)
		{
			// ABORT_ALL calls onLoopAbort and then onAbort, and never calls onFinish.
			onLoopAbort(curLoop);
			onAbort();
			return false;
		}
		
		timeElapsed += dt;
		// Stays 0 for an infinite duration. It can exceed 1 on the step that ends a loop, for
		// example 1.02 when timeElapsed is 1.02 and duration is 1.
		percentDone = duration < 0 ? 0 : timeElapsed / duration;
		// The test uses <=, so with duration 1 and dt 0.03 a loop takes 34 onStep calls. The
		// overshoot past duration is dropped when the next loop resets timeElapsed to 0.
		if (duration < 0 || timeElapsed <= duration)
			return true; // we are still processing the current loop
		else
		{
			// if we get here, the loop has just finished
			onLoopFinish(curLoop);
			// The same end-of-animation rule as ABORT_LOOP above: a negative numLoops never
			// finishes.
			curLoop++;
			if (curLoop >= numLoops && numLoops >= 0)
			{
				onFinish();
				return false;
			}
			else
				resetLoop();
			
			return true;
		}
	}
	
	/** Returns the current duration of the {@code delta} phase of the animation
	 * (not the delay or any other phase, just the main duration measurement).  
	 * This time is in seconds.
	 */
	public double duration() { return duration; }
	
	/** Returns the amount of time that has elapsed according to this animation.
	 * This time is in seconds.
	 */
	public double timeElapsed() { return timeElapsed; }
	
	/** Returns the percent of the animation that has elapsed, a fraction
	 * between 0 and 1.
	 */
	public double percentDone() { return percentDone; }
	
	/** Retrieves the current loop number that this animation is on
	 * (0 is the first loop, etc). 
	 */
	public long currentLoop() { return curLoop; }

	/** The primary method that needs to be implemented by all classes
	 * that derive from {@code Animation}.  It is called once at every
	 * iteration of the the main abstract animation loop, and does the
	 * changing of object property values.
	 *
	 *<p>Note that a few things occur implicitly:
	 *<ul><li>If the animation is paused, this function will not be called 
	 *			for an indeterminate amount of time.</li>
	 *<li> If the animation is aborted or has used up all of its loops, 
	 *		this function will no longer be called.</li>
	 *<li>If the animation is still counting down its delay, this function
	 *		will not be called.</li>
	 *</ul>
	 *
	 *<p>The method should return a value that instructs the Animation on
	 *how to proceed.  If you want to abort only the current loop, simply
	 *return {@link Animation#ABORT_LOOP} and no infinite-loop handling will
	 *be necessary.  To abort the whole animation, return {@link Animation#ABORT_ALL}.
	 *Otherwise, the return value can simply be 
	 *{@link Animation#CONTINUE}, indicating to continue processing as normal.
	 */
	protected int onStep(double dt) { return CONTINUE; }
	
	/** Method automatically called after this animation is done with its
	 * delay and has just begun.  This method, as well as {@link #onLoopStart(int)},
	 * {@link #onLoopFinish(int)}, and {@link #onFinish} do <b>not</b> get called
	 * if this animation is permanently aborted or stopped, perhaps by the using code,
	 * or by onStep.
	 * 
	 * <p>By default, this method does nothing.  Override it to do otherwise.  This goes with all
	 * of the other {@code on...} methods.
	 */
	protected void onStart() {}
	
	/** Method automatically called after this animation is done with its delay
	 * and with each of its loops has just begun.  The loop number is the
	 * same argument passed to {@link #onLoopFinish}.
	 */
	protected void onLoopStart(int loopNum) {}
	
	/** Method automatically called after this animation finishes each of its loops.
	 * The loop number is the same argument passed to {@link #onLoopStart}.
	 */
	protected void onLoopFinish(int loopNum) {}
	
	/** Method automatically called after this animation has finished all its loops.
	 * It is not called if, for any reason, the animation is aborted before it
	 * finishes every loop.
	 */
	protected void onFinish() {}
	
	/** Method automatically called after this animation is aborted from
	 * {@link #onStep(double)}.  It may be called more than once, since
	 * it is called each time a loop is aborted.
	 */
	protected void onLoopAbort(int loopNum) {}
	
	/** Method automatically called if this method has been aborted
	 * during {@link #onStep(double)}.  This method will not be called
	 * if all of the loops of this animation are aborted only through
	 * {@link #ABORT_LOOP}.
	 */
	protected void onAbort() {}
}
