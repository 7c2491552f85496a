package unnamed;

/* Swaps the More Options icon when the button gains or loses focus. */
final class MoreOptionListener implements FocusListener {
	/**
	 * Used only to reach the midlet; both icons are read from PrayerTimesScreen on every focus
	 * change.
	 */
	private StartupTask owner;

	MoreOptionListener(StartupTask owner) {
		this.owner = owner;
	}

	@Override
	public final void focusLost(Component component) {
		PrayerTimesScreen.getAnimationA(StartupTask.getMidlet(owner)).setIcon(PrayerTimesScreen.getMoonImage(StartupTask.getMidlet(owner)));
	}

	@Override
	public final void focusGained(Component component) {
		PrayerTimesScreen.getAnimationA(StartupTask.getMidlet(owner)).setIcon(PrayerTimesScreen.getSunImage(StartupTask.getMidlet(owner)));
	}
}
