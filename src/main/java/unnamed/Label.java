/*
 * Text and icon changes repaint at once; sizing and painting use the same layout: the icon's width
 * plus a four-pixel gap, then the text, with null text treated as empty.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * One line of text with an optional icon on its left, vertically centred.
 */
public class Label extends Component
{
	private String text;
	private Bitmap icon;

	public Label(String text)
	{
		this.text = text;
	}

	public final void setText(String text)
	{
		this.text = text;
		repaint();
	}

	public final String getText()
	{
		return text;
	}

	public final void setIcon(Bitmap icon)
	{
		this.icon = icon;
		repaint();
	}

	public final Bitmap getIcon()
	{
		return icon;
	}

	/** Space between the icon and the text. */
	final int getGap()
	{
		return 4;
	}

	protected Dimension calcPreferredSize()
	{
		Font font = getStyle().getFont();
		int width = font.stringWidth(text == null ? "" : text) + getHorizontalPadding();
		int height = font.getHeight();
		if (icon != null)
		{
			width += icon.getWidth() + getGap();
			// The height is the taller of font and icon: a 12-pixel font with a 16-pixel icon
			// gives 16 plus the vertical padding.
			height = Math.max(height, icon.getHeight());
		}
		return new Dimension(width, height + getVerticalPadding());
	}

	public void paint(Canvas canvas)
	{
		Style style = getCurrentStyle();
		String s = text == null ? "" : text;
		int iconWidth = icon == null ? 0 : icon.getWidth() + getGap();
		int x = alignX(style, iconWidth + style.getFont().stringWidth(s));
		int top = style.getPadding(0);
		// Room is the height between top and bottom padding; icon and text are each centred in it
		// on their own, so their tops can differ.
		int room = getHeight() - top - style.getPadding(2);
		if (icon != null)
			canvas.drawBitmap(icon, x, top + (room - icon.getHeight()) / 2);
		Graphics g = canvas.getGraphics();
		drawText(g, style, s, x + iconWidth, top + (room - style.getFont().getHeight()) / 2);
	}

	protected String paramString()
	{
		return super.paramString() + ", text = " + text;
	}
}
