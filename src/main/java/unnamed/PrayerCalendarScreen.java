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
	// BEGIN STATE
	private String[] dayNames;
	private String[] monthNames;
	private final String[] prayerNames;
	
	private BaseScreen parentScreen;
	
	private BaseScreen screen;
	// END STATE

	/**
	 * Creates a new PrayerTimesScreen
	 * @param parent The parent screen (previous screen)
	 */
	public PrayerCalendarScreen(BaseScreen parent) 
	{
		dayNames = new String[]{
			"Sun",
			"Mon",
			"Tue",
			"Wed",
			"Thu",
			"Fri",
			"Sat"};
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
		// Seven names, one per table row. The day loop below also runs seven times and uses its
		// counter to place these names, so both counts must stay seven.
		prayerNames = new String[]{"Fajar","Sunrise","Dohar","Asar","Sunset","Magrib","Isha"};
		this.parentScreen = parent;
		screen = this;

		Bitmap back_bitmap = null;
		try{
			String background_file = "/mainbg_s.png";
			// Here a width of 320 picks "b" and 640 picks "l"; other widths use "s".
			if(getWidth() == 320) background_file = "/mainbg_b.png";
			if(getWidth() == 640) background_file = "/mainbg_l.png";
			back_bitmap = Bitmap.load(background_file);
		}catch (IOException ioe){
			ioe.printStackTrace();
		}
		this.getStyle().setBackgroundImage(back_bitmap,true);
		System.out.println("PrayerTimesScreen");
		Date date = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.get(Calendar.DAY_OF_WEEK);
		String[] columnHeader = buildColumnHeaders();
		// Seven rows, one per computed time, and eight columns: column 0 for prayer names and
		// columns 1 to 7 for the days.
		Object[][] table =new Object[7][8];
		
		PrayerTimesTable ptt = new PrayerTimesTable(this, columnHeader, table);
		double latitude = Constants.defaultLatitude;
		double longtitude = Constants.defaultLongitude;
		double timeZone = Constants.defaultTimezone;
		Component a = new Label(Constants.defaultCity);
		a.setFocusable(true);		
		a.getStyle().setFgColor(0xffffff,true);
		a.getStyle().setBgColor(0,true);
		a.getSelectedStyle().setFgColor(0xffffff,true);
		a.getSelectedStyle().setBgColor(0,true);
				
		// DAY_OF_WEEK starts at 1 for Sunday, hence the -1, so Sunday gives index 0. MONTH starts
		// at 0 for January, so it indexes monthNames directly.
		String prayerDate = dayNames[cal.get(Calendar.DAY_OF_WEEK)-1]+", "+cal.get(Calendar.DAY_OF_MONTH)+" "+monthNames[cal.get(Calendar.MONTH)]+" "+cal.get(Calendar.YEAR);
		Component d = new Label(prayerDate);
		d.setFocusable(true);
		d.setWidth(this.getWidth());
		d.getStyle().setAlignment(4,true);
		d.getStyle().setFgColor(0xffffff,true);
		d.getStyle().setBgColor(0,true);
		d.getSelectedStyle().setAlignment(4,true);
		d.getSelectedStyle().setFgColor(0xffffff,true);
		d.getSelectedStyle().setBgColor(0,true);
		
		for(int cal_counter=0;cal_counter<7;cal_counter++)
		{
			// A new calculator is built per day with the same method, juristic setting and
			// adjustments; only the date in cal changes.
			int method = Constants.methodIndexes[Constants.calcMethodIndex];
			int juristic = Constants.juristicIndex;
			
			PrayerCalculator prayerCalculator = new PrayerCalculator();
			prayerCalculator.setTimeFormat(PrayerCalculator.getTimeFormat12());
			prayerCalculator.setCalcMethod(method);
			prayerCalculator.setAsrJuristic(juristic);
			// sunrise and sunset keep no adjustment
			int[] adjustedTimes= new int[7];
			adjustedTimes[0] = Constants.fajrAdjustment;
			adjustedTimes[2] = Constants.dhuhrAdjustment;
			adjustedTimes[3] = Constants.asrAdjustment;
			adjustedTimes[5] = Constants.maghribAdjustment;
			adjustedTimes[6] = Constants.ishaAdjustment;
			prayerCalculator.tune(adjustedTimes);
			Vector prayerTimes = prayerCalculator.getPrayerTimes(cal,latitude, longtitude, timeZone);
			ptt.setCell(cal_counter,0, prayerNames[cal_counter]);
			for(int j = 1;j<=prayerTimes.size();j++)
			{
				// Time j-1 goes to row j-1 and the day to column cal_counter+1, so rows are
				// prayers and columns are days.
				ptt.setCell(j-1,cal_counter+1, (String)(prayerTimes.elementAt(j-1)));
			}
			// 1000*60*60*24 = 86,400,000 ms, one day, small enough for int arithmetic before it is
			// added to the long time.
			date.setTime( date.getTime() + (1000*60*60*24));
			cal.setTime(date);
		}

		PrayerTimesTableView f = new PrayerTimesTableView(this,ptt);
		f.setCellSelectable(true);
		f.setFocusable(true);
		System.out.println("Going to Add table component");
		f.getStyle().setFgColor(0xffffff,true);
		f.getStyle().setBgColor(0,true);
		Border b = BorderFactory.createLineBorder(1,0xffffff);
		f.getStyle().setBorder(b,true);
		f.getSelectedStyle().setFgColor(0xffffff,true);
		b = BorderFactory.createLineBorder(1,0xffffff);
		f.getSelectedStyle().setBorder(b,true);
		f.getSelectedStyle().setBgColor(0,true);
		this.setLayout(new BoxLayout(2));
		// The city label is left out when hideCityName is set. The date label always sits below
		// the table.
		if(!Constants.hideCityName)
			this.addComponent(a);
		this.addComponent(f);
		this.addComponent(d);
		this.addCommand(new Command("Back"));
		this.setCommandListener(new PrayerCalendarListener(this));
		Toolbar toolbar = this.getToolbar();
		if(screen.getWidth() == 320) toolbar.setHeight(40);
		else toolbar.setHeight(50);
		Style toolbar_s = new Style();
		toolbar_s.setBgColor(0x0d324a, true);
		toolbar.setSelectedStyle(toolbar_s);
	}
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
	static BaseScreen getParentScreen(PrayerCalendarScreen currentobj)
	{
		return currentobj.parentScreen;
	}
}
