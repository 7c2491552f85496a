package unnamed;

/**
 * Told when a component gains or loses the focus.
 */
public interface FocusListener
{
	public void focusGained(Component component);

	public void focusLost(Component component);
}
