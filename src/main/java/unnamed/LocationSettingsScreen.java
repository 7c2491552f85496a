package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Settings form for country, city and daylight saving. Save stores the choice with the city's zone
 * and coordinates; Back returns to the screen passed to the constructor.
 */
public final class LocationSettingsScreen
  extends BaseScreen
{
  private BaseScreen parent;
  private BaseScreen screen;
  private Bitmap background;
  private ComboBox cityPicker;
  private ComboBox countryPicker;
  private ItemList countryList;
  private ItemList cityList;
  /**
   * One double[3] per city line (zone, latitude, longitude), in the same order as cityList's
   * items, so a city's list index is also its index here.
   */
  private Vector cityData;
  private RadioOption noOption;
  private RadioOption yesOption;
  
  public LocationSettingsScreen(BaseScreen paramBaseScreen) {
    this.parent = paramBaseScreen;
    this.screen = this;
    Bitmap localBitmap = null;
    try {
      String str = "/mainbg_s.png";
      // Widths 360 and 640 have their own background and every other width uses the small one. If
      // loading fails, a null background is applied and the form is still built.
      if (getWidth() == 360) {
        str = "/mainbg_b.png";
      }
      if (getWidth() == 640) {
        str = "/mainbg_l.png";
      }
      localBitmap = Bitmap.load(str);
    } catch (IOException e) {
      e.printStackTrace();
    }
    
    this.background = localBitmap;
    getStyle().setBackgroundImage(this.background, true);
    
    this.countryList = new ItemList(Constants.countryNames);
    // Save writes the chosen indexes into Constants.countryIndex and Constants.cityIndex. The
    // city file for that country must be loaded before the city selection is set, so that the
    // city index points into that country's cities.
    this.countryList.setSelectedIndex(Constants.countryIndex);
    this.cityList = loadList(Constants.countryIndex);
    this.cityList.setSelectedIndex(Constants.cityIndex);
    this.countryList.setWidth(getWidth());
    Layout localLayout = new Layout(1, 1);
    Transition localTransition = Layout.getTransition();
    localTransition.setDuration(100);
    

    setLayout(localLayout);
    

    // The picker is built on countryList's model, which CountryChangeListener relies on when it
    // reads the selection through countryList.
    this.countryPicker = new CountryPicker(this, this.countryList.getModel());
    this.countryPicker.setWidth(getWidth());
    Renderer localTheme1 = this.countryPicker.getRenderer();
    Component localComponent1 = localTheme1.getCellComponent(this.countryPicker, null, 0, true);
    localComponent1.getFocusStyle().setForeground(16777215, true);
    localComponent1.getPressStyle().setForeground(16777215, true);
    localComponent1.getDisabledStyle().setForeground(16777215, true);
    Style localStyle1 = new Style();
    localStyle1.setBgTransparency(0, true);
    localStyle1.setForeground(16777215, true);
    localStyle1.setBorder(BorderFactory.createLineBorder(1), true);
    this.countryPicker.setFocusStyle(localStyle1);
    this.countryPicker.setNormalStyle(localStyle1);
    this.countryPicker.getFocusStyle().setBgTransparency(0, true);
    this.countryPicker.getFocusStyle().setForeground(15974742, true);
    this.countryPicker.getFocusStyle().setBorder(BorderFactory.createLineBorder(1), true);
    
    this.cityPicker = new CityPicker(this, this.cityList.getModel());
    this.cityPicker.setWidth(getWidth());
    Renderer localTheme2 = this.cityPicker.getRenderer();
    Component localComponent2 = localTheme2.getCellComponent(this.cityPicker, null, 0, true);
    localComponent2.getFocusStyle().setForeground(16777215, true);
    localComponent2.getPressStyle().setForeground(16777215, true);
    localComponent2.getDisabledStyle().setForeground(16777215, true);
    Style localStyle2 = new Style();
    localStyle2.setBgTransparency(0, true);
    localStyle2.setForeground(16777215, true);
    localStyle2.setBorder(BorderFactory.createLineBorder(1), true);
    this.cityPicker.setFocusStyle(localStyle2);
    this.cityPicker.setNormalStyle(localStyle2);
    this.cityPicker.getFocusStyle().setBgTransparency(0, true);
    this.cityPicker.getFocusStyle().setForeground(15974742, true);
    this.cityPicker.getFocusStyle().setBorder(BorderFactory.createLineBorder(1), true);
    
    this.countryPicker.setEditable(true);
    
    Label localLabel1 = new Label(Constants.selectCountryLabel);
    localLabel1.getStyle().setBgTransparency(0, true);
    localLabel1.getStyle().setForeground(16777215, true);
    addComponent(localTransition, localLabel1);
    addComponent(this.countryPicker);
    Label localLabel2 = new Label(Constants.selectCityLabel);
    localLabel2.getStyle().setBgTransparency(0, true);
    localLabel2.getStyle().setForeground(16777215, true);
    addComponent(localLabel2);
    addComponent(this.cityPicker);
    
    // A country change reloads both the city list and cityData.
    this.countryPicker.addActionListener(new CountryChangeListener(this));
    Label localLabel3 = new Label("Daylight Savings");
    localLabel3.getStyle().setBgTransparency(0, true);
    localLabel3.getStyle().setForeground(16777215, true);
    addComponent(localLabel3);
    
    this.yesOption = new RadioOption(" Yes");
    Style localStyle3 = new Style();
    localStyle3.setForeground(16777215, true);
    localStyle3.setBgTransparency(0, true);
    this.yesOption.setFocusStyle(localStyle3);
    this.yesOption.setNormalStyle(localStyle3);
    this.yesOption.getFocusStyle().setForeground(15974742, true);
    this.yesOption.getFocusStyle().setBgTransparency(0, true);
    
    this.noOption = new RadioOption(" No");
    Style localStyle4 = new Style();
    localStyle4.setForeground(16777215, true);
    localStyle4.setBgTransparency(0, true);
    this.noOption.setFocusStyle(localStyle4);
    this.noOption.setNormalStyle(localStyle4);
    this.noOption.getFocusStyle().setForeground(15974742, true);
    this.noOption.getFocusStyle().setBgTransparency(0, true);
    
    // The preselected option comes from the saved flag, so the form reopens showing the last saved
    // choice.
    if (Constants.daylightSavings) {
      this.yesOption.setSelected(true);
    } else {
      this.noOption.setSelected(true);
    }
    
    RadioGroup localRadioGroup = new RadioGroup();
    localRadioGroup.add(this.yesOption);
    localRadioGroup.add(this.noOption);
    
    addComponent(this.noOption);
    addComponent(this.yesOption);
    

    // Priorities 1 and 2 are what LocationCommandListener tests to tell Back from Save; change
    // them together.
    addCommand(new Command("Back", 1));
    addCommand(new Command("Save", 2));
    setCommandListener(new LocationCommandListener(this));
    

    Toolbar localToolbar = getToolbar();
    // Toolbar height is 40 at width 320 and 50 otherwise. The picker popups use the same rule.
    if (this.screen.getWidth() == 320) {
      localToolbar.setHeight(40);
    } else {
      localToolbar.setHeight(50);
    }
    Style localStyle5 = new Style();
    localStyle5.setBgColor(864842, true);
    localToolbar.setFocusStyle(localStyle5);
  }
  
  // Each line of the country file: city name, time zone, latitude, longitude
  private ItemList loadList(int paramInt) {
    // Loads "/<trimmed country name>.txt". Each byte becomes one char, so the file is read as
    // single-byte text.
    ItemList localItemList = new ItemList();
    InputStream localInputStream = getClass().getResourceAsStream(new StringBuffer().append("/").append(Constants.countryNames[paramInt].trim()).append(".txt").toString());
    System.out.println(new StringBuffer().append("Input Streem Created").append(localInputStream).toString());
    StringBuffer localStringBuffer = new StringBuffer();
    // cityData is replaced rather than appended to, so it always matches the list returned by the
    // latest call.
    this.cityData = new Vector(1);
    try
    {
      int i;
      // A line is recorded only when its newline (byte 10) arrives. Text after the last newline is
      // not added.
      while ((i = localInputStream.read()) != -1)
      {
        if (i == 10)
        {
          // Each line needs at least four comma fields; extra fields are ignored. A malformed
          // number throws NumberFormatException, which the IOException handler does not catch.
          String[] arrayOfString = split(localStringBuffer.toString(), ",");
          localItemList.addItem(arrayOfString[0]);
          

          double[] arrayOfDouble = new double[3];
          for (int j = 0; j < 3; j++) {
            arrayOfDouble[j] = Double.parseDouble(arrayOfString[(j + 1)]);
          }
          this.cityData.addElement(arrayOfDouble);
          
          localStringBuffer.setLength(0);
        }
        else {
          localStringBuffer.append((char)i);
        }
      }
      localInputStream.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    
    return localItemList;
  }
  
  /**
   * Splits on the literal separator, with no pattern matching. Empty fields are kept and the
   * result always has at least one element: "a,,b" gives ["a","","b"], "a," gives ["a",""], ""
   * gives [""].
   */
  private static String[] split(String paramString1, String paramString2)
  {
    Vector localVector = new Vector();
    int i = paramString1.indexOf(paramString2);
    
    while (i >= 0)
    {
      localVector.addElement(paramString1.substring(0, i));
      
      paramString1 = paramString1.substring(i + paramString2.length());
      
      i = paramString1.indexOf(paramString2);
    }
    localVector.addElement(paramString1);
    
    String[] arrayOfString = new String[localVector.size()];
    if (localVector.size() > 0)
    {
      for (int j = 0; j < localVector.size(); j++)
        arrayOfString[j] = ((String)localVector.elementAt(j));
      return arrayOfString;
    }
    return arrayOfString;
  }
  
  /**
   * Static accessors that give the picker and listener classes access to this screen's private
   * fields.
   */
  static Bitmap getBackground(LocationSettingsScreen paramLocationSettingsScreen) {
    return paramLocationSettingsScreen.background;
  }
  
  static BaseScreen getScreen(LocationSettingsScreen paramLocationSettingsScreen) {
    return paramLocationSettingsScreen.screen;
  }
  
  static BaseScreen getParent(LocationSettingsScreen paramLocationSettingsScreen) {
    return paramLocationSettingsScreen.parent;
  }
  
  static ComboBox getCityPicker(LocationSettingsScreen paramLocationSettingsScreen) {
    return paramLocationSettingsScreen.cityPicker;
  }
  
  static ComboBox getCountryPicker(LocationSettingsScreen paramLocationSettingsScreen) {
    return paramLocationSettingsScreen.countryPicker;
  }
  
  static Vector getCityData(LocationSettingsScreen paramLocationSettingsScreen) {
    return paramLocationSettingsScreen.cityData;
  }
  
  static RadioOption getYesOption(LocationSettingsScreen paramLocationSettingsScreen) {
    return paramLocationSettingsScreen.yesOption;
  }
  
  static ItemList getCountryList(LocationSettingsScreen paramLocationSettingsScreen) {
    return paramLocationSettingsScreen.countryList;
  }
  
  static ItemList loadListAt(LocationSettingsScreen paramLocationSettingsScreen, int paramInt) {
    return paramLocationSettingsScreen.loadList(paramInt);
  }
  
  /**
   * Only the field is replaced. The picker keeps its old model until attachModel is called, as
   * CountryChangeListener does.
   */
  static void setCityList(LocationSettingsScreen paramLocationSettingsScreen, ItemList paramItemList) {
    paramLocationSettingsScreen.cityList = paramItemList;
  }
  
  static ItemList getCityList(LocationSettingsScreen paramLocationSettingsScreen) {
    return paramLocationSettingsScreen.cityList;
  }
}
