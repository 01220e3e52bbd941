/*
 * Fills and searches the full-text autocomplete table named in AutoCompleteContract.
 * isFtsTableInitialized probes that table through SQLEngine.checkTableEmpty, and
 * insertAutoCompleteItems bulk-loads titles and categories. findAutoCompleteItemByName runs a
 * prefix MATCH and hands the open cursor to the caller, who must close it.
 */
package com.dornerel.client.android.db;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.dornerel.client.android.model.AutoCompleteItem;
import com.dornerel.client.android.util.LogAdapter;

import java.util.List;

public class AutoCompleteDbManager extends BaseDbManager {

	private static final String TAG = "AutoCompleteDbManager";
	
	public boolean isFtsTableInitialized() {
		// Only -3 and -2 count as not initialized; any other result counts as initialized.
		int nEmptyResult = _sqlEngine.checkTableEmpty(AutoCompleteContract.TABLE_AUTOCOMPLETE_VIRTUAL, _sqliteDb);
		return (nEmptyResult != -3 &&
				nEmptyResult != -2);	
	}
	
	public void insertAutoCompleteItems(List<AutoCompleteItem> items) {
		DatabaseUtils.InsertHelper helper = new DatabaseUtils.InsertHelper(_sqliteDb, AutoCompleteContract.TABLE_AUTOCOMPLETE_VIRTUAL);
		final int NAME_COLUMN = helper.getColumnIndex(AutoCompleteContract.COL_ITEM_NAME);
		final int CATEGORY_COLUMN = helper.getColumnIndex(AutoCompleteContract.COL_ITEM_CATEGORY);
		try {
			for (AutoCompleteItem autoCompleteItem : items) {
				// prepareForInsert clears the previous row's bindings, and _id is never bound. No
				// transaction is opened here, so each execute stands alone unless the caller began
				// one.
				helper.prepareForInsert();
				helper.bind(NAME_COLUMN, autoCompleteItem.getTitle());
				helper.bind(CATEGORY_COLUMN, autoCompleteItem.getCategory());
				helper.execute();
			}
		} finally {
			helper.close();
		}
	}
	
	public Cursor findAutoCompleteItemByName(String searchKey) {
		LogAdapter.debug(TAG, "start findAutoCompleteItemByName :: searchKey=" + searchKey);
		String sql = "SELECT DISTINCT * FROM " + AutoCompleteContract.TABLE_AUTOCOMPLETE_VIRTUAL +
                " WHERE " + AutoCompleteContract.COL_ITEM_NAME  +
                " MATCH ? ORDER BY " + AutoCompleteContract.COL_ITEM_NAME + " ASC";
		// The appended * makes this an FTS prefix query, so mil becomes mil* and matches milk; the
		// key is still parsed as FTS query syntax.
		return _sqliteDb.rawQuery(sql, new String[] { searchKey + "*" });
	}

}
