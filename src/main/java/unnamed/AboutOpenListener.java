/*
 * Each About action builds a fresh AboutScreen with the menu as its parent and shows it.
 */
package unnamed;

final class AboutOpenListener implements CommandListener {

	private MainMenuScreen screen;

	AboutOpenListener(MainMenuScreen screen) {
		this.screen = screen;
	}

	public final void actionPerformed(ActionEvent evt) {
		AboutScreen aboutScreen = new AboutScreen(MainMenuScreen.getSelf(screen));
		aboutScreen.show();
	}
}
