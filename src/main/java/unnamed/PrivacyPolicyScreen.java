package unnamed;

import java.io.IOException;

/**
 * Screen showing the privacy policy
 */
public final class PrivacyPolicyScreen extends BaseScreen 
{
	// BEGIN STATE
	private BaseScreen parentScreen;
	// END STATE

	/**
	 * Create new PrivacyPolicyScreen
	 * @param parent The parent screen (previous screen)
	 */
	public PrivacyPolicyScreen(BaseScreen parent) {
		this.parentScreen = parent;

		Bitmap back_bitmap = null;
		try{
			// Width rule as on the adjust screen: 360 picks "b", 640 "l", and others "s". A failed
			// load leaves the background null.
			String background_file = "/mainbg_s.png";
			if(getWidth() == 360) background_file = "/mainbg_b.png";
			if(getWidth() == 640) background_file = "/mainbg_l.png";
			back_bitmap = Bitmap.load(background_file);
		}catch (IOException ioe){
			ioe.printStackTrace();
		}
		this.getStyle().setBackgroundImage(back_bitmap,true);
		this.setLayout(new BorderLayout());
		
		Component title = new Label("Privacy Policy");
		title.getStyle().setAlignment(4,true);
		title.getStyle().setFgColor(0xffffff,true);
		title.getStyle().setBgColor(0, true);
		title.getStyle().setFont(FontFactory.createSystemFont(64, 0, 16));
		// The title goes in the "North" region and the policy text fills "Center" below it.
		this.addComponent("North",title);
		TextBox txt = new TextBox();
		txt.setEditable(false);
		Style s = new Style();
		s.setBgColor(0,true);
		s.setFgColor(0xffffff,true);
		txt.setStyle(s);
		txt.setSelectedStyle(s);
		txt.setFocusedStyle(s);
		txt.setText(Constants.privacyText);
		this.addComponent("Center", txt);
		// Priority 1 is the value PrivacyPolicyListener checks for Back.
		this.addCommand(new Command("Back",1));
		this.setCommandListener(new PrivacyPolicyListener(this));
		Toolbar toolbar = this.getToolbar();
		if(getWidth() == 320) toolbar.setHeight(40);
		else toolbar.setHeight(50);
		Style toolbar_s = new Style();
		toolbar_s.setBgColor(0x0d324a, true);
		toolbar.setSelectedStyle(toolbar_s);
	}
	
	static BaseScreen getParentScreen(PrivacyPolicyScreen currentobj) {
		return currentobj.parentScreen;
	}
	
}
