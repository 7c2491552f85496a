/*
 * Sets a Riyadh fix before the emulator boots. It then checks that the first run stores that
 * position and zone and shows the matching times. It also checks that a later run reads the zone
 * afresh from the phone's default time zone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

/** Automatic location with a GPS fix in Riyadh: the phone's position and zone replace Makkah's. */
public class LocationTest
{
	@BeforeClass
	public static void fixInRiyadh()
	{
		// Emulator.start only sets location.fix when it is unset, so this value is the one the
		// booted program sees.
		System.setProperty("location.fix", "24.71,46.68");
	}

	@Test
	public void firstRunTakesTheFixAndShowsItsTimes() throws Exception
	{
		PrayerTimesScreen main = Emulator.start();
		for (int i = 0; i < 100 && !Constants.autoLocation; i++)
			Thread.sleep(50);
		Emulator.idle();
		assertEquals("Please wait while we get your location.", ((TextBox) PrayerTimesScreen.getLocationNotice(main).getComponent(0)).getText());
		assertSame(main, Emulator.current());
		assertEquals("24.71 46.68 3.0", Constants.defaultLatitude + " " + Constants.defaultLongitude + " " + Constants.defaultTimezone);
		SettingsStore store = SettingsStore.getInstance();
		store.open();
		String[] records = store.readAllRecords();
		store.close();
		// Stored records 4, 5 and 3 hold latitude, longitude and zone, and record 21 holds 1.
		assertEquals("24.71 46.68 3.0 1", records[4] + " " + records[5] + " " + records[3] + " " + records[21]);
		Vector times = PrayerTimesScreen.computePrayerTimes(main, Calendar.getInstance(), 24.71, 46.68, 3.0, PrayerCalculator.UMM_AL_QURA, 0);
		assertEquals(times.elementAt(0), PrayerTimesScreen.getFajrTimeLabel(main).getText());
		assertEquals(times.elementAt(6), PrayerTimesScreen.getIshaTimeLabel(main).getText());
	}

	@Test(timeout = 30000)
	public void zoneIsReadFromThePhonesZoneName() throws Exception
	{
		// a later run with "Always check my location" set; GMT+03:00 last leaves things as the first run did
		PrayerTimesScreen main = Emulator.start();
		TimeZone zone = TimeZone.getDefault();
		boolean firstRun = Constants.defaultsWritten;
		// Clearing defaultsWritten with alwaysCheckLocation set makes requestLocation take the
		// phone's zone again; the finally block puts both back.
		Constants.defaultsWritten = false;
		Constants.alwaysCheckLocation = true;
		String read = "";
		try
		{
			String[] ids = { "GMT-05:00", "GMT+05:30", "GMT+03:00" };
			for (int i = 0; i < ids.length; i++)
			{
				TimeZone.setDefault(TimeZone.getTimeZone(ids[i]));
				// Zeroed so each reading comes from this zone, not from the one before.
				Constants.defaultTimezone = 0;
				PrayerTimesScreen.requestLocation(main);
				read += ids[i] + "=" + Constants.defaultTimezone + " ";
			}
		}
		finally
		{
			TimeZone.setDefault(zone);
			Constants.defaultsWritten = firstRun;
			Constants.alwaysCheckLocation = false;
		}
		// A half-hour zone such as GMT+05:30 reads as 5.5 hours.
		assertEquals("GMT-05:00=-5.0 GMT+05:30=5.5 GMT+03:00=3.0 ", read);
	}
}
