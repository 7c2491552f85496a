package unnamed;

import java.io.IOException;

/**
 * Lets the user pick a calculation method and a juristic method. SettingsCommandListener saves the
 * choices or returns to the parent.
 */
public final class CalculationSettingsScreen extends BaseScreen
{
	private BaseScreen parent;
	private BaseScreen screen;
	private ComboBox calcMethodList;
	private ComboBox juristicList;
	private Bitmap background;

	public CalculationSettingsScreen(BaseScreen parent)
	{
		this.parent = parent;
		// Stored so the list subclasses can read the screen width through getScreen.
		screen = this;
		background = null;
		try
		{
			// Same width rules as the about screen. The bitmap is kept in a field so the list
			// popups reuse it.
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
		
		Label calcMethodLabel;
		(calcMethodLabel = new Label("Calculation Method")).getStyle().setFgColor(0xffffff, true);
		calcMethodLabel.getStyle().setBgTransparency(0, true);
		calcMethodLabel.getStyle().setFont(FontFactory.createSystemFont(64, 1, 0));
		addComponent((Component) calcMethodLabel);

		final ItemList calcChoiceList;
		(calcChoiceList = new ItemList(Constants.calculationMethodNames)).setSelectedIndex(Constants.calcMethodIndex);

		// Subclass that restyles the popup and its list.
		this.calcMethodList = new CalculationMethodList(this, calcChoiceList.getModel());

		final Renderer choiceLayout1;
		final Component item1;
		(item1 = (choiceLayout1 = ((ComboBox) this.calcMethodList).getRenderer()).getCellComponent((ComboBox) this.calcMethodList, null, 0, true)).getSelectedStyle().setFgColor(0xffffff, true);
		item1.getPressedStyle().setFgColor(0xffffff, true);
		item1.getDisabledStyle().setFgColor(0xffffff, true);

		Style style;
		(style = new Style()).setBgTransparency(0, true);
		style.setFgColor(0xffffff, true);
		style.setBorder(BorderFactory.createLineBorder(1), true);
		((Component) this.calcMethodList).setUnselectedStyle(style);
		((Component) this.calcMethodList).setSelectedStyle(style);
		
		((Component) this.calcMethodList).getSelectedStyle().setBgTransparency(0, true);
		((Component) this.calcMethodList).getSelectedStyle().setFgColor(0xF3C156, true);
		((Component) this.calcMethodList).getSelectedStyle().setBorder(BorderFactory.createLineBorder(1), true);
		((Component) this.calcMethodList).setPreferredWidth(screen.getWidth());

		addComponent((Component) this.calcMethodList);

		final TextBox calcNoteTextBox = new TextBox("Only Fajr and Isha prayer times depend on the calculation method.");
		final Component calcNoteComponent = calcNoteTextBox;
		calcNoteTextBox.setEditable(false);
		calcNoteComponent.setFocusable(false);
		
		final Style style2;
		(style2 = new Style()).setBgTransparency(0, true);
		style2.setFgColor(0xffffff, true);
		calcNoteComponent.setPressedStyle(style2);
		calcNoteComponent.setUnselectedStyle(style2);
		calcNoteComponent.setSelectedStyle(style2);

		addComponent(calcNoteComponent);

		final Label juristicMethodLabel;
		(juristicMethodLabel = new Label("Juristic Method")).getStyle().setFgColor(0xffffff, true);
		juristicMethodLabel.getStyle().setBgTransparency(0, true);
		juristicMethodLabel.getStyle().setFont(FontFactory.createSystemFont(64, 1, 0));
		addComponent((Component) juristicMethodLabel);

		ItemList choiceList2;
		(choiceList2 = new ItemList(Constants.juristicNames)).setSelectedIndex(Constants.juristicIndex);

		this.juristicList = new JuristicMethodList(this, choiceList2.getModel());

		final Renderer choiceLayout2;
		final Component item2;
		(item2 = (choiceLayout2 = ((ComboBox) this.juristicList).getRenderer()).getCellComponent((ComboBox) this.juristicList, null, 0, true)).getSelectedStyle().setFgColor(0xffffff, true);
		item2.getPressedStyle().setFgColor(0xffffff, true);
		item2.getDisabledStyle().setFgColor(0xffffff, true);

		final Style style3;
		(style3 = new Style()).setBgTransparency(0, true);
		style3.setFgColor(0xffffff, true);
		style3.setBorder(BorderFactory.createLineBorder(1), true);
		((Component) this.juristicList).setUnselectedStyle(style3);
		((Component) this.juristicList).setSelectedStyle(style3);
		
		((Component) this.juristicList).getSelectedStyle().setBgTransparency(0, true);
		((Component) this.juristicList).getSelectedStyle().setFgColor(0xF3C156, true);
		((Component) this.juristicList).getSelectedStyle().setBorder(BorderFactory.createLineBorder(1), true);
		((Component) this.juristicList).setPreferredWidth(screen.getWidth());

		addComponent((Component) this.juristicList);

		final TextBox textBox2;
		(textBox2 = new TextBox("Only Asr prayer time depends on Juristic method. 'Standard' means Imams Shafi, Hanbali, and Maliki.")).setEditable(false);
		((Component) textBox2).setFocusable(true);

		final Style style4;
		(style4 = new Style()).setBgTransparency(0, true);
		style4.setFgColor(0xffffff, true);
		((Component) textBox2).setPressedStyle(style4);
		((Component) textBox2).setUnselectedStyle(style4);
		((Component) textBox2).setSelectedStyle(style4);

		addComponent((Component) textBox2);

		// Priorities 1 and 2 are what SettingsCommandListener uses to tell Back from Save.
		addCommand(new Command("Back", 1));
		addCommand(new Command("Save", 2));
		setCommandListener(new SettingsCommandListener(this));

		final Toolbar toolbar = getToolbar();
		if (screen.getWidth() == 320)
		{
			toolbar.setPreferredHeight(40);
		}
		else
		{
			toolbar.setPreferredHeight(50);
		}
		final Style style5;
		(style5 = new Style()).setBgColor(864842, true);
		toolbar.setUnselectedStyle(style5);

	}
	
	/**
	 * Accessors for the list subclasses and SettingsCommandListener.
	 */
	static Bitmap getBackground(CalculationSettingsScreen calculationsettingsscreen)
	{
		return calculationsettingsscreen.background;
	}

	static BaseScreen getScreen(CalculationSettingsScreen calculationsettingsscreen)
	{
		return calculationsettingsscreen.screen;
	}

	static BaseScreen getParent(CalculationSettingsScreen calculationsettingsscreen)
	{
		return calculationsettingsscreen.parent;
	}

	static ComboBox getCalcMethodList(CalculationSettingsScreen calculationsettingsscreen)
	{
		return calculationsettingsscreen.calcMethodList;
	}

	static ComboBox getJuristicList(CalculationSettingsScreen calculationsettingsscreen)
	{
		return calculationsettingsscreen.juristicList;
	}
}
