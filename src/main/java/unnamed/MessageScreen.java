package unnamed;

import java.util.Timer;

/**
 * Read-only message form. The two-argument constructor waits for Ok; the one-argument constructor
 * dismisses itself after a delay.
 */
public final class MessageScreen extends Form {
	private Form screen;
	private Command okCommand;
	// Shared by every self-dismissing message, so no message leaves a timer thread behind.
	private static final Timer dismissTimer = new Timer();

	public MessageScreen(String msg, boolean popup) {
		buildLayout(msg);
		okCommand = new Command("Ok");
		addCommand(okCommand);
		Toolbar tb = getToolbar();
		Style tbStyle = new Style();
		tbStyle.setBgColor(864842, true);
		tb.setNormalStyle(tbStyle);
		tb.setHeight(50);
		setCommandListener(new OkCommandListener(this));
	}

	public MessageScreen(String msg) {
		buildLayout(msg);
		// The delay is 2000 ms.
		dismissTimer.schedule(new DismissTask(this), 2000);

	}

	private void buildLayout(String msg) {
		// The listeners and the timer task reach this form through getScreen.
		screen = this;

		Style s1 = new Style();
		s1.setAlignment(0, true);
		setStyle(s1);

		TextBox promptForm = new TextBox(msg);
		promptForm.setEditable(false);
		Style s2 = new Style();
		s2.setPadding(4, true);
		s2.setBorder(BorderFactory.createEmpty(), true);
		s2.setBgColor(864842, true);
		s2.setForegroundColor(0xffffff, true);
		s2.setFont(FontFactory.createSystemFont(64, 1, 0));
		s2.setBorder(BorderFactory.createLineBorder(5, 0x8aa9bf), true);
		promptForm.setFocusedStyle(s2);
		promptForm.setNormalStyle(s2);
		append(promptForm);
	}

	static Form getScreen(MessageScreen owner) {
		return owner.screen;
	}
}
