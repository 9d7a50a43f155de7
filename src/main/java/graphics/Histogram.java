/*
 * Draws a bar chart of integer bin counts as adjacent bars spanning x from 0 to 1, each bar's
 * height being its count over a mode-dependent divisor. Every constructor ends up storing one
 * collection, and fill and outline both go through drawBins, which recomputes the divisor on each
 * render.
 */
package graphics;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.Collection;

/**
 * HISTOGRAM
 */
public class Histogram extends StaticObject<Histogram> {

    // Default values to be used if none are specified
    public static final Config DEFAULTS = new Config();

    /**
     * Divisor modes for bar heights: raw counts, share of the total, and share of the largest bin.
     */
    public static final int MODE_ACTUAL = 0;
    public static final int MODE_PERCENT = 1;
    public static final int MODE_PERCENT_MAX = 2;

    /**
     * Stored by reference, not copied; the array constructors pass a list view of the array, so
     * later edits to it show on the next render.
     */
    private Collection<Integer> bins;
    private int mode;

    public static void main(String[] args){
        Frame f = new WindowFrame("Rectangle Test",600,600).setCoords(new Point(-1,-1),new Point(1,1)).setAxes(true);

        Histogram hist = new Histogram(new Integer[]{5,3,4,6,0,9,6,5,2,1},Histogram.MODE_PERCENT);
        hist.setFill(new Color(0.7f,0.7f,0.2f));
        hist.setOutlineColor(Color.CYAN);
        hist.setOutlineWidth(0.002);
        hist.draw(f);

    }

    public Histogram(int[] bins, int mode){
        this(boxArray(bins),mode);
    }

    private static Integer[] boxArray(int[] bins){
        Integer[] boxed = new Integer[bins.length];
        for(int i = 0; i < bins.length; i++) boxed[i] = bins[i];
        return boxed;
    }

    public Histogram(Integer[] bins, int mode){
        this(Arrays.asList(bins),mode);
    }

    public Histogram(Collection<Integer> bins, int mode){
        this(DEFAULTS,bins,mode);
    }

    protected Histogram(Config def, Collection<Integer> bins, int mode) {
        super(DEFAULTS.overrideWith(def));
        this.bins = bins;
        this.mode = mode;
    }

    @Override
    protected Histogram getThis() {
        return this;
    }


    @Override
    protected void fill(Graphics2D g) {
        drawBins(g,true,null);
    }

    @Override
    protected void outline(Graphics2D g, AffineTransform t) {
        drawBins(g,false,t);
    }

    /**
     * With MODE_PERCENT and bins {5,3,4,6,0,9,6,5,2,1}, the divisor is 41, so the first bar is 0.1
     * wide and about 0.122 tall.
     */
    private void drawBins(Graphics2D g, boolean fill, AffineTransform t) {
        // Starting at 1 leaves MODE_ACTUAL heights as raw counts and keeps the MODE_PERCENT_MAX
        // divisor at least 1.
        double max = 1;
        if(mode == MODE_PERCENT_MAX){
            for(int x : bins) if(x > max) max = x;
        } else if(mode == MODE_PERCENT){
            max = 0.0;
            for(int x : bins) max += x;
            max = Math.max(1.0,max);            // Max can't be zero
        }
        Rectangle2D.Double rect = new Rectangle2D.Double();
        double rectWidth = 1.0/bins.size();
        double left = 0.0;
        for(int x : bins){
            rect.setFrame(left,0,rectWidth,x/max);
            if(fill){
                g.fill(rect);
            } else {
                // The rectangle is mapped through t, so the outline is drawn in the space the
                // caller's transform selects.
                g.draw(t.createTransformedShape(rect));
            }
            left+=rectWidth;
        }
    }
}
