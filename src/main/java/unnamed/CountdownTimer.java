package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Keeps the main screen's countdown running: start() runs updateTimes at once and then every
 * second, repainting the screen each time.
 */
final class CountdownTimer extends TimerTask
{
	private final PrayerTimesScreen screen;

	CountdownTimer(PrayerTimesScreen screen)
	{
		this.screen = screen;
	}

	final void start()
	{
		new Timer().schedule(this, 0L, 1000L);
	}

	public final void run()
	{
		screen.updateTimes();
		screen.repaint();
	}
}
