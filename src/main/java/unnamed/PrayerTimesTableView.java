/*
 * Renders the prayer table with unfocusable cells, painting the header row (row -1) and the name
 * column gold and the time cells white.
 */
package unnamed;

final class PrayerTimesTableView extends TableView
{
	PrayerTimesTableView(PrayerCalendarScreen owner, DataTable datatable)
	{
		super(datatable);
	}
	protected final Component getCellComponent(Object object, int row, int col, boolean inTable)
	{
		Component comp = super.getCellComponent(object,row,col,inTable);
		comp.setFocusable(false);
		if(row == -1)
			comp.getStyle().setFgColor(0xf3c156,true);
		else
		{
			if(col==0)
				comp.getStyle().setFgColor(0xf3c156,true);
			else comp.getStyle().setFgColor(0xffffff,true);
		}
		return comp;
	}
}
