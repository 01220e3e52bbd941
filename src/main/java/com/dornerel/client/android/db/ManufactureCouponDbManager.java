/*
 * Reads, writes and searches rows of the TB_MANUFACTURER_COUPON table through the database handle
 * and helpers inherited from BaseDbManager. getMCFromCursor turns one row into an Offer, and
 * getMCOffersFromCursor does the same for a whole cursor. getContentValueFromItem goes the other
 * way, building the ContentValues that the insert methods pass to onInsert. The single-row and
 * list readers, the image-link update and the delete first call _sqlEngine.checkTableEmpty on the
 * table and act only when it returns 1. Methods that return a Cursor leave closing it to the
 * caller, while the list readers close their own cursors.
 */
package com.dornerel.client.android.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.util.LogAdapter;

import java.util.ArrayList;

public class ManufactureCouponDbManager extends BaseDbManager {

	/**
	 * Shared scratch state: getManufacturerCouponItemFromDb and getManufacturerCouponItemsFromDb
	 * both write it, so a call to one overwrites what the other left there.
	 */
	private Offer _manufactureItem;

	private String TAG = "ManufaturerCouponDbManager";

	ArrayList<String> offerIdValues = null;


	//Get Single Manufacture Coupon Table record
	public Offer getManufacturerCouponItemFromDb(String mCouponId) {
		// Reset first so that a missing row, an exception or a checkTableEmpty result other than 1
		// all return null rather than an offer from an earlier call.
		_manufactureItem = null;
		if (1 == _sqlEngine.checkTableEmpty("TB_MANUFACTURER_COUPON", _sqliteDb)) {
			_manufactureItem = null;
			
			String where;
			where = "OFFER_ID= ?";
			Cursor cursor =	null;

			// mCouponId is bound as a selection argument rather than spliced into the SQL, so
			// quotes in an id cannot change the query.
			try {
				// No projection will return all columns
				cursor = _sqliteDb.query("TB_MANUFACTURER_COUPON", null, where, new String[] { mCouponId }, null, null, null);


				if (cursor != null){
					// Only the first matching row is mapped; if several rows share the OFFER_ID,
					// the rest are ignored.
					if (cursor.getCount() > 0){
						cursor.moveToFirst();
						_manufactureItem = getMCFromCursor(cursor);
					}
					cursor.close();
				}

			} 
			catch (Exception e) {
				// Any failure, including a mapping error thrown by getMCFromCursor, closes the
				// cursor and makes the method return null.
				if (cursor != null) {
					cursor.close();
				}

				_manufactureItem = null;
				if (LogAdapter.DEVELOPING) {
					LogAdapter.verbose(TAG, "ManufaturerCouponDbManager:getManufacturerCouponItemFromDb():" + e + ":" + e.getMessage());
					LogAdapter.error(TAG, LogAdapter.stack2string(e));
				}
			}

		}
		return _manufactureItem;
	}

	//Get multiple Manufacture Coupon Table record
	public ArrayList<Offer> getManufacturerCouponItemsFromDb(String whereClause) {
		// Returns null both when checkTableEmpty does not return 1 and when the query or mapping
		// throws; an empty list means the query ran and matched nothing.
		ArrayList<Offer> crgItems = null;
		if (1 == _sqlEngine.checkTableEmpty("TB_MANUFACTURER_COUPON", _sqliteDb)){
			crgItems = new ArrayList<Offer>();
			Cursor cursor =	null;
			// whereClause is passed as raw SQL with no selection arguments, so callers must build
			// a complete, correctly quoted condition; null selects every row.
			try {
				// No projection will return all columns
				cursor = _sqliteDb.query("TB_MANUFACTURER_COUPON", null, whereClause, null, null, null, null);

				if (cursor != null){
					if (cursor.getCount() > 0){
						cursor.moveToFirst();
						int tempCount = cursor.getCount();
						// Runs once per row: the current row is mapped before the cursor advances,
						// so 3 matching rows give 3 offers in query order.
						for (int i = 0; i < tempCount; i++) {
							_manufactureItem = getMCFromCursor(cursor);
							if(i < tempCount)
							{
								cursor.moveToNext();
							}
							crgItems.add(_manufactureItem);
						}
					}
					cursor.close();
				}

			}

			catch (Exception e) {
				if (cursor != null) {
					cursor.close();
				}

				crgItems = null;
				if (LogAdapter.DEVELOPING) {
					LogAdapter.verbose(TAG, "ManufaturerCouponDbManager:getManufacturerCouponItemsFromDb():" + e + ":" + e.getMessage());
					LogAdapter.error(TAG, LogAdapter.stack2string(e));
				}
			}

		}
		return crgItems;
	}


	
	//Update the image link of a Manufacturer Coupon Table record
	public void updateManufactureCouponItemInDb(String currentOfferID, String updatedVal){
		
		//Validate db instance
		if(_sqliteDb == null)
			return;

		if(1 != _sqlEngine.checkTableEmpty("TB_MANUFACTURER_COUPON", _sqliteDb))
			return;

		String where;
		where = "OFFER_ID=?";
		
		// Only IMAGE_LINK changes, and every row whose OFFER_ID equals currentOfferID gets
		// updatedVal, with the id bound as an argument.
		ContentValues values = new ContentValues();

		values.put("IMAGE_LINK", updatedVal);
		onUpdate(_sqliteDb, values, "TB_MANUFACTURER_COUPON", where, new String[] {currentOfferID}); 
	}




	//Delete single/list of manufacturer coupon in Manufacturer coupon table
	public void deleteManufactureCouponItemFromDb(String whereClause) {

		//Validate db instance
		if(_sqliteDb == null)
			return;

		if(1 != _sqlEngine.checkTableEmpty("TB_MANUFACTURER_COUPON", _sqliteDb))
			return;

		Cursor cursor =	null;

		try {
			// The query runs first so that onDelete is called only when the raw whereClause
			// matches at least one row; for the query, a null whereClause selects every row.
			cursor = _sqliteDb.query("TB_MANUFACTURER_COUPON", null, whereClause, null, null, null, null);
			if(cursor.getCount() > 0){
				onDelete(_sqliteDb, "TB_MANUFACTURER_COUPON", whereClause, null);
			}
			cursor.close();
		}catch (Exception e) {
			if (cursor != null) {
				cursor.close();
			}

			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "ManufaturerCouponDbManager:deleteManufaturerCouponItemFromDb():" + e + ":" + e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}

	}

	/**
	 * Maps an Offer to column values for TB_MANUFACTURER_COUPON. Any exception while reading the
	 * offer, such as a null start or end date, is logged and makes the method return null, so
	 * callers must check the result before inserting. VENDOR_BANNER_CODE and COMPANION_OFFERS,
	 * which getMCFromCursor reads, are not put here.
	 */
	public ContentValues getContentValueFromItem(Offer mcItem) {
		ContentValues values = new ContentValues();

		try {
			values.put("OFFER_ID", mcItem.getOfferId());
			// IS_CLIPPED, IS_MYLIST and COUPON_TYPE are boxed as Integer so ContentValues stores
			// them as integers.
			values.put("IS_CLIPPED", Integer.valueOf(mcItem.getIsClipped()));
			values.put("IS_MYLIST", Integer.valueOf(mcItem.getIsMylist()));
			values.put("TITLE", mcItem.getTitle());
			values.put("DESCRIPTION", mcItem.getDescription());
			// Dates are stored as the text of their values, which getMCFromCursor parses back with
			// Long.parseLong.
			values.put("START_DATE", mcItem.getStartDate().toString());
			values.put("END_DATE", mcItem.getEndDate().toString());
			values.put("OFFER_PRICE", mcItem.getOfferPrice());
			values.put("DISCLAIMER", mcItem.getDisclaimer());
			values.put("IMAGE_LINK", mcItem.getImageLink());
			values.put("CATEGORIES", mcItem.getCategory());
			values.put("OFFER_TS", mcItem.getOfferTs());
			values.put("PURCHASE_RANK", mcItem.getPurchaseRank());
			values.put("USAGE_TYPE", mcItem.getUsageType());
			values.put("PURCHASE_IND", mcItem.getPurchaseIndex());
			values.put("PRICE_TITLE1", mcItem.getPriceTitle1());
			values.put("ARRIVAL_RANK", mcItem.getArrivalRank());
			values.put("EXPIRY_RANK", mcItem.getExpiryRank());
			values.put("CLIP_TS", mcItem.getClipTs());
			values.put("CATEGORY_RANK", mcItem.getCategoryRank());
			values.put("COUPON_TYPE",
					Integer.valueOf(mcItem.getOfferTypeInt()));

			return values;
		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}

		}
		return null;
	}

	/**
	 * Builds one Offer from the cursor's current row without moving the cursor, so the caller must
	 * position it first. Each column is looked up by name, so the query's projection must include
	 * every column read here; the callers in this class query all columns.
	 */
	protected Offer getMCFromCursor(Cursor cursor) {		
		Offer item = new Offer();

		// COUPON_TYPE is read twice: here it is converted for setType, and further down the raw
		// int is stored through setOfferTypeInt.
		int offerType = (int) cursor.getLong(cursor.getColumnIndex("COUPON_TYPE"));
		item.setType(OfferUtil.getProperOfferType(offerType));
		item.setDbId((int) cursor.getLong(cursor.getColumnIndex("_id")));
		item.setOfferId(cursor.getString(cursor.getColumnIndex("OFFER_ID")));
		item.setIsClipped(cursor.getInt(cursor.getColumnIndex("IS_CLIPPED")));
		item.setIsMylist(cursor.getInt(cursor.getColumnIndex("IS_MYLIST")));
		item.setTitle(cursor.getString(cursor.getColumnIndex("TITLE")));
		item.setDescription(cursor.getString(cursor.getColumnIndex("DESCRIPTION")));
		// A null or non-numeric date string throws here, and the readers above turn that into a
		// null result.
		item.setStartDate(Long.parseLong(cursor.getString((cursor.getColumnIndex("START_DATE")))));
		item.setEndDate(Long.parseLong(cursor.getString((cursor.getColumnIndex("END_DATE")))));
		item.setOfferPrice(cursor.getString(cursor.getColumnIndex("OFFER_PRICE")));
		item.setDisclaimer(cursor.getString(cursor.getColumnIndex("DISCLAIMER")));
		item.setImageLink(cursor.getString(cursor.getColumnIndex("IMAGE_LINK")));
		item.setVendorBannerCode(cursor.getString(cursor.getColumnIndex("VENDOR_BANNER_CODE")));
		String categories =cursor.getString(cursor.getColumnIndex("CATEGORIES"));
		item.setCategory(categories);
		// CATEGORIES holds backtick-separated names, and each piece is passed to setCategories in
		// turn. For example, "Dairy`Snacks" gives two calls, "Dairy" then "Snacks". A null
		// CATEGORIES value makes split throw.
		String[] offerCategory=categories.split("`");
		for(String s:offerCategory){		    
			item.setCategories(s);
		}
		item.setOfferTs(cursor.getLong(cursor.getColumnIndex("OFFER_TS")));
		item.setPurchaseRank(cursor.getInt(cursor.getColumnIndex("PURCHASE_RANK")));
		item.setUsageType(cursor.getString(cursor.getColumnIndex("USAGE_TYPE")));
		item.setPurchaseIndex(cursor.getString(cursor.getColumnIndex("PURCHASE_IND")));
		item.setPriceTitle1(cursor.getString(cursor.getColumnIndex("PRICE_TITLE1")));
		item.setArrivalRank(cursor.getInt(cursor.getColumnIndex("ARRIVAL_RANK")));
		item.setExpiryRank(cursor.getInt(cursor.getColumnIndex("EXPIRY_RANK")));
		item.setClipTs(cursor.getString(cursor.getColumnIndex("CLIP_TS")));
		item.setCategoryRank(cursor.getString(cursor.getColumnIndex("CATEGORY_RANK")));

		item.setOfferTypeInt(cursor.getInt(cursor.getColumnIndex("COUPON_TYPE")));

		String com = cursor.getString(cursor.getColumnIndex("COMPANION_OFFERS"));
		item.setCompanionOfferIds(OfferUtil.getAllCompanionOffersIdsAsList(com));

		return item;
	}

	/**
	 * Inserts each ContentValues in list order with no transaction here, so an exception stops the
	 * loop: earlier rows stay inserted and later ones are skipped.
	 */
	public void insertmfgItemsToDb(ArrayList<ContentValues> contentValuesList){
		//Validate db instance
		if(_sqliteDb == null || null == contentValuesList)
			return; 
		else{
			try {
				for(ContentValues values: contentValuesList){
					onInsert(_sqliteDb, "TB_MANUFACTURER_COUPON", values);
				}
			} 
			catch (Exception e) {
				if (LogAdapter.DEVELOPING) {
					LogAdapter.error(TAG, LogAdapter.stack2string(e));
				}
			}
		}
	}
	/**
	 * Returns an open cursor over all columns; whereClause may use ? placeholders filled from
	 * arguments, and the caller must close the cursor.
	 */
	public Cursor getAllCCData(String sortBy, String whereClause, String[] arguments){

		// An empty sortBy becomes null so the query has no ORDER BY rather than an empty one.
		sortBy = null == sortBy || sortBy.isEmpty() ? null : sortBy ;
		Cursor cursor = _sqliteDb.query("TB_MANUFACTURER_COUPON", null, whereClause, arguments, null, null, sortBy);

		return cursor;
	}

	public Cursor getDistinctCategoryData(){
		// Groups rows by CATEGORIES and adds a Kount column with each group's row count; as SQLite
		// allows for bare columns, _id comes from one row of each group.
		String[] columns = new String[] { "_id", "CATEGORIES", " Count(*) As Kount" };
		String group = "CATEGORIES";
		Cursor cursor = _sqliteDb.query(true, "TB_MANUFACTURER_COUPON", 
				columns,
				null, null, group, null, null, null);
		return cursor;
	}

	public Cursor getDataForaCategory(String[] categoryWithPeriods){

		// categoryWithPeriods must hold exactly one value for the single placeholder. The match is
		// against the whole CATEGORIES string, so a row with several backtick-joined categories
		// matches only that same joined string.
		String where = "CATEGORIES = ? ";
		String sortBy = "PURCHASE_IND";

		Cursor cursor = _sqliteDb.query("TB_MANUFACTURER_COUPON", null, where, categoryWithPeriods, null, null, sortBy);
		return cursor;

	}
	public Cursor getDataForaPurchaseIndex(String[] purchaseInd){
		// purchaseInd must hold exactly one value for the placeholder; matching rows come back
		// ordered by TITLE.
		String where = "PURCHASE_IND = ? ";
		String sortBy = "TITLE";

		Cursor cursor = _sqliteDb.query("TB_MANUFACTURER_COUPON", null, where, purchaseInd, null, null, sortBy);
		return cursor;
	}
	public int getKountInMFTable(){
		// The cursor is opened only to read the count of distinct full rows, and it is closed
		// before returning.
		Cursor cursor = _sqliteDb.query(true, "TB_MANUFACTURER_COUPON", null, null, null, null, null, null, null);
		int count = cursor.getCount();
		cursor.close();
		return count;
	}
	public Cursor getDistinctPurchaseIndex(){
		// Works like getDistinctCategoryData, but groups by PURCHASE_IND.
		String[] projection = new String[] { "_id", "PURCHASE_IND", " Count(*) As Kount" };
		String distGroupBy = "PURCHASE_IND";

		Cursor c = _sqliteDb.query(true, "TB_MANUFACTURER_COUPON", projection,
				null, null, distGroupBy, null, null, null); 
		return c;
	}
	public Cursor searchMFdata(String[] mFSearchData){
		// Builds one parenthesised LIKE group per search word, joined by AND, so a row must match
		// every word somewhere in CATEGORIES, TITLE or DESCRIPTION. Each word is bound three times
		// as %word%, so {"milk","bread"} gives two groups and six arguments, and the matches are
		// then counted per category.
		String query = "Select _id, CATEGORIES, Count(*) As Kount from TB_MANUFACTURER_COUPON where ";
		ArrayList<String> args = new ArrayList<String>();

		int k = 0;
		for(String word: mFSearchData){    
			query += "(CATEGORIES  like ? or TITLE  like ? or DESCRIPTION  like ?)";
			args.add("%"+word+"%");
			args.add("%"+word+"%");
			args.add("%"+word+"%");
			// k keeps AND between groups only, so none follows the last word.
			if(k < mFSearchData.length - 1)
				query += " AND ";
			k++;
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose("GETCATEGORY ", query);
			}
		}

		String groupByClause = " group by CATEGORIES";
		query += groupByClause;
		Cursor c = _sqliteDb.rawQuery(query, args.toArray(new String[0])); 
		return c;	
	}

	public Cursor searchMFdataForAll(String[] mFSearchItems, String categoryToSearch){
		String query = "Select * from TB_MANUFACTURER_COUPON where ";
		ArrayList<String> args = new ArrayList<String>();
		// With no words and no category, the whole table is returned. A category alone becomes an
		// exact CATEGORIES match, and words add the same AND-joined LIKE groups as searchMFdata.
		// For example, category "Dairy" with word "milk" gives four arguments: "Dairy", then
		// "%milk%" three times.
		if((mFSearchItems == null || mFSearchItems.length < 1) && categoryToSearch == null){
			query = "Select * from TB_MANUFACTURER_COUPON";
		}else{
			if(categoryToSearch != null){
				query += "CATEGORIES = ? ";
				// A null word list is replaced by an empty one so the loop below can run when only
				// a category is given.
				if(mFSearchItems == null)
					mFSearchItems = new String[0];
				if(mFSearchItems.length > 0)
					query += "AND ";
				args.add(categoryToSearch);
			}

			int k = 0;
			for(String word: mFSearchItems){    
				query += "(CATEGORIES  like ? or TITLE  like ? or DESCRIPTION  like ?)";
				args.add("%"+word+"%");
				args.add("%"+word+"%");
				args.add("%"+word+"%");
				if(k < mFSearchItems.length - 1)
					query += " AND ";
				k++;
				if (LogAdapter.DEVELOPING) {
					LogAdapter.verbose("sql get children", query);
				}
			}
		}
		Cursor c = _sqliteDb.rawQuery(query, args.toArray(new String[0]));
		return c;
	}

	public ArrayList<String> getAllOfferIds(){

		ArrayList<String> offerIdValues = new ArrayList<String>();
		// The new list is replaced by whatever getColumnValuesFromDb returns, so the result for an
		// empty table depends on that inherited method; this local hides the field of the same
		// name.
		offerIdValues = getColumnValuesFromDb("TB_MANUFACTURER_COUPON", "OFFER_ID", null);
		return offerIdValues;
	}

	public void insertManufacturerCouponOfferToDb(ContentValues contentValues) {
		if ((_sqliteDb != null) && (contentValues != null)){
			try {

				onInsert(_sqliteDb, "TB_MANUFACTURER_COUPON", contentValues);
			}

			catch (Exception e) {
				if (LogAdapter.DEVELOPING) {
					LogAdapter.verbose(TAG, "insertManufacturerCouponOfferToDb():" + e + ":" + e.getMessage());
					LogAdapter.error(TAG, LogAdapter.stack2string(e));
				}
			}

		}
	}

	
	/**
	 * Maps every row, starting from the first, into a list, and closes the cursor in finally even
	 * if mapping throws, so the caller hands over the cursor. An empty cursor yields an empty
	 * list. Unlike getMCFromCursor, it does not read COMPANION_OFFERS.
	 */
	protected ArrayList<Offer> getMCOffersFromCursor(Cursor cursor) {		

		final ArrayList<Offer> mcOffersList =new ArrayList<Offer>();
		try {
		if (cursor.moveToFirst()) {
			do {
				final Offer mcOffer = new Offer();
				
				int offerType = (int) cursor.getLong(cursor.getColumnIndex("COUPON_TYPE"));
				mcOffer.setType(OfferUtil.getProperOfferType(offerType));
				mcOffer.setDbId((int) cursor.getLong(cursor.getColumnIndex("_id")));
				mcOffer.setOfferId(cursor.getString(cursor.getColumnIndex("OFFER_ID")));
				mcOffer.setIsClipped(cursor.getInt(cursor.getColumnIndex("IS_CLIPPED")));
				mcOffer.setIsMylist(cursor.getInt(cursor.getColumnIndex("IS_MYLIST")));
				mcOffer.setTitle(cursor.getString(cursor.getColumnIndex("TITLE")));
				mcOffer.setDescription(cursor.getString(cursor.getColumnIndex("DESCRIPTION")));
				mcOffer.setStartDate(Long.parseLong(cursor.getString((cursor.getColumnIndex("START_DATE")))));
				mcOffer.setEndDate(Long.parseLong(cursor.getString((cursor.getColumnIndex("END_DATE")))));
				mcOffer.setOfferPrice(cursor.getString(cursor.getColumnIndex("OFFER_PRICE")));
				mcOffer.setDisclaimer(cursor.getString(cursor.getColumnIndex("DISCLAIMER")));
				mcOffer.setImageLink(cursor.getString(cursor.getColumnIndex("IMAGE_LINK")));
				mcOffer.setVendorBannerCode(cursor.getString(cursor.getColumnIndex("VENDOR_BANNER_CODE")));
				String categories =cursor.getString(cursor.getColumnIndex("CATEGORIES"));
				mcOffer.setCategory(categories);
				String[] offerCategory=categories.split("`");
				for(String s:offerCategory){		    
					mcOffer.setCategories(s);
				}
				mcOffer.setOfferTs(cursor.getLong(cursor.getColumnIndex("OFFER_TS")));
				mcOffer.setPurchaseRank(cursor.getInt(cursor.getColumnIndex("PURCHASE_RANK")));
				mcOffer.setUsageType(cursor.getString(cursor.getColumnIndex("USAGE_TYPE")));
				mcOffer.setPurchaseIndex(cursor.getString(cursor.getColumnIndex("PURCHASE_IND")));
				mcOffer.setPriceTitle1(cursor.getString(cursor.getColumnIndex("PRICE_TITLE1")));
				mcOffer.setArrivalRank(cursor.getInt(cursor.getColumnIndex("ARRIVAL_RANK")));
				mcOffer.setExpiryRank(cursor.getInt(cursor.getColumnIndex("EXPIRY_RANK")));
				mcOffer.setClipTs(cursor.getString(cursor.getColumnIndex("CLIP_TS")));
				mcOffer.setCategoryRank(cursor.getString(cursor.getColumnIndex("CATEGORY_RANK")));
				mcOffer.setOfferTypeInt(cursor.getInt(cursor.getColumnIndex("COUPON_TYPE")));
				mcOffersList.add(mcOffer);
				
			} while (cursor.moveToNext());
		}
		} finally {
			cursor.close();
		}
		return mcOffersList;
	}
}
