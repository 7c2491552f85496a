package unnamed;

/**
 * Holds the screen mode the program asked for; null is the phone's default mode.
 */
public final class ScreenUtil
{
	private static final ScreenUtil instance = new ScreenUtil();
	private Object mode;

	public static ScreenUtil getInstance()
	{
		return instance;
	}

	public final void setMode(Object mode)
	{
		this.mode = mode;
	}
}
