/*
 * Single shared wrapper around the RMS record store named mysettings, storing each setting as a
 * string record at a fixed id. Callers open it, read or write, then close it, as
 * SettingsCommandListener does. Each method catches and prints its own exceptions instead of
 * throwing, so a failed write is only visible in the log.
 */
package unnamed;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreFullException;
import javax.microedition.rms.RecordStoreNotOpenException;

public final class SettingsStore 
{

	private RecordStore store; 
	private String recordStoreName = "mysettings"; 
	private static SettingsStore INSTANCE =  new SettingsStore(); 
	
	private SettingsStore()
	{
		
	}
	
	public static SettingsStore getInstance()
	{
		return INSTANCE;
	}
	
	public void open()
	{
		 try 
	        {
				 System.out.println("About to Open");
	            // The true argument creates the store on first use.
	            store=RecordStore.openRecordStore(recordStoreName,true);
	            System.out.println("opened");
	        
	        } 
	        catch (Exception e) 
	        {
	            e.printStackTrace();
	        }
	}
	
	public void close()
	{
		try 
        {
            store.closeRecordStore();
            System.out.println("closed");
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        }
	}
	
	public void addRecord(String value)
    {
        // getBytes and new String use the platform default encoding on both sides.
        byte[] buffer = value.getBytes();
        try {
        	store.addRecord(buffer, 0, buffer.length);
		} catch (Exception e) {
			// nothing to do
		}
    }
	
	public String[] readAllRecords()
    {
        String records[]=null;
        try 
        {       
            // Starts with 5 bytes and grows to fit the largest record met so far, reusing the
            // buffer between reads.
            byte[] recData = new byte[5];
            records = new String[store.getNumRecords()];
            System.out.println("Total Len = "+ records.length);
            // Assumes ids 1 to n are all present; a deleted id makes getRecord throw, and the
            // whole read returns null.
            for (int a = 1; a<=store.getNumRecords() ; a++)
            {
                if (store.getRecordSize(a)>recData.length)
                    recData = new byte[store.getRecordSize(a)];

                int len = store.getRecord(a, recData, 0);
                records[a-1] = new String(recData, 0, len);
                System.out.println("------------------------------");
                System.out.println("Record "+a+" : " +new String(recData, 0, len));
                System.out.println("------------------------------");
            }           
            
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
            return null;
        }
		return records;  
    }
	
	public void updateRecord(int recordId, String newRecord) 
	{
		try {
			byte[] buffer = newRecord.getBytes();
			// setRecord only replaces an existing id, so the record must have been added first;
			// otherwise InvalidRecordIDException is printed and nothing is stored.
			store.setRecord(recordId, buffer, 0, buffer.length);
		}
		catch (RecordStoreNotOpenException e) 
		{
			e.printStackTrace();
		} 
		catch (InvalidRecordIDException e) 
		{
			e.printStackTrace();
		} 
		catch (RecordStoreFullException e) 
		{
			e.printStackTrace();
		} 
		catch (RecordStoreException e) 
		{
			e.printStackTrace();
		}
	}
}
