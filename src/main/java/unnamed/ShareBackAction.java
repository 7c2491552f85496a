/*
 * Returns to the share screen's parent only when the firing command has priority 1, as the Back
 * command does.
 */
package unnamed;

final class ShareBackAction implements CommandListener
{
	private ShareScreen screen;
	
	ShareBackAction(ShareScreen aScreen){
		screen = aScreen;
	}

	public void actionPerformed(ActionEvent event)
	{
		if (event.getCommand().getPriority() == 1)
		{
			screen.parent.show();
		}		
	}
}
