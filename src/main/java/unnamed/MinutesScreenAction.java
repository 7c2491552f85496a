/*
 * Opens a new PrayerAdjustScreen on each activation and passes it the settings screen's self
 * reference.
 */
package unnamed;

final class MinutesScreenAction implements CommandListener
{
	private SettingsScreen screen;
	
	MinutesScreenAction(SettingsScreen aScreen){
		screen = aScreen;
	}

	public void actionPerformed(ActionEvent event) {
		PrayerAdjustScreen adjustScreen = new PrayerAdjustScreen(screen.self);
		adjustScreen.show();	
	}	
}
