package unnamed;

/**
 * While focused, the about button shows aboutImage; after focus leaves, it shows
 * aboutImageSelected.
 */
final class AboutItemListener implements FocusListener {

	private MainMenuScreen screen;

	AboutItemListener(MainMenuScreen screen) {
		this.screen = screen;
	}

	public final void onFocusGained(Component cmp) {
		MainMenuScreen.getAboutItem(screen).setImage(MainMenuScreen.getAboutImage(screen));
	}

	public final void onFocusLost(Component cmp) {
		MainMenuScreen.getAboutItem(screen).setImage(MainMenuScreen.getAboutImageSelected(screen));
	}
}
