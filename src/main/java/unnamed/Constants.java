/*
 * Holds the app's shared, mutable settings as static fields: name tables for the pickers, defaults
 * that screens read and update at run time, fixed message texts, and the record ids under which
 * each setting is stored. Screens build their lists from the name arrays and start them at the
 * matching index fields. SettingsCommandListener writes new indexes both here and to the record
 * store, so this copy and the stored one are updated together there.
 */
package unnamed;

public final class Constants
{
    /**
     * countryIndex picks from this list; its default of 45 is Saudi Arabia, matching defaultCity.
     */
    public static String countryNames[] = { "Afghanistan", "Albania", "Algeria", "Australia", "Austria", "Azerbaijan", "Bahrain", "Bangladesh", "Belgium", "Bhutan", "Brazil", "Cameroon", "Canada", "China", "Cuba", "Cyprus", "Czech Republic", "Denmark", "Egypt", "Finland", "France", "Georgia", "Germany",
        "India", "Indonesia", "Iran", "Iraq", "Ireland", "Italy", "Japan", "Kazakhstan", "Kenya", "Kuwait", "Lebanon", "Libya", "Malaysia", "Mexico", "Nepal", "Netherlands", "New Zealand", "North Korea", "Norway", "Oman", "Pakistan", "Qatar", "Saudi Arabia", "Senegal", "Serbia", "Singapore", "South Africa",
        "South Korea", "Spain", "Sri Lanka", "Sudan", "Sweden", "Switzerland", "Syria", "Taiwan", "Tajikistan", "Turkey", "Ukraine", "United Arab Emirates", "United Kingdom", "United States", "Yemen", "Zimbabwe"
    };
       
    /**
     * Indexed by calcMethodIndex and by CalculationSettingsScreen's method list; methodIndexes
     * below must keep the same order and length.
     */
    public static String calculationMethodNames[] = { 
    	"Muslim World League", "Egyption", "Karachi", "Umm Al-Qura", "North America", "Jafari","Tehran"
    };
    
    /**
     * azanNames and azanFiles are parallel: azanSoundIndex 0 selects Makkah Azan and the file
     * /Makkah_Azan.wav.
     */
    public static String azanNames[] = { "Makkah Azan", "Madinah Azan" };
    public static String azanFiles[] = { "/Makkah_Azan.wav", "/Madinah_Azan.wav" };
    
    // Calculation method ids, in the order of calculationMethodNames
    public static int methodIndexes[] = {
    	PrayerCalculator.MUSLIM_WORLD_LEAGUE, PrayerCalculator.EGYPTIAN, PrayerCalculator.KARACHI, 
    	PrayerCalculator.UMM_AL_QURA, PrayerCalculator.NORTH_AMERICA, 0, PrayerCalculator.TEHRAN
    };
    
    /**
     * Juristic choices indexed by juristicIndex; index 0 is Standard.
     */
    public static String juristicNames[] = { 
        "Standard", "Hanafi"
    };

    public static String selectCountryLabel = "Select Country";
    public static String selectCityLabel = "Select City";
    /**
     * The default location is Makkah: index 45 in countryNames, with timezone 3.0 and latitude
     * 21.42, longitude 39.83 below.
     */
    public static int countryIndex = 45;
    public static int cityIndex = 0;
    public static String defaultCity = "Makkah, Saudi Arabia";
    public static double defaultTimezone = 3.0d;
    public static double defaultLatitude = 21.42d;
    public static double defaultLongitude = 39.83d;    
    /**
     * Each of these defaults holds until some code assigns the public field at run time.
     */
    public static boolean daylightSavings = false;
    /**
     * The default index of 3 is Umm Al-Qura in calculationMethodNames, mapped through
     * methodIndexes[3] to PrayerCalculator.UMM_AL_QURA; SettingsCommandListener overwrites it on
     * Save.
     */
    public static int calcMethodIndex = 3;
    public static int juristicIndex = 0;
    public static boolean fajrAlert = true;
    public static boolean dhuhrAlert = true;
    public static boolean asrAlert = true;
    public static boolean maghribAlert = true;
    public static boolean ishaAlert = true;
    public static int azanSoundIndex = 0;
    public static int fajrAdjustment = 0;
    public static int dhuhrAdjustment = 0;
    public static int asrAdjustment = 0;
    public static int maghribAdjustment = 0;
    public static int ishaAdjustment = 0;
    public static boolean alwaysCheckLocation = false;
    public static boolean settingD = true;
    /**
     * Holds five flags, all true by default, separately from the five named alert booleans above.
     */
    public static boolean[] alertFlags = new boolean[] { true, true, true, true, true };
    public static boolean settingF = true;
    /**
     * Shown read-only in AboutScreen's text box.
     */
    public static String aboutText = "Developer Name:-\n" +
    									"Crescent Apps\n\n" +
    									"Application Name:-\n" +
    									"Prayer Times\n\n" +
    									"Application Version:-\n" +
    									"1.0.0\n\n" +
    									"ABOUT PRAYER TIMES:-\n\n" +
    									"You can now know the most accurate prayer & sehar/iftar times " +
    									"with respect to your location in the most easiest way " +
    									"possible.\n\n" +
    									"PrayerTime has the following features:-\n\n" +
    									"Accurate prayer & sehar/ iftar times with respect to your location\n" +
    									"View Prayer times for the whole week\n" +
    									"Set alarms for each prayer time\n" +
    									"Share prayer times with you friends\n\n" +
    									"Important Note:-\n\n" +
    									"This app has been developed in good faith and every possible effort " +
    									"has been made to avoid any mistakes and provide information which is " +
    									"accurate. However, if you find something that you think is a mistake " +
    									"or error, please feel free to contact us with your feedback.";
    public static String privacyText = "\nWhat Information do we ask you to input?\n\n" +
											"We ask you to input your friend’s phone number " +
											"when you use the “Share Prayer Times” feature of the " +
											"application.\n\n" +
											"What do we use your information for?\n\n" +
											"We use your provided number only for sending the " +
											"Prayer times, we do not store the number locally or on " +
											"our server.\n\n" +
											"How do we protect your information?\n\n" +
											"We only use the number you provide to send an sms. " +
											"In no way, we’re storing your data.";
    /**
     * Messages for the result of sharing prayer times by SMS.
     */
    public static String smsFailedMessage = "Unable to send Prayer Times, make sure you have enough balance to send this message and have valid connection";
    public static String smsSuccessMessage = "Congratulations prayer times have been shared sucessfully";
    public static boolean autoLocation = false;
    public static boolean defaultsWritten = false;
    public static boolean isRamadan = false;
    public static boolean hideCityName = false;
    public static boolean showSeharIftar = false;


    /**
     * Record ids in the RMS store used by SettingsStore. RMS numbers records from 1 as they are
     * added, so these ids only line up when the values are added in this order into a fresh store.
     * readAllRecords puts id n at index n-1, so calcMethodRecord 8 lands at records[7].
     */
    public static int countryIndexRecord = 1;
    public static int cityIndexRecord = 2;
    public static int cityNameRecord = 3;
    public static int timezoneRecord = 4;
    public static int latitudeRecord = 5;
    public static int longitudeRecord = 6;
    public static int daylightSavingsRecord = 7;
    /**
     * SettingsCommandListener writes the method and juristic indexes to these ids as decimal
     * strings.
     */
    public static int calcMethodRecord = 8;
    public static int juristicRecord = 9;
    public static int fajrAlertRecord = 10;
    public static int dhuhrAlertRecord = 11;
    public static int asrAlertRecord = 12;
    public static int maghribAlertRecord = 13;
    public static int ishaAlertRecord = 14;
    public static int azanSoundRecord = 15;
    public static int alwaysCheckLocationRecord = 16;
    public static int fajrAdjustmentRecord = 17;
    public static int dhuhrAdjustmentRecord = 18;
    public static int asrAdjustmentRecord = 19;
    public static int maghribAdjustmentRecord = 20;
    public static int ishaAdjustmentRecord = 21;
    public static int autoLocationRecord = 22;
}
