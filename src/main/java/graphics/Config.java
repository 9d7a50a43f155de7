package graphics;

import java.awt.Color;
import java.awt.Paint;
import java.awt.Stroke;

/** A <i>configuration</i> {@code class} that helps in the instantiation of
 * complex graphics objects.  Allows for concise declaration of many details
 * at once.
 * 
 *<p>This class uses so called <i>nullables</i>, or object types that can take on a
 * null value as well as their classic values.  This is useful in methods that
 * only need to do work with a certain parameter when that parameter has been
 * explicitly passed to the method.  Rather than taking in a list of nullable
 * arguments, which can get quite cumbersome, this class serves that purpose
 * for many Structure-related constructor instantiating.
 * 
 *
 */
public class Config
{
	/* the appearance attributes */
	public Paint fill;
	/**
	 * A null field means "not set", so overrideWith falls back to the default. For the Boolean
	 * fields an explicit false still overrides a true default.
	 */
	public Texture texture;
	public Color outlineColor;
	public Stroke outlineStroke;
	
	/* the boolean flag attributes */
	public Boolean isFilled;
	public Boolean isOutlined;
	public Boolean fillFirst;
	public Boolean ignoresScaling;
	public Boolean ignoresOutlineScaling;
	
	/** Creates a defaulted configuration object, useful only when used
	 * with a combination of the
	 * setter methods (useful for {@link #overrideWith(Config)}).
	 */
	public Config()
	{
		// An all-null config overrides nothing when passed to overrideWith.
		this(null, null, null, null, null, null, null, null, null);
	}
	
	/** Creates a configuration object with the given initial parameter values.
	 */
	public Config(Paint fill, Texture texture,
			Color outlineColor, Stroke outlineStroke,
			Boolean isFilled, Boolean isOutlined, Boolean fillFirst,
			Boolean ignoresScaling, Boolean ignoresOutlineScaling)
	{
		this.fill = fill;
		this.texture = texture;
		this.outlineColor = outlineColor;
		this.outlineStroke = outlineStroke;
		this.isFilled = isFilled;
		this.isOutlined = isOutlined;
		this.fillFirst = fillFirst;
		this.ignoresScaling = ignoresScaling;
		this.ignoresOutlineScaling = ignoresOutlineScaling;
	}

	/** Creates and returns a new {@code Config}
	 * that follows this <i>default config</i> in feature overridden by
	 * the corresponding features (non-null entries) of the
	 * <i>specific config</i> given.
	 */
	public Config overrideWith(Config specific)
	{
		// Returns this instance itself when both configs are the same object, so later setters on
		// the result change the original. Otherwise it builds a new Config and modifies neither
		// input. A null specific throws NullPointerException.
		return this == specific ? this : new Config(
				specific.fill != null ? specific.fill : fill,
				specific.texture != null ? specific.texture : texture, 
				specific.outlineColor != null ? specific.outlineColor : outlineColor,
				specific.outlineStroke != null ? specific.outlineStroke : outlineStroke,
				specific.isFilled != null ? specific.isFilled : isFilled,
				specific.isOutlined != null ? specific.isOutlined : isOutlined,
				specific.fillFirst != null ? specific.fillFirst : fillFirst,
				specific.ignoresScaling != null ? specific.ignoresScaling : ignoresScaling,
				specific.ignoresOutlineScaling != null ? specific.ignoresOutlineScaling
					: ignoresOutlineScaling);
	}
	
	// ***************** Standard Setter Methods ***************** //
	
	public Config setFill(Paint fill)
	{ this.fill = fill; return this; }
	
	/**
	 * The setters modify this instance and return it. Passing null clears that override.
	 */
	public Config setTexture(Texture texture)
	{ this.texture = texture; return this; }
	
	public Config setOutlineColor(Color outlineColor)
	{ this.outlineColor = outlineColor; return this; }
	
	public Config setOutlineStroke(Stroke outlineStroke)
	{ this.outlineStroke = outlineStroke; return this; }
	
	public Config setFilled(Boolean isFilled)
	{ this.isFilled = isFilled; return this; }
	
	public Config setOutlined(Boolean isOutlined)
	{ this.isOutlined = isOutlined; return this; }
	
	public Config setFillFirst(Boolean fillFirst)
	{ this.fillFirst = fillFirst; return this; }
	
	public Config setIgnoresScaling(Boolean ignoresScaling)
	{ this.ignoresScaling = ignoresScaling; return this; }
	
	public Config setIgnoresOutlineScaling(Boolean ignoresOutlineScaling)
	{ this.ignoresOutlineScaling = ignoresOutlineScaling; return this; }
}
