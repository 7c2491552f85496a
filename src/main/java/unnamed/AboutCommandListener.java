/*
 * Returns to the screen that opened the about page when a command with priority 1 fires.
 */
package unnamed;

final class AboutCommandListener implements CommandListener 
{
    private AboutScreen screen;

	AboutCommandListener(AboutScreen owner) 
	{
        screen = owner;
	}

	@Override
	public void actionPerformed(ActionEvent event) 
	{
		if(event.getCommand().getPriority()==1){
			AboutScreen.getParent(screen).show();
		}
	}
}
