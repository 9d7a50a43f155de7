/*
 * Each animation step advances the JBox2D world by the step's dt, with 8 velocity and 3 position
 * solver iterations, before the base step runs.
 */
package graphics;

import org.jbox2d.dynamics.World;

public class JBox2DAnimation extends Animation {

	private static int velocityIterations = 8, positionIterations = 3;

	private World world;

	public JBox2DAnimation(final World world) {
		this.world = world;
	}

	@Override
	protected int onStep(final double dt) {
		world.step((float) dt, velocityIterations, positionIterations);
		return super.onStep(dt);
	}

}
