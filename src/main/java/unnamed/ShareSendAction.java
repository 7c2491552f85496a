package unnamed;

import java.util.Timer;
import java.util.TimerTask;

final class ShareSendAction implements CommandListener
{

	final ShareScreen screen;
	
	ShareSendAction(ShareScreen aScreen)
	{
		screen = aScreen;
	}
	
	public void actionPerformed(ActionEvent arg0) {
		// Fewer than 7 characters shows an error and keeps this screen open.
		if (screen.phoneField.getText().length() < 7)
		{
			MessageScreen messageScreen =  new MessageScreen("Please enter valid mobile number");
			messageScreen.show();
		} else {
			// Sending runs on a timer thread, so the parent is shown without waiting for the
			// result.
			Timer timer = new Timer(); 
		 	TimerTask task = new SmsSendTask(this);
		 	timer.schedule(task, 0);
			screen.parent.show();
		}	
	}
}
