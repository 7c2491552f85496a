package unnamed;

/**
 * While focused, the settings button shows settingsImage; after focus leaves, it shows
 * settingsImageSelected.
 */
final class SettingsItemListener implements FocusListener {

	private MainMenuScreen screen;

	SettingsItemListener(MainMenuScreen screen) {
		this.screen = screen;
	}

	public final void onFocusGained(Component cmp) {
		MainMenuScreen.getSettingsItem(screen).setImage(MainMenuScreen.getSettingsImage(screen));
	}

	public final void onFocusLost(Component cmp) {
		MainMenuScreen.getSettingsItem(screen).setImage(MainMenuScreen.getSettingsImageSelected(screen));
	}

}
