package unnamed;

/**
 * While focused, the calendar button shows calendarImageSelected; after focus leaves, it shows
 * calendarImage.
 */
final class CalendarItemListener implements FocusListener {

	private MainMenuScreen screen;

	CalendarItemListener(MainMenuScreen screen) {
		this.screen = screen;
	}

	public final void focusLost(Component cmp) {
		MainMenuScreen.getCalendarItem(screen).setIcon(MainMenuScreen.getCalendarImage(screen));
	}

	public final void focusGained(Component cmp) {
		MainMenuScreen.getCalendarItem(screen).setIcon(MainMenuScreen.getCalendarImageSelected(screen));
	}
}
