package unnamed;

final class CalendarOpenListener implements CommandListener {

	private MainMenuScreen screen;

	CalendarOpenListener(MainMenuScreen screen) {
		this.screen = screen;
	}

	public final void actionPerformed(ActionEvent evt) {
		// Every press builds a new PrayerTimesScreen2 with the menu as its parent.
		PrayerTimesScreen2 prayerScreen = new PrayerTimesScreen2(MainMenuScreen.getSelf(screen));
		prayerScreen.show();
	}

}
