package unnamed;

import java.io.IOException;

/**
 * Screen for adjusting each prayer time by a number of minutes
 */
public final class PrayerAdjustScreen extends BaseScreen 
{
	private BaseScreen parentScreen;
	
	private BaseScreen screen;
	/**
	 * Each field holds the minutes for one prayer. Empty text counts as 0 when saved.
	 */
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
		// Background depends on the exact screen width: 360 picks the "b" image, 640 the "l"
		// image, and every other width keeps the "s" image. If loading fails, the stack trace is
		// printed and the bitmap stays null.
		this.parentScreen = parent;
		screen = this;

		Bitmap back_bitmap = null;
		try{
			String background_file = "/mainbg_s.png";
			if(getWidth() == 360) background_file = "/mainbg_b.png";
			if(getWidth() == 640) background_file = "/mainbg_l.png";
			back_bitmap = Bitmap.load(background_file);
		}catch (IOException ioe){
			ioe.printStackTrace();
		}
		this.getStyle().setBackgroundImage(back_bitmap,true);
		this.setLayout(new BoxLayout(2));
		Component a = new TextBox("Prayer Time Minutes Adjustment");
		((TextBox)a).setEditable(false);
		((TextBox)a).setFocusable(false);
		Style atest= new Style();
		atest.setFont(FontFactory.createSystemFont(64, 1, 0));
		atest.setBgColor(0,true);
		atest.setFgColor(0xffffff,true);
		a.setStyle(atest);
		a.setSelectedStyle(atest);
		a.setFocusedStyle(atest);
		this.addComponent(a);
		
		Label ftemp = new Label("Fajr:");
		ftemp.getStyle().setFgColor(0xffffff, true);
		ftemp.getStyle().setBgColor(0, true);
		this.addComponent(ftemp);
		fajrField = new NumberField();
		// Each field starts from the adjustment currently held in Constants, e.g. 0 shows "0" and
		// -10 shows "-10".
		fajrField.setText(""+Constants.fajrAdjustment);
		// Five characters cover any value the listener accepts, e.g. "-50" or "-50.5".
		fajrField.setMaxSize(5);
		fajrField.setAllowedValues(new String[]{"123"});
		fajrField.setInputType(2);
		Style s = new Style();
		s.setBgColor(0,true);
		s.setFgColor(0xffffff,true);
		fajrField.setStyle(s);
		fajrField.setSelectedStyle(s);
		fajrField.setFocusedStyle(s);
		this.addComponent(fajrField);
		
		ftemp = new Label("Dhuhr:");
		ftemp.getStyle().setFgColor(0xffffff, true);
		ftemp.getStyle().setBgColor(0, true);
		this.addComponent(ftemp);
		dhuhrField = new NumberField();
		dhuhrField.setText(""+Constants.dhuhrAdjustment);
		dhuhrField.setMaxSize(5);
		dhuhrField.setAllowedValues(new String[]{"123"});
		dhuhrField.setInputType(2);
		s = new Style();
		s.setBgColor(0,true);
		s.setFgColor(0xffffff,true);
		dhuhrField.setStyle(s);
		dhuhrField.setSelectedStyle(s);
		dhuhrField.setFocusedStyle(s);
		this.addComponent(dhuhrField);
		
		ftemp = new Label("Asr:");
		ftemp.getStyle().setFgColor(0xffffff, true);
		ftemp.getStyle().setBgColor(0, true);
		this.addComponent(ftemp);
		asrField = new NumberField();
		asrField.setText(""+Constants.asrAdjustment);
		asrField.setMaxSize(5);
		asrField.setAllowedValues(new String[]{"123"});
		asrField.setInputType(2);
		s = new Style();
		s.setFgColor(0xffffff,true);
		s.setBgColor(0,true);
		asrField.setStyle(s);
		asrField.setSelectedStyle(s);
		asrField.setFocusedStyle(s);
		this.addComponent(asrField);
		
		ftemp = new Label("Maghrib:");
		ftemp.getStyle().setFgColor(0xffffff, true);
		ftemp.getStyle().setBgColor(0, true);
		this.addComponent(ftemp);
		maghribField = new NumberField();
		maghribField.setText(""+Constants.maghribAdjustment);
		maghribField.setMaxSize(5);
		maghribField.setAllowedValues(new String[]{"123"});
		maghribField.setInputType(2);
		s = new Style();
		s.setFgColor(0xffffff,true);
		s.setBgColor(0,true);
		maghribField.setStyle(s);
		maghribField.setSelectedStyle(s);
		maghribField.setFocusedStyle(s);
		this.addComponent(maghribField);
		
		ftemp = new Label("Isha:");
		ftemp.getStyle().setFgColor(0xffffff, true);
		ftemp.getStyle().setBgColor(0, true);
		this.addComponent(ftemp);
		ishaField = new NumberField();
		ishaField.setText(""+Constants.ishaAdjustment);
		ishaField.setMaxSize(5);
		ishaField.setAllowedValues(new String[]{"123"});
		ishaField.setInputType(2);
		s = new Style();
		s.setFgColor(0xffffff,true);
		s.setBgColor(0,true);
		ishaField.setStyle(s);
		ishaField.setSelectedStyle(s);
		ishaField.setFocusedStyle(s);
		this.addComponent(ishaField);

		// The range of 50 minutes either way stated here is the one PrayerAdjustListener enforces,
		// so keep both in step.
		a = new TextBox("Adjust the prayer times by 50 minutes up or down.");
		((TextBox)a).setEditable(false);
		((TextBox)a).setFocusable(true);
		atest= new Style();
		atest.setFgColor(0xffffff,true);
		atest.setBgColor(0,true);
		a.setStyle(atest);
		a.setSelectedStyle(atest);
		a.setFocusedStyle(atest);
		this.addComponent(a);
		
		// The listener tells commands apart by these priorities: 1 returns to the parent, 2
		// validates and saves.
		this.addCommand(new Command("Back",1));
		this.addCommand(new Command("Save",2));
		this.setCommandListener(new PrayerAdjustListener(this));
		Toolbar toolbar = this.getToolbar();
		// The toolbar is 40 high only on 320-wide screens, and 50 on all others.
		if(screen.getWidth() == 320) toolbar.setHeight(40);
		else toolbar.setHeight(50);
		Style toolbar_s = new Style();
		toolbar_s.setBgColor(0x0d324a, true);
		toolbar.setSelectedStyle(toolbar_s);
	}
	/**
	 * Static accessors let PrayerAdjustListener read the private fields of a given screen.
	 */
	static BaseScreen getParentScreen(PrayerAdjustScreen currentobj)
	{
		return currentobj.parentScreen;
	}
	static NumberField getFajrField(PrayerAdjustScreen currentobj) {
		return currentobj.fajrField;
	}
	static NumberField getDhuhrField(PrayerAdjustScreen currentobj) {
		return currentobj.dhuhrField;
	}
	static NumberField getAsrField(PrayerAdjustScreen currentobj) {
		return currentobj.asrField;
	}
	static NumberField getMaghribField(PrayerAdjustScreen currentobj) {
		return currentobj.maghribField;
	}
	static NumberField getIshaField(PrayerAdjustScreen currentobj) {
		return currentobj.ishaField;
	}
}
