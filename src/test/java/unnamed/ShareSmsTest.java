/*
 * Checks the SMS share flow end to end. A sent message must appear in the emulator's outbox file,
 * and with the outbox property cleared the program must report failure. Both tests use one helper,
 * which also checks that Ok on the reply returns to the share screen's parent.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.Calendar;

import org.junit.Test;

/** Sharing today's times by SMS: Menu, Share Prayer Times, a number, "Share Prayer Time". */
public class ShareSmsTest
{
	/** Sends to the number from the share screen; gives the text of the reply, closed with Ok. */
	private static String share(String number) throws Exception
	{
		Emulator.start().show();
		// Fire opens the menu, and Down, Down, Fire opens the share screen.
		Emulator.keys(new int[] { Emulator.FIRE, Emulator.DOWN, Emulator.DOWN, Emulator.FIRE });
		ShareScreen share = (ShareScreen) Emulator.current();
		share.phoneField.setText(number);
		// Two Downs move focus to the send button.
		Emulator.keys(new int[] { Emulator.DOWN, Emulator.DOWN, Emulator.FIRE });
		String text = ((TextBox) Emulator.waitFor(MessageScreen.class, 5000).getComponent(0)).getText();
		Emulator.key(Emulator.SOFT_LEFT);
		assertSame(share.parent, Emulator.current());
		return text;
	}

	@Test
	public void sentTimesAreInTheOutbox() throws Exception
	{
		// The millisecond suffix makes the number differ between runs, so the search matches this
		// run's message in an outbox that may hold older ones.
		String number = "0501234" + System.currentTimeMillis() % 1000;
		assertEquals(Constants.smsSuccessMessage, share(number));
		String outbox = new String(Files.readAllBytes(Emulator.OUTBOX.toPath()), "UTF-8");
		Object fajr = PrayerTimesScreen.computePrayerTimes(null, Calendar.getInstance(), 21.42, 39.83, 3.0, PrayerCalculator.UMM_AL_QURA, 0).elementAt(0);
		assertTrue(outbox, outbox.indexOf("To: " + number + "\nPrayer Times:\n\nFajr " + fajr + "\n") >= 0);
	}

	@Test
	public void failingSmsCentreIsReported() throws Exception
	{
		Emulator.start();
		// Without the property the send fails, and finally puts it back for later tests.
		System.clearProperty("sms.outbox");
		try
		{
			assertEquals(Constants.smsFailedMessage, share("0501234567"));
		}
		finally
		{
			System.setProperty("sms.outbox", Emulator.OUTBOX.getPath());
		}
	}
}
