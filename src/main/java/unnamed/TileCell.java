package unnamed;

/**
 * The area a painter paints: a position and a size.
 */
public final class TileCell
{
	private final int x;
	private final int y;
	private final Dimension size;

	public TileCell(int x, int y, Dimension size)
	{
		this.x = x;
		this.y = y;
		this.size = size;
	}

	public final int getX()
	{
		return x;
	}

	public final int getY()
	{
		return y;
	}

	public final Dimension getSize()
	{
		return size;
	}
}
