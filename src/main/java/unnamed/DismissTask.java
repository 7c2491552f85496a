/*
 * Timer task that dismisses its message screen once the scheduled delay has passed.
 */
package unnamed;

import java.util.TimerTask;

final class DismissTask extends TimerTask {

	private MessageScreen screen;

	DismissTask(MessageScreen owner) {
		this.screen = owner;
	}

	public final void run() {
		MessageScreen.getScreen(screen).dismiss();
	}
}
