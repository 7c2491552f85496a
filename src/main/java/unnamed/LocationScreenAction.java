/*
 * Opens a new AutoLocationScreen on each activation and passes it the settings screen's self
 * reference.
 */
package unnamed;

final class LocationScreenAction implements CommandListener
{
	private SettingsScreen screen;
	
	LocationScreenAction(SettingsScreen aScreen){
		screen = aScreen;
	}

	public void actionPerformed(ActionEvent event) {
		AutoLocationScreen location = new AutoLocationScreen(screen.self);
		location.show();	
	}
	
}
