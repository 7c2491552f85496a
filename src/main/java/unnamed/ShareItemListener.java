package unnamed;

/**
 * While focused, the share button shows shareImageSelected; after focus leaves, it shows
 * shareImage.
 */
final class ShareItemListener implements FocusListener {
	private MainMenuScreen screen;
	
	ShareItemListener(MainMenuScreen screen) {
		this.screen = screen;
	}
	
	public final void focusLost(Component cmp) {
		MainMenuScreen.getShareItem(screen).setIcon(MainMenuScreen.getShareImage(screen));
	}
	
	public final void focusGained(Component cmp) {
		MainMenuScreen.getShareItem(screen).setIcon(MainMenuScreen.getShareImageSelected(screen));
	}
}
