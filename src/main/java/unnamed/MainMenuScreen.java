/*
 * Main menu with four icon buttons for prayer calendar, settings, share and about, separated by
 * thin spacer containers and sized by screen width. Each button has a focus listener that swaps
 * its normal and selected icon. Each also has an action listener that builds the matching screen
 * with this menu as its parent. The Back command shows parent. The listeners are separate classes,
 * so static accessors that take the owner hand them the private buttons, icons and references.
 */
package unnamed;

import java.io.IOException;

public final class MainMenuScreen extends BaseScreen {
	/**
	 * Screen that BackListener shows when a command fires.
	 */
	private BaseScreen parent;
	/**
	 * Alias of this, returned by getSelf and passed as the parent of every screen the open
	 * listeners create.
	 */
	private BaseScreen self;
	
	/**
	 * Icon fields are written once in the constructor and then read by the focus listeners through
	 * the static getters.
	 */
	private Bitmap calendarImage;
	private Bitmap calendarImageSelected;
	
	private Bitmap settingsImage;
	private Bitmap settingsImageSelected;
	
	private Bitmap shareImage;
	private Bitmap shareImageSelected;

	private Bitmap aboutImage;
	private Bitmap aboutImageSelected;
	
	
	/**
	 * Buttons are kept in fields so that the focus listeners can change their icons later.
	 */
	private ButtonItem calendarItem;
	private ButtonItem settingsItem;
	private ButtonItem shareItem;
	private ButtonItem aboutItem;
	
	public MainMenuScreen(BaseScreen parent) {
		this.parent = parent;
		self = this;
		
		// Background image depends on the screen width
		String imageName = "/mainbg_s.png";
		// Every width other than 360 and 640, including 320, uses the small background.
		if (self.getWidth() == 360)
			imageName = "/mainbg_b.png";
		else if(self.getWidth() == 640)
			imageName = "/mainbg_l.png";
		
		
		//set the Background
		
		Bitmap bg = null;
		// A failed load prints the trace and leaves bg null, which is still passed on as the
		// background.
		try {
			bg = Bitmap.load(imageName);
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		this.getStyle()
			.setBackgroundImage(bg, true);
		
		// BorderLayout lets the menu box be placed in the Center slot once all its items are
		// appended.
		this.setLayout(new BorderLayout());
		
		Container menuContainer = new Container(new BoxLayout(2));
		
		// The first margin value grows with width: 15 at 320, 30 at 360, and 45 for every other
		// width, including 640.
		if(self.getWidth() == 320)
			menuContainer.getStyle().setMargin(15, 0, 0, 0);
		else if (self.getWidth() == 360)
			menuContainer.getStyle().setMargin(30, 0, 0, 0);
		else
			menuContainer.getStyle().setMargin(45, 0, 0, 0);
		calendarItem = new ButtonItem("    Prayer Calendar");
		// Each item loads two icons, and a failed load leaves that icon null. The "_normal" image
		// is shown at start and while unfocused, and the "Selected" image while focused.
		calendarImage = null;
		try {
			calendarImage = Bitmap.load("/mosque_normal.png");
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		calendarImageSelected = null;
		try {
			calendarImageSelected = Bitmap.load("/mosque.png");
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		calendarItem.setIcon(calendarImage);
		calendarItem.addFocusListener(new CalendarItemListener(this));
		// Only width 640 gets button height 50. Every other width, including 360, gets 40.
		if ( self.getWidth() == 640 )
			calendarItem.setHeight(50);
		else
			calendarItem.setHeight(40);
		// The normal style is white. The highlight style, 0xf3c156, applies when the item is
		// focused or pressed.
		Style calendarItemNormalStyle = new Style();
		calendarItemNormalStyle.setAlignment(0, true);
		calendarItemNormalStyle.setForegroundColor(0xffffff, true);
		calendarItem.setNormalStyle(calendarItemNormalStyle);
		Style calendarItemHighlightStyle = new Style();
		calendarItemHighlightStyle.setForegroundColor(0xf3c156, true);
		calendarItemHighlightStyle.setAlignment(0, true);
		calendarItem.setPressedStyle(calendarItemHighlightStyle);
		calendarItem.setFocusedStyle(calendarItemHighlightStyle);
		menuContainer.append(calendarItem);
		
		// The spacer is 2 units tall at width 640 and 1 elsewhere, filled with 0x476175. Its style
		// object is shared by all three spacers in every state.
		Container calendarSettingsSpacer = new Container();
		if( self.getWidth() == 640 )
			calendarSettingsSpacer.setHeight(2);
		else
			calendarSettingsSpacer.setHeight(1);
		// The preferred width equals the screen width, so each divider spans the full row.
		calendarSettingsSpacer.setPreferredWidth(this.getWidth());
		Style spacerStyle = new Style();
		spacerStyle.setBgColor(0x476175,true);
		calendarSettingsSpacer.setFocusedStyle(spacerStyle);
		calendarSettingsSpacer.setNormalStyle(spacerStyle);
		calendarSettingsSpacer.setPressedStyle(spacerStyle);
		menuContainer.append(calendarSettingsSpacer);

		
		settingsItem = new ButtonItem("    Settings");
		settingsImage = null;
		try {
			settingsImage = Bitmap.load("/setting_normal.png");
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		settingsImageSelected = null;
		try {
			settingsImageSelected = Bitmap.load("/setting.png");
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		settingsItem.setIcon(settingsImage);
		settingsItem.addFocusListener(new SettingsItemListener(this));
		if ( self.getWidth() == 640 )
			settingsItem.setHeight(50);
		else
			settingsItem.setHeight(40);
		Style settingsItemNormalStyle = new Style();
		settingsItemNormalStyle.setAlignment(0, true);
		settingsItemNormalStyle.setForegroundColor(0xffffff, true);
		settingsItem.setNormalStyle(settingsItemNormalStyle);
		Style settingsItemHighlightStyle = new Style();
		settingsItemHighlightStyle.setForegroundColor(0xf3c156, true);
		settingsItemHighlightStyle.setAlignment(0, true);
		settingsItem.setPressedStyle(settingsItemHighlightStyle);
		settingsItem.setFocusedStyle(settingsItemHighlightStyle);
		menuContainer.append(settingsItem);
		
		Container settingsShareSpacer = new Container();
		if( self.getWidth() == 640 )
			settingsShareSpacer.setHeight(2);
		else
			settingsShareSpacer.setHeight(1);
		settingsShareSpacer.setPreferredWidth(this.getWidth());
		settingsShareSpacer.setFocusedStyle(spacerStyle);
		settingsShareSpacer.setNormalStyle(spacerStyle);
		settingsShareSpacer.setPressedStyle(spacerStyle);
		menuContainer.append(settingsShareSpacer);
		
		// Built the same way as the calendar item, with its own icon pair, focus listener and
		// style objects.
		shareItem = new ButtonItem("    Share Prayer Times");
		shareImage = null;
		try {
			shareImage = Bitmap.load("/share_normal.png");
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		shareImageSelected = null;
		try {
			shareImageSelected = Bitmap.load("/share.png");
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		shareItem.setIcon(shareImage);
		shareItem.addFocusListener(new ShareItemListener(this));
		if ( self.getWidth() == 640 )
			shareItem.setHeight(50);
		else
			shareItem.setHeight(40);
		Style shareItemNormalStyle = new Style();
		shareItemNormalStyle.setAlignment(0, true);
		shareItemNormalStyle.setForegroundColor(0xffffff, true);
		shareItem.setNormalStyle(shareItemNormalStyle);
		Style shareItemHighlightStyle = new Style();
		shareItemHighlightStyle.setForegroundColor(0xf3c156, true);
		shareItemHighlightStyle.setAlignment(0, true);
		shareItem.setPressedStyle(shareItemHighlightStyle);
		shareItem.setFocusedStyle(shareItemHighlightStyle);
		menuContainer.append(shareItem);
		
		Container shareAboutSpacer = new Container();
		if (self.getWidth() == 640)
			shareAboutSpacer.setHeight(2);
		else
			shareAboutSpacer.setHeight(1);
		shareAboutSpacer.setPreferredWidth(this.getWidth());
		shareAboutSpacer.setFocusedStyle(spacerStyle);
		shareAboutSpacer.setNormalStyle(spacerStyle);
		shareAboutSpacer.setPressedStyle(spacerStyle);
		menuContainer.append(shareAboutSpacer);
		
		aboutItem = new ButtonItem("    About");
		aboutImage = null;
		try {
			aboutImage = Bitmap.load("/about_normal.png");
		}catch (IOException ioe) {
			ioe.printStackTrace();
		}
		aboutImageSelected = null;
		try {
			aboutImageSelected = Bitmap.load("/about.png");
		}catch (IOException ioe) {
			ioe.printStackTrace();
		}
		aboutItem.setIcon(aboutImage);
		aboutItem.addFocusListener(new AboutItemListener(this));
		if (self.getWidth() == 640)
			aboutItem.setHeight(50);
		else
			aboutItem.setHeight(40);
		Style aboutItemNormalStyle = new Style();
		aboutItemNormalStyle.setAlignment(0, true);
		aboutItemNormalStyle.setForegroundColor(0xffffff, true);
		aboutItem.setNormalStyle(aboutItemNormalStyle);
		Style aboutItemHighlightStyle = new Style();
		aboutItemHighlightStyle.setForegroundColor(0xf3c156, true);
		aboutItemHighlightStyle.setAlignment(0, true);
		aboutItem.setPressedStyle(aboutItemHighlightStyle);
		aboutItem.setFocusedStyle(aboutItemHighlightStyle);
		menuContainer.append(aboutItem);
		
		// Added only after all four items and three spacers have been appended.
		this.addComponent("Center", menuContainer);
		
		// Action listeners are attached last, and each one builds a new target screen on every
		// press instead of reusing one.
		calendarItem.addActionListener(new CalendarOpenListener(this));
		settingsItem.addActionListener(new SettingsOpenListener(this));
		shareItem.addActionListener(new ShareOpenListener(this));
		aboutItem.addActionListener(new AboutOpenListener(this));
		
		// The only command on this screen. BackListener does not check which command fired.
		this.addCommand(new Command("Back"));
		this.setCommandListener(new BackListener(this));
		
		Toolbar tb = this.getToolbar();
		// Only width 320 gets toolbar height 40. Every other width gets 50, with the same toolbar
		// colour the other screens use.
		if ( self.getWidth() == 320 )
			tb.setHeight(40);
		else
			tb.setHeight(50);
		Style tbStyle = new Style();
		tbStyle.setBgColor(864842, true);
		tb.setNormalStyle(tbStyle);
	}
	
	/**
	 * Package-level static getters for the listener classes. The icon getters can return null for
	 * a bitmap that failed to load.
	 */
	static ButtonItem getCalendarItem(MainMenuScreen owner) {
		return owner.calendarItem;
	}

	static Bitmap getCalendarImage(MainMenuScreen owner) {
		return owner.calendarImage;
	}

	static Bitmap getCalendarImageSelected (MainMenuScreen owner) {
		return owner.calendarImageSelected;
	}
	
	static ButtonItem getSettingsItem(MainMenuScreen owner) {
		return owner.settingsItem;
	}

	static Bitmap getSettingsImage(MainMenuScreen owner) {
		return owner.settingsImage;
	}

	static Bitmap getSettingsImageSelected (MainMenuScreen owner) {
		return owner.settingsImageSelected;
	}
	
	static ButtonItem getShareItem(MainMenuScreen owner) {
		return owner.shareItem;
	}

	static Bitmap getShareImage(MainMenuScreen owner) {
		return owner.shareImage;
	}

	static Bitmap getShareImageSelected (MainMenuScreen owner) {
		return owner.shareImageSelected;
	}
	
	static ButtonItem getAboutItem(MainMenuScreen owner) {
		return owner.aboutItem;
	}

	static Bitmap getAboutImage(MainMenuScreen owner) {
		return owner.aboutImage;
	}

	static Bitmap getAboutImageSelected (MainMenuScreen owner) {
		return owner.aboutImageSelected;
	}
	
	/**
	 * Returns the alias set in the constructor, which is the same object as owner.
	 */
	static BaseScreen getSelf(MainMenuScreen owner) {
		return owner.self;
	}

	static BaseScreen getParent(MainMenuScreen owner) {
		return owner.parent;
	}
	
}
