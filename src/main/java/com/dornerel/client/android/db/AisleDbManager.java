/*
 * Stores and reads aisle rows in TB_AISLE_LIST. Each row holds an aisle name, a sort key, a coupon
 * type and a list of offer ids packed into one text column, joined by the unit separator
 * character. getContentValueFromItem packs an Aisle into ContentValues for insertAisleItemToDb or
 * updateAisleInfoToDb, and getAisleFromCursor unpacks a positioned row back into an Aisle.
 * getAisleInfoForAnOffer finds aisles by a single id inside that packed column. Reads and updates
 * go ahead only when the shared SQLEngine's checkTableEmpty returns 1, and each method that
 * queries or writes returns early when the inherited database handle is null.
 */
package com.dornerel.client.android.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.dornerel.client.android.model.Aisle;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.StringUtils;

public class AisleDbManager extends BaseDbManager {

	private String TAG = "AisleDbManager";

	/**
	 * Adds the row as given; a null cv, such as the one getContentValueFromItem returns after a
	 * failure, is skipped without notice, and the row id or -1 from onInsert is discarded.
	 */
	public void insertAisleItemToDb(ContentValues cv) {
		if(_sqliteDb==null || cv== null){
			return;
		}

		onInsert(_sqliteDb, "TB_AISLE_LIST", cv);
	}

	/**
	 * This method deletes all rows in Aisle table
	 */
	public void deleteAllInAisleTable(){
		if(_sqliteDb==null){
			return;
		}
		// Passing null as the where clause is what makes the delete unconditional; the row count
		// from onDelete is ignored.
		onDelete(_sqliteDb, "TB_AISLE_LIST", null, null);
	}

	/** 
	 * This method fetches the aisle information associated with particular aisle
	 * aisleName - String - name of the aisle
	 * @return - Aisle Object for the given name, or null if none is found
	 */
	public Aisle getAisleInfo(String aisleName){
		if(_sqliteDb==null){
			return null;
		}

		Aisle aisle = null;
		// The lookup runs only when checkTableEmpty returns 1; any other result leaves aisle null.
		if( 1 == _sqlEngine.checkTableEmpty("TB_AISLE_LIST", _sqliteDb)){

			String[] columns = null; 
			String selection = "AISLE_NAME= ?";
			String[] selectionArgs = new String[] { aisleName };
			String groupBy = null;
			String having = null;
			String orderBy = null;
			Cursor aisleCursor = null;

			try{
				// Null columns selects every column, which getAisleFromCursor needs since it reads
				// four of them by name.
				aisleCursor = _sqliteDb.query("TB_AISLE_LIST",columns, selection, selectionArgs, groupBy, having, orderBy);

				if(aisleCursor != null) {
					if(aisleCursor.getCount() > 0) {
						// Only the first matching row is used; later rows with the same AISLE_NAME
						// are ignored.
						aisleCursor.moveToFirst();
						aisle = getAisleFromCursor(aisleCursor);
					}
					aisleCursor.close();
				}
			}catch(Exception e){
				LogToCritter(e);
				if(aisleCursor != null){
					aisleCursor.close();
				}
				if(LogAdapter.DEVELOPING){
					LogAdapter.verbose(TAG,"AisleDbManager:getAisleInfo():"+e+":"+e.getMessage());
					LogAdapter.error(TAG, LogAdapter.stack2string(e));
				}
			}
		}
		return aisle;
	}

	/** 
	 * This method creates the aisle object from the cursor
	 * @return - aisle Object from cursor
	 */
	protected Aisle getAisleFromCursor(Cursor cursor) {

		Aisle aisle = new Aisle();

		// The cursor must already sit on a row, because this method never moves it.
		String aisleName = cursor.getString(cursor.getColumnIndex("AISLE_NAME"));
		aisle.setName(aisleName);

		// offer ids are stored joined by the unit separator character
		String offersListByAisle = cursor.getString(cursor.getColumnIndex("OFFER_ID"));
		// A stored value of 12, separator, 34 splits into the ids 12 and 34; an empty string gives
		// one empty id, and a null column value throws here.
		String[] offers = offersListByAisle.split("\u001f");
		for(String offer:offers){
			aisle.setOffers(offer);
		}

		int sortKey = cursor.getInt(cursor.getColumnIndex("AISLE_SORTKEY"));
		aisle.setSortKey(sortKey);

		int offerType = cursor.getInt(cursor.getColumnIndex("COUPON_TYPE"));
		// COUPON_TYPE holds the integer form of the offer type: getContentValueFromItem writes it
		// with getOfferTypeInt, and getProperOfferType reads it back.
		com.dornerel.client.android.model.Offer.OfferType sOfferType = OfferUtil.getProperOfferType(offerType);
		aisle.setType(sOfferType);

		return aisle;
	}

	/**
	 * Any exception while reading the Aisle, including a null argument, makes this return null
	 * rather than partial values, and the insert and update methods then do nothing.
	 */
	public ContentValues getContentValueFromItem(Aisle aisle) {
		ContentValues values = new ContentValues();
		try{
			values.put("AISLE_NAME", aisle.getName());
			values.put("AISLE_SORTKEY", aisle.getSortKey());
			// Packs the offers with the same separator that getAisleFromCursor splits on and
			// getAisleInfoForAnOffer searches for, so all three must change together.
			values.put("OFFER_ID", StringUtils.arrayListToString(aisle.getOffers(), "\u001f"));
			int offerType = OfferUtil.getOfferTypeInt(aisle.getType());
			values.put("COUPON_TYPE", offerType);
		}catch(Exception e){
			LogToCritter(e);
			if(LogAdapter.DEVELOPING){
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
			values = null;
		}
		return values;
	}
	
	public void updateAisleInfoToDb(ContentValues cv,String where,String[] whereArgs) {
		if(_sqliteDb==null || cv == null){
			return;
		}
		// Updates only when checkTableEmpty returns 1; where and whereArgs go to SQLite unchanged.
		if (1!=_sqlEngine.checkTableEmpty("TB_AISLE_LIST", _sqliteDb)) {
			return;
		}
		onUpdate(_sqliteDb, cv, "TB_AISLE_LIST",where,whereArgs);
	}

	public void updateAisleInfoToDb(ContentValues cv,String offerId,int offerType) {
		if(_sqliteDb==null || cv == null){
			return;
		}
		if (1!=_sqlEngine.checkTableEmpty("TB_AISLE_LIST", _sqliteDb)) {
			return;
		}
		// OFFER_ID must equal offerId as a whole string, so a row packing several ids matches only
		// when offerId is the full packed value.
		String where = "OFFER_ID= ? AND COUPON_TYPE= ? ";
		// offerType is bound as text, so 3 is passed as "3".
		String[] whereArgs = new String[] { offerId, offerType+"" }; 
		onUpdate(_sqliteDb, cv, "TB_AISLE_LIST",where,whereArgs);
	}

	public String getAisleInfoForAnOffer(String offerId){
		if(_sqliteDb==null || offerId==null){
			return null;
		}
		Cursor c = null;
		StringBuilder sb = new StringBuilder();
		// An empty offerId skips the query and the method returns an empty string; a null one has
		// already returned null.
		if (TextUtils.isEmpty(offerId) == false) {

			// Wrapping OFFER_ID in separators on both ends makes the pattern match one whole id.
			// Offer 12 matches a stored 5, separator, 12, which is tested with separators on both
			// ends, but it does not match 123. DISTINCT keeps each aisle name once.
			c = _sqliteDb.query(true, "TB_AISLE_LIST",
					new String[] { "AISLE_NAME" }, "(? || OFFER_ID || ?) GLOB ?",
					new String[] { "\u001f", "\u001f", "*\u001f" + escapeGlob(offerId) + "\u001f*" }, null, null, null, null);
		}
		try {
			if (c != null && c.moveToFirst()) {
				do {
					sb.append(c.getString(c.getColumnIndex("AISLE_NAME")));
					// isLast keeps a trailing separator off, so two rows give A, B.
					if (!c.isLast()) {
						sb.append(", ");
					}
				} while (c.moveToNext());
			}
		} catch (Exception e) {
			LogToCritter(e);
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return sb.toString();
	}
	
	/**
	 * Brackets make GLOB's wildcard characters match only themselves, so a*b becomes a[*]b and an
	 * id containing them cannot widen the pattern.
	 */
	private static String escapeGlob(String s) {
		StringBuilder b = new StringBuilder();
		for (char ch : s.toCharArray()) {
			if (ch == '*' || ch == '?' || ch == '[') {
				b.append('[').append(ch).append(']');
			} else {
				b.append(ch);
			}
		}
		return b.toString();
	}

	/**This method returns comma separated aisle names*/
	public String getAisleNames() {
		if (_sqliteDb == null) {
			return null;
		}
		String aisleNames = "";
		Cursor sortedCursor = null;
		// No ORDER BY is given, so each distinct name comes back in whatever order SQLite returns
		// it; an empty table yields an empty string.
		sortedCursor = _sqliteDb.query(true, "TB_AISLE_LIST",
				new String[] { "AISLE_NAME" }, null, null, null, null, null, null);
		try {
			if (sortedCursor != null) {
				while (sortedCursor.moveToNext()) {
					aisleNames = aisleNames + sortedCursor.getString(sortedCursor.getColumnIndex("AISLE_NAME"));
					if (!sortedCursor.isLast()) {
						aisleNames += ", ";
					}
				}
			}
		} catch (Exception e) {
			LogToCritter(e);
		} finally {
			if (sortedCursor != null) {
				sortedCursor.close();
			}
		}
		return aisleNames;
	}

}
