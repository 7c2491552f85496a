package unnamed;

/**
 * While focused, the share button shows shareImage; after focus leaves, it shows
 * shareImageSelected.
 */
final class ShareItemListener implements FocusListener {
	private MainMenuScreen screen;
	
	ShareItemListener(MainMenuScreen screen) {
		this.screen = screen;
	}
	
	public final void onFocusGained(Component cmp) {
		MainMenuScreen.getShareItem(screen).setImage(MainMenuScreen.getShareImage(screen));
	}
	
	public final void onFocusLost(Component cmp) {
		MainMenuScreen.getShareItem(screen).setImage(MainMenuScreen.getShareImageSelected(screen));
	}
}
