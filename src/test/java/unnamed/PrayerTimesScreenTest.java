/*
 * Starts the program in the emulator and checks its main screen against a separate calculation for
 * the start-up place. It then leaves through the Exit button. The test passes only once the
 * MIDlet's context is gone, so it also proves that Exit destroys the MIDlet.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Vector;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The main screen as the program starts it: today's times, the countdown, the buttons.
 */
public class PrayerTimesScreenTest
{
	@Test
	public void mainScreenShowsTodaysTimesAndCountsDown() throws Exception
	{
		PrayerTimesScreen main = Emulator.start();
		// In the returned vector, element 0 is Fajr and element 6 is Isha.
		Vector times = PrayerTimesScreen.computePrayerTimes(main, Calendar.getInstance(), 21.42, 39.83, 3.0, PrayerCalculator.UMM_AL_QURA, 0);
		assertEquals(times.elementAt(0), PrayerTimesScreen.getFajrTimeLabel(main).getText());
		assertEquals(times.elementAt(6), PrayerTimesScreen.getIshaTimeLabel(main).getText());
		assertTrue(PrayerTimesScreen.getDateLabel(main).getText().endsWith(DateUtil.getDateString()));
		assertTrue(PrayerTimesScreen.getCountdownLabel(main).getText().startsWith("Time to "));
		// More has the focus at start, and one Down moves it to Exit.
		assertTrue(PrayerTimesScreen.getMoreButton(main).isFocused());
		Emulator.key(Emulator.DOWN);
		assertTrue(PrayerTimesScreen.getExitButton(main).isFocused());
		assertEquals(PrayerTimesScreen.getExitImageSelected(main), PrayerTimesScreen.getExitButton(main).getIcon());
		// The context is present while the MIDlet runs, so the null check below shows that Exit
		// ended it.
		assertNotNull(MIDletBridge.getMIDletContext(PrayerTimesScreen.getMidlet(main)));
		Emulator.key(Emulator.FIRE);
		// Destruction completes asynchronously, so this polls up to 40 × 50 ms, two seconds in
		// all, before the final check.
		for (int i = 0; i < 40 && MIDletBridge.getMIDletContext(PrayerTimesScreen.getMidlet(main)) != null; i++)
			Thread.sleep(50);
		assertNull(MIDletBridge.getMIDletContext(PrayerTimesScreen.getMidlet(main)));
	}
}
