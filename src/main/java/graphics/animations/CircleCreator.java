/*
 * Spawns a textured circle at a random spot at the end of each loop, so numCircles loops spaced
 * interval seconds apart add numCircles circles to the frame, each with its own full-turn rotation
 * animation.
 */
package graphics.animations;

import graphics.Animation;
import graphics.Circle;
import graphics.Frame;
import graphics.Point;
import graphics.Texture;
import graphics.WindowFrame;

import java.util.Random;

public class CircleCreator extends Animation{
	
	private Frame frame;
	private Random rand;
	
	public static void main(String[] args){
		WindowFrame frame = new WindowFrame("Circle Test", 600, 600, true);
		frame.setCoords(new Point(0,0), new Point(1,1));
		Animation anim = new CircleCreator(frame, 10, .5);
		frame.addAnimation(anim);
		frame.startAnimations();	
	}
	
	public CircleCreator(Frame frame, int numCircles, double interval){
		this.frame = frame;
		setDuration(interval);
		setNumLoops(numCircles);
		rand = new Random();
	}
	
	@Override
	public void onLoopFinish(int loopNum){
		// Random doubles fall in [0, 1), which covers the frame only when its coordinates run from
		// 0 to 1, as main sets them.
		Circle c = new Circle(new Point(rand.nextDouble(), rand.nextDouble()), .2).setTexture(new Texture("ship.jpg"));
		frame.addChild(c);
		RotateAnimation s = new RotateAnimation(c, -2*Math.PI);
		frame.addAnimation(s);
	}
	
}
