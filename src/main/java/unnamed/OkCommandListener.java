/*
 * Dismisses the owning message screen whenever any of its commands fires, such as Ok.
 */
package unnamed;

final class OkCommandListener implements CommandListener {

	private MessageScreen screen;

	OkCommandListener(MessageScreen owner) {
		this.screen = owner;
	}

	public final void actionPerformed(ActionEvent evt) {
		MessageScreen.getScreen(screen).dismiss();
	}
}
