package unnamed;

/**
 * While focused, the calendar button shows calendarImage; after focus leaves, it shows
 * calendarImageSelected.
 */
final class CalendarItemListener implements FocusListener {

	private MainMenuScreen screen;

	CalendarItemListener(MainMenuScreen screen) {
		this.screen = screen;
	}

	public final void onFocusGained(Component cmp) {
		MainMenuScreen.getCalendarItem(screen).setImage(MainMenuScreen.getCalendarImage(screen));
	}

	public final void onFocusLost(Component cmp) {
		MainMenuScreen.getCalendarItem(screen).setImage(MainMenuScreen.getCalendarImageSelected(screen));
	}
}
