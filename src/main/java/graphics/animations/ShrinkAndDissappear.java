/*
 * Scales an object by a fixed per-axis factor on every step for the given duration, then undraws
 * it when the animation finishes.
 */
package graphics.animations;

import graphics.Animation;
import graphics.Circle;
import graphics.Point;
import graphics.Texture;
import graphics.TransformableObject;
import graphics.Vector;
import graphics.WindowFrame;

public class ShrinkAndDissappear extends Animation {
	
	private TransformableObject<?> object;
	private Vector shrinkFactor;
	
	public static void main(String[] args){
		WindowFrame frame = new WindowFrame("Shrink Test", 600, 400, true);
		Circle cir = new Circle(new Point(300,200), 200).setTexture(new Texture("reddish.png")).draw(frame);
		cir.getMouse();
		frame.addAnimation(new ShrinkAndDissappear(cir, .25, .8, 1));
		frame.startAnimations();
	}
	
	public ShrinkAndDissappear(TransformableObject<?> object, double duration, double shrinkFactorX, double shrinkFactorY){
		this.object = object;
		this.shrinkFactor = new Vector(shrinkFactorX, shrinkFactorY);
		setDuration(duration);
	}
	
	protected int onStep(double dt){
		// The factor is applied again each step, so the shrink compounds with the number of steps
		// rather than with elapsed time; e.g. three steps at 0.8 leave 0.512 of the width.
		object.scale(shrinkFactor);
		return CONTINUE;
	}
	
	public void onFinish(){
		object.undraw();
	}

}
