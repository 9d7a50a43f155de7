/*
 * Moves an object by a fixed offset from where it stood when the animation was built. Each step
 * places it at the start plus the offset times the fraction done, and loop boundaries snap it to
 * the exact start and end.
 */
package graphics.animations;

import graphics.Animation;
import graphics.GraphicsObject;
import graphics.Point;
import graphics.Vector;

public class MoveAnimation extends Animation{
	
	private GraphicsObject<?> gObj;
	private Point start;
	private Vector v;
	
	public MoveAnimation(GraphicsObject<?> gObj, Vector v){
		this.gObj = gObj;
		this.v = v;
		this.start = gObj.getLocation();
	}
	
	public MoveAnimation(GraphicsObject<?> gObj, Point destination){
		this(gObj, destination.sub(gObj.getLocation()));
	}
	
	@Override
	protected int onStep(double dt){
		gObj.setLocation(start.add(v.mul(percentDone())));
		return CONTINUE;
	}
	
	@Override
	protected void onLoopStart(int loopNum) {
		gObj.setLocation(start);
	}
	
	@Override
	protected void onLoopFinish(int loopNum){
		gObj.setLocation(start.add(v));
	}
	
	/**
	 * Duration is distance over speed; e.g. an offset of length 10 at speed 2 lasts 5.
	 */
	public void setSpeed(double speed){
		setDuration(v.mag()/speed);
	}

}
