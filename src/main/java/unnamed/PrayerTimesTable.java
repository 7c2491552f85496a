/*
 * Read-only table model holding the prayer calendar's headers and cells.
 */
package unnamed;

final class PrayerTimesTable extends DataTable
{
	PrayerTimesTable(PrayerCalendarScreen owner, String[] columnHeaders, Object[][] data)
	{
		super(columnHeaders,data);
	}
	public final boolean isCellEditable()
	{
		return false;
	}
}
