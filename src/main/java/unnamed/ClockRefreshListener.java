package unnamed;

import java.util.Calendar;

/**
 * Refreshes the main screen: the date line, the five alert icons and the five prayer values. Every
 * call re-reads the current moment.
 */
final class ClockRefreshListener implements CommandListener {

    private StartupTask owner;

    ClockRefreshListener(StartupTask owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
      PrayerTimesScreen.setCalendar(StartupTask.getMidlet(owner), Calendar.getInstance());
      // Calendar.get(7) is DAY_OF_WEEK, which runs from 1 for Sunday to 7 for Saturday.
      // Subtracting 1 gives an index from 0 to 6, so the day names need seven entries.
      PrayerTimesScreen.getDateLabel(StartupTask.getMidlet(owner)).setText(PrayerTimesScreen.getDayNames(StartupTask.getMidlet(owner))[PrayerTimesScreen.getCalendar(StartupTask.getMidlet(owner)).get(7) - 1] + ", " + DateUtil.getDateString());
      Style alertOnStyle = null;
      Style alertOffStyle = null;
      // New styles are built on every call: alertOnStyle uses the left icon and alertOffStyle the
      // right one. Each button shares one style object across all three slots.
      alertOnStyle = new Style();
      alertOnStyle.setBackgroundImage(PrayerTimesScreen.getIconLeft(StartupTask.getMidlet(owner)), true);
      alertOffStyle = new Style();
      alertOffStyle.setBackgroundImage(PrayerTimesScreen.getIconRight(StartupTask.getMidlet(owner)), true);
        // Each flag picks the on or off style for its row's button: showAzan for Fajr, enableSound
        // for Dhuhr, enableVibration for Asr, enableNotifications for Maghrib, enableAlarms for
        // Isha.
        if (Constants.showAzan) {
            PrayerTimesScreen.getButtonOne(StartupTask.getMidlet(owner)).setPressedStyle(alertOnStyle);
            PrayerTimesScreen.getButtonOne(StartupTask.getMidlet(owner)).setUnselectedStyle(alertOnStyle);
            PrayerTimesScreen.getButtonOne(StartupTask.getMidlet(owner)).setSelectedStyle(alertOnStyle);
        } else {
            PrayerTimesScreen.getButtonOne(StartupTask.getMidlet(owner)).setPressedStyle(alertOffStyle);
            PrayerTimesScreen.getButtonOne(StartupTask.getMidlet(owner)).setUnselectedStyle(alertOffStyle);
            PrayerTimesScreen.getButtonOne(StartupTask.getMidlet(owner)).setSelectedStyle(alertOffStyle);
        }

        if (Constants.enableSound) {
            PrayerTimesScreen.getButtonTwo(StartupTask.getMidlet(owner)).setPressedStyle(alertOnStyle);
            PrayerTimesScreen.getButtonTwo(StartupTask.getMidlet(owner)).setUnselectedStyle(alertOnStyle);
            PrayerTimesScreen.getButtonTwo(StartupTask.getMidlet(owner)).setSelectedStyle(alertOnStyle);
        } else {
            PrayerTimesScreen.getButtonTwo(StartupTask.getMidlet(owner)).setPressedStyle(alertOffStyle);
            PrayerTimesScreen.getButtonTwo(StartupTask.getMidlet(owner)).setUnselectedStyle(alertOffStyle);
            PrayerTimesScreen.getButtonTwo(StartupTask.getMidlet(owner)).setSelectedStyle(alertOffStyle);
        }

        if (Constants.enableVibration) {
            PrayerTimesScreen.getButtonThree(StartupTask.getMidlet(owner)).setPressedStyle(alertOnStyle);
            PrayerTimesScreen.getButtonThree(StartupTask.getMidlet(owner)).setUnselectedStyle(alertOnStyle);
            PrayerTimesScreen.getButtonThree(StartupTask.getMidlet(owner)).setSelectedStyle(alertOnStyle);
        } else {
            PrayerTimesScreen.getButtonThree(StartupTask.getMidlet(owner)).setPressedStyle(alertOffStyle);
            PrayerTimesScreen.getButtonThree(StartupTask.getMidlet(owner)).setUnselectedStyle(alertOffStyle);
            PrayerTimesScreen.getButtonThree(StartupTask.getMidlet(owner)).setSelectedStyle(alertOffStyle);
        }

        if (Constants.enableVibration) {
            PrayerTimesScreen.getButtonThree(StartupTask.getMidlet(owner)).setPressedStyle(alertOnStyle);
            PrayerTimesScreen.getButtonThree(StartupTask.getMidlet(owner)).setUnselectedStyle(alertOnStyle);
            PrayerTimesScreen.getButtonThree(StartupTask.getMidlet(owner)).setSelectedStyle(alertOnStyle);
        } else {
            PrayerTimesScreen.getButtonThree(StartupTask.getMidlet(owner)).setPressedStyle(alertOffStyle);
            PrayerTimesScreen.getButtonThree(StartupTask.getMidlet(owner)).setUnselectedStyle(alertOffStyle);
            PrayerTimesScreen.getButtonThree(StartupTask.getMidlet(owner)).setSelectedStyle(alertOffStyle);
        }

        if (Constants.enableNotifications) {
            PrayerTimesScreen.getButtonFour(StartupTask.getMidlet(owner)).setPressedStyle(alertOnStyle);
            PrayerTimesScreen.getButtonFour(StartupTask.getMidlet(owner)).setUnselectedStyle(alertOnStyle);
            PrayerTimesScreen.getButtonFour(StartupTask.getMidlet(owner)).setSelectedStyle(alertOnStyle);
        } else {
            PrayerTimesScreen.getButtonFour(StartupTask.getMidlet(owner)).setPressedStyle(alertOffStyle);
            PrayerTimesScreen.getButtonFour(StartupTask.getMidlet(owner)).setUnselectedStyle(alertOffStyle);
            PrayerTimesScreen.getButtonFour(StartupTask.getMidlet(owner)).setSelectedStyle(alertOffStyle);
        }

        if (Constants.enableAlarms) {
            PrayerTimesScreen.getButtonFive(StartupTask.getMidlet(owner)).setPressedStyle(alertOnStyle);
            PrayerTimesScreen.getButtonFive(StartupTask.getMidlet(owner)).setUnselectedStyle(alertOnStyle);
            PrayerTimesScreen.getButtonFive(StartupTask.getMidlet(owner)).setSelectedStyle(alertOnStyle);
        } else {
            PrayerTimesScreen.getButtonFive(StartupTask.getMidlet(owner)).setPressedStyle(alertOffStyle);
            PrayerTimesScreen.getButtonFive(StartupTask.getMidlet(owner)).setUnselectedStyle(alertOffStyle);
            PrayerTimesScreen.getButtonFive(StartupTask.getMidlet(owner)).setSelectedStyle(alertOffStyle);
        }

        // Times are recomputed on every call from the stored location, time zone, method and
        // juristic settings. calcMethodIndex must be a valid index into methodIndexes.
        PrayerTimesScreen.setCachedTimes(StartupTask.getMidlet(owner), PrayerTimesScreen.computePrayerTimes(StartupTask.getMidlet(owner),
        		PrayerTimesScreen.getCalendar(StartupTask.getMidlet(owner)), Constants.defaultLatitude, Constants.defaultLongitude,
                Constants.defaultTimezone, Constants.methodIndexes[Constants.calcMethodIndex], Constants.juristicIndex));
        // Only indices 0, 2, 3, 5 and 6 of the result are shown, one per prayer row, so the vector
        // needs at least seven elements.
        PrayerTimesScreen.getTitleLabel(StartupTask.getMidlet(owner)).setText((String) PrayerTimesScreen.getCachedTimes(StartupTask.getMidlet(owner)).elementAt(0));
        PrayerTimesScreen.getLocationLabel(StartupTask.getMidlet(owner)).setText((String) PrayerTimesScreen.getCachedTimes(StartupTask.getMidlet(owner)).elementAt(2));
        PrayerTimesScreen.getTimeLabel(StartupTask.getMidlet(owner)).setText((String) PrayerTimesScreen.getCachedTimes(StartupTask.getMidlet(owner)).elementAt(3));
        PrayerTimesScreen.getHijriLabel(StartupTask.getMidlet(owner)).setText((String) PrayerTimesScreen.getCachedTimes(StartupTask.getMidlet(owner)).elementAt(5));
        PrayerTimesScreen.getClockLabel(StartupTask.getMidlet(owner)).setText((String) PrayerTimesScreen.getCachedTimes(StartupTask.getMidlet(owner)).elementAt(6));
    }
}
