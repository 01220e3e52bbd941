/*
 * Writes rows to, and clears, the expert maker item table through the inherited database handle,
 * doing nothing when that handle is null.
 */
package com.dornerel.client.android.db;

import android.content.ContentValues;

import com.dornerel.client.android.util.Constants;
import com.dornerel.client.android.util.LogAdapter;

import java.util.ArrayList;

public class ExpertMakerDbManager extends BaseDbManager
{

    private String TAG = "ExpertMakerDbManager";

    public void insertExpertMakerItemToDb(ContentValues cvExpertMaker)
    {
	if (_sqliteDb != null && cvExpertMaker != null)
	{
	    onInsert(_sqliteDb, Constants.TB_EXPERT_MAKER_ITEM, cvExpertMaker);
	}
    }

    public void insertExpertMakerItemsToDb(ArrayList<ContentValues> emItemsArr)
    {
	// An exception from any insert ends the loop: earlier rows stay written, later ones are
	// skipped, and the error is logged only in developing builds.
	try
	{
	    if (_sqliteDb != null && emItemsArr != null)
	    {
		for (ContentValues items : emItemsArr)
		{
		    onInsert(_sqliteDb, Constants.TB_EXPERT_MAKER_ITEM, items);
		}
	    }
	}
	catch (Exception ex)
	{
	    if (LogAdapter.DEVELOPING)
	    {
		LogAdapter.error(TAG, LogAdapter.stack2string(ex));
	    }
	}
    }

    public void deleteAllInExpertMaker()
    {
	if (_sqliteDb != null)
	{
	    // Rows are deleted only when checkTableEmpty returns 1; any other result leaves the table
	    // unchanged.
	    if (1 == _sqlEngine.checkTableEmpty(Constants.TB_EXPERT_MAKER_ITEM, _sqliteDb))
	    {
		this.onDelete(_sqliteDb, Constants.TB_EXPERT_MAKER_ITEM, null, null);
	    }
	}
    }

}
