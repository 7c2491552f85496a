package unnamed;

/**
 * City combo box styled exactly like CountryPicker, so both popups look alike. A styling change
 * here should be made in CountryPicker too.
 */
final class CityPicker
  extends ComboBox
{
  private LocationSettingsScreen owner;
  
  CityPicker(LocationSettingsScreen paramLocationSettingsScreen, ListModel paramItemModel)
  {
    super(paramItemModel);
    this.owner = paramLocationSettingsScreen;
  }
  
  /**
   * The popup gets the owner's background image and the screen's toolbar rule: height 40 at width
   * 320, 50 otherwise.
   */
  protected final Form createPopup(ItemList paramItemList) {
    Form localPopup = super.createPopup(paramItemList);
    


    Style localStyle = localPopup.getDialogStyle();
    localStyle.setBackgroundImage(LocationSettingsScreen.getBackground(this.owner), true);
    

    Toolbar localToolbar = localPopup.getToolbar();
    if (LocationSettingsScreen.getScreen(this.owner).getWidth() == 320) {
      localToolbar.setHeight(40);
    } else {
      localToolbar.setHeight(50);
    }
    Style localStyle2 = new Style();
    localStyle2.setBgColor(864842, true);
    localToolbar.setFocusStyle(localStyle2);
    
    return localPopup;
  }
  
  /**
   * Restyles the list the superclass creates, through that list's theme, before returning it.
   */
  protected final ItemList createPopupList() {
    ItemList localItemList = super.createPopupList();
    Renderer localTheme = localItemList.getRenderer();
    Component localComponent1 = localTheme.getCellComponent(localItemList, null, 0, true);
    Component localComponent2 = localTheme.getCellComponent(localItemList, null, 0, false);
    localComponent1.getFocusStyle().setForeground(16777215, true);
    localComponent2.getStyle().setForeground(16777215, true);
    

    Component localComponent3 = localTheme.getFocusComponent();
    localComponent3.getStyle().setBgTransparency(150, true);
    localComponent3.getStyle().setBgColor(9087423, true);
    
    return localItemList;
  }
}
