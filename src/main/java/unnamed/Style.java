package unnamed;

import javax.microedition.lcdui.Font;

/**
 * How a component looks in one state: colours, background transparency (0 transparent to 255
 * opaque), background image, font, alignment, padding, margin and border. A new style is
 * transparent with white text. Sides are indexed 0 top, 1 left, 2 bottom, 3 right. The boolean
 * argument of the setters (override the theme) has no effect: there is no theme to override.
 */
public final class Style
{
	private int fgColor = 0xffffff;
	private int bgColor;
	private int bgTransparency;
	private Bitmap bgImage;
	private Font font;
	private int alignment;
	private final int[] padding = new int[4];
	private final int[] margin = new int[4];
	private Border border;
	private Painter painter;

	public final void setFgColor(int color, boolean override)
	{
		fgColor = color;
	}

	public final void setForegroundColor(int color, boolean override)
	{
		setFgColor(color, override);
	}

	public final void setForeground(int color, boolean override)
	{
		setFgColor(color, override);
	}

	public final int getFgColor()
	{
		return fgColor;
	}

	public final void setBgColor(int color, boolean override)
	{
		bgColor = color;
	}

	public final void setBgTransparency(int alpha, boolean override)
	{
		bgTransparency = alpha;
	}

	public final void setBackgroundImage(Bitmap bitmap, boolean override)
	{
		bgImage = bitmap;
	}

	public final void setFont(Font font)
	{
		this.font = font;
	}

	public final Font getFont()
	{
		return font == null ? Font.getDefaultFont() : font;
	}

	/**
	 * 4 centres the text, 3 puts it on the right, anything else on the left.
	 */
	public final void setAlignment(int alignment, boolean override)
	{
		this.alignment = alignment;
	}

	public final int getAlignment()
	{
		return alignment;
	}

	public final void setPadding(int top, int bottom, int left, int right)
	{
		padding[0] = top;
		padding[2] = bottom;
		padding[1] = left;
		padding[3] = right;
	}

	public final void setPadding(int all, boolean override)
	{
		setPadding(all, all, all, all);
	}

	public final int getPadding(int side)
	{
		return padding[side];
	}

	public final void setMargin(int top, int bottom, int left, int right)
	{
		margin[0] = top;
		margin[2] = bottom;
		margin[1] = left;
		margin[3] = right;
	}

	public final void setMargin(int side, int value)
	{
		margin[side] = value;
	}

	public final int getMargin(int side)
	{
		return margin[side];
	}

	public final void setBorder(Border border, boolean override)
	{
		this.border = border;
	}

	public final Border getBorder()
	{
		return border;
	}

	/**
	 * A painter replaces the plain background painting of every component using this style.
	 */
	public final void setPainter(Painter painter)
	{
		this.painter = painter;
	}

	public final Painter getPainter()
	{
		return painter;
	}

	// What TileLayerRenderer reads: the image, the colour and its transparency. Backgrounds here
	// are always mode 1: the image scaled to the component, or the colour where there is none.
	public final Bitmap getBitmap()
	{
		return bgImage;
	}

	public final int getBgColor()
	{
		return bgColor;
	}

	public final int getBgTransparency()
	{
		return bgTransparency;
	}

	public final int getMode()
	{
		return 1;
	}

	// Gradient colours and the radial gradient's centre and size; the program sets no gradient.
	public final int getGradientStartColor()
	{
		return bgColor;
	}

	public final int getGradientEndColor()
	{
		return bgColor;
	}

	public final float getGradientX()
	{
		return 0.5f;
	}

	public final float getGradientY()
	{
		return 0.5f;
	}

	public final float getGradientSize()
	{
		return 1f;
	}
}
