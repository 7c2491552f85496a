/*
 * Handles the Back and Save commands of PrayerAdjustScreen, telling them apart by the command
 * priorities 1 and 2 that the screen assigns. Save reads the five minute fields through the
 * screen's static getters and parses all of them, then range-checks all of them, before anything
 * is written. Only then is each value written to SettingsStore and to the matching Constants
 * field, and the parent screen shown. Any bad field stops the save with a MessageScreen, leaving
 * both stored and in-memory values as they were.
 */
package unnamed;

/**
 * Listener for PrayerAdjustScreen
 */
final class PrayerAdjustListener implements CommandListener 
{
	//Reference to owning PrayerAdjustScreen
	private PrayerAdjustScreen owner;

	/**
	 * Creates a new PrayerAdjustListener for handling PrayerAdjustScreen's command events
	 * @param owner The screen that this is listening for
	 */
	PrayerAdjustListener(PrayerAdjustScreen owner) {
		this.owner = owner;
	}

	/**
	 * Event-handling callback for PrayerAdjustScreen's command events
	 * @param event An ActionEvent corresponding to the event
	 */
	public final void actionPerformed(ActionEvent event) 
	{
		// Priority 1 is the Back command; it shows the parent without saving anything.
		if( event.getCommand().getPriority() == 1 )
		{
			PrayerAdjustScreen.getParentScreen(owner).show();
		}
		if( event.getCommand().getPriority() == 2 ) { // save button
			// Each value defaults to 0, which is what an empty field saves.
			int fajrMinutes=0;
			int dhuhrMinutes=0;
			int asrMinutes=0;
			int maghribMinutes=0;
			int ishaMinutes=0;
			// An empty field skips parsing and keeps 0. Any other text is parsed as a double and
			// truncated toward zero by the int cast, so "12.7" saves 12 and "-3.9" saves -3.
			if(!PrayerAdjustScreen.getFajrField(owner).getText().equals("")) {
				try {
					fajrMinutes = (int) Double.parseDouble(PrayerAdjustScreen.getFajrField(owner).getText());	
				}
				catch(Exception ex){
					// A parse failure returns before any store call, so nothing is saved.
					MessageScreen msg = new MessageScreen("Please input valid Fajr minutes ");
					msg.show();
					return;
				}
				
			}
			if(!PrayerAdjustScreen.getDhuhrField(owner).getText().equals("")) {
				try {
					dhuhrMinutes = (int) Double.parseDouble(PrayerAdjustScreen.getDhuhrField(owner).getText());
				}catch(Exception ex){
					MessageScreen msg = new MessageScreen("Please input valid Dhuhr minutes ");
					msg.show();
					return;
				}
			}
			if(!PrayerAdjustScreen.getAsrField(owner).getText().equals("")) {
				try {
					asrMinutes = (int) Double.parseDouble(PrayerAdjustScreen.getAsrField(owner).getText());
				}catch(Exception ex){
					MessageScreen msg = new MessageScreen("Please input valid Asr minutes ");
					msg.show();
					return;
				}
			}
			if(!PrayerAdjustScreen.getMaghribField(owner).getText().equals("")) {
				try {
					maghribMinutes = (int) Double.parseDouble(PrayerAdjustScreen.getMaghribField(owner).getText());
				}catch(Exception ex){
					MessageScreen msg = new MessageScreen("Please input valid Maghrib minutes ");
					msg.show();
					return;
				}
			}
			if(!PrayerAdjustScreen.getIshaField(owner).getText().equals("")) {
				try {
					ishaMinutes = (int)Double.parseDouble(PrayerAdjustScreen.getIshaField(owner).getText());
				}catch(Exception ex){
					MessageScreen msg = new MessageScreen("Please input valid Isha minutes ");
					msg.show();
					return;
				}
			}
			// Range checks run only after all five fields have parsed. The bounds are inclusive,
			// so 50 and -50 pass and 51 fails. A huge entry such as 1e10 casts to
			// Integer.MAX_VALUE and is rejected here.
			if(fajrMinutes < -50 || fajrMinutes > 50) {
				MessageScreen msg = new MessageScreen("Please set Fajr minutes within specified range ");
				msg.show();
				return;
			}
			if(dhuhrMinutes < -50 || dhuhrMinutes > 50) {
				MessageScreen msg = new MessageScreen("Please set Dhuhr minutes within specified range ");
				msg.show();
				return;
			}
			if(asrMinutes < -50 || asrMinutes > 50) {
				MessageScreen msg = new MessageScreen("Please set Asr minutes within specified range ");
				msg.show();
				return;
			}
			if(maghribMinutes < -50 || maghribMinutes > 50) {
				MessageScreen msg = new MessageScreen("Please set Maghrib minutes within specified range ");
				msg.show();
				return;
			}
			if(ishaMinutes < -50 || ishaMinutes > 50) {
				MessageScreen msg = new MessageScreen("Please set Isha minutes within specified range ");
				msg.show();
				return;
			}
			// Records are written as decimal strings between open and close. The Constants fields
			// are set as well, so screens built later, such as the calendar, read the new values
			// without reloading the store.
			SettingsStore store = SettingsStore.getInstance();
			store.open();
			store.updateRecord(Constants.fajrAdjustmentRecord, ""+fajrMinutes);
			store.updateRecord(Constants.dhuhrAdjustmentRecord, ""+dhuhrMinutes);
			store.updateRecord(Constants.asrAdjustmentRecord, ""+asrMinutes);
			store.updateRecord(Constants.maghribAdjustmentRecord, ""+maghribMinutes);
			store.updateRecord(Constants.ishaAdjustmentRecord, ""+ishaMinutes);
			Constants.fajrAdjustment = fajrMinutes;
			Constants.dhuhrAdjustment = dhuhrMinutes;
			Constants.asrAdjustment = asrMinutes;
			Constants.maghribAdjustment = maghribMinutes;
			Constants.ishaAdjustment = ishaMinutes;
			store.close();
			// The parent is shown only after a full save.
			PrayerAdjustScreen.getParentScreen(owner).show();
		}
	}
}
