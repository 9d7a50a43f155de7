/*
 * Holds a texture image together with repeat counts and offsets. The file-name constructors load
 * the image through Image.loadImage. Omitted values default to a repeat of 1 on each axis and an
 * offset of 0. Every field is final, so each instance stays fixed after construction.
 */
package graphics;

import java.awt.image.BufferedImage;

public class Texture {
	public final BufferedImage image;
	public final double repeatX, repeatY;
	public final double xOffset, yOffset;

	public Texture(String fileName) {
		this(Image.loadImage(fileName), 1, 1, 0, 0);
	}
	public Texture(String fileName, double repeatX, double repeatY) {
		this(Image.loadImage(fileName), repeatX, repeatY, 0, 0);
	}
	public Texture(String fileName, double repeatX, double repeatY,
			double xOffset, double yOffset) {
		this(Image.loadImage(fileName), repeatX, repeatY, xOffset, yOffset);
	}
	public Texture(BufferedImage image) {
		this(image, 1, 1, 0, 0);
	}
	public Texture(BufferedImage image, double repeatX, double repeatY) {
		this(image, repeatX, repeatY, 0, 0);
	}
	public Texture(BufferedImage image, double repeatX, double repeatY,
			double xOffset, double yOffset) {
		this.image = image;
		this.repeatX = repeatX;
		this.repeatY = repeatY;
		this.xOffset = xOffset;
		this.yOffset = yOffset;
	}
}
