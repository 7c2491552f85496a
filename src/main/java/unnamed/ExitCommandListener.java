/*
 * Ends the application when its action fires by calling notifyDestroyed on the screen's midlet;
 * any exception is caught and dropped.
 */
package unnamed;

/*Click on Exit */
final class ExitCommandListener implements CommandListener {
    private StartupTask owner;

    ExitCommandListener(StartupTask owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            PrayerTimesScreen.getMidlet(StartupTask.getScreen(owner)).notifyDestroyed();
        } catch (Exception e) {
        }
    }
}
