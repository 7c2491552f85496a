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
        PrayerTimesScreen.getDisplay(midlet).q();
        if (PrayerTimesScreen.getPlayerState(midlet) == 0) {
            Bitmap bg = null;
            try {
				String bgFile;
				// The splash variant follows D(): 360 picks _b, 640 picks _l, and any other value
				// keeps _s. The two checks are independent, so at most one of them overrides the
				// default.
				String ID = "/splash_s.png";
				if (PrayerTimesScreen.getDisplay(midlet).D() == 360) {
				    ID = "/splash_b.png";
				}
				if (PrayerTimesScreen.getDisplay(midlet).D() == 640) {
				    ID = "/splash_l.png";
				}
				bgFile = ID;
				// On IOException the trace is printed and bg stays null, and that null is still
				// passed to the style below.
				bg = Bitmap.a(bgFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            PrayerTimesScreen.getDisplay(midlet).aj().a(bg, true);
            PrayerTimesScreen.getDisplay(midlet).aQ();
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
				// This uses the same D()-based choice as the splash: 360 gives _b, 640 gives _l,
				// and anything else gives _s.
				String ID = "/mainbg_s.png";
				if (PrayerTimesScreen.getDisplay(midlet).D() == 360) {
				    ID = "/mainbg_b.png";
				}
				if (PrayerTimesScreen.getDisplay(midlet).D() == 640) {
				    ID = "/mainbg_l.png";
				}
				bgFile = ID;
				bg = Bitmap.a(bgFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            PrayerTimesScreen.getDisplay(midlet).aj().a(bg, true);
            PrayerTimesScreen.getDisplay(midlet).a(new Background());
            // The root panel. Its children appear in the order they are added: date label,
            // separator, clock row, separator, five prayer rows, then a final separator.
            Container clockLabelPanelX = new Container(new BoxLayout(2));
            // "Value" is a placeholder until ClockRefreshListener writes the day name and date
            // into this label.
            PrayerTimesScreen.setDateLabel(midlet, new Label("Value"));
            PrayerTimesScreen.getDateLabel(midlet).aj().a(FontFactory.a(64, 1, 0));
            PrayerTimesScreen.getDateLabel(midlet).aj().c(16777215, true);
            PrayerTimesScreen.getDateLabel(midlet).aj().d(0, true);
            clockLabelPanelX.d(PrayerTimesScreen.getDateLabel(midlet));
            // This is a separator container, whatever its name suggests. i gets 2 when D() is 640
            // and 1 otherwise, and h gets D() itself.
            Component dateLabel = new Container();
            if (PrayerTimesScreen.getDisplay(midlet).D() == 640) {
                dateLabel.i(2);
            } else {
                dateLabel.i(1);
            }
            dateLabel.h(PrayerTimesScreen.getDisplay(midlet).D());
            // One Style object fills all three style slots of every separator on this screen, so
            // changing it changes all of them.
            Style timeLabel;

            (timeLabel = new Style()).b(4678005, true);
            dateLabel.c(timeLabel);
            dateLabel.b(timeLabel);
            dateLabel.a(timeLabel);
            clockLabelPanelX.d(dateLabel);
            // The clock row order is fixed: countdown label, hours tens, hours ones, colon,
            // minutes tens, minutes ones.
            Container clockPausePanelX = new Container(new BoxLayout(1));
            PrayerTimesScreen.setCountdownLabel(midlet, new Label("Value"));
            // The width follows D(): 320 gives 214, 360 gives 250, and any other value, 640
            // included, gives 428.
            if (PrayerTimesScreen.getDisplay(midlet).D() == 320) {
                PrayerTimesScreen.getCountdownLabel(midlet).h(214);
            } else if (PrayerTimesScreen.getDisplay(midlet).D() == 360) {
                PrayerTimesScreen.getCountdownLabel(midlet).h(250);
            } else {
                PrayerTimesScreen.getCountdownLabel(midlet).h(428);
            }
            PrayerTimesScreen.getCountdownLabel(midlet).aj().a(FontFactory.a(64, 0, 0));
            PrayerTimesScreen.getCountdownLabel(midlet).aj().d(0, true);
            PrayerTimesScreen.getCountdownLabel(midlet).aj().c(9087423, true);
            PrayerTimesScreen.getCountdownLabel(midlet).aj().b(0, 0, 0, 0);
            clockPausePanelX.d(PrayerTimesScreen.getCountdownLabel(midlet));
            // One bitmap serves as the background of all four digit labels; if it fails to load,
            // all four get null.
            Bitmap largeFont = null;
            try {
                largeFont = Bitmap.a("/clock_bg.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
            Dimension icon;
            // The digit cell is 30x20 when D() is 640 and 20x20 otherwise. The same Dimension
            // object is shared by all four digits.
            if (PrayerTimesScreen.getDisplay(midlet).D() == 640) {
                icon = new Dimension(30, 20);
            } else {
                icon = new Dimension(20, 20);
            }
            // Digits start at "0". The four digit labels and the colon all get b values of 2 when
            // D() is 640 and 1 otherwise.
            PrayerTimesScreen.setHoursTensLabel(midlet, new Label("0"));
            PrayerTimesScreen.getHoursTensLabel(midlet).a(icon);
            PrayerTimesScreen.getHoursTensLabel(midlet).aj().a(largeFont, true);
            if (PrayerTimesScreen.getDisplay(midlet).D() == 640) {
                PrayerTimesScreen.getHoursTensLabel(midlet).aj().b(2, 2, 2, 2);
            } else {
                PrayerTimesScreen.getHoursTensLabel(midlet).aj().b(1, 1, 1, 1);
            }
            PrayerTimesScreen.getHoursTensLabel(midlet).aj().a(4, true);
            clockPausePanelX.d(PrayerTimesScreen.getHoursTensLabel(midlet));
            PrayerTimesScreen.setHoursOnesLabel(midlet, new Label("0"));
            PrayerTimesScreen.getHoursOnesLabel(midlet).a(icon);
            PrayerTimesScreen.getHoursOnesLabel(midlet).aj().a(largeFont, true);
            if (PrayerTimesScreen.getDisplay(midlet).D() == 640) {
                PrayerTimesScreen.getHoursOnesLabel(midlet).aj().b(2, 2, 2, 2);
            } else {
                PrayerTimesScreen.getHoursOnesLabel(midlet).aj().b(1, 1, 1, 1);
            }
            PrayerTimesScreen.getHoursOnesLabel(midlet).aj().a(4, true);
            clockPausePanelX.d(PrayerTimesScreen.getHoursOnesLabel(midlet));
            Component colonLabel;
            (colonLabel = new Label(":")).aj().a(FontFactory.a(64, 1, 0));
            colonLabel.aj().c(16777215, true);
            colonLabel.aj().d(0, true);
            if (PrayerTimesScreen.getDisplay(midlet).D() == 640) {
                colonLabel.aj().b(2, 2, 2, 2);
            } else {
                colonLabel.aj().b(1, 1, 1, 1);
            }
            clockPausePanelX.d(colonLabel);
            PrayerTimesScreen.setMinutesTensLabel(midlet, new Label("0"));
            PrayerTimesScreen.getMinutesTensLabel(midlet).a(icon);
            PrayerTimesScreen.getMinutesTensLabel(midlet).aj().a(largeFont, true);
            if (PrayerTimesScreen.getDisplay(midlet).D() == 640) {
                PrayerTimesScreen.getMinutesTensLabel(midlet).aj().b(2, 2, 2, 2);
            } else {
                PrayerTimesScreen.getMinutesTensLabel(midlet).aj().b(1, 1, 1, 1);
            }
            PrayerTimesScreen.getMinutesTensLabel(midlet).aj().a(4, true);
            clockPausePanelX.d(PrayerTimesScreen.getMinutesTensLabel(midlet));
            PrayerTimesScreen.setMinutesOnesLabel(midlet, new Label("0"));
            PrayerTimesScreen.getMinutesOnesLabel(midlet).a(icon);
            PrayerTimesScreen.getMinutesOnesLabel(midlet).aj().a(largeFont, true);
            if (PrayerTimesScreen.getDisplay(midlet).D() == 640) {
                PrayerTimesScreen.getMinutesOnesLabel(midlet).aj().b(2, 2, 2, 2);
            } else {
                PrayerTimesScreen.getMinutesOnesLabel(midlet).aj().b(1, 1, 1, 1);
            }
            PrayerTimesScreen.getMinutesOnesLabel(midlet).aj().a(4, true);
            clockPausePanelX.d(PrayerTimesScreen.getMinutesOnesLabel(midlet));
            clockLabelPanelX.d(clockPausePanelX);
            // This separator is set up the same way as the one under the date label and shares
            // timeLabel with it.
            Component clockSeparator = new Container();
            if (PrayerTimesScreen.getDisplay(midlet).D() == 640) {
                clockSeparator.i(2);
            } else {
                clockSeparator.i(1);
            }
            clockSeparator.h(PrayerTimesScreen.getDisplay(midlet).D());
            clockSeparator.c(timeLabel);
            clockSeparator.b(timeLabel);
            clockSeparator.a(timeLabel);
            clockLabelPanelX.d(clockSeparator);
            // Each prayer row holds a name label, an alert button container and a value label, in
            // that order.
            Container fajrRow = new Container(new BoxLayout(1));
            Component fajrLabel;
            (fajrLabel = new Label("Fajr:")).aj().a(FontFactory.a(64, 1, 8));
            fajrLabel.aj().d(0, true);
            fajrLabel.aj().c(16777215, true);
            // The name column width follows D(): 320 gives 215, 360 gives 230, and anything else
            // gives 420. All five rows repeat this rule.
            if (PrayerTimesScreen.getDisplay(midlet).D() == 320) {
                fajrLabel.h(215);
            } else if (PrayerTimesScreen.getDisplay(midlet).D() == 360) {
                fajrLabel.h(230);
            } else {
                fajrLabel.h(420);
            }
            fajrRow.d(fajrLabel);
            // Both icons are set to null first, so a failed load leaves null rather than an
            // earlier bitmap.
            PrayerTimesScreen.setIconLeft(midlet, (Bitmap) null);
            try {
                PrayerTimesScreen.setIconLeft(midlet, Bitmap.a("/alert.png"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            PrayerTimesScreen.setIconRight(midlet, (Bitmap) null);
            try {
                PrayerTimesScreen.setIconRight(midlet, Bitmap.a("/alert_empty.png"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            Dimension alertDraweable;
            // Alert buttons are 30x30 when D() is 640 and 20x20 otherwise; the one Dimension is
            // shared by all five.
            if (PrayerTimesScreen.getDisplay(midlet).D() == 640) {
                alertDraweable = new Dimension(30, 30);
            } else {
                alertDraweable = new Dimension(20, 20);
            }
            PrayerTimesScreen.setButtonOne(midlet, new Container());
            PrayerTimesScreen.getButtonOne(midlet).a(alertDraweable);
            // All five buttons start with this single style showing the left icon.
            // ClockRefreshListener later replaces it according to each flag.
            Style fajrAlertStyle;
            (fajrAlertStyle = new Style()).a(PrayerTimesScreen.getIconLeft(midlet), true);
            PrayerTimesScreen.getButtonOne(midlet).c(fajrAlertStyle);
            PrayerTimesScreen.getButtonOne(midlet).b(fajrAlertStyle);
            PrayerTimesScreen.getButtonOne(midlet).a(fajrAlertStyle);
            fajrRow.d(PrayerTimesScreen.getButtonOne(midlet));
            // The Fajr row's value goes in this label; ClockRefreshListener fills it from cached
            // index 0.
            PrayerTimesScreen.setTitleLabel(midlet, new Label("Value"));
            PrayerTimesScreen.getTitleLabel(midlet).aj().a(FontFactory.a(64, 1, 8));
            PrayerTimesScreen.getTitleLabel(midlet).aj().d(0, true);
            PrayerTimesScreen.getTitleLabel(midlet).aj().c(16777215, true);
            fajrRow.d(PrayerTimesScreen.getTitleLabel(midlet));
            clockLabelPanelX.d(fajrRow);
            Container dhuhrRow = new Container(new BoxLayout(1));
            Component dhuhrLabel;
            (dhuhrLabel = new Label("Dhuhr:")).aj().a(FontFactory.a(64, 1, 8));
            dhuhrLabel.aj().d(0, true);
            dhuhrLabel.aj().c(16777215, true);
            if (PrayerTimesScreen.getDisplay(midlet).D() == 320) {
                dhuhrLabel.h(215);
            } else if (PrayerTimesScreen.getDisplay(midlet).D() == 360) {
                dhuhrLabel.h(230);
            } else {
                dhuhrLabel.h(420);
            }
            dhuhrRow.d(dhuhrLabel);
            PrayerTimesScreen.setButtonTwo(midlet, new Container());
            PrayerTimesScreen.getButtonTwo(midlet).a(alertDraweable);
            PrayerTimesScreen.getButtonTwo(midlet).c(fajrAlertStyle);
            PrayerTimesScreen.getButtonTwo(midlet).b(fajrAlertStyle);
            PrayerTimesScreen.getButtonTwo(midlet).a(fajrAlertStyle);
            dhuhrRow.d(PrayerTimesScreen.getButtonTwo(midlet));
            // Holds the Dhuhr value, filled from cached index 2.
            PrayerTimesScreen.setLocationLabel(midlet, new Label("Value"));
            PrayerTimesScreen.getLocationLabel(midlet).aj().a(FontFactory.a(64, 1, 8));
            PrayerTimesScreen.getLocationLabel(midlet).aj().d(0, true);
            PrayerTimesScreen.getLocationLabel(midlet).aj().c(16777215, true);
            dhuhrRow.d(PrayerTimesScreen.getLocationLabel(midlet));
            clockLabelPanelX.d(dhuhrRow);
            Container asrRow = new Container(new BoxLayout(1));
            Component asrLabel;
            (asrLabel = new Label("Asr:")).aj().a(FontFactory.a(64, 1, 8));
            asrLabel.aj().d(0, true);
            asrLabel.aj().c(16777215, true);
            if (PrayerTimesScreen.getDisplay(midlet).D() == 320) {
                asrLabel.h(215);
            } else if (PrayerTimesScreen.getDisplay(midlet).D() == 360) {
                asrLabel.h(230);
            } else {
                asrLabel.h(420);
            }
            asrRow.d(asrLabel);
            PrayerTimesScreen.setButtonThree(midlet, new Container());
            PrayerTimesScreen.getButtonThree(midlet).a(alertDraweable);
            PrayerTimesScreen.getButtonThree(midlet).c(fajrAlertStyle);
            PrayerTimesScreen.getButtonThree(midlet).b(fajrAlertStyle);
            PrayerTimesScreen.getButtonThree(midlet).a(fajrAlertStyle);
            asrRow.d(PrayerTimesScreen.getButtonThree(midlet));
            // Holds the Asr value, filled from cached index 3.
            PrayerTimesScreen.setTimeLabel(midlet, new Label("Value"));
            PrayerTimesScreen.getTimeLabel(midlet).aj().a(FontFactory.a(64, 1, 8));
            PrayerTimesScreen.getTimeLabel(midlet).aj().d(0, true);
            PrayerTimesScreen.getTimeLabel(midlet).aj().c(16777215, true);
            asrRow.d(PrayerTimesScreen.getTimeLabel(midlet));
            clockLabelPanelX.d(asrRow);
            Container maghribRow = new Container(new BoxLayout(1));
            Component maghribLabel;
            (maghribLabel = new Label("Maghrib:")).aj().a(FontFactory.a(64, 1, 8));
            maghribLabel.aj().d(0, true);
            maghribLabel.aj().c(16777215, true);
            if (PrayerTimesScreen.getDisplay(midlet).D() == 320) {
                maghribLabel.h(215);
            } else if (PrayerTimesScreen.getDisplay(midlet).D() == 360) {
                maghribLabel.h(230);
            } else {
                maghribLabel.h(420);
            }
            maghribRow.d(maghribLabel);
            PrayerTimesScreen.setButtonFour(midlet, new Container());
            PrayerTimesScreen.getButtonFour(midlet).a(alertDraweable);
            PrayerTimesScreen.getButtonFour(midlet).c(fajrAlertStyle);
            PrayerTimesScreen.getButtonFour(midlet).b(fajrAlertStyle);
            PrayerTimesScreen.getButtonFour(midlet).a(fajrAlertStyle);
            maghribRow.d(PrayerTimesScreen.getButtonFour(midlet));
            // Holds the Maghrib value, filled from cached index 5.
            PrayerTimesScreen.setHijriLabel(midlet, new Label("Value"));
            PrayerTimesScreen.getHijriLabel(midlet).aj().a(FontFactory.a(64, 1, 8));
            PrayerTimesScreen.getHijriLabel(midlet).aj().d(0, true);
            PrayerTimesScreen.getHijriLabel(midlet).aj().c(16777215, true);
            maghribRow.d(PrayerTimesScreen.getHijriLabel(midlet));
            clockLabelPanelX.d(maghribRow);
            Container fiveTemp = new Container(new BoxLayout(1));
            Component ishaLabel;
            (ishaLabel = new Label("Isha:")).aj().a(FontFactory.a(64, 1, 8));
            ishaLabel.aj().d(0, true);
            ishaLabel.aj().c(16777215, true);
            if (PrayerTimesScreen.getDisplay(midlet).D() == 320) {
                ishaLabel.h(215);
            } else if (PrayerTimesScreen.getDisplay(midlet).D() == 360) {
                ishaLabel.h(230);
            } else {
                ishaLabel.h(420);
            }
            fiveTemp.d(ishaLabel);
            PrayerTimesScreen.setButtonFive(midlet, new Container());
            PrayerTimesScreen.getButtonFive(midlet).a(alertDraweable);
            PrayerTimesScreen.getButtonFive(midlet).c(fajrAlertStyle);
            PrayerTimesScreen.getButtonFive(midlet).b(fajrAlertStyle);
            PrayerTimesScreen.getButtonFive(midlet).a(fajrAlertStyle);
            fiveTemp.d(PrayerTimesScreen.getButtonFive(midlet));
            // Holds the Isha value, filled from cached index 6.
            PrayerTimesScreen.setClockLabel(midlet, new Label("Value"));
            PrayerTimesScreen.getClockLabel(midlet).aj().a(FontFactory.a(64, 1, 8));
            PrayerTimesScreen.getClockLabel(midlet).aj().d(0, true);
            PrayerTimesScreen.getClockLabel(midlet).aj().c(16777215, true);
            fiveTemp.d(PrayerTimesScreen.getClockLabel(midlet));
            clockLabelPanelX.d(fiveTemp);
            Component bottomSeparator = new Container();
            if (PrayerTimesScreen.getDisplay(midlet).D() == 640) {
                bottomSeparator.i(2);
            } else {
                bottomSeparator.i(1);
            }
            bottomSeparator.h(PrayerTimesScreen.getDisplay(midlet).D());
            bottomSeparator.c(timeLabel);
            bottomSeparator.b(timeLabel);
            bottomSeparator.a(timeLabel);
            clockLabelPanelX.d(bottomSeparator);
            // The clock and prayer panel is added under "North"; the menu is added under "Center"
            // further down.
            PrayerTimesScreen.getDisplay(midlet).a((Object) "North", clockLabelPanelX);
            Container menuPanel = new Container(new BoxLayout(2));
            // Two menu buttons follow, each with a normal icon and a focused icon that its focus
            // listener swaps.
            PrayerTimesScreen.setAnimationA(midlet, new ButtonItem("    More Options"));
            PrayerTimesScreen.setMoonImage(midlet, null);
            try {
                PrayerTimesScreen.setMoonImage(midlet, Bitmap.a("/more_normal.png"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            PrayerTimesScreen.setSunImage(midlet, null);
            try {
                PrayerTimesScreen.setSunImage(midlet, Bitmap.a("/more.png"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The button starts with the moon image. MoreOptionListener switches to the sun image
            // on focus and back when focus is lost.
            PrayerTimesScreen.getAnimationA(midlet).a(PrayerTimesScreen.getMoonImage(midlet));
            PrayerTimesScreen.getAnimationA(midlet).a(new MoreOptionListener(this));
            if (PrayerTimesScreen.getDisplay(midlet).D() == 640) {
                PrayerTimesScreen.getAnimationA(midlet).i(50);
            } else {
                PrayerTimesScreen.getAnimationA(midlet).i(40);
            }
            Style basicButtonRenderer;
            basicButtonRenderer = new Style();
            basicButtonRenderer.d(0, true);
            basicButtonRenderer.c(16777215, true);
            PrayerTimesScreen.getAnimationA(midlet).b(basicButtonRenderer);
            Style earlyAlertRenderer;
            (earlyAlertRenderer = new Style()).c(15974742, true);
            earlyAlertRenderer.d(0, true);
            PrayerTimesScreen.getAnimationA(midlet).a(earlyAlertRenderer);
            PrayerTimesScreen.getAnimationA(midlet).c(earlyAlertRenderer);
            menuPanel.d(PrayerTimesScreen.getAnimationA(midlet));
            Component menuSeparator = new Container();
            if (PrayerTimesScreen.getDisplay(midlet).D() == 640) {
                menuSeparator.i(2);
            } else {
                menuSeparator.i(1);
            }
            menuSeparator.h(PrayerTimesScreen.getDisplay(midlet).D());
            menuSeparator.c(timeLabel);
            menuSeparator.b(timeLabel);
            menuSeparator.a(timeLabel);
            menuPanel.d(menuSeparator);
            PrayerTimesScreen.setAnimationB(midlet, new ButtonItem("    Exit"));
            PrayerTimesScreen.setBackgroundImage(midlet, null);
            try {
                PrayerTimesScreen.setBackgroundImage(midlet, Bitmap.a("/exit_normal.png"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            PrayerTimesScreen.setMosqueImage(midlet, null);
            try {
                PrayerTimesScreen.setMosqueImage(midlet, Bitmap.a("/exit.png"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Exit starts with its background image; ExitOptionListener swaps in the mosque image
            // on focus.
            PrayerTimesScreen.getAnimationB(midlet).a(PrayerTimesScreen.getBackgroundImage(midlet));
            PrayerTimesScreen.getAnimationB(midlet).a(new ExitOptionListener(this));
            if (PrayerTimesScreen.getDisplay(midlet).D() == 640) {
                PrayerTimesScreen.getAnimationB(midlet).i(50);
            } else {
                PrayerTimesScreen.getAnimationB(midlet).i(40);
            }
            Style testRenderer;
            (testRenderer = new Style()).d(0, true);
            testRenderer.c(16777215, true);
            PrayerTimesScreen.getAnimationB(midlet).b(testRenderer);
            Style exitSelectedStyle;
            (exitSelectedStyle = new Style()).c(15974742, true);
            exitSelectedStyle.d(0, true);
            PrayerTimesScreen.getAnimationB(midlet).c(exitSelectedStyle);
            PrayerTimesScreen.getAnimationB(midlet).a(exitSelectedStyle);
            menuPanel.d(PrayerTimesScreen.getAnimationB(midlet));
            PrayerTimesScreen.getDisplay(midlet).a((Object) "Center", menuPanel);
            // The command listeners are added after the layout is built. A tap either opens a new
            // MainMenuScreen or ends the app.
            PrayerTimesScreen.getAnimationA(midlet).a(new OptionsOpenListener(this));
            PrayerTimesScreen.getAnimationB(midlet).a(new ExitCommandListener(this));
            PrayerTimesScreen.getDisplay(midlet).aQ();
            // ClockRefreshListener reads the date label, the five buttons and the five value
            // labels, so it is registered only after all of them exist.
            PrayerTimesScreen.getDisplay(midlet).a(new ClockRefreshListener(this));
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
