package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * A component holding others, placed by its layout (a single column unless another is set).
 * Adding and removing take the event lock, so a screen built on a timer thread is never painted
 * half changed.
 */
public class Container extends Component
{
	private final Vector components = new Vector();
	private Layout layout;

	public Container()
	{
		this(new Layout(1, 1));
	}

	public Container(Layout layout)
	{
		this.layout = layout;
	}

	public final void setLayout(Layout layout)
	{
		this.layout = layout;
	}

	public final void addComponent(Component component)
	{
		addComponent(null, component);
	}

	public final void append(Component component)
	{
		addComponent(component);
	}

	/** Adds with a layout constraint such as "North"; a layout that has no use for it keeps it. */
	public final void addComponent(Object constraint, Component component)
	{
		synchronized (EventDispatcher.getInstance())
		{
			component.constraint = constraint;
			component.parent = this;
			components.addElement(component);
		}
		repaint();
	}

	public final void removeAll()
	{
		synchronized (EventDispatcher.getInstance())
		{
			components.removeAllElements();
		}
		repaint();
	}

	public final int getComponentCount()
	{
		return components.size();
	}

	public final Component getComponent(int index)
	{
		return (Component) components.elementAt(index);
	}

	/** The height the layout fills; a screen gives the part above its toolbar. */
	int getLayoutHeight()
	{
		return getHeight();
	}

	protected Dimension calcPreferredSize()
	{
		Dimension d = layout.getPreferredSize(this);
		return new Dimension(d.getWidth() + getHorizontalPadding(), d.getHeight() + getVerticalPadding());
	}

	/** Places the children, then theirs. */
	final void doLayout()
	{
		layout.layoutContainer(this);
		for (int i = 0; i < getComponentCount(); i++)
			if (getComponent(i) instanceof Container)
				((Container) getComponent(i)).doLayout();
	}

	public void paint(Canvas canvas)
	{
		Graphics g = canvas.getGraphics();
		for (int i = 0; i < getComponentCount(); i++)
		{
			Component c = getComponent(i);
			g.translate(c.getX(), c.getY());
			c.paintComponent(canvas);
			g.translate(-c.getX(), -c.getY());
		}
	}

	/** Adds the focusable components inside, in order, to the list. */
	final void collectFocusable(Vector list)
	{
		for (int i = 0; i < getComponentCount(); i++)
		{
			Component c = getComponent(i);
			if (c.isFocusable())
				list.addElement(c);
			if (c instanceof Container)
				((Container) c).collectFocusable(list);
		}
	}

	/** Calls initComponent and onShow on everything inside. */
	final void showComponents()
	{
		for (int i = 0; i < getComponentCount(); i++)
		{
			Component c = getComponent(i);
			c.initComponent();
			c.onShow();
			if (c instanceof Container)
				((Container) c).showComponents();
		}
	}
}
