/*
 * Wraps a BufferedImage as a framed drawable whose inner coordinates span one unit per pixel, with
 * y pointing up. Pictures come from loadImage, which caches decoded images by name and looks on
 * the class path before the file system. load swaps the picture in and resets the coordinates to
 * its size. setPixel and getPixel flip the row index to match the upward y, and fill flips the
 * drawing the same way, so pixel (0,0) sits at the lower left.
 */
package graphics;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class Image extends FramedObject<Image> {

	public static final Config DEFAULTS = new Config();

	/**
	 * A demo: a zoomable frame shows a circle and a 20 by 20 image in which a mouse press paints
	 * the pixel under it orange, and then a picture is loaded over that image.
	 */
	public static void main(final String[] args) {
		Frame fr = new Frame(new Point(0, 0), new Point(200, 200)).setAntialiased(true);
		GraphicsPanel pan = new GraphicsPanel(fr, true);
		Circle c = new Circle(new Point(50, 50), 50);
		c.draw(fr);
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(500, 500);
		JPanel content = new JPanel(new GridLayout(1, 2));
		frame.setContentPane(content);
		content.add(new JButton("bleh"));
		content.add(pan);
		frame.setVisible(true);
		fr.setCoords(new Point(0, 0), new Point(100, 100));
		Image img = new Image(new Point(0, 0), new Point(100, 100), 20, 20) {
			@Override
			void mousePressed(final MouseEvent e, final Point p) {
				System.out.println(p);
				setPixel((int) p.x, (int) p.y, Color.ORANGE);
			}
		};
		fr.setChildrenBlockMouse(false);
		fr.setZoomable(true);
		img.setOutlined(false);
		img.draw(fr);
		img.load("iceBird.jpg");
		img.getNewMouse();
	}

	/**
	 * Shared by every Image and keyed by the exact name passed in, so a picture loaded twice is
	 * decoded once and both images hold the same BufferedImage.
	 */
	private static HashMap<String, BufferedImage> imageCache = new HashMap<>();

	public static BufferedImage loadImage(final String img) {
		if (imageCache.containsKey(img)) {
			return imageCache.get(img);
		}

		try {
			// getResource resolves the name against the class path, relative to this class's
			// package unless it starts with a slash; only when that finds nothing is the name read
			// as a file path.
			URL url = Image.class.getResource(img);
			BufferedImage buff;
			if (url != null) {
				buff = ImageIO.read(url);
			} else {
				buff = ImageIO.read(new File(img));
			}
			imageCache.put(img, buff);
			return buff;
		} catch (IOException e) {
			System.err.println("Failed to load image: " + img);
			return null;
		}
	}

	private BufferedImage img;

	public Image(final Point ll, final Point ur, final int pixelWidth, final int pixelHeight) {
		this(DEFAULTS, ll, ur, pixelWidth, pixelHeight);
	}

	protected Image(final Config def, final Point ll, final Point ur, final int pixelWidth, final int pixelHeight) {
		super(DEFAULTS.overrideWith(def), ll, ur, new Point(0, 0), new Point(1, 1));
		setOutlined(false);
		// TYPE_INT_RGB has no alpha, so a new image starts all black and any alpha in a color set
		// later is dropped.
		img = new BufferedImage(pixelWidth, pixelHeight, BufferedImage.TYPE_INT_RGB);
		setCoords(new Point(0, 0), new Point(pixelWidth, pixelHeight));
	}

	public Image(final Point ll, final Point ur, final String file) {
		this(DEFAULTS, ll, ur, file);
	}

	protected Image(final Config def, final Point ll, final Point ur, final String file) {
		super(DEFAULTS.overrideWith(def), ll, ur, new Point(0, 0), new Point(1, 1));
		setOutlined(false);
		load(file);
	}

	@Override
	protected Image getThis() {
		return this;
	}

	public Image load(final String img) {
		BufferedImage loaded = loadImage(img);
		// A picture that can't be read throws, and this image keeps the one it had.
		if (loaded == null) {
			throw new IllegalArgumentException("Failed to load image: " + img);
		}
		this.img = loaded;
		setCoords(new Point(0, 0), new Point(this.img.getWidth(), this.img.getHeight()));
		fireChanged();
		return this;
	}

	@Override
	protected void fill(final Graphics2D g) {
		// A negative height makes drawImage flip the picture vertically: buffer row 0, its top,
		// lands at y = height, the top of the upward coordinate range.
		g.drawImage(img, 0, img.getHeight(), img.getWidth(), -img.getHeight(), null);
	}

	public int pixelWidth() {
		return img.getWidth();
	}

	public int pixelHeight() {
		return img.getHeight();
	}

	public Image setPixel(final int x, final int y, final Color color) {
		return setPixel(x, y, color.getRGB());
	}

	public Image setPixel(final int x, final int y, final int color) {
		// Buffer rows count down from the top while y counts up, so with height 20, y = 0 goes to
		// row 19 and y = 19 goes to row 0. Coordinates outside the buffer make setRGB throw
		// ArrayIndexOutOfBoundsException.
		img.setRGB(x, img.getHeight() - 1 - y, color);
		fireChanged();
		return this;
	}

	public int getPixel(final int x, final int y) {
		return img.getRGB(x, img.getHeight() - 1 - y);
	}

	@Override
	protected Rectangle2D getTextureCoords() {
		return new Bounds(new Point(-0.5, -0.5), new Point(0.5, 0.5));
	}

}
