package unnamed;

/**
 * Listener for PrayerCalendarScreen
 */
final class PrayerCalendarListener implements CommandListener 
{
	//Reference to owning PrayerCalendarScreen
	private PrayerCalendarScreen owner;

	/**
	 * Creates a new PrayerCalendarListener for handling PrayerCalendarScreen's command events
	 * @param owner The screen that this is listening for
	 */
	PrayerCalendarListener(PrayerCalendarScreen owner) {
		this.owner = owner;
	}

	/**
	 * Event-handling callback for PrayerCalendarScreen's command events
	 * @param event An ActionEvent corresponding to the event
	 */
	public final void actionPerformed(ActionEvent event) 
	{
		// The screen has only a Back command, so every command returns to the parent without
		// checking priority.
		PrayerCalendarScreen.getParentScreen(owner).show();
	}
}
