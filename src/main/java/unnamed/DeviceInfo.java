package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * The phone's screen: one full-screen lcdui Canvas that paints the current screen and hands its
 * key and pointer events to the event thread. It also answers the screen size, the soft keys and
 * the game action of a key.
 */
public final class DeviceInfo extends javax.microedition.lcdui.Canvas
{
	static final int SOFT_LEFT = -6;
	static final int SOFT_RIGHT = -7;
	private static DeviceInfo instance;
	private final Display display;
	private BaseScreen current;

	private DeviceInfo(Display display)
	{
		this.display = display;
		setFullScreenMode(true);
	}

	/**
	 * Puts the toolkit on the MIDlet's display; called once at the start.
	 */
	static void init(MIDlet midlet)
	{
		instance = new DeviceInfo(Display.getDisplay(midlet));
		instance.display.setCurrent(instance);
	}

	public static DeviceInfo getInstance()
	{
		return instance;
	}

	final Display getDisplay()
	{
		return display;
	}

	final BaseScreen getCurrent()
	{
		return current;
	}

	final void setCurrent(BaseScreen screen)
	{
		current = screen;
		repaint();
	}

	public final boolean hasLeftSoftKey()
	{
		return true;
	}

	public final boolean hasRightSoftKey()
	{
		return true;
	}

	/**
	 * The game action of a key (FIRE is 8), or 0 for a key without one.
	 */
	public final int mapKeyCode(int keyCode)
	{
		try
		{
			return getGameAction(keyCode);
		}
		catch (IllegalArgumentException e)
		{
			return 0;
		}
	}

	protected final void paint(Graphics g)
	{
		synchronized (EventDispatcher.getInstance())
		{
			g.setColor(0);
			g.fillRect(0, 0, getWidth(), getHeight());
			if (current != null)
				current.onPaint(new Canvas(g));
		}
	}

	protected final void keyPressed(int keyCode)
	{
		EventDispatcher.getInstance().callSerially(new InputEvent(keyCode, 0, 0));
	}

	protected final void keyRepeated(int keyCode)
	{
		keyPressed(keyCode);
	}

	protected final void pointerReleased(int x, int y)
	{
		EventDispatcher.getInstance().callSerially(new InputEvent(0, x, y));
	}

	/**
	 * A key press (a key code) or a pointer release (key code 0 and a position) for the screen
	 * that is current when it runs; the display is painted again after it.
	 */
	private final class InputEvent implements Runnable
	{
		private final int keyCode;
		private final int x;
		private final int y;

		InputEvent(int keyCode, int x, int y)
		{
			this.keyCode = keyCode;
			this.x = x;
			this.y = y;
		}

		public void run()
		{
			if (current == null)
				return;
			if (keyCode != 0)
				current.keyPressed(keyCode);
			else
				current.tapAt(x, y);
			repaint();
		}
	}
}
