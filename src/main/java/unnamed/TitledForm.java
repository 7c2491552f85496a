/*
 * Builds a form that holds a single non-editable text box with the given message, in the same
 * bold, padded, bordered style MessageScreen uses. Unlike MessageScreen, it adds no command,
 * listener or timer, so whoever shows it must also close it.
 */
package unnamed;

import javax.microedition.lcdui.Font;

public final class TitledForm extends Form {
	public TitledForm(String message) {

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
}
