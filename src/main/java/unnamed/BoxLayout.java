package unnamed;

/**
 * Places children in a row (axis 1), each at its preferred width and all as high as the tallest,
 * or in a column (axis 2), each as wide as the container.
 */
public final class BoxLayout extends Layout
{
	private final int axis;

	public BoxLayout(int axis)
	{
		super(1, 1);
		this.axis = axis;
	}

	void layoutContainer(Container parent)
	{
		if (axis != 1)
		{
			super.layoutContainer(parent);
			return;
		}
		Style s = parent.getStyle();
		int x = s.getPadding(1);
		int height = getPreferredSize(parent).getHeight();
		for (int i = 0; i < parent.getComponentCount(); i++)
		{
			Component c = parent.getComponent(i);
			Style m = c.getStyle();
			int width = c.getPreferredWidth();
			c.setBounds(x + m.getMargin(1), s.getPadding(0) + m.getMargin(0), width, height - m.getMargin(0) - m.getMargin(2));
			x += width + m.getMargin(1) + m.getMargin(3);
		}
	}

	Dimension getPreferredSize(Container parent)
	{
		if (axis != 1)
			return super.getPreferredSize(parent);
		int width = 0;
		int height = 0;
		for (int i = 0; i < parent.getComponentCount(); i++)
		{
			Component c = parent.getComponent(i);
			Style m = c.getStyle();
			width += c.getPreferredWidth() + m.getMargin(1) + m.getMargin(3);
			height = Math.max(height, c.getPreferredHeight() + m.getMargin(0) + m.getMargin(2));
		}
		return new Dimension(width, height);
	}
}
