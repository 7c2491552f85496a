/*
 * Read-only screen that shows the saved location. It splits Constants.defaultCity into city and
 * country, shows Constants.defaultLatitude and defaultLongitude, and adds a check box seeded from
 * Constants.alwaysCheckLocation. The constructor builds every widget and shows the screen. It then
 * hands the Back and Save commands to AutoLocationListener. That listener is given this screen,
 * and the two static accessors expose the private parent and check box to classes in the package.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;

public final class AutoLocationScreen extends BaseScreen {
	
	/**
	 * The only widget kept in a field, so that getLocationBox can return it after construction.
	 */
	private CheckBox locationBox;
	/**
	 * The screen this one was opened from, returned by getParent.
	 */
	private BaseScreen parent;

	public AutoLocationScreen(BaseScreen parent) {
		this.parent = parent;
		
		// Background image depends on the screen width
		String imageName = "/mainbg_s.png";
		// Every width other than 360 and 640, including 320, falls back to the small image.
		if (getWidth() == 360)
			imageName = "/mainbg_b.png";
		else if(getWidth() == 640)
			imageName = "/mainbg_l.png";
		
		
		
		// If loading fails, the stack trace is printed and bg stays null, and that null is still
		// passed to setBackgroundImage.
		Bitmap bg = null;
		try {
			bg = Bitmap.load(imageName);
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		this.getStyle()
		.setBackgroundImage(bg, true);
		// Box layout for the screen
		this.setLayout(new BoxLayout(2));
		
		// Current Location
		TextBox curLocTxt = new TextBox("Current Location");
		curLocTxt.setEditable(false);
		curLocTxt.setFocusable(true);
		Style curLocTxtStyle = new Style();
		curLocTxtStyle.setFont(FontFactory.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
		curLocTxtStyle.setAlignment(0, true);
		curLocTxtStyle.setForegroundColor(0xffffff, true);
		curLocTxt.setFocusedStyle(curLocTxtStyle);
		curLocTxt.setNormalStyle(curLocTxtStyle);
		curLocTxt.setPressedStyle(curLocTxtStyle);
		this.append(curLocTxt);
		
		// The loop finds the first comma and splits there. For "Paris, France" it stops with comma
		// 5, substring(0,5) gives "Paris", and substring(6) gives " France", which trim turns into
		// "France".
		String city = Constants.defaultCity;
		String [] cityCountry = new String [2];
		int comma=0;
		for (int j = 0 ; j < city.length(); j++) {
			if (city.charAt(j) == ',') {
				comma = j;
				break;
			}
		}
		
		cityCountry[0] = city.substring(0,comma);
		cityCountry[0] = cityCountry[0].trim();
		cityCountry[1] = city.substring(comma+1, city.length());
		cityCountry[1] = cityCountry[1].trim();
		
		Label lblCity = new Label("City:");
		lblCity.getStyle().setForegroundColor(0xffffff, true);
		lblCity.getStyle().setAlignment(0, true);
		this.append(lblCity);
		
		// The NumberField only displays text here. The city and country fields are neither
		// editable nor focusable.
		NumberField comCity = new NumberField();
		comCity.setText(cityCountry[0]);
		comCity.setPreferredWidth(this.getWidth());
		comCity.setEditable(false);
		comCity.setFocusable(false);
		Style comCityStyle = new Style();
		comCityStyle.setAlignment(0, true);
		comCityStyle.setForegroundColor(0xffffff, true);
		comCity.setFocusedStyle(comCityStyle);
		comCity.setNormalStyle(comCityStyle);
		comCity.setPressedStyle(comCityStyle);
		this.append(comCity);
		
		Label lblCountry = new Label("Country:");
		lblCountry.getStyle().setForegroundColor(0xffffff, true);
		lblCountry.getStyle().setAlignment(0, true);
		this.append(lblCountry);
		
		
		NumberField comCountry = new NumberField();
		comCountry.setText(cityCountry[1]);
		comCountry.setPreferredWidth(this.getWidth());
		comCountry.setEditable(false);
		comCountry.setFocusable(false);
		Style comCountryStyle = new Style();
		comCountryStyle.setForegroundColor(0xffffff, true);
		comCountryStyle.setAlignment(0, true);
		comCountry.setFocusedStyle(comCountryStyle);
		comCountry.setNormalStyle(comCountryStyle);
		comCountry.setPressedStyle(comCountryStyle);
		this.append(comCountry);
		
		Label lblLatitude = new Label("Latitude:");
		lblLatitude.getStyle().setForegroundColor(0xffffff, true);
		lblLatitude.getStyle().setAlignment(0, true);
		this.append(lblLatitude);
		
		
		NumberField comLatitude = new NumberField();
		// String.valueOf prints the double in Java's usual form, so a whole value such as 31 shows
		// as "31.0".
		comLatitude.setText(String.valueOf(Constants.defaultLatitude));
		comLatitude.setPreferredWidth(this.getWidth());
		comLatitude.setEditable(false);
		// Unlike the city and country fields, latitude and longitude stay focusable, so focus can
		// land on them even though they cannot be edited.
		comLatitude.setFocusable(true);
		Style comLatitudeStyle = new Style();
		comLatitudeStyle.setForegroundColor(0xffffff, true);
		comLatitudeStyle.setAlignment(0, true);
		comLatitude.setFocusedStyle(comLatitudeStyle);
		comLatitude.setNormalStyle(comLatitudeStyle);
		comLatitude.setPressedStyle(comLatitudeStyle);
		this.append(comLatitude);
		
		Label lblLongitude = new Label("Longitude:");
		lblLongitude.getStyle().setForegroundColor(0xffffff, true);
		lblLongitude.getStyle().setAlignment(0, true);
		this.append(lblLongitude);
		
		
		NumberField comLongitude = new NumberField();
		comLongitude.setText(String.valueOf(Constants.defaultLongitude));
		comLongitude.setPreferredWidth(this.getWidth());
		comLongitude.setEditable(false);
		comLongitude.setFocusable(true);
		Style comLongitudeStyle = new Style();
		comLongitudeStyle.setForegroundColor(0xffffff, true);
		comLongitudeStyle.setAlignment(0, true);
		comLongitude.setFocusedStyle(comLongitudeStyle);
		comLongitude.setNormalStyle(comLongitudeStyle);
		comLongitude.setPressedStyle(comLongitudeStyle);
		this.append(comLongitude);
		
		// Only the initial state comes from Constants.alwaysCheckLocation. This constructor never
		// writes the flag back.
		locationBox = new CheckBox("Always check my location");
		locationBox.setChecked( Constants.alwaysCheckLocation );
		Style locationBoxStyle = new Style();
		locationBoxStyle.setAlignment(0, true);
		locationBoxStyle.setForegroundColor(0xffffff, true);
		locationBox.setNormalStyle(locationBoxStyle);
		locationBox.setPressedStyle(locationBoxStyle);
		// The label text uses the 0xf3c156 highlight colour, while the box itself keeps the white
		// style.
		locationBox.getLabelStyle().setAlignment(0, true);
		locationBox.getLabelStyle().setForegroundColor(0xf3c156, true);
		this.append(locationBox);
		
		// The screen is shown before its commands, listener and toolbar are set up. Those steps
		// therefore apply to a screen that is already displayed.
		show();
		
		// AutoLocationListener relies on these priorities: 1 means Back and 2 means Save.
		this.addCommand(new Command("Back", 1));
		this.addCommand(new Command("Save", 2));
		
		this.setCommandListener(new AutoLocationListener(this));
		
		Toolbar tb = this.getToolbar();
		// Only a width of exactly 320 gets toolbar height 40. Every other width, including 360 and
		// 640, gets 50.
		if ( getWidth() == 320 )
			tb.setHeight(40);
		else
			tb.setHeight(50);
		Style tbStyle = new Style();
		tbStyle.setBgColor(864842, true);
		tb.setNormalStyle(tbStyle);
	}
	
	/**
	 * Static accessors take the owner explicitly. This gives package classes, such as the command
	 * listener, access to private fields.
	 */
	static BaseScreen getParent(AutoLocationScreen owner) {
		return owner.parent;
	}
	
	static CheckBox getLocationBox(AutoLocationScreen owner) {
		return owner.locationBox;
	}
}
