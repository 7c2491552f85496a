package unnamed;

/**
 * Paints a background into a tile of the screen.
 */
public interface Painter
{
	public void draw(Canvas canvas, TileCell tile);
}
