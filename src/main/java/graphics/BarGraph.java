package graphics;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.Arrays;
import java.util.List;

/**
 * A vertical <i>bar graph</i> used for visual presentation of
 * numeric values.  A <code>BarGraph</code> is made up of values 
 * (bars) with labels for each value displayed next to the values (so that they
 * can be inferred).  In a <code>BarGraph</code>,
 * the x-axis is a generic discrete independent variable that defaults to
 * representing the ordering of the elements of the graph, and the 
 * value that the data points that the bars represent are the 
 * <i>dependent variable</i> (y-axis) of the graph.
 *
 *<p>The way the bar graph chooses values is that it just evenly partitions
 *	the bar graphs interior into as <code>values.size()</code> rectangles
 *	left to right, and then it sets each rectangles's height to the
 *	value of that bar.
 * 
 */
public class BarGraph extends StaticObject<BarGraph>
{
	/** The default config for all BarGraphs.
	 */
	public static final Config DEFAULTS = new Config();
	
	/* Ex. values = [1, 3, 1, -10, -5]; labels = ["abc", "def", "ghi", "jkl", "mno"]; */
	private List<Double> values;
	/**
	 * May be null or shorter than values; bars without a label get an empty string.
	 */
	private List<String> labels;

	/**
	 * A single Text is shared by all bars, and its text is overwritten before each bar is
	 * rendered.
	 */
	private Text labelForm;
	/**
	 * When null, every bar uses the paint already set on the Graphics2D, which is the fill.
	 */
	private FOFunction<Double, Paint> barColorFunction;

	/** Test code for bar graph.
	 * 
	 * @param args - an array of string arguments (not used)
	 */
	public static void main(String[] args)
	{
		Frame f = new WindowFrame("Bar Graph Test", 600, 600)
				.setCoords(new Point(-1, -1), new Point(1, 3)).setAxes(true);
		
		BarGraph bar = new BarGraph(Arrays.asList(1.0, 2.0, 3.0), 
									Arrays.asList("abc", "def", "ghi"));
		bar.setFill(new Color(.7f, .7f, .2f));
		bar.setOutlineColor(Color.CYAN);
		
		bar.setLabelForm(new Text(new Point(0, .2), "").setSize(24).rotate(-Math.PI / 2));
		bar.draw(f);
	}

	/** Creates a bar graph using the {@link #DEFAULTS} config and
	 * no labels or bars.
	 */
	public BarGraph()
	{ this(DEFAULTS, null, null); }

	/** Creates a bar graph with the given values and labels using the
	 * {@link #DEFAULTS} config.
	 */
	public BarGraph(List<Double> values, List<String> labels)
	{ this(DEFAULTS, values, labels); }

	/**
	 * D is layered over DEFAULTS. setBars fires its change before labelForm is assigned.
	 */
	protected BarGraph(Config D, List<Double> values, List<String> labels)
	{
		super(DEFAULTS.overrideWith(D));
		setBars(values, labels);
		this.labelForm = new Text(new Point(0, 0), "");
	}

	/** Sets the bars and labels of the bar graph, using the same
	 * syntax as the constructor.
	 * 
	 * @param values - the values of the bar heights
	 * @param labels - the labels for the bars
	 * 
	 * @return {@code this}, for <i>setter chaining</i>
	 */
	public BarGraph setBars(List<Double> values, List<String> labels)
	{
		// The lists are kept by reference, so later edits to them show up on the next draw.
		this.values = values;
		this.labels = labels;
		fireChanged();
		return this;
	}
	
	/** Sets the form of the labels that are drawn in the center of each bar of the bar graph.
	 * 
	 * @param labelForm - the new form to use for labels
	 * 
	 * @return {@code this}, for <i>setter chaining</i>
	 */
	public BarGraph setLabelForm(Text labelForm) 
	{
		this.labelForm = labelForm;
		fireChanged();
		return this;
	}
	
	/** Sets the color for each bar based on the value of the bar.
	 * If not set, all bars will be colored using the {@link #setFill(Color)}. 
	 * 
	 * @param func - the new function that maps from bar values onto colors
	 * 
	 * @return {@code this}, for <i>setter chaining</i>
	 */
	public BarGraph setBarColorFunction(FOFunction<Double, Paint> func)
	{
		barColorFunction = func;
		return this;
	}
	
	protected BarGraph getThis()
	{ return this; }

	/* override */
	protected void fill(Graphics2D g)
	{
		if (values != null && !values.isEmpty())
		{
			Double v;
			String label;
			Rectangle2D.Double rect = new Rectangle2D.Double();
			// The bars split the unit width from 0 to 1. For example, three values give a width of
			// 1/3 each, and bar i spans i/3 to (i+1)/3.
			double rectWidth = 1.0 / values.size();

			for (int i = 0; i < values.size(); i++)
			{
				v = values.get(i);
				label = (labels != null && labels.size() > i ? labels.get(i) : "");
				
				labelForm.setText(label);
				
				double left = i * rectWidth;
				// A negative value hangs its bar below the axis, as a negative height draws nothing.
				rect.setFrame(left, Math.min(0, v), rectWidth, Math.abs(v));
				if (barColorFunction != null)
					g.setPaint(barColorFunction.eval(v));
				
				g.fill(rect);
				// Moves the origin to the bar's horizontal center for the label, then moves it
				// back so the next bar's left edge is measured from the same origin.
				g.translate(left + rectWidth / 2, 0);
				labelForm.render(g);
				g.translate(-left - rectWidth / 2, 0);
			}
		}
	}

	/* override */
	protected void outline(Graphics2D g2, AffineTransform t)
	{
		if (values == null || values.isEmpty())
			return;

		Rectangle2D.Double rect = new Rectangle2D.Double();

		double rectWidth = 1.0 / values.size();

		for (int i = 0; i < values.size(); i++)
		{
			double v = values.get(i);
			// The shape is transformed here instead of through g2's transform, so the outline
			// stroke is drawn at its own width and is not scaled.
			rect.setFrame(i * rectWidth, Math.min(0, v), rectWidth, Math.abs(v));
			g2.draw(t.createTransformedShape(rect));
		}
	}
}
