package unnamed;

final class CalendarOpenListener implements ActionListener {

	private MainMenuScreen screen;

	CalendarOpenListener(MainMenuScreen screen) {
		this.screen = screen;
	}

	public final void onCommand(ActionEvent evt) {
		// Every press builds a new PrayerTimesScreen2 with the menu as its parent.
		PrayerTimesScreen2 prayerScreen = new PrayerTimesScreen2(MainMenuScreen.getSelf(screen));
		prayerScreen.show();
	}

}
