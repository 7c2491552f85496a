/*
 * Holds a string and draws it as wrapped lines: wrap splits at each '\n', then at the last space
 * that fits, or mid-word when none does. calcPreferredSize and paint both wrap at the same width
 * (the component's own, or the device's before layout, less padding), so measured and painted
 * lines agree.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Multi-line text, word-wrapped to the component's width; lines break at spaces and at '\n'.
 * Focusable only when asked.
 */
public class TextBox extends Component
{
	private String text;
	private boolean editable = true;

	public TextBox()
	{
		this("");
	}

	public TextBox(String text)
	{
		this.text = text;
	}

	public final void setText(String text)
	{
		this.text = text;
		repaint();
	}

	public final String getText()
	{
		return text;
	}

	public final void setEditable(boolean editable)
	{
		this.editable = editable;
	}

	public final boolean isEditable()
	{
		return editable;
	}

	/** The text's lines at the given width. */
	static Vector wrap(String text, Font font, int width)
	{
		Vector lines = new Vector();
		int start = 0;
		// The <= makes empty text give one empty line, and a trailing '\n' give an empty last
		// line.
		while (start <= text.length())
		{
			int newline = text.indexOf('\n', start);
			int end = newline < 0 ? text.length() : newline;
			int lineStart = start;
			int lastSpace = -1;
			for (int i = start; i <= end; i++)
			{
				if (i > lineStart && font.substringWidth(text, lineStart, i - lineStart) > width)
				{
					// Breaks at the last space, or else before the char that overflowed, but never
					// before lineStart + 1, so one over-wide char still advances. If each char is
					// one unit and width is 5, "ab cdefg" overflows at i = 6, cuts at the space at
					// 2, and gives "ab" then "cdefg".
					int cut = lastSpace > lineStart ? lastSpace : Math.max(i - 1, lineStart + 1);
					lines.addElement(text.substring(lineStart, cut));
					lineStart = cut == lastSpace ? cut + 1 : cut;
					i = lineStart;
					lastSpace = -1;
				}
				if (i < end && text.charAt(i) == ' ')
					lastSpace = i;
			}
			lines.addElement(text.substring(lineStart, end));
			start = end + 1;
		}
		return lines;
	}

	private int getTextWidth()
	{
		int width = getWidth() > 0 ? getWidth() : DeviceInfo.getInstance().getWidth();
		return width - getHorizontalPadding();
	}

	protected Dimension calcPreferredSize()
	{
		Font font = getStyle().getFont();
		Vector lines = wrap(text, font, getTextWidth());
		int width = 0;
		for (int i = 0; i < lines.size(); i++)
			width = Math.max(width, font.stringWidth((String) lines.elementAt(i)));
		return new Dimension(width + getHorizontalPadding(), lines.size() * font.getHeight() + getVerticalPadding());
	}

	public void paint(Canvas canvas)
	{
		Style style = getCurrentStyle();
		Font font = style.getFont();
		Graphics g = canvas.getGraphics();
		Vector lines = wrap(text, font, getTextWidth());
		for (int i = 0; i < lines.size(); i++)
		{
			String line = (String) lines.elementAt(i);
			drawText(g, style, line, alignX(style, font.stringWidth(line)), style.getPadding(0) + i * font.getHeight());
		}
	}
}
