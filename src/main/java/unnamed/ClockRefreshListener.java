/*
 * Refreshes the main screen whenever an action event reaches it. It resets the screen's calendar
 * to now and rewrites the date label. It re-applies each prayer's alert button style from the
 * flags in Constants, then recomputes the prayer times into the five time labels. Every widget it
 * touches is created and stored on PrayerTimesScreen by StartupTask's second stage and reached
 * through StartupTask.getScreen(owner), so it must not run before that stage has finished.
 */
package unnamed;

import java.util.Calendar;

final class ClockRefreshListener implements CommandListener {

    /**
     * The StartupTask that built the screen; kept only to reach that screen through
     * StartupTask.getScreen.
     */
    private StartupTask owner;

    ClockRefreshListener(StartupTask owner) {
        this.owner = owner;
    }

    /**
     * The event itself is never read, so any source triggers the same full refresh. Each call
     * builds fresh styles and recomputes the times, and keeps nothing from the previous call
     * except what it stores on the screen.
     */
    @Override
    public final void actionPerformed(ActionEvent event) {
      // This must come first: the day name below and computePrayerTimes both read back
      // getCalendar, so moving it later would show the previous call's date and times.
      PrayerTimesScreen.setCalendar(StartupTask.getScreen(owner), Calendar.getInstance());
      // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
      // Subtracting 1 gives an index from 0 to 6, so the day names need seven entries.
      PrayerTimesScreen.getDateLabel(StartupTask.getScreen(owner)).setText(PrayerTimesScreen.getDayNames(StartupTask.getScreen(owner))[PrayerTimesScreen.getCalendar(StartupTask.getScreen(owner)).get(Calendar.DAY_OF_WEEK) - 1] + ", " + DateUtil.getDateString());
      // A new pair of styles is made on every call; each wraps one of the two alert images that
      // StartupTask loads from /alert.png and /alert_empty.png.
      Style alertOnStyle = new Style();
      alertOnStyle.setBackgroundImage(PrayerTimesScreen.getAlertOnImage(StartupTask.getScreen(owner)), true);
      Style alertOffStyle = new Style();
      alertOffStyle.setBackgroundImage(PrayerTimesScreen.getAlertOffImage(StartupTask.getScreen(owner)), true);
        // Each prayer's alert flag picks the on or off style for its row's button, from Fajr's
        // at the top to Isha's at the bottom. The Asr button is set twice, both times from the
        // same flag.
        if (Constants.fajrAlert) {
            // Pressed, unselected and selected states all get the same style, so a button looks
            // the same whether or not it has focus.
            PrayerTimesScreen.getFajrAlertIcon(StartupTask.getScreen(owner)).setPressedStyle(alertOnStyle);
            PrayerTimesScreen.getFajrAlertIcon(StartupTask.getScreen(owner)).setUnselectedStyle(alertOnStyle);
            PrayerTimesScreen.getFajrAlertIcon(StartupTask.getScreen(owner)).setSelectedStyle(alertOnStyle);
        } else {
            PrayerTimesScreen.getFajrAlertIcon(StartupTask.getScreen(owner)).setPressedStyle(alertOffStyle);
            PrayerTimesScreen.getFajrAlertIcon(StartupTask.getScreen(owner)).setUnselectedStyle(alertOffStyle);
            PrayerTimesScreen.getFajrAlertIcon(StartupTask.getScreen(owner)).setSelectedStyle(alertOffStyle);
        }

        if (Constants.dhuhrAlert) {
            PrayerTimesScreen.getDhuhrAlertIcon(StartupTask.getScreen(owner)).setPressedStyle(alertOnStyle);
            PrayerTimesScreen.getDhuhrAlertIcon(StartupTask.getScreen(owner)).setUnselectedStyle(alertOnStyle);
            PrayerTimesScreen.getDhuhrAlertIcon(StartupTask.getScreen(owner)).setSelectedStyle(alertOnStyle);
        } else {
            PrayerTimesScreen.getDhuhrAlertIcon(StartupTask.getScreen(owner)).setPressedStyle(alertOffStyle);
            PrayerTimesScreen.getDhuhrAlertIcon(StartupTask.getScreen(owner)).setUnselectedStyle(alertOffStyle);
            PrayerTimesScreen.getDhuhrAlertIcon(StartupTask.getScreen(owner)).setSelectedStyle(alertOffStyle);
        }

        if (Constants.asrAlert) {
            PrayerTimesScreen.getAsrAlertIcon(StartupTask.getScreen(owner)).setPressedStyle(alertOnStyle);
            PrayerTimesScreen.getAsrAlertIcon(StartupTask.getScreen(owner)).setUnselectedStyle(alertOnStyle);
            PrayerTimesScreen.getAsrAlertIcon(StartupTask.getScreen(owner)).setSelectedStyle(alertOnStyle);
        } else {
            PrayerTimesScreen.getAsrAlertIcon(StartupTask.getScreen(owner)).setPressedStyle(alertOffStyle);
            PrayerTimesScreen.getAsrAlertIcon(StartupTask.getScreen(owner)).setUnselectedStyle(alertOffStyle);
            PrayerTimesScreen.getAsrAlertIcon(StartupTask.getScreen(owner)).setSelectedStyle(alertOffStyle);
        }

        if (Constants.asrAlert) {
            PrayerTimesScreen.getAsrAlertIcon(StartupTask.getScreen(owner)).setPressedStyle(alertOnStyle);
            PrayerTimesScreen.getAsrAlertIcon(StartupTask.getScreen(owner)).setUnselectedStyle(alertOnStyle);
            PrayerTimesScreen.getAsrAlertIcon(StartupTask.getScreen(owner)).setSelectedStyle(alertOnStyle);
        } else {
            PrayerTimesScreen.getAsrAlertIcon(StartupTask.getScreen(owner)).setPressedStyle(alertOffStyle);
            PrayerTimesScreen.getAsrAlertIcon(StartupTask.getScreen(owner)).setUnselectedStyle(alertOffStyle);
            PrayerTimesScreen.getAsrAlertIcon(StartupTask.getScreen(owner)).setSelectedStyle(alertOffStyle);
        }

        if (Constants.maghribAlert) {
            PrayerTimesScreen.getMaghribAlertIcon(StartupTask.getScreen(owner)).setPressedStyle(alertOnStyle);
            PrayerTimesScreen.getMaghribAlertIcon(StartupTask.getScreen(owner)).setUnselectedStyle(alertOnStyle);
            PrayerTimesScreen.getMaghribAlertIcon(StartupTask.getScreen(owner)).setSelectedStyle(alertOnStyle);
        } else {
            PrayerTimesScreen.getMaghribAlertIcon(StartupTask.getScreen(owner)).setPressedStyle(alertOffStyle);
            PrayerTimesScreen.getMaghribAlertIcon(StartupTask.getScreen(owner)).setUnselectedStyle(alertOffStyle);
            PrayerTimesScreen.getMaghribAlertIcon(StartupTask.getScreen(owner)).setSelectedStyle(alertOffStyle);
        }

        if (Constants.ishaAlert) {
            PrayerTimesScreen.getIshaAlertIcon(StartupTask.getScreen(owner)).setPressedStyle(alertOnStyle);
            PrayerTimesScreen.getIshaAlertIcon(StartupTask.getScreen(owner)).setUnselectedStyle(alertOnStyle);
            PrayerTimesScreen.getIshaAlertIcon(StartupTask.getScreen(owner)).setSelectedStyle(alertOnStyle);
        } else {
            PrayerTimesScreen.getIshaAlertIcon(StartupTask.getScreen(owner)).setPressedStyle(alertOffStyle);
            PrayerTimesScreen.getIshaAlertIcon(StartupTask.getScreen(owner)).setUnselectedStyle(alertOffStyle);
            PrayerTimesScreen.getIshaAlertIcon(StartupTask.getScreen(owner)).setSelectedStyle(alertOffStyle);
        }

        // The times come from the stored default latitude, longitude and timezone, the method
        // picked from methodIndexes by calcMethodIndex, and the juristic index. calcMethodIndex
        // must be a valid index into methodIndexes or this throws ArrayIndexOutOfBoundsException.
        // The result is cached on the screen and read back by position below.
        PrayerTimesScreen.setCachedTimes(StartupTask.getScreen(owner), PrayerTimesScreen.computePrayerTimes(StartupTask.getScreen(owner),
        		PrayerTimesScreen.getCalendar(StartupTask.getScreen(owner)), Constants.defaultLatitude, Constants.defaultLongitude,
                Constants.defaultTimezone, Constants.methodIndexes[Constants.calcMethodIndex], Constants.juristicIndex));
        // Positions 0, 2, 3, 5 and 6 are shown as Fajr, Dhuhr, Asr, Maghrib and Isha, and
        // positions 1 and 4 are skipped. The vector must therefore hold at least seven entries,
        // with Strings at the shown positions, or elementAt or the cast throws.
        PrayerTimesScreen.getFajrTimeLabel(StartupTask.getScreen(owner)).setText((String) PrayerTimesScreen.getCachedTimes(StartupTask.getScreen(owner)).elementAt(0));
        PrayerTimesScreen.getDhuhrTimeLabel(StartupTask.getScreen(owner)).setText((String) PrayerTimesScreen.getCachedTimes(StartupTask.getScreen(owner)).elementAt(2));
        PrayerTimesScreen.getAsrTimeLabel(StartupTask.getScreen(owner)).setText((String) PrayerTimesScreen.getCachedTimes(StartupTask.getScreen(owner)).elementAt(3));
        PrayerTimesScreen.getMaghribTimeLabel(StartupTask.getScreen(owner)).setText((String) PrayerTimesScreen.getCachedTimes(StartupTask.getScreen(owner)).elementAt(5));
        PrayerTimesScreen.getIshaTimeLabel(StartupTask.getScreen(owner)).setText((String) PrayerTimesScreen.getCachedTimes(StartupTask.getScreen(owner)).elementAt(6));
    }
}
