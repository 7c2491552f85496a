package unnamed;

/**
 * While focused, the about button shows aboutImageSelected; after focus leaves, it shows
 * aboutImage.
 */
final class AboutItemListener implements FocusListener {

	private MainMenuScreen screen;

	AboutItemListener(MainMenuScreen screen) {
		this.screen = screen;
	}

	public final void focusLost(Component cmp) {
		MainMenuScreen.getAboutItem(screen).setIcon(MainMenuScreen.getAboutImage(screen));
	}

	public final void focusGained(Component cmp) {
		MainMenuScreen.getAboutItem(screen).setIcon(MainMenuScreen.getAboutImageSelected(screen));
	}
}
