package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.util.Arrays;
import java.util.Locale;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

import org.junit.After;
import org.junit.Test;

/**
 * The azan at prayer time on the running main screen: its next prayer is moved to this minute by
 * its minutes adjustment, and the screen's own updateTimes, run every second, reaches it.
 */
public class AzanTest
{
	/** Makes the next prayer due now, with only its alert on or only its alert off, and waits for the countdown to move on. */
	private static void makeNextPrayerDue(boolean alert) throws Exception
	{
		assumeFalse(Prayers.ramadan()); // there the countdown names Iftar or Sehar, and Fajr and Maghrib always sound
		PrayerTimesScreen main = Emulator.start();
		String label = PrayerTimesScreen.getCountdownLabel(main).getText();
		int p = Arrays.asList(Prayers.NAMES).indexOf(label.substring(8, label.length() - 1));
		Arrays.fill(Constants.alertFlags, !alert);
		Constants.alertFlags[p] = alert;
		Prayers.printed();
		int[] at = { -1, -1, -1, -1, -1 };
		at[p] = Prayers.now();
		Prayers.set(at);
		String next = "Time to " + Prayers.NAMES[(p + 1) % 5] + ":";
		String seen = Prayers.await(main, next);
		assertTrue(seen, seen.startsWith(next));
	}

	@After
	public void restore()
	{
		Prayers.set(-1, -1, -1, -1, -1);
		Arrays.fill(Constants.alertFlags, true);
		Constants.azanSoundIndex = 0;
	}

	@Test
	public void duePrayerWithAlertOnPlaysTheChosenAzan() throws Exception
	{
		Constants.azanSoundIndex = 1;
		makeNextPrayerDue(true);
		String printed = "";
		for (int i = 0; i < 100 && printed.indexOf("Azan playing") < 0; i++, Thread.sleep(20))
			printed += Prayers.printed();
		AudioFileFormat wav = AudioSystem.getAudioFileFormat(getClass().getResource(Constants.azanFiles[1]));
		String length = String.format(Locale.ROOT, "%.2f s", wav.getFrameLength() / wav.getFormat().getFrameRate());
		assertTrue(printed, printed.indexOf("Azan playing: audio/x-wav, " + length) >= 0);
	}

	@Test
	public void duePrayerWithAlertOffIsSilent() throws Exception
	{
		makeNextPrayerDue(false);
		Thread.sleep(1500);
		assertFalse(Prayers.printed().indexOf("Azan") >= 0);
	}
}
