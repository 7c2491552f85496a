/*
 * Swaps the location button's icon on focus changes: the highlighted icon while it is focused, and
 * the normal icon once focus leaves.
 */
package unnamed;

final class LocationFocusListener implements FocusListener
{
	private SettingsScreen screen;
	
	LocationFocusListener(SettingsScreen aScreen) {
		screen = aScreen;
	}

	public void focusLost(Component aComponent) 
	{
		screen.locationItem.setIcon(screen.locationNormalIcon);		
	}
	
	public void focusGained(Component aComponent) 
	{
		screen.locationItem.setIcon(screen.locationIcon);		
	}
}
