package unnamed;

/**
 * Listener for PrayerAlertScreen
 */
final class PrayerAlertListener implements CommandListener 
{
	//Reference to owning PrayerAlertScreen
	private PrayerAlertScreen owner;

	/**
	 * Creates a new PrayerAlertListener for handling PrayerAlertScreen's command events
	 * @param owner The screen that this is listening for
	 */
	PrayerAlertListener(PrayerAlertScreen owner) {
		this.owner = owner;
	}

	/**
	 * Event-handling callback for PrayerAlertScreen's command events
	 * @param event An ActionEvent corresponding to the event
	 */
	public final void actionPerformed(ActionEvent event) 
	{
		// Priority 1 returns to the parent without storing anything.
		if( event.getCommand().getPriority() == 1 )
		{
			PrayerAlertScreen.getParentScreen(owner).show();
		}
		if( event.getCommand().getPriority() == 2 ) { // save button
			SettingsStore store = SettingsStore.getInstance();
			store.open();
			// Each box is stored as "1" or "0" in records 10 to 14, in prayer order from Fajr to
			// Isha. Record 15 holds the picker value.
			store.updateRecord(Constants.fajrAlertRecord, new StringBuffer().append((PrayerAlertScreen.getFajrItem(owner).isChecked()?1:0)).toString());
			store.updateRecord(Constants.dhuhrAlertRecord, new StringBuffer().append((PrayerAlertScreen.getDhuhrItem(owner).isChecked()?1:0)).toString());
			store.updateRecord(Constants.asrAlertRecord, new StringBuffer().append((PrayerAlertScreen.getAsrItem(owner).isChecked()?1:0)).toString());
			store.updateRecord(Constants.maghribAlertRecord, new StringBuffer().append((PrayerAlertScreen.getMaghribItem(owner).isChecked()?1:0)).toString());
			store.updateRecord(Constants.ishaAlertRecord, new StringBuffer().append((PrayerAlertScreen.getIshaItem(owner).isChecked()?1:0)).toString());
			store.updateRecord(Constants.azanSoundRecord, new StringBuffer().append(PrayerAlertScreen.getAzanPicker(owner).getSelectedIndex()).toString());
			// These must be the same flags PrayerAlertScreen reads when building its boxes, or a
			// saved choice reopens differently.
			Constants.fajrAlert = PrayerAlertScreen.getFajrItem(owner).isChecked();
			Constants.dhuhrAlert = PrayerAlertScreen.getDhuhrItem(owner).isChecked();
			Constants.asrAlert = PrayerAlertScreen.getAsrItem(owner).isChecked();
			Constants.maghribAlert = PrayerAlertScreen.getMaghribItem(owner).isChecked();
			Constants.ishaAlert = PrayerAlertScreen.getIshaItem(owner).isChecked();
			Constants.azanSoundIndex = PrayerAlertScreen.getAzanPicker(owner).getSelectedIndex();
			// alertFlags mirrors the five boxes by index, from 0 for Fajr through 4 for Isha.
			Constants.alertFlags[0] = PrayerAlertScreen.getFajrItem(owner).isChecked();
			Constants.alertFlags[1] = PrayerAlertScreen.getDhuhrItem(owner).isChecked();
			Constants.alertFlags[2] = PrayerAlertScreen.getAsrItem(owner).isChecked();
			Constants.alertFlags[3] = PrayerAlertScreen.getMaghribItem(owner).isChecked();
			Constants.alertFlags[4] = PrayerAlertScreen.getIshaItem(owner).isChecked();
			store.close();
			PrayerAlertScreen.getParentScreen(owner).show();
		}
	}
}
