package unnamed;

/**
 * Something a screen can paint and step; animate returns whether it changed.
 */
public interface Animation
{
	public void onPaint(Canvas canvas);

	public boolean animate();
}
