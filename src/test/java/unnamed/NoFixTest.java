package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Automatic location without a GPS fix: the first run says so and opens Change City. */
public class NoFixTest
{
	@Test(timeout = 60000)
	public void firstRunWithoutFixAsksForTheCity() throws Exception
	{
		System.setProperty("location.fix", "");
		Thread start = new Thread()
		{
			public void run()
			{
				try
				{
					Emulator.start();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		};
		start.start();
		// the message shows for 2 s, so the screens are watched while the program starts
		String message = null;
		BaseScreen screen = null;
		while (!(screen instanceof LocationSettingsScreen))
		{
			Thread.sleep(10);
			screen = DeviceInfo.getInstance() == null ? null : Emulator.current();
			if (screen instanceof MessageScreen)
				message = ((TextBox) screen.getComponent(0)).getText();
		}
		start.join();
		assertEquals("Your location could not be fetched. Please enter location manually.", message);
		assertTrue(Emulator.current() instanceof LocationSettingsScreen);
		assertEquals(21.42, Constants.defaultLatitude, 0);
	}
}
