package unnamed;

import javax.microedition.lcdui.Font;

/**
 * Shows a DataTable as a grid of equal columns: a header row of the column names, then a row per
 * data row. Each cell's component comes from getCellComponent (row -1 is the header).
 */
public class TableView extends Container
{
	private final DataTable table;
	private boolean cellSelectable;

	public TableView(DataTable table)
	{
		super(new Layout(table.getRowCount() + 1, table.getColumnCount()));
		this.table = table;
	}

	/** Builds the cells again from the table each time the screen is shown. */
	void initComponent()
	{
		removeAll();
		for (int row = -1; row < table.getRowCount(); row++)
			for (int col = 0; col < table.getColumnCount(); col++)
				addComponent(getCellComponent(row < 0 ? table.getColumnName(col) : table.getValueAt(row, col), row, col, true));
	}

	/** A small label with the value's text, focusable when cells are selectable. */
	protected Component getCellComponent(Object value, int row, int col, boolean inTable)
	{
		Label cell = new Label(value == null ? "" : value.toString());
		cell.getStyle().setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		cell.setFocusable(cellSelectable);
		return cell;
	}

	public final void setCellSelectable(boolean selectable)
	{
		cellSelectable = selectable;
	}
}
