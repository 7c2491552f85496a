/*
 * Builds the app's first two screens from a repeating timer task. Each run clears the display and
 * then acts on the screen's startup stage. Stage 0 shows a width-matched splash background and
 * raises the stage; stage 1 cancels the timer and lays out the main screen. That layout stores
 * every widget the listeners need (date label, clock digits, alert buttons, time labels and the
 * two menu buttons) on PrayerTimesScreen through its setters, and the listeners later reach them
 * through getScreen. Most sizes depend on the display width, matched exactly against 320, 360 or
 * 640.
 */
package unnamed;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimerTask;

import javax.microedition.lcdui.Font;

// Stage 0 shows the splash screen, stage 1 builds the main screen.
final class StartupTask extends TimerTask {
    /**
     * The screen whose display, timer and widgets this task fills; the listener classes reach it
     * through getScreen.
     */
    private PrayerTimesScreen screen;

    StartupTask(PrayerTimesScreen screen) {
        this.screen = screen;
    }

    /**
     * Called by the screen's timer. The branch comes from getStartupStage, which this method
     * itself raises from 0 to 1; any other stage value only clears the display.
     */
    public final void run() {
        // Clearing first gives each stage an empty display, so the stage 1 branch removes the
        // splash before adding the main layout.
        PrayerTimesScreen.getDisplay(screen).removeAll();
        if (PrayerTimesScreen.getStartupStage(screen) == 0) {
            // Stays null if the image fails to load; the error is printed and the null is still
            // passed to setBackgroundImage.
            Bitmap bg = null;
            try {
				// The splash variant follows getWidth(): 360 picks _b, 640 picks _l, and any other value
				// keeps _s. The two checks are independent, so at most one of them overrides the
				// default.
				String bgFile = "/splash_s.png";
				if (PrayerTimesScreen.getDisplay(screen).getWidth() == 360) {
				    bgFile = "/splash_b.png";
				}
				if (PrayerTimesScreen.getDisplay(screen).getWidth() == 640) {
				    bgFile = "/splash_l.png";
				}
				bg = Bitmap.load(bgFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            PrayerTimesScreen.getDisplay(screen).getStyle().setBackgroundImage(bg, true);
            // Showing the display makes the splash visible until the next tick runs stage 1.
            PrayerTimesScreen.getDisplay(screen).show();
            // Raising the stage from 0 to 1 makes the next timer tick take the main-screen branch.
            PrayerTimesScreen.setStartupStage(screen, PrayerTimesScreen.getStartupStage(screen) + 1);
        } else if (PrayerTimesScreen.getStartupStage(screen) == 1) {
          
            // This branch never raises the stage, so cancelling the timer is what keeps the next
            // tick from rebuilding the screen.
            PrayerTimesScreen.getTimer(screen).cancel();
            // The timer was cancelled just above, so everything from here on runs once. nextPrayerTime
            // is set to the current moment.
            screen.nextPrayerTime = Calendar.getInstance();
            screen.nextPrayerTime.setTime(new Date());
            Bitmap bg = null;
            try {
				// This uses the same getWidth()-based choice as the splash: 360 gives _b, 640 gives _l,
				// and anything else gives _s.
				String bgFile = "/mainbg_s.png";
				if (PrayerTimesScreen.getDisplay(screen).getWidth() == 360) {
				    bgFile = "/mainbg_b.png";
				}
				if (PrayerTimesScreen.getDisplay(screen).getWidth() == 640) {
				    bgFile = "/mainbg_l.png";
				}
				bg = Bitmap.load(bgFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The main background replaces the splash on the same display style.
            PrayerTimesScreen.getDisplay(screen).getStyle().setBackgroundImage(bg, true);
            // BorderLayout holds two regions here: clockPanel is added as North and menuPanel as
            // Center further down.
            PrayerTimesScreen.getDisplay(screen).setLayout(new BorderLayout());
            // clockPanel uses BoxLayout(2). In add order it takes the date label, a separator, the
            // clock row, a separator, the five prayer rows and a bottom separator.
            Container clockPanel = new Container(new BoxLayout(2));
            // The text Value is a placeholder; ClockRefreshListener writes the day name and date
            // into this label each time it runs.
            PrayerTimesScreen.setDateLabel(screen, new Label("Value"));
            PrayerTimesScreen.getDateLabel(screen).getStyle().setFont(FontFactory.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            // 16777215 is 0xFFFFFF, white; the same value colours the colon, the prayer names and
            // the time labels.
            PrayerTimesScreen.getDateLabel(screen).getStyle().setFgColor(16777215, true);
            PrayerTimesScreen.getDateLabel(screen).getStyle().setBgTransparency(0, true);
            // The date label is the first child of clockPanel, above the first separator.
            clockPanel.addComponent(PrayerTimesScreen.getDateLabel(screen));
            // This is a separator container. setPreferredHeight gets 2 when getWidth() is 640
            // and 1 otherwise, and setPreferredWidth gets getWidth() itself.
            Component dateSeparator = new Container();
            if (PrayerTimesScreen.getDisplay(screen).getWidth() == 640) {
                dateSeparator.setPreferredHeight(2);
            } else {
                dateSeparator.setPreferredHeight(1);
            }
            dateSeparator.setPreferredWidth(PrayerTimesScreen.getDisplay(screen).getWidth());
            // One Style instance is shared by all four separators built in this method, so a
            // change to it changes every separator.
            Style separatorStyle = new Style();

            // 4678005 is 0x476175.
            separatorStyle.setBgColor(4678005, true);
            dateSeparator.setPressedStyle(separatorStyle);
            dateSeparator.setUnselectedStyle(separatorStyle);
            dateSeparator.setSelectedStyle(separatorStyle);
            clockPanel.addComponent(dateSeparator);
            // clockRow, with BoxLayout(1), holds the countdown label followed by the two hour
            // digits, a colon and the two minute digits.
            Container clockRow = new Container(new BoxLayout(1));
            PrayerTimesScreen.setCountdownLabel(screen, new Label("Value"));
            // The width follows getWidth(): 320 gives 214, 360 gives 250, and any other value, 640
            // included, gives 428.
            if (PrayerTimesScreen.getDisplay(screen).getWidth() == 320) {
                PrayerTimesScreen.getCountdownLabel(screen).setPreferredWidth(214);
            } else if (PrayerTimesScreen.getDisplay(screen).getWidth() == 360) {
                PrayerTimesScreen.getCountdownLabel(screen).setPreferredWidth(250);
            } else {
                PrayerTimesScreen.getCountdownLabel(screen).setPreferredWidth(428);
            }
            // The countdown label uses a plain medium font, unlike the bold date label.
            PrayerTimesScreen.getCountdownLabel(screen).getStyle().setFont(FontFactory.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
            PrayerTimesScreen.getCountdownLabel(screen).getStyle().setBgTransparency(0, true);
            // 9087423 is 0x8AA9BF, a colour apart from the white of the date label.
            PrayerTimesScreen.getCountdownLabel(screen).getStyle().setFgColor(9087423, true);
            // Padding is zero on every side, unlike the digit labels, whose padding depends on the
            // width.
            PrayerTimesScreen.getCountdownLabel(screen).getStyle().setPadding(0, 0, 0, 0);
            clockRow.addComponent(PrayerTimesScreen.getCountdownLabel(screen));
            // Loaded once and shared as the background of all four digit labels; stays null if
            // /clock_bg.png fails to load.
            Bitmap digitBackground = null;
            try {
                digitBackground = Bitmap.load("/clock_bg.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
            Dimension digitSize;
            // The digit cell is 30x20 when getWidth() is 640 and 20x20 otherwise. The same Dimension
            // object is shared by all four digits.
            if (PrayerTimesScreen.getDisplay(screen).getWidth() == 640) {
                digitSize = new Dimension(30, 20);
            } else {
                digitSize = new Dimension(20, 20);
            }
            // Digits start at "0". The four digit labels and the colon all get setPadding values of 2 when
            // getWidth() is 640 and 1 otherwise.
            PrayerTimesScreen.setHoursTensLabel(screen, new Label("0"));
            PrayerTimesScreen.getHoursTensLabel(screen).setDimension(digitSize);
            PrayerTimesScreen.getHoursTensLabel(screen).getStyle().setBackgroundImage(digitBackground, true);
            if (PrayerTimesScreen.getDisplay(screen).getWidth() == 640) {
                PrayerTimesScreen.getHoursTensLabel(screen).getStyle().setPadding(2, 2, 2, 2);
            } else {
                PrayerTimesScreen.getHoursTensLabel(screen).getStyle().setPadding(1, 1, 1, 1);
            }
            PrayerTimesScreen.getHoursTensLabel(screen).getStyle().setAlignment(4, true);
            clockRow.addComponent(PrayerTimesScreen.getHoursTensLabel(screen));
            // The hours ones digit is configured exactly like the tens digit.
            PrayerTimesScreen.setHoursOnesLabel(screen, new Label("0"));
            PrayerTimesScreen.getHoursOnesLabel(screen).setDimension(digitSize);
            PrayerTimesScreen.getHoursOnesLabel(screen).getStyle().setBackgroundImage(digitBackground, true);
            if (PrayerTimesScreen.getDisplay(screen).getWidth() == 640) {
                PrayerTimesScreen.getHoursOnesLabel(screen).getStyle().setPadding(2, 2, 2, 2);
            } else {
                PrayerTimesScreen.getHoursOnesLabel(screen).getStyle().setPadding(1, 1, 1, 1);
            }
            PrayerTimesScreen.getHoursOnesLabel(screen).getStyle().setAlignment(4, true);
            clockRow.addComponent(PrayerTimesScreen.getHoursOnesLabel(screen));
            // The colon has no fixed size or digit background, only the bold white font also used
            // by the date label.
            Component colonLabel = new Label(":");
            colonLabel.getStyle().setFont(FontFactory.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
            colonLabel.getStyle().setFgColor(16777215, true);
            colonLabel.getStyle().setBgTransparency(0, true);
            if (PrayerTimesScreen.getDisplay(screen).getWidth() == 640) {
                colonLabel.getStyle().setPadding(2, 2, 2, 2);
            } else {
                colonLabel.getStyle().setPadding(1, 1, 1, 1);
            }
            clockRow.addComponent(colonLabel);
            // The minute digits follow the colon and repeat the hour digits' settings.
            PrayerTimesScreen.setMinutesTensLabel(screen, new Label("0"));
            PrayerTimesScreen.getMinutesTensLabel(screen).setDimension(digitSize);
            PrayerTimesScreen.getMinutesTensLabel(screen).getStyle().setBackgroundImage(digitBackground, true);
            if (PrayerTimesScreen.getDisplay(screen).getWidth() == 640) {
                PrayerTimesScreen.getMinutesTensLabel(screen).getStyle().setPadding(2, 2, 2, 2);
            } else {
                PrayerTimesScreen.getMinutesTensLabel(screen).getStyle().setPadding(1, 1, 1, 1);
            }
            PrayerTimesScreen.getMinutesTensLabel(screen).getStyle().setAlignment(4, true);
            clockRow.addComponent(PrayerTimesScreen.getMinutesTensLabel(screen));
            PrayerTimesScreen.setMinutesOnesLabel(screen, new Label("0"));
            PrayerTimesScreen.getMinutesOnesLabel(screen).setDimension(digitSize);
            PrayerTimesScreen.getMinutesOnesLabel(screen).getStyle().setBackgroundImage(digitBackground, true);
            if (PrayerTimesScreen.getDisplay(screen).getWidth() == 640) {
                PrayerTimesScreen.getMinutesOnesLabel(screen).getStyle().setPadding(2, 2, 2, 2);
            } else {
                PrayerTimesScreen.getMinutesOnesLabel(screen).getStyle().setPadding(1, 1, 1, 1);
            }
            PrayerTimesScreen.getMinutesOnesLabel(screen).getStyle().setAlignment(4, true);
            clockRow.addComponent(PrayerTimesScreen.getMinutesOnesLabel(screen));
            clockPanel.addComponent(clockRow);
            // This separator is set up the same way as the one under the date label and shares
            // separatorStyle with it.
            Component clockSeparator = new Container();
            if (PrayerTimesScreen.getDisplay(screen).getWidth() == 640) {
                clockSeparator.setPreferredHeight(2);
            } else {
                clockSeparator.setPreferredHeight(1);
            }
            clockSeparator.setPreferredWidth(PrayerTimesScreen.getDisplay(screen).getWidth());
            clockSeparator.setPressedStyle(separatorStyle);
            clockSeparator.setUnselectedStyle(separatorStyle);
            clockSeparator.setSelectedStyle(separatorStyle);
            clockPanel.addComponent(clockSeparator);
            // Each prayer row holds, left to right in add order, a name label, an alert button and
            // a time label; the Dhuhr, Asr, Maghrib and Isha rows repeat this pattern.
            Container fajrRow = new Container(new BoxLayout(1));
            Component fajrLabel = new Label("Fajr:");
            // Prayer names use a bold small font, smaller than the medium font of the date and
            // countdown.
            fajrLabel.getStyle().setFont(FontFactory.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
            fajrLabel.getStyle().setBgTransparency(0, true);
            fajrLabel.getStyle().setFgColor(16777215, true);
            // The name column width follows getWidth(): 320 gives 215, 360 gives 230, and anything else
            // gives 420. All five rows repeat this rule.
            if (PrayerTimesScreen.getDisplay(screen).getWidth() == 320) {
                fajrLabel.setPreferredWidth(215);
            } else if (PrayerTimesScreen.getDisplay(screen).getWidth() == 360) {
                fajrLabel.setPreferredWidth(230);
            } else {
                fajrLabel.setPreferredWidth(420);
            }
            fajrRow.addComponent(fajrLabel);
            // Clearing the image before the load means a failed load leaves null rather than an
            // image from an earlier build; the More and Exit icons use the same pattern.
            PrayerTimesScreen.setAlertOnImage(screen, null);
            try {
                PrayerTimesScreen.setAlertOnImage(screen, Bitmap.load("/alert.png"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            PrayerTimesScreen.setAlertOffImage(screen, null);
            try {
                PrayerTimesScreen.setAlertOffImage(screen, Bitmap.load("/alert_empty.png"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            Dimension alertSize;
            // Alert buttons are 30x30 when getWidth() is 640 and 20x20 otherwise; the one Dimension is
            // shared by all five.
            if (PrayerTimesScreen.getDisplay(screen).getWidth() == 640) {
                alertSize = new Dimension(30, 30);
            } else {
                alertSize = new Dimension(20, 20);
            }
            // Alert buttons are plain Containers whose whole look is the background image of their
            // style.
            PrayerTimesScreen.setFajrAlertIcon(screen, new Container());
            PrayerTimesScreen.getFajrAlertIcon(screen).setDimension(alertSize);
            // All five buttons start with this one on-style, whatever the saved flags say;
            // ClockRefreshListener later picks on or off per prayer from Constants.
            Style alertOnStyle = new Style();
            alertOnStyle.setBackgroundImage(PrayerTimesScreen.getAlertOnImage(screen), true);
            PrayerTimesScreen.getFajrAlertIcon(screen).setPressedStyle(alertOnStyle);
            PrayerTimesScreen.getFajrAlertIcon(screen).setUnselectedStyle(alertOnStyle);
            PrayerTimesScreen.getFajrAlertIcon(screen).setSelectedStyle(alertOnStyle);
            // The alert button sits between the name label and the time label.
            fajrRow.addComponent(PrayerTimesScreen.getFajrAlertIcon(screen));
            // Value is a placeholder until ClockRefreshListener copies in the matching entry of
            // the cached times.
            PrayerTimesScreen.setFajrTimeLabel(screen, new Label("Value"));
            PrayerTimesScreen.getFajrTimeLabel(screen).getStyle().setFont(FontFactory.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
            PrayerTimesScreen.getFajrTimeLabel(screen).getStyle().setBgTransparency(0, true);
            PrayerTimesScreen.getFajrTimeLabel(screen).getStyle().setFgColor(16777215, true);
            fajrRow.addComponent(PrayerTimesScreen.getFajrTimeLabel(screen));
            clockPanel.addComponent(fajrRow);
            // The Dhuhr row has the same structure as the Fajr row and reuses alertSize and
            // alertOnStyle.
            Container dhuhrRow = new Container(new BoxLayout(1));
            Component dhuhrLabel = new Label("Dhuhr:");
            dhuhrLabel.getStyle().setFont(FontFactory.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
            dhuhrLabel.getStyle().setBgTransparency(0, true);
            dhuhrLabel.getStyle().setFgColor(16777215, true);
            if (PrayerTimesScreen.getDisplay(screen).getWidth() == 320) {
                dhuhrLabel.setPreferredWidth(215);
            } else if (PrayerTimesScreen.getDisplay(screen).getWidth() == 360) {
                dhuhrLabel.setPreferredWidth(230);
            } else {
                dhuhrLabel.setPreferredWidth(420);
            }
            dhuhrRow.addComponent(dhuhrLabel);
            PrayerTimesScreen.setDhuhrAlertIcon(screen, new Container());
            PrayerTimesScreen.getDhuhrAlertIcon(screen).setDimension(alertSize);
            PrayerTimesScreen.getDhuhrAlertIcon(screen).setPressedStyle(alertOnStyle);
            PrayerTimesScreen.getDhuhrAlertIcon(screen).setUnselectedStyle(alertOnStyle);
            PrayerTimesScreen.getDhuhrAlertIcon(screen).setSelectedStyle(alertOnStyle);
            dhuhrRow.addComponent(PrayerTimesScreen.getDhuhrAlertIcon(screen));
            PrayerTimesScreen.setDhuhrTimeLabel(screen, new Label("Value"));
            PrayerTimesScreen.getDhuhrTimeLabel(screen).getStyle().setFont(FontFactory.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
            PrayerTimesScreen.getDhuhrTimeLabel(screen).getStyle().setBgTransparency(0, true);
            PrayerTimesScreen.getDhuhrTimeLabel(screen).getStyle().setFgColor(16777215, true);
            dhuhrRow.addComponent(PrayerTimesScreen.getDhuhrTimeLabel(screen));
            clockPanel.addComponent(dhuhrRow);
            // The Asr row is built the same way.
            Container asrRow = new Container(new BoxLayout(1));
            Component asrLabel = new Label("Asr:");
            asrLabel.getStyle().setFont(FontFactory.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
            asrLabel.getStyle().setBgTransparency(0, true);
            asrLabel.getStyle().setFgColor(16777215, true);
            if (PrayerTimesScreen.getDisplay(screen).getWidth() == 320) {
                asrLabel.setPreferredWidth(215);
            } else if (PrayerTimesScreen.getDisplay(screen).getWidth() == 360) {
                asrLabel.setPreferredWidth(230);
            } else {
                asrLabel.setPreferredWidth(420);
            }
            asrRow.addComponent(asrLabel);
            PrayerTimesScreen.setAsrAlertIcon(screen, new Container());
            PrayerTimesScreen.getAsrAlertIcon(screen).setDimension(alertSize);
            PrayerTimesScreen.getAsrAlertIcon(screen).setPressedStyle(alertOnStyle);
            PrayerTimesScreen.getAsrAlertIcon(screen).setUnselectedStyle(alertOnStyle);
            PrayerTimesScreen.getAsrAlertIcon(screen).setSelectedStyle(alertOnStyle);
            asrRow.addComponent(PrayerTimesScreen.getAsrAlertIcon(screen));
            PrayerTimesScreen.setAsrTimeLabel(screen, new Label("Value"));
            PrayerTimesScreen.getAsrTimeLabel(screen).getStyle().setFont(FontFactory.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
            PrayerTimesScreen.getAsrTimeLabel(screen).getStyle().setBgTransparency(0, true);
            PrayerTimesScreen.getAsrTimeLabel(screen).getStyle().setFgColor(16777215, true);
            asrRow.addComponent(PrayerTimesScreen.getAsrTimeLabel(screen));
            clockPanel.addComponent(asrRow);
            // The Maghrib row is built the same way.
            Container maghribRow = new Container(new BoxLayout(1));
            Component maghribLabel = new Label("Maghrib:");
            maghribLabel.getStyle().setFont(FontFactory.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
            maghribLabel.getStyle().setBgTransparency(0, true);
            maghribLabel.getStyle().setFgColor(16777215, true);
            if (PrayerTimesScreen.getDisplay(screen).getWidth() == 320) {
                maghribLabel.setPreferredWidth(215);
            } else if (PrayerTimesScreen.getDisplay(screen).getWidth() == 360) {
                maghribLabel.setPreferredWidth(230);
            } else {
                maghribLabel.setPreferredWidth(420);
            }
            maghribRow.addComponent(maghribLabel);
            PrayerTimesScreen.setMaghribAlertIcon(screen, new Container());
            PrayerTimesScreen.getMaghribAlertIcon(screen).setDimension(alertSize);
            PrayerTimesScreen.getMaghribAlertIcon(screen).setPressedStyle(alertOnStyle);
            PrayerTimesScreen.getMaghribAlertIcon(screen).setUnselectedStyle(alertOnStyle);
            PrayerTimesScreen.getMaghribAlertIcon(screen).setSelectedStyle(alertOnStyle);
            maghribRow.addComponent(PrayerTimesScreen.getMaghribAlertIcon(screen));
            PrayerTimesScreen.setMaghribTimeLabel(screen, new Label("Value"));
            PrayerTimesScreen.getMaghribTimeLabel(screen).getStyle().setFont(FontFactory.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
            PrayerTimesScreen.getMaghribTimeLabel(screen).getStyle().setBgTransparency(0, true);
            PrayerTimesScreen.getMaghribTimeLabel(screen).getStyle().setFgColor(16777215, true);
            maghribRow.addComponent(PrayerTimesScreen.getMaghribTimeLabel(screen));
            clockPanel.addComponent(maghribRow);
            // The Isha row is the last row in clockPanel, before the bottom separator.
            Container ishaRow = new Container(new BoxLayout(1));
            Component ishaLabel = new Label("Isha:");
            ishaLabel.getStyle().setFont(FontFactory.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
            ishaLabel.getStyle().setBgTransparency(0, true);
            ishaLabel.getStyle().setFgColor(16777215, true);
            if (PrayerTimesScreen.getDisplay(screen).getWidth() == 320) {
                ishaLabel.setPreferredWidth(215);
            } else if (PrayerTimesScreen.getDisplay(screen).getWidth() == 360) {
                ishaLabel.setPreferredWidth(230);
            } else {
                ishaLabel.setPreferredWidth(420);
            }
            ishaRow.addComponent(ishaLabel);
            PrayerTimesScreen.setIshaAlertIcon(screen, new Container());
            PrayerTimesScreen.getIshaAlertIcon(screen).setDimension(alertSize);
            PrayerTimesScreen.getIshaAlertIcon(screen).setPressedStyle(alertOnStyle);
            PrayerTimesScreen.getIshaAlertIcon(screen).setUnselectedStyle(alertOnStyle);
            PrayerTimesScreen.getIshaAlertIcon(screen).setSelectedStyle(alertOnStyle);
            ishaRow.addComponent(PrayerTimesScreen.getIshaAlertIcon(screen));
            PrayerTimesScreen.setIshaTimeLabel(screen, new Label("Value"));
            PrayerTimesScreen.getIshaTimeLabel(screen).getStyle().setFont(FontFactory.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL));
            PrayerTimesScreen.getIshaTimeLabel(screen).getStyle().setBgTransparency(0, true);
            PrayerTimesScreen.getIshaTimeLabel(screen).getStyle().setFgColor(16777215, true);
            ishaRow.addComponent(PrayerTimesScreen.getIshaTimeLabel(screen));
            clockPanel.addComponent(ishaRow);
            // Closes the prayer list with a separator sized by the same rule as the others, using
            // separatorStyle.
            Component bottomSeparator = new Container();
            if (PrayerTimesScreen.getDisplay(screen).getWidth() == 640) {
                bottomSeparator.setPreferredHeight(2);
            } else {
                bottomSeparator.setPreferredHeight(1);
            }
            bottomSeparator.setPreferredWidth(PrayerTimesScreen.getDisplay(screen).getWidth());
            bottomSeparator.setPressedStyle(separatorStyle);
            bottomSeparator.setUnselectedStyle(separatorStyle);
            bottomSeparator.setSelectedStyle(separatorStyle);
            clockPanel.addComponent(bottomSeparator);
            // The whole clock panel fills the North region.
            PrayerTimesScreen.getDisplay(screen).addComponent("North", clockPanel);
            // menuPanel, also BoxLayout(2), holds the More Options button, a separator and the
            // Exit button in that order.
            Container menuPanel = new Container(new BoxLayout(2));
            PrayerTimesScreen.setMoreButton(screen, new ButtonItem("    More Options"));
            PrayerTimesScreen.setMoreImage(screen, null);
            try {
                PrayerTimesScreen.setMoreImage(screen, Bitmap.load("/more_normal.png"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            PrayerTimesScreen.setMoreImageSelected(screen, null);
            try {
                PrayerTimesScreen.setMoreImageSelected(screen, Bitmap.load("/more.png"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The button starts with the normal icon. MoreOptionListener switches it to more.png
            // on focus gain and back to more_normal.png on focus loss, reading both images from
            // the screen.
            PrayerTimesScreen.getMoreButton(screen).setIcon(PrayerTimesScreen.getMoreImage(screen));
            PrayerTimesScreen.getMoreButton(screen).addFocusListener(new MoreOptionListener(this));
            // Both menu buttons are 50 high when the width is 640 and 40 otherwise.
            if (PrayerTimesScreen.getDisplay(screen).getWidth() == 640) {
                PrayerTimesScreen.getMoreButton(screen).setPreferredHeight(50);
            } else {
                PrayerTimesScreen.getMoreButton(screen).setPreferredHeight(40);
            }
            Style moreUnselectedStyle;
            moreUnselectedStyle = new Style();
            moreUnselectedStyle.setBgTransparency(0, true);
            moreUnselectedStyle.setFgColor(16777215, true);
            // Unselected text is white; selected and pressed share a second style whose colour,
            // 15974742, is 0xF3C156.
            PrayerTimesScreen.getMoreButton(screen).setUnselectedStyle(moreUnselectedStyle);
            Style moreSelectedStyle = new Style();
            moreSelectedStyle.setFgColor(15974742, true);
            moreSelectedStyle.setBgTransparency(0, true);
            PrayerTimesScreen.getMoreButton(screen).setSelectedStyle(moreSelectedStyle);
            PrayerTimesScreen.getMoreButton(screen).setPressedStyle(moreSelectedStyle);
            menuPanel.addComponent(PrayerTimesScreen.getMoreButton(screen));
            // Separates the two buttons; it is sized like the separators in clockPanel and shares
            // separatorStyle.
            Component menuSeparator = new Container();
            if (PrayerTimesScreen.getDisplay(screen).getWidth() == 640) {
                menuSeparator.setPreferredHeight(2);
            } else {
                menuSeparator.setPreferredHeight(1);
            }
            menuSeparator.setPreferredWidth(PrayerTimesScreen.getDisplay(screen).getWidth());
            menuSeparator.setPressedStyle(separatorStyle);
            menuSeparator.setUnselectedStyle(separatorStyle);
            menuSeparator.setSelectedStyle(separatorStyle);
            menuPanel.addComponent(menuSeparator);
            PrayerTimesScreen.setExitButton(screen, new ButtonItem("    Exit"));
            // The Exit icons use the same null-then-load pattern as the More icons.
            PrayerTimesScreen.setExitImage(screen, null);
            try {
                PrayerTimesScreen.setExitImage(screen, Bitmap.load("/exit_normal.png"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            PrayerTimesScreen.setExitImageSelected(screen, null);
            try {
                PrayerTimesScreen.setExitImageSelected(screen, Bitmap.load("/exit.png"));
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The Exit button mirrors the More button: it shows the normal icon at rest, and
            // ExitOptionListener swaps it to exit.png while the button is focused.
            PrayerTimesScreen.getExitButton(screen).setIcon(PrayerTimesScreen.getExitImage(screen));
            PrayerTimesScreen.getExitButton(screen).addFocusListener(new ExitOptionListener(this));
            if (PrayerTimesScreen.getDisplay(screen).getWidth() == 640) {
                PrayerTimesScreen.getExitButton(screen).setPreferredHeight(50);
            } else {
                PrayerTimesScreen.getExitButton(screen).setPreferredHeight(40);
            }
            // Exit uses its own pair of styles, with the same colours as the More button's.
            Style exitUnselectedStyle = new Style();
            exitUnselectedStyle.setBgTransparency(0, true);
            exitUnselectedStyle.setFgColor(16777215, true);
            PrayerTimesScreen.getExitButton(screen).setUnselectedStyle(exitUnselectedStyle);
            Style exitSelectedStyle = new Style();
            exitSelectedStyle.setFgColor(15974742, true);
            exitSelectedStyle.setBgTransparency(0, true);
            PrayerTimesScreen.getExitButton(screen).setPressedStyle(exitSelectedStyle);
            PrayerTimesScreen.getExitButton(screen).setSelectedStyle(exitSelectedStyle);
            menuPanel.addComponent(PrayerTimesScreen.getExitButton(screen));
            // The menu fills the Center region, below the clock panel in the North.
            PrayerTimesScreen.getDisplay(screen).addComponent("Center", menuPanel);
            // Action listeners are attached once both buttons exist: More opens a MainMenuScreen
            // through OptionsOpenListener, and Exit ends the midlet through ExitCommandListener.
            // Each listener gets this task so it can reach the screen through getScreen.
            PrayerTimesScreen.getMoreButton(screen).addActionListener(new OptionsOpenListener(this));
            PrayerTimesScreen.getExitButton(screen).addActionListener(new ExitCommandListener(this));
            // The display is shown only after both panels are fully populated.
            PrayerTimesScreen.getDisplay(screen).show();
            // Registered on the display, ClockRefreshListener runs its refresh of the date, alert
            // buttons and prayer times on show events.
            PrayerTimesScreen.getDisplay(screen).addShowListener(new ClockRefreshListener(this));
            // The countdown starts only after every label and button has been created and stored
            // on the screen.
            new CountdownTimer(PrayerTimesScreen.getSelf(screen)).start();
            // Location is requested last, after the screen and the countdown are running.
            PrayerTimesScreen.requestLocation(screen);
        }
    }

    /**
     * Gives the listener classes access to the private screen field.
     */
    static PrayerTimesScreen getScreen(StartupTask task)
    {return task.screen;}
}
