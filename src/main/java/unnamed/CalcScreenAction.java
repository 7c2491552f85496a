/*
 * Opens a new calculation settings screen on each activation and passes it the settings screen's
 * self reference.
 */
package unnamed;

final class CalcScreenAction implements CommandListener
{
	private SettingsScreen screen;
	
	CalcScreenAction(SettingsScreen aScreen){
		screen = aScreen;
	}

	public void actionPerformed(ActionEvent event) {
		CalculationSettingsScreen calc = new CalculationSettingsScreen(screen.self);
		calc.show();	
	}
	
}
