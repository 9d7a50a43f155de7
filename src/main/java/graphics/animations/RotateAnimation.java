/*
 * Rotates an object by theta radians from the rotation it had when the animation was built. Each
 * step sets that start plus theta times the fraction done, and loop starts and ends restore or
 * complete the turn exactly.
 */
package graphics.animations;

import graphics.Animation;
import graphics.Point;
import graphics.Rectangle;
import graphics.Texture;
import graphics.TransformableObject;
import graphics.WindowFrame;

public class RotateAnimation extends Animation{
	
	private TransformableObject<?> object;
	private double originalRotation;
	private double theta;
	
	public static void main(String[] args){
		WindowFrame frame = new WindowFrame("Circle Test", 600, 600, true);
		frame.setCoords(new Point(0,0), new Point(1,1));
		Rectangle rect = new Rectangle(new Point(.3,.2), new Point(.5,.6)).setTexture(new Texture("reddish.png")).draw(frame);
		// 3π turns the rectangle one and a half times over the two-second duration.
		Animation anim = new RotateAnimation(rect, 3*Math.PI);
		anim.setDuration(2);
		frame.addAnimation(anim);
		frame.startAnimations();	
	}
	
	public RotateAnimation(TransformableObject<?> object, double theta){
		this.object = object;
		this.theta = theta;
		// The start rotation is captured once, so every loop begins from it rather than from where
		// the previous loop ended.
		this.originalRotation = object.getRotation();
	}
	
	@Override
	protected void onLoopStart(int loopNum) {
		object.setRotation(originalRotation);
	}
	
	@Override
	protected int onStep(double dt){
		object.setRotation(originalRotation + theta*percentDone());
		return CONTINUE;
	}
	
	@Override
	protected void onLoopFinish(int loopNum) {
		object.setRotation(originalRotation + theta);
	}

}
