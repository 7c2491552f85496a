package unnamed;

final class PrivacyPolicyAction implements CommandListener
{
	private ShareScreen screen;
	
	PrivacyPolicyAction(ShareScreen aScreen){
		screen = aScreen;
	}

	/**
	 * Opens the privacy policy screen with the share screen as its parent.
	 */
	public void actionPerformed(ActionEvent arg0) {
		PrivacyPolicyScreen pp = new PrivacyPolicyScreen(screen.self);
		pp.show();	
	}
}
