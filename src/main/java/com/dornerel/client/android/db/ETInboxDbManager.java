/*
 * Keeps per-campaign inbox state, the read status and the expiry time, in
 * TB_ET_INBOX_ITEMS_STATUS, keyed by CAMPAIGN_ID. Inserts and updates build ContentValues and go
 * through the base class write helpers, and the list overloads loop over the single-item ones.
 * deleteExpiredItems removes rows whose stored expiry is earlier than the current clock. Errors
 * are logged only in developer builds and never rethrown, so callers get no failure signal.
 */
package com.dornerel.client.android.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.dornerel.client.android.model.ETInboxItem;
import com.dornerel.client.android.util.LogAdapter;

import java.util.ArrayList;

public class ETInboxDbManager extends BaseDbManager {

	private final String TAG = "ETInboxDbManager";

	public ArrayList<ETInboxItem> getInboxItems() {
		// Stays null when the table has no rows or the query fails before the first row, so
		// callers must handle null as well as a list.
		ArrayList<ETInboxItem> resultList = null;
		try {
			Cursor cursor = _sqliteDb.query("TB_ET_INBOX_ITEMS_STATUS", null, null, null, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				resultList = new ArrayList<ETInboxItem>();
				do {
					ETInboxItem item = new ETInboxItem();
					// getColumnIndexOrThrow throws if a column is missing, and the catch then
					// returns whatever resultList holds at that point.
					String sCampaignId = cursor.getString(cursor.getColumnIndexOrThrow("CAMPAIGN_ID"));
					int nReadStatus = cursor.getInt(cursor.getColumnIndexOrThrow("READ_STATUS"));
					long longExpiry = cursor.getLong(cursor.getColumnIndexOrThrow("MESSAGE_EXPIRY_DATE"));
					item.setCampaignID(sCampaignId);
					item.setReadStatus(nReadStatus);
					item.setMessageExpiryDate(longExpiry);
					resultList.add(item);
				} while (cursor.moveToNext());
			}
			if (cursor != null) {
				cursor.close();
			}

		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}

		return resultList;
	}

	public void updateInboxItem(ETInboxItem item) {
		if (_sqliteDb == null || item == null) {
			return;
		}

		// Writes only when checkTableEmpty returns 1; otherwise the item is dropped.
		if (1 != _sqlEngine.checkTableEmpty("TB_ET_INBOX_ITEMS_STATUS", _sqliteDb)) {
			return;
		}

		try {
			ContentValues values = new ContentValues();
			values.put("READ_STATUS", item.getReadStatus());
			values.put("MESSAGE_EXPIRY_DATE", item.getMessageExpiryDate());
			// Matches by CAMPAIGN_ID only and creates no row when none matches, so new campaigns
			// need insertInboxItem.
			String where = "CAMPAIGN_ID = ? ";
			String[] whereArgs = new String[] { item.getCampaignID() };
			onUpdate(_sqliteDb, values, "TB_ET_INBOX_ITEMS_STATUS", where, whereArgs);
		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}
	}

	public void updateInboxItem(ArrayList<ETInboxItem> itemsList) {
		if (_sqliteDb == null || itemsList == null) {
			return;
		}

		// The same check runs once here and again inside each single-item call.
		if (1 != _sqlEngine.checkTableEmpty("TB_ET_INBOX_ITEMS_STATUS", _sqliteDb)) {
			return;
		}

		try {
			for (ETInboxItem item : itemsList) {
				updateInboxItem(item);
			}
		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}
	}
	
	public void insertInboxItem(ETInboxItem item) {
		if (_sqliteDb == null || item == null) {
			return;
		}
		try {
			ContentValues values = new ContentValues();
			values.put("CAMPAIGN_ID", item.getCampaignID());
			values.put("READ_STATUS", item.getReadStatus());
			values.put("MESSAGE_EXPIRY_DATE", item.getMessageExpiryDate());
			// No existence check comes first, and the row id or -1 from onInsert is discarded.
			onInsert(_sqliteDb, "TB_ET_INBOX_ITEMS_STATUS", values);
		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}
	}

	public void insertInboxItem(ArrayList<ETInboxItem> itemsList) {
		if (_sqliteDb == null || itemsList == null) {
			return;
		}
		try {
			for (ETInboxItem item : itemsList) {
				insertInboxItem(item);
			}
		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}
	}

	public void deleteInboxItem(String campaignId) {
		if (_sqliteDb == null || TextUtils.isEmpty(campaignId)) {
			return;
		}

		if (1 != _sqlEngine.checkTableEmpty("TB_ET_INBOX_ITEMS_STATUS", _sqliteDb)) {
			return;
		}

		try {
			String whereClause = "CAMPAIGN_ID = ?";
			onDelete(_sqliteDb, "TB_ET_INBOX_ITEMS_STATUS", whereClause, new String[] { campaignId });
		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}
	}

	public void deleteExpiredItems() {
		if (1 != _sqlEngine.checkTableEmpty("TB_ET_INBOX_ITEMS_STATUS", _sqliteDb)) {
			return;
		}

		try {
			// Expiry is compared with System.currentTimeMillis, so MESSAGE_EXPIRY_DATE must hold
			// milliseconds since the epoch. The test is strictly less-than: a row with expiry 1000
			// is deleted, but one stamped at the exact current instant is kept.
			String sQuery = "DELETE FROM TB_ET_INBOX_ITEMS_STATUS WHERE MESSAGE_EXPIRY_DATE"
					+ " < " + System.currentTimeMillis();
			_sqliteDb.execSQL(sQuery);
		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}
	}
}
