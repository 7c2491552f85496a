package unnamed;

/**
 * Places the "North" child at the top and the "South" one at the bottom at their preferred
 * heights, and the "Center" one in between, taller when its content needs it (the screen then
 * scrolls); a list, which scrolls its own items, gets just the room. All are as wide as the
 * container.
 */
public final class BorderLayout extends Layout
{
	public BorderLayout()
	{
		super(1, 1);
	}

	void layoutContainer(Container parent)
	{
		Style s = parent.getStyle();
		int top = s.getPadding(0);
		int bottom = parent.getLayoutHeight() - s.getPadding(2);
		Component north = get(parent, "North");
		Component south = get(parent, "South");
		Component center = get(parent, "Center");
		if (north != null)
			top = place(parent, north, top, north.getPreferredHeight());
		if (south != null)
		{
			int h = south.getPreferredHeight();
			bottom -= h + south.getStyle().getMargin(0) + south.getStyle().getMargin(2);
			place(parent, south, bottom, h);
		}
		if (center != null)
		{
			place(parent, center, top, 0);
			Style m = center.getStyle();
			int room = bottom - top - m.getMargin(0) - m.getMargin(2);
			place(parent, center, top, center instanceof ItemList ? room : Math.max(room, center.getPreferredHeight()));
		}
	}

	private static int place(Container parent, Component c, int y, int height)
	{
		Style m = c.getStyle();
		c.setBounds(parent.getStyle().getPadding(1) + m.getMargin(1), y + m.getMargin(0), parent.getWidth() - parent.getHorizontalPadding() - m.getMargin(1) - m.getMargin(3), height);
		return y + height + m.getMargin(0) + m.getMargin(2);
	}

	private static Component get(Container parent, String constraint)
	{
		for (int i = 0; i < parent.getComponentCount(); i++)
			if (constraint.equals(parent.getComponent(i).constraint))
				return parent.getComponent(i);
		return null;
	}

	Dimension getPreferredSize(Container parent)
	{
		int width = 0;
		int height = 0;
		for (int i = 0; i < parent.getComponentCount(); i++)
		{
			Component c = parent.getComponent(i);
			Style m = c.getStyle();
			width = Math.max(width, c.getPreferredWidth() + m.getMargin(1) + m.getMargin(3));
			height += c.getPreferredHeight() + m.getMargin(0) + m.getMargin(2);
		}
		return new Dimension(width, height);
	}
}
