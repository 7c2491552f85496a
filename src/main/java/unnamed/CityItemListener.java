/*
 * Shows the city button's highlighted icon while it has focus, and restores its normal icon when
 * focus leaves.
 */
package unnamed;

final class CityItemListener implements FocusListener
{
	private SettingsScreen screen;
	
	CityItemListener(SettingsScreen aScreen){
		screen = aScreen;
	}
	
	public void focusLost(Component aComponent) {
		screen.cityItem.setIcon(screen.cityNormalIcon);
	}

	public void focusGained(Component aComponent) {
		screen.cityItem.setIcon(screen.cityIcon);
		
	}
}
