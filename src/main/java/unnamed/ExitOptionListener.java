package unnamed;

/* Swaps the Exit icon when the button gains or loses focus. */
final class ExitOptionListener implements FocusListener {
    /**
     * Used only to reach the main screen; both icons are read from PrayerTimesScreen on every focus
     * change.
     */
    private StartupTask owner;

    ExitOptionListener(StartupTask owner) {
        this.owner = owner;
    }

    public final void focusLost(Component component) {
        PrayerTimesScreen.getExitButton(StartupTask.getScreen(owner)).setIcon(PrayerTimesScreen.getExitImage(StartupTask.getScreen(owner)));
    }

    public final void focusGained(Component component) {
        PrayerTimesScreen.getExitButton(StartupTask.getScreen(owner)).setIcon(PrayerTimesScreen.getExitImageSelected(StartupTask.getScreen(owner)));
    }
}
