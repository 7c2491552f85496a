package unnamed;

/**
 * Listener for PrivacyPolicyScreen
 */
final class PrivacyPolicyListener implements CommandListener 
{
	//Reference to owning PrivacyPolicyScreen
	private PrivacyPolicyScreen owner;

	/**
	 * Creates a new PrivacyPolicyListener for handling PrivacyPolicyScreen's command events
	 * @param owner The screen that this is listening for
	 */
	PrivacyPolicyListener(PrivacyPolicyScreen owner) {
		this.owner = owner;
	}

	/**
	 * Event-handling callback for PrivacyPolicyScreen's command events
	 * @param event An ActionEvent corresponding to the event
	 */
	public final void actionPerformed(ActionEvent event) 
	{
		// Only priority 1 is handled. A command with any other priority does nothing, and the
		// screen stays shown.
		if( event.getCommand().getPriority() == 1 )
		{
			PrivacyPolicyScreen.getParentScreen(owner).show();
		}
	}
}
