package unnamed;

/**
 * ComboBox whose popup reuses the settings screen's background and toolbar styling.
 */
final class CalculationMethodList extends ComboBox
{    
	private CalculationSettingsScreen calculationsettingsscreen;
    
    CalculationMethodList(CalculationSettingsScreen calculationsettingsscreen, ListModel listmodel)
    {
        super(listmodel);
        this.calculationsettingsscreen = null;
        this.calculationsettingsscreen = calculationsettingsscreen;
    }
    
    /**
     * Popup toolbar height follows the same rule as the screen: 40 at width 320, else 50.
     */
    protected final Form createPopup(ItemList choicelist)
    {
        Form choiceview;
        (choiceview = super.createPopup(choicelist)).getDialogStyle().setBackgroundImage(CalculationSettingsScreen.getBackground(calculationsettingsscreen), true);
        Toolbar toolbar = choiceview.getToolbar();
        if(CalculationSettingsScreen.getScreen(calculationsettingsscreen).getWidth() == 320)
            toolbar.setPreferredHeight(40);
        else
            toolbar.setPreferredHeight(50);
        Style style;
        (style = new Style()).setBgColor(864842, true);
        toolbar.setUnselectedStyle(style);
        return choiceview;
    }
    
	/**
	 * Popup cells get white text. The focus cell gets a partly transparent highlight (alpha 150 of
	 * 255).
	 */
	protected final ItemList createPopupList()
    {
        ItemList choicelist;
        Renderer choicelayout;
        Component selectedCell = (choicelayout = (choicelist = super.createPopupList()).getRenderer()).getCellComponent(choicelist, null, 0, true);
        Component unselectedCell = choicelayout.getCellComponent(choicelist, null, 0, false);
        selectedCell.getSelectedStyle().setFgColor(0xffffff, true);
        unselectedCell.getStyle().setFgColor(0xffffff, true);
        Component focusCell;
        (focusCell = choicelayout.getFocusComponent()).getStyle().setBgTransparency(150, true);
        focusCell.getStyle().setBgColor(0x8AA9BF, true);
        return choicelist;
    }
}
