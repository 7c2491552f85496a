/*
 * Each Settings action builds a new SettingsScreen, passing the menu as its parent, and shows it.
 */
package unnamed;

final class SettingsOpenListener implements CommandListener {

	private MainMenuScreen screen;

	SettingsOpenListener(MainMenuScreen screen) {
		this.screen = screen;
	}

	public final void actionPerformed(ActionEvent evt) {
		SettingsScreen settingsScreen = new SettingsScreen(MainMenuScreen.getSelf(screen));
		settingsScreen.show();
	}

}
