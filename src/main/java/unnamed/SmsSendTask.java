/*
 * Sends the share screen's message to the typed number on a separate thread, then shows a success
 * or a failure message screen.
 */
package unnamed;

import java.util.TimerTask;

final class SmsSendTask extends TimerTask
{
	private ShareSendAction listener;
	
	SmsSendTask(ShareSendAction action)
	{
		listener = action;
	}

	/**
	 * The phone field is read when this runs, not when the task is created.
	 */
	public void run() {
		boolean success = ShareScreen.sendSms(listener.screen.phoneField.getText(), listener.screen.messageText);
		MessageScreen messageScreen ;
		if (success) {
			messageScreen =  new MessageScreen(Constants.smsSuccessMessage, true);
			messageScreen.show();
		} else {
			messageScreen =  new MessageScreen(Constants.smsFailedMessage, true);
			messageScreen.show();
		}
	}	
}
