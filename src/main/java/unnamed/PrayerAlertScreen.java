/*
 * Builds the form for turning each prayer's alert on or off and picking the azan sound. The
 * constructor adds five check boxes prefilled from the Constants alert flags, then an
 * AzanSoundPicker over Constants.azanNames. It also adds Back and Save commands with priorities 1
 * and 2 for PrayerAlertListener. The listener and the picker read this screen's private state
 * through the static getters at the end. The picker uses the loaded background and this screen's
 * width to style its popup.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;

/**
 * Screen for choosing the prayer alerts and the azan sound
 */
public final class PrayerAlertScreen extends BaseScreen 
{
	private BaseScreen parentScreen;
	
	/**
	 * Always this instance; AzanSoundPicker reads its width through getScreen to size the popup
	 * toolbar.
	 */
	private BaseScreen screen;

	private CheckBox fajrItem;

	private CheckBox dhuhrItem;

	private CheckBox asrItem;

	private CheckBox maghribItem;

	private CheckBox ishaItem;
	
	private ComboBox azanPicker;
	
	/**
	 * Kept as a field so AzanSoundPicker can reuse it as its popup background; it stays null if
	 * loading fails.
	 */
	private Bitmap backgroundImage;

	/**
	 * Creates a new PrayerAlertScreen
	 * @param parent The parent screen (previous screen)
	 */
	public PrayerAlertScreen(BaseScreen parent) {
		this.parentScreen = parent;
		screen = this;
		backgroundImage = null;
		try{
			// Exact width picks the file: 360 gives mainbg_b, 640 gives mainbg_l, and any other
			// width keeps mainbg_s.
			String background_file = "/mainbg_s.png";
			if(getWidth() == 360) background_file = "/mainbg_b.png";
			if(getWidth() == 640) background_file = "/mainbg_l.png";
			backgroundImage = Bitmap.load(background_file);
		}catch (IOException ioe){
			ioe.printStackTrace();
		}
		this.getStyle().setBackgroundImage(backgroundImage,true);
		this.setLayout(new BoxLayout(2));
		Component heading = new Label("Set Prayer Alert");
		heading.getStyle().setBgColor(0,true);
		heading.getStyle().setFgColor(0xffffff,true);
		heading.getStyle().setFont(FontFactory.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		this.addComponent(heading);
		fajrItem = new CheckBox("  Fajr");
		// Each box starts from its own prayer's alert flag in Constants. PrayerAlertListener writes
		// the same flags back, so the two mappings must match.
		fajrItem.setChecked(Constants.fajrAlert);
		// Each box gets a fresh Style with white text on black for its selected and focused
		// states. Its selected style is then set to gold text (0xf3c156) on black.
		Style itemStyle = new Style();
		itemStyle.setBgColor(0,true);
		itemStyle.setFgColor(0xffffff,true);
		fajrItem.setSelectedStyle(itemStyle);
		fajrItem.setFocusedStyle(itemStyle);
		fajrItem.getSelectedStyle().setBgColor(0,true);
		fajrItem.getSelectedStyle().setFgColor(0xf3c156,true);
		this.addComponent(fajrItem);
		
		dhuhrItem = new CheckBox("  Dhuhr");
		dhuhrItem.setChecked(Constants.dhuhrAlert);
		itemStyle = new Style();
		itemStyle.setBgColor(0,true);
		itemStyle.setFgColor(0xffffff,true);
		dhuhrItem.setSelectedStyle(itemStyle);
		dhuhrItem.setFocusedStyle(itemStyle);
		dhuhrItem.getSelectedStyle().setBgColor(0,true);
		dhuhrItem.getSelectedStyle().setFgColor(0xf3c156,true);
		this.addComponent(dhuhrItem);
		
		asrItem = new CheckBox("  Asr");
		asrItem.setChecked(Constants.asrAlert);
		itemStyle = new Style();
		itemStyle.setBgColor(0,true);
		itemStyle.setFgColor(0xffffff,true);
		asrItem.setSelectedStyle(itemStyle);
		asrItem.setFocusedStyle(itemStyle);
		asrItem.getSelectedStyle().setBgColor(0,true);
		asrItem.getSelectedStyle().setFgColor(0xf3c156,true);
		this.addComponent(asrItem);
		
		maghribItem = new CheckBox("  Maghrib");
		maghribItem.setChecked(Constants.maghribAlert);
		itemStyle = new Style();
		itemStyle.setBgColor(0,true);
		itemStyle.setFgColor(0xffffff,true);
		maghribItem.setSelectedStyle(itemStyle);
		maghribItem.setFocusedStyle(itemStyle);
		maghribItem.getSelectedStyle().setBgColor(0,true);
		maghribItem.getSelectedStyle().setFgColor(0xf3c156,true);
		this.addComponent(maghribItem);
		
		ishaItem = new CheckBox("  Isha");
		ishaItem.setChecked(Constants.ishaAlert);
		itemStyle = new Style();
		itemStyle.setBgColor(0,true);
		itemStyle.setFgColor(0xffffff,true);
		ishaItem.setSelectedStyle(itemStyle);
		ishaItem.setFocusedStyle(itemStyle);
		ishaItem.getSelectedStyle().setBgColor(0,true);
		ishaItem.getSelectedStyle().setFgColor(0xf3c156,true);
		this.addComponent(ishaItem);
		
		heading = new Label("Set Azan Sound");
		heading.getStyle().setBgColor(0,true);
		heading.getStyle().setFgColor(0xffffff,true);
		heading.getStyle().setFont(FontFactory.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		this.addComponent(heading);
		
		// ItemList is used here only to build a model from Constants.azanNames; the picker is
		// created over that model.
		ItemList azanList = new ItemList(Constants.azanNames);
		// The picker starts from Constants.azanSoundIndex, the value the listener saves from
		// getSelectedIndex.
		azanList.setSelectedIndex(Constants.azanSoundIndex);
		// The picker receives this screen so its popup can reach backgroundImage and the width,
		// both of which are set earlier in this constructor.
		azanPicker = new AzanSoundPicker(this,azanList.getModel());
		// The picker's width is set to this screen's width.
		azanPicker.setWidth(getWidth());
		Renderer renderer = azanPicker.getRenderer();
		// Index 0 and a null value only fetch the renderer's selected cell component, so its text
		// can be set white in the selected, focused and pressed states.
		Component selectedCell = renderer.getCellComponent(azanPicker,null,0,true);
		selectedCell.getSelectedStyle().setFgColor(0xffffff,true);
		selectedCell.getFocusedStyle().setFgColor(0xffffff,true);
		selectedCell.getPressedStyle().setFgColor(0xffffff,true);

		// One style with a line border of width 1 serves the selected and focused states. The
		// selected style then switches its text to gold and applies the border again.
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
		// Priorities 1 and 2 are what PrayerAlertListener checks for Back and Save.
		this.addCommand(new Command("Back",1));
		this.addCommand(new Command("Save",2));
		this.setCommandListener(new PrayerAlertListener(this));
		Toolbar toolbar = this.getToolbar();
		// The toolbar is 40 high at width 320 and 50 otherwise.
		if(screen.getWidth() == 320) toolbar.setHeight(40);
		else toolbar.setHeight(50);
		Style toolbarStyle = new Style();
		toolbarStyle.setBgColor(0x0d324a, true);
		toolbar.setSelectedStyle(toolbarStyle);
	}
	/**
	 * These package-level static accessors expose private fields to PrayerAlertListener and
	 * AzanSoundPicker.
	 */
	static Bitmap getBackgroundImage(PrayerAlertScreen alertScreen) {
		return alertScreen.backgroundImage;
	}
	static BaseScreen getScreen(PrayerAlertScreen alertScreen)
	{
		return alertScreen.screen;
	}
	static BaseScreen getParentScreen(PrayerAlertScreen alertScreen)
	{
		return alertScreen.parentScreen;
	}
	static CheckBox getFajrItem(PrayerAlertScreen alertScreen) {
		return alertScreen.fajrItem;
	}
	static CheckBox getDhuhrItem(PrayerAlertScreen alertScreen) {
		return alertScreen.dhuhrItem;
	}
	static CheckBox getAsrItem(PrayerAlertScreen alertScreen) {
		return alertScreen.asrItem;
	}
	static CheckBox getMaghribItem(PrayerAlertScreen alertScreen) {
		return alertScreen.maghribItem;
	}
	static CheckBox getIshaItem(PrayerAlertScreen alertScreen) {
		return alertScreen.ishaItem;
	}
	/**
	 * Typed as ComboBox; the listener needs only getSelectedIndex, which it saves as the azan
	 * sound index.
	 */
	static ComboBox getAzanPicker(PrayerAlertScreen alertScreen) {
		return alertScreen.azanPicker;
	}
}
