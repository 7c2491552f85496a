package unnamed;

/**
 * While focused, the settings button shows settingsImageSelected; after focus leaves, it shows
 * settingsImage.
 */
final class SettingsItemListener implements FocusListener {

	private MainMenuScreen screen;

	SettingsItemListener(MainMenuScreen screen) {
		this.screen = screen;
	}

	public final void focusLost(Component cmp) {
		MainMenuScreen.getSettingsItem(screen).setIcon(MainMenuScreen.getSettingsImage(screen));
	}

	public final void focusGained(Component cmp) {
		MainMenuScreen.getSettingsItem(screen).setIcon(MainMenuScreen.getSettingsImageSelected(screen));
	}

}
