/*
 * Builds a read-only about page with a background picked by screen width, a large white title, the
 * about text in a non-editable box, and a Back command. The command goes to an
 * AboutCommandListener, which reads the stored parent back through getParent and shows it again.
 * The caller therefore passes in the screen to return to.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;

public final class AboutScreen extends BaseScreen
{
	private BaseScreen parent;
	
	public AboutScreen(BaseScreen parent)
    {
        this.parent = parent;
        Bitmap bitmap = null;
        try
        {
            // Width 360 picks mainbg_b and width 640 picks mainbg_l; any other width, such as 480,
            // keeps mainbg_s.
            String backgroundPath = "/mainbg_s.png";
	        if( AboutScreen.this.getWidth()  == 360 ) 
	        {
	        	backgroundPath = "/mainbg_b.png";
	        }
	        if(AboutScreen.this.getWidth()  == 640)
	        {
	        	backgroundPath = "/mainbg_l.png";
	        }
	        bitmap = Bitmap.load( backgroundPath );
        }
        catch(IOException ex)
        {
            ex.printStackTrace();
        }
        // If loading threw, bitmap is still null here and is passed on as is.
        getStyle().setBackgroundImage(bitmap, true);
        setLayout(new BorderLayout());
        Label label = new Label("About");
        label.getStyle().setAlignment(4, true);
        label.getStyle().setFgColor(0xffffff, true);
        label.getStyle().setBgTransparency(0, true);
        label.getStyle().setFont(FontFactory.createSystemFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_LARGE));
        addComponent("North", label);
        TextBox textbox = new TextBox();
        textbox.setEditable(false);
        Style style = new Style();
        style.setBgTransparency(0, true);
        style.setFgColor(0xffffff, true);
        textbox.setPressedStyle(style);
        textbox.setUnselectedStyle(style);
        textbox.setSelectedStyle(style);
        textbox.setText(Constants.aboutText);
        addComponent("Center", textbox);
        // Priority 1 is the value AboutCommandListener compares against to go back.
        addCommand(new Command("Back", 1));
        setCommandListener(new AboutCommandListener(this));
        Toolbar toolbar = getToolbar();
        // A width of exactly 320 gets toolbar height 40; every other width gets 50.
        if(getWidth() == 320)
            toolbar.setPreferredHeight(40);
        else
            toolbar.setPreferredHeight(50);
        Style toolbarStyle = new Style();
        toolbarStyle.setBgColor(864842, true);
        toolbar.setUnselectedStyle(toolbarStyle);
    }
	
	static BaseScreen getParent(AboutScreen screen)
    {
        return screen.parent;
    }
}
