package unnamed;

/**
 * Receives the action events of commands, buttons, lists and screen showings.
 */
public interface CommandListener
{
	public void actionPerformed(ActionEvent event);
}
