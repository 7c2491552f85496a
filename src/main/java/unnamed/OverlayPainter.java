package unnamed;

/**
 * Paints the overlay of a spinner list: a bar in the overlay style's colour across the list's
 * selected row.
 */
final class OverlayPainter implements Painter
{
	private final ItemList list;
	private final Style style;

	OverlayPainter(ItemList list, Style style)
	{
		this.list = list;
		this.style = style;
	}

	public final void draw(Canvas canvas, TileCell tile)
	{
		int rowHeight = list.getRowHeight();
		canvas.setPaint(style.getBgColor());
		canvas.fillRect(tile.getX(), tile.getY() + (tile.getSize().getHeight() - rowHeight) / 2, tile.getSize().getWidth(), rowHeight, style.getBgTransparency());
	}
}
