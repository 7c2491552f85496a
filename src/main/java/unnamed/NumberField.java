package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * A one-line field, focusable by default. Fire on it, while editable, opens the phone's own text
 * input with the field's text, maximum size, input constraint and input mode; its OK writes the
 * text back, Cancel leaves it.
 */
public final class NumberField extends TextBox
{
	private int maxSize = 32;
	private int inputType;
	private String[] inputModes;

	public NumberField()
	{
		setFocusable(true);
	}

	public final void setMaxSize(int maxSize)
	{
		this.maxSize = maxSize;
	}

	/** An lcdui TextField constraint, e.g. 2 numeric or 3 phone number. */
	public final void setInputType(int inputType)
	{
		this.inputType = inputType;
	}

	/** Input modes, the first one used when the input opens. */
	public final void setInputModeOrder(String[] inputModes)
	{
		this.inputModes = inputModes;
	}

	public final void pointerReleased(int x, int y)
	{
		if (!isEditable())
			return;
		javax.microedition.lcdui.TextBox input = new javax.microedition.lcdui.TextBox("", getText(), maxSize, inputType);
		if (inputModes != null && inputModes.length > 0)
			input.setInitialInputMode(inputModes[0]);
		input.addCommand(new Command("OK", Command.OK, 1));
		input.addCommand(new Command("Cancel", Command.CANCEL, 2));
		input.setCommandListener(new InputListener(this));
		DeviceInfo.getInstance().getDisplay().setCurrent(input);
	}

	/** Takes the phone input's OK or Cancel and goes back to the toolkit's screen. */
	private static final class InputListener implements CommandListener
	{
		private final NumberField field;

		InputListener(NumberField field)
		{
			this.field = field;
		}

		public void commandAction(Command command, Displayable input)
		{
			if (command.getCommandType() == Command.OK)
				field.setText(((javax.microedition.lcdui.TextBox) input).getString());
			DeviceInfo.getInstance().getDisplay().setCurrent(DeviceInfo.getInstance());
		}
	}
}
