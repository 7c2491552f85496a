/*
 * Shows the text of Constants.privacyText in a read-only text box under a centered title. A single
 * Back command is handled by PrivacyPolicyListener through getParentScreen.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;

/**
 * Screen showing the privacy policy
 */
public final class PrivacyPolicyScreen extends BaseScreen 
{
	private BaseScreen parentScreen;

	/**
	 * Create new PrivacyPolicyScreen
	 * @param parent The parent screen (previous screen)
	 */
	public PrivacyPolicyScreen(BaseScreen parent) {
		this.parentScreen = parent;

		Bitmap background = null;
		try{
			// Exact width picks the background: 360 uses mainbg_b, 640 uses mainbg_l, and all
			// other widths use mainbg_s. A failed load leaves null.
			String backgroundFile = "/mainbg_s.png";
			if(getWidth() == 360) backgroundFile = "/mainbg_b.png";
			if(getWidth() == 640) backgroundFile = "/mainbg_l.png";
			background = Bitmap.load(backgroundFile);
		}catch (IOException ioe){
			ioe.printStackTrace();
		}
		this.getStyle().setBackgroundImage(background,true);
		// BorderLayout puts the title in North and the text box in Center, which takes the
		// remaining space.
		this.setLayout(new BorderLayout());
		
		Component title = new Label("Privacy Policy");
		title.getStyle().setAlignment(4,true);
		title.getStyle().setFgColor(0xffffff,true);
		title.getStyle().setBgColor(0, true);
		title.getStyle().setFont(FontFactory.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_LARGE));
		this.addComponent("North",title);
		TextBox policyText = new TextBox();
		policyText.setEditable(false);
		Style textStyle = new Style();
		textStyle.setBgColor(0,true);
		textStyle.setFgColor(0xffffff,true);
		policyText.setStyle(textStyle);
		policyText.setSelectedStyle(textStyle);
		policyText.setFocusedStyle(textStyle);
		policyText.setText(Constants.privacyText);
		this.addComponent("Center", policyText);
		// Priority 1 is what PrivacyPolicyListener checks to go back.
		this.addCommand(new Command("Back",1));
		this.setCommandListener(new PrivacyPolicyListener(this));
		Toolbar toolbar = this.getToolbar();
		// The toolbar is 40 high at width 320 and 50 otherwise.
		if(getWidth() == 320) toolbar.setHeight(40);
		else toolbar.setHeight(50);
		Style toolbarStyle = new Style();
		toolbarStyle.setBgColor(0x0d324a, true);
		toolbar.setSelectedStyle(toolbarStyle);
	}
	
	static BaseScreen getParentScreen(PrivacyPolicyScreen screen) {
		return screen.parentScreen;
	}
	
}
