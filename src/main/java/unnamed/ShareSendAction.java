package unnamed;

import java.util.TimerTask;

final class ShareSendAction implements CommandListener
{

	final ShareScreen screen;
	
	ShareSendAction(ShareScreen aScreen)
	{
		screen = aScreen;
	}
	
	public void actionPerformed(ActionEvent event) {
		// Fewer than 7 characters shows an error and keeps this screen open.
		if (screen.phoneField.getText().length() < 7)
		{
			MessageScreen messageScreen =  new MessageScreen("Please enter valid mobile number");
			messageScreen.show();
		} else {
			// Sending runs on its own thread, so the parent is shown without waiting for the
			// result.
		 	TimerTask task = new SmsSendTask(this);
		 	new Thread(task).start();
			screen.parent.show();
		}	
	}
}
