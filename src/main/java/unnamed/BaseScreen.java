package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A whole screen: its content laid out above the toolbar, scrolled to keep the focused component
 * in view. Up and Down move the focus through the focusable components in order, wrapping at the
 * ends (or scroll when there are none); other keys go to the focused component; the soft keys fire
 * the toolbar's commands to the command listener and to the command itself.
 */
public class BaseScreen extends Container
{
	/** Set by ComboBox while its popup may be cancelled. */
	public static boolean popupCancelable;
	private static final int SCROLL_STEP = 20;
	private final Toolbar toolbar = new Toolbar();
	private Notifier commandListeners;
	private final Notifier showListeners = new Notifier();
	private Component focused;
	private int scrollY;
	private int viewHeight;

	public BaseScreen()
	{
		DeviceInfo device = DeviceInfo.getInstance();
		setBounds(0, 0, device.getWidth(), device.getHeight());
	}

	/** Makes this the current screen, on the event thread. */
	public void show()
	{
		EventDispatcher.getInstance().invokeAndWait(new ShowTask(this));
	}

	/**
	 * Shows the screen: lays it out, calls the components' show hooks, focuses the first focusable
	 * component unless one is focused already, and runs the show listeners.
	 */
	final void display()
	{
		DeviceInfo.getInstance().setCurrent(this);
		layoutScreen();
		showComponents();
		Vector list = new Vector();
		collectFocusable(list);
		if (!list.contains(focused))
		{
			focused = null;
			if (!list.isEmpty())
				setFocus((Component) list.elementAt(0));
		}
		showListeners.fireActionEvent(new ActionEvent(this));
	}

	/** Runs the listener each time the screen is shown, and at once if it is shown now. */
	public final void addShowListener(CommandListener listener)
	{
		showListeners.addListener(listener);
		if (DeviceInfo.getInstance().getCurrent() == this)
			showListeners.fireActionEvent(new ActionEvent(this));
	}

	public final Toolbar getToolbar()
	{
		return toolbar;
	}

	public final void addCommand(Command command)
	{
		toolbar.addCommand(command);
	}

	public final void setCommandListener(CommandListener listener)
	{
		commandListeners = new Notifier();
		commandListeners.addListener(listener);
	}

	/** Fires a command to the command itself and to the command listener. */
	void fireCommand(Command command)
	{
		ActionEvent event = new ActionEvent(command);
		command.actionPerformed(event);
		if (commandListeners != null)
			commandListeners.fireActionEvent(event);
	}

	public final Container getContentPane()
	{
		return this;
	}

	public final int getScrollPosition()
	{
		return scrollY;
	}

	public final void scrollTo(int y)
	{
		scrollY = Math.max(0, Math.min(y, getPreferredHeight() - viewHeight));
		repaint();
	}

	int getLayoutHeight()
	{
		return viewHeight;
	}

	/** Lays out again and repaints. */
	public final void refresh()
	{
		layoutScreen();
		repaint();
	}

	/** Ends a size animation of a component on this screen; the next paint shows its new size. */
	public final void removeAnimation(Animation animation)
	{
		refresh();
	}

	final void layoutScreen()
	{
		int toolbarHeight = toolbar.hasCommands() ? toolbar.getPreferredHeight() : 0;
		viewHeight = getHeight() - toolbarHeight;
		toolbar.setBounds(0, viewHeight, getWidth(), toolbarHeight);
		doLayout();
	}

	/** Paints the whole screen at its place on the display. */
	public void onPaint(Canvas canvas)
	{
		layoutScreen();
		Graphics g = canvas.getGraphics();
		g.translate(getX(), getY());
		paintComponent(canvas);
		g.translate(0, viewHeight);
		toolbar.paintComponent(canvas);
		g.translate(-getX(), -getY() - viewHeight);
	}

	/** Paints the content, scrolled and clipped above the toolbar. */
	public void paint(Canvas canvas)
	{
		Graphics g = canvas.getGraphics();
		int cx = g.getClipX();
		int cy = g.getClipY();
		int cw = g.getClipWidth();
		int ch = g.getClipHeight();
		g.clipRect(0, 0, getWidth(), viewHeight);
		g.translate(0, -scrollY);
		super.paint(canvas);
		g.translate(0, scrollY);
		g.setClip(cx, cy, cw, ch);
	}

	/** Moves the focus to the component and scrolls it into view. */
	final void setFocus(Component component)
	{
		if (focused != null)
			focused.setFocused(false);
		focused = component;
		component.setFocused(true);
		int top = component.getAbsoluteY();
		if (top < scrollY)
			scrollTo(top);
		else if (top + component.getHeight() > scrollY + viewHeight)
			scrollTo(Math.min(top, top + component.getHeight() - viewHeight));
	}

	final void keyPressed(int keyCode)
	{
		if (keyCode == DeviceInfo.SOFT_LEFT || keyCode == DeviceInfo.SOFT_RIGHT)
		{
			Command command = toolbar.getCommand(keyCode == DeviceInfo.SOFT_LEFT ? 0 : 1);
			if (command != null)
				fireCommand(command);
			return;
		}
		int action = DeviceInfo.getInstance().mapKeyCode(keyCode);
		boolean upDown = action == javax.microedition.lcdui.Canvas.UP || action == javax.microedition.lcdui.Canvas.DOWN;
		if (focused != null && (!upDown || focused.getType() == 1))
		{
			focused.onKeyPressed(keyCode);
			return;
		}
		if (upDown)
			moveFocus(action == javax.microedition.lcdui.Canvas.DOWN ? 1 : -1);
	}

	private void moveFocus(int direction)
	{
		Vector list = new Vector();
		collectFocusable(list);
		if (list.isEmpty())
		{
			scrollTo(scrollY + direction * SCROLL_STEP);
			return;
		}
		int next = (list.indexOf(focused) + direction + list.size()) % list.size();
		if (focused == null && direction < 0)
			next = list.size() - 1;
		setFocus((Component) list.elementAt(next));
	}

	/** A tap: on the toolbar it fires the soft key's command, elsewhere it focuses and taps the focusable component under it. */
	final void tapAt(int x, int y)
	{
		x -= getX();
		y -= getY();
		if (y >= viewHeight)
		{
			keyPressed(x < getWidth() / 2 ? DeviceInfo.SOFT_LEFT : DeviceInfo.SOFT_RIGHT);
			return;
		}
		Vector list = new Vector();
		collectFocusable(list);
		for (int i = list.size() - 1; i >= 0; i--)
		{
			Component c = (Component) list.elementAt(i);
			int cx = x - c.getAbsoluteX();
			int cy = y + scrollY - c.getAbsoluteY();
			if (cx >= 0 && cy >= 0 && cx < c.getWidth() && cy < c.getHeight())
			{
				setFocus(c);
				c.pointerReleased(cx, cy);
				return;
			}
		}
	}

	/** Shows a screen on the event thread. */
	private static final class ShowTask implements Runnable
	{
		private final BaseScreen screen;

		ShowTask(BaseScreen screen)
		{
			this.screen = screen;
		}

		public void run()
		{
			screen.display();
		}
	}
}
