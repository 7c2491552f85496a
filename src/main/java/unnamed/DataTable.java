package unnamed;

/**
 * The data of a table: column names and a grid of cell values.
 */
public class DataTable
{
	private final String[] columnNames;
	private final Object[][] data;

	public DataTable(String[] columnNames, Object[][] data)
	{
		this.columnNames = columnNames;
		this.data = data;
	}

	public final int getRowCount()
	{
		return data.length;
	}

	public final int getColumnCount()
	{
		return columnNames.length;
	}

	public final String getColumnName(int column)
	{
		return columnNames[column];
	}

	public final Object getValueAt(int row, int column)
	{
		return data[row][column];
	}

	public final void setCell(int row, int column, Object value)
	{
		data[row][column] = value;
	}
}
