/*
 * Removes rows from TB_MULTILIST_MAPPING, either the rows whose OFFER_ID belongs to a checked row
 * of TB_SHOPPING_LIST or the rows matching a caller's raw where clause. Both methods do nothing
 * when the inherited database handle is null.
 */
package com.dornerel.client.android.db;

import android.database.Cursor;

import com.dornerel.client.android.util.LogAdapter;

public class MultiListDbManager extends BaseDbManager {

	private static final String TAG = "MultiListDbManager";

	public void deleteCheckedItems(){
		//Validate db instance
		if(_sqliteDb == null)
			return;

		// A single DELETE with a subquery removes mapping rows for each offer marked IS_CHECKED =
		// 1 in the shopping list; exceptions from execSQL are not caught here.
		StringBuilder sb = new StringBuilder();
		sb.append("DELETE FROM ").append("TB_MULTILIST_MAPPING");
		sb.append(" WHERE ").append("OFFER_ID").append(" IN ");
		sb.append("(SELECT ").append("OFFER_ID");
		sb.append(" FROM ").append("TB_SHOPPING_LIST");
		sb.append(" WHERE ").append("IS_CHECKED");
		sb.append(" = 1").append(")");

		_sqliteDb.execSQL(sb.toString());

	}

	public void deleteMultiListItemFromDb(String whereClause) {

		//Validate db instance
		if(_sqliteDb == null)
			return;

		if(1 != _sqlEngine.checkTableEmpty("TB_MULTILIST_MAPPING", _sqliteDb))
			return;

		Cursor cursor =	null;

		try {
			// Only _id is fetched, because the query just checks for any match before onDelete
			// runs.
			cursor = _sqliteDb.query("TB_MULTILIST_MAPPING", new String[]{"_id"},whereClause, null, null, null, null);
			
			if(cursor.getCount() > 0){
				onDelete(_sqliteDb, "TB_MULTILIST_MAPPING", whereClause, null);
			}
			cursor.close();
		} catch (Exception e) {
			if (cursor != null) {
				cursor.close();
			}
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "updateShoppingListItemInDb():" + e + ":" + e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}
	}

}
