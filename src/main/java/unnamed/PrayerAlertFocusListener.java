/*
 * Swaps the prayer-alert button's icon on focus changes: the highlighted icon while it is focused,
 * and the normal icon once focus leaves.
 */
package unnamed;

final class PrayerAlertFocusListener implements FocusListener
{
	private SettingsScreen screen;
	
	PrayerAlertFocusListener(SettingsScreen aScreen) {
		screen = aScreen;
	}

	public void focusLost(Component aComponent) 
	{
		screen.prayerItem.setIcon(screen.prayerNormalIcon);		
	}
	
	public void focusGained(Component aComponent) 
	{
		screen.prayerItem.setIcon(screen.prayerIcon);		
	}
}
