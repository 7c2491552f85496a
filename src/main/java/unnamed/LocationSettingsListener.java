package unnamed;

/**
 * Priority 1 returns to the parent. Priority 2 stores the checkbox state and then returns to the
 * parent.
 */
final class LocationSettingsListener implements CommandListener {
	
	private LocationSettingsScreen2 screen;
	

	LocationSettingsListener(LocationSettingsScreen2 owner) {
		this.screen = owner;
	}
	
	public final void actionPerformed(ActionEvent evt) {
		if ( evt.getCommand().getPriority() == 1 )
			LocationSettingsScreen2.getParent(screen).show();
		
		if ( evt.getCommand().getPriority() == 2 ) {
			SettingsStore repo = SettingsStore.getInstance();
			repo.open();
			// Stores "1" or "0" under menuItemId16, then sets Constants.alwaysCheckLocation to the
			// same state.
			repo.updateRecord(Constants.menuItemId16, new StringBuffer().append(LocationSettingsScreen2.getLocationBox(screen).isChecked() ? 1 : 0).toString() );
			Constants.alwaysCheckLocation = LocationSettingsScreen2.getLocationBox(screen).isChecked();
			LocationSettingsScreen2.getParent(screen).show();
		}
			
	}

}
