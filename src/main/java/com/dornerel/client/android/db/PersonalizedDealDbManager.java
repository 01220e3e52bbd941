/*
 * Keeps offers in the TB_PERSONALIZED_DEAL table through the database handle and helpers inherited
 * from BaseDbManager. Offer objects are flattened into ContentValues by getContentValueFromItem
 * for inserts and updates, and rows are rebuilt into Offer objects by getPDFromCursor or
 * getPDOffersFromCursor for reads. Most reads and updates first require _sqlEngine.checkTableEmpty
 * to return 1 for the table, and otherwise do nothing or return null. Most public methods catch
 * exceptions and log them only in developer builds rather than throwing, while the two
 * cursor-mapping helpers let exceptions reach the caller. When insertIfRequired is set, the
 * single-offer insert path checks a lazily loaded list of known offer ids so the same offer is not
 * inserted twice.
 */
package com.dornerel.client.android.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.provider.BaseColumns;

import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.util.LogAdapter;

import java.util.ArrayList;
import java.util.Date;

public class PersonalizedDealDbManager extends BaseDbManager{

	private String TAG = "PersonalizedDealDbManager";

	/**
	 * Offer ids already in the table. Filled once, the first time an insert runs with
	 * insertIfRequired, and reused after that. Inserts made here add to it once it is filled.
	 */
	ArrayList<String> arrOfferId = null;
	/**
	 * Counts inserts that returned without an exception, across all instances because it is
	 * static; it only feeds log messages.
	 */
	private static int noOfInserts = 0;

	/**
	 * Columns read by getPersonalizedDealItemsFromDb. This list includes COUPON_TYPE and
	 * COMPANION_OFFERS, which getPDFromCursor also asks for.
	 */
	private String[] _completePDColumns = {BaseColumns._ID, "OFFER_ID",
			"IS_CLIPPED", "IS_MYLIST", "TITLE", "DESCRIPTION",
			"START_DATE", "END_DATE", "OFFER_PRICE", "DISCLAIMER",
			"IMAGE_LINK", "CATEGORIES", "OFFER_TS",
			"REGULAR_PRICE", "COMPETITOR_NAME", "COMPETITOR_PRICE",
			"USAGE_TYPE", "PURCHASE_IND", "PRICE_TITLE1",
			"RANK_ID", "CLIP_TS", "CATEGORY_RANK", "COUPON_TYPE", "COMPANION_OFFERS"};


	/**
	 * Scratch holder shared by getPersonalizedDealItemFromDb and getPersonalizedDealItemsFromDb;
	 * after either call it keeps the last offer built, or null after a failed single lookup.
	 */
	private Offer _personalizedDealItem;

	public PersonalizedDealDbManager()
	{}

	/**
	 * Looks up one offer by id, bound as a query parameter, reading all columns so getPDFromCursor
	 * finds COUPON_TYPE and COMPANION_OFFERS. Returns null when checkTableEmpty does not return 1,
	 * when no row matches, or when reading throws, for example on a row whose CATEGORIES is null.
	 * With several matching rows, only the first is used.
	 */
	public Offer  getPersonalizedDealItemFromDb(String offerId)
	{

		_personalizedDealItem = null;

		if ( 1 != _sqlEngine.checkTableEmpty("TB_PERSONALIZED_DEAL", _sqliteDb))
		{
			return null;
		}

		Cursor cr = null;

		try
		{
			cr = _sqliteDb.query("TB_PERSONALIZED_DEAL",
								 null,
								 "OFFER_ID= ?",
								 new String[]{offerId},
								 null,
								 null,
								 null);

			if(cr != null && cr.getCount() > 0)
			{
				cr.moveToFirst();
				_personalizedDealItem = getPDFromCursor(cr);
			}

			cr.close();
		}
		catch(Exception e)
		{
			/* Make sure the cursor is closed. */

			if (cr != null)
			{
				cr.close();
			}

			_personalizedDealItem = null;

			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG,  "getPersonalizedDealItemFromDb():" + e + ":" + e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}

		return _personalizedDealItem;
	}

	/**
	 * Inserts one offer unless a guard stops it, with the checks running in order. No database or
	 * a null item returns at once. An end date earlier than the current time in milliseconds drops
	 * the item, so one 1000 ms before now is skipped and one equal to now is kept. An item whose
	 * getUpdateStatus is true is routed to the row update instead. With insertIfRequired, an id
	 * already present is updated only when updateIfPresent is set and is otherwise ignored;
	 * without it, the insert runs with no duplicate check.
	 */
	public void insertPersonalizedDealItemToDb(Offer personalizedDealItem, boolean insertIfRequired, boolean updateIfPresent)
	{
		if (_sqliteDb == null) {
			return;
		}

		if (personalizedDealItem == null) {
			return;
		}

		if (personalizedDealItem.getEndDate() < new Date().getTime()) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "insertPersonalizedDealItemToDb FAILED due to TimeStamp item: " + personalizedDealItem.getOfferId() + "  item hie: "+personalizedDealItem.getCategory() + "\titem desc: "+ personalizedDealItem.getDescription() + "\tend date"+personalizedDealItem.getEndDate() + "\tcur date: " + new Date().getTime());
			}
			return;
		}	

		if (personalizedDealItem.getUpdateStatus()) {
			updatePersonalizedDealItemInDb(personalizedDealItem);
			return;
		}

		if (insertIfRequired) {

			// The id list is read from the table only on the first insert that asks for a
			// duplicate check, and is not reread later: only inserts made by this method add to
			// it, and deletes never remove from it.
			if (arrOfferId == null) {
				arrOfferId = new ArrayList<String>();
				arrOfferId = getColumnValuesFromDb("TB_PERSONALIZED_DEAL",
						"OFFER_ID",
						null);
			}

			if (arrOfferId != null && arrOfferId.contains(personalizedDealItem.getOfferId())) { /** if the offer id is already exists just update the existing with latest info */
				if (updateIfPresent) {
					updatePersonalizedDealItemInDb(personalizedDealItem);
				}
				//else nothing to do in this case
				return; /** Note that in any case if the if condition is true return from the method with out doing any insertion */
			}
		}

		try {
			// getContentValueFromItem returns null only when building the values threw; the insert
			// is then skipped.
			ContentValues cvDeals = getContentValueFromItem(personalizedDealItem);

			if (cvDeals == null){
				if (LogAdapter.DEVELOPING) {
					LogAdapter.verbose(TAG, "Error:PersonalizedDealDbManager:insertPersonalizedDealItemToDb()");
				}
				return;
			}

			onInsert(_sqliteDb, "TB_PERSONALIZED_DEAL", cvDeals);
			noOfInserts++;
			// The cached list exists only if an earlier call used insertIfRequired; when it does,
			// the new id is added so a later duplicate check sees this insert.
			if (arrOfferId != null) {
				arrOfferId.add(personalizedDealItem.getOfferId());
			}

			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "inserted into PD: " + noOfInserts);
			}
		} catch(Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "insertPersonalizedDealItemToDb():" + e + ":" + e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}  
	}

	/**
	 * Inserts each prepared row as given, with no expiry check, duplicate check, id-cache update
	 * or insert count. An exception from one insert ends the loop, so later entries in the list
	 * are not written.
	 */
	public void insertPdItemsToDb(ArrayList<ContentValues> contentValues) {
		
		if (_sqliteDb == null) {
			return;
		}
		
		if (contentValues == null)
		{
			return;
		}
		
		try {
			
			for (ContentValues content : contentValues) {
			
				onInsert(_sqliteDb, "TB_PERSONALIZED_DEAL", content);
			}
		
		}  
	    catch(Exception e) {
	    
		if (LogAdapter.DEVELOPING)
	    LogAdapter.error(TAG, LogAdapter.stack2string(e));
	    }

	}

	/**
	 * Changes only the IMAGE_LINK column of rows whose OFFER_ID equals offerId, bound as a
	 * parameter, and leaves the other columns as they are. Does nothing when checkTableEmpty does
	 * not return 1.
	 */
	public void updatePersonalizedDealItemInDb(String offerId, String imageUrl) {
		if (_sqliteDb == null) {
			return;
		}
		if ( 1 != _sqlEngine.checkTableEmpty("TB_PERSONALIZED_DEAL", _sqliteDb)) {
			return;
		}

		try {
			ContentValues cvDeals = new ContentValues();

			cvDeals.put("IMAGE_LINK", imageUrl);

			onUpdate(_sqliteDb,
					cvDeals,
					"TB_PERSONALIZED_DEAL",
					"OFFER_ID =?", new String[] { offerId });
		} catch(Exception e) {
			if (LogAdapter.DEVELOPING){
				LogAdapter.verbose(TAG, "PersonalizedDealDbManager:updatePersonalizedDealItemInDb():" + e + ":" + e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}
	}

	/**
	 * Rewrites the stored columns of rows with the item's offer id using the map from
	 * getContentValueFromItem. COUPON_TYPE and COMPANION_OFFERS are not in that map, so their
	 * stored values are kept. Returns without writing when there is no database, the item is null,
	 * or checkTableEmpty does not return 1.
	 */
	public void updatePersonalizedDealItemInDb(Offer personalizedDealItem)
	{

		if (_sqliteDb == null)
		{
			return;
		}

		if (personalizedDealItem == null)
		{
			return;
		}
		
		if ( 1 != _sqlEngine.checkTableEmpty("TB_PERSONALIZED_DEAL", _sqliteDb))
		{
			return;
		}

		try
		{

			/*****  PERSONALIZED_DEAL table *****/
			ContentValues cvDeals = getContentValueFromItem(personalizedDealItem);

			if (cvDeals == null)
			{
				if (LogAdapter.DEVELOPING){
					LogAdapter.verbose(TAG, "Error:PersonalizedDealDbManager:updatePersonalizedDealItemInDb()");}
				return;
			}

			onUpdate(_sqliteDb,
					 cvDeals,
					 "TB_PERSONALIZED_DEAL",
					 "OFFER_ID =?",
					 new String[] { personalizedDealItem.getOfferId() });
		}
		catch(Exception e)
		{
			if (LogAdapter.DEVELOPING){

				LogAdapter.verbose(TAG, "PersonalizedDealDbManager:updatePersonalizedDealItemInDb():" + e + ":" + e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));}//printing the exeception.
		}
	}

	/**
	 * The argument is used as the whole WHERE clause, not as a bound value, for both the count
	 * query and the delete, so callers pass a condition over the table's columns; a null argument
	 * makes the count query match every row. The delete runs only when that query finds at least
	 * one row.
	 */
	public void deletePersonalizedDealItemFromDb(String offerIdString)
	{
		if (_sqliteDb == null)
		{
			return;
		}

		if ( 1 != _sqlEngine.checkTableEmpty("TB_PERSONALIZED_DEAL", _sqliteDb))
		{
			return;
		}

		Cursor cr = null;

		try
		{
			/*** PERSONALIZED_DEAL table ***/
			cr = _sqliteDb.query("TB_PERSONALIZED_DEAL",
								 null,
								 offerIdString,
								 null,
								 null,
								 null,
								 null);

			int cnt = cr.getCount();

			if (cnt > 0)
			{
				onDelete(_sqliteDb, "TB_PERSONALIZED_DEAL", offerIdString, null);
			}

			cr.close();
		}
		catch(Exception e)
		{
			/* Make sure the cursor is closed. */

			if (cr != null)
			{
				cr.close();
			}

			if (LogAdapter.DEVELOPING){
				LogAdapter.verbose(TAG, "PersonalizedDealDbManager:deletePersonalizedDealItemFromDb():" + e + ":" + e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));}//printing the exeception.
		}
	}

	/**
	 * Maps an offer onto the table's columns, leaving _ID, COUPON_TYPE and COMPANION_OFFERS unset.
	 * Returns null instead of throwing when any getter fails.
	 */
	public ContentValues getContentValueFromItem(Offer personalizedDealItem)
	{
		try
		{

			ContentValues cvOfferEntity = new ContentValues();

			// On a null item this is the call that throws, so control goes to the catch and the
			// method returns null.
			personalizedDealItem.getDbId();

			cvOfferEntity.put("OFFER_ID",	personalizedDealItem.getOfferId());
			cvOfferEntity.put("IS_CLIPPED",personalizedDealItem.getIsClipped());
			cvOfferEntity.put("IS_MYLIST",	personalizedDealItem.getIsMylist());
			cvOfferEntity.put("TITLE",	personalizedDealItem.getTitle());
			cvOfferEntity.put("DESCRIPTION",personalizedDealItem.getDescription());
			cvOfferEntity.put("START_DATE",	personalizedDealItem.getStartDate());
			cvOfferEntity.put("END_DATE", personalizedDealItem.getEndDate());
			cvOfferEntity.put("OFFER_PRICE",personalizedDealItem.getOfferPrice());
			cvOfferEntity.put("DISCLAIMER",	personalizedDealItem.getDisclaimer());
			cvOfferEntity.put("IMAGE_LINK",personalizedDealItem.getImageLink());
			cvOfferEntity.put("CATEGORIES",personalizedDealItem.getCategory());
			cvOfferEntity.put("OFFER_TS", personalizedDealItem.getOfferTs());
			cvOfferEntity.put("REGULAR_PRICE",personalizedDealItem.getRegularPrice());
			cvOfferEntity.put("COMPETITOR_NAME", personalizedDealItem.getCompetitorName());
			cvOfferEntity.put("COMPETITOR_PRICE", personalizedDealItem.getCompetitorPrice());
			cvOfferEntity.put("USAGE_TYPE", personalizedDealItem.getUsageType());
			cvOfferEntity.put("PURCHASE_IND", personalizedDealItem.getPurchaseIndex());
			cvOfferEntity.put("PRICE_TITLE1", personalizedDealItem.getPriceTitle1());
			cvOfferEntity.put("RANK_ID", personalizedDealItem.getRankId());
			cvOfferEntity.put("CLIP_TS", personalizedDealItem.getClipTs());
			cvOfferEntity.put("CATEGORY_RANK", personalizedDealItem.getCategoryRank());
			return cvOfferEntity;
		}
		catch(Exception e)
		{
			if (LogAdapter.DEVELOPING) {
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}

		return null;
	}

	/**
	 * Builds an Offer from the cursor's current row without moving the cursor, and tags it as
	 * PersonalizedDeals. The cursor must include every column read here, including COUPON_TYPE and
	 * COMPANION_OFFERS. Exceptions are not caught and reach the caller.
	 */
	protected Offer getPDFromCursor(Cursor cr)
	{
		Offer offerEntity = new Offer();

		offerEntity.setType(Offer.OfferType.PersonalizedDeals);
		long dbId=cr.getLong(cr.getColumnIndex(BaseColumns._ID));
		offerEntity.setDbId((int)dbId);
		offerEntity.setOfferId(cr.getString(cr.getColumnIndex("OFFER_ID")));
		offerEntity.setIsClipped(cr.getInt(cr.getColumnIndex("IS_CLIPPED")));
		offerEntity.setIsMylist(cr.getInt(cr.getColumnIndex("IS_MYLIST")));
		offerEntity.setTitle(cr.getString(cr.getColumnIndex("TITLE")));
		offerEntity.setDescription(cr.getString(cr.getColumnIndex("DESCRIPTION")));
		offerEntity.setStartDate(cr.getLong(cr.getColumnIndex("START_DATE")));
		offerEntity.setEndDate(cr.getLong(cr.getColumnIndex("END_DATE")));
		offerEntity.setOfferPrice(cr.getString(cr.getColumnIndex("OFFER_PRICE")));
		offerEntity.setDisclaimer(cr.getString(cr.getColumnIndex("DISCLAIMER")));
		offerEntity.setImageLink(cr.getString(cr.getColumnIndex("IMAGE_LINK")));
		String categoryStr=cr.getString(cr.getColumnIndex("CATEGORIES"));
		offerEntity.setCategory(categoryStr);
		// Each backtick-separated part of CATEGORIES is passed to setCategories in order, so "a`b"
		// gives "a" then "b". A value with no backtick gives one part, and Java's split drops
		// trailing empty parts, so "a`" gives only "a". A null value throws NullPointerException
		// here.
		String[] categories=categoryStr.split("`");
		for (String ele : categories) {
			offerEntity.setCategories(ele);
		}
		offerEntity.setOfferTs(cr.getLong(cr.getColumnIndex("OFFER_TS")));
		offerEntity.setRegularPrice(cr.getString(cr.getColumnIndex("REGULAR_PRICE")));
		offerEntity.setCompetitorName(cr.getString(cr.getColumnIndex("COMPETITOR_NAME")));
		offerEntity.setCompetitorPrice(cr.getString(cr.getColumnIndex("COMPETITOR_PRICE")));
		offerEntity.setUsageType(cr.getString(cr.getColumnIndex("USAGE_TYPE")));
		offerEntity.setPurchaseIndex(cr.getString(cr.getColumnIndex("PURCHASE_IND")));
		offerEntity.setPriceTitle1(cr.getString(cr.getColumnIndex("PRICE_TITLE1")));
		offerEntity.setRankId(cr.getInt(cr.getColumnIndex("RANK_ID")));
		offerEntity.setClipTs(cr.getString(cr.getColumnIndex("CLIP_TS")));
		offerEntity.setCategoryRank(cr.getString(cr.getColumnIndex("CATEGORY_RANK")));
		int couponType = cr.getInt(cr.getColumnIndex("COUPON_TYPE"));
		offerEntity.setOfferTypeInt(couponType);
		
		//setting companion offers
		String companionOffers = cr.getString(cr.getColumnIndex("COMPANION_OFFERS"));
		offerEntity.setCompanionOfferIds(OfferUtil.getAllCompanionOffersIdsAsList(companionOffers));		
		
		return offerEntity;
	}

	/**
	 * Returns the OFFER_ID values read by getColumnValuesFromDb with no filter; the list created
	 * first is replaced by that call's result. The arrOfferId cache is not touched.
	 */
	public ArrayList<String> getAllOfferIds()
	{
		ArrayList<String> arrIds = new ArrayList<String>();

		arrIds = getColumnValuesFromDb("TB_PERSONALIZED_DEAL","OFFER_ID", null);
		
		return arrIds;
	}

	/**
	 * Reads every row from the first, building offers the same way as getPDFromCursor except that
	 * COMPANION_OFFERS is not read, so a change to the column mapping has to be made in both
	 * places. The cursor is closed before returning, and an empty cursor gives an empty list. If a
	 * read throws, the close is skipped and the exception reaches the caller.
	 */
	protected ArrayList<Offer> getPDOffersFromCursor(Cursor cr)
	{
		ArrayList<Offer> arrPDeals = new ArrayList<Offer>();

		if(cr.moveToFirst())
			while (true)
			{

				Offer pDealOffer = new Offer();

				pDealOffer.setType(Offer.OfferType.PersonalizedDeals);
				long dbId = cr.getLong(cr.getColumnIndex(BaseColumns._ID));
				pDealOffer.setDbId((int)dbId);
				pDealOffer.setOfferId(cr.getString(cr.getColumnIndex("OFFER_ID")));
				pDealOffer.setIsClipped(cr.getInt(cr.getColumnIndex("IS_CLIPPED")));
				pDealOffer.setIsMylist(cr.getInt(cr.getColumnIndex("IS_MYLIST")));
				pDealOffer.setTitle(cr.getString(cr.getColumnIndex("TITLE")));
				pDealOffer.setDescription(cr.getString(cr.getColumnIndex("DESCRIPTION")));
				pDealOffer.setStartDate(cr.getLong(cr.getColumnIndex("START_DATE")));
				pDealOffer.setEndDate(cr.getLong(cr.getColumnIndex("END_DATE")));
				pDealOffer.setOfferPrice(cr.getString(cr.getColumnIndex("OFFER_PRICE")));
				pDealOffer.setDisclaimer(cr.getString(cr.getColumnIndex("DISCLAIMER")));
				pDealOffer.setImageLink(cr.getString(cr.getColumnIndex("IMAGE_LINK")));
				String categoryStr=cr.getString(cr.getColumnIndex("CATEGORIES"));
				pDealOffer.setCategory(categoryStr);
				String[] categories=categoryStr.split("`");
				for (String ele : categories) {
					pDealOffer.setCategories(ele);
				}
				pDealOffer.setOfferTs(cr.getLong(cr.getColumnIndex("OFFER_TS")));
				pDealOffer.setRegularPrice(cr.getString(cr.getColumnIndex("REGULAR_PRICE")));
				pDealOffer.setCompetitorName(cr.getString(cr.getColumnIndex("COMPETITOR_NAME")));
				pDealOffer.setCompetitorPrice(cr.getString(cr.getColumnIndex("COMPETITOR_PRICE")));
				pDealOffer.setUsageType(cr.getString(cr.getColumnIndex("USAGE_TYPE")));
				pDealOffer.setPurchaseIndex(cr.getString(cr.getColumnIndex("PURCHASE_IND")));
				pDealOffer.setPriceTitle1(cr.getString(cr.getColumnIndex("PRICE_TITLE1")));
				pDealOffer.setRankId(cr.getInt(cr.getColumnIndex("RANK_ID")));
				pDealOffer.setClipTs(cr.getString(cr.getColumnIndex("CLIP_TS")));
				pDealOffer.setCategoryRank(cr.getString(cr.getColumnIndex("CATEGORY_RANK")));
				int couponType = cr.getInt(cr.getColumnIndex("COUPON_TYPE"));
				pDealOffer.setOfferTypeInt(couponType);
				arrPDeals.add(pDealOffer);
				if (cr.moveToNext() == false)
					break;
			}

		cr.close();

		return arrPDeals;
	}
	/**
	 * Inserts an already prepared row and counts it. It skips the expiry, update-status and
	 * duplicate checks of insertPersonalizedDealItemToDb and does not add the id to arrOfferId.
	 */
	public void insertPersonalizedDealOfferToDb(ContentValues contentValue) {

		if (_sqliteDb == null)
		return;

		if (contentValue == null)
		{
		return;
		}

		try{
			onInsert(_sqliteDb, "TB_PERSONALIZED_DEAL", contentValue);
			noOfInserts++;

			if (LogAdapter.DEVELOPING){
			LogAdapter.verbose(TAG, "inserted into PD: "+ noOfInserts);
			}
			} catch(Exception e) {
			if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose(TAG, "insertPersonalizedDealOfferToDb():" + e + ":" + e.getMessage());
			LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}

		}
	}
	
	/**
	 * Returns offers for rows matching whereClause, which is passed unbound with no arguments, so
	 * null selects every row; only _completePDColumns are read. Returns null when checkTableEmpty
	 * does not return 1 or when any row fails to read, and an empty list when nothing matches.
	 */
	public ArrayList<Offer> getPersonalizedDealItemsFromDb(String whereClause)
	{

		ArrayList<Offer> arrPersonalizedDealItems = null;

		if ( 1 != _sqlEngine.checkTableEmpty("TB_PERSONALIZED_DEAL", _sqliteDb))
		{
			return null;
		}

		arrPersonalizedDealItems = new ArrayList<Offer>();

		Cursor cr = null;

		try
		{
			/* Getting items in db. */
			cr = _sqliteDb.query("TB_PERSONALIZED_DEAL",
								 _completePDColumns,
								 whereClause,
								 null,
								 null,
								 null,
								 null);

			if(cr != null && cr.getCount() > 0)
			{
				cr.moveToFirst();

				/* Fill up the array list of offers with items in db.
				 * Once the total number of items are fetched, make
				 * sure we are moving to next item.
				 */

				int cnt = cr.getCount();

				if(LogAdapter.DEVELOPING){
					LogAdapter.verbose(TAG,"Count of PD items:"+cnt);}

				// Each pass builds an offer from the current row and then advances. After the last
				// row the cursor sits past the end, but the loop has already stopped at cnt.
				for(int m=0; m<cnt; ++m)
				{
					_personalizedDealItem = getPDFromCursor(cr);

					if(m < cnt)
					{
						cr.moveToNext();
					}

					arrPersonalizedDealItems.add(_personalizedDealItem);
				}
			}

			cr.close();
		}
		catch(Exception e)
		{
			if (cr != null)
			{
				cr.close();
			}

			arrPersonalizedDealItems = null;

			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "PersonalizedDealDbManager:getPersonalizedDealItemsFromDb():" + e + ":" + e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}

		return arrPersonalizedDealItems;
	}
}
