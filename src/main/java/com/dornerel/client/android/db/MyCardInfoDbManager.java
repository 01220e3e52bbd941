/*
 * Inserts, updates, deletes and reads offer rows in the TB_MYCARD, TB_MYCARD_REDEEMED and
 * TB_MYCARD_EXPIRED tables through the inherited database handle and SQL engine. Each insert,
 * update or delete first checks that the handle is non-null and otherwise does nothing. Two row
 * mappers turn the current cursor row into an Offer, the redeemed one adding redemption fields. A
 * timestamp helper derives a clip time from the largest stored clip time and the current clock.
 */
package com.dornerel.client.android.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.util.Constants;
import com.dornerel.client.android.util.LogAdapter;

public class MyCardInfoDbManager extends BaseDbManager
{
    private String TAG = "MyCardInfoDbManager";

    public void insertMyCardInfoItemToDb(ContentValues cvMyCard)
    {
	if (_sqliteDb != null && cvMyCard != null)
	{

	    this.onInsert(_sqliteDb, "TB_MYCARD", cvMyCard);
	}

    }

    public void insertRedeemedInfoItemToDb(ContentValues cvRedeem)
    {
	if (_sqliteDb != null && cvRedeem != null)
	{
	    this.onInsert(_sqliteDb, "TB_MYCARD_REDEEMED", cvRedeem);
	}

    }

    public void insertExpiredOffers(ContentValues cvExpired)
    {
	if (_sqliteDb != null && cvExpired != null)
	{
	    this.onInsert(_sqliteDb, "TB_MYCARD_EXPIRED", cvExpired);
	}

    }

    public void deleteAllInMyCard()
    {
	if (_sqliteDb != null)
	{
	    this.onDelete(_sqliteDb, "TB_MYCARD", null, null);
	}
    }

    public void deleteAllRedeemed()
    {
	if (_sqliteDb != null)
	{
	    this.onDelete(_sqliteDb, "TB_MYCARD_REDEEMED", null, null);
	}
    }

    public void deleteOffer(String offerId)
    {
	if (_sqliteDb != null)
	{
	    // Only rows whose offer id column equals offerId are removed; other rows in the table
	    // stay.
	    this.onDelete(_sqliteDb, "TB_MYCARD", Constants.COL_OFFER_ID + "= ?", new String[] { offerId });
	}
    }

    public void deleteAllExpired()
    {
	if (_sqliteDb != null)
	{
	    this.onDelete(_sqliteDb, "TB_MYCARD_EXPIRED", null, null);
	}
    }

    public void updateMyCardInfoToDb(ContentValues cvMyCard, String offerId)
    {
	if (_sqliteDb != null && cvMyCard != null)
	{
	    // The update runs only when checkTableEmpty on Constants.TB_MY_CARD_INFO returns 1, and
	    // then changes only the TB_MYCARD rows whose offerId column matches; with no match nothing
	    // changes.
	    if (1 == _sqlEngine.checkTableEmpty(Constants.TB_MY_CARD_INFO, _sqliteDb))
	    {
		this.onUpdate(_sqliteDb, cvMyCard, "TB_MYCARD", "offerId= ?", new String[] { offerId });
	    }
	}
    }

    public long getMaxClipTsFromMyCard()
    {

	// Fallback result: if the query yields no row or throws, this current time is returned as is,
	// without the added margin.
	long maxTs = System.currentTimeMillis();
	Cursor cursorMyCard = null;
	String startStmt = "MAX(" + Constants.COL_CLIP_TS + ") ";
	try
	{

	    // Selects the single aggregate MAX of the clip time column over the whole table, read back
	    // below by column index 0.
	    cursorMyCard = _sqliteDb.query(true, "TB_MYCARD", new String[] { startStmt }, null, null, null, null, null, null);

	    if (cursorMyCard != null && cursorMyCard.moveToFirst())
	    {
		maxTs = cursorMyCard.getLong(0);
		if (LogAdapter.DEVELOPING)
		    LogAdapter.debug(TAG, "  *****key: Constants.COL_CLIP_TS e*****" + Constants.COL_CLIP_TS);
		// Raises a stored maximum that lies in the past up to now, then adds 100; e.g. with now at
		// 10000, a maximum of 9000 gives 10100 and a maximum of 12000 gives 12100, so the result
		// is above both values.
		if (maxTs < System.currentTimeMillis())
		{
		    maxTs = System.currentTimeMillis();
		}
		maxTs = maxTs + 100;

	    }

	}
	catch (Exception ex)
	{
	    if (LogAdapter.DEVELOPING)
		LogAdapter.error(TAG + "  *****Add text Item to MyList*****", LogAdapter.stack2string(ex));
	}
	finally
	{
	    // The cursor is closed on every path, including after a caught exception.
	    if (cursorMyCard != null)
		cursorMyCard.close();
	}
	return maxTs;
    }

    protected Offer getMycardFromCursor(Cursor cursor)
    {
	// Requires the cursor to sit on a row holding all the named columns; a missing column makes
	// getColumnIndex return -1 and the read fail.
	Offer mcItem = new Offer();

	mcItem.setType(OfferUtil.getOfferType(cursor.getInt(cursor.getColumnIndex(Constants.COL_TYPE))));
	// The _id value is read as a long and narrowed to int.
	mcItem.setDbId((int) cursor.getLong(cursor.getColumnIndex("_id")));
	mcItem.setOfferId(cursor.getString(cursor.getColumnIndex(Constants.COL_OFFER_ID)));
	mcItem.setIsClipped(cursor.getInt(cursor.getColumnIndex(Constants.COL_IS_CLIPPED)));
	mcItem.setIsMylist(cursor.getInt(cursor.getColumnIndex(Constants.COL_IS_MYLIST)));
	mcItem.setTitle(cursor.getString(cursor.getColumnIndex(Constants.COL_TITLE)));
	mcItem.setDescription(cursor.getString(cursor.getColumnIndex(Constants.COL_DESCRIPTION)));
	// Start and end dates are stored as text and parsed to long; a null or non-numeric value
	// throws NumberFormatException out of this method.
	mcItem.setStartDate(Long.parseLong(cursor.getString(cursor.getColumnIndex(Constants.COL_START_DATE))));
	mcItem.setEndDate(Long.parseLong(cursor.getString(cursor.getColumnIndex(Constants.COL_END_DATE))));
	mcItem.setOfferPrice(cursor.getString(cursor.getColumnIndex(Constants.COL_OFFER_PRICE)));
	mcItem.setDisclaimer(cursor.getString(cursor.getColumnIndex(Constants.COL_DISCLAIMER)));
	mcItem.setImageLink(cursor.getString(cursor.getColumnIndex(Constants.COL_IMAGE_LINK)));
	String allCat = cursor.getString(cursor.getColumnIndex(Constants.COL_CATEGORIES));
	mcItem.setCategory(allCat);
	// The joined category text is kept whole and also split on backticks, each piece passed to
	// setCategories in order; e.g. "a`b" gives a call with "a" then one with "b". A null value
	// throws here.
	String[] catArr = allCat.split("`");
	for (String category : catArr)
	    mcItem.setCategories(category);
	mcItem.setOfferTs(cursor.getLong(cursor.getColumnIndex(Constants.COL_OFFER_TS)));
	mcItem.setRegularPrice(cursor.getString(cursor.getColumnIndex(Constants.COL_REGULAR_PRICE)));
	mcItem.setCompetitorName(cursor.getString(cursor.getColumnIndex(Constants.COL_COMPETITOR_NAME)));
	mcItem.setCompetitorPrice(cursor.getString(cursor.getColumnIndex(Constants.COL_COMPETITOR_PRICE)));
	mcItem.setPurchaseRank(cursor.getInt(cursor.getColumnIndex(Constants.COL_PURCHASE_RANK)));
	mcItem.setUsageType(cursor.getString(cursor.getColumnIndex(Constants.COL_USAGE_TYPE)));
	mcItem.setPurchaseIndex(cursor.getString(cursor.getColumnIndex(Constants.COL_PURCHASE_IND)));
	mcItem.setPriceTitle1(cursor.getString(cursor.getColumnIndex(Constants.COL_PRICE_TITLE1)));
	mcItem.setArrivalRank(cursor.getInt(cursor.getColumnIndex(Constants.COL_ARRIVAL_RANK)));
	mcItem.setExpiryRank(cursor.getInt(cursor.getColumnIndex(Constants.COL_EXPIRY_RANK)));
	mcItem.setRankId(cursor.getInt(cursor.getColumnIndex(Constants.COL_RANK_ID)));
	// Clip time is read here as text, while getMaxClipTsFromMyCard reads the same column as a
	// long.
	mcItem.setClipTs(cursor.getString(cursor.getColumnIndex(Constants.COL_CLIP_TS)));
	mcItem.setCategoryRank(cursor.getString(cursor.getColumnIndex(Constants.COL_CATEGORY_RANK)));

	return mcItem;
    }

    protected Offer getRedeemedFromCursor(Cursor cursor)
    {
	// Maps a redeemed-table row with the same field reads as getMycardFromCursor, so the same
	// column and parsing preconditions hold, plus three redemption columns read at the end.
	Offer mcItem = new Offer();

	mcItem.setType(OfferUtil.getOfferType(cursor.getInt(cursor.getColumnIndex(Constants.COL_TYPE))));
	mcItem.setDbId((int) cursor.getLong(cursor.getColumnIndex("_id")));
	mcItem.setOfferId(cursor.getString(cursor.getColumnIndex(Constants.COL_OFFER_ID)));
	mcItem.setIsClipped(cursor.getInt(cursor.getColumnIndex(Constants.COL_IS_CLIPPED)));
	mcItem.setIsMylist(cursor.getInt(cursor.getColumnIndex(Constants.COL_IS_MYLIST)));
	mcItem.setTitle(cursor.getString(cursor.getColumnIndex(Constants.COL_TITLE)));
	mcItem.setDescription(cursor.getString(cursor.getColumnIndex(Constants.COL_DESCRIPTION)));
	mcItem.setStartDate(Long.parseLong(cursor.getString(cursor.getColumnIndex(Constants.COL_START_DATE))));
	mcItem.setEndDate(Long.parseLong(cursor.getString(cursor.getColumnIndex(Constants.COL_END_DATE))));
	mcItem.setOfferPrice(cursor.getString(cursor.getColumnIndex(Constants.COL_OFFER_PRICE)));
	mcItem.setDisclaimer(cursor.getString(cursor.getColumnIndex(Constants.COL_DISCLAIMER)));
	mcItem.setImageLink(cursor.getString(cursor.getColumnIndex(Constants.COL_IMAGE_LINK)));
	String allCat = cursor.getString(cursor.getColumnIndex(Constants.COL_CATEGORIES));
	mcItem.setCategory(allCat);
	String[] catArr = allCat.split("`");
	for (String category : catArr)
	    mcItem.setCategories(category);
	mcItem.setOfferTs(cursor.getLong(cursor.getColumnIndex(Constants.COL_OFFER_TS)));
	mcItem.setRegularPrice(cursor.getString(cursor.getColumnIndex(Constants.COL_REGULAR_PRICE)));
	mcItem.setCompetitorName(cursor.getString(cursor.getColumnIndex(Constants.COL_COMPETITOR_NAME)));
	mcItem.setCompetitorPrice(cursor.getString(cursor.getColumnIndex(Constants.COL_COMPETITOR_PRICE)));
	mcItem.setPurchaseRank(cursor.getInt(cursor.getColumnIndex(Constants.COL_PURCHASE_RANK)));
	mcItem.setUsageType(cursor.getString(cursor.getColumnIndex(Constants.COL_USAGE_TYPE)));
	mcItem.setPurchaseIndex(cursor.getString(cursor.getColumnIndex(Constants.COL_PURCHASE_IND)));
	mcItem.setPriceTitle1(cursor.getString(cursor.getColumnIndex(Constants.COL_PRICE_TITLE1)));
	mcItem.setArrivalRank(cursor.getInt(cursor.getColumnIndex(Constants.COL_ARRIVAL_RANK)));
	mcItem.setExpiryRank(cursor.getInt(cursor.getColumnIndex(Constants.COL_EXPIRY_RANK)));
	mcItem.setRankId(cursor.getInt(cursor.getColumnIndex(Constants.COL_RANK_ID)));
	mcItem.setClipTs(cursor.getString(cursor.getColumnIndex(Constants.COL_CLIP_TS)));
	mcItem.setCategoryRank(cursor.getString(cursor.getColumnIndex(Constants.COL_CATEGORY_RANK)));
	// The redemption date is also text parsed to long and throws on null or non-numeric values;
	// quantity and store stay strings.
	mcItem.setRedeemedDate(Long.parseLong(cursor.getString(cursor.getColumnIndex(Constants.COL_REDEMPTION_DATE))));
	mcItem.setRedeemQty(cursor.getString(cursor.getColumnIndex(Constants.COL_REDEEMPTION_COUNT)));
	mcItem.setRedeemStore(cursor.getString(cursor.getColumnIndex(Constants.COL_REDEMPTION_STORE)));

	return mcItem;
    }

}
