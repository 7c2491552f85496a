/*
 * Builds a new MainMenuScreen on the screen's display and shows it each time the action fires; no
 * menu instance is kept between clicks.
 */
package unnamed;

/*Click on More Option */
final class OptionsOpenListener implements CommandListener {
    private StartupTask owner;

    OptionsOpenListener(StartupTask owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        MainMenuScreen mainMenu = new MainMenuScreen(PrayerTimesScreen.getDisplay(StartupTask.getScreen(owner)));
        mainMenu.show();
    }
}
