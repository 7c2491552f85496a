/*
 * Loads saved settings into Constants, or on first use seeds the store with the current Constants
 * values. run opens the store and reads every record as a string. It then either writes 22 records
 * in a fixed order or parses records 0 to 21 back by the same positions, and closes the store.
 * defaultsWritten records which branch ran: true after seeding, false after loading. The write
 * order and the read indexes must stay in step, because inserting a record on one side only shifts
 * every later field.
 */
package unnamed;

import java.util.TimerTask;

final class SettingsSyncTask extends TimerTask {

    /**
     * The record store read and written on each run; open and close bracket every use.
     */
    private final SettingsStore store;

    /**
     * The screen argument is accepted but not stored.
     */
    SettingsSyncTask(PrayerTimesScreen screen, SettingsStore store) {
        this.store = store;
    }

    @Override
    public final void run() {
        System.out.println("About to start RMS Action");

        store.open();
        String[] records = store.readAllRecords();
        System.out.println("Length : " + records.length);

        // An empty store means nothing was saved yet, so the current in-memory values become the
        // saved defaults.
        if (records == null || records.length == 0) {
            store.addRecord(Constants.countryIndex + "");
            store.addRecord(Constants.cityIndex + "");
            store.addRecord(Constants.defaultCity);
            store.addRecord(Constants.defaultTimezone + "");
            store.addRecord(Constants.defaultLatitude + "");
            store.addRecord(Constants.defaultLongitude + "");

            // Booleans are saved as 1 or 0. The read side below treats only the value 1 as true,
            // so any other number loads as false.
            store.addRecord((Constants.daylightSavings ? 1 : 0) + "");

            store.addRecord(Constants.calcMethodIndex + "");

            store.addRecord(Constants.juristicIndex + "");

            store.addRecord((Constants.fajrAlert ? 1 : 0) + "");

            store.addRecord((Constants.dhuhrAlert ? 1 : 0) + "");

            store.addRecord((Constants.asrAlert ? 1 : 0) + "");

            store.addRecord((Constants.maghribAlert ? 1 : 0) + "");

            store.addRecord((Constants.ishaAlert ? 1 : 0) + "");

            store.addRecord(Constants.azanSoundIndex + "");

            store.addRecord((Constants.alwaysCheckLocation ? 1 : 0) + "");

            store.addRecord(Constants.fajrAdjustment + "");
            store.addRecord(Constants.dhuhrAdjustment + "");
            store.addRecord(Constants.asrAdjustment + "");
            store.addRecord(Constants.maghribAdjustment + "");
            store.addRecord(Constants.ishaAdjustment + "");

            store.addRecord((Constants.autoLocation ? 1 : 0) + "");
            Constants.defaultsWritten = true;
            System.out.println("Writing Complete");
        } else {
            // Each field is read from a fixed position; for example, records[3] is the timezone
            // and records[21] the auto-location flag. A store with fewer than 22 records throws
            // ArrayIndexOutOfBoundsException, and a non-numeric entry throws
            // NumberFormatException. Either one leaves run() before close is reached.
            Constants.countryIndex = Integer.parseInt(records[0].trim());
            Constants.cityIndex = Integer.parseInt(records[1].trim());

            Constants.defaultCity = records[2].trim();

            Constants.defaultTimezone = Double.parseDouble(records[3].trim());
            Constants.defaultLatitude = Double.parseDouble(records[4].trim());
            Constants.defaultLongitude = Double.parseDouble(records[5].trim());

            Constants.daylightSavings = (Integer.parseInt(records[6].trim()) == 1);

            Constants.calcMethodIndex = Integer.parseInt(records[7].trim());

            Constants.juristicIndex = Integer.parseInt(records[8].trim());

            Constants.fajrAlert = (Integer.parseInt(records[9].trim()) == 1);
            // Records 9 to 13 fill both the five alert flags and alertFlags 0 to 4, so the two stay
            // equal after loading.
            Constants.alertFlags[0] = (Integer.parseInt(records[9].trim()) == 1);
            Constants.dhuhrAlert = (Integer.parseInt(records[10].trim()) == 1);
            Constants.alertFlags[1] = (Integer.parseInt(records[10].trim()) == 1);
            Constants.asrAlert = (Integer.parseInt(records[11].trim()) == 1);
            Constants.alertFlags[2] = (Integer.parseInt(records[11].trim()) == 1);
            Constants.maghribAlert = (Integer.parseInt(records[12].trim()) == 1);
            Constants.alertFlags[3] = (Integer.parseInt(records[12].trim()) == 1);
            Constants.ishaAlert = (Integer.parseInt(records[13].trim()) == 1);
            Constants.alertFlags[4] = (Integer.parseInt(records[13].trim()) == 1);
            Constants.azanSoundIndex = Integer.parseInt(records[14].trim());
            Constants.alwaysCheckLocation = (Integer.parseInt(records[15].trim()) == 1);

            Constants.fajrAdjustment = Integer.parseInt(records[16].trim());
            Constants.dhuhrAdjustment = Integer.parseInt(records[17].trim());
            Constants.asrAdjustment = Integer.parseInt(records[18].trim());
            Constants.maghribAdjustment = Integer.parseInt(records[19].trim());
            Constants.ishaAdjustment = Integer.parseInt(records[20].trim());

            Constants.autoLocation = (Integer.parseInt(records[21].trim()) == 1);
            Constants.defaultsWritten = false;
            System.out.println("Reading Complete");
        }
        store.close();
    }

}
