package unnamed;

import javax.microedition.midlet.MIDlet;

/**
 * Starts the program: puts the toolkit on the MIDlet's display and opens the main screen, once.
 */
public final class PrayerTimesMIDlet extends MIDlet
{
	private PrayerTimesScreen screen;

	protected final void startApp()
	{
		if (screen == null)
		{
			DeviceInfo.init(this);
			screen = new PrayerTimesScreen(this);
		}
	}

	protected final void pauseApp()
	{
	}

	protected final void destroyApp(boolean unconditional)
	{
	}
}
