/*
 * Returns from the main menu by showing the screen it was opened from.
 */
package unnamed;

final class BackListener implements CommandListener {

	private MainMenuScreen screen;

	BackListener(MainMenuScreen screen) {
		this.screen = screen;
	}

	public final void actionPerformed(ActionEvent evt) {
		MainMenuScreen.getParent(screen).show();
	}
}
