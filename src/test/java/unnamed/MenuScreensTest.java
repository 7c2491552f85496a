/*
 * Drives the running program from the main screen through its menu by emulated key presses. Each
 * screen's components are checked by index, and Back is checked to return to the screen before.
 * Tests share one emulator, so each begins by showing the main screen again. Layout-dependent
 * sizes are read while holding the EventDispatcher lock.
 */
package unnamed;

import static org.junit.Assert.*;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Vector;

import javax.microedition.lcdui.Font;

import org.junit.Test;

import static unnamed.Emulator.*;

/** The screens reachable from the main screen, driven by keys from its start. */
public class MenuScreensTest
{
	private static void press(int... codes) throws Exception
	{
		keys(codes);
	}

	/** Shows the main screen and presses Fire on More Options. */
	private static MainMenuScreen openMenu() throws Exception
	{
		// Showing the main screen first undoes wherever an earlier test left the program; Fire
		// then opens the menu.
		start().show();
		press(FIRE);
		return (MainMenuScreen) current();
	}

	/**
	 * The times the main screen should show, from the current stored place, method and juristic
	 * settings.
	 */
	private static Vector todaysTimes() throws Exception
	{
		return PrayerTimesScreen.computePrayerTimes(start(), Calendar.getInstance(), Constants.defaultLatitude, Constants.defaultLongitude,
				Constants.defaultTimezone, Constants.methodIndexes[Constants.calcMethodIndex], Constants.juristicIndex);
	}

	@Test
	public void menuListsItemsSwapsIconsOnFocusAndBackRefreshesMain() throws Exception
	{
		PrayerTimesScreen main = start();
		// A stale value here means the later check proves that going back recomputed the times.
		PrayerTimesScreen.getFajrTimeLabel(main).setText("stale");
		MainMenuScreen menu = openMenu();
		Container items = (Container) menu.getComponent(0);
		String[] names = { "Prayer Calendar", "Settings", "Share Prayer Times", "About" };
		for (int i = 0; i < names.length; i++)
			assertEquals(names[i], ((Label) items.getComponent(2 * i)).getText().trim());
		synchronized (EventDispatcher.getInstance()) // painting lays out again under this lock
		{
			for (int i = 1; i < 7; i += 2)
				assertEquals(1, items.getComponent(i).getHeight());
		}
		ButtonItem calendar = MainMenuScreen.getCalendarItem(menu);
		ButtonItem settings = MainMenuScreen.getSettingsItem(menu);
		assertTrue(calendar.isFocused());
		// Icons are read with Prayer Calendar focused, then again after Down moves focus to
		// Settings.
		Bitmap[] icons = { calendar.getIcon(), settings.getIcon(), null, null };
		press(DOWN);
		assertTrue(settings.isFocused());
		icons[2] = calendar.getIcon();
		icons[3] = settings.getIcon();
		press(SOFT_LEFT);
		assertSame(main, current());
		assertEquals(todaysTimes().elementAt(0), PrayerTimesScreen.getFajrTimeLabel(main).getText());
		// the focused icon is the gold one (x.png, not x_normal.png), as on the main and settings screens
		assertArrayEquals(new Bitmap[] { MainMenuScreen.getCalendarImageSelected(menu), MainMenuScreen.getSettingsImage(menu),
				MainMenuScreen.getCalendarImage(menu), MainMenuScreen.getSettingsImageSelected(menu) }, icons);
	}

	@Test
	public void calendarShowsCityWeekOfTimesAndTodaysDate() throws Exception
	{
		MainMenuScreen menu = openMenu();
		press(FIRE);
		BaseScreen screen = current();
		assertTrue(screen instanceof PrayerCalendarScreen);
		assertEquals(Constants.defaultCity, ((Label) screen.getComponent(0)).getText());
		Container table = (Container) screen.getComponent(1);
		Calendar day = Calendar.getInstance();
		// Header cells 1 to 7 are today and the six days after, formatted as "d MMM".
		for (int col = 1; col <= 7; col++, day.add(Calendar.DATE, 1))
			assertEquals(new SimpleDateFormat("d MMM", Locale.US).format(day.getTime()), ((Label) table.getComponent(col)).getText());
		String[] names = { "Fajar", "Sunrise", "Dohar", "Asar", "Sunset", "Magrib", "Isha" };
		Vector times = todaysTimes();
		for (int row = 0; row < 7; row++)
		{
			// The table has 8 cells per row: row r + 1 starts at cell 8 * (r + 1) with the prayer
			// name, and the cell after it holds today's time.
			assertEquals(names[row], ((Label) table.getComponent(8 * (row + 1))).getText());
			assertEquals(times.elementAt(row), ((Label) table.getComponent(8 * (row + 1) + 1)).getText());
		}
		assertEquals(new SimpleDateFormat("EEE, d MMM yyyy", Locale.US).format(Calendar.getInstance().getTime()), ((Label) screen.getComponent(2)).getText());
		press(SOFT_LEFT);
		assertSame(menu, current());
		// a header row and one row per time, no blank row under them
		assertEquals(8 * 8, table.getComponentCount());
	}

	@Test
	public void settingsItemsSwapIconsAndOpenTheirScreens() throws Exception
	{
		MainMenuScreen menu = openMenu();
		press(DOWN, FIRE);
		SettingsScreen settings = (SettingsScreen) current();
		ButtonItem[] items = { settings.cityItem, settings.methodItem, settings.prayerItem, settings.minutesItem, settings.locationItem };
		Bitmap[] focusedIcons = { settings.cityIcon, settings.methodIcon, settings.prayerIcon, settings.minutesIcon, settings.locationIcon };
		Bitmap[] normalIcons = { settings.cityNormalIcon, settings.methodNormalIcon, settings.prayerNormalIcon, settings.minutesNormalIcon, settings.locationNormalIcon };
		Class[] opens = { LocationSettingsScreen.class, CalculationSettingsScreen.class, PrayerAlertScreen.class, PrayerAdjustScreen.class, AutoLocationScreen.class };
		// Each item in turn is focused and shows its focused icon, while the item before has its
		// normal icon again. Fire opens the item's screen and Back returns.
		for (int i = 0; i < items.length; i++)
		{
			assertTrue(items[i].isFocused());
			assertSame(focusedIcons[i], items[i].getIcon());
			if (i > 0)
				assertSame(normalIcons[i - 1], items[i - 1].getIcon());
			press(FIRE);
			assertEquals(opens[i], current().getClass());
			press(SOFT_LEFT);
			assertSame(settings, current());
			press(DOWN);
		}
		press(SOFT_LEFT);
		assertSame(menu, current());
	}

	@Test
	public void aboutShowsTitleAndWrappedTextScrolledToItsEnd() throws Exception
	{
		MainMenuScreen menu = openMenu();
		// About is the fourth item, three Downs below Prayer Calendar.
		press(DOWN, DOWN, DOWN, FIRE);
		AboutScreen about = (AboutScreen) current();
		assertEquals("About", ((Label) about.getComponent(0)).getText());
		TextBox text = (TextBox) about.getComponent(1);
		assertEquals(Constants.aboutText, text.getText());
		int bottom;
		synchronized (EventDispatcher.getInstance())
		{
			Font font = text.getStyle().getFont();
			Vector lines = TextBox.wrap(text.getText(), font, text.getWidth());
			for (int i = 0; i < lines.size(); i++)
				assertTrue(font.stringWidth((String) lines.elementAt(i)) <= text.getWidth());
			assertTrue(text.getHeight() >= lines.size() * font.getHeight());
			// The furthest scroll is how far the box's bottom reaches past the screen's layout
			// height, or 0 if it fits. For example, a box at y 20, 500 high, in a 400-high layout
			// gives 120.
			bottom = Math.max(0, text.getY() + text.getHeight() - about.getLayoutHeight());
		}
		// Down scrolls until the end of the text is in view, and no further
		for (int i = 0; i < 100 && about.getScrollPosition() < bottom; i++)
			press(DOWN);
		// One more Down past the end must leave the position unchanged.
		press(DOWN);
		assertEquals(bottom, about.getScrollPosition());
		press(SOFT_LEFT);
		assertSame(menu, current());
	}

	@Test
	public void shareShowsTodaysTimesAndOpensPrivacyPolicy() throws Exception
	{
		MainMenuScreen menu = openMenu();
		press(DOWN, DOWN, FIRE);
		ShareScreen share = (ShareScreen) current();
		assertEquals("To:", ((Label) share.getComponent(1)).getText());
		assertTrue(share.getComponent(2) instanceof NumberField);
		TextBox message = (TextBox) share.getComponent(3);
		Vector times = todaysTimes();
		assertFalse(message.isEditable());
		assertTrue(message.getText().startsWith("Prayer Times:\n\nFajr " + times.elementAt(0) + "\nSunrise " + times.elementAt(1)));
		assertTrue(message.getText().indexOf("\nIsha " + times.elementAt(6) + "\n") > 0);
		assertEquals("Share Prayer Time", ((Label) share.getComponent(4)).getText());
		assertEquals("Privacy Policy", ((Label) share.getComponent(5)).getText());
		// Three Downs move focus to Privacy Policy, which Fire opens.
		press(DOWN, DOWN, DOWN, FIRE);
		PrivacyPolicyScreen policy = (PrivacyPolicyScreen) current();
		assertEquals("Privacy Policy", ((Label) policy.getComponent(0)).getText());
		assertEquals(Constants.privacyText, ((TextBox) policy.getComponent(1)).getText());
		press(SOFT_LEFT);
		assertSame(share, current());
		press(SOFT_LEFT);
		assertSame(menu, current());
	}

	@Test
	public void shortNumberShowsMessageThatGoesAndOkMessageWaits() throws Exception
	{
		openMenu();
		press(DOWN, DOWN, FIRE);
		BaseScreen share = current();
		// Fire on Share Prayer Time with the short number brings up the error message.
		press(DOWN, DOWN, FIRE);
		assertTrue(current() instanceof MessageScreen);
		assertEquals("Please enter valid mobile number", ((TextBox) current().getComponent(0)).getText());
		Thread.sleep(1000);
		assertTrue(current() instanceof MessageScreen);
		// The error message closes by itself, and the share screen returns within a further 3 s.
		assertSame(share, waitFor(ShareScreen.class, 3000));

		// This message is expected to stay until a key closes it. showPacked blocks until then, so
		// a separate thread calls it and keeps the command it returns.
		MessageScreen ok = new MessageScreen("Saved", true);
		Command[] closing = new Command[1];
		Thread shower = new Thread(() -> closing[0] = ok.showPacked("Center", true));
		shower.start();
		assertSame(ok, waitFor(MessageScreen.class, 2000));
		Thread.sleep(2100);
		assertSame(ok, current());
		press(SOFT_LEFT);
		// Waits for showPacked to return after the left soft key closed the message.
		shower.join(2000);
		assertEquals("Ok", closing[0].getLabel());
		assertSame(share, current());
	}
}
