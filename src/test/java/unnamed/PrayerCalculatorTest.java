/*
 * Checks PrayerCalculator against known daily times for several places and methods. It also checks
 * the calculator against itself for the Hanafi Asr and per-slot tuning, and checks its 24-hour and
 * 12-hour text. Times are compared as minutes of the day, parsed from the 24-hour "HH:MM" strings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Vector;

import org.junit.Test;

/**
 * Expected times are the published ones for each place and method (Fajr, Sunrise, Dhuhr, Asr,
 * Sunset, Maghrib, Isha), with a minute of slack for tables that round differently.
 */
public class PrayerCalculatorTest
{
	private static Vector times(int method, int juristic, int[] tune, int format, int y, int m, int d,
			double lat, double lng, double tz)
	{
		Calendar c = Calendar.getInstance();
		// Cleared first so only the date is set; the month argument is 1-based, while Calendar's
		// is 0-based.
		c.clear();
		c.set(y, m - 1, d);
		PrayerCalculator pc = new PrayerCalculator();
		pc.setCalcMethod(method);
		pc.setAsrJuristic(juristic);
		pc.setTimeFormat(format);
		pc.tune(tune);
		return pc.getPrayerTimes(c, lat, lng, tz);
	}

	private static Vector times24(int method, int juristic, int y, int m, int d, double lat, double lng, double tz)
	{
		// An all-zero tune array leaves every slot as calculated.
		return times(method, juristic, new int[7], PrayerCalculator.getTimeFormat24(), y, m, d, lat, lng, tz);
	}

	private static int minutes(String s)
	{
		assertEquals(s, 5, s.length());
		// For example, "05:37" gives 5 * 60 + 37 = 337; the length check rejects 12-hour strings.
		return Integer.parseInt(s.substring(0, 2)) * 60 + Integer.parseInt(s.substring(3, 5));
	}

	private static int minutes(Vector v, int i)
	{
		return minutes((String) v.elementAt(i));
	}

	private static void assertNear(String[] expected, Vector actual)
	{
		assertEquals(7, actual.size());
		for (int i = 0; i < 7; i++)
			assertTrue("slot " + i + ": " + actual, Math.abs(minutes(expected[i]) - minutes(actual, i)) <= 1);
	}

	@Test
	public void matchesPublishedTables()
	{
		// Makkah, Umm al-Qura, 1 Jan 2025
		Vector makkah = times24(PrayerCalculator.UMM_AL_QURA, 0, 2025, 1, 1, 21.4225, 39.8262, 3);
		assertNear(new String[] { "05:37", "06:59", "12:24", "15:29", "17:50", "17:50", "19:20" }, makkah);
		// Under Umm al-Qura, Isha here is exactly 90 minutes after Maghrib.
		assertEquals(minutes(makkah, 5) + 90, minutes(makkah, 6));
		// Karachi, University of Islamic Sciences, Hanafi Asr, 1 Jan 2025
		assertNear(new String[] { "05:55", "07:17", "12:36", "16:18", "17:54", "17:54", "19:16" },
				times24(PrayerCalculator.KARACHI, 1, 2025, 1, 1, 24.86, 67.01, 5));
		// New York, ISNA, 21 Jun 2025 (EDT): west longitude, negative zone
		assertNear(new String[] { "03:45", "05:25", "12:58", "16:58", "20:31", "20:31", "22:11" },
				times24(PrayerCalculator.NORTH_AMERICA, 0, 2025, 6, 21, 40.7128, -74.006, -4));
		// Tehran, 21 Mar 2025: Maghrib at 4.5 degrees, after sunset
		assertNear(new String[] { "04:43", "06:07", "12:12", "15:39", "18:17", "18:35", "19:22" },
				times24(PrayerCalculator.TEHRAN, 0, 2025, 3, 21, 35.6892, 51.389, 3.5));
	}

	@Test
	public void hanafiAsrIsLaterThanStandard()
	{
		Vector standard = times24(PrayerCalculator.MUSLIM_WORLD_LEAGUE, 0, 2025, 1, 1, 24.86, 67.01, 5);
		Vector hanafi = times24(PrayerCalculator.MUSLIM_WORLD_LEAGUE, 1, 2025, 1, 1, 24.86, 67.01, 5);
		// The Hanafi setting moves Asr more than half an hour later here and leaves Dhuhr as it
		// was.
		assertTrue(minutes(hanafi, 3) - minutes(standard, 3) > 30);
		assertEquals(standard.elementAt(2), hanafi.elementAt(2));
	}

	@Test
	public void tuneMovesOnlyTunedSlotsAndFormatsAgree()
	{
		// Isha's 300-minute tune is large enough to carry it past midnight.
		int[] tune = { 2, 0, -3, 0, 0, 1, 300 };
		Vector plain = times24(PrayerCalculator.UMM_AL_QURA, 0, 2025, 6, 21, 21.4225, 39.8262, 3);
		Vector tuned = times(PrayerCalculator.UMM_AL_QURA, 0, tune, PrayerCalculator.getTimeFormat24(),
				2025, 6, 21, 21.4225, 39.8262, 3);
		for (int i = 0; i < 7; i++)
			assertEquals((minutes(plain, i) + tune[i]) % 1440, minutes(tuned, i));
		assertEquals("04:13", tuned.elementAt(0)); // zero-padded hour
		assertEquals("01:36", tuned.elementAt(6)); // Isha 20:36 + 300 min wraps past midnight

		Vector twelve = times(PrayerCalculator.UMM_AL_QURA, 0, tune, PrayerCalculator.getTimeFormat12(),
				2025, 6, 21, 21.4225, 39.8262, 3);
		// The 12-hour text drops the leading zero and adds a lowercase am or pm; Dhuhr, tuned 3
		// minutes earlier, stays in the 12 pm hour.
		assertEquals("4:13 am", twelve.elementAt(0));
		assertEquals("12:20 pm", twelve.elementAt(2));
		assertEquals("7:07 pm", twelve.elementAt(5));
		assertEquals("1:36 am", twelve.elementAt(6));
	}
}
