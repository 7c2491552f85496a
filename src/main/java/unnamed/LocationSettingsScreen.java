/*
 * Builds the screen where the user picks a country, a city and whether daylight saving applies,
 * starting from the selections held in Constants. City names come from a per-country text resource
 * that loadList parses into an ItemList of names and a parallel cityData vector of time zone,
 * latitude and longitude rows. A CountryChangeListener reloads both when the country changes. A
 * LocationCommandListener reads the pickers, cityData and the Yes option through the static
 * accessors at the end to save or go back.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public final class LocationSettingsScreen
  extends BaseScreen
{
  /**
   * Screen shown again on Back and after Save.
   */
  private BaseScreen parent;
  /**
   * Always this screen itself; the pickers read its width to size their popup toolbars.
   */
  private BaseScreen screen;
  /**
   * Loaded once in the constructor and reused as the pickers' popup background; stays null if
   * loading failed.
   */
  private Bitmap background;
  private ComboBox cityPicker;
  private ComboBox countryPicker;
  private ItemList countryList;
  /**
   * Replaced through setCityList each time the country changes.
   */
  private ItemList cityList;
  /**
   * One double[3] row per city, index-aligned with cityList; replaced wholesale by every loadList
   * call.
   */
  private Vector cityData;
  private RadioOption noOption;
  private RadioOption yesOption;
  
  public LocationSettingsScreen(BaseScreen parent) {
    this.parent = parent;
    this.screen = this;
    // The image is chosen by exact screen width: 360 loads the _b file, 640 the _l file, and any
    // other width keeps the _s file. A failed load only prints the stack trace, leaving a null
    // background for the screen and both pickers.
    Bitmap backgroundImage = null;
    try {
      String imageName = "/mainbg_s.png";
      if (getWidth() == 360) {
        imageName = "/mainbg_b.png";
      }
      if (getWidth() == 640) {
        imageName = "/mainbg_l.png";
      }
      backgroundImage = Bitmap.load(imageName);
    } catch (IOException e) {
      e.printStackTrace();
    }
    
    this.background = backgroundImage;
    getStyle().setBackgroundImage(this.background, true);
    
    // Country names come from Constants.countryNames, so list indexes match the indexes loadList
    // uses to pick a resource file.
    this.countryList = new ItemList(Constants.countryNames);
    // Save writes the chosen indexes into Constants.countryIndex and Constants.cityIndex. The
    // city file for that country must be loaded before the city selection is set, so that the
    // city index points into that country's cities.
    this.countryList.setSelectedIndex(Constants.countryIndex);
    this.cityList = loadList(Constants.countryIndex);
    this.cityList.setSelectedIndex(Constants.cityIndex);
    // Only the country list and the two pickers are given the screen width; the city list is not.
    this.countryList.setWidth(getWidth());
    Layout layout = new Layout(1, 1);
    Transition transition = Layout.getTransition();
    // This transition, with duration 100, is passed only to the first addComponent call, for the
    // country label.
    transition.setDuration(100);
    

    setLayout(layout);
    

    this.countryPicker = new CountryPicker(this, this.countryList.getModel());
    this.countryPicker.setWidth(getWidth());
    Renderer countryRenderer = this.countryPicker.getRenderer();
    // The index-0 cell with a null value is fetched only to set its focus, press and disabled
    // foregrounds; the picker's own normal and focus styles are set next from one new Style.
    Component countryCell = countryRenderer.getCellComponent(this.countryPicker, null, 0, true);
    countryCell.getFocusStyle().setForeground(16777215, true);
    countryCell.getPressStyle().setForeground(16777215, true);
    countryCell.getDisabledStyle().setForeground(16777215, true);
    Style countryStyle = new Style();
    countryStyle.setBgTransparency(0, true);
    countryStyle.setForeground(16777215, true);
    countryStyle.setBorder(BorderFactory.createLineBorder(1), true);
    this.countryPicker.setFocusStyle(countryStyle);
    this.countryPicker.setNormalStyle(countryStyle);
    this.countryPicker.getFocusStyle().setBgTransparency(0, true);
    this.countryPicker.getFocusStyle().setForeground(15974742, true);
    this.countryPicker.getFocusStyle().setBorder(BorderFactory.createLineBorder(1), true);
    
    // Built the same way as the country picker, over the model of the city list loaded for the
    // saved country.
    this.cityPicker = new CityPicker(this, this.cityList.getModel());
    this.cityPicker.setWidth(getWidth());
    Renderer cityRenderer = this.cityPicker.getRenderer();
    Component cityCell = cityRenderer.getCellComponent(this.cityPicker, null, 0, true);
    cityCell.getFocusStyle().setForeground(16777215, true);
    cityCell.getPressStyle().setForeground(16777215, true);
    cityCell.getDisabledStyle().setForeground(16777215, true);
    Style cityStyle = new Style();
    cityStyle.setBgTransparency(0, true);
    cityStyle.setForeground(16777215, true);
    cityStyle.setBorder(BorderFactory.createLineBorder(1), true);
    this.cityPicker.setFocusStyle(cityStyle);
    this.cityPicker.setNormalStyle(cityStyle);
    this.cityPicker.getFocusStyle().setBgTransparency(0, true);
    this.cityPicker.getFocusStyle().setForeground(15974742, true);
    this.cityPicker.getFocusStyle().setBorder(BorderFactory.createLineBorder(1), true);
    
    // Only the country picker is made editable.
    this.countryPicker.setEditable(true);
    
    Label countryLabel = new Label(Constants.selectCountryLabel);
    countryLabel.getStyle().setBgTransparency(0, true);
    countryLabel.getStyle().setForeground(16777215, true);
    addComponent(transition, countryLabel);
    addComponent(this.countryPicker);
    Label cityLabel = new Label(Constants.selectCityLabel);
    cityLabel.getStyle().setBgTransparency(0, true);
    cityLabel.getStyle().setForeground(16777215, true);
    addComponent(cityLabel);
    addComponent(this.cityPicker);
    
    // The change listener is attached after the city picker exists, because each country action
    // reattaches the city picker's model.
    this.countryPicker.addActionListener(new CountryChangeListener(this));
    Label daylightLabel = new Label("Daylight Savings");
    daylightLabel.getStyle().setBgTransparency(0, true);
    daylightLabel.getStyle().setForeground(16777215, true);
    addComponent(daylightLabel);
    
    this.yesOption = new RadioOption(" Yes");
    Style yesStyle = new Style();
    yesStyle.setForeground(16777215, true);
    yesStyle.setBgTransparency(0, true);
    this.yesOption.setFocusStyle(yesStyle);
    this.yesOption.setNormalStyle(yesStyle);
    this.yesOption.getFocusStyle().setForeground(15974742, true);
    this.yesOption.getFocusStyle().setBgTransparency(0, true);
    
    this.noOption = new RadioOption(" No");
    Style noStyle = new Style();
    noStyle.setForeground(16777215, true);
    noStyle.setBgTransparency(0, true);
    this.noOption.setFocusStyle(noStyle);
    this.noOption.setNormalStyle(noStyle);
    this.noOption.getFocusStyle().setForeground(15974742, true);
    this.noOption.getFocusStyle().setBgTransparency(0, true);
    
    // Exactly one option starts selected, from the saved daylight flag; LocationCommandListener
    // later reads only the Yes option.
    if (Constants.daylightSavings) {
      this.yesOption.setSelected(true);
    } else {
      this.noOption.setSelected(true);
    }
    
    RadioGroup daylightGroup = new RadioGroup();
    daylightGroup.add(this.yesOption);
    daylightGroup.add(this.noOption);
    
    addComponent(this.noOption);
    addComponent(this.yesOption);
    

    // Priorities 1 and 2 are what LocationCommandListener tests to tell Back from Save; change
    // them together.
    addCommand(new Command("Back", 1));
    addCommand(new Command("Save", 2));
    // One listener serves both commands.
    setCommandListener(new LocationCommandListener(this));
    

    Toolbar toolbar = getToolbar();
    // Same toolbar rule as the pickers' popups: exactly 320 wide gets 40, anything else 50.
    if (this.screen.getWidth() == 320) {
      toolbar.setHeight(40);
    } else {
      toolbar.setHeight(50);
    }
    Style toolbarStyle = new Style();
    toolbarStyle.setBgColor(864842, true);
    toolbar.setFocusStyle(toolbarStyle);
  }
  
  // Each line of the country file: city name, time zone, latitude, longitude
  private ItemList loadList(int countryIndex) {
    ItemList cities = new ItemList();
    // The resource path is a slash, the trimmed country name and .txt, so each entry in
    // Constants.countryNames needs a resource of that name.
    InputStream input = getClass().getResourceAsStream(new StringBuffer().append("/").append(Constants.countryNames[countryIndex].trim()).append(".txt").toString());
    System.out.println(new StringBuffer().append("Input Streem Created").append(input).toString());
    StringBuffer line = new StringBuffer();
    // cityData is reset before reading, so after an IOException it holds only the rows parsed
    // before the failure, matching the names already added.
    this.cityData = new Vector(1);
    try
    {
      int ch;
      // Bytes are read one at a time and cast to char, so each byte becomes one character.
      while ((ch = input.read()) != -1)
      {
        // A line feed (10) ends a record; text after the last line feed is never parsed, so the
        // resource must end with one for its last city to appear.
        if (ch == 10)
        {
          // Example: the line Town,5.5,12.3,45.6 gives the name Town and the row {5.5, 12.3,
          // 45.6}. Each line needs at least four comma-separated fields, or the index or the
          // number parse below throws.
          String[] fields = split(line.toString(), ",");
          cities.addItem(fields[0]);
          

          double[] row = new double[3];
          for (int j = 0; j < 3; j++) {
            row[j] = Double.parseDouble(fields[(j + 1)]);
          }
          this.cityData.addElement(row);
          
          // Clearing the buffer keeps one line's characters out of the next record.
          line.setLength(0);
        }
        else {
          line.append((char)ch);
        }
      }
      input.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    
    return cities;
  }
  
  /**
   * Cuts text at every literal occurrence of separator, left to right, and returns the pieces in
   * order. Empty pieces are kept: "a,,b" gives a, empty, b; a trailing separator adds a final
   * empty piece; text without the separator comes back as a one-element array.
   */
  private static String[] split(String text, String separator)
  {
    Vector parts = new Vector();
    int index = text.indexOf(separator);
    
    while (index >= 0)
    {
      parts.addElement(text.substring(0, index));
      
      // Dropping the consumed prefix and separator lets the next indexOf search only the
      // remainder.
      text = text.substring(index + separator.length());
      
      index = text.indexOf(separator);
    }
    parts.addElement(text);
    
    String[] result = new String[parts.size()];
    if (parts.size() > 0)
    {
      for (int j = 0; j < parts.size(); j++)
        result[j] = ((String)parts.elementAt(j));
      return result;
    }
    return result;
  }
  
  /**
   * These static accessors give the pickers and listeners access to this screen's private state.
   */
  static Bitmap getBackground(LocationSettingsScreen owner) {
    return owner.background;
  }
  
  static BaseScreen getScreen(LocationSettingsScreen owner) {
    return owner.screen;
  }
  
  static BaseScreen getParent(LocationSettingsScreen owner) {
    return owner.parent;
  }
  
  static ComboBox getCityPicker(LocationSettingsScreen owner) {
    return owner.cityPicker;
  }
  
  static ComboBox getCountryPicker(LocationSettingsScreen owner) {
    return owner.countryPicker;
  }
  
  static Vector getCityData(LocationSettingsScreen owner) {
    return owner.cityData;
  }
  
  static RadioOption getYesOption(LocationSettingsScreen owner) {
    return owner.yesOption;
  }
  
  static ItemList getCountryList(LocationSettingsScreen owner) {
    return owner.countryList;
  }
  
  /**
   * Besides returning the new city list, this replaces the owner's cityData with the rows for the
   * given country.
   */
  static ItemList loadListAt(LocationSettingsScreen owner, int countryIndex) {
    return owner.loadList(countryIndex);
  }
  
  /**
   * Only swaps the field; the city picker keeps its old model until attachModel is called with the
   * new one, as CountryChangeListener does right after.
   */
  static void setCityList(LocationSettingsScreen owner, ItemList cityList) {
    owner.cityList = cityList;
  }
  
  static ItemList getCityList(LocationSettingsScreen owner) {
    return owner.cityList;
  }
}
