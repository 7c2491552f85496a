/*
 * List component that draws only its current value and opens the items in a pop-up Form. The
 * pop-up opens when Fire is pressed or when the component is touched while focused. showPopup
 * builds a separate ItemList that shares this model and renderer. It shows that list as a spinner,
 * centred, or placed above or below the field, and restores the screen's scroll position
 * afterwards. If the pop-up returns the Cancel command, the selection from before opening is put
 * back. setEditable only decides whether Cancel is offered.
 */
package unnamed;

/**
 * A list that only shows its items in a pop-up when the user presses select
 * or touches it while it is focused.
 */
public class ComboBox extends ItemList {

	/**
	 * Indicates whether the pop-up list is shown as a spinner
	 */
	private boolean useSpinner = false;
	/**
	 * Starting value of showCancel for every new combo box. It is static, but the shown code only
	 * reads it.
	 */
	private static boolean defaultFlag = true;

	/**
	 * When true, the pop-up gets a Cancel command and BaseScreen.popupCancelable is true while it
	 * is open. setEditable writes this field.
	 */
	private boolean showCancel = defaultFlag;

	public ComboBox(ListModel model) {
		super(model);
		super.setStyleName("ComboBox");
		((DefaultRenderer) super.getRenderer()).setHighlight(false);
		setScrollable(false);
		setWrap(false);
		setAlignment(1);

		// The renderer and focus component get "ComboBoxItem" and "ComboBoxFocus", the same suffix
		// scheme that setStyleName applies to any later name.
		Renderer renderer = getRenderer();
		if (renderer instanceof Component) {
			((Component) getRenderer()).setStyleName("ComboBoxItem");
		}
		Component focusComponent = getRenderer().getFocusComponent();
		if (focusComponent != null) {
			focusComponent.setStyleName("ComboBoxFocus");
		}
	}

	/**
	 * Keeps the child styles in step with the list. Naming it "Dark" gives the renderer
	 * "DarkItem", but only if the renderer is a Component, and gives the focus component
	 * "DarkFocus".
	 */
	public final void setStyleName(String name) {
		super.setStyleName(name);
		Renderer renderer = getRenderer();
		if (renderer instanceof Component) {
			((Component) getRenderer()).setStyleName(name + "Item");
		}
		Component focusComponent = getRenderer().getFocusComponent();
		if (focusComponent != null) {
			focusComponent.setStyleName(name + "Focus");
		}
	}

	protected final void onShow() {

	}

	/**
	 * A new tile cell is created on every call and is not cached.
	 */
	protected final TileCell getBackgroundArea() {
		return createCell();
	}

	/**
	 * Sets the selected index, same as setSelection(index, false)
	 * 
	 * @param index
	 *            the new selected index
	 */
	public final void setSelected(int index) {
		super.setSelection(index, false);
	}

	/**
	 * The internal flag is ignored, so every call behaves like setSelection(index, false).
	 */
	public final void setSelection(int index, boolean internal) {
		super.setSelection(index, false);
	}

	public final void setSelectionData(int[] selected, int[] wSelected) {
	}

	public final void getSelectionData(int[] enabled, int[] selected) {
	}

	/**
	 * Creates the internal pop-up window that is displayed when the user
	 * selects the component, holding the given list
	 * 
	 * @return pop-up form instance
	 * @see #createPopupList()
	 */
	protected Form createPopup(ItemList internalList) {
		Form popup = new Form(this.getStyleName() + "Popup", this.getStyleName() + "PopupTitle");
		popup.setClosable(false);
		popup.getContentPane().setScrollVisible(false);
		popup.setScrollVisible(false);
		popup.getContentPane().setStyleName("PopupContentPane");
		popup.setShowBackButton(true);
		popup.setShowTransition(Transitions.create());
		popup.setHideTransition(Transitions.create());
		popup.setLayout(new BorderLayout());
		popup.addComponent("Center", internalList);
		return popup;
	}

	/**
	 * Displays the pop-up list
	 */
	protected final void showPopup() {

		// The pop-up list takes this combo box's sourceField and records this combo box as its
		// owner before it is placed in the pop-up.
		ItemList internalList = createPopupList();
		internalList.sourceField = this.sourceField;
		internalList.owner = this;
		internalList.closeOnSelect = true;

		// reset the scrolling position while the popup is shown, it is
		// restored afterwards
		BaseScreen screen = getScreen();
		// The screen is scrolled to 0 while the pop-up is open, and the saved position is restored
		// after it closes.
		int popupScrollPosition = screen.getScrollPosition();
		screen.scrollTo(0);

		Form popup = createPopup(internalList);
		// Saved before the pop-up opens so that a Cancel can restore it at the end.
		int selectedIndex = getSelectedIndex();

		// The static flag mirrors showCancel only while the pop-up is shown. It is cleared once
		// showAt or showPacked returns.
		BaseScreen.popupCancelable = showCancel;
		if(this.showCancel) {
			popup.setBackCommand(popup.getToolbar().getCancelCommand());
			// With a right soft key, Cancel is only the back command and goes into the body only
			// when popupCancelBodyBool is set. Without one, Ok and Cancel are both added, in an
			// order chosen by whether a left soft key exists.
			if (DeviceInfo.getInstance().hasRightSoftKey()) {
				boolean cancelInBody = AppSettings.getInstance().getBoolean("popupCancelBodyBool", false);
				if (cancelInBody) {
					popup.addCommands(new Command[] { popup.getToolbar().getCancelCommand() });
				}
			} else {
				if (DeviceInfo.getInstance().hasLeftSoftKey()) {
					popup.addCommand(popup.getToolbar().getOkCommand());
					popup.addCommand(popup.getToolbar().getCancelCommand());
				} else {
					popup.addCommand(popup.getToolbar().getCancelCommand());
					popup.addCommand(popup.getToolbar().getOkCommand());
				}
			}
		}

		Command returnCommand = null;
		// Spinner mode restyles the list and the pop-up as plain containers. It adds an
		// OverlayPainter only if the overlay style has no painter, and uses 200-unit show and hide
		// transitions.
		if (useSpinner) {
			internalList.setAlignment(12);
			internalList.setStyleName("Spinner");
			internalList.overlayStyle = AppSettings.getInstance().getComponentStyle("SpinnerOverlay");
			internalList.overlayStyle.setMargin(0, 0, 0, 0);
			internalList.setScrollVisible(false);

			if (internalList.overlayStyle.getPainter() == null) {
				internalList.overlayStyle.setPainter(new OverlayPainter(internalList, internalList.overlayStyle));
			}
			popup.setDialogStyleName("Container");
			popup.setStyleName("Container");
			popup.getTitleComponent().setStyleName("Container");
			popup.setShowTransition(Transitions.create(1, true, 200));
			popup.setHideTransition(Transitions.create(1, false, 200));
			returnCommand = popup.showAt(DeviceInfo.getInstance().getWidth() - popup.getDisplay().getPreferredHeight(), 0, 0, 0, true, true);

		} else {
			if (AppSettings.getInstance().getBoolean("centeredPopupBool", false)) {
				returnCommand = popup.showPacked("Center", true);
			} else {
				BaseScreen currentForm = this.getScreen();

				// The width is the wider of the field and the list plus the theme's popup gap,
				// capped at the content pane width. For example, field 120, list 150, gap 10 and
				// pane 240 give 160.
				int lw = Math.max(getWidth(), internalList.getPreferredWidth());
				int width = Math.min(lw + AppSettings.getInstance().getTheme().getPopupGap(), currentForm.getContentPane().getWidth());

				Component popupArea = popup.getDisplay();
				Style dispStyle = popupArea.getStyle();
				// These values add preferred heights and the spacing on
				// sides 0 and 2.
				int dispHeight = popupArea.getPreferredHeight() + dispStyle.getMargin(0) + dispStyle.getMargin(2);

				Component area = popup.getMenuArea();
				int areaHeight = area.getPreferredHeight() + area.getStyle().getMargin(0) + area.getStyle().getMargin(2);

				// Despite its name, popupWidth first holds the vertical space the display and menu
				// area need, including their margins. It is reused below for the space left to the
				// right.
				int popupWidth = dispHeight + areaHeight;

				int popupY = 0;
				int popupX = 0;
				int popupHeight = 0;
				// place the popup above or below the field if it fits
				int framey = getY();
				int frameh = currentForm.getHeight();
				// When the form has more than one component, the first component's container
				// height and its margins on sides 0 and 2 are taken off the usable height.
				if (currentForm.getComponentCount() > 1) {
					Component firstContainer = currentForm.getComponent(0).getContainer();
					frameh -= firstContainer.getHeight();
					frameh -= firstContainer.getStyle().getMargin(0) + firstContainer.getStyle().getMargin(2);
				}
				int middle = frameh / 2;

				// If the needed height does not fit, popupY and popupHeight stay 0. For example,
				// with frameh 300, a field at y 200 is below the middle of 150, so a need of 100
				// gives popupY 100 and popupHeight 100.
				if (popupWidth < frameh) {

					// popup to the top
					if (framey > middle) {
						popupHeight = frameh - framey;

						popupY = framey - popupWidth;

						// popup to the bottom
					} else {
						popupY = framey + getHeight();
						popupHeight = frameh - popupY - popupWidth;
					}
				}

				// The remaining value is form width minus offset minus pop-up width, and a
				// negative remainder shifts the pop-up left. For example, form 240, offset 100 and
				// width 160 give -20, so x becomes 80 and the remainder becomes 0.
				popupX = getPopupOffset();
				popupWidth = currentForm.getWidth() - popupX - width;
				if (popupWidth < 0) {
					popupX += popupWidth;
					popupWidth = 0;
				}

				// In this placement, Cancel becomes the back command even when showCancel is
				// false.
				popup.setBackCommand(popup.getToolbar().getCancelCommand());
				// All four placement values are clamped to 0 or more before showing.
				returnCommand = popup.showAt(Math.max(popupY, 0), Math.max(popupHeight, 0), Math.max(popupX, 0), Math.max(popupWidth, 0), false, true);
			}
		}

		BaseScreen.popupCancelable = false;
		// The scroll position is restored whichever command closed the pop-up.
		screen.scrollTo(popupScrollPosition);
		if (returnCommand == popup.getToolbar().getCancelCommand()) {
			// restore the previous selected index
			super.setSelection(selectedIndex, false);
		}
	}

	/**
	 * Creates the list shown in the pop-up, copying the model, renderer,
	 * alignment and item count of this combo box.
	 * 
	 * @return a new list instance
	 */
	protected ItemList createPopupList() {
		// The pop-up list shares the model and renderer, so its items look the same unless
		// otherPopupRendererBool asks for a separate PopupItem renderer.
		ItemList list = new ItemList(getModel());
		list.setOrientation(getOrientation());
		list.setAlignment(getAlignment());
		list.setRenderer(getRenderer());
		list.setItemCount(getItemCount());
		list.setStyleName("ComboBoxList");
		boolean otherRendererRequested = AppSettings.getInstance().getBoolean("otherPopupRendererBool", false);
		if (otherRendererRequested) {
			DefaultRenderer popupRenderer = new DefaultRenderer();
			popupRenderer.setStyleName("PopupItem");
			Component focusComponent = popupRenderer.getFocusComponent();
			focusComponent.setStyleName("PopupFocus");
			list.setRenderer(popupRenderer);
		}
		return list;
	}

	final void onChange(int index) {
	}

	public final void onKeyPressed(int keyCode) {
		// Fire opens the popup; every other key goes to handleKey.
		if (DeviceInfo.getInstance().mapKeyCode(keyCode) == javax.microedition.lcdui.Canvas.FIRE) {
			showPopup();
			return;
		}
		super.handleKey(keyCode);
	}

	public final void onTraverse(int index, int direction) {
	}

	public final void onSelect(int index, int direction) {
	}

	/**
	 * A release on an unfocused combo box does nothing. The pop-up opens only when the component
	 * already has focus.
	 */
	public final void pointerReleased(int x, int y) {
		if (isFocused()) {
			showPopup();
		}
	}

	public final void paint(Canvas canvas) {
		AppSettings.getInstance().getTheme().drawComboBox(canvas, this);
	}

	protected final Dimension calcPreferredSize() {
		return AppSettings.getInstance().getTheme().getComboBoxPreferredSize(this);
	}

	public final int getType() {
		return 2;
	}
	
	/**
	 * Only toggles showCancel, which controls whether the pop-up offers Cancel. Nothing else about
	 * the component changes.
	 */
	public final void setEditable(boolean editable) {
		this.showCancel = editable;
	}
}
