/*
 * Handles the calculation settings screen's commands. Priority 1 goes back to the parent; priority
 * 2 saves both combo-box selections to the record store and to Constants before going back.
 */
package unnamed;

final class SettingsCommandListener implements CommandListener
{
	private CalculationSettingsScreen owner;
    
	SettingsCommandListener(CalculationSettingsScreen calcScreen)
    {
        owner = calcScreen;
    }
    
    public final void actionPerformed(ActionEvent event)
    {
        if(event.getCommand().getPriority() == 1)
            CalculationSettingsScreen.getParent(owner).show();
        if(event.getCommand().getPriority() == 2)
        {
        	SettingsStore store = SettingsStore.getInstance();
        	store.open();
        	
        	// Indexes are stored as decimal text, so selecting Umm Al-Qura writes "3" to record 8;
        	// the record must already exist for setRecord to succeed.
        	store.updateRecord(Constants.calcMethodRecord,new StringBuffer().append(CalculationSettingsScreen.getCalcMethodList(owner).getSelectedIndex()).toString());
        	store.updateRecord(Constants.juristicRecord,new StringBuffer().append(CalculationSettingsScreen.getJuristicList(owner).getSelectedIndex()).toString());
        	
        	
        	Constants.calcMethodIndex=CalculationSettingsScreen.getCalcMethodList(owner).getSelectedIndex();
        	Constants.juristicIndex=CalculationSettingsScreen.getJuristicList(owner).getSelectedIndex();
        	
        	store.close();
            CalculationSettingsScreen.getParent(owner).show();
        }
    }
}
