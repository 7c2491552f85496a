package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;
import static org.junit.Assume.assumeTrue;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;

/**
 * The main screen's updateTimes rules: which prayer comes next, the countdown to it, the advance
 * when it is due and the day wrap after Isha. Each case starts the main screen afresh, as the
 * program does, so that its first updateTimes chooses the next prayer among the adjusted times.
 */
public class NextPrayerTest
{
	/** The minute of the day in which the fresh screen makes its first updateTimes calls. */
	private static int t;

	/** A new main screen, started before second 40 of a minute other than an hour's first, once it has read the stored settings. */
	private static PrayerTimesScreen fresh() throws Exception
	{
		PrayerTimesScreen main = Emulator.start();
		while (Calendar.getInstance().get(Calendar.SECOND) >= 40 || Calendar.getInstance().get(Calendar.MINUTE) == 0)
			Thread.sleep(500);
		t = Prayers.now();
		PrayerTimesScreen screen = new PrayerTimesScreen(PrayerTimesScreen.getMidlet(main));
		Thread.sleep(1000);
		return screen;
	}

	@After
	public void restore()
	{
		Prayers.set(-1, -1, -1, -1, -1);
		Arrays.fill(Constants.alertFlags, true);
	}

	@Test
	public void nextIsTheFirstPrayerNotYetPassed() throws Exception
	{
		assumeFalse(Prayers.ramadan());
		PrayerTimesScreen screen = fresh();
		assumeTrue(t >= 2 && t + 63 < 1440);
		Prayers.set(t - 2, t - 1, t + 61, t + 62, t + 63);
		assertEquals("Time to Asr: 01:01", Prayers.await(screen, "Time to Asr: 01:01"));
	}

	@Test
	public void afterIshaTheCountdownRunsToTomorrowsFajr() throws Exception
	{
		// Isha due this very minute is the next prayer; reached, the index wraps to Fajr, 61 minutes past
		assumeFalse(Prayers.ramadan());
		PrayerTimesScreen screen = fresh();
		assumeTrue(t >= 61);
		Prayers.set(t - 61, t - 4, t - 3, t - 2, t);
		assertEquals("Time to Isha: 00:00", Prayers.await(screen, "Time to Isha: 00:00"));
		assertEquals("Time to Fajr: 22:59", Prayers.await(screen, "Time to Fajr: 22:59"));
	}

	@Test
	public void inRamadanItCountsToIftarAndMaghribSoundsWithItsAlertOff() throws Exception
	{
		assumeTrue(Prayers.ramadan());
		PrayerTimesScreen screen = fresh();
		assumeTrue(t >= 63);
		Arrays.fill(Constants.alertFlags, false);
		Prayers.printed();
		Prayers.set(t - 63, t - 62, t - 61, t, t + 61);
		assertEquals("Time to Iftar: 00:00", Prayers.await(screen, "Time to Iftar: 00:00"));
		assertEquals("Time to Sehar: 22:57", Prayers.await(screen, "Time to Sehar: 22:57"));
		assertTrue(Prayers.printed().indexOf("Azan playing") >= 0);
	}
}
