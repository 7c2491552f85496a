package unnamed;

/**
 * Places a container's children in a grid of equal columns, row by row, each row as high as its
 * tallest child; one column stacks them. The base of the other layouts.
 */
public class Layout
{
	private final int columns;

	public Layout(int rows, int columns)
	{
		this.columns = Math.max(columns, 1);
	}

	/** The constraint for a cell; this layout places cells in order and keeps it unused. */
	public static Transition getTransition()
	{
		return Transitions.create();
	}

	void layoutContainer(Container parent)
	{
		Style s = parent.getStyle();
		int cellWidth = (parent.getWidth() - parent.getHorizontalPadding()) / columns;
		int y = s.getPadding(0);
		for (int first = 0; first < parent.getComponentCount(); first += columns)
		{
			int last = Math.min(first + columns, parent.getComponentCount());
			int rowHeight = 0;
			for (int i = first; i < last; i++)
			{
				Component c = parent.getComponent(i);
				Style m = c.getStyle();
				c.setBounds(s.getPadding(1) + (i - first) * cellWidth + m.getMargin(1), y + m.getMargin(0), cellWidth - m.getMargin(1) - m.getMargin(3), 0);
				rowHeight = Math.max(rowHeight, c.getPreferredHeight() + m.getMargin(0) + m.getMargin(2));
			}
			for (int i = first; i < last; i++)
			{
				Component c = parent.getComponent(i);
				c.setBounds(c.getX(), c.getY(), c.getWidth(), rowHeight - c.getStyle().getMargin(0) - c.getStyle().getMargin(2));
			}
			y += rowHeight;
		}
	}

	/** Needs the children's widths set by a layout pass for wrapped text. */
	Dimension getPreferredSize(Container parent)
	{
		int cellWidth = 0;
		int height = 0;
		int rowHeight = 0;
		for (int i = 0; i < parent.getComponentCount(); i++)
		{
			Component c = parent.getComponent(i);
			Style m = c.getStyle();
			cellWidth = Math.max(cellWidth, c.getPreferredWidth() + m.getMargin(1) + m.getMargin(3));
			rowHeight = Math.max(rowHeight, c.getPreferredHeight() + m.getMargin(0) + m.getMargin(2));
			if (i % columns == columns - 1 || i == parent.getComponentCount() - 1)
			{
				height += rowHeight;
				rowHeight = 0;
			}
		}
		return new Dimension(cellWidth * Math.min(columns, Math.max(parent.getComponentCount(), 1)), height);
	}
}
