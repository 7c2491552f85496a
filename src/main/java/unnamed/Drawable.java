package unnamed;

/**
 * Something a screen can paint and step; select returns whether it changed.
 */
public interface Drawable
{
	public void onPaint(Canvas canvas);

	public boolean select();
}
