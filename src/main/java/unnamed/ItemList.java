package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A vertical list over a model, each item painted by the renderer's cell component, the selected
 * one over the renderer's focus component; it scrolls to keep the selection in view. Up and Down
 * move the selection; Fire or a tap on an item selects it and fires the action listeners (the
 * owning combo box's, for a popup list), then closes the popup when closeOnSelect is set.
 */
public class ItemList extends Component
{
	private ListModel model;
	private Renderer renderer = new DefaultRenderer();
	private final Notifier actionListeners = new Notifier();
	private boolean wrap = true;
	private boolean scrollable = true;
	private int itemCount;
	private int orientation;
	private int firstVisible;
	/** The field the popup was opened for. */
	Object sourceField;
	/** The combo box a popup list belongs to. */
	ItemList owner;
	/** Whether selecting an item closes the popup the list is in. */
	boolean closeOnSelect;
	/** The style of the spinner overlay. */
	Style overlayStyle;

	public ItemList()
	{
		this(new ListModel());
	}

	public ItemList(String[] items)
	{
		this();
		for (int i = 0; i < items.length; i++)
			addItem(items[i]);
	}

	public ItemList(ListModel model)
	{
		this.model = model;
		setFocusable(true);
	}

	public final ListModel getModel()
	{
		return model;
	}

	/** Shows another model's items. */
	public final void attachModel(ListModel model)
	{
		this.model = model;
		firstVisible = 0;
		repaint();
	}

	public final void addItem(String item)
	{
		model.addItem(item);
	}

	public final Renderer getRenderer()
	{
		return renderer;
	}

	public final void setRenderer(Renderer renderer)
	{
		this.renderer = renderer;
	}

	public final int getSelectedIndex()
	{
		return model.getSelectedIndex();
	}

	public final void setSelectedIndex(int index)
	{
		setSelection(index, false);
	}

	public final String getSelectedText()
	{
		Object item = model.getItemAt(getSelectedIndex());
		return item == null ? null : item.toString();
	}

	public void setSelection(int index, boolean internal)
	{
		model.setSelectedIndex(index);
		onChange(index);
		repaint();
	}

	/** Called after the selection changed. */
	void onChange(int index)
	{
	}

	/** Called after Up or Down moved the selection. */
	public void onTraverse(int index, int direction)
	{
	}

	/** Called when an item is chosen. */
	public void onSelect(int index, int direction)
	{
	}

	public final void addActionListener(CommandListener listener)
	{
		actionListeners.addListener(listener);
	}

	public final void setWrap(boolean wrap)
	{
		this.wrap = wrap;
	}

	/** Whether the items scroll to keep the selection in view; otherwise the first ones show. */
	public final void setScrollable(boolean scrollable)
	{
		this.scrollable = scrollable;
	}

	/** The least number of rows the list asks room for. */
	public final void setItemCount(int itemCount)
	{
		this.itemCount = itemCount;
	}

	public final int getItemCount()
	{
		return itemCount;
	}

	public final void setOrientation(int orientation)
	{
		this.orientation = orientation;
	}

	public final int getOrientation()
	{
		return orientation;
	}

	/** How far right of the combo box its popup opens. */
	final int getPopupOffset()
	{
		return 0;
	}

	public int getType()
	{
		return 1;
	}

	public void onKeyPressed(int keyCode)
	{
		handleKey(keyCode);
	}

	/** Up and Down move the selection, wrapping when set to; Fire chooses it. */
	final void handleKey(int keyCode)
	{
		int action = DeviceInfo.getInstance().mapKeyCode(keyCode);
		int size = model.getSize();
		if (action == javax.microedition.lcdui.Canvas.FIRE)
		{
			select();
			return;
		}
		int direction = action == javax.microedition.lcdui.Canvas.DOWN ? 1 : action == javax.microedition.lcdui.Canvas.UP ? -1 : 0;
		int index = getSelectedIndex() + direction;
		if (direction == 0 || size == 0 || (!wrap && (index < 0 || index >= size)))
			return;
		setSelection((index + size) % size, false);
		onTraverse(getSelectedIndex(), direction);
	}

	public void pointerReleased(int x, int y)
	{
		int rowHeight = getRowHeight();
		int index = firstVisible + (y - getStyle().getPadding(0)) / rowHeight;
		if (index >= 0 && index < model.getSize())
		{
			setSelection(index, false);
			select();
		}
	}

	private void select()
	{
		onSelect(getSelectedIndex(), 0);
		ActionEvent event = new ActionEvent(owner != null ? owner : this);
		if (owner != null)
			owner.actionListeners.fireActionEvent(event);
		actionListeners.fireActionEvent(event);
		BaseScreen screen = getScreen();
		if (closeOnSelect && screen instanceof Form)
			((Form) screen).close(screen.getToolbar().getOkCommand());
	}

	final int getRowHeight()
	{
		Component cell = renderer.getCellComponent(this, "", 0, false);
		return Math.max(cell.getPreferredHeight(), 1);
	}

	protected Dimension calcPreferredSize()
	{
		int width = 0;
		for (int i = 0; i < model.getSize(); i++)
			width = Math.max(width, renderer.getCellComponent(this, model.getItemAt(i), i, false).getPreferredWidth());
		int rows = Math.max(model.getSize(), itemCount);
		return new Dimension(width + getHorizontalPadding(), rows * getRowHeight() + getVerticalPadding());
	}

	public void paint(Canvas canvas)
	{
		Graphics g = canvas.getGraphics();
		int rowHeight = getRowHeight();
		int top = getStyle().getPadding(0);
		int visible = Math.max((getHeight() - getVerticalPadding()) / rowHeight, 1);
		int selected = getSelectedIndex();
		if (!scrollable)
			firstVisible = 0;
		else if (selected < firstVisible)
			firstVisible = selected;
		else if (selected >= firstVisible + visible)
			firstVisible = selected - visible + 1;
		firstVisible = Math.max(0, Math.min(firstVisible, model.getSize() - visible));
		for (int i = firstVisible; i < model.getSize() && i < firstVisible + visible; i++)
		{
			int y = top + (i - firstVisible) * rowHeight;
			g.translate(getStyle().getPadding(1), y);
			if (i == selected && renderer.getFocusComponent() != null)
				paintCell(canvas, renderer.getFocusComponent(), rowHeight);
			paintCell(canvas, renderer.getCellComponent(this, model.getItemAt(i), i, i == selected), rowHeight);
			g.translate(-getStyle().getPadding(1), -y);
		}
	}

	private void paintCell(Canvas canvas, Component cell, int rowHeight)
	{
		cell.setBounds(0, 0, getWidth() - getHorizontalPadding(), rowHeight);
		cell.paintComponent(canvas);
	}
}
