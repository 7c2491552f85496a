/*
 * Item with a checked flag that each pointer release flips and setChecked sets directly. Drawing
 * and preferred size are handed to the current theme from AppSettings. Whether the box sits on the
 * opposite side comes from a theme constant that is reloaded on every theme refresh.
 */
package unnamed;

public final class CheckBox extends Item
{
	private boolean checked = false;
	private boolean oppositeSide;
	
	public CheckBox(String text)
    {
        this(text, null);
    }
	
	public CheckBox()
    {
        this("");
    }
	
	private CheckBox(String text, Bitmap bitmap)
    {
        super(text, null);
        setStyleName("CheckBox");
        loadOppositeSide();
    }
	
	public final boolean isChecked()
    {
        return checked;
    }
	
	public final void setChecked(boolean state)
    {
        checked = state;
        repaint();
    }
	
	public final void pointerReleased(int x, int y)
    {
        // Flipped before the superclass handling, so anything that reads isChecked during
        // super.pointerReleased sees the new state.
        checked = !checked;
        super.pointerReleased(x, y);
    }
	
	public final void paint(Canvas canvas)
    {
        AppSettings.getInstance().getTheme().drawCheckBox(canvas, this);
    }
	
	protected final Dimension calcPreferredSize()
    {
        return AppSettings.getInstance().getTheme().getCheckBoxPreferredSize(this);
    }
	
	protected final String paramString()
    {
        return (new StringBuffer()).append(super.paramString()).append(", selected = ").append(checked).toString();
    }
	
	final void initComponent()
    {
        super.initComponent();
    }
	
	private void loadOppositeSide()
    {
        Boolean value = (Boolean)AppSettings.getInstance().getThemeConstant("checkBoxOppositeSideBool");
        // When the theme has no checkBoxOppositeSideBool constant, oppositeSide keeps its previous
        // value, which is false at first.
        if(value != null)
            oppositeSide = value.booleanValue();
    }
	
	public final void refreshTheme()
    {
        super.refreshTheme();
        loadOppositeSide();
    }
	
	final int getAvailableTextWidth()
    {
        Skin skin = AppSettings.getInstance().getTheme();
        if(skin instanceof ClassicSkin)
        {
            Bitmap icons[] = null;
            if(icons != null)
            {
                int index = 0;
                if(checked)
                    index = 1;
                return super.getAvailableTextWidth() - icons[index].getWidth();
            }
        }
        // The text loses the gap plus the indicator size; for example, 100 available with a gap of
        // 4 and an indicator of 16 leaves 80.
        return super.getAvailableTextWidth() - (getGap() + getIndicatorSize());
    }
	
	public final boolean isOppositeSide()
    {
        return oppositeSide;
    }
}
