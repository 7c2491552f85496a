package unnamed;

/**
 * A screen shown over the current one, modally: show, showPacked and showAt return when it is
 * dismissed, giving the command that closed it, while the event thread keeps serving events. The
 * screen under it is still painted. A form is shown once; dismissed before it was shown, it is not
 * shown at all.
 */
public class Form extends BaseScreen
{
	private static final int SIDE_GAP = 16;
	private BaseScreen previous;
	private boolean dismissed;
	private Command closingCommand;
	private TileLayerRenderer under;
	private final Label title = new Label("");
	private String dialogStyleName;
	private boolean closable = true;
	private boolean showBackButton;
	private Transition showTransition;
	private Transition hideTransition;

	public Form()
	{
	}

	public Form(String styleName, String titleStyleName)
	{
		setStyleName(styleName);
		title.setStyleName(titleStyleName);
	}

	/** Shows the form centred, as high as its content, and waits until it is dismissed. */
	public void show()
	{
		showPacked("Center", true);
	}

	public final Command showPacked(String position, boolean modal)
	{
		return open(-1, 0, 0, 0, modal);
	}

	/** Shows the form with the given gaps to the display's edges. */
	public final Command showAt(int top, int bottom, int left, int right, boolean includeTitle, boolean modal)
	{
		return open(top, bottom, left, right, modal);
	}

	/** A top of -1 packs the form to its content's height, centred. */
	private Command open(int top, int bottom, int left, int right, boolean modal)
	{
		if (!EventDispatcher.getInstance().isEventThread())
		{
			OpenTask task = new OpenTask(this, top, bottom, left, right, modal);
			EventDispatcher.getInstance().invokeAndWait(task);
			return task.result;
		}
		if (dismissed)
			return closingCommand;
		DeviceInfo device = DeviceInfo.getInstance();
		previous = device.getCurrent();
		under = new TileLayerRenderer(this, new TileLayerRenderer(this));
		under.setRenderable(previous);
		if (top < 0)
		{
			setBounds(SIDE_GAP, 0, device.getWidth() - 2 * SIDE_GAP, device.getHeight());
			layoutScreen();
			int height = Math.min(getPreferredHeight() + getHeight() - getLayoutHeight(), device.getHeight());
			setBounds(SIDE_GAP, (device.getHeight() - height) / 2, getWidth(), height);
		}
		else
			setBounds(left, top, device.getWidth() - left - right, device.getHeight() - top - bottom);
		display();
		while (modal && !dismissed)
			EventDispatcher.getInstance().serveOne();
		return closingCommand;
	}

	/** Closes the form and shows again the screen that was current before it. */
	public final void dismiss()
	{
		EventDispatcher.getInstance().invokeAndWait(new CloseTask(this));
	}

	private void close()
	{
		dismissed = true;
		if (DeviceInfo.getInstance().getCurrent() == this && previous != null)
			previous.display();
	}

	/** Closes the form with the command, which showAt and the others then return. */
	final void close(Command command)
	{
		closingCommand = command;
		dismiss();
	}

	/** The toolbar's Ok and Cancel and the back command close the form. */
	void fireCommand(Command command)
	{
		closingCommand = command;
		super.fireCommand(command);
		Toolbar toolbar = getToolbar();
		if (command == toolbar.getOkCommand() || command == toolbar.getCancelCommand() || command == toolbar.getBackCommand())
			close(command);
	}

	public void onPaint(Canvas canvas)
	{
		if (under != null)
			under.draw(canvas, createCell());
		super.onPaint(canvas);
	}

	/** The command the back key fires; it is on the right soft key. */
	public final void setBackCommand(Command command)
	{
		getToolbar().setBackCommand(command);
	}

	public final void addCommands(Command[] commands)
	{
		for (int i = 0; i < commands.length; i++)
			addCommand(commands[i]);
	}

	public final Style getDialogStyle()
	{
		return getStyle();
	}

	/** The area the content is shown in. */
	public final Component getDisplay()
	{
		return this;
	}

	public final Component getMenuArea()
	{
		return getToolbar();
	}

	public final Component getTitleComponent()
	{
		return title;
	}

	public final void setDialogStyleName(String name)
	{
		dialogStyleName = name;
	}

	public final void setClosable(boolean closable)
	{
		this.closable = closable;
	}

	public final void setShowBackButton(boolean show)
	{
		showBackButton = show;
	}

	public final void setShowTransition(Transition transition)
	{
		showTransition = transition;
	}

	public final void setHideTransition(Transition transition)
	{
		hideTransition = transition;
	}

	/** Opens a form on the event thread for a caller on another thread. */
	private static final class OpenTask implements Runnable
	{
		private final Form form;
		private final int top;
		private final int bottom;
		private final int left;
		private final int right;
		private final boolean modal;
		Command result;

		OpenTask(Form form, int top, int bottom, int left, int right, boolean modal)
		{
			this.form = form;
			this.top = top;
			this.bottom = bottom;
			this.left = left;
			this.right = right;
			this.modal = modal;
		}

		public void run()
		{
			result = form.open(top, bottom, left, right, modal);
		}
	}

	/** Dismisses a form on the event thread. */
	private static final class CloseTask implements Runnable
	{
		private final Form form;

		CloseTask(Form form)
		{
			this.form = form;
		}

		public void run()
		{
			form.close();
		}
	}
}
