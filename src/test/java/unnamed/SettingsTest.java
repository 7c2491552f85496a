/*
 * Drives each settings screen in the emulator with keys, taps and the phone's own text input, then
 * checks what Save produces. It checks three things: the numbered records in the settings store,
 * the Constants fields, and the main screen's times and alert icons against a fresh
 * PrayerCalculator run. The emulator starts once for the class, and every non-final public
 * Constants field is snapshotted then and restored after each test. Records are 1-based: zone,
 * latitude, longitude and daylight flag at 4 to 7, method and juristic at 8 and 9, alerts at 10 to
 * 15, always-check at 16, and Fajr to Isha minute adjustments at 17 to 21.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.CalculationSettingsScreen.*;
import static unnamed.Emulator.*;
import static unnamed.LocationSettingsScreen.*;
import static unnamed.AutoLocationScreen.*;
import static unnamed.PrayerAdjustScreen.*;
import static unnamed.PrayerAlertScreen.*;
import static unnamed.PrayerTimesScreen.*;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.device.ui.CommandUI;

/** Issue 4: settings screens, Save into the record store and Constants, the main screen, a new start. */
public class SettingsTest
{
	/**
	 * Save is pressed with the right soft key.
	 */
	static final int SAVE = SOFT_RIGHT;
	static final List<String> COUNTRIES = Arrays.asList(Constants.countryNames);
	/**
	 * Holds Constants as they were at program start, keyed by field, and is filled once in boot.
	 */
	static final Map<Field, Object> initial = new HashMap<Field, Object>();
	static PrayerTimesScreen main;

	@BeforeClass
	public static void boot() throws Exception
	{
		main = start();
		// getFields returns only public fields, and final ones are skipped because they cannot be
		// set back.
		for (Field f : Constants.class.getFields())
			if (!Modifier.isFinal(f.getModifiers()))
				initial.put(f, copy(f.get(null)));
	}

	/** Constants back to their values at the program's start. */
	@After
	public void resetConstants() throws Exception
	{
		// Each value goes through copy so that a test writing an array element cannot change the
		// snapshot.
		for (Map.Entry<Field, Object> e : initial.entrySet())
			e.getKey().set(null, copy(e.getValue()));
	}

	static Object copy(Object v)
	{
		// Only boolean arrays are cloned, since an element write would otherwise reach the stored
		// snapshot; other values are shared as they are.
		return v instanceof boolean[] ? ((boolean[]) v).clone() : v;
	}

	/** Main screen, menu, Settings, then the settings item at the index. */
	static BaseScreen open(int item) throws Exception
	{
		main.show();
		idle();
		// An earlier test may leave focus on Exit, and Up brings it back to More.
		if (!getMoreButton(main).isFocused())
			key(UP);
		// Fire opens the menu, and Down then Fire opens Settings, focused on item 0. The casts in
		// the tests expect 0 location, 1 calculation, 2 alerts, 3 adjustments and 4 auto location.
		keys(new int[] { FIRE, DOWN, FIRE });
		for (int i = 0; i < item; i++)
			key(DOWN);
		key(FIRE);
		return current();
	}

	static void save(BaseScreen s) throws Exception
	{
		s.show();
		key(SAVE);
	}

	/** Records from..to (0: the last). */
	static List<String> records(int from, int to)
	{
		SettingsStore s = SettingsStore.getInstance();
		s.open();
		String[] r = s.readAllRecords();
		s.close();
		// Numbers are 1-based and inclusive. For example, records(8, 9) gives subList(7, 9), which
		// is records 8 and 9, and to = 0 runs to the last record.
		return Arrays.asList(r).subList(from - 1, to == 0 ? r.length : to);
	}

	/** Fajr, Dhuhr, Asr, Maghrib, Isha on the main screen, shown again. */
	static String shown() throws Exception
	{
		// Showing main again refreshes its labels from the current Constants before they are read.
		main.show();
		idle();
		Label[] l = { getFajrTimeLabel(main), getDhuhrTimeLabel(main), getAsrTimeLabel(main),
			getMaghribTimeLabel(main), getIshaTimeLabel(main) };
		String s = "";
		for (int i = 0; i < 5; i++)
			s += l[i].getText() + " ";
		return s;
	}

	static String times(int method, int juristic, double lat, double lon, double zone, int[] tune)
	{
		PrayerCalculator c = new PrayerCalculator();
		// The main screen shows 12-hour times, so the reference uses the same format.
		c.setTimeFormat(PrayerCalculator.getTimeFormat12());
		c.setCalcMethod(method);
		c.setAsrJuristic(juristic);
		// tune takes seven offsets, one per vector element. The prayers are elements 0, 2, 3, 5
		// and 6, so Asr's offset goes at index 3 and Isha's at index 6.
		c.tune(tune);
		Vector v = c.getPrayerTimes(Calendar.getInstance(), lat, lon, zone);
		return v.elementAt(0) + " " + v.elementAt(2) + " " + v.elementAt(3) + " " + v.elementAt(5) + " " + v.elementAt(6) + " ";
	}

	/** Alert icons on the main screen, 1 for on. */
	static String icons()
	{
		Container[] b = { getFajrAlertIcon(main), getDhuhrAlertIcon(main), getAsrAlertIcon(main),
			getMaghribAlertIcon(main), getIshaAlertIcon(main) };
		String s = "";
		for (int i = 0; i < 5; i++)
			s += b[i].getStyle().getBitmap() == getAlertOnImage(main) ? 1 : 0;
		return s;
	}

	static String text(Container c, int i)
	{
		return ((TextBox) c.getComponent(i)).getText();
	}

	/** Fire on the focused NumberField; gives the phone's text input it opens. */
	static javax.microedition.lcdui.TextBox phoneInput() throws Exception
	{
		// Fire on a NumberField opens the phone's lcdui TextBox, which appears asynchronously, so
		// this polls up to 100 × 20 ms.
		key(FIRE);
		DisplayAccess d = MIDletBridge.getMIDletAccess().getDisplayAccess();
		for (int i = 0; i < 100 && !(d.getCurrent() instanceof javax.microedition.lcdui.TextBox); i++)
			Thread.sleep(20);
		return (javax.microedition.lcdui.TextBox) d.getCurrent();
	}

	/** Types the text into the phone's input and presses its OK. */
	static void ok(javax.microedition.lcdui.TextBox input, String text) throws Exception
	{
		// The fully qualified lcdui names keep these apart from the toolkit's own TextBox and
		// Command in this package.
		input.setString(text);
		DisplayAccess d = MIDletBridge.getMIDletAccess().getDisplayAccess();
		Vector commands = d.getCurrentUI().getCommandsUI();
		for (int i = 0; i < commands.size(); i++)
		{
			javax.microedition.lcdui.Command c = ((CommandUI) commands.elementAt(i)).getCommand();
			// Every OK-type command is fired with the input as its displayable, as the phone's OK
			// key would do.
			if (c.getCommandType() == javax.microedition.lcdui.Command.OK)
				d.commandAction(c, input);
		}
		// Waiting until the input leaves the display, and then for idle, keeps the next key from
		// reaching it.
		for (int i = 0; i < 100 && d.getCurrent() == input; i++)
			Thread.sleep(20);
		idle();
	}

	@Test
	public void calculationMethodSavesAndMovesFajrAsrIsha() throws Exception
	{
		CalculationSettingsScreen s = (CalculationSettingsScreen) open(1);
		assertEquals(3, getCalcMethodList(s).getSelectedIndex());
		// Fire, Up, Fire picks method index 2. Down moves to the juristic list, where Fire, Down,
		// Fire picks index 1. The screen must be current again before Save.
		keys(new int[] { FIRE, UP, FIRE, DOWN, FIRE, DOWN, FIRE });
		assertSame(s, current());
		key(SAVE);
		assertEquals("[2, 1]", records(8, 9).toString());
		// The test expects method list index 2 to give Karachi times at the start-up place and
		// zone.
		assertEquals(times(PrayerCalculator.KARACHI, 1, 21.42, 39.83, 3, new int[7]), shown());
	}

	@Test
	public void prayerAlertsSaveAndMainIconsFollow() throws Exception
	{
		// With Dhuhr and Maghrib off first, the toggles below give a mixed pattern that shows each
		// box is saved on its own.
		Constants.dhuhrAlert = false;
		Constants.maghribAlert = false;
		PrayerAlertScreen s = (PrayerAlertScreen) open(2);
		CheckBox asr = getAsrItem(s);
		keys(new int[] { FIRE, DOWN, FIRE });
		// The tap subtracts the scroll offset from the box's layout Y and lands 5 px inside its
		// corner, so pointer input toggles a box as well.
		MIDletBridge.getMIDletAccess().getDisplayAccess().pointerReleased(asr.getAbsoluteX() + 5, asr.getAbsoluteY() - s.getScrollPosition() + 5);
		keys(new int[] { DOWN, FIRE, DOWN, FIRE, DOWN, FIRE, DOWN, FIRE, SAVE });
		assertEquals("[0, 1, 0, 1, 0, 1]", records(10, 15).toString());
		shown();
		assertEquals("01010", icons());
	}

	@Test
	public void minutesAdjustmentThroughPhoneInputSavesAndMovesTimes() throws Exception
	{
		PrayerAdjustScreen s = (PrayerAdjustScreen) open(3);
		javax.microedition.lcdui.TextBox fajr = phoneInput();
		// The Fajr input opens holding 0, with room for five characters.
		assertEquals("0 5", fajr.getString() + " " + fajr.getMaxSize());
		ok(fajr, "7");
		// Four Downs move from Fajr past Dhuhr, Asr and Maghrib to Isha.
		keys(new int[] { DOWN, DOWN, DOWN, DOWN });
		ok(phoneInput(), "-12");
		assertEquals("7 -12", getFajrField(s).getText() + " " + getIshaField(s).getText());
		key(SAVE);
		assertEquals("[7, 0, 0, 0, -12]", records(17, 21).toString());
		// Fajr's 7 goes at tune index 0 and Isha's -12 at index 6.
		assertEquals(times(PrayerCalculator.UMM_AL_QURA, 0, 21.42, 39.83, 3, new int[] { 7, 0, 0, 0, 0, 0, -12 }), shown());
		// The mask strips the modifier flags, so only the input mode is compared.
		assertEquals("the phone's input is numeric", TextField.NUMERIC, fajr.getConstraints() & TextField.CONSTRAINT_MASK);
	}

	@Test
	public void changeCitySavesCityZoneAndPlace() throws Exception
	{
		LocationSettingsScreen s = (LocationSettingsScreen) open(0);
		// Fire opens the country popup at Saudi Arabia, and Up, Up, Fire picks the country whose
		// city picker must then read Islamabad.
		keys(new int[] { FIRE, UP, UP, FIRE });
		assertEquals("Islamabad", getCityPicker(s).getSelectedText());
		// Down, Fire opens the city popup, and two Downs with Fire pick Lahore. Two more Downs and
		// Fire set daylight saving, so record 7 holds 1 and record 4 holds zone 6.0.
		keys(new int[] { DOWN, FIRE, DOWN, DOWN, FIRE, DOWN, DOWN, FIRE, SAVE });
		assertEquals("[43, 2, Lahore, Pakistan, 6.0, 31.55, 74.34, 1]", records(1, 7).toString());
		assertEquals("[0]", records(22, 22).toString());
		assertEquals(times(PrayerCalculator.UMM_AL_QURA, 0, 31.55, 74.34, 6, new int[7]), shown());
	}

	@Test
	public void countryPopupKeepsTheFocusedCountryInView() throws Exception
	{
		LocationSettingsScreen s = (LocationSettingsScreen) open(0);
		key(FIRE);
		Form popup = (Form) current();
		ItemList list = (ItemList) popup.getComponent(0);
		assertEquals("Saudi Arabia", list.getSelectedText());
		// The popup must fit inside the layout height so that no row is hidden below it.
		assertTrue(list.getAbsoluteY() + list.getHeight() <= popup.getLayoutHeight());
		while (list.getSelectedIndex() < COUNTRIES.size() - 1)
			key(DOWN);
		// the focused country is the last row shown: a tap there picks it
		int row = list.getRowHeight();
		// The list shows (height − vertical padding) / row rows, and the last one starts rows − 1
		// rows below the top padding. For example, with height 200, padding 8 and rows of 24 there
		// are 8 rows, and the last starts 168 px down.
		int y = list.getAbsoluteY() + list.getStyle().getPadding(0) + ((list.getHeight() - list.getVerticalPadding()) / row - 1) * row;
		// List positions are relative to the popup, so the popup's X and Y are added, and the tap
		// lands mid-row.
		MIDletBridge.getMIDletAccess().getDisplayAccess().pointerReleased(popup.getX() + list.getAbsoluteX() + 5, popup.getY() + y + row / 2);
		idle();
		assertSame(s, current());
		assertEquals("Zimbabwe Harare", getCountryPicker(s).getSelectedText() + " " + getCityPicker(s).getSelectedText());
	}

	@Test
	public void locationShowsStoredPlaceAndSavesAlwaysCheck() throws Exception
	{
		SettingsStore store = SettingsStore.getInstance();
		store.open();
		// Record 16 is set to 0 first, so the check box starts unchecked whatever earlier tests
		// saved.
		store.updateRecord(16, "0");
		store.close();
		AutoLocationScreen s = (AutoLocationScreen) open(4);
		// Text boxes 2, 4, 6 and 8 hold the stored city, country, latitude and longitude.
		assertEquals("Makkah Saudi Arabia 21.42 39.83", text(s, 2) + " " + text(s, 4) + " " + text(s, 6) + " " + text(s, 8));
		keys(new int[] { DOWN, FIRE });
		assertSame(s, current());
		// After this sequence, which ends on the left soft key, record 16 and the field must both
		// still be off.
		keys(new int[] { DOWN, DOWN, FIRE, SOFT_LEFT });
		assertEquals("[0]", records(16, 16).toString());
		assertFalse(Constants.alwaysCheckLocation);
		open(4);
		keys(new int[] { DOWN, DOWN, DOWN, FIRE, SAVE });
		assertEquals("[1]", records(16, 16).toString());
		assertTrue(Constants.alwaysCheckLocation);
	}

	/**
	 * A new start: the harness boots the MIDlet once per JVM and keeps the record store in memory,
	 * so the start's settings step runs again here: Constants back to their initial values, then
	 * SettingsSyncTask as PrayerTimesScreen's constructor schedules it.
	 */
	@Test
	public void savedSettingsAreKeptAcrossARestart() throws Exception
	{
		// Each screen is built, edited through its widgets and saved, with no menu navigation.
		CalculationSettingsScreen c = new CalculationSettingsScreen(main);
		getCalcMethodList(c).setSelectedIndex(0);
		getJuristicList(c).setSelectedIndex(1);
		save(c);
		PrayerAlertScreen a = new PrayerAlertScreen(main);
		getIshaItem(a).setChecked(false);
		getAzanPicker(a).setSelectedIndex(1);
		save(a);
		PrayerAdjustScreen d = new PrayerAdjustScreen(main);
		getAsrField(d).setText("-9");
		save(d);
		// The location screen reads Constants when it is built, so these are set first, and the
		// test expects city index 1 to be Karachi.
		Constants.countryIndex = COUNTRIES.indexOf("Pakistan");
		Constants.cityIndex = 1;
		Constants.daylightSavings = true;
		save(new LocationSettingsScreen(main));
		AutoLocationScreen l2 = new AutoLocationScreen(main);
		getLocationBox(l2).setChecked(true);
		save(l2);

		// Resetting Constants and then running a sync task with no screen repeats the start's
		// settings load from the kept store.
		resetConstants();
		new SettingsSyncTask(null, SettingsStore.getInstance()).run();

		// The test expects list index 0 to be Muslim World League, with juristic 1, Karachi with
		// the daylight hour in zone 6, and Asr moved by -9.
		assertEquals(times(PrayerCalculator.MUSLIM_WORLD_LEAGUE, 1, 24.86, 67.01, 6, new int[] { 0, 0, 0, -9, 0, 0, 0 }), shown());
		// Only Isha's alert was switched off.
		assertEquals("11110", icons());
		c = new CalculationSettingsScreen(main);
		assertEquals(0, getCalcMethodList(c).getSelectedIndex());
		assertEquals(1, getJuristicList(c).getSelectedIndex());
		a = new PrayerAlertScreen(main);
		assertFalse(getIshaItem(a).isChecked());
		assertEquals(1, getAzanPicker(a).getSelectedIndex());
		assertEquals("-9", getAsrField(new PrayerAdjustScreen(main)).getText());
		LocationSettingsScreen l = new LocationSettingsScreen(main);
		assertEquals("Karachi Pakistan", getCityPicker(l).getSelectedText() + " " + getCountryPicker(l).getSelectedText());
		assertTrue(getYesOption(l).isSelected());
		l2 = new AutoLocationScreen(main);
		assertEquals("Karachi", text(l2, 2));
		assertTrue(getLocationBox(l2).isChecked());
	}

	@Test
	public void adjustmentValidation() throws Exception
	{
		List<String> before = records(17, 21);
		// The first bad field in order is named. An empty field passes, "x" is not a number, and
		// 51 and -51 lie outside the range.
		assertEquals("Please input valid Dhuhr minutes", adjust("5", "x", "", "", ""));
		assertEquals("Please set Asr minutes within specified range", adjust("5", "", "51", "", ""));
		assertEquals("Please set Maghrib minutes within specified range", adjust("5", "", "", "-51", ""));
		// Failed saves write no records.
		assertEquals(before, records(17, 21));
		// The range includes ±50, and empty fields are saved as 0.
		assertNull(adjust("50", "", "-50", "50", "-50"));
		assertEquals("[50, 0, -50, 50, -50]", records(17, 21).toString());
	}

	/** Saves the five texts on a PrayerAdjustScreen; gives the message shown, or null. */
	static String adjust(String... t) throws Exception
	{
		PrayerAdjustScreen s = new PrayerAdjustScreen(main);
		NumberField[] f = { getFajrField(s), getDhuhrField(s), getAsrField(s),
			getMaghribField(s), getIshaField(s) };
		for (int i = 0; i < 5; i++)
			f[i].setText(t[i]);
		save(s);
		// A valid save shows no message screen, and the helper then gives null.
		if (!(current() instanceof MessageScreen))
			return null;
		String message = text(current(), 0).trim();
		// With no key pressed, the message screen must hand back to the adjust screen within four
		// seconds, so the next call starts from it.
		assertSame(s, waitFor(PrayerAdjustScreen.class, 4000));
		return message;
	}

	@Test
	public void daylightSavingAddsOneHourToTheFileZoneOnce() throws Exception
	{
		Constants.countryIndex = COUNTRIES.indexOf("India");
		Constants.daylightSavings = true;
		LocationSettingsScreen s = new LocationSettingsScreen(main);
		save(s);
		assertEquals("[6.5]", records(4, 4).toString());
		// A second screen built from the saved Constants must save 6.5 again, not 7.5, because the
		// hour is added to the file's 5.5 once.
		save(new LocationSettingsScreen(main));
		assertEquals("[6.5, 28.61, 77.21, 1]", records(4, 7).toString());
		s.show();
		// Down, Down, Fire switches daylight saving off, which puts 5.5 back in record 4 and 0 in
		// record 7.
		keys(new int[] { DOWN, DOWN, FIRE, SAVE });
		assertEquals("[5.5, 28.61, 77.21, 0]", records(4, 7).toString());
	}

	@Test
	public void cityFilesParse() throws Exception
	{
		LocationSettingsScreen s = new LocationSettingsScreen(main);
		for (int i = 0; i < COUNTRIES.size(); i++)
		{
			int cities = loadListAt(s, i).getModel().getSize();
			assertTrue(COUNTRIES.get(i), cities > 0 && cities == getCityData(s).size());
		}
		assertEquals("Kathmandu", loadListAt(s, COUNTRIES.indexOf("Nepal")).getModel().getItemAt(0));
		// Each city entry holds zone, latitude and longitude, compared exactly.
		assertArrayEquals(new double[] { 5.75, 27.72, 85.32 }, (double[]) getCityData(s).elementAt(0), 0);
		Method split = LocationSettingsScreen.class.getDeclaredMethod("split", String.class, String.class);
		split.setAccessible(true);
		// split is private and static, so it is called by reflection with a null target. It keeps
		// empty fields, a trailing one included, gives one empty field for empty input and accepts
		// a multi-character separator.
		assertArrayEquals(new String[] { "a", "", "b" }, (String[]) split.invoke(null, "a,,b", ","));
		assertArrayEquals(new String[] { "a", "" }, (String[]) split.invoke(null, "a,", ","));
		assertArrayEquals(new String[] { "" }, (String[]) split.invoke(null, "", ","));
		assertArrayEquals(new String[] { "New Delhi", "5.5" }, (String[]) split.invoke(null, "New Delhi, 5.5", ", "));
	}

	@Test
	public void popupCancelRestoresTheSelection() throws Exception
	{
		CalculationSettingsScreen s = new CalculationSettingsScreen(main);
		s.show();
		// Fire opens the popup, and two Downs move the list behind it from 3 to 5.
		keys(new int[] { FIRE, DOWN, DOWN });
		assertEquals(5, getCalcMethodList(s).getSelectedIndex());
		// The right soft key must cancel and restore the index held when the popup opened.
		key(SOFT_RIGHT);
		assertSame(s, current());
		assertEquals(3, getCalcMethodList(s).getSelectedIndex());
	}

	@Test
	public void syncWritesDefaultsOnFirstRunAndLoadsLater() throws Exception
	{
		SettingsStore store = SettingsStore.getInstance();
		store.open();
		// Opening and closing the store first makes it exist and leaves it closed before the
		// delete.
		store.close();
		RecordStore.deleteRecordStore("mysettings");
		// Setting this before the first sync lets record 8 show that defaults are written from the
		// current Constants.
		Constants.calcMethodIndex = 5;
		new SettingsSyncTask(null, store).run();
		assertTrue(Constants.defaultsWritten);
		assertEquals("[45, 0, Makkah, Saudi Arabia, 3.0, 21.42, 39.83, 0, 5, 0, 1, 1]", records(1, 11).toString());
		assertEquals("[0, 0, 0, 0, 0, 0]", records(16, 21).toString());
		store.open();
		// These change Dhuhr's alert and Asr's minutes, so the second run is seen to load rather
		// than write.
		store.updateRecord(11, "0");
		store.updateRecord(19, "-3");
		store.close();
		resetConstants();
		new SettingsSyncTask(null, store).run();
		assertFalse(Constants.defaultsWritten);
		assertEquals(22, records(1, 0).size());
		// Record 11 must reach both dhuhrAlert and alertFlags[1].
		assertEquals("5 false false -3", Constants.calcMethodIndex + " " + Constants.dhuhrAlert + " " + Constants.alertFlags[1] + " " + Constants.asrAdjustment);
	}
}
