package unnamed;

/**
 * The event a command, button, list or screen showing fires. Its source is a Command when a
 * command fired it.
 */
public final class ActionEvent
{
	private final Object source;
	private boolean consumed;

	public ActionEvent(Object source)
	{
		this.source = source;
	}

	/**
	 * The command that fired this event, or null when the source is not a command.
	 */
	public final Command getCommand()
	{
		return source instanceof Command ? (Command) source : null;
	}

	public final void consume()
	{
		consumed = true;
	}

	public final boolean isConsumed()
	{
		return consumed;
	}
}
