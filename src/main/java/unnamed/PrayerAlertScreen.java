package unnamed;

import java.io.IOException;

/**
 * Screen for choosing the prayer alerts and the azan sound
 */
public final class PrayerAlertScreen extends BaseScreen 
{
	// BEGIN STATE
	private BaseScreen parentScreen;
	
	private BaseScreen screen;

	private CheckBox fajrItem;

	private CheckBox dhuhrItem;

	private CheckBox asrItem;

	private CheckBox maghribItem;

	private CheckBox ishaItem;
	
	private ComboBox azanPicker;
	
	/**
	 * Kept as a field so AzanSoundPicker can give its popup the same background without loading
	 * the image again.
	 */
	private Bitmap backgroundImage;
	// END STATE

	/**
	 * Creates a new PrayerAlertScreen
	 * @param parent The parent screen (previous screen)
	 */
	public PrayerAlertScreen(BaseScreen parent) {
		this.parentScreen = parent;
		screen = this;
		backgroundImage = null;
		try{
			// Same width rule as the adjust screen: 360 picks "b", 640 picks "l", and any other
			// width "s". On a load failure the image stays null.
			String background_file = "/mainbg_s.png";
			if(getWidth() == 360) background_file = "/mainbg_b.png";
			if(getWidth() == 640) background_file = "/mainbg_l.png";
			backgroundImage = Bitmap.load(background_file);
		}catch (IOException ioe){
			ioe.printStackTrace();
		}
		this.getStyle().setBackgroundImage(backgroundImage,true);
		this.setLayout(new BoxLayout(2));
		Component a = new Label("Set Prayer Alert");
		a.getStyle().setBgColor(0,true);
		a.getStyle().setFgColor(0xffffff,true);
		a.getStyle().setFont(FontFactory.createSystemFont(64, 1, 0));
		this.addComponent(a);
		fajrItem = new CheckBox("  Fajr");
		// Each box starts from its own prayer's alert flag in Constants. PrayerAlertListener writes
		// the same flags back, so the two mappings must match.
		fajrItem.setChecked(Constants.fajrAlert);
		Style s = new Style();
		s.setBgColor(0,true);
		s.setFgColor(0xffffff,true);
		fajrItem.setSelectedStyle(s);
		fajrItem.setFocusedStyle(s);
		// The selected state is switched to gold text on black after the style is set.
		fajrItem.getSelectedStyle().setBgColor(0,true);
		fajrItem.getSelectedStyle().setFgColor(0xf3c156,true);
		this.addComponent(fajrItem);
		
		dhuhrItem = new CheckBox("  Dhuhr");
		dhuhrItem.setChecked(Constants.dhuhrAlert);
		s = new Style();
		s.setBgColor(0,true);
		s.setFgColor(0xffffff,true);
		dhuhrItem.setSelectedStyle(s);
		dhuhrItem.setFocusedStyle(s);
		dhuhrItem.getSelectedStyle().setBgColor(0,true);
		dhuhrItem.getSelectedStyle().setFgColor(0xf3c156,true);
		this.addComponent(dhuhrItem);
		
		asrItem = new CheckBox("  Asr");
		asrItem.setChecked(Constants.asrAlert);
		s = new Style();
		s.setBgColor(0,true);
		s.setFgColor(0xffffff,true);
		asrItem.setSelectedStyle(s);
		asrItem.setFocusedStyle(s);
		asrItem.getSelectedStyle().setBgColor(0,true);
		asrItem.getSelectedStyle().setFgColor(0xf3c156,true);
		this.addComponent(asrItem);
		
		maghribItem = new CheckBox("  Maghrib");
		maghribItem.setChecked(Constants.maghribAlert);
		s = new Style();
		s.setBgColor(0,true);
		s.setFgColor(0xffffff,true);
		maghribItem.setSelectedStyle(s);
		maghribItem.setFocusedStyle(s);
		maghribItem.getSelectedStyle().setBgColor(0,true);
		maghribItem.getSelectedStyle().setFgColor(0xf3c156,true);
		this.addComponent(maghribItem);
		
		ishaItem = new CheckBox("  Isha");
		ishaItem.setChecked(Constants.ishaAlert);
		s = new Style();
		s.setBgColor(0,true);
		s.setFgColor(0xffffff,true);
		ishaItem.setSelectedStyle(s);
		ishaItem.setFocusedStyle(s);
		ishaItem.getSelectedStyle().setBgColor(0,true);
		ishaItem.getSelectedStyle().setFgColor(0xf3c156,true);
		this.addComponent(ishaItem);
		
		a = new Label("Set Azan Sound");
		a.getStyle().setBgColor(0,true);
		a.getStyle().setFgColor(0xffffff,true);
		a.getStyle().setFont(FontFactory.createSystemFont(64, 1, 0));
		this.addComponent(a);
		
		ItemList form = new ItemList(Constants.azanNames);
		// The picker starts from Constants.azanSoundIndex, the value the listener saves from
		// getSelectedIndex.
		form.setSelectedIndex(Constants.azanSoundIndex);
		azanPicker = new AzanSoundPicker(this,form.getModel());
		azanPicker.setWidth(getWidth());
		Renderer layout = azanPicker.getRenderer();
		Component selectedItem = layout.getCellComponent(azanPicker,null,0,true);
		selectedItem.getSelectedStyle().setFgColor(0xffffff,true);
		selectedItem.getFocusedStyle().setFgColor(0xffffff,true);
		selectedItem.getPressedStyle().setFgColor(0xffffff,true);

		Style style = new Style();
		style.setBgColor(0,true);
		style.setFgColor(0xffffff,true);
		style.setBorder(BorderFactory.createLineBorder(1),true);
		azanPicker.setSelectedStyle(style);
		azanPicker.setFocusedStyle(style);
		azanPicker.getSelectedStyle().setBgColor(0,true);
		azanPicker.getSelectedStyle().setFgColor(0xf3c156,true);
		azanPicker.getSelectedStyle().setBorder(BorderFactory.createLineBorder(1), true);
		this.addComponent(azanPicker);
		// Priorities 1 and 2 are what PrayerAlertListener dispatches on, for Back and Save.
		this.addCommand(new Command("Back",1));
		this.addCommand(new Command("Save",2));
		this.setCommandListener(new PrayerAlertListener(this));
		Toolbar toolbar = this.getToolbar();
		if(screen.getWidth() == 320) toolbar.setHeight(40);
		else toolbar.setHeight(50);
		Style toolbar_s = new Style();
		toolbar_s.setBgColor(0x0d324a, true);
		toolbar.setSelectedStyle(toolbar_s);
	}
	/**
	 * Accessors used by the picker and the listener, which cannot reach the private fields
	 * directly.
	 */
	static Bitmap getBackgroundImage(PrayerAlertScreen currentobj) {
		return currentobj.backgroundImage;
	}
	static BaseScreen getScreen(PrayerAlertScreen currentobj)
	{
		return currentobj.screen;
	}
	static BaseScreen getParentScreen(PrayerAlertScreen currentobj)
	{
		return currentobj.parentScreen;
	}
	static CheckBox getFajrItem(PrayerAlertScreen currentobj) {
		return currentobj.fajrItem;
	}
	static CheckBox getDhuhrItem(PrayerAlertScreen currentobj) {
		return currentobj.dhuhrItem;
	}
	static CheckBox getAsrItem(PrayerAlertScreen currentobj) {
		return currentobj.asrItem;
	}
	static CheckBox getMaghribItem(PrayerAlertScreen currentobj) {
		return currentobj.maghribItem;
	}
	static CheckBox getIshaItem(PrayerAlertScreen currentobj) {
		return currentobj.ishaItem;
	}
	static ComboBox getAzanPicker(PrayerAlertScreen currentobj) {
		return currentobj.azanPicker;
	}
}
