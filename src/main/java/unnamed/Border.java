package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A line, rounded or empty border drawn inside a component's bounds. A colour of -1 uses the
 * text colour.
 */
public final class Border
{
	private final int thickness;
	private final int color;
	private final int arc;

	Border(int thickness, int color, int arc)
	{
		this.thickness = thickness;
		this.color = color;
		this.arc = arc;
	}

	final void paint(Graphics g, int width, int height, int fgColor)
	{
		g.setColor(color == -1 ? fgColor : color);
		for (int i = 0; i < thickness; i++)
		{
			if (arc > 0)
				g.drawRoundRect(i, i, width - 1 - 2 * i, height - 1 - 2 * i, arc, arc);
			else
				g.drawRect(i, i, width - 1 - 2 * i, height - 1 - 2 * i);
		}
	}
}
