/*
 * Swaps the calculation-method button's icon on focus changes: the highlighted icon while it is
 * focused, and the normal icon once focus leaves.
 */
package unnamed;

final class CalcMethodFocusListener implements FocusListener
{
	private SettingsScreen screen;
	
	CalcMethodFocusListener(SettingsScreen aScreen) {
		screen = aScreen;
	}

	public void focusLost(Component aComponent) 
	{
		screen.methodItem.setIcon(screen.methodNormalIcon);		
	}
	
	public void focusGained(Component aComponent) 
	{
		screen.methodItem.setIcon(screen.methodIcon);		
	}
}
