package unnamed;

/**
 * A button with a state indicator (a box or a circle) before its text, the base of CheckBox and
 * RadioOption.
 */
public class Item extends ButtonItem
{
	public Item(String text, Bitmap icon)
	{
		super(text);
		setIcon(icon);
	}

	/** The side of the indicator. */
	final int getIndicatorSize()
	{
		return getStyle().getFont().getHeight() - 4;
	}

	/** The width left for the text within the padding. */
	int getAvailableTextWidth()
	{
		return getWidth() - getHorizontalPadding();
	}

	protected Dimension calcPreferredSize()
	{
		Dimension d = super.calcPreferredSize();
		return new Dimension(d.getWidth() + getGap() + getIndicatorSize(), d.getHeight());
	}
}
