/*
 * Fades a graphics object's fill from one color to another. The start hook sets the first color,
 * each step blends the two by the fraction from percentDone(), and the finish hook sets the second
 * color exactly.
 */
package graphics.animations;

import graphics.Animation;
import graphics.GraphicsObject;

import java.awt.Color;

import util.Util;

public class ColorAnimation extends Animation{

    private GraphicsObject<?> object;
    private Color color1, color2;

    public ColorAnimation(GraphicsObject<?> object, Color color1, Color color2) {
        this.object = object;
        this.color1 = color1;
        this.color2 = color2;
    }

    @Override
    public void onStart(){
        object.setFill(color1);
    }

    @Override
    protected int onStep(double dt){
        // a weights color2 and b weights color1; e.g. at a = 0.25, a red channel going from 255 to
        // 0 gives 0.75, about 191 of 255.
        float a = (float)percentDone();
        float b = 1f - a;
        // Clamping keeps each channel within the 0 to 1 range that the float Color constructor
        // accepts.
        float red = Util.clamp(0f, 1f, color1.getRed()/255f*b + color2.getRed()/255f*a);
        float green = Util.clamp(0f, 1f, color1.getGreen()/255f*b + color2.getGreen()/255f*a);
        float blue = Util.clamp(0f, 1f, color1.getBlue()/255f*b + color2.getBlue()/255f*a);
        Color between = new Color(red, green, blue);
        object.setFill(between);
        System.out.println(between);
        return CONTINUE;
    }

    @Override
    public void onFinish(){
        object.setFill(color2);
    }
}
