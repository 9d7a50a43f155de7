/*
 * Changes an object's outline width linearly from width1 to width2 over each loop, setting width1
 * when a loop starts and width2 exactly when it ends.
 */
package graphics.animations;

import graphics.Animation;
import graphics.TransformableObject;

public class OutlineWidthAnimation extends Animation{
	
	private TransformableObject<?> gObj;
	private double width1, width2;
	
	public OutlineWidthAnimation(TransformableObject<?> gObj, double width1, double width2){
		this.gObj = gObj;
		this.width1 = width1;
		this.width2 = width2;
	}
	
	@Override
	protected int onStep(double dt){
		// e.g. going from 1 to 5 at half done gives 3.
		gObj.setOutlineWidth(width1 + (width2 - width1)*percentDone());
		return CONTINUE;
	}
	
	@Override
	protected void onLoopStart(int loopNum) {
		gObj.setOutlineWidth(width1);
	}
	
	@Override
	protected void onLoopFinish(int loopNum){
		gObj.setOutlineWidth(width2);
	}

}
