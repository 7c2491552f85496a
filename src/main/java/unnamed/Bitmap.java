package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * An image: loaded from a PNG resource, or created blank to paint into.
 */
public final class Bitmap
{
	private final Image image;

	private Bitmap(Image image)
	{
		this.image = image;
	}

	public static Bitmap load(String name) throws IOException
	{
		return new Bitmap(Image.createImage(name));
	}

	/**
	 * A mutable image of the given size filled with the colour.
	 */
	public static Bitmap create(int width, int height, int color)
	{
		Image image = Image.createImage(width, height);
		image.getGraphics().setColor(color);
		image.getGraphics().fillRect(0, 0, width, height);
		return new Bitmap(image);
	}

	public final int getWidth()
	{
		return image.getWidth();
	}

	public final int getHeight()
	{
		return image.getHeight();
	}

	final Image getImage()
	{
		return image;
	}

	public final Canvas getCanvas()
	{
		return new Canvas(image.getGraphics());
	}

	/**
	 * A copy stretched to the given size, nearest pixel.
	 */
	public final Bitmap scaled(int width, int height)
	{
		int w = image.getWidth();
		int h = image.getHeight();
		int[] src = new int[w * h];
		image.getRGB(src, 0, w, 0, 0, w, h);
		int[] dst = new int[width * height];
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
				dst[y * width + x] = src[(y * h / height) * w + x * w / width];
		return new Bitmap(Image.createRGBImage(dst, width, height, true));
	}
}
