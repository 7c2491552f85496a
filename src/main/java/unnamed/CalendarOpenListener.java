package unnamed;

final class CalendarOpenListener implements CommandListener {

	private MainMenuScreen screen;

	CalendarOpenListener(MainMenuScreen screen) {
		this.screen = screen;
	}

	public final void actionPerformed(ActionEvent evt) {
		// Every press builds a new PrayerCalendarScreen with the menu as its parent.
		PrayerCalendarScreen prayerScreen = new PrayerCalendarScreen(MainMenuScreen.getSelf(screen));
		prayerScreen.show();
	}

}
