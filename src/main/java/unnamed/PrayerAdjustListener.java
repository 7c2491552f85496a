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
		// Priority 1 is Back: the parent screen is shown and nothing is stored.
		if( event.getCommand().getPriority() == 1 )
		{
			PrayerAdjustScreen.getParentScreen(owner).show();
		}
		if( event.getCommand().getPriority() == 2 ) { // save button
			// A field left empty keeps its 0 here, so an empty field saves as no adjustment.
			int fajar=0;
			int dhur=0;
			int asar=0;
			int magh=0;
			int esha=0;
			if(!PrayerAdjustScreen.getFajrField(owner).getText().equals("")) {
				try {
					// Parsing as double and then casting truncates toward zero: "12.9" becomes 12
					// and "-50.7" becomes -50, which then passes the range check. Text that does
					// not parse shows a message and returns before anything is saved.
					fajar = (int) Double.parseDouble(PrayerAdjustScreen.getFajrField(owner).getText());	
				}
				catch(Exception ex){
					MessageScreen msg = new MessageScreen("Please input valid Fajr minutes ");
					msg.show();
					return;
				}
				
			}
			if(!PrayerAdjustScreen.getDhuhrField(owner).getText().equals("")) {
				try {
					dhur = (int) Double.parseDouble(PrayerAdjustScreen.getDhuhrField(owner).getText());
				}catch(Exception ex){
					MessageScreen msg = new MessageScreen("Please input valid Dhuhr minutes ");
					msg.show();
					return;
				}
			}
			if(!PrayerAdjustScreen.getAsrField(owner).getText().equals("")) {
				try {
					asar = (int) Double.parseDouble(PrayerAdjustScreen.getAsrField(owner).getText());
				}catch(Exception ex){
					MessageScreen msg = new MessageScreen("Please input valid Asr minutes ");
					msg.show();
					return;
				}
			}
			if(!PrayerAdjustScreen.getMaghribField(owner).getText().equals("")) {
				try {
					magh = (int) Double.parseDouble(PrayerAdjustScreen.getMaghribField(owner).getText());
				}catch(Exception ex){
					MessageScreen msg = new MessageScreen("Please input valid Maghrib minutes ");
					msg.show();
					return;
				}
			}
			if(!PrayerAdjustScreen.getIshaField(owner).getText().equals("")) {
				try {
					esha = (int)Double.parseDouble(PrayerAdjustScreen.getIshaField(owner).getText());
				}catch(Exception ex){
					MessageScreen msg = new MessageScreen("Please input valid Isha minutes ");
					msg.show();
					return;
				}
			}
			// The range is -50 to 50 inclusive. All fields are parsed before any range check, and
			// the first failure returns before the store is opened, so no value is written unless
			// all five pass.
			if(fajar < -50 || fajar > 50) {
				MessageScreen msg = new MessageScreen("Please set Fajr minutes within specified range ");
				msg.show();
				return;
			}
			if(dhur < -50 || dhur > 50) {
				MessageScreen msg = new MessageScreen("Please set Dhuhr minutes within specified range ");
				msg.show();
				return;
			}
			if(asar < -50 || asar > 50) {
				MessageScreen msg = new MessageScreen("Please set Asr minutes within specified range ");
				msg.show();
				return;
			}
			if(magh < -50 || magh > 50) {
				MessageScreen msg = new MessageScreen("Please set Maghrib minutes within specified range ");
				msg.show();
				return;
			}
			if(esha < -50 || esha > 50) {
				MessageScreen msg = new MessageScreen("Please set Isha minutes within specified range ");
				msg.show();
				return;
			}
			// Records 17 to 21 hold the five adjustments as decimal strings in prayer order.
			// Constants is updated too, so screens built later use the new values.
			SettingsStore store = SettingsStore.getInstance();
			store.open();
			store.updateRecord(Constants.fajrAdjustmentRecord, ""+fajar);
			store.updateRecord(Constants.dhuhrAdjustmentRecord, ""+dhur);
			store.updateRecord(Constants.asrAdjustmentRecord, ""+asar);
			store.updateRecord(Constants.maghribAdjustmentRecord, ""+magh);
			store.updateRecord(Constants.ishaAdjustmentRecord, ""+esha);
			Constants.fajrAdjustment = fajar;
			Constants.dhuhrAdjustment = dhur;
			Constants.asrAdjustment = asar;
			Constants.maghribAdjustment = magh;
			Constants.ishaAdjustment = esha;
			store.close();
			PrayerAdjustScreen.getParentScreen(owner).show();
		}
	}
}
