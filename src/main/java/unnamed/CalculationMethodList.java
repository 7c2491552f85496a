/*
 * Calculation-method combo box whose popup is styled to match its CalculationSettingsScreen. The
 * popup reuses that screen's background bitmap and sizes its toolbar from the screen's width, both
 * read through the screen's static accessors.
 */
package unnamed;

final class CalculationMethodList extends ComboBox
{    
	private CalculationSettingsScreen calcScreen;
    
    CalculationMethodList(CalculationSettingsScreen calcScreen, ListModel listModel)
    {
        super(listModel);
        this.calcScreen = calcScreen;
    }
    
    protected final Form createPopup(ItemList list)
    {
        Form popup = super.createPopup(list);
        popup.getDialogStyle().setBackgroundImage(CalculationSettingsScreen.getBackground(calcScreen), true);
        Toolbar toolbar = popup.getToolbar();
        // Same width rule as the screens: exactly 320 gives toolbar height 40, and anything else
        // gives 50.
        if(CalculationSettingsScreen.getScreen(calcScreen).getWidth() == 320)
            toolbar.setPreferredHeight(40);
        else
            toolbar.setPreferredHeight(50);
        Style style = new Style();
        style.setBgColor(864842, true);
        toolbar.setUnselectedStyle(style);
        return popup;
    }
    
	protected final ItemList createPopupList()
    {
        ItemList list = super.createPopupList();
        Renderer renderer = list.getRenderer();
        // Cells are fetched with a null value and index 0 only to restyle the components the
        // renderer hands back for the selected and unselected states.
        Component selectedCell = renderer.getCellComponent(list, null, 0, true);
        Component unselectedCell = renderer.getCellComponent(list, null, 0, false);
        selectedCell.getSelectedStyle().setFgColor(0xffffff, true);
        unselectedCell.getStyle().setFgColor(0xffffff, true);
        Component focusCell = renderer.getFocusComponent();
        focusCell.getStyle().setBgTransparency(150, true);
        focusCell.getStyle().setBgColor(0x8AA9BF, true);
        return list;
    }
}
