package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;

public class DateUtilTest
{
	private static Calendar date(int y, int m, int d)
	{
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(y, m - 1, d);
		return c;
	}

	@Test
	public void gregorianDate()
	{
		assertEquals("1 Mar 2025", DateUtil.getDateString(date(2025, 3, 1)));
		assertEquals("17 Dec 2026", DateUtil.getDateString(date(2026, 12, 17)));
	}

	@Test
	public void tabularHijriDates()
	{
		assertEquals("29 Shaban 1446", DateUtil.getHijriDate(date(2025, 2, 28)));
		assertEquals("1 Ramadan 1446", DateUtil.getHijriDate(date(2025, 3, 1)));
		assertEquals("30 Ramadan 1446", DateUtil.getHijriDate(date(2025, 3, 30)));
		assertEquals("1 Shawwal 1446", DateUtil.getHijriDate(date(2025, 3, 31)));
		// 1445 is a leap year: Dhu al-Hijjah has 30 days
		assertEquals("30 Dhu al-Hijjah 1445", DateUtil.getHijriDate(date(2024, 7, 7)));
		assertEquals("1 Muharram 1446", DateUtil.getHijriDate(date(2024, 7, 8)));
		assertEquals("24 Ramadan 1420", DateUtil.getHijriDate(date(2000, 1, 1)));

		// the caller's reading: the text between the first and last space
		String h = DateUtil.getHijriDate(date(2025, 3, 15));
		assertEquals("Ramadan", h.substring(h.indexOf(' ') + 1, h.lastIndexOf(' ')));
	}

	@Test
	public void hijriDaysRunOnWithoutGaps()
	{
		// 30 years, day by day: each day is the next, or day 1 after a 29- or 30-day month
		Calendar c = date(2000, 1, 1);
		int prev = 24;
		for (int i = 0; i < 11000; i++) {
			c.add(Calendar.DATE, 1);
			String h = DateUtil.getHijriDate(c);
			int day = Integer.parseInt(h.substring(0, h.indexOf(' ')));
			assertTrue(h, day == prev + 1 || day == 1 && (prev == 29 || prev == 30));
			prev = day;
		}
	}
}
