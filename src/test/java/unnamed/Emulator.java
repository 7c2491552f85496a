package unnamed;

import java.io.File;

import javax.microedition.lcdui.Display;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Boots MicroEmulator with the program once per test JVM, as the README's start does but without
 * a window and with the record store in memory, and drives it by key codes. The GPS stand-in has
 * a fix at the default place (Makkah), so the first run's location request succeeds at once.
 */
final class Emulator
{
	static final int SOFT_LEFT = -6;
	static final int SOFT_RIGHT = -7;
	static final int UP = -1;
	static final int DOWN = -2;
	static final int FIRE = -5;
	static final File OUTBOX = new File("target/outbox.txt").getAbsoluteFile();
	private static PrayerTimesScreen main;

	/** Starts the program and waits for its main screen. */
	static synchronized PrayerTimesScreen start() throws Exception
	{
		if (main != null)
			return main;
		System.setProperty("java.awt.headless", "true");
		if (System.getProperty("location.fix") == null)
			System.setProperty("location.fix", "21.42,39.83");
		System.setProperty("sms.outbox", OUTBOX.getPath());
		Headless.main(new String[] { "--appclassloader", "system", "--rms", "memory", "--device", "devices/d360x640/device.xml", "--impl", "unnamed.stubs.SmsCentre", "unnamed.PrayerTimesMIDlet" });
		for (int i = 0; i < 200 && (main == null || PrayerTimesScreen.getIshaTimeLabel(main) == null || current() != main); i++)
		{
			Thread.sleep(50);
			if (DeviceInfo.getInstance() != null && current() instanceof PrayerTimesScreen)
				main = (PrayerTimesScreen) current();
		}
		Thread.sleep(300);
		idle();
		return main;
	}

	static BaseScreen current()
	{
		return DeviceInfo.getInstance().getCurrent();
	}

	/** Presses and releases a key on the phone, then waits until the program has handled it. */
	static void key(int code) throws Exception
	{
		DisplayAccess access = MIDletBridge.getMIDletAccess().getDisplayAccess();
		access.keyPressed(code);
		access.keyReleased(code);
		idle();
	}

	static void keys(int[] codes) throws Exception
	{
		for (int i = 0; i < codes.length; i++)
			key(codes[i]);
	}

	/**
	 * Waits until the emulator's and the toolkit's event queues have run what was queued (at most
	 * five seconds for the emulator's, whose queue stops with the MIDlet).
	 */
	static void idle() throws Exception
	{
		final Object done = new Object();
		final boolean[] flag = new boolean[1];
		Display display = MIDletBridge.getMIDletAccess().getDisplayAccess().getDisplay();
		display.callSerially(new Runnable()
		{
			public void run()
			{
				synchronized (done)
				{
					flag[0] = true;
					done.notifyAll();
				}
			}
		});
		synchronized (done)
		{
			if (!flag[0])
				done.wait(5000);
		}
		EventDispatcher.getInstance().invokeAndWait(new Runnable()
		{
			public void run()
			{
			}
		});
	}

	/** Waits up to the time given until the current screen is of the class. */
	static BaseScreen waitFor(Class screenClass, long millis) throws Exception
	{
		long end = System.currentTimeMillis() + millis;
		while (!screenClass.isInstance(current()) && System.currentTimeMillis() < end)
			Thread.sleep(20);
		idle();
		return current();
	}
}
