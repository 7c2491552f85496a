/*
 * Shows a message in a styled, read-only text box, either as a dialog closed by Ok or as a notice
 * that closes itself. Both constructors share buildLayout. The two-argument form adds the Ok
 * command, a toolbar and OkCommandListener. The one-argument form schedules a DismissTask on the
 * shared timer.
 */
package unnamed;

import java.util.Timer;

import javax.microedition.lcdui.Font;

public final class MessageScreen extends Form {
	private Form screen;
	private Command okCommand;
	// Shared by every self-dismissing message, so no message leaves a timer thread behind.
	private static final Timer dismissTimer = new Timer();

	public MessageScreen(String message, boolean popup) {
		buildLayout(message);
		okCommand = new Command("Ok");
		addCommand(okCommand);
		Toolbar tb = getToolbar();
		Style tbStyle = new Style();
		tbStyle.setBgColor(864842, true);
		tb.setNormalStyle(tbStyle);
		tb.setHeight(50);
		setCommandListener(new OkCommandListener(this));
	}

	public MessageScreen(String message) {
		buildLayout(message);
		// The delay is in milliseconds, so the notice is dismissed about two seconds after
		// construction. The dismiss runs on the timer's background thread.
		dismissTimer.schedule(new DismissTask(this), 2000);

	}

	private void buildLayout(String message) {
		// Set here so that getScreen returns this form for both the Ok listener and the dismiss
		// task.
		screen = this;

		Style formStyle = new Style();
		formStyle.setAlignment(0, true);
		setStyle(formStyle);

		TextBox messageBox = new TextBox(message);
		messageBox.setEditable(false);
		Style textStyle = new Style();
		textStyle.setPadding(4, true);
		textStyle.setBorder(BorderFactory.createEmpty(), true);
		textStyle.setBgColor(864842, true);
		textStyle.setForegroundColor(0xffffff, true);
		textStyle.setFont(FontFactory.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		textStyle.setBorder(BorderFactory.createLineBorder(5, 0x8aa9bf), true);
		messageBox.setFocusedStyle(textStyle);
		messageBox.setNormalStyle(textStyle);
		append(messageBox);
	}

	static Form getScreen(MessageScreen owner) {
		return owner.screen;
	}
}
