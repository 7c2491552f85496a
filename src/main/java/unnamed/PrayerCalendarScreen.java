/*
 * Shows a seven-day table of computed prayer times starting today, with the city name above it
 * unless hidden and today's date below it. The constructor builds column headers giving the day of
 * month and month for each of the seven days. Then, for each day, it runs a fresh PrayerCalculator
 * with the configured method, the Asr juristic setting and the five minute adjustments from
 * Constants, and writes the results into one column. The table is displayed through
 * PrayerTimesTableView. The Back command goes to PrayerCalendarListener, which uses
 * getParentScreen.
 */
package unnamed;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

/**
 * Screen showing the prayer times of the coming seven days
 */
public final class PrayerCalendarScreen extends BaseScreen 
{
	private String[] dayNames;
	private String[] monthNames;
	private final String[] prayerNames;
	
	private BaseScreen parentScreen;

	/**
	 * Creates a new PrayerCalendarScreen
	 * @param parent The parent screen (previous screen)
	 */
	public PrayerCalendarScreen(BaseScreen parent) 
	{
		// Indexed by DAY_OF_WEEK - 1, since Calendar numbers Sunday 1 through Saturday 7.
		dayNames = new String[]{
			"Sun",
			"Mon",
			"Tue",
			"Wed",
			"Thu",
			"Fri",
			"Sat"};
		// Indexed directly by Calendar.MONTH, which counts January as 0.
		monthNames = new String[]{
			"Jan",
			"Feb",
			"Mar",
			"Apr",
			"May",
			"Jun",
			"Jul",
			"Aug",
			"Sep",
			"Oct",
			"Nov",
			"Dec"};
		// Row r is labelled prayerNames[r] while it holds the calculator's r-th time, so this
		// order must match the calculator's output order.
		prayerNames = new String[]{"Fajar","Sunrise","Dohar","Asar","Sunset","Magrib","Isha"};
		this.parentScreen = parent;

		Bitmap back_bitmap = null;
		try{
			String background_file = "/mainbg_s.png";
			// Here 320 maps to mainbg_b and 640 to mainbg_l; any other width keeps mainbg_s.
			if(getWidth() == 320) background_file = "/mainbg_b.png";
			if(getWidth() == 640) background_file = "/mainbg_l.png";
			back_bitmap = Bitmap.load(background_file);
		}catch (IOException ioe){
			ioe.printStackTrace();
		}
		this.getStyle().setBackgroundImage(back_bitmap,true);
		System.out.println("PrayerTimesScreen");
		// date and cal start at the current time and move forward one day per loop pass below.
		Date date = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.get(Calendar.DAY_OF_WEEK);
		// The headers come from their own Calendar, also starting now, so they cover the same
		// seven days as the loop.
		String[] columnHeader = buildColumnHeaders();
		// Seven rows, one per computed time, and eight columns: column 0 for prayer names and
		// columns 1 to 7 for the days.
		Object[][] table =new Object[7][8];
		
		PrayerTimesTable timesTable = new PrayerTimesTable(this, columnHeader, table);
		// The location and time zone are the configured defaults, the same for all seven days.
		double latitude = Constants.defaultLatitude;
		double longitude = Constants.defaultLongitude;
		double timeZone = Constants.defaultTimezone;
		Component cityLabel = new Label(Constants.defaultCity);
		cityLabel.setFocusable(true);		
		cityLabel.getStyle().setFgColor(0xffffff,true);
		cityLabel.getStyle().setBgColor(0,true);
		cityLabel.getSelectedStyle().setFgColor(0xffffff,true);
		cityLabel.getSelectedStyle().setBgColor(0,true);
				
		// This is built before the loop moves cal, so it shows today's date.
		String prayerDate = dayNames[cal.get(Calendar.DAY_OF_WEEK)-1]+", "+cal.get(Calendar.DAY_OF_MONTH)+" "+monthNames[cal.get(Calendar.MONTH)]+" "+cal.get(Calendar.YEAR);
		Component dateLabel = new Label(prayerDate);
		dateLabel.setFocusable(true);
		dateLabel.setWidth(this.getWidth());
		dateLabel.getStyle().setAlignment(4,true);
		dateLabel.getStyle().setFgColor(0xffffff,true);
		dateLabel.getStyle().setBgColor(0,true);
		dateLabel.getSelectedStyle().setAlignment(4,true);
		dateLabel.getSelectedStyle().setFgColor(0xffffff,true);
		dateLabel.getSelectedStyle().setBgColor(0,true);
		
		for(int day=0;day<7;day++)
		{
			// Constants.calcMethodIndex selects an entry of methodIndexes, and that entry is what
			// the calculator receives as its method.
			int method = Constants.methodIndexes[Constants.calcMethodIndex];
			int juristic = Constants.juristicIndex;
			
			PrayerCalculator prayerCalculator = new PrayerCalculator();
			prayerCalculator.setTimeFormat(PrayerCalculator.getTimeFormat12());
			prayerCalculator.setCalcMethod(method);
			prayerCalculator.setAsrJuristic(juristic);
			// sunrise and sunset keep no adjustment
			int[] adjustedTimes= new int[7];
			// Slots 0, 2, 3, 5 and 6 take the Fajr, Dhuhr, Asr, Maghrib and Isha adjustments,
			// while slots 1 and 4 stay 0.
			adjustedTimes[0] = Constants.fajrAdjustment;
			adjustedTimes[2] = Constants.dhuhrAdjustment;
			adjustedTimes[3] = Constants.asrAdjustment;
			adjustedTimes[5] = Constants.maghribAdjustment;
			adjustedTimes[6] = Constants.ishaAdjustment;
			prayerCalculator.tune(adjustedTimes);
			// cal holds the day being computed on this pass.
			Vector prayerTimes = prayerCalculator.getPrayerTimes(cal,latitude, longitude, timeZone);
			// On pass d, column 0 of row d gets prayerNames[d]. All seven rows are labelled only
			// because the loop runs exactly seven times, once per name.
			timesTable.setCell(day,0, prayerNames[day]);
			// The table has seven rows, so getPrayerTimes must return at most seven times.
			for(int j = 1;j<=prayerTimes.size();j++)
			{
				// Time j-1 goes to row j-1 and the day to column day+1, so rows are
				// prayers and columns are days.
				timesTable.setCell(j-1,day+1, (String)(prayerTimes.elementAt(j-1)));
			}
			// Adds 86,400,000 ms, one day, and resets cal from it. The product fits in an int
			// before it is added to the long time.
			date.setTime( date.getTime() + (1000*60*60*24));
			cal.setTime(date);
		}

		PrayerTimesTableView tableView = new PrayerTimesTableView(this,timesTable);
		tableView.setCellSelectable(true);
		tableView.setFocusable(true);
		System.out.println("Going to Add table component");
		tableView.getStyle().setFgColor(0xffffff,true);
		tableView.getStyle().setBgColor(0,true);
		Border border = BorderFactory.createLineBorder(1,0xffffff);
		tableView.getStyle().setBorder(border,true);
		tableView.getSelectedStyle().setFgColor(0xffffff,true);
		border = BorderFactory.createLineBorder(1,0xffffff);
		tableView.getSelectedStyle().setBorder(border,true);
		tableView.getSelectedStyle().setBgColor(0,true);
		this.setLayout(new BoxLayout(2));
		// The city label is added only when hideCityName is false; the date label goes last, under
		// the table.
		if(!Constants.hideCityName)
			this.addComponent(cityLabel);
		this.addComponent(tableView);
		this.addComponent(dateLabel);
		this.addCommand(new Command("Back"));
		this.setCommandListener(new PrayerCalendarListener(this));
		Toolbar toolbar = this.getToolbar();
		if(getWidth() == 320) toolbar.setHeight(40);
		else toolbar.setHeight(50);
		Style toolbar_s = new Style();
		toolbar_s.setBgColor(0x0d324a, true);
		toolbar.setSelectedStyle(toolbar_s);
	}
	/**
	 * Returns eight headers: "Prayer", then seven "day month" labels starting today. Each step
	 * adds one day's milliseconds, so crossing a month end moves to day 1 with the next month's
	 * name.
	 */
	private String[] buildColumnHeaders()
	{
		Date date = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		String[] columnHeader = new String[8];
		columnHeader[0]="Prayer";
		for(int i=1;i<8;i++)
		{
			columnHeader[i]=cal.get(Calendar.DAY_OF_MONTH)+" "+this.monthNames[cal.get(Calendar.MONTH)];
			date.setTime( date.getTime() + (1000*60*60*24));
			cal.setTime(date);
		}
		return columnHeader;
	}
	static BaseScreen getParentScreen(PrayerCalendarScreen screen)
	{
		return screen.parentScreen;
	}
}
