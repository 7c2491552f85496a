package unnamed;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimerTask;

// Stage 0 shows the splash screen, stage 1 builds the main screen.
final class StartupTask extends TimerTask {
    private PrayerTimesScreen midlet;

    StartupTask(PrayerTimesScreen midlet) {
        this.midlet = midlet;
    }

    /**
     * Called on each timer tick. State 0 runs the splash stage and raises the state to 1. State 1
     * builds the main screen and cancels the timer, so it runs once. Any other state does nothing.
     */
    public final void run() {
        PrayerTimesScreen.getDisplay(midlet).removeAll();
        if (PrayerTimesScreen.getPlayerState(midlet) == 0) {
            Bitmap bg = null;
            try {
				String bgFile;
				// The splash variant follows getWidth(): 360 picks _b, 640 picks _l, and any other value
				// keeps _s. The two checks are independent, so at most one of them overrides the
				// default.
				String ID = "/splash_s.png";
				if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 360) {
				    ID = "/splash_b.png";
				}
				if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 640) {
				    ID = "/splash_l.png";
				}
				bgFile = ID;
				// On IOException the trace is printed and bg stays null, and that null is still
				// passed to the style below.
				bg = Bitmap.load(bgFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            PrayerTimesScreen.getDisplay(midlet).getStyle().setBackgroundImage(bg, true);
            PrayerTimesScreen.getDisplay(midlet).show();
            // Raising the state is what sends the next tick into the main-screen stage.
            PrayerTimesScreen.setPlayerState(midlet, PrayerTimesScreen.getPlayerState(midlet) + 1);
        } else if (PrayerTimesScreen.getPlayerState(midlet) == 1) {
          
        	//[start set-up UI]
            PrayerTimesScreen.getTimer(midlet).cancel();
            // The timer was cancelled just above, so everything from here on runs once. today is
            // set to the current moment.
            midlet.today = Calendar.getInstance();
            midlet.today.setTime(new Date());
            Bitmap bg = null;
            try {
				String bgFile;
				// This uses the same getWidth()-based choice as the splash: 360 gives _b, 640 gives _l,
				// and anything else gives _s.
				String ID = "/mainbg_s.png";
				if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 360) {
				    ID = "/mainbg_b.png";
				}
				if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 640) {
				    ID = "/mainbg_l.png";
				}
				bgFile = ID;
				bg = Bitmap.load(bgFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            PrayerTimesScreen.getDisplay(midlet).getStyle().setBackgroundImage(bg, true);
            PrayerTimesScreen.getDisplay(midlet).setLayout(new BorderLayout());
            // The root panel. Its children appear in the order they are added: date label,
            // separator, clock row, separator, five prayer rows, then a final separator.
            Container clockLabelPanelX = new Container(new BoxLayout(2));
            // "Value" is a placeholder until ClockRefreshListener writes the day name and date
            // into this label.
            PrayerTimesScreen.setDateLabel(midlet, new Label("Value"));
            PrayerTimesScreen.getDateLabel(midlet).getStyle().setFont(FontFactory.createSystemFont(64, 1, 0));
            PrayerTimesScreen.getDateLabel(midlet).getStyle().setFgColor(16777215, true);
            PrayerTimesScreen.getDateLabel(midlet).getStyle().setBgTransparency(0, true);
            clockLabelPanelX.addComponent(PrayerTimesScreen.getDateLabel(midlet));
            // This is a separator container, whatever its name suggests. setPreferredHeight gets 2 when getWidth() is 640
            // and 1 otherwise, and setPreferredWidth gets getWidth() itself.
            Component dateLabel = new Container();
            if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 640) {
                dateLabel.setPreferredHeight(2);
            } else {
                dateLabel.setPreferredHeight(1);
            }
            dateLabel.setPreferredWidth(PrayerTimesScreen.getDisplay(midlet).getWidth());
            // One Style object fills all three style slots of every separator on this screen, so
            // changing it changes all of them.
            Style timeLabel;

            (timeLabel = new Style()).setBgColor(4678005, true);
            dateLabel.setPressedStyle(timeLabel);
            dateLabel.setUnselectedStyle(timeLabel);
            dateLabel.setSelectedStyle(timeLabel);
            clockLabelPanelX.addComponent(dateLabel);
            // The clock row order is fixed: countdown label, hours tens, hours ones, colon,
            // minutes tens, minutes ones.
            Container clockPausePanelX = new Container(new BoxLayout(1));
            PrayerTimesScreen.setCountdownLabel(midlet, new Label("Value"));
            // The width follows getWidth(): 320 gives 214, 360 gives 250, and any other value, 640
            // included, gives 428.
            if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 320) {
                PrayerTimesScreen.getCountdownLabel(midlet).setPreferredWidth(214);
            } else if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 360) {
                PrayerTimesScreen.getCountdownLabel(midlet).setPreferredWidth(250);
            } else {
                PrayerTimesScreen.getCountdownLabel(midlet).setPreferredWidth(428);
            }
            PrayerTimesScreen.getCountdownLabel(midlet).getStyle().setFont(FontFactory.createSystemFont(64, 0, 0));
            PrayerTimesScreen.getCountdownLabel(midlet).getStyle().setBgTransparency(0, true);
            PrayerTimesScreen.getCountdownLabel(midlet).getStyle().setFgColor(9087423, true);
            PrayerTimesScreen.getCountdownLabel(midlet).getStyle().setPadding(0, 0, 0, 0);
            clockPausePanelX.addComponent(PrayerTimesScreen.getCountdownLabel(midlet));
            // One bitmap serves as the background of all four digit labels; if it fails to load,
            // all four get null.
            Bitmap largeFont = null;
            try {
                largeFont = Bitmap.load("/clock_bg.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
            Dimension icon;
            // The digit cell is 30x20 when getWidth() is 640 and 20x20 otherwise. The same Dimension
            // object is shared by all four digits.
            if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 640) {
                icon = new Dimension(30, 20);
            } else {
                icon = new Dimension(20, 20);
            }
            // Digits start at "0". The four digit labels and the colon all get setPadding values of 2 when
            // getWidth() is 640 and 1 otherwise.
            PrayerTimesScreen.setHoursTensLabel(midlet, new Label("0"));
            PrayerTimesScreen.getHoursTensLabel(midlet).setDimension(icon);
            PrayerTimesScreen.getHoursTensLabel(midlet).getStyle().setBackgroundImage(largeFont, true);
            if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 640) {
                PrayerTimesScreen.getHoursTensLabel(midlet).getStyle().setPadding(2, 2, 2, 2);
            } else {
                PrayerTimesScreen.getHoursTensLabel(midlet).getStyle().setPadding(1, 1, 1, 1);
            }
            PrayerTimesScreen.getHoursTensLabel(midlet).getStyle().setAlignment(4, true);
            clockPausePanelX.addComponent(PrayerTimesScreen.getHoursTensLabel(midlet));
            PrayerTimesScreen.setHoursOnesLabel(midlet, new Label("0"));
            PrayerTimesScreen.getHoursOnesLabel(midlet).setDimension(icon);
            PrayerTimesScreen.getHoursOnesLabel(midlet).getStyle().setBackgroundImage(largeFont, true);
            if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 640) {
                PrayerTimesScreen.getHoursOnesLabel(midlet).getStyle().setPadding(2, 2, 2, 2);
            } else {
                PrayerTimesScreen.getHoursOnesLabel(midlet).getStyle().setPadding(1, 1, 1, 1);
            }
            PrayerTimesScreen.getHoursOnesLabel(midlet).getStyle().setAlignment(4, true);
            clockPausePanelX.addComponent(PrayerTimesScreen.getHoursOnesLabel(midlet));
            Component colonLabel;
            (colonLabel = new Label(":")).getStyle().setFont(FontFactory.createSystemFont(64, 1, 0));
            colonLabel.getStyle().setFgColor(16777215, true);
            colonLabel.getStyle().setBgTransparency(0, true);
            if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 640) {
                colonLabel.getStyle().setPadding(2, 2, 2, 2);
            } else {
                colonLabel.getStyle().setPadding(1, 1, 1, 1);
            }
            clockPausePanelX.addComponent(colonLabel);
            PrayerTimesScreen.setMinutesTensLabel(midlet, new Label("0"));
            PrayerTimesScreen.getMinutesTensLabel(midlet).setDimension(icon);
            PrayerTimesScreen.getMinutesTensLabel(midlet).getStyle().setBackgroundImage(largeFont, true);
            if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 640) {
                PrayerTimesScreen.getMinutesTensLabel(midlet).getStyle().setPadding(2, 2, 2, 2);
            } else {
                PrayerTimesScreen.getMinutesTensLabel(midlet).getStyle().setPadding(1, 1, 1, 1);
            }
            PrayerTimesScreen.getMinutesTensLabel(midlet).getStyle().setAlignment(4, true);
            clockPausePanelX.addComponent(PrayerTimesScreen.getMinutesTensLabel(midlet));
            PrayerTimesScreen.setMinutesOnesLabel(midlet, new Label("0"));
            PrayerTimesScreen.getMinutesOnesLabel(midlet).setDimension(icon);
            PrayerTimesScreen.getMinutesOnesLabel(midlet).getStyle().setBackgroundImage(largeFont, true);
            if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 640) {
                PrayerTimesScreen.getMinutesOnesLabel(midlet).getStyle().setPadding(2, 2, 2, 2);
            } else {
                PrayerTimesScreen.getMinutesOnesLabel(midlet).getStyle().setPadding(1, 1, 1, 1);
            }
            PrayerTimesScreen.getMinutesOnesLabel(midlet).getStyle().setAlignment(4, true);
            clockPausePanelX.addComponent(PrayerTimesScreen.getMinutesOnesLabel(midlet));
            clockLabelPanelX.addComponent(clockPausePanelX);
            // This separator is set up the same way as the one under the date label and shares
            // timeLabel with it.
            Component clockSeparator = new Container();
            if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 640) {
                clockSeparator.setPreferredHeight(2);
            } else {
                clockSeparator.setPreferredHeight(1);
            }
            clockSeparator.setPreferredWidth(PrayerTimesScreen.getDisplay(midlet).getWidth());
            clockSeparator.setPressedStyle(timeLabel);
            clockSeparator.setUnselectedStyle(timeLabel);
            clockSeparator.setSelectedStyle(timeLabel);
            clockLabelPanelX.addComponent(clockSeparator);
            // Each prayer row holds a name label, an alert button container and a value label, in
            // that order.
            Container fajrRow = new Container(new BoxLayout(1));
            Component fajrLabel;
            (fajrLabel = new Label("Fajr:")).getStyle().setFont(FontFactory.createSystemFont(64, 1, 8));
            fajrLabel.getStyle().setBgTransparency(0, true);
            fajrLabel.getStyle().setFgColor(16777215, true);
            // The name column width follows getWidth(): 320 gives 215, 360 gives 230, and anything else
            // gives 420. All five rows repeat this rule.
            if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 320) {
                fajrLabel.setPreferredWidth(215);
            } else if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 360) {
                fajrLabel.setPreferredWidth(230);
            } else {
                fajrLabel.setPreferredWidth(420);
            }
            fajrRow.addComponent(fajrLabel);
            // Both icons are set to null first, so a failed load leaves null rather than an
            // earlier bitmap.
            PrayerTimesScreen.setIconLeft(midlet, (Bitmap) null);
            try {
                PrayerTimesScreen.setIconLeft(midlet, Bitmap.load("/alert.png"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            PrayerTimesScreen.setIconRight(midlet, (Bitmap) null);
            try {
                PrayerTimesScreen.setIconRight(midlet, Bitmap.load("/alert_empty.png"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            Dimension alertDraweable;
            // Alert buttons are 30x30 when getWidth() is 640 and 20x20 otherwise; the one Dimension is
            // shared by all five.
            if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 640) {
                alertDraweable = new Dimension(30, 30);
            } else {
                alertDraweable = new Dimension(20, 20);
            }
            PrayerTimesScreen.setButtonOne(midlet, new Container());
            PrayerTimesScreen.getButtonOne(midlet).setDimension(alertDraweable);
            // All five buttons start with this single style showing the left icon.
            // ClockRefreshListener later replaces it according to each flag.
            Style fajrAlertStyle;
            (fajrAlertStyle = new Style()).setBackgroundImage(PrayerTimesScreen.getIconLeft(midlet), true);
            PrayerTimesScreen.getButtonOne(midlet).setPressedStyle(fajrAlertStyle);
            PrayerTimesScreen.getButtonOne(midlet).setUnselectedStyle(fajrAlertStyle);
            PrayerTimesScreen.getButtonOne(midlet).setSelectedStyle(fajrAlertStyle);
            fajrRow.addComponent(PrayerTimesScreen.getButtonOne(midlet));
            // The Fajr row's value goes in this label; ClockRefreshListener fills it from cached
            // index 0.
            PrayerTimesScreen.setTitleLabel(midlet, new Label("Value"));
            PrayerTimesScreen.getTitleLabel(midlet).getStyle().setFont(FontFactory.createSystemFont(64, 1, 8));
            PrayerTimesScreen.getTitleLabel(midlet).getStyle().setBgTransparency(0, true);
            PrayerTimesScreen.getTitleLabel(midlet).getStyle().setFgColor(16777215, true);
            fajrRow.addComponent(PrayerTimesScreen.getTitleLabel(midlet));
            clockLabelPanelX.addComponent(fajrRow);
            Container dhuhrRow = new Container(new BoxLayout(1));
            Component dhuhrLabel;
            (dhuhrLabel = new Label("Dhuhr:")).getStyle().setFont(FontFactory.createSystemFont(64, 1, 8));
            dhuhrLabel.getStyle().setBgTransparency(0, true);
            dhuhrLabel.getStyle().setFgColor(16777215, true);
            if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 320) {
                dhuhrLabel.setPreferredWidth(215);
            } else if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 360) {
                dhuhrLabel.setPreferredWidth(230);
            } else {
                dhuhrLabel.setPreferredWidth(420);
            }
            dhuhrRow.addComponent(dhuhrLabel);
            PrayerTimesScreen.setButtonTwo(midlet, new Container());
            PrayerTimesScreen.getButtonTwo(midlet).setDimension(alertDraweable);
            PrayerTimesScreen.getButtonTwo(midlet).setPressedStyle(fajrAlertStyle);
            PrayerTimesScreen.getButtonTwo(midlet).setUnselectedStyle(fajrAlertStyle);
            PrayerTimesScreen.getButtonTwo(midlet).setSelectedStyle(fajrAlertStyle);
            dhuhrRow.addComponent(PrayerTimesScreen.getButtonTwo(midlet));
            // Holds the Dhuhr value, filled from cached index 2.
            PrayerTimesScreen.setLocationLabel(midlet, new Label("Value"));
            PrayerTimesScreen.getLocationLabel(midlet).getStyle().setFont(FontFactory.createSystemFont(64, 1, 8));
            PrayerTimesScreen.getLocationLabel(midlet).getStyle().setBgTransparency(0, true);
            PrayerTimesScreen.getLocationLabel(midlet).getStyle().setFgColor(16777215, true);
            dhuhrRow.addComponent(PrayerTimesScreen.getLocationLabel(midlet));
            clockLabelPanelX.addComponent(dhuhrRow);
            Container asrRow = new Container(new BoxLayout(1));
            Component asrLabel;
            (asrLabel = new Label("Asr:")).getStyle().setFont(FontFactory.createSystemFont(64, 1, 8));
            asrLabel.getStyle().setBgTransparency(0, true);
            asrLabel.getStyle().setFgColor(16777215, true);
            if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 320) {
                asrLabel.setPreferredWidth(215);
            } else if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 360) {
                asrLabel.setPreferredWidth(230);
            } else {
                asrLabel.setPreferredWidth(420);
            }
            asrRow.addComponent(asrLabel);
            PrayerTimesScreen.setButtonThree(midlet, new Container());
            PrayerTimesScreen.getButtonThree(midlet).setDimension(alertDraweable);
            PrayerTimesScreen.getButtonThree(midlet).setPressedStyle(fajrAlertStyle);
            PrayerTimesScreen.getButtonThree(midlet).setUnselectedStyle(fajrAlertStyle);
            PrayerTimesScreen.getButtonThree(midlet).setSelectedStyle(fajrAlertStyle);
            asrRow.addComponent(PrayerTimesScreen.getButtonThree(midlet));
            // Holds the Asr value, filled from cached index 3.
            PrayerTimesScreen.setTimeLabel(midlet, new Label("Value"));
            PrayerTimesScreen.getTimeLabel(midlet).getStyle().setFont(FontFactory.createSystemFont(64, 1, 8));
            PrayerTimesScreen.getTimeLabel(midlet).getStyle().setBgTransparency(0, true);
            PrayerTimesScreen.getTimeLabel(midlet).getStyle().setFgColor(16777215, true);
            asrRow.addComponent(PrayerTimesScreen.getTimeLabel(midlet));
            clockLabelPanelX.addComponent(asrRow);
            Container maghribRow = new Container(new BoxLayout(1));
            Component maghribLabel;
            (maghribLabel = new Label("Maghrib:")).getStyle().setFont(FontFactory.createSystemFont(64, 1, 8));
            maghribLabel.getStyle().setBgTransparency(0, true);
            maghribLabel.getStyle().setFgColor(16777215, true);
            if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 320) {
                maghribLabel.setPreferredWidth(215);
            } else if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 360) {
                maghribLabel.setPreferredWidth(230);
            } else {
                maghribLabel.setPreferredWidth(420);
            }
            maghribRow.addComponent(maghribLabel);
            PrayerTimesScreen.setButtonFour(midlet, new Container());
            PrayerTimesScreen.getButtonFour(midlet).setDimension(alertDraweable);
            PrayerTimesScreen.getButtonFour(midlet).setPressedStyle(fajrAlertStyle);
            PrayerTimesScreen.getButtonFour(midlet).setUnselectedStyle(fajrAlertStyle);
            PrayerTimesScreen.getButtonFour(midlet).setSelectedStyle(fajrAlertStyle);
            maghribRow.addComponent(PrayerTimesScreen.getButtonFour(midlet));
            // Holds the Maghrib value, filled from cached index 5.
            PrayerTimesScreen.setHijriLabel(midlet, new Label("Value"));
            PrayerTimesScreen.getHijriLabel(midlet).getStyle().setFont(FontFactory.createSystemFont(64, 1, 8));
            PrayerTimesScreen.getHijriLabel(midlet).getStyle().setBgTransparency(0, true);
            PrayerTimesScreen.getHijriLabel(midlet).getStyle().setFgColor(16777215, true);
            maghribRow.addComponent(PrayerTimesScreen.getHijriLabel(midlet));
            clockLabelPanelX.addComponent(maghribRow);
            Container fiveTemp = new Container(new BoxLayout(1));
            Component ishaLabel;
            (ishaLabel = new Label("Isha:")).getStyle().setFont(FontFactory.createSystemFont(64, 1, 8));
            ishaLabel.getStyle().setBgTransparency(0, true);
            ishaLabel.getStyle().setFgColor(16777215, true);
            if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 320) {
                ishaLabel.setPreferredWidth(215);
            } else if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 360) {
                ishaLabel.setPreferredWidth(230);
            } else {
                ishaLabel.setPreferredWidth(420);
            }
            fiveTemp.addComponent(ishaLabel);
            PrayerTimesScreen.setButtonFive(midlet, new Container());
            PrayerTimesScreen.getButtonFive(midlet).setDimension(alertDraweable);
            PrayerTimesScreen.getButtonFive(midlet).setPressedStyle(fajrAlertStyle);
            PrayerTimesScreen.getButtonFive(midlet).setUnselectedStyle(fajrAlertStyle);
            PrayerTimesScreen.getButtonFive(midlet).setSelectedStyle(fajrAlertStyle);
            fiveTemp.addComponent(PrayerTimesScreen.getButtonFive(midlet));
            // Holds the Isha value, filled from cached index 6.
            PrayerTimesScreen.setClockLabel(midlet, new Label("Value"));
            PrayerTimesScreen.getClockLabel(midlet).getStyle().setFont(FontFactory.createSystemFont(64, 1, 8));
            PrayerTimesScreen.getClockLabel(midlet).getStyle().setBgTransparency(0, true);
            PrayerTimesScreen.getClockLabel(midlet).getStyle().setFgColor(16777215, true);
            fiveTemp.addComponent(PrayerTimesScreen.getClockLabel(midlet));
            clockLabelPanelX.addComponent(fiveTemp);
            Component bottomSeparator = new Container();
            if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 640) {
                bottomSeparator.setPreferredHeight(2);
            } else {
                bottomSeparator.setPreferredHeight(1);
            }
            bottomSeparator.setPreferredWidth(PrayerTimesScreen.getDisplay(midlet).getWidth());
            bottomSeparator.setPressedStyle(timeLabel);
            bottomSeparator.setUnselectedStyle(timeLabel);
            bottomSeparator.setSelectedStyle(timeLabel);
            clockLabelPanelX.addComponent(bottomSeparator);
            // The clock and prayer panel is added under "North"; the menu is added under "Center"
            // further down.
            PrayerTimesScreen.getDisplay(midlet).addComponent("North", clockLabelPanelX);
            Container menuPanel = new Container(new BoxLayout(2));
            // Two menu buttons follow, each with a normal icon and a focused icon that its focus
            // listener swaps.
            PrayerTimesScreen.setAnimationA(midlet, new ButtonItem("    More Options"));
            PrayerTimesScreen.setMoonImage(midlet, null);
            try {
                PrayerTimesScreen.setMoonImage(midlet, Bitmap.load("/more_normal.png"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            PrayerTimesScreen.setSunImage(midlet, null);
            try {
                PrayerTimesScreen.setSunImage(midlet, Bitmap.load("/more.png"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The button starts with the moon image. MoreOptionListener switches to the sun image
            // on focus and back when focus is lost.
            PrayerTimesScreen.getAnimationA(midlet).setIcon(PrayerTimesScreen.getMoonImage(midlet));
            PrayerTimesScreen.getAnimationA(midlet).addFocusListener(new MoreOptionListener(this));
            if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 640) {
                PrayerTimesScreen.getAnimationA(midlet).setPreferredHeight(50);
            } else {
                PrayerTimesScreen.getAnimationA(midlet).setPreferredHeight(40);
            }
            Style basicButtonRenderer;
            basicButtonRenderer = new Style();
            basicButtonRenderer.setBgTransparency(0, true);
            basicButtonRenderer.setFgColor(16777215, true);
            PrayerTimesScreen.getAnimationA(midlet).setUnselectedStyle(basicButtonRenderer);
            Style earlyAlertRenderer;
            (earlyAlertRenderer = new Style()).setFgColor(15974742, true);
            earlyAlertRenderer.setBgTransparency(0, true);
            PrayerTimesScreen.getAnimationA(midlet).setSelectedStyle(earlyAlertRenderer);
            PrayerTimesScreen.getAnimationA(midlet).setPressedStyle(earlyAlertRenderer);
            menuPanel.addComponent(PrayerTimesScreen.getAnimationA(midlet));
            Component menuSeparator = new Container();
            if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 640) {
                menuSeparator.setPreferredHeight(2);
            } else {
                menuSeparator.setPreferredHeight(1);
            }
            menuSeparator.setPreferredWidth(PrayerTimesScreen.getDisplay(midlet).getWidth());
            menuSeparator.setPressedStyle(timeLabel);
            menuSeparator.setUnselectedStyle(timeLabel);
            menuSeparator.setSelectedStyle(timeLabel);
            menuPanel.addComponent(menuSeparator);
            PrayerTimesScreen.setAnimationB(midlet, new ButtonItem("    Exit"));
            PrayerTimesScreen.setBackgroundImage(midlet, null);
            try {
                PrayerTimesScreen.setBackgroundImage(midlet, Bitmap.load("/exit_normal.png"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            PrayerTimesScreen.setMosqueImage(midlet, null);
            try {
                PrayerTimesScreen.setMosqueImage(midlet, Bitmap.load("/exit.png"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Exit starts with its background image; ExitOptionListener swaps in the mosque image
            // on focus.
            PrayerTimesScreen.getAnimationB(midlet).setIcon(PrayerTimesScreen.getBackgroundImage(midlet));
            PrayerTimesScreen.getAnimationB(midlet).addFocusListener(new ExitOptionListener(this));
            if (PrayerTimesScreen.getDisplay(midlet).getWidth() == 640) {
                PrayerTimesScreen.getAnimationB(midlet).setPreferredHeight(50);
            } else {
                PrayerTimesScreen.getAnimationB(midlet).setPreferredHeight(40);
            }
            Style testRenderer;
            (testRenderer = new Style()).setBgTransparency(0, true);
            testRenderer.setFgColor(16777215, true);
            PrayerTimesScreen.getAnimationB(midlet).setUnselectedStyle(testRenderer);
            Style exitSelectedStyle;
            (exitSelectedStyle = new Style()).setFgColor(15974742, true);
            exitSelectedStyle.setBgTransparency(0, true);
            PrayerTimesScreen.getAnimationB(midlet).setPressedStyle(exitSelectedStyle);
            PrayerTimesScreen.getAnimationB(midlet).setSelectedStyle(exitSelectedStyle);
            menuPanel.addComponent(PrayerTimesScreen.getAnimationB(midlet));
            PrayerTimesScreen.getDisplay(midlet).addComponent("Center", menuPanel);
            // The command listeners are added after the layout is built. A tap either opens a new
            // MainMenuScreen or ends the app.
            PrayerTimesScreen.getAnimationA(midlet).addActionListener(new OptionsOpenListener(this));
            PrayerTimesScreen.getAnimationB(midlet).addActionListener(new ExitCommandListener(this));
            PrayerTimesScreen.getDisplay(midlet).show();
            // ClockRefreshListener reads the date label, the five buttons and the five value
            // labels, so it is registered only after all of them exist.
            PrayerTimesScreen.getDisplay(midlet).addShowListener(new ClockRefreshListener(this));
            ResourceLoader resourceLoader;
            (resourceLoader = new ResourceLoader(PrayerTimesScreen.getSelf(midlet))).load();
            PrayerTimesScreen.requestLocation(midlet);
        }
    }

    /**
     * Gives the listener classes access to the private midlet field.
     */
    static PrayerTimesScreen getMidlet(StartupTask st)
    {return st.midlet;}
}
