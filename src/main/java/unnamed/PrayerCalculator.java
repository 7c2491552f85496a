package unnamed;

import java.util.Calendar;
import java.util.Vector;

/**
 * Astronomical prayer times for one day and place. The sun's declination and the equation of time
 * come from the date; each time is the moment the sun reaches a given altitude (or solar noon),
 * refined by recomputing the sun's position at the estimated time. The result is seven strings:
 * Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib, Isha.
 */
public final class PrayerCalculator
{
	/** Method ids. Jafari is 0 (Constants.methodIndexes uses the literal). */
	public static final int KARACHI = 1;
	public static final int NORTH_AMERICA = 2;
	public static final int MUSLIM_WORLD_LEAGUE = 3;
	public static final int UMM_AL_QURA = 4;
	public static final int EGYPTIAN = 5;
	public static final int TEHRAN = 7;

	private static final int TIME_24 = 0;
	private static final int TIME_12 = 1;

	/** Sun's altitude at sunrise and sunset: refraction plus the sun's radius, in degrees. */
	private static final double RISE_SET = 0.833;

	/**
	 * Per method id: Fajr angle, Maghrib angle, Isha angle (degrees below the horizon) and Isha as
	 * minutes after Maghrib (0 = use the angle). Id 6 is unused and behaves as the Muslim World League.
	 */
	private static final double[][] METHODS = {
		{ 16, 4, 14, 0 },           // 0 Jafari
		{ 18, RISE_SET, 18, 0 },    // 1 Karachi
		{ 15, RISE_SET, 15, 0 },    // 2 North America (ISNA)
		{ 18, RISE_SET, 17, 0 },    // 3 Muslim World League
		{ 18.5, RISE_SET, 18, 90 }, // 4 Umm al-Qura
		{ 19.5, RISE_SET, 17.5, 0 },// 5 Egyptian
		{ 18, RISE_SET, 17, 0 },    // 6 unused
		{ 17.7, 4.5, 14, 0 }        // 7 Tehran
	};

	private double[] method = METHODS[MUSLIM_WORLD_LEAGUE];
	private double asrFactor = 1;
	private int timeFormat = TIME_24;
	private int[] offsets = new int[7];

	private double lat;
	private double jDate;
	/** Set by sun(): declination in degrees and equation of time in hours. */
	private double decl;
	private double eqt;

	public static int getTimeFormat24()
	{
		return TIME_24;
	}

	public static int getTimeFormat12()
	{
		return TIME_12;
	}

	/** Unknown ids fall back to the Muslim World League. */
	public void setCalcMethod(int id)
	{
		method = METHODS[id >= 0 && id < METHODS.length ? id : MUSLIM_WORLD_LEAGUE];
	}

	/** 0 = Standard (shadow factor 1), 1 = Hanafi (shadow factor 2). */
	public void setAsrJuristic(int juristic)
	{
		asrFactor = juristic == 1 ? 2 : 1;
	}

	/** getTimeFormat24(): "HH:MM"; getTimeFormat12(): "h:MM am" / "h:MM pm". */
	public void setTimeFormat(int format)
	{
		timeFormat = format;
	}

	/** Minutes added to each of the seven results, in result order. */
	public void tune(int[] minutes)
	{
		for (int i = 0; i < 7 && i < minutes.length; i++)
			offsets[i] = minutes[i];
	}

	/**
	 * Times for the year, month and day of date at the given place; timezoneHours is the zone's
	 * offset from UTC (east positive), longitude is east positive.
	 */
	public Vector getPrayerTimes(Calendar date, double latitude, double longitude, double timezoneHours)
	{
		lat = latitude;
		jDate = julianDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1,
				date.get(Calendar.DAY_OF_MONTH)) - longitude / (15 * 24);

		// local solar hours; first guesses, then two refinements
		double[] t = { 5, 6, 12, 13, 18, 18, 18 };
		for (int n = 0; n < 2; n++) {
			t = new double[] {
				angleTime(method[0], t[0], true),
				angleTime(RISE_SET, t[1], true),
				noon(t[2]),
				asrTime(t[3]),
				angleTime(RISE_SET, t[4], false),
				angleTime(method[1], t[5], false),
				angleTime(method[2], t[6], false) };
		}

		// Where the sun never reaches a twilight angle, use a fraction (angle / 60) of the night.
		double night = fixHour(t[1] - t[4]);
		double part = method[0] / 60 * night;
		if (!(t[1] - t[0] <= part))
			t[0] = t[1] - part;
		part = method[1] / 60 * night;
		if (!(t[5] - t[4] <= part))
			t[5] = t[4] + part;
		part = method[2] / 60 * night;
		if (!(t[6] - t[4] <= part))
			t[6] = t[4] + part;
		if (method[3] > 0)
			t[6] = t[5] + method[3] / 60;

		Vector result = new Vector(7);
		for (int i = 0; i < 7; i++)
			result.addElement(format(t[i] + timezoneHours - longitude / 15 + offsets[i] / 60.0));
		return result;
	}

	/** Solar noon in local solar hours, near local solar time t. */
	private double noon(double t)
	{
		sun(jDate + t / 24);
		return fixHour(12 - eqt);
	}

	/**
	 * When the sun is angle degrees below the horizon, before noon if ccw, after it otherwise.
	 * An angle never reached gives the sun's nearest approach (midnight or noon) instead of NaN.
	 */
	private double angleTime(double angle, double t, boolean ccw)
	{
		double z = noon(t);
		double v = deg(acos((-dsin(angle) - dsin(decl) * dsin(lat)) / (dcos(decl) * dcos(lat)))) / 15;
		return ccw ? z - v : z + v;
	}

	/** Asr: shadow length = asrFactor * object length + noon shadow. */
	private double asrTime(double t)
	{
		sun(jDate + t / 24);
		double angle = deg(atan(1 / (asrFactor + Math.tan(Math.toRadians(Math.abs(lat - decl))))));
		return angleTime(-angle, t, false);
	}

	/** Sun's declination and equation of time at Julian date jd. */
	private void sun(double jd)
	{
		double d = jd - 2451545.0;
		double g = fixAngle(357.529 + 0.98560028 * d);
		double q = fixAngle(280.459 + 0.98564736 * d);
		double l = fixAngle(q + 1.915 * dsin(g) + 0.020 * dsin(2 * g));
		double e = 23.439 - 0.00000036 * d;
		double ra = deg(atan2(dcos(e) * dsin(l), dcos(l))) / 15;
		eqt = q / 15 - fixHour(ra);
		decl = deg(asin(dsin(e) * dsin(l)));
	}

	private static double julianDate(int year, int month, int day)
	{
		if (month <= 2) {
			year -= 1;
			month += 12;
		}
		double a = Math.floor(year / 100.0);
		double b = 2 - a + Math.floor(a / 4);
		return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
	}

	/** Hours to "HH:MM" or "h:MM am", rounded to the nearest minute. */
	private String format(double time)
	{
		int minutes = (int) Math.floor(fixHour(time) * 60 + 0.5) % 1440;
		int h = minutes / 60;
		int m = minutes % 60;
		StringBuffer sb = new StringBuffer();
		if (timeFormat == TIME_12)
			sb.append((h + 11) % 12 + 1);
		else
			sb.append(h < 10 ? "0" : "").append(h);
		sb.append(m < 10 ? ":0" : ":").append(m);
		if (timeFormat == TIME_12)
			sb.append(h < 12 ? " am" : " pm");
		return sb.toString();
	}

	private static double fixAngle(double a)
	{
		return a - 360 * Math.floor(a / 360);
	}

	private static double fixHour(double h)
	{
		return h - 24 * Math.floor(h / 24);
	}

	private static double dsin(double d)
	{
		return Math.sin(Math.toRadians(d));
	}

	private static double dcos(double d)
	{
		return Math.cos(Math.toRadians(d));
	}

	private static double deg(double r)
	{
		return Math.toDegrees(r);
	}

	/** CLDC has no inverse trig: atan by reduction to |x| <= tan(15 deg), then its power series. */
	private static double atan(double x)
	{
		if (x < 0)
			return -atan(-x);
		if (x > 1)
			return Math.PI / 2 - atan(1 / x);
		double base = 0;
		if (x > 0.2679491924311227) {
			double s3 = Math.sqrt(3);
			base = Math.PI / 6;
			x = (x * s3 - 1) / (s3 + x);
		}
		double term = x;
		double sum = x;
		for (int n = 3; n < 40; n += 2) {
			term *= -x * x;
			sum += term / n;
		}
		return base + sum;
	}

	private static double atan2(double y, double x)
	{
		if (x > 0)
			return atan(y / x);
		if (x < 0)
			return atan(y / x) + (y >= 0 ? Math.PI : -Math.PI);
		return y > 0 ? Math.PI / 2 : (y < 0 ? -Math.PI / 2 : 0);
	}

	/** Clamped to [-1, 1], so it never gives NaN. */
	private static double asin(double x)
	{
		if (x >= 1)
			return Math.PI / 2;
		if (x <= -1)
			return -Math.PI / 2;
		return atan(x / Math.sqrt(1 - x * x));
	}

	private static double acos(double x)
	{
		return Math.PI / 2 - asin(x);
	}
}
