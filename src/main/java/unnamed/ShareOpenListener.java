/*
 * Each Share action builds a new ShareScreen with the menu as its parent, then shows it.
 */
package unnamed;

final class ShareOpenListener implements CommandListener {
	private MainMenuScreen screen;

	ShareOpenListener(MainMenuScreen screen) {
		this.screen = screen;
	}

	public final void actionPerformed(ActionEvent evt) {
		ShareScreen shareScreen = new ShareScreen(MainMenuScreen.getSelf(screen));
		shareScreen.show();
	}
}
