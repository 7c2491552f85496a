package unnamed;

/**
 * Reloads the city choices whenever the country picker fires an action.
 */
final class CountryChangeListener
  implements CommandListener
{
  private LocationSettingsScreen owner;
  
  CountryChangeListener(LocationSettingsScreen paramLocationSettingsScreen)
  {
    this.owner = paramLocationSettingsScreen;
  }
  
  public final void actionPerformed(ActionEvent paramActionEvent) {
    int i = LocationSettingsScreen.getCountryList(this.owner).getSelectedIndex();
    LocationSettingsScreen.setCityList(this.owner, LocationSettingsScreen.loadListAt(this.owner, i));
    // loadListAt rebuilds cityData before the new model is attached, so cityData already matches
    // the new cities when the picker shows them.
    LocationSettingsScreen.getCityPicker(this.owner).attachModel(LocationSettingsScreen.getCityList(this.owner).getModel());
  }
}
