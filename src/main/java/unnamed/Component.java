package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The base of everything on a screen: bounds set by its container's layout, a preferred size,
 * three styles (unselected, selected when focused, pressed) plus a disabled one, focus, and the
 * hooks the toolkit calls: paint, calcPreferredSize, pointerReleased, onKeyPressed, onShow,
 * initComponent, refreshTheme, getBackgroundArea and getType.
 */
public class Component
{
	private int x;
	private int y;
	private int width;
	private int height;
	private int preferredWidth = -1;
	private int preferredHeight = -1;
	private Dimension fixedSize;
	private Style unselectedStyle = new Style();
	private Style selectedStyle = new Style();
	private Style pressedStyle = new Style();
	private final Style disabledStyle = new Style();
	private boolean focusable;
	private boolean focused;
	private boolean scrollVisible = true;
	private int alignment;
	private String styleName;
	private Vector focusListeners;
	Container parent;
	/** The layout constraint the component was added with, e.g. "North". */
	Object constraint;

	/** The unselected style. */
	public Style getStyle()
	{
		return unselectedStyle;
	}

	public final Style getSelectedStyle()
	{
		return selectedStyle;
	}

	public final Style getFocusStyle()
	{
		return getSelectedStyle();
	}

	public final Style getFocusedStyle()
	{
		return getSelectedStyle();
	}

	public final Style getLabelStyle()
	{
		return getSelectedStyle();
	}

	public final Style getPressedStyle()
	{
		return pressedStyle;
	}

	public final Style getPressStyle()
	{
		return getPressedStyle();
	}

	public final Style getDisabledStyle()
	{
		return disabledStyle;
	}

	public final void setUnselectedStyle(Style style)
	{
		unselectedStyle = style;
		repaint();
	}

	public final void setNormalStyle(Style style)
	{
		setUnselectedStyle(style);
	}

	public final void setStyle(Style style)
	{
		setUnselectedStyle(style);
	}

	public final void setSelectedStyle(Style style)
	{
		selectedStyle = style;
		repaint();
	}

	public final void setFocusStyle(Style style)
	{
		setSelectedStyle(style);
	}

	public final void setFocusedStyle(Style style)
	{
		setSelectedStyle(style);
	}

	public final void setPressedStyle(Style style)
	{
		pressedStyle = style;
	}

	/** The style the component is painted with now: selected while focused. */
	final Style getCurrentStyle()
	{
		return focused ? selectedStyle : getStyle();
	}

	public void setStyleName(String name)
	{
		styleName = name;
		refreshTheme();
	}

	public final String getStyleName()
	{
		return styleName;
	}

	/** Called when the style name changes, to re-read what the theme gives it. */
	public void refreshTheme()
	{
	}

	public final int getX()
	{
		return x;
	}

	public final int getY()
	{
		return y;
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	final void setBounds(int x, int y, int width, int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/** The position within the screen's content, before scrolling. */
	final int getAbsoluteY()
	{
		return parent == null || parent instanceof BaseScreen ? y : y + parent.getAbsoluteY();
	}

	final int getAbsoluteX()
	{
		return parent == null || parent instanceof BaseScreen ? x : x + parent.getAbsoluteX();
	}

	public final void setPreferredWidth(int width)
	{
		preferredWidth = width;
	}

	public final void setPreferredW(int width)
	{
		setPreferredWidth(width);
	}

	public final void setWidth(int width)
	{
		setPreferredWidth(width);
	}

	public final void setPreferredHeight(int height)
	{
		preferredHeight = height;
	}

	public final void setPreferredH(int height)
	{
		setPreferredHeight(height);
	}

	public final void setHeight(int height)
	{
		setPreferredHeight(height);
	}

	/** A fixed preferred size; null goes back to the computed one. */
	public final void setDimension(Dimension fixedSize)
	{
		this.fixedSize = fixedSize;
	}

	public final int getPreferredWidth()
	{
		if (fixedSize != null)
			return fixedSize.getWidth();
		return preferredWidth >= 0 ? preferredWidth : calcPreferredSize().getWidth();
	}

	public final int getPreferredHeight()
	{
		if (fixedSize != null)
			return fixedSize.getHeight();
		return preferredHeight >= 0 ? preferredHeight : calcPreferredSize().getHeight();
	}

	/** The size the content needs, padding included; subclasses add their content. */
	protected Dimension calcPreferredSize()
	{
		return new Dimension(getHorizontalPadding(), getVerticalPadding());
	}

	final int getHorizontalPadding()
	{
		return getStyle().getPadding(1) + getStyle().getPadding(3);
	}

	final int getVerticalPadding()
	{
		return getStyle().getPadding(0) + getStyle().getPadding(2);
	}

	public final void setFocusable(boolean focusable)
	{
		this.focusable = focusable;
	}

	public final boolean isFocusable()
	{
		return focusable;
	}

	public final boolean isFocused()
	{
		return focused;
	}

	public final void addFocusListener(FocusListener listener)
	{
		if (focusListeners == null)
			focusListeners = new Vector();
		focusListeners.addElement(listener);
	}

	/** Called by the screen as the focus moves; tells the focus listeners. */
	final void setFocused(boolean focused)
	{
		this.focused = focused;
		for (int i = 0; focusListeners != null && i < focusListeners.size(); i++)
		{
			FocusListener listener = (FocusListener) focusListeners.elementAt(i);
			if (focused)
				listener.focusGained(this);
			else
				listener.focusLost(this);
		}
		repaint();
	}

	public final void setScrollVisible(boolean visible)
	{
		scrollVisible = visible;
	}

	/** 4 centres the content, 3 puts it on the right; see Style.setAlignment. */
	public final void setAlignment(int alignment)
	{
		this.alignment = alignment;
	}

	public final int getAlignment()
	{
		return alignment;
	}

	public final boolean isVisible()
	{
		return true;
	}

	public final boolean isCacheEnabled()
	{
		return false;
	}

	/** The container this component was added to. */
	public final Container getContainer()
	{
		return parent;
	}

	/** The screen this component is on, or null before it is added to one. */
	public final BaseScreen getScreen()
	{
		Component c = this;
		while (c != null && !(c instanceof BaseScreen))
			c = c.parent;
		return (BaseScreen) c;
	}

	/** Asks for a paint when the component is on a screen. */
	public final void repaint()
	{
		if (getScreen() != null)
			DeviceInfo.getInstance().repaint();
	}

	/** Kind of component: 0 plain, 1 a list that takes Up and Down itself, 2 a combo box. */
	public int getType()
	{
		return 0;
	}

	/** Called each time the screen the component is on is shown, before onShow. */
	void initComponent()
	{
	}

	/** Called each time the screen the component is on is shown. */
	protected void onShow()
	{
	}

	/** A tap released on the component, at a position within it; Fire acts the same. */
	public void pointerReleased(int x, int y)
	{
	}

	/** A key pressed while the component has the focus. */
	public void onKeyPressed(int keyCode)
	{
		if (DeviceInfo.getInstance().mapKeyCode(keyCode) == javax.microedition.lcdui.Canvas.FIRE)
			pointerReleased(width / 2, height / 2);
	}

	/** Paints the content within the bounds; the canvas's origin is the component's corner. */
	public void paint(Canvas canvas)
	{
	}

	/** The area the background is painted into. */
	protected TileCell getBackgroundArea()
	{
		return createCell();
	}

	final TileCell createCell()
	{
		return new TileCell(0, 0, new Dimension(width, height));
	}

	/** Background, content, then border, with the current style. */
	final void paintComponent(Canvas canvas)
	{
		Style style = getCurrentStyle();
		Painter painter = style.getPainter();
		if (painter == null)
			painter = new TileLayerRenderer(this, style);
		painter.draw(canvas, getBackgroundArea());
		paint(canvas);
		if (style.getBorder() != null)
			style.getBorder().paint(canvas.getGraphics(), width, height, style.getFgColor());
	}

	/** Where text of the given width starts within the padding, by the alignment. */
	final int alignX(Style style, int contentWidth)
	{
		int align = style.getAlignment() == 4 || style.getAlignment() == 3 ? style.getAlignment() : alignment;
		int left = style.getPadding(1);
		int room = width - left - style.getPadding(3);
		if (align == 4)
			return left + (room - contentWidth) / 2;
		if (align == 3)
			return left + room - contentWidth;
		return left;
	}

	static void drawText(Graphics g, Style style, String text, int x, int y)
	{
		g.setFont(style.getFont());
		g.setColor(style.getFgColor());
		g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
	}

	protected String paramString()
	{
		return "x=" + x + ", y=" + y + ", width=" + width + ", height=" + height + ", focused=" + focused;
	}

	public String toString()
	{
		return getClass().getName() + "[" + paramString() + "]";
	}
}
