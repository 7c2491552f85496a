package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The soft-key bar at the bottom of a screen: the first command added is on the left soft key,
 * the second on the right one; the back command takes the right soft key when no second command
 * is there.
 */
public final class Toolbar extends Component
{
	private final Vector commands = new Vector();
	private Command backCommand;
	private Command okCommand;
	private Command cancelCommand;

	final void addCommand(Command command)
	{
		if (!commands.contains(command))
			commands.addElement(command);
		repaint();
	}

	final void setBackCommand(Command command)
	{
		backCommand = command;
		repaint();
	}

	final Command getBackCommand()
	{
		return backCommand;
	}

	/** The command on a soft key, 0 left and 1 right, or null. */
	final Command getCommand(int side)
	{
		if (side < commands.size())
			return (Command) commands.elementAt(side);
		return side == 1 ? backCommand : null;
	}

	final boolean hasCommands()
	{
		return getCommand(0) != null || getCommand(1) != null;
	}

	public final Command getOkCommand()
	{
		if (okCommand == null)
			okCommand = new Command("Ok");
		return okCommand;
	}

	public final Command getCancelCommand()
	{
		if (cancelCommand == null)
			cancelCommand = new Command("Cancel");
		return cancelCommand;
	}

	protected Dimension calcPreferredSize()
	{
		return new Dimension(0, getStyle().getFont().getHeight() + 10);
	}

	public final void paint(Canvas canvas)
	{
		Style style = getCurrentStyle();
		Graphics g = canvas.getGraphics();
		int y = (getHeight() - style.getFont().getHeight()) / 2;
		if (getCommand(0) != null)
			drawText(g, style, getCommand(0).getLabel(), 6, y);
		if (getCommand(1) != null)
		{
			String label = getCommand(1).getLabel();
			drawText(g, style, label, getWidth() - 6 - style.getFont().stringWidth(label), y);
		}
	}
}
