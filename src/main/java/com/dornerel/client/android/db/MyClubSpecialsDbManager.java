package com.dornerel.client.android.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.util.Constants;
import com.dornerel.client.android.util.LogAdapter;

import java.util.ArrayList;
import java.util.Date;

/**
 * Keeps special offers in the YCS item table as Offer objects. Reads store their result in the
 * shared _myClubSpecialItem field, so calls made at the same time overwrite each other's results.
 */
public class MyClubSpecialsDbManager extends BaseDbManager {
	private String TAG = "YCSlDbManager";

	
	private Offer _myClubSpecialItem;
	/**
	 * Rows are read by column name, so the order here does not matter, but every column that
	 * getYCSFromCursor reads must be listed.
	 */
	private String _completeYCSColumns[] =
	{
			"_id",
			Constants.COL_OFFER_ID,
			Constants.COL_IS_CLIPPED,
			Constants.COL_IS_MYLIST,
			Constants.COL_START_DATE,
			Constants.COL_END_DATE,
			Constants.COL_CATEGORIES,
			Constants.COL_REGULAR_PRICE,
			Constants.COL_DESCRIPTION,
			Constants.COL_OFFER_PRICE,
			Constants.COL_TITLE,
			Constants.COL_OFFER_TS,
			Constants.COL_CLIP_ID,
			Constants.COL_PURCHASE_IND,
			Constants.COL_PRICE_TITLE1,
			Constants.COL_CATEGORY_RANK,
			Constants.COL_ARRIVAL_RANK,
			Constants.COL_EXPIRY_RANK
	};
	ArrayList<String> arrOfferId = null;
	/**
	 * Shared by all instances and only used for the logged insert count.
	 */
	private static int noOfInserts = 0;
	
	/*
	 * Method to get YCS items from table
	 */
	public ArrayList<Offer> getMyClubSpecialItemsFromDb(final String whereClause)
	{
		//if database object is null or table is empty
		if(1 != _sqlEngine.checkTableEmpty(Constants.TB_YCS_ITEM, _sqliteDb))
			return null;

		//Initializing YCS list to an empty list
		ArrayList<Offer> myClubSpecialItemArr =  new ArrayList<Offer>() ;
		Cursor result = null;

		//Fetching data from database
		try
		{
			// The where clause is raw SQL and is used as given, so callers must escape values
			// themselves; null selects every row.
			result = _sqliteDb.query(Constants.TB_YCS_ITEM, _completeYCSColumns, whereClause, null, null, null, null);

			if(result!=null && result.getCount()>0)
			{
				// Moving cursor to first row
				result.moveToFirst();

				
				int nRowCount = result.getCount();
				
				if(LogAdapter.DEVELOPING)
				{
					LogAdapter.verbose(TAG, "Count of YCS items:" + nRowCount);
				}
				//Fetching data and setting it
				for (int nCount = 0; nCount < nRowCount; nCount++) {
					_myClubSpecialItem = getYCSFromCursor(result) ;
					//Moving to next row if there is data
					if(nCount<nRowCount)
					{

						result.moveToNext();
					}
					myClubSpecialItemArr.add(_myClubSpecialItem);
				}
			}
			result.close();
		}
		catch (Exception e) {
			//Closing cursor if there is data after exception
			if(result != null)
			{
				result.close();
			}
			// Any failure returns null rather than a partial list. Null also comes back when the
			// table check fails, while an empty list means the query matched no row.
			myClubSpecialItemArr =  null;
			if(LogAdapter.DEVELOPING)
			{
				LogAdapter.verbose(TAG, TAG + ":getMyClubSpecialItemsFromDb():" + e + ":" + e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}

		return myClubSpecialItemArr;
	}

	/*Method to fetch From DB for particular YCS Item*/
	public Offer getMyClubSpecialItemFromDb(final String whereClause)
	{
		//if database object is null or table is empty
		_myClubSpecialItem = null;
		if(1 != _sqlEngine.checkTableEmpty(Constants.TB_YCS_ITEM, _sqliteDb))
			return null;

		Cursor result = null;

		try
		{
			//Fetching data from database
			result = _sqliteDb.query(Constants.TB_YCS_ITEM, _completeYCSColumns, whereClause, null, null, null, null);

			//check for null and if there is data
			if(result!=null && result.getCount()>0)
			{
				// Moving cursor to first row
				result.moveToFirst();

				//Fetching data and setting it
				_myClubSpecialItem = getYCSFromCursor(result);
			}
			result.close();
		}
		catch (Exception e) {
			//Closing cursor if there is data after exception
			if(result != null)
			{
				result.close();
			}
			// A failed read returns null, the same as when no row matches.
			_myClubSpecialItem = null;
			if(LogAdapter.DEVELOPING)
			{
				LogAdapter.verbose(TAG, "getMyClubSpecialItemFromDb():" + e + ":" + e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}

		//return YCS Item
		return _myClubSpecialItem;
	}

	/*Method to insert YCS Item into Db*/
	public void insertMyClubSpecialItemToDb(Offer myClubSpecialItem , boolean isOfferIdCheck)
	{
		//if database object is null return
		if(_sqliteDb==null || myClubSpecialItem==null)
			return;

		// Items whose end date is already past are never stored. The end date must be in
		// milliseconds since the epoch to match Date.getTime(); an end date 1 ms before now is
		// dropped.
		if(myClubSpecialItem.getEndDate() < new Date().getTime())
		{
			if(LogAdapter.DEVELOPING)
			{
				LogAdapter.verbose(TAG, "insertMyClubSpecialItemToDb FAILED due to TimeStamp item: " + myClubSpecialItem.getOfferId() + "  item hie: " + myClubSpecialItem.getCategory() +  
						"\titem desc: " + myClubSpecialItem.getDescription() + "\tend date" + myClubSpecialItem.getEndDate() + "\tcur date: " + new Date().getTime());

			}
			return;
		}	

		//return if item is to be updated
		if(myClubSpecialItem.getUpdateStatus())
		{
			//call update DB function
			updateMyClubSpecialItemInDb(myClubSpecialItem);
			return;
		}


		//check YCS Item is already present
		if(isOfferIdCheck)
		{
			// The id list is loaded from the table once, on the first checked insert, and then
			// reused. Ids inserted afterwards are added to it, so it also filters out rows
			// inserted since it was loaded.
			if(arrOfferId == null)
			{
				arrOfferId = new ArrayList<String>();
				arrOfferId = getColumnValuesFromDb(Constants.TB_YCS_ITEM,Constants.COL_OFFER_ID, null);
			}		
			if(arrOfferId != null && arrOfferId.contains(myClubSpecialItem.getOfferId()))
			{
				return;
			}
		}
		
		

		ContentValues cvYourClubSpecial;
		try
		{
			//Setting values to content value
			cvYourClubSpecial=getContentValueFromItem(myClubSpecialItem);

			//if invalid content values object return
			if(null ==cvYourClubSpecial)
			{
				if(LogAdapter.DEVELOPING)
				{
					LogAdapter.verbose(TAG, "Error:MyClubSpecialManagerManager:insertMyClubSpecialItemToDb()");
				}
				return;
			}

			//inserting into database
			onInsert(_sqliteDb, Constants.TB_YCS_ITEM, cvYourClubSpecial);
			noOfInserts++;
			if(arrOfferId != null)
				arrOfferId.add(myClubSpecialItem.getOfferId());
			if(LogAdapter.DEVELOPING)
			{
				LogAdapter.verbose(TAG, "inserted into YCS: " + noOfInserts);
			}

		}
		catch (Exception e) {
			if(LogAdapter.DEVELOPING)
			{
				LogAdapter.verbose(TAG, "insertMyClubSpecialItemToDb():" + e + ":" + e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}
	}

	public void insertMyClubSpecialItemToDb(ArrayList<Offer> myClubSpecialItemArr )
	{
		if(_sqliteDb==null || myClubSpecialItemArr == null)
			return;

		try
		{
			int nDataCount = myClubSpecialItemArr.size();

			// An exception stops the loop; items already inserted stay in the table.
			for (int nCount = 0; nCount < nDataCount; nCount++) {

				_myClubSpecialItem = new Offer();
				_myClubSpecialItem = myClubSpecialItemArr.get(nCount);
				// Each item is checked against the stored offer ids before it is inserted.
				insertMyClubSpecialItemToDb(_myClubSpecialItem , true);

			}

		}
		catch(Exception e)
		{
			if(LogAdapter.DEVELOPING)
			{
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}
	}


	/*Method to update Yours Club Specials Item into Db*/
	public void updateMyClubSpecialItemInDb(String offerId, String image_data)
	{
		//if database object is null return
		if(_sqliteDb==null)
			return;

		Offer myClubSpecialItem = new Offer();
		//check for particular YCS Item (quotes escaped for the SQL literal)
		final String whereClause = Constants.COL_OFFER_ID + "='" + String.valueOf(offerId).replace("'", "''")+"'";
		// The stored row is read first and written back whole, so every column is rewritten from
		// the stored item.
		myClubSpecialItem =  getMyClubSpecialItemFromDb(whereClause);

		//if invalid object return
		if(null ==myClubSpecialItem)
			return;

		//if empty YCS table return
		if(1 != _sqlEngine.checkTableEmpty(Constants.TB_YCS_ITEM, _sqliteDb))
			return;

		ContentValues cvYourClubSpecial;
		try
		{
			//Setting values to content value
			cvYourClubSpecial=getContentValueFromItem(myClubSpecialItem);

			//if invalid content values object return
			if(null ==cvYourClubSpecial)
			{
				if(LogAdapter.DEVELOPING)
				{
					LogAdapter.verbose(TAG, "Error:YCSDbManager:updateMyClubSpecialItemInDb()");
				}
				return;
			}

			int rows = onUpdate(_sqliteDb, cvYourClubSpecial, Constants.TB_YCS_ITEM, whereClause, null);


			if(rows <=0) {
				// If no row of the specials table matched, the same values and where clause are
				// applied to the expert maker table.
				onUpdate(_sqliteDb, cvYourClubSpecial, Constants.TB_EXPERT_MAKER_ITEM,whereClause, null);

			}

		}
		catch (Exception e) {
			if(LogAdapter.DEVELOPING)
			{
				LogAdapter.verbose(TAG, "YCSDbManager:updateMyClubSpecialItemInDb():" + e + ":" + e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}
	}

	/*Method to update YCS Item into Db*/
	public void updateMyClubSpecialItemInDb(String offerId,int isMylist,int isClipped)
	{
		//if database object is null return
		if(_sqliteDb==null)
			return;

		Offer myClubSpecialItem = new Offer();
		//check for particular YCS Item (quotes escaped for the SQL literal)
		final String whereClause = Constants.COL_OFFER_ID + "='" + String.valueOf(offerId).replace("'", "''")+"'";
		myClubSpecialItem =  getMyClubSpecialItemFromDb(whereClause);
		if(LogAdapter.DEVELOPING)
		{
			LogAdapter.verbose(TAG, "---updateMyClubSpecialItemInDb:" + offerId);
		}

		//if invalid object return
		if(null ==myClubSpecialItem)
			return;

		myClubSpecialItem.setIsClipped(isClipped);
		myClubSpecialItem.setIsMylist(isMylist);




		//if empty YCS table return
		if(1 != _sqlEngine.checkTableEmpty(Constants.TB_YCS_ITEM, _sqliteDb))
			return;

		ContentValues cvYourClubSpecial;
		try
		{
			//Setting values to content value
			cvYourClubSpecial=getContentValueFromItem(myClubSpecialItem);

			//if invalid content values object return
			if(null ==cvYourClubSpecial)
			{
				if(LogAdapter.DEVELOPING)
				{
					LogAdapter.verbose(TAG, "Error:YCSDbManager:updateMyClubSpecialItemInDb()");
				}
				return;
			}

			//updating database
			onUpdate(_sqliteDb, cvYourClubSpecial, Constants.TB_YCS_ITEM, whereClause, null);

		}
		catch (Exception e) {
			if(LogAdapter.DEVELOPING)
			{
				LogAdapter.verbose(TAG, "YCSlDbManager:updateMyClubSpecialItemInDb():" + e + ":" + e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}
	}




	/**
	 * Loads the stored row, replaces only its clip id and writes it back; a missing row leaves the
	 * table unchanged.
	 */
	public void updateMyClubSpecialItemClipIdInDb(String offerId,String clipId)
	{
		//if database object is null return
		if(_sqliteDb==null)
			return;

		Offer ycsitem = new Offer();
		//check for particular YCS Item (quotes escaped for the SQL literal)
		final String whereClause = Constants.COL_OFFER_ID + "='" + String.valueOf(offerId).replace("'", "''")+"'";
		ycsitem =  getMyClubSpecialItemFromDb(whereClause);
		if(LogAdapter.DEVELOPING)
		{
			LogAdapter.verbose(TAG, "---updateMyClubSpecialItemInDb:" + offerId);
		}

		//if invalid object return
		if(null ==ycsitem)
			return;

		ycsitem.setClipID(clipId);

		//if empty YCS table return
		if(1 != _sqlEngine.checkTableEmpty(Constants.TB_YCS_ITEM, _sqliteDb))
			return;

		ContentValues cvYourClubSpecial;
		try
		{
			//Setting values to content value
			cvYourClubSpecial=getContentValueFromItem(ycsitem);

			//if invalid content values object return
			if(null ==cvYourClubSpecial)
			{
				if(LogAdapter.DEVELOPING)
				{
					LogAdapter.verbose(TAG, "Error:YCSDbManager:updateMyClubSpecialItemInDb()");
				}
				return;
			}

			//updating database
			onUpdate(_sqliteDb, cvYourClubSpecial, Constants.TB_YCS_ITEM, whereClause, null);

		}
		catch (Exception e) {
			if(LogAdapter.DEVELOPING)
			{
				LogAdapter.verbose(TAG, "YCSlDbManager:updateMyClubSpecialItemInDb():" + e + ":" + e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}
	}

	/*Method to update YCS Item into Db*/
	public void updateMyClubSpecialItemInDb(Offer myClubSpecialItem)
	{
		//if database object is null return
		if(_sqliteDb==null || myClubSpecialItem==null)
			return;

		//if empty YCS table return
		if(1 != _sqlEngine.checkTableEmpty(Constants.TB_YCS_ITEM, _sqliteDb))
			return;

		ContentValues cvYourClubSpecial;
		try
		{
			//Setting values to content value
			cvYourClubSpecial = getContentValueFromItem(myClubSpecialItem);

			//if invalid content values object return
			if(null ==cvYourClubSpecial)
			{
				if(LogAdapter.DEVELOPING)
				{
					LogAdapter.verbose(TAG, "Error:YCSlDbManager:updateMyClubSpecialItemInDb()");
				}
				return;
			}

			//check for particular YCS Item (quotes escaped for the SQL literal)
			final String whereClause = Constants.COL_OFFER_ID + "='" + String.valueOf(myClubSpecialItem.getOfferId()).replace("'", "''")+"'";

			//updating database
			onUpdate(_sqliteDb, cvYourClubSpecial, Constants.TB_YCS_ITEM, whereClause, null);

		}
		catch (Exception e) {
			if(LogAdapter.DEVELOPING)
			{
				LogAdapter.verbose(TAG, "YCSlDbManager:updateMyClubSpecialItemInDb():" + e + ":" + e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}
	}

	/*Method to delete YCS item from Db*/
	public void deleteMyClubSpecialItemFromDb(final String whereClause)
	{
		//if database object is null return
		if(_sqliteDb==null)
			return;

		//if empty YCS table return
		if(1 != _sqlEngine.checkTableEmpty(Constants.TB_YCS_ITEM, _sqliteDb))
			return;

		//Fetching data from database
		Cursor cursor = null;

		try
		{
			cursor = _sqliteDb.query(Constants.TB_YCS_ITEM, _completeYCSColumns, whereClause, null, null, null, null);

			// The delete only runs when at least one row matches the where clause.
			if(cursor.getCount() > 0)
			{
				//deleting from database
				onDelete(_sqliteDb, Constants.TB_YCS_ITEM, whereClause, null);
			}
			cursor.close();
		}
		catch (Exception e) {
			//Closing cursor if there is data after exception
			if(cursor != null)
			{
				cursor.close();
			}
			if(LogAdapter.DEVELOPING)
			{
				LogAdapter.verbose(TAG, "YCSlDbManager:deleteMyClubSpecialItemFromDb():" + e + ":" + e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}
	}

	/*Method to get content values from YCS Item*/
	private ContentValues getContentValueFromItem(Offer myClubSpecialItem)
	{
		ContentValues cvYourClubSpecial;
		try
		{
			//creating content values object
			cvYourClubSpecial = new ContentValues();
			
			myClubSpecialItem.getDbId();

			//assigning values
			cvYourClubSpecial.put(Constants.COL_OFFER_ID, myClubSpecialItem.getOfferId());
			// Every row written through this helper stores 1 as the clipped flag, whatever the
			// item holds, so a clipped value set before an update is not what ends up in the
			// table.
			cvYourClubSpecial.put(Constants.COL_IS_CLIPPED, 1);
			cvYourClubSpecial.put(Constants.COL_IS_MYLIST, myClubSpecialItem.getIsMylist());
			cvYourClubSpecial.put(Constants.COL_START_DATE, myClubSpecialItem.getStartDate());
			cvYourClubSpecial.put(Constants.COL_END_DATE, myClubSpecialItem.getEndDate());
			cvYourClubSpecial.put(Constants.COL_CATEGORIES, myClubSpecialItem.getCategory());
			cvYourClubSpecial.put(Constants.COL_REGULAR_PRICE, myClubSpecialItem.getRegularPrice());
			cvYourClubSpecial.put(Constants.COL_DESCRIPTION, myClubSpecialItem.getDescription());
			cvYourClubSpecial.put(Constants.COL_OFFER_PRICE, myClubSpecialItem.getOfferPrice());
			cvYourClubSpecial.put(Constants.COL_TITLE, myClubSpecialItem.getTitle());
			cvYourClubSpecial.put(Constants.COL_OFFER_TS, myClubSpecialItem.getOfferTs());
			cvYourClubSpecial.put(Constants.COL_CLIP_ID, myClubSpecialItem.getClipID());
			cvYourClubSpecial.put(Constants.COL_PURCHASE_IND, myClubSpecialItem.getPurchaseIndex());
			cvYourClubSpecial.put(Constants.COL_PRICE_TITLE1, myClubSpecialItem.getPriceTitle1());
			cvYourClubSpecial.put(Constants.COL_CATEGORY_RANK, myClubSpecialItem.getCategoryRank());
			cvYourClubSpecial.put(Constants.COL_ARRIVAL_RANK, myClubSpecialItem.getArrivalRank());
			cvYourClubSpecial.put(Constants.COL_EXPIRY_RANK, myClubSpecialItem.getExpiryRank());
		}
		catch (Exception e) {
			cvYourClubSpecial = null;
			if(LogAdapter.DEVELOPING)
			{
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}

		return cvYourClubSpecial;
	}
	/**
	 * Deletes the rows whose end date is before the current time.
	 */
	public void updateDatabase() {
		long currentTime = new Date().getTime();
		String whereClause =  Constants.COL_END_DATE + "<'" + currentTime + "'";
		deleteMyClubSpecialItemFromDb(whereClause);
		
	}
	
	protected Offer getYCSFromCursor(final Cursor cursor) {

		Offer ycsItem = new Offer();
		ycsItem.setType(Offer.OfferType.YourClubSpecials);
		ycsItem.setDbId(cursor.getInt(cursor.getColumnIndex("_id")));
		ycsItem.setOfferId(cursor.getString(cursor.getColumnIndex(Constants.COL_OFFER_ID)));
		ycsItem.setIsClipped(cursor.getInt(cursor.getColumnIndex(Constants.COL_IS_CLIPPED)));
		ycsItem.setIsMylist(cursor.getInt(cursor.getColumnIndex(Constants.COL_IS_MYLIST)));
		ycsItem.setStartDate(cursor.getLong(cursor.getColumnIndex(Constants.COL_START_DATE)));
		ycsItem.setEndDate(cursor.getLong(cursor.getColumnIndex(Constants.COL_END_DATE)));
		String category = cursor.getString(cursor.getColumnIndex(Constants.COL_CATEGORIES));
		ycsItem.setCategory(category);
		// Categories are kept as one string joined by backticks, e.g. "A`B" gives
		// setCategories("A") then setCategories("B"). A null category column throws here, and the
		// callers' catch blocks then return null.
		String[] categoryArr = category.split("`");
		for(String cat : categoryArr) {
			ycsItem.setCategories(cat);
		}
		ycsItem.setRegularPrice(cursor.getString(cursor.getColumnIndex(Constants.COL_REGULAR_PRICE)));
		ycsItem.setDescription(cursor.getString(cursor.getColumnIndex(Constants.COL_DESCRIPTION)));
		ycsItem.setOfferPrice(cursor.getString(cursor.getColumnIndex(Constants.COL_OFFER_PRICE)));
		ycsItem.setTitle(cursor.getString(cursor.getColumnIndex(Constants.COL_TITLE)));
		ycsItem.setOfferTs(cursor.getLong(cursor.getColumnIndex(Constants.COL_OFFER_TS)));
		ycsItem.setClipID(cursor.getString(cursor.getColumnIndex(Constants.COL_CLIP_ID)));
		// The purchase index is always set to "B" on read; the stored purchase column is not used
		// here.
		ycsItem.setPurchaseIndex("B");
		ycsItem.setPriceTitle1(cursor.getString(cursor.getColumnIndex(Constants.COL_PRICE_TITLE1)));
		ycsItem.setCategoryRank(cursor.getString(cursor.getColumnIndex(Constants.COL_CATEGORY_RANK)));
		ycsItem.setArrivalRank(cursor.getInt(cursor.getColumnIndex(Constants.COL_ARRIVAL_RANK)));
		ycsItem.setExpiryRank(cursor.getInt(cursor.getColumnIndex(Constants.COL_EXPIRY_RANK)));
		
		return ycsItem;
	}
	
	/**
	 * Inserts the values as given, with no expiry or duplicate check.
	 */
	public void insertYcsItemToDb(ContentValues cvYourClubSpecial) {
		//if database object is null return
		if(_sqliteDb==null || cvYourClubSpecial ==null)
			return;

		try
		{
			//inserting into database
			onInsert(_sqliteDb, Constants.TB_YCS_ITEM, cvYourClubSpecial);
		
		}
		catch (Exception e) {
			if(LogAdapter.DEVELOPING)
			{
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}
		
		
		
	}
	
	/**
	 * Deletes the rows of one store (before its fetched offers are stored again).
	 */
	public void deleteStoreItems(String storeId) {
		if (_sqliteDb == null || storeId == null)
			return;
		onDelete(_sqliteDb, Constants.TB_YCS_ITEM, Constants.COL_STORE_ID + "=?", new String[]{storeId});
	}

	public void insertycsItemsToDb(ArrayList<ContentValues> ycsItemsArr) {
		if(_sqliteDb==null || ycsItemsArr == null)
			return;

		try
		{
		
			// An exception stops the remaining inserts; rows already inserted stay.
			for ( ContentValues ycsItem: ycsItemsArr) {

				onInsert(_sqliteDb, Constants.TB_YCS_ITEM, ycsItem);

			}

		}
		catch(Exception e)
		{
			if(LogAdapter.DEVELOPING)
			{
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}	
		
		
		
	}
	
}
