/*
 * Builds the settings menu: five icon buttons divided by thin separator lines, each opening its
 * own screen through an action class, plus a Back command that returns to the parent. The
 * background image, padding and sizes are chosen by comparing the screen width with fixed values.
 * Focus listeners read the package-visible icon and button fields to switch each button between
 * its normal and highlighted icon. Action classes read self to hand this screen to the screens
 * they open.
 */
package unnamed;

import java.io.IOException;

public final class SettingsScreen extends BaseScreen {
	/**
	 * parent is where Back returns. self always equals this, and the action classes, which hold
	 * this screen, read it to pass the screen on to the screens they open.
	 */
	BaseScreen parent, self;
	/**
	 * Each button has a highlighted and a normal icon. Either one stays null if its image fails to
	 * load.
	 */
	Bitmap cityIcon;
	Bitmap cityNormalIcon;
	Bitmap methodIcon;
	Bitmap methodNormalIcon;
	Bitmap prayerIcon;
	Bitmap prayerNormalIcon;
	Bitmap minutesIcon;
	Bitmap minutesNormalIcon;
	Bitmap locationIcon;
	Bitmap locationNormalIcon;
	/**
	 * Package-visible so the focus listeners can swap their icons.
	 */
	ButtonItem cityItem;
	ButtonItem methodItem;
	ButtonItem prayerItem;
	ButtonItem minutesItem;
	ButtonItem locationItem;

	public SettingsScreen(BaseScreen aParent) {
		super();
		parent = aParent;
		self = this;
		// Stays null if loading fails, and is still passed to setBackgroundImage.
		Bitmap bgImage = null;
		try {
			String fName = "/mainbg_s.png";
			// Width picks the image: 640 gives the _l file, 360 gives the _b file, and any other
			// width, 320 included, keeps the _s default.
			if (getWidth() == 640) {
				fName = "/mainbg_l.png";
			}
			if (getWidth() == 360){
				fName = "/mainbg_b.png";
			}
			bgImage = Bitmap.load(fName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		getStyle().setBackgroundImage(bgImage, true);
		setLayout(new BorderLayout());
		Container centerContainer = new Container(new BoxLayout(2));
		// Top padding grows with width: 15 at 320, 30 at 360, and 45 at any other width such as
		// 640.
		if (getWidth() == 320)
			centerContainer.getStyle().setPadding(15, 0, 0, 0);
		else if(getWidth() == 360)
			centerContainer.getStyle().setPadding(30, 0, 0, 0);
		else
			centerContainer.getStyle().setPadding(45, 0, 0, 0);
		
		// Every button is built in the same steps: load both icons, show the normal one, add its
		// focus listener, set its height, then set its unselected, selected and pressed styles.
		cityItem = new ButtonItem("    Change City");
		// Each icon load has its own try, so one missing image leaves only that icon null while
		// the rest still load.
		cityNormalIcon = null;
		try {
			cityNormalIcon = Bitmap.load("/city_normal.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		cityIcon = null;
		try {
			cityIcon = Bitmap.load("/city.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Starts with the normal icon; CityItemListener swaps in cityIcon on focus gain and swaps
		// it back on focus loss.
		cityItem.setIcon(cityNormalIcon);
		cityItem.addFocusListener(new CityItemListener(this));
		// Buttons are 50 high at width 640 and 40 high at every other width.
		if(getWidth() == 640)
			cityItem.setPreferredH(50);
		else
			cityItem.setPreferredH(40);

		// Unselected text uses one foreground colour and the selected and pressed states share
		// another. Both styles set the same background transparency.
		Style cityUnselectedStyle = new Style();
		cityUnselectedStyle.setBgTransparency(0x00000000, true);
		cityUnselectedStyle.setFgColor(0xffffff, true);
		cityItem.setUnselectedStyle(cityUnselectedStyle);

		// One Style object serves both the selected and the pressed state, so a change to it
		// alters both.
		Style citySelectedStyle = new Style();
		citySelectedStyle.setFgColor(0xf3c156, true);
		citySelectedStyle.setBgTransparency(0x00000000, true);
		cityItem.setSelectedStyle(citySelectedStyle);
		cityItem.setPressedStyle(citySelectedStyle);

		centerContainer.addComponent(cityItem);

		// thin full-width line separating the items
		Component citySeparator = new Container();
		// Separators are 2 high at width 640 and 1 high otherwise, and each is as wide as the
		// screen.
		if(getWidth() == 640)
			citySeparator.setPreferredH(2);
		else
			citySeparator.setPreferredH(1);
		citySeparator.setPreferredW(getWidth());
		// This one Style is shared by all four separators, so editing it restyles every separator
		// at once.
		Style separatorStyle = new Style();
		separatorStyle.setBgColor(0x476175, true);
		citySeparator.setPressedStyle(separatorStyle);
		citySeparator.setUnselectedStyle(separatorStyle);
		citySeparator.setSelectedStyle(separatorStyle);
		centerContainer.addComponent(citySeparator);

		methodItem = new ButtonItem("    Calculation Method");
		methodNormalIcon = null;
		try {
			methodNormalIcon = Bitmap.load("/calc_normal.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		methodIcon = null;
		try {
			methodIcon = Bitmap.load("/calc.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		methodItem.setIcon(methodNormalIcon);
		methodItem.addFocusListener(new CalcMethodFocusListener(this));
		if(getWidth() == 640)
			methodItem.setPreferredH(50);
		else
			methodItem.setPreferredH(40);

		Style methodUnselectedStyle = new Style();
		methodUnselectedStyle.setBgTransparency(0x00000000, true);
		methodUnselectedStyle.setFgColor(0xffffff, true);
		methodItem.setUnselectedStyle(methodUnselectedStyle);

		Style methodSelectedStyle = new Style();
		methodSelectedStyle.setFgColor(0xf3c156, true);
		methodSelectedStyle.setBgTransparency(0x00000000, true);
		methodItem.setSelectedStyle(methodSelectedStyle);
		methodItem.setPressedStyle(methodSelectedStyle);
		centerContainer.addComponent(methodItem);

		Component methodSeparator = new Container();
		if(getWidth() == 640)
			methodSeparator.setPreferredH(2);
		else
			methodSeparator.setPreferredH(1);
		methodSeparator.setPreferredW(getWidth());
		methodSeparator.setPressedStyle(separatorStyle);
		methodSeparator.setUnselectedStyle(separatorStyle);
		methodSeparator.setSelectedStyle(separatorStyle);
		centerContainer.addComponent(methodSeparator);

		prayerItem = new ButtonItem("    Prayer Alerts");
		prayerNormalIcon = null;
		try {
			prayerNormalIcon = Bitmap.load("/alert_icon_normal.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		prayerIcon = null;
		try {
			prayerIcon = Bitmap.load("/alert_icon.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		prayerItem.setIcon(prayerNormalIcon);
		prayerItem.addFocusListener(new PrayerAlertFocusListener(this));
		if(getWidth() == 640)
			prayerItem.setPreferredH(50);
		else
			prayerItem.setPreferredH(40);

		Style prayerUnselectedStyle = new Style();
		prayerUnselectedStyle.setBgTransparency(0x00000000, true);
		prayerUnselectedStyle.setFgColor(0xffffff, true);
		prayerItem.setUnselectedStyle(prayerUnselectedStyle);

		Style prayerSelectedStyle = new Style();
		prayerSelectedStyle.setFgColor(0xf3c156, true);
		prayerSelectedStyle.setBgTransparency(0x00000000, true);
		prayerItem.setSelectedStyle(prayerSelectedStyle);
		prayerItem.setPressedStyle(prayerSelectedStyle);
		centerContainer.addComponent(prayerItem);

		Component prayerSeparator = new Container();
		if(getWidth() == 640)
			prayerSeparator.setPreferredH(2);
		else
			prayerSeparator.setPreferredH(1);
		prayerSeparator.setPreferredW(getWidth());
		prayerSeparator.setPressedStyle(separatorStyle);
		prayerSeparator.setUnselectedStyle(separatorStyle);
		prayerSeparator.setSelectedStyle(separatorStyle);
		centerContainer.addComponent(prayerSeparator);

		minutesItem = new ButtonItem("    Minutes Adjustment");
		minutesNormalIcon = null;
		try {
			minutesNormalIcon = Bitmap.load("/min_adjust_normal.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		minutesIcon = null;
		try {
			minutesIcon = Bitmap.load("/min_adjust.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		minutesItem.setIcon(minutesNormalIcon);
		minutesItem.addFocusListener(new MinutesFocusListener(this));
		if(getWidth() == 640)
			minutesItem.setPreferredH(50);
		else
			minutesItem.setPreferredH(40);

		Style minutesUnselectedStyle = new Style();
		minutesUnselectedStyle.setBgTransparency(0x00000000, true);
		minutesUnselectedStyle.setFgColor(0xffffff, true);
		minutesItem.setUnselectedStyle(minutesUnselectedStyle);

		Style minutesSelectedStyle = new Style();
		minutesSelectedStyle.setFgColor(0xf3c156, true);
		minutesSelectedStyle.setBgTransparency(0x00000000, true);
		minutesItem.setSelectedStyle(minutesSelectedStyle);
		minutesItem.setPressedStyle(minutesSelectedStyle);
		centerContainer.addComponent(minutesItem);

		Component minutesSeparator = new Container();
		if(getWidth() == 640)
			minutesSeparator.setPreferredH(2);
		else
			minutesSeparator.setPreferredH(1);
		minutesSeparator.setPreferredW(getWidth());
		minutesSeparator.setPressedStyle(separatorStyle);
		minutesSeparator.setUnselectedStyle(separatorStyle);
		minutesSeparator.setSelectedStyle(separatorStyle);
		centerContainer.addComponent(minutesSeparator);

		locationItem = new ButtonItem("    Location");
		locationNormalIcon = null;
		try {
			locationNormalIcon = Bitmap.load("/location_normal.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		locationIcon = null;
		try {
			locationIcon = Bitmap.load("/location.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
		locationItem.setIcon(locationNormalIcon);
		locationItem.addFocusListener(new LocationFocusListener(this));
		if(getWidth() == 640)
			locationItem.setPreferredH(50);
		else
			locationItem.setPreferredH(40);

		Style locationUnselectedStyle = new Style();
		locationUnselectedStyle.setBgTransparency(0x00000000, true);
		locationUnselectedStyle.setFgColor(0xffffff, true);
		locationItem.setUnselectedStyle(locationUnselectedStyle);

		Style locationSelectedStyle = new Style();
		locationSelectedStyle.setFgColor(0xf3c156, true);
		locationSelectedStyle.setBgTransparency(0x00000000, true);
		locationItem.setSelectedStyle(locationSelectedStyle);
		locationItem.setPressedStyle(locationSelectedStyle);
		// Location is the last button and gets no separator after it, so five buttons have four
		// separators between them.
		centerContainer.addComponent(locationItem);

		// The whole column goes in the centre slot of the BorderLayout layout.
		addComponent("Center", centerContainer);

		// Action listeners are attached only after every button exists. Each action class keeps
		// this screen and opens a new child screen on every press.
		cityItem.addActionListener(new CityScreenAction(this));
		methodItem.addActionListener(new CalcScreenAction(this));
		prayerItem.addActionListener(new PrayerAlertScreenAction(this));
		minutesItem.addActionListener(new MinutesScreenAction(this));
		locationItem.addActionListener(new LocationScreenAction(this));
		// Back keeps the default priority 0. SettingsBackAction does not check the command, so any
		// command returns to parent.
		Command back = new Command("Back");
		addCommand(back);
		setCommandListener(new SettingsBackAction(this));

		Toolbar toolbar = getToolbar();
		// Toolbar height is 40 at width 320 and 50 at any other width, 360 and 640 included.
		if(self.getWidth()==320)
		{
			toolbar.setPreferredH(40);
		}
		else{
			toolbar.setPreferredH(50);
		}
		Style toolbarStyle = new Style();
		toolbarStyle.setBgColor(0x0D324A, true);
		toolbar.setUnselectedStyle(toolbarStyle);

	}
}
