/*
 * Combo box for the azan sound whose popup reuses the owning PrayerAlertScreen's background image.
 * The popup's toolbar height follows that screen's width, 40 at 320 and 50 otherwise. Popup list
 * text is painted white, with a partly transparent blue focus highlight.
 */
package unnamed;

final class AzanSoundPicker extends ComboBox
{
	private PrayerAlertScreen owner;
	AzanSoundPicker(PrayerAlertScreen alertScreen,ListModel listModel)
	{
		super(listModel);
		owner = alertScreen;
	}
	protected final Form createPopup(ItemList list)
	{
		Form popup = super.createPopup(list);
		popup.getDialogStyle().setBackgroundImage(PrayerAlertScreen.getBackgroundImage(owner),true);
		Toolbar toolbar = popup.getToolbar();
		if(PrayerAlertScreen.getScreen(owner).getWidth() == 320) toolbar.setHeight(40);
		else toolbar.setHeight(50);
		Style toolbarStyle = new Style();
		toolbarStyle.setBgColor(0x0d324a, true);
		toolbar.setSelectedStyle(toolbarStyle);
		return popup;
	}
	protected final ItemList createPopupList()
	{
		ItemList list = super.createPopupList();
		Renderer renderer = list.getRenderer();
		// Index 0 and a null value only fetch the renderer's selected and unselected cell
		// components so their text color can be set.
		Component selectedCell = renderer.getCellComponent(list, null, 0, true);
		Component unselectedCell = renderer.getCellComponent(list, null, 0, false);
		selectedCell.getSelectedStyle().setFgColor(0xffffff,true);
		unselectedCell.getStyle().setFgColor(0xffffff,true);
		Component focusCell = renderer.getFocusComponent();
		focusCell.getStyle().setBgTransparency(150, true);
		focusCell.getStyle().setBgColor(0x8aa9bf,true);
		return list;
	}
}
