/*
 * When the country picker fires an action, reloads the city list for the index selected in the
 * owner's country list and attaches that list's model to the city picker; the reload also replaces
 * the owner's cityData, so saved city rows follow the new country.
 */
package unnamed;

final class CountryChangeListener
  implements CommandListener
{
  private LocationSettingsScreen owner;
  
  CountryChangeListener(LocationSettingsScreen owner)
  {
    this.owner = owner;
  }
  
  public final void actionPerformed(ActionEvent event) {
    int countryIndex = LocationSettingsScreen.getCountryList(this.owner).getSelectedIndex();
    LocationSettingsScreen.setCityList(this.owner, LocationSettingsScreen.loadListAt(this.owner, countryIndex));
    LocationSettingsScreen.getCityPicker(this.owner).attachModel(LocationSettingsScreen.getCityList(this.owner).getModel());
  }
}
