/*
 * Opens a new location settings screen on each activation and passes it the settings screen's self
 * reference.
 */
package unnamed;

final class CityScreenAction implements CommandListener
{
	private SettingsScreen screen;
	
	CityScreenAction(SettingsScreen aScreen){
		screen = aScreen;
	}

	public void actionPerformed(ActionEvent event) {
		LocationSettingsScreen city = new LocationSettingsScreen(screen.self);
		city.show();	
	}
}
