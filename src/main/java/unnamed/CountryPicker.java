/*
 * Styles the country combo box's popup the same way the city picker does. The popup dialog takes
 * the owner's background, and its toolbar is 40 high on a 320-wide owner screen and 50 otherwise,
 * with a fixed focus colour. The popup list's renderer components get fixed text, focus-background
 * and transparency settings. The owner's background and screen are set in its constructor before
 * this picker is created, so both are there when a popup is built.
 */
package unnamed;

final class CountryPicker
  extends ComboBox
{
  private LocationSettingsScreen owner;
  
  CountryPicker(LocationSettingsScreen owner, ListModel model)
  {
    super(model);
    this.owner = owner;
  }
  
  protected final Form createPopup(ItemList list) {
    Form popup = super.createPopup(list);
    


    Style dialogStyle = popup.getDialogStyle();
    dialogStyle.setBackgroundImage(LocationSettingsScreen.getBackground(this.owner), true);
    

    Toolbar toolbar = popup.getToolbar();
    // A width of exactly 320 is the only case that gets 40; any other width gets 50.
    if (LocationSettingsScreen.getScreen(this.owner).getWidth() == 320) {
      toolbar.setHeight(40);
    } else {
      toolbar.setHeight(50);
    }
    Style toolbarStyle = new Style();
    toolbarStyle.setBgColor(864842, true);
    toolbar.setFocusStyle(toolbarStyle);
    
    return popup;
  }
  
  /**
   * Restyles the list the superclass creates, through that list's renderer, before returning it.
   */
  protected final ItemList createPopupList() {
    ItemList list = super.createPopupList();
    Renderer renderer = list.getRenderer();
    Component selectedCell = renderer.getCellComponent(list, null, 0, true);
    Component unselectedCell = renderer.getCellComponent(list, null, 0, false);
    selectedCell.getFocusStyle().setForeground(16777215, true);
    unselectedCell.getStyle().setForeground(16777215, true);
    

    Component focusComponent = renderer.getFocusComponent();
    focusComponent.getStyle().setBgTransparency(150, true);
    focusComponent.getStyle().setBgColor(9087423, true);
    
    return list;
  }
}
