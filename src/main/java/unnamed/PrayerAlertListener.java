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
			store.updateRecord(Constants.menuItemId10, new StringBuffer().append((PrayerAlertScreen.getFajrItem(owner).isChecked()?1:0)).toString());
			store.updateRecord(Constants.menuItemId11, new StringBuffer().append((PrayerAlertScreen.getDhuhrItem(owner).isChecked()?1:0)).toString());
			store.updateRecord(Constants.menuItemId12, new StringBuffer().append((PrayerAlertScreen.getAsrItem(owner).isChecked()?1:0)).toString());
			store.updateRecord(Constants.menuItemId13, new StringBuffer().append((PrayerAlertScreen.getMaghribItem(owner).isChecked()?1:0)).toString());
			store.updateRecord(Constants.menuItemId14, new StringBuffer().append((PrayerAlertScreen.getIshaItem(owner).isChecked()?1:0)).toString());
			store.updateRecord(Constants.menuItemId15, new StringBuffer().append(PrayerAlertScreen.getAzanPicker(owner).getSelectedIndex()).toString());
			// These must be the same flags PrayerAlertScreen reads when building its boxes, or a
			// saved choice reopens differently.
			Constants.showAzan = PrayerAlertScreen.getFajrItem(owner).isChecked();
			Constants.enableSound = PrayerAlertScreen.getDhuhrItem(owner).isChecked();
			Constants.enableVibration = PrayerAlertScreen.getAsrItem(owner).isChecked();
			Constants.enableNotifications = PrayerAlertScreen.getMaghribItem(owner).isChecked();
			Constants.enableAlarms = PrayerAlertScreen.getIshaItem(owner).isChecked();
			Constants.azanSoundIndex = PrayerAlertScreen.getAzanPicker(owner).getSelectedIndex();
			// dayFlags mirrors the five boxes by index, from 0 for Fajr through 4 for Isha.
			Constants.dayFlags[0] = PrayerAlertScreen.getFajrItem(owner).isChecked();
			Constants.dayFlags[1] = PrayerAlertScreen.getDhuhrItem(owner).isChecked();
			Constants.dayFlags[2] = PrayerAlertScreen.getAsrItem(owner).isChecked();
			Constants.dayFlags[3] = PrayerAlertScreen.getMaghribItem(owner).isChecked();
			Constants.dayFlags[4] = PrayerAlertScreen.getIshaItem(owner).isChecked();
			store.close();
			PrayerAlertScreen.getParentScreen(owner).show();
		}
	}
}
