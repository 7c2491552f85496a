package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * An option drawn as a circle, filled when selected; choosing it (a tap or Fire) selects it and
 * clears the others of its group.
 */
public final class RadioOption extends Item
{
	private boolean selected;
	RadioGroup group;

	public RadioOption(String text)
	{
		super(text, null);
	}

	public final boolean isSelected()
	{
		return selected;
	}

	public final void setSelected(boolean selected)
	{
		if (selected && group != null)
			group.clear();
		this.selected = selected;
		repaint();
	}

	public final void pointerReleased(int x, int y)
	{
		setSelected(true);
		super.pointerReleased(x, y);
	}

	public final void paint(Canvas canvas)
	{
		Style style = getCurrentStyle();
		Graphics g = canvas.getGraphics();
		int size = getIndicatorSize();
		int x = style.getPadding(1);
		int y = (getHeight() - size) / 2;
		g.setColor(style.getFgColor());
		g.drawArc(x, y, size, size, 0, 360);
		if (selected)
			g.fillArc(x + 3, y + 3, size - 6, size - 6, 0, 360);
		drawText(g, style, getText(), x + size + getGap(), (getHeight() - style.getFont().getHeight()) / 2);
	}
}
