package unnamed;

import java.util.Vector;

/**
 * Radio options of which at most one is selected.
 */
public final class RadioGroup
{
	private final Vector options = new Vector();

	public final void add(RadioOption option)
	{
		option.group = this;
		options.addElement(option);
	}

	final void clear()
	{
		for (int i = 0; i < options.size(); i++)
			((RadioOption) options.elementAt(i)).setSelected(false);
	}
}
