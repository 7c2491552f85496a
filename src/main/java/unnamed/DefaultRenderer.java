package unnamed;

/**
 * Paints every item with itself, a label; the selected item in the selected style unless
 * highlighting is off. The focus component is the bar a list paints behind its selected item.
 */
public final class DefaultRenderer extends Label implements Renderer
{
	private final Label focus = new Label("");
	private boolean highlight = true;

	public DefaultRenderer()
	{
		super("");
	}

	public final Component getCellComponent(ItemList list, Object value, int index, boolean selected)
	{
		setText(value == null ? "" : value.toString());
		setFocused(selected && highlight);
		return this;
	}

	public final Component getFocusComponent()
	{
		return focus;
	}

	public final void setHighlight(boolean highlight)
	{
		this.highlight = highlight;
	}
}
