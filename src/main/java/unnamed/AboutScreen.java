package unnamed;

import java.io.IOException;

/**
 * Shows the about text over a background picked by screen width, with a Back command that returns
 * to the parent screen.
 */
public final class AboutScreen extends BaseScreen
{
	private BaseScreen parent;
	
	public AboutScreen(BaseScreen parent)
    {
        this.parent = parent;
        Bitmap bitmap = null;
        try
        {
            // Width 360 selects the "_b" image, 640 the "_l" image, any other width the "_s" one.
            // If loading fails, a null bitmap is passed on.
            String bg_path = "/mainbg_s.png";
	        if( AboutScreen.this.getWidth()  == 360 ) 
	        {
	        	bg_path = "/mainbg_b.png";
	        }
	        if(AboutScreen.this.getWidth()  == 640)
	        {
	        	bg_path = "/mainbg_l.png";
	        }
	        bitmap = Bitmap.load( bg_path );
        }
        catch(IOException ex)
        {
            ex.printStackTrace();
        }
        getStyle().setBackgroundImage(bitmap, true);
        setLayout(new BorderLayout());
        Label label;
        (label = new Label("About")).getStyle().setAlignment(4, true);
        label.getStyle().setFgColor(0xffffff, true);
        label.getStyle().setBgTransparency(0, true);
        label.getStyle().setFont(FontFactory.createSystemFont(64, 0, 16));
        addComponent("North", (Component)label);
        TextBox textbox = new TextBox();
        textbox.setEditable(false);
        Style style;
        (style = new Style()).setBgTransparency(0, true);
        style.setFgColor(0xffffff, true);
        textbox.setPressedStyle(style);
        textbox.setUnselectedStyle(style);
        textbox.setSelectedStyle(style);
        textbox.setText(Constants.aboutText);
        addComponent("Center", (Component)textbox);
        // AboutCommandListener recognises this command by its priority of 1.
        addCommand(new Command("Back", 1));
        setCommandListener(new AboutCommandListener(this));
        Toolbar toolbar = getToolbar();
        // Toolbar is 40 high at width 320 and 50 otherwise.
        if(getWidth() == 320)
            toolbar.setPreferredHeight(40);
        else
            toolbar.setPreferredHeight(50);
        Style style1;
        (style1 = new Style()).setBgColor(864842, true);
        toolbar.setUnselectedStyle(style1);
    }
	
	/**
	 * Accessor used by AboutCommandListener.
	 */
	static BaseScreen getParent(AboutScreen aboutscreen)
    {
        return aboutscreen.parent;
    }
}
