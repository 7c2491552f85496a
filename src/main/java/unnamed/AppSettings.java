package unnamed;

/**
 * The look-and-feel settings: the skin that draws check boxes and combo boxes, and theme
 * constants and styles by name. The program defines no theme, so every constant has its default
 * and every named style is a new one.
 */
public final class AppSettings
{
	private static final AppSettings instance = new AppSettings();
	private final Skin theme = new Skin();

	public static AppSettings getInstance()
	{
		return instance;
	}

	public final Skin getTheme()
	{
		return theme;
	}

	public final boolean getBoolean(String key, boolean defaultValue)
	{
		return defaultValue;
	}

	/** A theme constant, or null when the theme does not define it. */
	public final Object getThemeConstant(String key)
	{
		return null;
	}

	public final Style getComponentStyle(String name)
	{
		return new Style();
	}
}
