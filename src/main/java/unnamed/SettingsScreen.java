package unnamed;

import java.io.IOException;

/**
 * Settings menu with five entries. Each entry opens its own screen with this one as parent, and
 * Back shows the screen passed in here.
 */
public final class SettingsScreen extends BaseScreen {
	BaseScreen parent, self;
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
	ButtonItem cityItem;
	ButtonItem methodItem;
	ButtonItem prayerItem;
	ButtonItem minutesItem;
	ButtonItem locationItem;

	public SettingsScreen(BaseScreen aParent) {
		super();
		parent = aParent;
		// Sub-screens get self as their parent, so their own Back returns to this menu.
		self = this;
		Bitmap bgImage = null;
		try {
			String fName = "/mainbg_s.png";
			// The background is picked by exact width: 640 and 360 have their own images, and
			// every other width uses the small one.
			if (getWidth() == 640) {
				fName = "/mainbg_l.png";
			}
			if (getWidth() == 360){
				fName = "/mainbg_b.png";
			}
			bgImage = Bitmap.load(fName);
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		getStyle().setBackgroundImage(bgImage, true);
		setLayout(new BorderLayout());
		Container centerContainer = new Container(new BoxLayout(2));
		// Top padding grows with width: 15 at 320, 30 at 360, and 45 at any other width, including
		// 640.
		if (getWidth() == 320)
			centerContainer.getStyle().setPadding(15, 0, 0, 0);
		else if(getWidth() == 360)
			centerContainer.getStyle().setPadding(30, 0, 0, 0);
		else
			centerContainer.getStyle().setPadding(45, 0, 0, 0);
		
		// The leading spaces are part of the label text. Keep them the same on all five items so
		// the labels line up.
		cityItem = new ButtonItem("    Change City");
		// Each item has two icons. The normal one shows while unfocused, and the other shows while
		// focused; CityItemListener swaps them. A failed load leaves the field null.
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
		// Start with the unfocused icon; the focus listener switches it from then on.
		cityItem.setIcon(cityNormalIcon);
		cityItem.addFocusListener(new CityItemListener(this));
		// Rows are 50 tall at width 640 and 40 at every other width.
		if(getWidth() == 640)
			cityItem.setPreferredH(50);
		else
			cityItem.setPreferredH(40);

		Style botStyle = new Style();
		botStyle.setBgTransparency(0x00000000, true);
		botStyle.setFgColor(0xffffff, true);
		// Unfocused text is white on a transparent background.
		cityItem.setUnselectedStyle(botStyle);

		Style mainStyle = new Style();
		mainStyle.setFgColor(0xf3c156, true);
		mainStyle.setBgTransparency(0x00000000, true);
		// Selected and pressed share one Style object, so editing one changes both.
		cityItem.setSelectedStyle(mainStyle);
		cityItem.setPressedStyle(mainStyle);

		centerContainer.addComponent(cityItem);

		// thin full-width line separating the items
		Component cityContainer = new Container();
		// The separator is 2 thick at width 640 and 1 otherwise.
		if(getWidth() == 640)
			cityContainer.setPreferredH(2);
		else
			cityContainer.setPreferredH(1);
		cityContainer.setPreferredW(getWidth());
		// This one Style instance is shared by all four separators in all three states, so
		// changing it restyles every separator.
		Style containerStyle = new Style();
		containerStyle.setBgColor(0x476175, true);
		cityContainer.setPressedStyle(containerStyle);
		cityContainer.setUnselectedStyle(containerStyle);
		cityContainer.setSelectedStyle(containerStyle);
		centerContainer.addComponent(cityContainer);

		// Same pattern as the city item: two icons, a focus swap, and the same heights and
		// colours.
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

		Style methodBotStyle = new Style();
		methodBotStyle.setBgTransparency(0x00000000, true);
		methodBotStyle.setFgColor(0xffffff, true);
		methodItem.setUnselectedStyle(methodBotStyle);

		Style methodMainStyle = new Style();
		methodMainStyle.setFgColor(0xf3c156, true);
		methodMainStyle.setBgTransparency(0x00000000, true);
		methodItem.setSelectedStyle(methodMainStyle);
		methodItem.setPressedStyle(methodMainStyle);
		centerContainer.addComponent(methodItem);

		Component methodContainer = new Container();
		if(getWidth() == 640)
			methodContainer.setPreferredH(2);
		else
			methodContainer.setPreferredH(1);
		methodContainer.setPreferredW(getWidth());
		methodContainer.setPressedStyle(containerStyle);
		methodContainer.setUnselectedStyle(containerStyle);
		methodContainer.setSelectedStyle(containerStyle);
		centerContainer.addComponent(methodContainer);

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

		Style prayerBotStyle = new Style();
		prayerBotStyle.setBgTransparency(0x00000000, true);
		prayerBotStyle.setFgColor(0xffffff, true);
		prayerItem.setUnselectedStyle(prayerBotStyle);

		Style prayerMainStyle = new Style();
		prayerMainStyle.setFgColor(0xf3c156, true);
		prayerMainStyle.setBgTransparency(0x00000000, true);
		prayerItem.setSelectedStyle(prayerMainStyle);
		prayerItem.setPressedStyle(prayerMainStyle);
		centerContainer.addComponent(prayerItem);

		Component prayerContainer = new Container();
		if(getWidth() == 640)
			prayerContainer.setPreferredH(2);
		else
			prayerContainer.setPreferredH(1);
		prayerContainer.setPreferredW(getWidth());
		prayerContainer.setPressedStyle(containerStyle);
		prayerContainer.setUnselectedStyle(containerStyle);
		prayerContainer.setSelectedStyle(containerStyle);
		centerContainer.addComponent(prayerContainer);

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

		Style minutesBotStyle = new Style();
		minutesBotStyle.setBgTransparency(0x00000000, true);
		minutesBotStyle.setFgColor(0xffffff, true);
		minutesItem.setUnselectedStyle(minutesBotStyle);

		Style minutesMainStyle = new Style();
		minutesMainStyle.setFgColor(0xf3c156, true);
		minutesMainStyle.setBgTransparency(0x00000000, true);
		minutesItem.setSelectedStyle(minutesMainStyle);
		minutesItem.setPressedStyle(minutesMainStyle);
		centerContainer.addComponent(minutesItem);

		Component minutesContainer = new Container();
		if(getWidth() == 640)
			minutesContainer.setPreferredH(2);
		else
			minutesContainer.setPreferredH(1);
		minutesContainer.setPreferredW(getWidth());
		minutesContainer.setPressedStyle(containerStyle);
		minutesContainer.setUnselectedStyle(containerStyle);
		minutesContainer.setSelectedStyle(containerStyle);
		centerContainer.addComponent(minutesContainer);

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

		Style locationBotStyle = new Style();
		locationBotStyle.setBgTransparency(0x00000000, true);
		locationBotStyle.setFgColor(0xffffff, true);
		locationItem.setUnselectedStyle(locationBotStyle);

		Style locationMainStyle = new Style();
		locationMainStyle.setFgColor(0xf3c156, true);
		locationMainStyle.setBgTransparency(0x00000000, true);
		locationItem.setSelectedStyle(locationMainStyle);
		locationItem.setPressedStyle(locationMainStyle);
		centerContainer.addComponent(locationItem);

		// The whole column goes in the centre slot of the BorderLayout layout.
		addComponent("Center", centerContainer);

		// Each action builds a new target screen every time it fires.
		cityItem.addActionListener(new CityScreenAction(this));
		methodItem.addActionListener(new CalcScreenAction(this));
		prayerItem.addActionListener(new PrayerAlertScreenAction(this));
		minutesItem.addActionListener(new MinutesScreenAction(this));
		locationItem.addActionListener(new LocationScreenAction(this));
		// This command has the default priority 0. SettingsBackAction does not look at the
		// command, so any command returns to the parent.
		Command back = new Command("Back");
		addCommand(back);
		setCommandListener(new SettingsBackAction(this));

		Toolbar tb = getToolbar();
		// The toolbar is 40 tall only at width 320 and 50 at every other width. This test differs
		// from the items, which test for 640.
		if(self.getWidth()==320)
		{
			tb.setPreferredH(40);
		}
		else{
			tb.setPreferredH(50);
		}
		Style tbstl = new Style();
		tbstl.setBgColor(0x0D324A, true);
		tb.setUnselectedStyle(tbstl);

	}
}
