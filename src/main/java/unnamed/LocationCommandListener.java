/*
 * Handles the location screen's Back and Save commands, telling them apart only by command
 * priority. Priority 1 shows the parent screen again. Priority 2 writes the chosen name, both
 * picker indexes, time zone, latitude, longitude and daylight flag to SettingsStore records. It
 * copies the same values into Constants fields, turns automatic location off in both, closes the
 * store and then shows the parent.
 */
package unnamed;

final class LocationCommandListener
  implements CommandListener
{
  private LocationSettingsScreen owner;
  
  LocationCommandListener(LocationSettingsScreen screen)
  {
    this.owner = screen;
  }
  
  public final void actionPerformed(ActionEvent event) {
    // A command whose priority is neither 1 nor 2 falls through both tests and does nothing.
    if (event.getCommand().getPriority() == 1)
      LocationSettingsScreen.getParent(this.owner).show();
    if (event.getCommand().getPriority() == 2)
    {
      SettingsStore store = SettingsStore.getInstance();
      store.open();
      

      // Stored as city text, comma and space, country text, so a city Town in Land gives "Town,
      // Land"; the same string goes into Constants.defaultCity below.
      store.updateRecord(Constants.cityNameRecord, new StringBuffer().append(LocationSettingsScreen.getCityPicker(this.owner).getSelectedText()).append(", ").append(LocationSettingsScreen.getCountryPicker(this.owner).getSelectedText()).toString());
      

      store.updateRecord(Constants.countryIndexRecord, new StringBuffer().append(LocationSettingsScreen.getCountryPicker(this.owner).getSelectedIndex()).toString());
      store.updateRecord(Constants.cityIndexRecord, new StringBuffer().append(LocationSettingsScreen.getCityPicker(this.owner).getSelectedIndex()).toString());
      

      Constants.defaultCity = new StringBuffer().append(LocationSettingsScreen.getCityPicker(this.owner).getSelectedText()).append(", ").append(LocationSettingsScreen.getCountryPicker(this.owner).getSelectedText()).toString();
      Constants.countryIndex = LocationSettingsScreen.getCountryPicker(this.owner).getSelectedIndex();
      Constants.cityIndex = LocationSettingsScreen.getCityPicker(this.owner).getSelectedIndex();
      
      // cityData was rebuilt by the last country load, one row per city in the same order as the
      // city picker's model, so the picker's index selects that city's time zone, latitude and
      // longitude.
      double[] cityRow = (double[])LocationSettingsScreen.getCityData(this.owner).elementAt(LocationSettingsScreen.getCityPicker(this.owner).getSelectedIndex());
      
      double timezone = cityRow[0];
      // Daylight saving is folded into the stored time zone: a file zone of 5.0 with Yes selected
      // is saved as 6.0, while the flag itself is stored separately below.
      if (LocationSettingsScreen.getYesOption(this.owner).isSelected()) {
        timezone += 1.0D;
      }
      
      store.updateRecord(Constants.timezoneRecord, new StringBuffer().append(timezone).toString());
      store.updateRecord(Constants.latitudeRecord, new StringBuffer().append(cityRow[1]).toString());
      store.updateRecord(Constants.longitudeRecord, new StringBuffer().append(cityRow[2]).toString());
      
      store.updateRecord(Constants.daylightSavingsRecord, new StringBuffer().append(LocationSettingsScreen.getYesOption(this.owner).isSelected() ? 1 : 0).toString());
      // Saving a manual choice always switches automatic location off, in storage here and in
      // Constants below.
      store.updateRecord(Constants.autoLocationRecord, "0");
      
      Constants.defaultTimezone = timezone;
      Constants.defaultLatitude = cityRow[1];
      Constants.defaultLongitude = cityRow[2];
      Constants.daylightSavings = LocationSettingsScreen.getYesOption(this.owner).isSelected();
      Constants.autoLocation = false;
      
      // The store is opened once above and closed only after every record is written.
      store.close();
      
      LocationSettingsScreen.getParent(this.owner).show();
    }
  }
}
