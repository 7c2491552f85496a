/*
 * Each factory method returns a new Border; the one-argument line border and the empty border pass
 * -1, so they draw in the style's text colour.
 */
package unnamed;

/**
 * Creates borders for Style.setBorder.
 */
public final class BorderFactory
{
	public static Border createLineBorder(int thickness)
	{
		return new Border(thickness, -1, 0);
	}

	public static Border createLineBorder(int thickness, int color)
	{
		return new Border(thickness, color, 0);
	}

	public static Border createRoundBorder(int arcWidth, int arcHeight, int color)
	{
		// The rounded border is one pixel thick and uses the larger arc for both corner
		// dimensions, so arcs (4, 8) draw as (8, 8).
		return new Border(1, color, Math.max(arcWidth, arcHeight));
	}

	public static Border createEmpty()
	{
		return new Border(0, -1, 0);
	}
}
