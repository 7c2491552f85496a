package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Keeps the main screen's countdown running: load() runs updateTimes at once and then every
 * second, repainting the screen each time.
 */
final class ResourceLoader extends TimerTask
{
	private final PrayerTimesScreen screen;

	ResourceLoader(PrayerTimesScreen screen)
	{
		this.screen = screen;
	}

	final void load()
	{
		new Timer().schedule(this, 0L, 1000L);
	}

	public final void run()
	{
		screen.updateTimes();
		screen.repaint();
	}
}
