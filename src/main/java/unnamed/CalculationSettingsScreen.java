/*
 * Builds the prayer-calculation settings form: a calculation-method combo box and a
 * juristic-method combo box, each under a bold label and above a note, on a width-dependent
 * background. Both lists start at the indexes held in Constants, so a screen built after a save
 * shows the saved choice. Back and Save commands go to a SettingsCommandListener, which reads the
 * two combo boxes and the parent back through the static accessors at the bottom. The two combo
 * subclasses use the same accessors to fetch the background and width for their popups.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;

public final class CalculationSettingsScreen extends BaseScreen
{
	/**
	 * Screen shown again on Back or after Save.
	 */
	private BaseScreen parent;
	/**
	 * Always this screen; it is kept as a field so the combo-box popups can read its width through
	 * getScreen.
	 */
	private BaseScreen screen;
	private ComboBox calcMethodList;
	private ComboBox juristicList;
	/**
	 * Kept after construction because both combo-box popups reuse it as their dialog background;
	 * it is null if loading failed.
	 */
	private Bitmap background;

	public CalculationSettingsScreen(BaseScreen parent)
	{
		this.parent = parent;
		screen = this;
		background = null;
		try
		{
			// Same choice as AboutScreen: width 360 picks mainbg_b, width 640 picks mainbg_l, and
			// any other width uses mainbg_s.
			String bg_path  = "/mainbg_s.png";
	        if( CalculationSettingsScreen.this.getWidth()  == 360 ) 
	        {
	        	bg_path = "/mainbg_b.png";
	        }
	        if(CalculationSettingsScreen.this.getWidth()  == 640){
	        	bg_path = "/mainbg_l.png";
	        }
	        background = Bitmap.load( bg_path );
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
		getStyle().setBackgroundImage(background, true);
		setLayout(new BoxLayout(2));
		
		Label calcMethodLabel = new Label("Calculation Method");
		calcMethodLabel.getStyle().setFgColor(0xffffff, true);
		calcMethodLabel.getStyle().setBgTransparency(0, true);
		calcMethodLabel.getStyle().setFont(FontFactory.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		addComponent(calcMethodLabel);

		// The selected index is set on this ItemList before its model is handed to the combo box;
		// with the default calcMethodIndex of 3 that is Umm Al-Qura.
		final ItemList calcChoiceList = new ItemList(Constants.calculationMethodNames);
		calcChoiceList.setSelectedIndex(Constants.calcMethodIndex);

		this.calcMethodList = new CalculationMethodList(this, calcChoiceList.getModel());

		// Fetches the renderer's selected-state cell once to set white text for its selected,
		// pressed and disabled styles.
		final Component calcSelectedCell = this.calcMethodList.getRenderer().getCellComponent(this.calcMethodList, null, 0, true);
		calcSelectedCell.getSelectedStyle().setFgColor(0xffffff, true);
		calcSelectedCell.getPressedStyle().setFgColor(0xffffff, true);
		calcSelectedCell.getDisabledStyle().setFgColor(0xffffff, true);

		Style calcListStyle = new Style();
		calcListStyle.setBgTransparency(0, true);
		calcListStyle.setFgColor(0xffffff, true);
		calcListStyle.setBorder(BorderFactory.createLineBorder(1), true);
		// One Style object is given as both the unselected and the selected style; the next lines
		// then change the selected style's text colour to a different value.
		this.calcMethodList.setUnselectedStyle(calcListStyle);
		this.calcMethodList.setSelectedStyle(calcListStyle);
		
		this.calcMethodList.getSelectedStyle().setBgTransparency(0, true);
		this.calcMethodList.getSelectedStyle().setFgColor(0xF3C156, true);
		this.calcMethodList.getSelectedStyle().setBorder(BorderFactory.createLineBorder(1), true);
		// Each combo box asks for the full screen width.
		this.calcMethodList.setPreferredWidth(screen.getWidth());

		addComponent(this.calcMethodList);

		final TextBox calcNoteTextBox = new TextBox("Only Fajr and Isha prayer times depend on the calculation method.");
		calcNoteTextBox.setEditable(false);
		calcNoteTextBox.setFocusable(false);
		
		final Style calcNoteStyle = new Style();
		calcNoteStyle.setBgTransparency(0, true);
		calcNoteStyle.setFgColor(0xffffff, true);
		calcNoteTextBox.setPressedStyle(calcNoteStyle);
		calcNoteTextBox.setUnselectedStyle(calcNoteStyle);
		calcNoteTextBox.setSelectedStyle(calcNoteStyle);

		addComponent(calcNoteTextBox);

		final Label juristicMethodLabel = new Label("Juristic Method");
		juristicMethodLabel.getStyle().setFgColor(0xffffff, true);
		juristicMethodLabel.getStyle().setBgTransparency(0, true);
		juristicMethodLabel.getStyle().setFont(FontFactory.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		addComponent(juristicMethodLabel);

		// The default juristicIndex of 0 starts the list on Standard.
		ItemList juristicChoiceList = new ItemList(Constants.juristicNames);
		juristicChoiceList.setSelectedIndex(Constants.juristicIndex);

		this.juristicList = new JuristicMethodList(this, juristicChoiceList.getModel());

		final Component juristicSelectedCell = this.juristicList.getRenderer().getCellComponent(this.juristicList, null, 0, true);
		juristicSelectedCell.getSelectedStyle().setFgColor(0xffffff, true);
		juristicSelectedCell.getPressedStyle().setFgColor(0xffffff, true);
		juristicSelectedCell.getDisabledStyle().setFgColor(0xffffff, true);

		final Style juristicListStyle = new Style();
		juristicListStyle.setBgTransparency(0, true);
		juristicListStyle.setFgColor(0xffffff, true);
		juristicListStyle.setBorder(BorderFactory.createLineBorder(1), true);
		this.juristicList.setUnselectedStyle(juristicListStyle);
		this.juristicList.setSelectedStyle(juristicListStyle);
		
		this.juristicList.getSelectedStyle().setBgTransparency(0, true);
		this.juristicList.getSelectedStyle().setFgColor(0xF3C156, true);
		this.juristicList.getSelectedStyle().setBorder(BorderFactory.createLineBorder(1), true);
		this.juristicList.setPreferredWidth(screen.getWidth());

		addComponent(this.juristicList);

		final TextBox juristicNoteTextBox = new TextBox("Only Asr prayer time depends on Juristic method. 'Standard' means Imams Shafi, Hanbali, and Maliki.");
		juristicNoteTextBox.setEditable(false);
		juristicNoteTextBox.setFocusable(true);

		final Style juristicNoteStyle = new Style();
		juristicNoteStyle.setBgTransparency(0, true);
		juristicNoteStyle.setFgColor(0xffffff, true);
		juristicNoteTextBox.setPressedStyle(juristicNoteStyle);
		juristicNoteTextBox.setUnselectedStyle(juristicNoteStyle);
		juristicNoteTextBox.setSelectedStyle(juristicNoteStyle);

		addComponent(juristicNoteTextBox);

		// Priorities 1 and 2 are the values SettingsCommandListener tests to tell Back from Save.
		addCommand(new Command("Back", 1));
		addCommand(new Command("Save", 2));
		setCommandListener(new SettingsCommandListener(this));

		final Toolbar toolbar = getToolbar();
		// A width of exactly 320 gives toolbar height 40, and any other width gives 50, matching
		// the combo-box popups.
		if (screen.getWidth() == 320)
		{
			toolbar.setPreferredHeight(40);
		}
		else
		{
			toolbar.setPreferredHeight(50);
		}
		final Style toolbarStyle = new Style();
		toolbarStyle.setBgColor(864842, true);
		toolbar.setUnselectedStyle(toolbarStyle);

	}
	
	/**
	 * These static accessors let the listener and combo-box classes in this package read the
	 * private fields.
	 */
	static Bitmap getBackground(CalculationSettingsScreen calcScreen)
	{
		return calcScreen.background;
	}

	static BaseScreen getScreen(CalculationSettingsScreen calcScreen)
	{
		return calcScreen.screen;
	}

	static BaseScreen getParent(CalculationSettingsScreen calcScreen)
	{
		return calcScreen.parent;
	}

	static ComboBox getCalcMethodList(CalculationSettingsScreen calcScreen)
	{
		return calcScreen.calcMethodList;
	}

	static ComboBox getJuristicList(CalculationSettingsScreen calcScreen)
	{
		return calcScreen.juristicList;
	}
}
