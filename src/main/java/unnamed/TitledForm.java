package unnamed;

/**
 * Form holding a single read-only text box styled like MessageScreen's, with no commands or timer.
 */
public final class TitledForm extends Form {
	public TitledForm(String msg) {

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
}
