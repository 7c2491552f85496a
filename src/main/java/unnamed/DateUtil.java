package unnamed;

import java.util.Calendar;

/**
 * Today's date as text: Gregorian ("17 Dec 2026") and in the arithmetic (tabular) Islamic calendar
 * ("6 Rajab 1448").
 */
final class DateUtil
{
	private static final String[] MONTHS = { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug",
		"Sep", "Oct", "Nov", "Dec" };

	/** The caller compares the text between the first and last space with "Ramadan". */
	private static final String[] HIJRI_MONTHS = { "Muharram", "Safar", "Rabi al-Awwal", "Rabi al-Thani",
		"Jumada al-Awwal", "Jumada al-Thani", "Rajab", "Shaban", "Ramadan", "Shawwal", "Dhu al-Qadah",
		"Dhu al-Hijjah" };

	/** Julian day number of 1 Muharram 1 AH (16 July 622, Julian calendar). */
	private static final int EPOCH = 1948440;

	static String getDateString()
	{
		return getDateString(Calendar.getInstance());
	}

	static String getDateString(Calendar c)
	{
		return c.get(Calendar.DAY_OF_MONTH) + " " + MONTHS[c.get(Calendar.MONTH)] + " " + c.get(Calendar.YEAR);
	}

	static String getHijriDate()
	{
		return getHijriDate(Calendar.getInstance());
	}

	static String getHijriDate(Calendar c)
	{
		// Julian day number of the Gregorian date
		int a = (14 - (c.get(Calendar.MONTH) + 1)) / 12;
		int y = c.get(Calendar.YEAR) + 4800 - a;
		int m = c.get(Calendar.MONTH) + 1 + 12 * a - 3;
		int jdn = c.get(Calendar.DAY_OF_MONTH) + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;

		int year = (30 * (jdn - EPOCH) + 10646) / 10631;
		int month = 12;
		while (month > 1 && monthStart(year, month) > jdn)
			month--;
		return (jdn - monthStart(year, month) + 1) + " " + HIJRI_MONTHS[month - 1] + " " + year;
	}

	/**
	 * Julian day number of the first of a Hijri month: months alternate 30 and 29 days, and 11 years
	 * in each 30 (2, 5, 7, 10, 13, 16, 18, 21, 24, 26, 29) add a day to Dhu al-Hijjah.
	 */
	private static int monthStart(int year, int month)
	{
		return (59 * (month - 1) + 1) / 2 + (year - 1) * 354 + (3 + 11 * year) / 30 + EPOCH;
	}
}
