/*
 * Scales an object geometrically on each axis, from its scale at construction to that scale times
 * the given factors over each loop, resetting and completing the scale at loop boundaries.
 */
package graphics.animations;

import graphics.Animation;
import graphics.TransformableObject;
import graphics.Vector;

public class ScaleAnimation extends Animation{
	
	private TransformableObject<?> gObj;
	private Vector initialScale;
	private Vector scale;
	
	public ScaleAnimation(TransformableObject<?> gObj, double scale){
		this(gObj, scale, scale);
	}
	
	public ScaleAnimation(TransformableObject<?> gObj, double scaleX, double scaleY){
		this(gObj, new Vector(scaleX, scaleY));
	}
	
	public ScaleAnimation(TransformableObject<?> gObj, Vector scale){
		this.gObj = gObj;
		this.scale = scale;
		this.initialScale = gObj.getScale();
	}


	@Override
	protected int onStep(double dt){
		// Raising the factor to the fraction done grows the scale by equal ratios over time; e.g.
		// a factor of 4 at half done multiplies by 2, not 2.5.
		gObj.setScale(initialScale.mul(scale.pow(percentDone())));
		return CONTINUE;
	}
	
	@Override
	protected void onLoopStart(int loopNum) {
		gObj.setScale(initialScale);
	}
	
	@Override
	protected void onLoopFinish(int loopNum){
		gObj.setScale(initialScale.mul(scale));		
	}

}
