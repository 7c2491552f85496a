package unnamed;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.midlet.MIDlet;

/**
 * Main screen with the next prayer and a countdown to it. updateTimes recomputes the day's times,
 * moves to the following prayer when the clock reaches the current one, and starts the sound task
 * for flagged prayers.
 */
public final class PrayerTimesScreen
  extends BaseScreen
  implements PlayerListener
{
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
   * Holds the hour and minute of the prayer being counted down to. updateTimes sets it and
   * compares it with the clock, so it must be assigned before the first call.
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
  private Vector cachedTimes;
  private PrayerTimesScreen self;
  private Timer timer;
  private int startupStage;
  private Vector prayerTimes;
  // Positions of Fajr, Dhuhr, Asr, Maghrib and Isha in the computed times
  private int[] prayerIndexes = { 0, 2, 3, 5, 6 };
  // -2 until the first update has picked the next prayer
  private int nextPrayerIndex = -2;
  private Bitmap exitImage;
  private Bitmap exitImageSelected;
  private TitledForm locationNotice;
  
  /**
   * Starts the settings sync task at once, picks the background by width and shows the screen. It
   * then runs StartupTask every 2 seconds after a first 2-second delay.
   */
  public PrayerTimesScreen(MIDlet paramMIDlet) {
    this.display = this;
    this.midlet = paramMIDlet;
    this.self = this;
    PrayerTimesScreen localPrayerTimesScreen = this;
    SettingsStore localSettingsStore = SettingsStore.getInstance();
    Timer localTimer = new Timer();
    // A delay of 0 runs the sync task on its own timer thread while this constructor continues.
    localTimer.schedule(new SettingsSyncTask(localPrayerTimesScreen, localSettingsStore), 0L);
    if (getWidth() == 640) {
      ScreenUtil.getInstance().setMode(null);
    }
    this.startupStage = 0;
    Bitmap localBitmap = null;
    try {
      // Widths other than 360 and 640 fall back to the small image. If loading fails, null is
      // applied as the background.
      String str = "/avenueislam_s.png";
      if (getWidth() == 360) {
        str = "/avenueislam_b.png";
      }
      if (getWidth() == 640) {
        str = "/avenueislam_l.png";
      }
      localBitmap = Bitmap.load(str);
    } catch (IOException e) {
      e.printStackTrace();
    }
    getStyle().setBackgroundImage(localBitmap, true);
    

    show();
    this.timer = new Timer();
    StartupTask localStartupTask = new StartupTask(this);
    this.timer.schedule(localStartupTask, 2000L, 2000L);
  }
  
  public final void updateTimes()
  {
    // The month is the text between the first and last space, so a string such as "9 Ramadan 1445"
    // gives "Ramadan". At least two spaces are needed; with fewer the substring bounds are
    // reversed and substring throws.
    String str1 = DateUtil.getHijriDate();
    int i = 0;
    for (int j = 0; j < str1.length(); j++) {
      if (str1.charAt(j) == ' ') {
        i = j;
        break;
      }
    }
    i++;
    

    int j = 0;
    for (int k = str1.length() - 1; k >= 0; k--) {
      if (str1.charAt(k) == ' ') {
        j = k;
        break;
      }
    }
    
    String str2 = str1.substring(i, j);
    if (str2.equals("Ramadan")) {
      Constants.isRamadan = true;
    } else {
      Constants.isRamadan = false;
    }
    PrayerTimesScreen localPrayerTimesScreen = this;
    
    Calendar localCalendar = Calendar.getInstance();
    localCalendar.setTime(new Date());
    
    double d1 = Constants.defaultLatitude;
    double d2 = Constants.defaultLongitude;
    double d3 = Constants.defaultTimezone;
    int m = Constants.methodIndexes[Constants.calcMethodIndex];
    int n = Constants.juristicIndex;
    
    PrayerCalculator localPrayerCalculator = new PrayerCalculator();
    // Times are read below as "HH:MM" at fixed positions 0-2 and 3-5, so the 24-hour format is
    // required here.
    localPrayerCalculator.setTimeFormat(PrayerCalculator.getTimeFormat24());
    localPrayerCalculator.setCalcMethod(m);
    localPrayerCalculator.setAsrJuristic(n);
    // Seven slots, one per computed time. Slots 1 and 4 are outside prayerIndexes and keep an
    // offset of 0.
    int[] arrayOfInt = new int[7];
    arrayOfInt[0] = Constants.fajrAdjustment;
    arrayOfInt[2] = Constants.dhuhrAdjustment;
    arrayOfInt[3] = Constants.asrAdjustment;
    arrayOfInt[5] = Constants.maghribAdjustment;
    arrayOfInt[6] = Constants.ishaAdjustment;
    localPrayerCalculator.tune(arrayOfInt);
    localPrayerTimesScreen.prayerTimes = localPrayerCalculator.getPrayerTimes(localCalendar, d1, d2, d3);
    
    // Only the first call searches for the next prayer. Later calls keep the index, which the
    // check at the end of this method moves on.
    if (localPrayerTimesScreen.nextPrayerIndex == -2) {
      localPrayerTimesScreen.nextPrayerIndex = -1;
      
      // Picks the first of the five prayers at or after the current hour:minute, so a prayer due
      // this very minute still counts as next. At 13:10 with Dhuhr at 13:10 the index is 1.
      for (int i1 = 0; i1 < localPrayerTimesScreen.prayerIndexes.length; i1++) {
        int i2 = localPrayerTimesScreen.prayerIndexes[i1];
        String str4 = (String)localPrayerTimesScreen.prayerTimes.elementAt(i2);
        int i3 = Integer.parseInt(str4.substring(0, 2));
        int i4 = Integer.parseInt(str4.substring(3, 5));
        
        Calendar localCalendar5 = Calendar.getInstance();
        localCalendar5.setTime(new Date());
        localCalendar5.set(11, i3);
        localCalendar5.set(12, i4);
        if (localCalendar.get(11) < localCalendar5.get(11)) {
          localPrayerTimesScreen.nextPrayerIndex = i1;
          break; }
        if ((localCalendar.get(11) == localCalendar5.get(11)) && (localCalendar.get(12) <= localCalendar5.get(12)))
        {
          localPrayerTimesScreen.nextPrayerIndex = i1;
          break;
        }
      }
      

      // After Isha no time matches, so the countdown goes to Fajr, which the day wrap below moves
      // to tomorrow.
      if (localPrayerTimesScreen.nextPrayerIndex == -1) {
        localPrayerTimesScreen.nextPrayerIndex = 0;
      }
    }
    

    // The next prayer's hour and minute go into nextPrayerTime for the check at the end of this method.
    String str3 = (String)localPrayerTimesScreen.prayerTimes.elementAt(localPrayerTimesScreen.prayerIndexes[localPrayerTimesScreen.nextPrayerIndex]);
    
    PrayerTimesScreen localPrayerTimesScreen2 = this;
    int i5 = Integer.parseInt(str3.substring(0, 2));
    int i6 = Integer.parseInt(str3.substring(3, 5));
    
    localPrayerTimesScreen2.nextPrayerTime.set(11, i5);
    localPrayerTimesScreen2.nextPrayerTime.set(12, i6);
    

    PrayerTimesScreen localPrayerTimesScreen3 = this;
    // In Ramadan the countdown targets Maghrib (Iftar) while Dhuhr, Asr or Maghrib is next, and
    // Fajr (Sehar) while Fajr or Isha is next. i7 indexes prayerIndexes, so 3 means Maghrib and 0
    // means Fajr.
    if (Constants.isRamadan)
    {
      int i7;
      if ((localPrayerTimesScreen3.nextPrayerIndex != 0) && (localPrayerTimesScreen3.nextPrayerIndex != 4)) {
        localPrayerTimesScreen3.countdownLabel.setText("Time to Iftar:");
        i7 = 3;
      } else {
        localPrayerTimesScreen3.countdownLabel.setText("Time to Sehar:");
        i7 = 0;
      }

      Date localDate = new Date();
      
      Calendar localCalendar1 = Calendar.getInstance();
      

      // Calendar.getInstance starts at the current moment. Only the hour and minute are replaced,
      // so the target keeps today's date and the current seconds.
      Calendar localCalendar2 = Calendar.getInstance();
      
      String str5 = (String)localPrayerTimesScreen3.prayerTimes.elementAt(localPrayerTimesScreen3.prayerIndexes[i7]);
      
      int i8 = Integer.parseInt(str5.substring(0, 2));
      int i9 = Integer.parseInt(str5.substring(3, 5));
      
      localCalendar2.set(11, i8);
      localCalendar2.set(12, i9);
      Date localDate2 = localCalendar2.getTime();
      long l3 = localDate.getTime();
      long l4 = localDate2.getTime();
      

      // A Fajr target whose hour has already passed is tomorrow morning, so one day (86,400,000
      // ms) is added. Only the hours are compared here, not the minutes.
      if ((localCalendar1.get(11) > localCalendar2.get(11)) && 
        (i7 == 0)) {
        l4 += 86400000L;
      }
      
      // Whole minutes are split into hour and minute digits. From 22:30 to Fajr at 04:45 tomorrow
      // is 375 minutes, shown as 0 6 : 1 5.
      long l5 = l4 - l3;
      long l6 = l5 / 60000L;
      long l7 = l6 % 60L;
      long l8 = l6 / 60L;
      long l9 = l7 / 10L;
      long l10 = l7 % 10L;
      long l11 = l8 / 10L;
      long l12 = l8 % 10L;
      
      localPrayerTimesScreen3.hoursTensLabel.setText(new StringBuffer().append(l11).toString());
      localPrayerTimesScreen3.hoursOnesLabel.setText(new StringBuffer().append(l12).toString());
      localPrayerTimesScreen3.minutesTensLabel.setText(new StringBuffer().append(l9).toString());
      localPrayerTimesScreen3.minutesOnesLabel.setText(new StringBuffer().append(l10).toString());
    }
    else {
      // Outside Ramadan the label names the next prayer itself, and the countdown steps are the
      // same as above.
      if (localPrayerTimesScreen3.nextPrayerIndex == 0)
        localPrayerTimesScreen3.countdownLabel.setText("Time to Fajr:");
      else if (localPrayerTimesScreen3.nextPrayerIndex == 1)
        localPrayerTimesScreen3.countdownLabel.setText("Time to Dhuhr:");
      else if (localPrayerTimesScreen3.nextPrayerIndex == 2)
        localPrayerTimesScreen3.countdownLabel.setText("Time to Asr:");
      else if (localPrayerTimesScreen3.nextPrayerIndex == 3)
        localPrayerTimesScreen3.countdownLabel.setText("Time to Maghrib:");
      else if (localPrayerTimesScreen3.nextPrayerIndex == 4) {
        localPrayerTimesScreen3.countdownLabel.setText("Time to Isha:");
      }
      

      Date localDate1 = new Date();
      
      Calendar localCalendar2 = Calendar.getInstance();
      


      Calendar localCalendar4 = Calendar.getInstance();
      
      String str5 = (String)localPrayerTimesScreen3.prayerTimes.elementAt(localPrayerTimesScreen3.prayerIndexes[localPrayerTimesScreen3.nextPrayerIndex]);
      
      int i8 = Integer.parseInt(str5.substring(0, 2));
      int i9 = Integer.parseInt(str5.substring(3, 5));
      
      localCalendar4.set(11, i8);
      localCalendar4.set(12, i9);
      Date localDate3 = localCalendar4.getTime();
      long l1 = localDate1.getTime();
      long l2 = localDate3.getTime();
      

      // The same day wrap as in the Ramadan branch, applied only while Fajr is next.
      if ((localCalendar2.get(11) > localCalendar4.get(11)) && 
        (localPrayerTimesScreen3.nextPrayerIndex == 0)) {
        l2 += 86400000L;
      }
      
      long l3 = l2 - l1;
      long l4 = l3 / 60000L;
      long l5 = l4 % 60L;
      long l6 = l4 / 60L;
      long l7 = l5 / 10L;
      long l8 = l5 % 10L;
      long l9 = l6 / 10L;
      long l10 = l6 % 10L;
      
      localPrayerTimesScreen3.hoursTensLabel.setText(new StringBuffer().append(l9).toString());
      localPrayerTimesScreen3.hoursOnesLabel.setText(new StringBuffer().append(l10).toString());
      localPrayerTimesScreen3.minutesTensLabel.setText(new StringBuffer().append(l7).toString());
      localPrayerTimesScreen3.minutesOnesLabel.setText(new StringBuffer().append(l8).toString());
    }
    
    Calendar localCalendar3 = Calendar.getInstance();
    localCalendar3.setTime(new Date());
    // The advance happens in the minute the clock equals the target. The next call then points
    // nextPrayerTime at the following prayer, so the same minute does not fire twice. After Isha (4) the
    // index wraps to Fajr (0).
    if ((localCalendar3.get(11) == this.nextPrayerTime.get(11)) && (localCalendar3.get(12) == this.nextPrayerTime.get(12)))
    {
      int i10 = this.nextPrayerIndex;
      if (this.nextPrayerIndex < 4) {
        this.nextPrayerIndex += 1;
      } else {
        this.nextPrayerIndex = 0;
      }
      
      // Sound starts when the prayer just reached is flagged in Constants.alertFlags, and in Ramadan
      // always for Fajr and Maghrib (0 and 3). It runs on a new thread so this method does not wait
      // for it.
      if ((Constants.alertFlags[i10]) || ((Constants.isRamadan) && (
        ((i10 == 0) || (i10 == 3)))))
      {
        System.out.println("Azan Started");
        new Thread(new SoundPlayTask(this)).start();
      }
    }
  }
  
  public final void playerUpdate(Player paramPlayer, String paramString, Object paramObject) {}
  
  /**
   * Static accessors that give the task and listener classes access to this screen's private
   * state.
   */
  static BaseScreen getDisplay(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.display;
  }
  
  static int getStartupStage(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.startupStage;
  }
  
  static void setStartupStage(PrayerTimesScreen paramPrayerTimesScreen, int paramInt) {
    paramPrayerTimesScreen.startupStage = paramInt;
  }
  
  static Timer getTimer(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.timer;
  }
  
  static void setDateLabel(PrayerTimesScreen paramPrayerTimesScreen, Label paramLabel) {
    paramPrayerTimesScreen.dateLabel = paramLabel;
  }
  
  static Label getDateLabel(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.dateLabel;
  }
  
  static void setCountdownLabel(PrayerTimesScreen paramPrayerTimesScreen, Label paramLabel) {
    paramPrayerTimesScreen.countdownLabel = paramLabel;
  }
  
  static Label getCountdownLabel(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.countdownLabel;
  }
  
  static void setHoursTensLabel(PrayerTimesScreen paramPrayerTimesScreen, Label paramLabel) {
    paramPrayerTimesScreen.hoursTensLabel = paramLabel;
  }
  
  static Label getHoursTensLabel(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.hoursTensLabel;
  }
  
  static void setHoursOnesLabel(PrayerTimesScreen paramPrayerTimesScreen, Label paramLabel) {
    paramPrayerTimesScreen.hoursOnesLabel = paramLabel;
  }
  
  static Label getHoursOnesLabel(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.hoursOnesLabel;
  }
  
  static void setMinutesTensLabel(PrayerTimesScreen paramPrayerTimesScreen, Label paramLabel) {
    paramPrayerTimesScreen.minutesTensLabel = paramLabel;
  }
  
  static Label getMinutesTensLabel(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.minutesTensLabel;
  }
  
  static void setMinutesOnesLabel(PrayerTimesScreen paramPrayerTimesScreen, Label paramLabel) {
    paramPrayerTimesScreen.minutesOnesLabel = paramLabel;
  }
  
  static Label getMinutesOnesLabel(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.minutesOnesLabel;
  }
  
  static void setExitImage(PrayerTimesScreen paramPrayerTimesScreen, Bitmap paramBitmap) {
    paramPrayerTimesScreen.exitImage = paramBitmap;
  }
  
  static void setExitImageSelected(PrayerTimesScreen paramPrayerTimesScreen, Bitmap paramBitmap) {
    paramPrayerTimesScreen.exitImageSelected = paramBitmap;
  }
  
  static void setFajrAlertIcon(PrayerTimesScreen paramPrayerTimesScreen, Container paramButton) {
    paramPrayerTimesScreen.fajrAlertIcon = paramButton;
  }
  
  static Container getFajrAlertIcon(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.fajrAlertIcon;
  }
  
  static Bitmap getExitImage(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.exitImage;
  }
  
  static void setFajrTimeLabel(PrayerTimesScreen paramPrayerTimesScreen, Label paramLabel) {
    paramPrayerTimesScreen.fajrTimeLabel = paramLabel;
  }
  
  static Label getFajrTimeLabel(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.fajrTimeLabel;
  }
  
  static void setDhuhrAlertIcon(PrayerTimesScreen paramPrayerTimesScreen, Container paramButton) {
    paramPrayerTimesScreen.dhuhrAlertIcon = paramButton;
  }
  
  static Container getDhuhrAlertIcon(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.dhuhrAlertIcon;
  }
  
  static void setDhuhrTimeLabel(PrayerTimesScreen paramPrayerTimesScreen, Label paramLabel) {
    paramPrayerTimesScreen.dhuhrTimeLabel = paramLabel;
  }
  
  static Label getDhuhrTimeLabel(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.dhuhrTimeLabel;
  }
  
  static void setAsrAlertIcon(PrayerTimesScreen paramPrayerTimesScreen, Container paramButton) {
    paramPrayerTimesScreen.asrAlertIcon = paramButton;
  }
  
  static Container getAsrAlertIcon(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.asrAlertIcon;
  }
  
  static void setAsrTimeLabel(PrayerTimesScreen paramPrayerTimesScreen, Label paramLabel) {
    paramPrayerTimesScreen.asrTimeLabel = paramLabel;
  }
  
  static Label getAsrTimeLabel(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.asrTimeLabel;
  }
  
  static void setMaghribAlertIcon(PrayerTimesScreen paramPrayerTimesScreen, Container paramButton) {
    paramPrayerTimesScreen.maghribAlertIcon = paramButton;
  }
  
  static Container getMaghribAlertIcon(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.maghribAlertIcon;
  }
  
  static void setMaghribTimeLabel(PrayerTimesScreen paramPrayerTimesScreen, Label paramLabel) {
    paramPrayerTimesScreen.maghribTimeLabel = paramLabel;
  }
  
  static Label getMaghribTimeLabel(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.maghribTimeLabel;
  }
  
  static void setIshaAlertIcon(PrayerTimesScreen paramPrayerTimesScreen, Container paramButton) {
    paramPrayerTimesScreen.ishaAlertIcon = paramButton;
  }
  
  static Container getIshaAlertIcon(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.ishaAlertIcon;
  }
  
  static void setIshaTimeLabel(PrayerTimesScreen paramPrayerTimesScreen, Label paramLabel) {
    paramPrayerTimesScreen.ishaTimeLabel = paramLabel;
  }
  
  static Label getIshaTimeLabel(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.ishaTimeLabel;
  }
  
  static void setMoreButton(PrayerTimesScreen paramPrayerTimesScreen, ButtonItem paramButtonItem) {
    paramPrayerTimesScreen.moreButton = paramButtonItem;
  }
  
  static void setMoreImageSelected(PrayerTimesScreen paramPrayerTimesScreen, Bitmap paramBitmap) {
    paramPrayerTimesScreen.moreImageSelected = paramBitmap;
  }
  
  static void setMoreImage(PrayerTimesScreen paramPrayerTimesScreen, Bitmap paramBitmap) {
    paramPrayerTimesScreen.moreImage = paramBitmap;
  }
  
  static ButtonItem getMoreButton(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.moreButton;
  }
  
  static Bitmap getMoreImageSelected(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.moreImageSelected;
  }
  
  static Bitmap getMoreImage(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.moreImage;
  }
  
  static void setExitButton(PrayerTimesScreen paramPrayerTimesScreen, ButtonItem paramButtonItem) {
    paramPrayerTimesScreen.exitButton = paramButtonItem;
  }
  
  static void setAlertOffImage(PrayerTimesScreen paramPrayerTimesScreen, Bitmap paramBitmap) {
    paramPrayerTimesScreen.alertOffImage = paramBitmap;
  }
  
  static void setAlertOnImage(PrayerTimesScreen paramPrayerTimesScreen, Bitmap paramBitmap) {
    paramPrayerTimesScreen.alertOnImage = paramBitmap;
  }
  
  static ButtonItem getExitButton(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.exitButton;
  }
  
  static Bitmap getAlertOffImage(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.alertOffImage;
  }
  
  static Bitmap getAlertOnImage(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.alertOnImage;
  }
  
  static MIDlet getMidlet(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.midlet;
  }
  
  static void setCalendar(PrayerTimesScreen paramPrayerTimesScreen, Calendar paramCalendar) {
    paramPrayerTimesScreen.calendar = paramCalendar;
  }
  
  static String[] getDayNames(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.dayNames;
  }
  
  static Calendar getCalendar(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.calendar;
  }
  
  static Bitmap getExitImageSelected(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.exitImageSelected;
  }
  
  /**
   * Uses the same tuning as updateTimes, but the calculator is set to its 12-hour format instead
   * of the 24-hour one.
   */
  static Vector computePrayerTimes(PrayerTimesScreen paramPrayerTimesScreen, Calendar paramCalendar, double paramDouble1, double paramDouble2, double paramDouble3, int paramInt1, int paramInt2) {
    PrayerCalculator localPrayerCalculator = new PrayerCalculator();
    localPrayerCalculator.setTimeFormat(PrayerCalculator.getTimeFormat12());
    localPrayerCalculator.setCalcMethod(paramInt1);
    localPrayerCalculator.setAsrJuristic(paramInt2);
    int[] arrayOfInt = new int[7];
    arrayOfInt[0] = Constants.fajrAdjustment;
    arrayOfInt[2] = Constants.dhuhrAdjustment;
    arrayOfInt[3] = Constants.asrAdjustment;
    arrayOfInt[5] = Constants.maghribAdjustment;
    arrayOfInt[6] = Constants.ishaAdjustment;
    localPrayerCalculator.tune(arrayOfInt);
    return localPrayerCalculator.getPrayerTimes(paramCalendar, paramDouble1, paramDouble2, paramDouble3);
  }
  
  static void setCachedTimes(PrayerTimesScreen paramPrayerTimesScreen, Vector paramVector) {
    paramPrayerTimesScreen.cachedTimes = paramVector;
  }
  
  static Vector getCachedTimes(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.cachedTimes;
  }
  
  static PrayerTimesScreen getSelf(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.self;
  }
  
  /**
   * Does nothing unless a fetch is wanted at start or has been requested. The fetch task runs on
   * its own timer thread while the notice is shown.
   */
  static void requestLocation(PrayerTimesScreen paramPrayerTimesScreen) {
    if ((Constants.alwaysCheckLocation) || (Constants.defaultsWritten)) {
      paramPrayerTimesScreen.locationNotice = new TitledForm("Please wait while we get your location.");
      Timer localTimer = new Timer();
      localTimer.schedule(new LocationTask(paramPrayerTimesScreen), 0L);
      paramPrayerTimesScreen.locationNotice.show();
    }
  }
  
  /**
   * Turns automatic location off in storage (autoLocationRecord set to "0") and in Constants, the
   * same pair a manual Save writes, then opens manual entry. locationNotice must have been created by
   * requestLocation before this runs.
   */
  static void onLocationFailed(PrayerTimesScreen paramPrayerTimesScreen) {
    SettingsStore localSettingsStore = SettingsStore.getInstance();
    localSettingsStore.open();
    localSettingsStore.updateRecord(Constants.autoLocationRecord, "0");
    localSettingsStore.close();
    Constants.autoLocation = false;
    paramPrayerTimesScreen.locationNotice.dismiss();
    MessageScreen localInfoDialog = new MessageScreen("Your location could not be fetched. Please enter location manually.");
    localInfoDialog.show();
    // Back or Save on this form shows this screen's display, which is the screen itself.
    LocationSettingsScreen localLocationSettingsScreen = new LocationSettingsScreen(paramPrayerTimesScreen.display);
    localLocationSettingsScreen.show();
  }
  
  static TitledForm getLocationNotice(PrayerTimesScreen paramPrayerTimesScreen) {
    return paramPrayerTimesScreen.locationNotice;
  }
}
