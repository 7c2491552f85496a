package unnamed;

import java.util.Vector;

/**
 * The items of a list and which one is selected; lists and combo boxes built on one model share
 * its selection.
 */
public final class ListModel
{
	private final Vector items = new Vector();
	private int selectedIndex;

	public final void addItem(Object item)
	{
		items.addElement(item);
	}

	public final Object getItemAt(int index)
	{
		return index >= 0 && index < items.size() ? items.elementAt(index) : null;
	}

	public final int getSize()
	{
		return items.size();
	}

	public final int getSelectedIndex()
	{
		return selectedIndex;
	}

	public final void setSelectedIndex(int index)
	{
		selectedIndex = index;
	}
}
