package unnamed;

/**
 * A focusable label that fires its action listeners when tapped or when Fire is pressed on it.
 */
public class ButtonItem extends Label
{
	private final Notifier actionListeners = new Notifier();

	public ButtonItem(String text)
	{
		super(text);
		setFocusable(true);
	}

	public final void addActionListener(CommandListener listener)
	{
		actionListeners.addListener(listener);
	}

	public void pointerReleased(int x, int y)
	{
		actionListeners.fireActionEvent(new ActionEvent(this));
	}
}
