/*
 * Draws a string as a Java2D TextLayout. Whenever the text or the font changes, the layout and a
 * centering transform are rebuilt. preDraw applies that centering transform after the inherited
 * transform, so fill and outline can draw at the origin. Text never reports containing a point.
 */
package graphics;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

public class Text extends TransformableObject<Text> {
	/**
	 * Black fill, no outline, and ignoring scaling by default.
	 */
	public static final Config DEFAULTS = new Config()
	.setFill(Color.BLACK)
	.setOutlined(false)
	.setIgnoresScaling(true);

	public static void main(String args[]) {
		WindowFrame f = new WindowFrame("Text Test", 600, 400, false);
		f.setCoords(new Point(0, 0), new Point(1, 1));

		Point cp = new Point(0.5, 0.5);
		Text t = new Text(cp, "Click to close.", new Font("dialog", Font.PLAIN, 56));
		t.setTexture(new Texture("reddish.png", 10, 2));
		t.draw(f);

		t.setOutlineColor(null);

		// Keeps turning the text until checkMouse returns something other than null.
		do {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			t.rotate(Math.toRadians(3.6));
		} while (f.checkMouse() == null);
		f.close();
	}

	/**
	 * Identity transform, antialiased, integer metrics; shared by every layout and glyph vector
	 * built here.
	 */
	private static FontRenderContext ctx = new FontRenderContext(null, true, false);

	private static TextLayout createTextLayout(Font font, String text) {
		if (text.length() == 0) text = " "; // TextLayout rejects empty strings.
		return new TextLayout(text, font, ctx);
	}

	/**
	 * The layout bounds shift the text left by half its width. The visual bounds shift it down by
	 * -(y + h/2). For example, glyphs with top y = -40 and height 50 are moved by +15, which puts
	 * their vertical middle on the origin.
	 */
	private static AffineTransform createCenteringTransform(Font font, String text, TextLayout tl) {
		AffineTransform centeringTrans = new AffineTransform();
		java.awt.Rectangle visualBounds = font.createGlyphVector(ctx, text).
			getVisualBounds().getBounds();
		centeringTrans.translate(-tl.getBounds().getWidth() / 2.0,
			-visualBounds.height / 2.0 - visualBounds.y);

		return centeringTrans;
	}

	private AffineTransform centeringTrans;
	private TextLayout textLayout;
	private String text;
	private Font font;

	public Text(Point center) {
		this(center, "", new Font("serif", Font.PLAIN, 12));
	}

	public Text(Point center, String text) {
		this(center, text, new Font("serif", Font.PLAIN, 12));
	}

	public Text(Point center, String text, int size) {
		this(center, text, new Font("serif", Font.PLAIN, size));
	}

	public Text(Point center, String text, Font font) {
		super(DEFAULTS, center, 1, 1, 0);
		init(font, text);
	}

	protected Text(Config def, Point center, String text) {
		this(DEFAULTS.overrideWith(def), center, text, new Font("serif", Font.PLAIN, 12));
	}

	protected Text(Config def, Point center, String text, int size) {
		this(DEFAULTS.overrideWith(def), center, text, new Font("serif", Font.PLAIN, size));
	}

	protected Text(Config def, Point center, String text, Font font) {
		super(DEFAULTS.overrideWith(def), center, 1, 1, 0);
		init(font, text);
	}

	protected Text getThis() { return this; }

	private void init(Font font, String text) {
		this.font = font;
		this.text = text;
		updateTextLayout();
	}

	private void updateTextLayout() {
		textLayout = createTextLayout(font, text);
		centeringTrans = createCenteringTransform(font, text, textLayout);
	}

	/**
	 * The centering transform is applied after the inherited one. The y axis is mirrored only when
	 * the object does not ignore scaling.
	 */
	public void preDraw(Graphics2D g) {
		super.preDraw(g);
		g.transform(centeringTrans);
		if (!ignoresScaling()) {
			g.scale(1, -1);
		}
	}

	protected void fill(Graphics2D g) {
		textLayout.draw(g, 0, 0);
	}

	protected void outline(Graphics2D g, AffineTransform t) {
		g.draw(textLayout.getOutline(t));
	}

	public String getText() { return text; }

	public int getSize() { return font.getSize(); }

	public Font getFont() { return font; }

	public Text setText(String text) {
		this.text = text;
		updateTextLayout();
		fireChanged();
		return this;
	}

	/**
	 * Keeps the current font's name and style and changes only the size.
	 */
	public Text setSize(int size) {
		setFont(new Font(font.getFontName(), font.getStyle(), size));
		return this;
	}

	public Text setFont(Font f) {
		font = f;
		updateTextLayout();
		fireChanged();
		return this;
	}

	public boolean containsCoord(Point p) { return false; }

	/**
	 * The layout bounds with the height negated, so bounds (0, -40, 200, 50) become (0, -40, 200,
	 * -50).
	 */
	protected Rectangle2D getTextureCoords() {
		Rectangle2D b = textLayout.getBounds();
		b.setFrame(b.getX(), b.getY(), b.getWidth(), -b.getHeight());
		return b;
	}
}
