/*
 * Swaps the minutes button's icon on focus changes: the highlighted icon while it is focused, and
 * the normal icon once focus leaves.
 */
package unnamed;

final class MinutesFocusListener implements FocusListener {
	private SettingsScreen screen;

	MinutesFocusListener(SettingsScreen aScreen) {
		screen = aScreen;
	}

	public void focusLost(Component aComponent) {
		screen.minutesItem.setIcon(screen.minutesNormalIcon);
	}

	public void focusGained(Component aComponent) {
		screen.minutesItem.setIcon(screen.minutesIcon);
	}
}
