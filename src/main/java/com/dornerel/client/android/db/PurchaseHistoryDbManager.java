/*
 * Wraps the TB_PURCHASE_HISTORY table, whose name goes to the BaseDbManager constructor, with one
 * method to insert a prepared row and one to delete rows through onDelete.
 */
package com.dornerel.client.android.db;

import android.content.ContentValues;

public class PurchaseHistoryDbManager extends BaseDbManager
{

	public PurchaseHistoryDbManager() {
		super("TB_PURCHASE_HISTORY");
		
	}

	private String TAG = "PurchaseHistoryDbManager";
	
	//=======================================================
	//PURCHASE HISTORY TABLE queries
	//=======================================================
	public void deleteAllPurchaseHistory()
	{	
		if (_sqliteDb == null)
		{
			return;
		}

		try
		{
			onDelete(_sqliteDb, "TB_PURCHASE_HISTORY", null, null);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
    /**
     * Insert Purchase History item to the Purchase history Table
     *
     * @param purchaseHistory
     */
	public void insertPurchaseHistoryItemToDb(ContentValues purchaseHistory)
	{
		// Unlike deleteAllPurchaseHistory, exceptions from onInsert are not caught here and reach
		// the caller.
		if (_sqliteDb == null)
			return;
		
		if(purchaseHistory == null)
			return;
		
		onInsert(_sqliteDb, "TB_PURCHASE_HISTORY", purchaseHistory);
	}
	
}
