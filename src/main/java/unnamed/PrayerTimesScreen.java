/*
 * Main screen that counts down to the next daily prayer and starts a sound when that prayer's
 * minute arrives. The constructor schedules a SettingsSyncTask at once on its own Timer, loads a
 * width-dependent background and shows the screen. It then runs a StartupTask every two seconds on
 * this.timer. updateTimes works from 24-hour times it parses by character position, while
 * computePrayerTimes returns the calculator's 12-hour strings. Labels, icons, images, startup
 * stage, calendar and cached times are filled and read by other classes through the static
 * accessor pairs, and requestLocation and onLocationFailed handle the wait for a location and the
 * switch to manual entry.
 */
package unnamed;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.midlet.MIDlet;

public final class PrayerTimesScreen
  extends BaseScreen
  implements PlayerListener
{
  /**
   * Always this screen; getDisplay hands it out, and onLocationFailed passes it as the parent of
   * the location screen.
   */
  private BaseScreen display;
  private Label fajrTimeLabel;
  private Label dhuhrTimeLabel;
  private Label asrTimeLabel;
  private Label maghribTimeLabel;
  private Label ishaTimeLabel;
  private Label dateLabel;
  private Label countdownLabel;
  private Label hoursTensLabel;
  private Label hoursOnesLabel;
  private Label minutesTensLabel;
  private Label minutesOnesLabel;
  private ButtonItem moreButton;
  private ButtonItem exitButton;
  private MIDlet midlet;
  private Bitmap moreImage;
  private Bitmap moreImageSelected;
  private Calendar calendar;
  /**
   * Not assigned in this class but written with set() in updateTimes, so another class must assign
   * it before the first updateTimes call; only its hour and minute fields are used.
   */
  Calendar nextPrayerTime;
  private String[] dayNames = { "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat" };
  private Bitmap alertOnImage;
  private Bitmap alertOffImage;
  private Container fajrAlertIcon;
  private Container dhuhrAlertIcon;
  private Container asrAlertIcon;
  private Container maghribAlertIcon;
  private Container ishaAlertIcon;
  /**
   * Held for other classes, through setCachedTimes and getCachedTimes.
   */
  private Vector cachedTimes;
  private PrayerTimesScreen self;
  private Timer timer;
  /**
   * Starts at 0; other classes read and move it through getStartupStage and setStartupStage.
   */
  private int startupStage;
  /**
   * Latest result of updateTimes: 24-hour strings whose first five characters are HH:MM, read at
   * the positions listed in prayerIndexes.
   */
  private Vector prayerTimes;
  // Positions of Fajr, Dhuhr, Asr, Maghrib and Isha in the computed times
  private int[] prayerIndexes = { 0, 2, 3, 5, 6 };
  // -2 until the first update has picked the next prayer
  private int nextPrayerIndex = -2;
  private Bitmap exitImage;
  private Bitmap exitImageSelected;
  /**
   * Created by requestLocation and dismissed by onLocationFailed.
   */
  private TitledForm locationNotice;
  
  public PrayerTimesScreen(MIDlet midlet) {
    this.display = this;
    this.midlet = midlet;
    this.self = this;
    SettingsStore store = SettingsStore.getInstance();
    Timer syncTimer = new Timer();
    // Zero delay on a separate Timer: the sync runs on that timer's thread and can overlap the
    // rest of this constructor.
    syncTimer.schedule(new SettingsSyncTask(this, store), 0L);
    if (getWidth() == 640) {
      ScreenUtil.getInstance().setMode(null);
    }
    this.startupStage = 0;
    Bitmap background = null;
    try {
      // The file is picked by exact width, as on the location screen: 360 and 640 get their own
      // images and any other width the _s image. A failed load leaves the background null.
      String backgroundFile = "/avenueislam_s.png";
      if (getWidth() == 360) {
        backgroundFile = "/avenueislam_b.png";
      }
      if (getWidth() == 640) {
        backgroundFile = "/avenueislam_l.png";
      }
      background = Bitmap.load(backgroundFile);
    } catch (IOException e) {
      e.printStackTrace();
    }
    getStyle().setBackgroundImage(background, true);
    

    show();
    this.timer = new Timer();
    StartupTask startupTask = new StartupTask(this);
    // The first StartupTask run comes two seconds after construction and then repeats every two
    // seconds; getTimer exposes this timer to other classes.
    this.timer.schedule(startupTask, 2000L, 2000L);
  }
  
  /**
   * The advance to the following prayer happens only when a call lands inside the next prayer's
   * minute, so calls must come at least once a minute for no prayer to be skipped.
   */
  public final void updateTimes()
  {
    // The month is the text between the first and the last space of the Hijri date, so for "day
    // month year" it is the middle word. The string needs at least two spaces; with fewer, the
    // start index passes the end and substring throws.
    String hijriDate = DateUtil.getHijriDate();
    int monthStart = 0;
    for (int j = 0; j < hijriDate.length(); j++) {
      if (hijriDate.charAt(j) == ' ') {
        monthStart = j;
        break;
      }
    }
    monthStart++;
    

    int monthEnd = 0;
    for (int k = hijriDate.length() - 1; k >= 0; k--) {
      if (hijriDate.charAt(k) == ' ') {
        monthEnd = k;
        break;
      }
    }
    
    String month = hijriDate.substring(monthStart, monthEnd);
    if (month.equals("Ramadan")) {
      Constants.isRamadan = true;
    } else {
      Constants.isRamadan = false;
    }
    
    Calendar now = Calendar.getInstance();
    now.setTime(new Date());
    
    double latitude = Constants.defaultLatitude;
    double longitude = Constants.defaultLongitude;
    double timezone = Constants.defaultTimezone;
    // Constants.methodIndexes maps the stored method choice to the value the calculator takes.
    int calcMethod = Constants.methodIndexes[Constants.calcMethodIndex];
    int asrJuristic = Constants.juristicIndex;
    
    PrayerCalculator calculator = new PrayerCalculator();
    // 24-hour output lets the fixed substrings below read hour and minute: 05:07 gives hour 5 and
    // minute 7.
    calculator.setTimeFormat(PrayerCalculator.getTimeFormat24());
    calculator.setCalcMethod(calcMethod);
    calculator.setAsrJuristic(asrJuristic);
    // Seven slots aligned with the calculator's result; slots 1 and 4, which prayerIndexes skips,
    // get no adjustment.
    int[] adjustments = new int[7];
    adjustments[0] = Constants.fajrAdjustment;
    adjustments[2] = Constants.dhuhrAdjustment;
    adjustments[3] = Constants.asrAdjustment;
    adjustments[5] = Constants.maghribAdjustment;
    adjustments[6] = Constants.ishaAdjustment;
    calculator.tune(adjustments);
    this.prayerTimes = calculator.getPrayerTimes(now, latitude, longitude, timezone);
    
    // Runs only on the first call: picks the first prayer whose time is still ahead at minute
    // precision, counting the current minute as ahead. Example: at 13:10 with Dhuhr at 12:30 and
    // Asr at 15:45, Dhuhr is past and Asr gives index 2. After Isha no prayer is ahead, so the
    // index falls back to 0 for the next Fajr.
    if (this.nextPrayerIndex == -2) {
      this.nextPrayerIndex = -1;
      
      for (int prayer = 0; prayer < this.prayerIndexes.length; prayer++) {
        int timeIndex = this.prayerIndexes[prayer];
        String time = (String)this.prayerTimes.elementAt(timeIndex);
        int hour = Integer.parseInt(time.substring(0, 2));
        int minute = Integer.parseInt(time.substring(3, 5));
        
        // Only the hour and minute of this calendar are compared below; its date and seconds do
        // not matter.
        Calendar prayerTime = Calendar.getInstance();
        prayerTime.setTime(new Date());
        prayerTime.set(Calendar.HOUR_OF_DAY, hour);
        prayerTime.set(Calendar.MINUTE, minute);
        if (now.get(Calendar.HOUR_OF_DAY) < prayerTime.get(Calendar.HOUR_OF_DAY)) {
          this.nextPrayerIndex = prayer;
          break; }
        if ((now.get(Calendar.HOUR_OF_DAY) == prayerTime.get(Calendar.HOUR_OF_DAY)) && (now.get(Calendar.MINUTE) <= prayerTime.get(Calendar.MINUTE)))
        {
          this.nextPrayerIndex = prayer;
          break;
        }
      }
      

      if (this.nextPrayerIndex == -1) {
        this.nextPrayerIndex = 0;
      }
    }
    

    // The next prayer's hour and minute go into nextPrayerTime for the check at the end of this
    // method.
    String nextTime = (String)this.prayerTimes.elementAt(this.prayerIndexes[this.nextPrayerIndex]);
    
    int nextHour = Integer.parseInt(nextTime.substring(0, 2));
    int nextMinute = Integer.parseInt(nextTime.substring(3, 5));
    
    this.nextPrayerTime.set(Calendar.HOUR_OF_DAY, nextHour);
    this.nextPrayerTime.set(Calendar.MINUTE, nextMinute);
    

    // In Ramadan the countdown targets Maghrib (Iftar) while Dhuhr, Asr or Maghrib is next, and
    // Fajr (Sehar) while Fajr or Isha is next. targetPrayer indexes prayerIndexes, so 3 means
    // Maghrib and 0 means Fajr.
    if (Constants.isRamadan)
    {
      int targetPrayer;
      if ((this.nextPrayerIndex != 0) && (this.nextPrayerIndex != 4)) {
        this.countdownLabel.setText("Time to Iftar:");
        targetPrayer = 3;
      } else {
        this.countdownLabel.setText("Time to Sehar:");
        targetPrayer = 0;
      }

      // target starts from the current time and gets only its hour and minute replaced, so it
      // keeps today's date and about the current seconds, and the difference comes out close to
      // whole minutes.
      Date nowDate = new Date();
      
      Calendar clock = Calendar.getInstance();
      

      Calendar target = Calendar.getInstance();
      
      String targetTime = (String)this.prayerTimes.elementAt(this.prayerIndexes[targetPrayer]);
      
      int targetHour = Integer.parseInt(targetTime.substring(0, 2));
      int targetMinute = Integer.parseInt(targetTime.substring(3, 5));
      
      target.set(Calendar.HOUR_OF_DAY, targetHour);
      target.set(Calendar.MINUTE, targetMinute);
      Date targetDate = target.getTime();
      long nowMillis = nowDate.getTime();
      long targetMillis = targetDate.getTime();
      

      // Only a Fajr target moves to the next day, and only when the current hour is past Fajr's
      // hour. Example: at 22:15 with Fajr at 05:10 the gap becomes 6 h 55 min, shown as the digits
      // 0, 6, 5, 5.
      if ((clock.get(Calendar.HOUR_OF_DAY) > target.get(Calendar.HOUR_OF_DAY)) && 
        (targetPrayer == 0)) {
        targetMillis += 86400000L;
      }
      
      long remainingMillis = targetMillis - nowMillis;
      // Integer division drops partial minutes: 125 minutes and 40 seconds is 2 h 5 min, shown as
      // the digits 0, 2, 0, 5.
      long totalMinutes = remainingMillis / 60000L;
      long minutes = totalMinutes % 60L;
      long hours = totalMinutes / 60L;
      long minutesTens = minutes / 10L;
      long minutesOnes = minutes % 10L;
      long hoursTens = hours / 10L;
      long hoursOnes = hours % 10L;
      
      this.hoursTensLabel.setText(new StringBuffer().append(hoursTens).toString());
      this.hoursOnesLabel.setText(new StringBuffer().append(hoursOnes).toString());
      this.minutesTensLabel.setText(new StringBuffer().append(minutesTens).toString());
      this.minutesOnesLabel.setText(new StringBuffer().append(minutesOnes).toString());
    }
    else {
      // Outside Ramadan the label and the countdown follow the next prayer itself, with the same
      // next-day rule for Fajr as above.
      if (this.nextPrayerIndex == 0)
        this.countdownLabel.setText("Time to Fajr:");
      else if (this.nextPrayerIndex == 1)
        this.countdownLabel.setText("Time to Dhuhr:");
      else if (this.nextPrayerIndex == 2)
        this.countdownLabel.setText("Time to Asr:");
      else if (this.nextPrayerIndex == 3)
        this.countdownLabel.setText("Time to Maghrib:");
      else if (this.nextPrayerIndex == 4) {
        this.countdownLabel.setText("Time to Isha:");
      }
      

      Date nowDate = new Date();
      
      Calendar clock = Calendar.getInstance();
      


      Calendar target = Calendar.getInstance();
      
      String targetTime = (String)this.prayerTimes.elementAt(this.prayerIndexes[this.nextPrayerIndex]);
      
      int targetHour = Integer.parseInt(targetTime.substring(0, 2));
      int targetMinute = Integer.parseInt(targetTime.substring(3, 5));
      
      target.set(Calendar.HOUR_OF_DAY, targetHour);
      target.set(Calendar.MINUTE, targetMinute);
      Date targetDate = target.getTime();
      long nowMillis = nowDate.getTime();
      long targetMillis = targetDate.getTime();
      

      if ((clock.get(Calendar.HOUR_OF_DAY) > target.get(Calendar.HOUR_OF_DAY)) && 
        (this.nextPrayerIndex == 0)) {
        targetMillis += 86400000L;
      }
      
      long remainingMillis = targetMillis - nowMillis;
      long totalMinutes = remainingMillis / 60000L;
      long minutes = totalMinutes % 60L;
      long hours = totalMinutes / 60L;
      long minutesTens = minutes / 10L;
      long minutesOnes = minutes % 10L;
      long hoursTens = hours / 10L;
      long hoursOnes = hours % 10L;
      
      this.hoursTensLabel.setText(new StringBuffer().append(hoursTens).toString());
      this.hoursOnesLabel.setText(new StringBuffer().append(hoursOnes).toString());
      this.minutesTensLabel.setText(new StringBuffer().append(minutesTens).toString());
      this.minutesOnesLabel.setText(new StringBuffer().append(minutesOnes).toString());
    }
    
    // clock is read again here, after the countdown work, so the match below uses the current
    // minute.
    Calendar clock = Calendar.getInstance();
    clock.setTime(new Date());
    // The advance happens in the minute the clock equals the target. The next call then points
    // nextPrayerTime at the following prayer, so the same minute does not fire twice. After Isha
    // (4) the index wraps to Fajr (0).
    if ((clock.get(Calendar.HOUR_OF_DAY) == this.nextPrayerTime.get(Calendar.HOUR_OF_DAY)) && (clock.get(Calendar.MINUTE) == this.nextPrayerTime.get(Calendar.MINUTE)))
    {
      // The prayer just reached is kept before the index moves on, because it decides whether the
      // sound starts.
      int reachedPrayer = this.nextPrayerIndex;
      if (this.nextPrayerIndex < 4) {
        this.nextPrayerIndex += 1;
      } else {
        this.nextPrayerIndex = 0;
      }
      
      // Sound starts when the prayer just reached is flagged in Constants.alertFlags, and in Ramadan
      // always for Fajr and Maghrib (0 and 3). It runs on a new thread so this method does not wait
      // for it.
      if ((Constants.alertFlags[reachedPrayer]) || ((Constants.isRamadan) && (
        ((reachedPrayer == 0) || (reachedPrayer == 3)))))
      {
        System.out.println("Azan Started");
        new Thread(new SoundPlayTask(this)).start();
      }
    }
  }
  
  /**
   * Player events are ignored; the method only fulfils PlayerListener.
   */
  public final void playerUpdate(Player player, String event, Object eventData) {}
  
  /**
   * The static accessor pairs below let other classes in the package read and fill this screen's
   * private labels, icons, images and state.
   */
  static BaseScreen getDisplay(PrayerTimesScreen screen) {
    return screen.display;
  }
  
  static int getStartupStage(PrayerTimesScreen screen) {
    return screen.startupStage;
  }
  
  static void setStartupStage(PrayerTimesScreen screen, int stage) {
    screen.startupStage = stage;
  }
  
  static Timer getTimer(PrayerTimesScreen screen) {
    return screen.timer;
  }
  
  static void setDateLabel(PrayerTimesScreen screen, Label label) {
    screen.dateLabel = label;
  }
  
  static Label getDateLabel(PrayerTimesScreen screen) {
    return screen.dateLabel;
  }
  
  static void setCountdownLabel(PrayerTimesScreen screen, Label label) {
    screen.countdownLabel = label;
  }
  
  static Label getCountdownLabel(PrayerTimesScreen screen) {
    return screen.countdownLabel;
  }
  
  static void setHoursTensLabel(PrayerTimesScreen screen, Label label) {
    screen.hoursTensLabel = label;
  }
  
  static Label getHoursTensLabel(PrayerTimesScreen screen) {
    return screen.hoursTensLabel;
  }
  
  static void setHoursOnesLabel(PrayerTimesScreen screen, Label label) {
    screen.hoursOnesLabel = label;
  }
  
  static Label getHoursOnesLabel(PrayerTimesScreen screen) {
    return screen.hoursOnesLabel;
  }
  
  static void setMinutesTensLabel(PrayerTimesScreen screen, Label label) {
    screen.minutesTensLabel = label;
  }
  
  static Label getMinutesTensLabel(PrayerTimesScreen screen) {
    return screen.minutesTensLabel;
  }
  
  static void setMinutesOnesLabel(PrayerTimesScreen screen, Label label) {
    screen.minutesOnesLabel = label;
  }
  
  static Label getMinutesOnesLabel(PrayerTimesScreen screen) {
    return screen.minutesOnesLabel;
  }
  
  static void setExitImage(PrayerTimesScreen screen, Bitmap image) {
    screen.exitImage = image;
  }
  
  static void setExitImageSelected(PrayerTimesScreen screen, Bitmap image) {
    screen.exitImageSelected = image;
  }
  
  static void setFajrAlertIcon(PrayerTimesScreen screen, Container icon) {
    screen.fajrAlertIcon = icon;
  }
  
  static Container getFajrAlertIcon(PrayerTimesScreen screen) {
    return screen.fajrAlertIcon;
  }
  
  static Bitmap getExitImage(PrayerTimesScreen screen) {
    return screen.exitImage;
  }
  
  static void setFajrTimeLabel(PrayerTimesScreen screen, Label label) {
    screen.fajrTimeLabel = label;
  }
  
  static Label getFajrTimeLabel(PrayerTimesScreen screen) {
    return screen.fajrTimeLabel;
  }
  
  static void setDhuhrAlertIcon(PrayerTimesScreen screen, Container icon) {
    screen.dhuhrAlertIcon = icon;
  }
  
  static Container getDhuhrAlertIcon(PrayerTimesScreen screen) {
    return screen.dhuhrAlertIcon;
  }
  
  static void setDhuhrTimeLabel(PrayerTimesScreen screen, Label label) {
    screen.dhuhrTimeLabel = label;
  }
  
  static Label getDhuhrTimeLabel(PrayerTimesScreen screen) {
    return screen.dhuhrTimeLabel;
  }
  
  static void setAsrAlertIcon(PrayerTimesScreen screen, Container icon) {
    screen.asrAlertIcon = icon;
  }
  
  static Container getAsrAlertIcon(PrayerTimesScreen screen) {
    return screen.asrAlertIcon;
  }
  
  static void setAsrTimeLabel(PrayerTimesScreen screen, Label label) {
    screen.asrTimeLabel = label;
  }
  
  static Label getAsrTimeLabel(PrayerTimesScreen screen) {
    return screen.asrTimeLabel;
  }
  
  static void setMaghribAlertIcon(PrayerTimesScreen screen, Container icon) {
    screen.maghribAlertIcon = icon;
  }
  
  static Container getMaghribAlertIcon(PrayerTimesScreen screen) {
    return screen.maghribAlertIcon;
  }
  
  static void setMaghribTimeLabel(PrayerTimesScreen screen, Label label) {
    screen.maghribTimeLabel = label;
  }
  
  static Label getMaghribTimeLabel(PrayerTimesScreen screen) {
    return screen.maghribTimeLabel;
  }
  
  static void setIshaAlertIcon(PrayerTimesScreen screen, Container icon) {
    screen.ishaAlertIcon = icon;
  }
  
  static Container getIshaAlertIcon(PrayerTimesScreen screen) {
    return screen.ishaAlertIcon;
  }
  
  static void setIshaTimeLabel(PrayerTimesScreen screen, Label label) {
    screen.ishaTimeLabel = label;
  }
  
  static Label getIshaTimeLabel(PrayerTimesScreen screen) {
    return screen.ishaTimeLabel;
  }
  
  static void setMoreButton(PrayerTimesScreen screen, ButtonItem button) {
    screen.moreButton = button;
  }
  
  static void setMoreImageSelected(PrayerTimesScreen screen, Bitmap image) {
    screen.moreImageSelected = image;
  }
  
  static void setMoreImage(PrayerTimesScreen screen, Bitmap image) {
    screen.moreImage = image;
  }
  
  static ButtonItem getMoreButton(PrayerTimesScreen screen) {
    return screen.moreButton;
  }
  
  static Bitmap getMoreImageSelected(PrayerTimesScreen screen) {
    return screen.moreImageSelected;
  }
  
  static Bitmap getMoreImage(PrayerTimesScreen screen) {
    return screen.moreImage;
  }
  
  static void setExitButton(PrayerTimesScreen screen, ButtonItem button) {
    screen.exitButton = button;
  }
  
  static void setAlertOffImage(PrayerTimesScreen screen, Bitmap image) {
    screen.alertOffImage = image;
  }
  
  static void setAlertOnImage(PrayerTimesScreen screen, Bitmap image) {
    screen.alertOnImage = image;
  }
  
  static ButtonItem getExitButton(PrayerTimesScreen screen) {
    return screen.exitButton;
  }
  
  static Bitmap getAlertOffImage(PrayerTimesScreen screen) {
    return screen.alertOffImage;
  }
  
  static Bitmap getAlertOnImage(PrayerTimesScreen screen) {
    return screen.alertOnImage;
  }
  
  static MIDlet getMidlet(PrayerTimesScreen screen) {
    return screen.midlet;
  }
  
  static void setCalendar(PrayerTimesScreen screen, Calendar calendar) {
    screen.calendar = calendar;
  }
  
  static String[] getDayNames(PrayerTimesScreen screen) {
    return screen.dayNames;
  }
  
  static Calendar getCalendar(PrayerTimesScreen screen) {
    return screen.calendar;
  }
  
  static Bitmap getExitImageSelected(PrayerTimesScreen screen) {
    return screen.exitImageSelected;
  }
  
  /**
   * Builds a calculator the way updateTimes does, with the same per-prayer adjustments, but for
   * the given calendar, place, method and juristic setting. Its strings are in the calculator's
   * 12-hour format rather than the 24-hour one updateTimes parses.
   */
  static Vector computePrayerTimes(PrayerTimesScreen screen, Calendar calendar, double latitude, double longitude, double timezone, int calcMethod, int asrJuristic) {
    PrayerCalculator calculator = new PrayerCalculator();
    calculator.setTimeFormat(PrayerCalculator.getTimeFormat12());
    calculator.setCalcMethod(calcMethod);
    calculator.setAsrJuristic(asrJuristic);
    int[] adjustments = new int[7];
    adjustments[0] = Constants.fajrAdjustment;
    adjustments[2] = Constants.dhuhrAdjustment;
    adjustments[3] = Constants.asrAdjustment;
    adjustments[5] = Constants.maghribAdjustment;
    adjustments[6] = Constants.ishaAdjustment;
    calculator.tune(adjustments);
    return calculator.getPrayerTimes(calendar, latitude, longitude, timezone);
  }
  
  static void setCachedTimes(PrayerTimesScreen screen, Vector times) {
    screen.cachedTimes = times;
  }
  
  static Vector getCachedTimes(PrayerTimesScreen screen) {
    return screen.cachedTimes;
  }
  
  /**
   * Returns the same object as screen, because self is set to this in the constructor.
   */
  static PrayerTimesScreen getSelf(PrayerTimesScreen screen) {
    return screen.self;
  }
  
  /**
   * Does nothing unless alwaysCheckLocation or defaultsWritten is set. The notice is assigned
   * before LocationTask is scheduled, so the task can already find it. The task starts with zero
   * delay on a new Timer and may run before the notice is shown.
   */
  static void requestLocation(PrayerTimesScreen screen) {
    if ((Constants.alwaysCheckLocation) || (Constants.defaultsWritten)) {
      screen.locationNotice = new TitledForm("Please wait while we get your location.");
      Timer locationTimer = new Timer();
      locationTimer.schedule(new LocationTask(screen), 0L);
      screen.locationNotice.show();
    }
  }
  
  /**
   * Turns automatic location off in storage (autoLocationRecord set to "0") and in Constants, the
   * same pair a manual Save writes, then opens manual entry. locationNotice must have been created by
   * requestLocation before this runs.
   */
  static void onLocationFailed(PrayerTimesScreen screen) {
    SettingsStore store = SettingsStore.getInstance();
    store.open();
    store.updateRecord(Constants.autoLocationRecord, "0");
    store.close();
    Constants.autoLocation = false;
    screen.locationNotice.dismiss();
    // The message screen is shown and the location settings screen is shown straight after it,
    // with this screen's display as parent, so Back or Save there returns here.
    MessageScreen messageScreen = new MessageScreen("Your location could not be fetched. Please enter location manually.");
    messageScreen.show();
    LocationSettingsScreen locationSettings = new LocationSettingsScreen(screen.display);
    locationSettings.show();
  }
  
  static TitledForm getLocationNotice(PrayerTimesScreen screen) {
    return screen.locationNotice;
  }
}
