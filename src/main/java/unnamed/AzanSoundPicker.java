package unnamed;

/**
 * Combo box whose popup and list rows follow the look of PrayerAlertScreen.
 */
final class AzanSoundPicker extends ComboBox
{
	private PrayerAlertScreen owner;
	AzanSoundPicker(PrayerAlertScreen currentobj,ListModel listmodel)
	{
		super(listmodel);
		owner = currentobj;
	}
	protected final Form createPopup(ItemList choiceform)
	{
		Form popupscreen = super.createPopup(choiceform);
		// The popup reuses the owner's background image and the same width-based toolbar height:
		// 40 on 320-wide screens, else 50.
		popupscreen.getDialogStyle().setBackgroundImage(PrayerAlertScreen.getBackgroundImage(owner),true);
		Toolbar toolbar = popupscreen.getToolbar();
		if(PrayerAlertScreen.getScreen(owner).getWidth() == 320) toolbar.setHeight(40);
		else toolbar.setHeight(50);
		Style toolbar_s = new Style();
		toolbar_s.setBgColor(0x0d324a, true);
		toolbar.setSelectedStyle(toolbar_s);
		return popupscreen;
	}
	protected final ItemList createPopupList()
	{
		ItemList choiceform = super.createPopupList();
		Renderer itemlayout = choiceform.getRenderer();
		Component object1 = itemlayout.getCellComponent(choiceform, null, 0, true);
		Component object2 = itemlayout.getCellComponent(choiceform, null, 0, false);
		object1.getSelectedStyle().setFgColor(0xffffff,true);
		object2.getStyle().setFgColor(0xffffff,true);
		Component obj = itemlayout.getFocusComponent();
		obj.getStyle().setBgTransparency(150, true);
		obj.getStyle().setBgColor(0x8aa9bf,true);
		return choiceform;
	}
}
