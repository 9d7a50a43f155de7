/*
 * Shared static scheduler pools: two threads for rendering and one each for physics and animation,
 * plus a lock object. The default Executors threads are non-daemon, so once they are started they
 * keep the JVM running.
 */
package graphics;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ThreadController {
    public static Object animationLock = new Object();

    public static final ScheduledExecutorService renderingThreads =
        Executors.newScheduledThreadPool(2);
	public static final ScheduledExecutorService physicsThread =
		Executors.newSingleThreadScheduledExecutor();
    public static final ScheduledExecutorService animationThread =
		Executors.newSingleThreadScheduledExecutor();
}
