package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Calendar;
import java.util.Vector;

/** Moves today's prayers by the program's minute adjustments, reads the main screen's countdown, and tees System.out. */
final class Prayers
{
	static final String[] NAMES = { "Fajr", "Dhuhr", "Asr", "Maghrib", "Isha" };
	private static ByteArrayOutputStream out;

	/** Today is in Ramadan by the program's Hijri date: the countdown then names Iftar and Sehar. */
	static boolean ramadan()
	{
		return DateUtil.getHijriDate().indexOf(" Ramadan ") > 0;
	}

	/** The minute of the day, waiting first for the next minute when fewer than 15 s of this one are left. */
	static int now() throws InterruptedException
	{
		int s = Calendar.getInstance().get(Calendar.SECOND);
		if (s >= 45)
			Thread.sleep((61 - s) * 1000L);
		Calendar c = Calendar.getInstance();
		return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
	}

	/** Adjusts Fajr, Dhuhr, Asr, Maghrib, Isha to fall today at these minutes of the day (-1: not adjusted). */
	static void set(int... at)
	{
		PrayerCalculator pc = new PrayerCalculator();
		pc.setTimeFormat(PrayerCalculator.getTimeFormat24());
		pc.setCalcMethod(Constants.methodIndexes[Constants.calcMethodIndex]);
		pc.setAsrJuristic(Constants.juristicIndex);
		Vector v = pc.getPrayerTimes(Calendar.getInstance(), Constants.defaultLatitude, Constants.defaultLongitude, Constants.defaultTimezone);
		int[] adj = new int[5];
		for (int i = 0; i < 5; i++)
		{
			String s = (String) v.elementAt(new int[] { 0, 2, 3, 5, 6 }[i]);
			adj[i] = at[i] < 0 ? 0 : at[i] - Integer.parseInt(s.substring(0, 2)) * 60 - Integer.parseInt(s.substring(3, 5));
		}
		Constants.fajrAdjustment = adj[0];
		Constants.dhuhrAdjustment = adj[1];
		Constants.asrAdjustment = adj[2];
		Constants.maghribAdjustment = adj[3];
		Constants.ishaAdjustment = adj[4];
	}

	/** Waits up to 8 s for the countdown to read as expected, e.g. "Time to Asr: 01:01" (or to start so, for a text ending in ':'); gives what it read last. */
	static String await(PrayerTimesScreen s, String expected) throws InterruptedException
	{
		String seen = null;
		for (int i = 0; i < 400 && (seen == null || !(expected.endsWith(":") ? seen.startsWith(expected) : seen.equals(expected))); i++)
		{
			Thread.sleep(20);
			if (PrayerTimesScreen.getMinutesOnesLabel(s) != null)
				seen = PrayerTimesScreen.getCountdownLabel(s).getText() + " " + PrayerTimesScreen.getHoursTensLabel(s).getText()
					+ PrayerTimesScreen.getHoursOnesLabel(s).getText() + ":" + PrayerTimesScreen.getMinutesTensLabel(s).getText()
					+ PrayerTimesScreen.getMinutesOnesLabel(s).getText();
		}
		return seen;
	}

	/** What was printed since the last call (System.out is teed from the first call on). */
	static synchronized String printed()
	{
		if (out == null)
		{
			final PrintStream console = System.out;
			out = new ByteArrayOutputStream();
			System.setOut(new PrintStream(new OutputStream()
			{
				public void write(int b)
				{
					console.write(b);
					out.write(b);
				}
			}, true));
		}
		synchronized (out)
		{
			String s = out.toString();
			out.reset();
			return s;
		}
	}
}
