/*
 * Handles the soft-key commands of an AutoLocationScreen: a command of priority 1 goes back to the
 * screen's parent, and one of priority 2 saves the check box's state, then goes back.
 */
package unnamed;

final class AutoLocationListener implements CommandListener {
	
	private AutoLocationScreen screen;
	

	AutoLocationListener(AutoLocationScreen owner) {
		this.screen = owner;
	}
	
	public final void actionPerformed(ActionEvent evt) {
		// Priorities 1 and 2 are checked separately; any other priority does nothing.
		if ( evt.getCommand().getPriority() == 1 )
			AutoLocationScreen.getParent(screen).show();
		
		if ( evt.getCommand().getPriority() == 2 ) {
			SettingsStore repo = SettingsStore.getInstance();
			repo.open();
			// Stores "1" or "0" under alwaysCheckLocationRecord, then sets
			// Constants.alwaysCheckLocation to the same state.
			repo.updateRecord(Constants.alwaysCheckLocationRecord, new StringBuffer().append(AutoLocationScreen.getLocationBox(screen).isChecked() ? 1 : 0).toString() );
			Constants.alwaysCheckLocation = AutoLocationScreen.getLocationBox(screen).isChecked();
			AutoLocationScreen.getParent(screen).show();
		}
			
	}

}
