/*
 * Builds the form where each of the five prayer times can be shifted by a number of minutes. The
 * constructor stacks a heading, then a label and a numeric field per prayer, each field prefilled
 * from its Constants adjustment, then a hint line. It adds Back and Save commands whose priorities
 * 1 and 2 PrayerAdjustListener uses to tell them apart. The listener reaches the fields and the
 * parent through the static getters at the end, then validates the text and saves it.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.TextField;

/**
 * Screen for adjusting each prayer time by a number of minutes
 */
public final class PrayerAdjustScreen extends BaseScreen 
{
	/**
	 * The screen shown again after Back and after a successful Save.
	 */
	private BaseScreen parentScreen;
	
	/**
	 * Always this instance; it is used only for the toolbar width check.
	 */
	private BaseScreen screen;
	private NumberField fajrField;
	private NumberField dhuhrField;
	private NumberField asrField;
	private NumberField maghribField;
	private NumberField ishaField;
	/**
	 * Creates a new PrayerAdjustScreen
	 * @param parent The parent screen (previous screen)
	 */
	public PrayerAdjustScreen(BaseScreen parent) {
		this.parentScreen = parent;
		screen = this;

		Bitmap back_bitmap = null;
		try{
			// The background is chosen by exact screen width: 360 gives mainbg_b, 640 gives
			// mainbg_l, and every other width, 320 included, keeps mainbg_s.
			String background_file = "/mainbg_s.png";
			if(getWidth() == 360) background_file = "/mainbg_b.png";
			if(getWidth() == 640) background_file = "/mainbg_l.png";
			back_bitmap = Bitmap.load(background_file);
		}catch (IOException ioe){
			// If loading fails, the trace is printed and back_bitmap stays null, which is then
			// passed to setBackgroundImage.
			ioe.printStackTrace();
		}
		this.getStyle().setBackgroundImage(back_bitmap,true);
		// Components are added in display order: the heading, five label and field pairs, then the
		// hint.
		this.setLayout(new BoxLayout(2));
		TextBox textBox = new TextBox("Prayer Time Minutes Adjustment");
		textBox.setEditable(false);
		// The heading is neither editable nor focusable. The hint at the bottom, by contrast, can
		// take focus but stays read-only.
		textBox.setFocusable(false);
		Style textStyle= new Style();
		textStyle.setFont(FontFactory.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		textStyle.setBgColor(0,true);
		textStyle.setFgColor(0xffffff,true);
		textBox.setStyle(textStyle);
		textBox.setSelectedStyle(textStyle);
		textBox.setFocusedStyle(textStyle);
		this.addComponent(textBox);
		
		Label prayerLabel = new Label("Fajr:");
		prayerLabel.getStyle().setFgColor(0xffffff, true);
		prayerLabel.getStyle().setBgColor(0, true);
		this.addComponent(prayerLabel);
		fajrField = new NumberField();
		// The field shows the current in-memory adjustment, so reopening the screen displays what
		// was last saved.
		fajrField.setText(""+Constants.fajrAdjustment);
		// Up to five characters are allowed. The listener still enforces the -50 to 50 range, so
		// this length limit alone does not bound the value.
		fajrField.setMaxSize(5);
		fajrField.setInputModeOrder(new String[]{"123"});
		// The MIDP numeric input type is set here, but the listener still parses and range-checks
		// the text and does not rely on this filter.
		fajrField.setInputType(TextField.NUMERIC);
		// Each field gets its own fresh Style with white text on black. The same Style is used for
		// the normal, selected and focused states.
		Style fieldStyle = new Style();
		fieldStyle.setBgColor(0,true);
		fieldStyle.setFgColor(0xffffff,true);
		fajrField.setStyle(fieldStyle);
		fajrField.setSelectedStyle(fieldStyle);
		fajrField.setFocusedStyle(fieldStyle);
		this.addComponent(fajrField);
		
		prayerLabel = new Label("Dhuhr:");
		prayerLabel.getStyle().setFgColor(0xffffff, true);
		prayerLabel.getStyle().setBgColor(0, true);
		this.addComponent(prayerLabel);
		dhuhrField = new NumberField();
		dhuhrField.setText(""+Constants.dhuhrAdjustment);
		dhuhrField.setMaxSize(5);
		dhuhrField.setInputModeOrder(new String[]{"123"});
		dhuhrField.setInputType(TextField.NUMERIC);
		fieldStyle = new Style();
		fieldStyle.setBgColor(0,true);
		fieldStyle.setFgColor(0xffffff,true);
		dhuhrField.setStyle(fieldStyle);
		dhuhrField.setSelectedStyle(fieldStyle);
		dhuhrField.setFocusedStyle(fieldStyle);
		this.addComponent(dhuhrField);
		
		prayerLabel = new Label("Asr:");
		prayerLabel.getStyle().setFgColor(0xffffff, true);
		prayerLabel.getStyle().setBgColor(0, true);
		this.addComponent(prayerLabel);
		asrField = new NumberField();
		asrField.setText(""+Constants.asrAdjustment);
		asrField.setMaxSize(5);
		asrField.setInputModeOrder(new String[]{"123"});
		asrField.setInputType(TextField.NUMERIC);
		fieldStyle = new Style();
		fieldStyle.setFgColor(0xffffff,true);
		fieldStyle.setBgColor(0,true);
		asrField.setStyle(fieldStyle);
		asrField.setSelectedStyle(fieldStyle);
		asrField.setFocusedStyle(fieldStyle);
		this.addComponent(asrField);
		
		prayerLabel = new Label("Maghrib:");
		prayerLabel.getStyle().setFgColor(0xffffff, true);
		prayerLabel.getStyle().setBgColor(0, true);
		this.addComponent(prayerLabel);
		maghribField = new NumberField();
		maghribField.setText(""+Constants.maghribAdjustment);
		maghribField.setMaxSize(5);
		maghribField.setInputModeOrder(new String[]{"123"});
		maghribField.setInputType(TextField.NUMERIC);
		fieldStyle = new Style();
		fieldStyle.setFgColor(0xffffff,true);
		fieldStyle.setBgColor(0,true);
		maghribField.setStyle(fieldStyle);
		maghribField.setSelectedStyle(fieldStyle);
		maghribField.setFocusedStyle(fieldStyle);
		this.addComponent(maghribField);
		
		prayerLabel = new Label("Isha:");
		prayerLabel.getStyle().setFgColor(0xffffff, true);
		prayerLabel.getStyle().setBgColor(0, true);
		this.addComponent(prayerLabel);
		ishaField = new NumberField();
		ishaField.setText(""+Constants.ishaAdjustment);
		ishaField.setMaxSize(5);
		ishaField.setInputModeOrder(new String[]{"123"});
		ishaField.setInputType(TextField.NUMERIC);
		fieldStyle = new Style();
		fieldStyle.setFgColor(0xffffff,true);
		fieldStyle.setBgColor(0,true);
		ishaField.setStyle(fieldStyle);
		ishaField.setSelectedStyle(fieldStyle);
		ishaField.setFocusedStyle(fieldStyle);
		this.addComponent(ishaField);

		// This text states the 50-minute range that PrayerAdjustListener enforces; change both
		// together.
		textBox = new TextBox("Adjust the prayer times by 50 minutes up or down.");
		textBox.setEditable(false);
		textBox.setFocusable(true);
		textStyle= new Style();
		textStyle.setFgColor(0xffffff,true);
		textStyle.setBgColor(0,true);
		textBox.setStyle(textStyle);
		textBox.setSelectedStyle(textStyle);
		textBox.setFocusedStyle(textStyle);
		this.addComponent(textBox);
		
		// Priorities 1 and 2 are how PrayerAdjustListener identifies Back and Save; the labels
		// play no part.
		this.addCommand(new Command("Back",1));
		this.addCommand(new Command("Save",2));
		this.setCommandListener(new PrayerAdjustListener(this));
		Toolbar toolbar = this.getToolbar();
		// The toolbar is 40 high on a 320-wide screen and 50 on any other width.
		if(screen.getWidth() == 320) toolbar.setHeight(40);
		else toolbar.setHeight(50);
		Style toolbarStyle = new Style();
		toolbarStyle.setBgColor(0x0d324a, true);
		toolbar.setSelectedStyle(toolbarStyle);
	}
	/**
	 * These static getters let PrayerAdjustListener read this screen's private fields. Each one
	 * returns the object set in the constructor.
	 */
	static BaseScreen getParentScreen(PrayerAdjustScreen adjustScreen)
	{
		return adjustScreen.parentScreen;
	}
	static NumberField getFajrField(PrayerAdjustScreen adjustScreen) {
		return adjustScreen.fajrField;
	}
	static NumberField getDhuhrField(PrayerAdjustScreen adjustScreen) {
		return adjustScreen.dhuhrField;
	}
	static NumberField getAsrField(PrayerAdjustScreen adjustScreen) {
		return adjustScreen.asrField;
	}
	static NumberField getMaghribField(PrayerAdjustScreen adjustScreen) {
		return adjustScreen.maghribField;
	}
	static NumberField getIshaField(PrayerAdjustScreen adjustScreen) {
		return adjustScreen.ishaField;
	}
}
