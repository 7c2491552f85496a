package unnamed;

/**
 * One side of a size animation, its width or its height: a value, or unset once the animation
 * has ended.
 */
public final class Position
{
	private int value = -1;

	public final boolean isUnset()
	{
		return value < 0;
	}

	public final int getValue()
	{
		return value;
	}
}
