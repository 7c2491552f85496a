package unnamed;

/**
 * Gives a list the component that paints one of its items, and the component painted behind the
 * selected one.
 */
public interface Renderer
{
	public Component getCellComponent(ItemList list, Object value, int index, boolean selected);

	public Component getFocusComponent();
}
