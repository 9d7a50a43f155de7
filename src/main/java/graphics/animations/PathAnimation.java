/*
 * Moves an object along a polyline at constant speed. The constructor sums the segment lengths,
 * and speed is that total over the duration. Each loop start refills a waypoint queue from the
 * original list. Each step spends dt times speed of distance, passing every waypoint it can reach
 * and moving partway toward the next, and ends the loop once the queue is empty.
 */
package graphics.animations;

import graphics.Animation;
import graphics.Circle;
import graphics.Point;
import graphics.Texture;
import graphics.TransformableObject;
import graphics.Vector;
import graphics.WindowFrame;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class PathAnimation extends Animation{
	
	private final List<Point> origPath;
	private Queue<Point> path;
	private final double totalLength;
	private double speed;
	private TransformableObject<?> object;
	
	public static void main(String[] args){
		WindowFrame frame = new WindowFrame("PathAnimation Test", 600, 400, true);
		Circle cir = new Circle(new Point(300,200), 50).setTexture(new Texture("reddish.png")).draw(frame);
		frame.startAnimations();
		frame.getMouse();
		PathAnimation anim = new PathAnimation(cir, Arrays.asList(new Point(300,200),new Point(400,300),new Point(500,200)));
		anim.setDuration(4.0001);
		frame.addAnimation(anim);
	}
	
	public PathAnimation(TransformableObject<?> object, List<Point> path){
		this.object = object;
		this.origPath = path;
		double tempLength = 0;
		// With fewer than two points this loop never runs and the total length stays 0.
		for (int i = 0;i < path.size()-1;i++){
			tempLength += path.get(i).distance(path.get(i+1));
		}
		this.totalLength = tempLength;
		this.speed = totalLength / duration();
	}
	
	public Animation setDuration(double duration){
		// Speed is recomputed so the whole path still takes the new duration; e.g. the demo's two
		// segments of about 141.4 each over 4.0001 seconds give about 70.7 units per second.
		speed = totalLength / duration;
		return super.setDuration(duration);
	}
	
	protected void onLoopStart(int loopNum){
		path = new LinkedList<>(origPath);
		object.setLocation(path.peek());
	}
	
	protected int onStep(double dt){
		double distanceToGo = dt * speed;
		while (!path.isEmpty()){
			Vector toNext = path.peek().sub(object.getLocation());
			if (toNext.mag() > distanceToGo){
				object.move(toNext.unit().mul(distanceToGo));
				return CONTINUE;
			} else {
				// Landing on a waypoint uses up only the distance to it, leaving the rest of this
				// step's budget for the next segment.
				object.setLocation(path.poll());
				distanceToGo -= toNext.mag();
			}
		}
		// Ends the loop once every point is reached.
		return ABORT_LOOP;
	}
	
	public void onLoopFinish(int loopNum){
		if (!path.isEmpty())
			object.setLocation(path.poll());
	}

}
