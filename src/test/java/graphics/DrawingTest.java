/*
 * Renders frames to PNG files and reads pixel colours back to check where shapes, histograms,
 * dots, images, bar graphs and textures land, and which object is drawn on top. It also checks how
 * wheel zoom changes a frame's coordinates and how a Config layers over an object's defaults. save
 * and at turn a frame into an image indexed with y growing upward, so when a frame maps one unit
 * to one pixel, assertions can use the frame's own coordinates.
 */
package graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

import org.junit.Test;

public class DrawingTest {

	/** Renders f to a temporary PNG and reads it back. */
	static BufferedImage save(Frame f, int width, int height) throws IOException {
		File file = File.createTempFile("frame", ".png");
		// Each render goes to its own temporary file, which is removed when the JVM exits.
		file.deleteOnExit();
		f.saveImage(file, width, height);
		return ImageIO.read(file);
	}

	/** The colour at the pixel under image point (x, y), y growing upward. */
	static Color at(BufferedImage img, int x, int y) {
		return new Color(img.getRGB(x, img.getHeight() - 1 - y));
	}

	@Test
	public void shapesLandWhereTheirCoordinatesSay() throws IOException {
		// Coordinates 0..100 saved at 100 by 100 pixels give one unit per pixel. Where nothing is
		// drawn the image is white.
		Frame f = new Frame(new Point(0, 0), new Point(100, 100));
		new Rectangle(new Point(10, 10), new Point(40, 30)).setFill(Color.RED).draw(f);
		new Circle(new Point(70, 70), 15).setFill(Color.BLUE).draw(f);
		new Dot(new Point(70, 20), 5).draw(f);
		BufferedImage img = save(f, 100, 100);

		assertEquals(Color.RED, at(img, 25, 20));
		assertEquals(Color.WHITE, at(img, 25, 80));		// the same x, mirrored: y grows upward
		assertEquals(Color.BLUE, at(img, 70, 70));
		// (82,82) is 12 units from the centre on each axis, about 16.97 away, which is beyond the
		// radius of 15.
		assertEquals(Color.WHITE, at(img, 82, 82));		// inside the circle's box, outside the circle
		// A Dot with no fill set draws black.
		assertEquals(Color.BLACK, at(img, 70, 20));
		assertEquals(Color.WHITE, at(img, 50, 50));
	}

	@Test
	public void histogramOutlinesRunRoundItsBars() throws IOException {
		// Coordinates 0..1 on 100 pixels make one unit 100 pixels wide. Two equal counts in
		// percent mode give bars half the height, so the first bar's top edge lies at pixel row
		// 50.
		Frame f = new Frame(new Point(0, 0), new Point(100, 100), new Point(0, 0), new Point(1, 1));
		new Histogram(new int[] {1, 1}, Histogram.MODE_PERCENT).setFill(Color.YELLOW)
				.setOutlineColor(Color.CYAN).setOutlineWidth(3).draw(f);
		BufferedImage img = save(f, 100, 100);
		assertEquals(Color.CYAN, at(img, 25, 50));		// the top edge of the first bar, half high
		assertEquals(Color.CYAN, at(img, 50, 25));		// between the bars
		assertEquals(Color.YELLOW, at(img, 25, 25));
	}

	@Test
	public void aDotKeepsItsPixelSizeAtAnyZoom() throws IOException {
		// One unit drawn at 200 pixels still gives the dot a width of five pixels. The scan
		// collects the leftmost and rightmost black columns.
		Frame f = new Frame(new Point(0, 0), new Point(1, 1));
		new Dot(new Point(0.5, 0.5), 5).draw(f);
		BufferedImage img = save(f, 200, 200);
		// The start values lie outside the image, so the first black pixel replaces both.
		int left = 200, right = -1;
		for (int y = 0; y < 200; y++)
			for (int x = 0; x < 200; x++)
				if (at(img, x, y).equals(Color.BLACK)) {
					left = Math.min(left, x);
					right = Math.max(right, x);
				}
		assertEquals(5, right - left + 1);
	}

	@Test
	public void anImageLoadsItsPictureAndPaintsSetPixels() throws IOException {
		Frame f = new Frame(new Point(0, 0), new Point(64, 64));
		// After load the image reports 64 by 64 pixels, not the 20 by 20 given to the constructor,
		// and its pixels match the resource read directly.
		Image img = new Image(new Point(0, 0), new Point(64, 64), 20, 20).draw(f).load("iceBird.jpg");
		BufferedImage picture = ImageIO.read(Image.class.getResource("iceBird.jpg"));
		Color placeholder = new Color(picture.getRGB(10, 10));
		assertEquals(64, img.pixelWidth());
		assertEquals(64, img.pixelHeight());
		assertEquals(placeholder.getRGB(), img.getPixel(10, 10));

		// Only the pixel that was set turns orange; its neighbour two to the right keeps the
		// picture's colour.
		img.setPixel(10, 10, Color.ORANGE);
		BufferedImage shot = save(f, 64, 64);
		assertEquals(Color.ORANGE, at(shot, 10, 10));
		assertEquals(placeholder, at(shot, 12, 10));
		// loadImage answers a missing resource with null, while load throws
		// IllegalArgumentException and keeps the picture it had.
		assertNull(Image.loadImage("no such picture.png"));
		assertThrows(IllegalArgumentException.class, () -> img.load("no such picture.png"));
		assertEquals(64, img.pixelWidth());				// the picture it had stays
	}

	@Test
	public void negativeBarsTexturesAndZIndexesDraw() throws IOException {
		// The y range -2..2 on 100 pixels puts y = 0 at row 50, 25 pixels per unit. The bar of -1
		// therefore covers rows 25..50, and (75,37) falls inside it.
		Frame f = new Frame(new Point(0, 0), new Point(100, 100), new Point(0, -2), new Point(1, 2));
		new BarGraph(Arrays.asList(1.0, -1.0), null).setFill(Color.RED).draw(f);
		assertEquals(Color.RED, at(save(f, 100, 100), 75, 37));		// the second bar, below the axis

		// A uniform green texture makes any sampled texel green, whatever the scaling.
		BufferedImage green = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 4; x++)
			for (int y = 0; y < 4; y++)
				green.setRGB(x, y, Color.GREEN.getRGB());
		Frame g = new Frame(new Point(0, 0), new Point(100, 100));
		// The same rectangle is drawn into g and also into a second frame.
		Rectangle textured = new Rectangle(new Point(10, 10), new Point(90, 90)).setTexture(new Texture(green))
				.setFillFirst(false).draw(g).draw(new Frame(new Point(0, 0), new Point(100, 100)));
		assertEquals(Color.GREEN, at(save(g, 100, 100), 50, 50));

		// A blue rectangle drawn afterwards covers all of g. toFront then brings the textured
		// rectangle back over it, even though it belongs to two frames.
		new Rectangle(new Point(0, 0), new Point(100, 100)).setFill(Color.BLUE).draw(g);
		textured.toFront();			// drawn in two frames
		assertEquals(Color.GREEN, at(save(g, 100, 100), 50, 50));
	}

	@Test
	public void wheelZoomKeepsThePointUnderThePointer() {
		// One wheel notch towards the user at (1.5,1.5) shrinks the visible range by 0.8 about
		// that point: 1.5 - 1.5·0.8 = 0.3 and 1.5 + 0.5·0.8 = 1.9.
		Frame f = new Frame(new Point(0, 0), new Point(1, 1), new Point(0, 0), new Point(2, 2)).setZoomable(true);
		MouseWheelEvent e = new MouseWheelEvent(new JPanel(), MouseEvent.MOUSE_WHEEL, 0, 0, 0, 0, 0, false,
				MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -1);
		f.mouseWheelMoved(e, new Point(1.5, 1.5));
		Bounds c = f.getCoords();
		assertEquals(0.3, c.getMinX(), 1e-9);
		assertEquals(1.9, c.getMaxX(), 1e-9);
		assertEquals(0.3, c.getMinY(), 1e-9);

		// Without setZoomable(true) the same event leaves the coordinates as they were.
		Frame fixed = new Frame(new Point(0, 0), new Point(1, 1), new Point(0, 0), new Point(2, 2));
		fixed.mouseWheelMoved(e, new Point(1.5, 1.5));
		assertEquals(2, fixed.getCoords().getMaxX(), 0);
	}

	@Test
	public void setConfigLayersOverTheObjectsDefaults() {
		// Only the fields set in the Config change. Text keeps its own ignoresScaling default, and
		// the outline colour stays black.
		Text t = new Text(new Point(0, 0), "x").setConfig(new Config().setFill(Color.RED).setOutlined(true));
		assertEquals(Color.RED, t.getFill());
		assertTrue(t.isOutlined());
		assertTrue(t.ignoresScaling());					// Text's own default stays
		assertEquals(Color.BLACK, t.getOutlineColor());	// the library's last default stays

		// A Config passed to the constructor turns filling off but leaves the fill colour white. A
		// Circle does not ignore scaling.
		Circle c = new Circle(new Config().setFilled(false), new Point(0, 0), 1);
		assertFalse(c.isFilled());
		assertEquals(Color.WHITE, c.getFill());
		assertFalse(c.ignoresScaling());
	}
}
