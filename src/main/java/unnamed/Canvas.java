package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * What painters and components draw on: the phone's Graphics with a current paint colour.
 */
public final class Canvas
{
	private final Graphics graphics;
	private int paint;

	Canvas(Graphics graphics)
	{
		this.graphics = graphics;
	}

	final Graphics getGraphics()
	{
		return graphics;
	}

	public final void setPaint(int color)
	{
		paint = color;
	}

	/**
	 * Fills with the paint colour at the given transparency, 0 (nothing) to 255 (opaque).
	 */
	public final void fillRect(int x, int y, int width, int height, int alpha)
	{
		if (alpha <= 0 || width <= 0 || height <= 0)
			return;
		if (alpha >= 255)
		{
			graphics.setColor(paint);
			graphics.fillRect(x, y, width, height);
			return;
		}
		int[] row = new int[width];
		for (int i = 0; i < width; i++)
			row[i] = (alpha << 24) | (paint & 0xffffff);
		Image line = Image.createRGBImage(row, width, 1, true);
		for (int j = 0; j < height; j++)
			graphics.drawImage(line, x, y + j, Graphics.TOP | Graphics.LEFT);
	}

	public final void drawBitmap(Bitmap bitmap, int x, int y)
	{
		graphics.drawImage(bitmap.getImage(), x, y, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * A linear gradient from the start to the end colour, across (horizontal) or down.
	 */
	public final void fillLinearGradient(int startColor, int endColor, int x, int y, int width, int height, boolean horizontal)
	{
		int steps = horizontal ? width : height;
		for (int i = 0; i < steps; i++)
		{
			graphics.setColor(mix(startColor, endColor, i, steps));
			if (horizontal)
				graphics.fillRect(x + i, y, 1, height);
			else
				graphics.fillRect(x, y + i, width, 1);
		}
	}

	/**
	 * A radial gradient from the start colour at the relative centre (relX, relY) to the end
	 * colour at relSize of the larger side.
	 */
	public final void fillRadialGradient(int startColor, int endColor, int x, int y, int width, int height, float relX, float relY, float relSize)
	{
		int radius = (int) (Math.max(width, height) * relSize);
		graphics.setColor(endColor);
		graphics.fillRect(x, y, width, height);
		for (int r = radius; r > 0; r--)
		{
			graphics.setColor(mix(startColor, endColor, r, radius));
			graphics.fillArc(x + (int) (width * relX) - r, y + (int) (height * relY) - r, 2 * r, 2 * r, 0, 360);
		}
	}

	private static int mix(int from, int to, int step, int steps)
	{
		int color = 0;
		for (int shift = 0; shift <= 16; shift += 8)
		{
			int a = (from >> shift) & 0xff;
			int b = (to >> shift) & 0xff;
			color |= (a + (b - a) * step / Math.max(steps, 1)) << shift;
		}
		return color;
	}
}
