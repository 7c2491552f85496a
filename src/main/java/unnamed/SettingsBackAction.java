/*
 * Returns to the settings screen's parent whenever any command fires, without checking which
 * command it was.
 */
package unnamed;

final class SettingsBackAction implements CommandListener
{
	private SettingsScreen screen;
	
	SettingsBackAction(SettingsScreen aScreen){
		screen = aScreen;
	}

	public void actionPerformed(ActionEvent event) {
		screen.parent.show();
		
	}
}
