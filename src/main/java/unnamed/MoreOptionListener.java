package unnamed;

/* Swaps the More Options icon when the button gains or loses focus. */
final class MoreOptionListener implements FocusListener {
	/**
	 * Used only to reach the main screen; both icons are read from PrayerTimesScreen on every focus
	 * change.
	 */
	private StartupTask owner;

	MoreOptionListener(StartupTask owner) {
		this.owner = owner;
	}

	@Override
	public final void focusLost(Component component) {
		PrayerTimesScreen.getMoreButton(StartupTask.getScreen(owner)).setIcon(PrayerTimesScreen.getMoreImage(StartupTask.getScreen(owner)));
	}

	@Override
	public final void focusGained(Component component) {
		PrayerTimesScreen.getMoreButton(StartupTask.getScreen(owner)).setIcon(PrayerTimesScreen.getMoreImageSelected(StartupTask.getScreen(owner)));
	}
}
