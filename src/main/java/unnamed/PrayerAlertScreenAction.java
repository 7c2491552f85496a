/*
 * Opens a new PrayerAlertScreen on each activation and passes it the settings screen's self
 * reference.
 */
package unnamed;

final class PrayerAlertScreenAction implements CommandListener
{
	private SettingsScreen screen;
	
	PrayerAlertScreenAction(SettingsScreen aScreen){
		screen = aScreen;
	}

	public void actionPerformed(ActionEvent event) {
		PrayerAlertScreen alert = new PrayerAlertScreen(screen.self);
		alert.show();	
	}
	
}
