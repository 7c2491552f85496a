package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws and measures the check box and the combo box: a box ticked when checked before the
 * text, and the selected item followed by a down arrow.
 */
public class Skin
{
	private static final int ARROW = 10;

	public final void drawCheckBox(Canvas canvas, CheckBox box)
	{
		Style style = box.getCurrentStyle();
		Graphics g = canvas.getGraphics();
		int size = box.getIndicatorSize();
		int left = style.getPadding(1);
		int textX = left + size + box.getGap();
		int boxX = left;
		if (box.isOppositeSide())
		{
			boxX = box.getWidth() - style.getPadding(3) - size;
			textX = left;
		}
		int y = (box.getHeight() - size) / 2;
		g.setColor(style.getFgColor());
		g.drawRect(boxX, y, size - 1, size - 1);
		if (box.isChecked())
		{
			g.drawLine(boxX + 2, y + size / 2, boxX + size / 2 - 1, y + size - 3);
			g.drawLine(boxX + size / 2 - 1, y + size - 3, boxX + size - 3, y + 2);
		}
		int cx = g.getClipX();
		int cy = g.getClipY();
		int cw = g.getClipWidth();
		int ch = g.getClipHeight();
		g.clipRect(textX, 0, Math.max(box.getAvailableTextWidth(), 0), box.getHeight());
		Component.drawText(g, style, box.getText(), textX, (box.getHeight() - style.getFont().getHeight()) / 2);
		g.setClip(cx, cy, cw, ch);
	}

	public final Dimension getCheckBoxPreferredSize(CheckBox box)
	{
		Font font = box.getStyle().getFont();
		return new Dimension(font.stringWidth(box.getText()) + box.getIndicatorSize() + box.getGap() + box.getHorizontalPadding(), font.getHeight() + box.getVerticalPadding());
	}

	/** Paints a combo box: its selected item through the renderer and an arrow on the right. */
	public final void drawComboBox(Canvas canvas, ComboBox box)
	{
		Style style = box.getCurrentStyle();
		Component cell = box.getRenderer().getCellComponent(box, box.getSelectedText(), box.getSelectedIndex(), box.isFocused());
		Graphics g = canvas.getGraphics();
		int top = style.getPadding(0);
		g.translate(style.getPadding(1), top);
		cell.setBounds(0, 0, box.getWidth() - box.getHorizontalPadding() - ARROW - getPopupGap(), box.getHeight() - box.getVerticalPadding());
		cell.paintComponent(canvas);
		g.translate(-style.getPadding(1), -top);
		int x = box.getWidth() - style.getPadding(3) - ARROW - 2;
		int y = (box.getHeight() - ARROW / 2) / 2;
		g.setColor(style.getFgColor());
		g.fillTriangle(x, y, x + ARROW, y, x + ARROW / 2, y + ARROW / 2);
	}

	/** A combo box's size: its widest item plus the arrow, one row high. */
	public final Dimension getComboBoxPreferredSize(ComboBox box)
	{
		int width = 0;
		int height = 0;
		ListModel model = box.getModel();
		for (int i = 0; i < model.getSize(); i++)
		{
			Component cell = box.getRenderer().getCellComponent(box, model.getItemAt(i), i, false);
			width = Math.max(width, cell.getPreferredWidth());
			height = Math.max(height, cell.getPreferredHeight());
		}
		return new Dimension(width + ARROW + getPopupGap() + box.getHorizontalPadding(), Math.max(height, ARROW) + box.getVerticalPadding() + 4);
	}

	/** The room between a combo box's text and its arrow, and added to a popup's width. */
	public final int getPopupGap()
	{
		return 4;
	}
}
