/*
 * Base for the table managers. Each instance takes the SQLEngine and SQLiteDatabase from the
 * GlobalSettings singleton when it is built. Subclasses write through onInsert, onDelete and
 * onUpdate, which run under a lock and turn exceptions into -1, and beginTransaction and
 * endTransaction wrap a group of such calls. The read helpers turn the first column of a query
 * into a list of strings, and deleteItem works only for instances built with a table name.
 */
package com.dornerel.client.android.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;

import java.util.ArrayList;

public abstract class BaseDbManager {
	private String TAG = "BaseDbManager";
	private String sTableName;
	private static int SUCCESS = 1;
	private static int FAILED = -1;
	/**
	 * Lock for the write helpers; it belongs to each instance, so two managers can still write at
	 * the same time.
	 */
	private Object sync = new Object();
	protected SQLEngine _sqlEngine = null;
	protected SQLiteDatabase _sqliteDb = null;

	public BaseDbManager(){
		// Handles are read once here, so a manager keeps the database it saw at construction.
		_sqlEngine=GlobalSettings.getSingleton().getSQLEngine();
		_sqliteDb=GlobalSettings.getSingleton().getSQLiteDatabase();
	}

	public BaseDbManager(String tablename) {
		this();
		sTableName = tablename;
	}

	/**
	 * The body is empty, so errors routed here are dropped unless a subclass overrides it.
	 */
	protected void LogToCritter(Exception e){
	}

	public void beginTransaction() {
		_sqliteDb.beginTransaction();
	}

	public void endTransaction(boolean commitChanges) {
		try {
			// The inner finally always ends the transaction; without setTransactionSuccessful,
			// SQLite rolls back everything done since beginTransaction. Failures are logged, not
			// thrown.
			try {
				if (commitChanges) {
					_sqliteDb.setTransactionSuccessful();
				}
			} finally {
				_sqliteDb.endTransaction();
			}
		} catch (Exception e) {
			LogToCritter(e);
			if(LogAdapter.DEVELOPING){
				LogAdapter.verbose(TAG,"BaseDbManager:endTransaction():"+e+":"+e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}
	}
	public void deleteItem(String itemId){
		// sTableName is set only by the one-argument constructor, so managers built without it
		// return here.
		if(_sqliteDb==null||TextUtils.isEmpty(sTableName)){
			return;
		}

		if(1!=_sqlEngine.checkTableEmpty(sTableName, _sqliteDb)) {
			return;
		}

		Cursor itemCursor = null;
		try{
			// itemId is used as the whole WHERE expression, such as ID='42', and the same text
			// then drives the delete.
			itemCursor=_sqliteDb.query(sTableName, null, itemId, null, null, null, null);
			if(itemCursor.getCount() > 0){
				onDelete(_sqliteDb, sTableName, itemId, null);
			}
			itemCursor.close();
		}catch(Exception e){
			if(itemCursor != null){
				itemCursor.close();
			}
			if(LogAdapter.DEVELOPING){
				LogAdapter.verbose(TAG,"BaseDbManager:deleteItem("+sTableName+"): "+e+":"+e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}
	}


	public ArrayList<String> getColumnValuesFromDb(String tbl_name, String col_name,String whereClause) {
		if(_sqliteDb==null){
			return null;
		}
		ArrayList<String> valuesList = new ArrayList<String>();
		Cursor cursor=null;
		try{
			// Only col_name is requested, which is why the loop reads index 0; whereClause takes
			// no bound arguments.
			String[] columns={col_name};
			cursor=_sqliteDb.query(tbl_name, columns, whereClause, null, null, null, null);
			if(cursor!=null){
				if(cursor.getCount()> 0){
					cursor.moveToFirst();
					int count=cursor.getCount();
					for(int i=0;i<count;i++){
						String value=cursor.getString(0);
						valuesList.add(value);
						if(i<count){
							cursor.moveToNext();
						}
					}
				}
				cursor.close();
			}
			return valuesList;
		}catch(Exception e){
			e.printStackTrace();
			if(cursor != null){
				cursor.close();
			}
			if(LogAdapter.DEVELOPING){
				LogAdapter.verbose(TAG,"getColumnValuesFromDb():"+e+":"+e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
			// Errors return null, which differs from the empty list returned when no rows match.
			return null;
		}
	}

	/**
	 * Reads column 0 of every row and leaves the cursor open and past its end for the caller to
	 * close; a null or empty cursor yields an empty list.
	 */
	public ArrayList<String> getDataFromCursor(Cursor cursor){
		ArrayList<String> list = new ArrayList<String>();
		if(null != cursor && cursor.getCount() > 0){
			cursor.moveToFirst();
			int count=cursor.getCount();
			for(int i=0;i<count;i++){
				String value=cursor.getString(0);
				list.add(value);
				if(i<count){
					cursor.moveToNext();
				}
			}
		}
		return list;
	}

	protected long onInsert(SQLiteDatabase db, String tableName, ContentValues values){
		try {
			synchronized (sync) {
				// Returns the new row id, or -1 either from insert itself or from a caught
				// exception.
				long id = db.insert(tableName, null, values);
				return id;
			}
		} catch (Exception e) {
			return FAILED;
		}
	}

	protected int onDelete(SQLiteDatabase db, String tableName, String whereClause, String[] whereArgs){
		try {
			int id = 0;
			synchronized (sync) {
				id = db.delete(tableName, whereClause, whereArgs);
			}
			// This log line runs whenever delete did not throw, even if zero rows matched.
			if(LogAdapter.DEVELOPING){
				LogAdapter.verbose(TAG,"Successfully deleted from table:"+tableName);
			}
			return id;
		} catch (Exception e) {
			LogToCritter(e);
			if(LogAdapter.DEVELOPING){
				LogAdapter.verbose(TAG,"SQLEngine:onDelete():"+e+":"+e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}
		return FAILED;
	}

	protected int onUpdate(SQLiteDatabase db, ContentValues values, String tableName, String whereClause, String[] whereArgs){
		try {
			int id = 0;
			synchronized (sync) {
				id = db.update(tableName, values, whereClause, whereArgs);
			}
			if(LogAdapter.DEVELOPING){
				LogAdapter.verbose(TAG,"Successfully updated to table:"+tableName);
			}
			return id;
		} catch (Exception e) {
			if(LogAdapter.DEVELOPING){
				LogAdapter.verbose(TAG,"SQLEngine:onUpdate():"+e+":"+e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}
		return FAILED;
	}

	public String makePlaceholders(int len) {
		if (len < 1) {
			throw new RuntimeException("No placeholders");
		} else {
			// The capacity is exact: len 3 gives ?,?,? of 5 characters, and len below 1 throws
			// instead.
			StringBuilder sb = new StringBuilder(len * 2 - 1);
			sb.append("?");
			for (int i = 1; i < len; i++) {
				sb.append(",?");
			}
			return sb.toString();
		}
	}

}
