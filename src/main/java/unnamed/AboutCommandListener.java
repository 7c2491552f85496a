package unnamed;

final class AboutCommandListener implements CommandListener 
{
    private AboutScreen screen;

	AboutCommandListener(AboutScreen aboutscreen) 
	{
        screen = aboutscreen;
	}

	@Override
	public void actionPerformed(ActionEvent actionevent) 
	{
		// Only priority 1 (Back) is handled; it shows the parent screen.
		if(actionevent.getCommand().getPriority()==1){
			AboutScreen.getParent(screen).show();
		}
	}
}
