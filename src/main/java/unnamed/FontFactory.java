package unnamed;

import javax.microedition.lcdui.Font;

/**
 * Creates the phone's fonts from its face, style and size constants.
 */
public final class FontFactory
{
	public static Font createSystemFont(int face, int style, int size)
	{
		return Font.getFont(face, style, size);
	}
}
