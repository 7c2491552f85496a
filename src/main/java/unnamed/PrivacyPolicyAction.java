/*
 * Opens a new PrivacyPolicyScreen on each activation and passes it the share screen's self
 * reference.
 */
package unnamed;

final class PrivacyPolicyAction implements CommandListener
{
	private ShareScreen screen;
	
	PrivacyPolicyAction(ShareScreen aScreen){
		screen = aScreen;
	}

	public void actionPerformed(ActionEvent event) {
		PrivacyPolicyScreen policyScreen = new PrivacyPolicyScreen(screen.self);
		policyScreen.show();	
	}
}
