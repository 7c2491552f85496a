package unnamed;

/**
 * Listener for PrayerTimesScreen2
 */
final class PrayerTimesListener implements CommandListener 
{
	//Reference to owning PrayerTimesScreen2
	private PrayerTimesScreen2 owner;

	/**
	 * Creates a new PrayerTimesListener for handling PrayerTimesScreen2's command events
	 * @param owner The screen that this is listening for
	 */
	PrayerTimesListener(PrayerTimesScreen2 owner) {
		this.owner = owner;
	}

	/**
	 * Event-handling callback for PrayerTimesScreen2's command events
	 * @param event An ActionEvent corresponding to the event
	 */
	public final void actionPerformed(ActionEvent event) 
	{
		// The screen has only a Back command, so every command returns to the parent without
		// checking priority.
		PrayerTimesScreen2.getParentScreen(owner).show();
	}
}
