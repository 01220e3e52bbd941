/*
 * Reads, updates, deletes and inserts rows of the TB_WEEKLY_SPECIAL table through the _sqliteDb
 * and _sqlEngine members of BaseDbManager. Lookups take a raw SQL selection string, read only the
 * first matching row and turn it into an Offer with getWSItemFromCV, which marks every loaded item
 * as a clipped weekly-special offer. Read, update and delete go ahead only when checkTableEmpty
 * returns 1 for the table, and otherwise return at once. Failures are caught and logged only when
 * LogAdapter.DEVELOPING is set, and are never rethrown, so callers see a null result or an
 * unchanged table instead of an exception.
 */
package com.dornerel.client.android.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.util.LogAdapter;

import java.util.ArrayList;

public class WeeklySpecialItemDbManager extends BaseDbManager {

    private String TAG = WeeklySpecialItemDbManager.class.getSimpleName();
    /**
     * Holds the result of the last getWeeklySpecialItemFromDb call. Each call resets it to null
     * first, so it does not carry a value from one call to the next.
     */
    private Offer _weeklySpecialItem;

    /**
     * Projection for single-row reads. Every name here must exist in TB_WEEKLY_SPECIAL, because
     * getWSItemFromCV reads each of them by name, COUPON_TYPE included.
     */
    private String[] _completeWSColumns = new String[] {
            "_id",
            "OFFER_ID",
            "IS_MYLIST",
            "TITLE",
            "DESCRIPTION",
            "START_DATE",
            "END_DATE",
            "OFFER_PRICE",
            "IMAGE_LINK",
            "CATEGORIES",
            "DETAILED_DESCRIPTION",
            "STORE_ID",
            "PURCHASE_IND",
            "PRICE_TITLE1",
            "COUPON_TYPE",

    };

    ArrayList<String> prevOfferIdArr = null;

    /**
     * Delegates to the base class with a null condition and returns the OFFER_ID column values;
     * the list built on the first line is replaced by that result.
     */
    public ArrayList<String> getOfferIdFromDb()
    {
        ArrayList<String> offerIds = new ArrayList<String>();
        offerIds = getColumnValuesFromDb("TB_WEEKLY_SPECIAL", "OFFER_ID", null);
        return offerIds;
    }

    /**
     * condition is a raw WHERE clause without bound arguments, for example "OFFER_ID = '42'".
     * Returns null when the table check fails, when no row matches, or when the query or the
     * mapping throws. With several matches only the first row is used.
     */
    public Offer getWeeklySpecialItemFromDb(String condition) {
        _weeklySpecialItem = null;
        Cursor cursor = null;

        if(1 != _sqlEngine.checkTableEmpty("TB_WEEKLY_SPECIAL", _sqliteDb))
            return _weeklySpecialItem;
        try {
            cursor = _sqliteDb.query("TB_WEEKLY_SPECIAL", _completeWSColumns,
                    condition, null, null, null, null);
            if(null != cursor)
            {
                if (cursor.moveToFirst()) {
                    _weeklySpecialItem = getWSItemFromCV(cursor);
                }
                // The cursor is closed both here and in the catch block, so a failure inside
                // getWSItemFromCV does not leave it open.
                cursor.close();
            }

        } catch (Exception e) {
            if(null != cursor)
                cursor.close();

            _weeklySpecialItem = null;

            if(LogAdapter.DEVELOPING)
            {
                LogAdapter.verbose(TAG, "getWeeklySpecialItemFromDb():" + e + ":" + e.getMessage());
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }
        }
        return _weeklySpecialItem;
    }

    /**
     * Sets IMAGE_LINK on rows whose OFFER_ID equals condition. Unlike the read and delete methods,
     * condition here is the offer id itself, bound as a query argument rather than placed into the
     * SQL text.
     */
    public void updateWeeklySpecialItemInDb(String condition, String imageLink) {

        if (_sqliteDb == null)
            return;

        if(1 != _sqlEngine.checkTableEmpty("TB_WEEKLY_SPECIAL", _sqliteDb))
            return;

        try
        {
            ContentValues values = new ContentValues();

            values.put("IMAGE_LINK", imageLink);
            String whereClause = "OFFER_ID =?";
            String[] whereArgs = {condition};
            onUpdate(_sqliteDb, values, "TB_WEEKLY_SPECIAL", whereClause, whereArgs);
        }
        catch (Exception e)
        {
            if(LogAdapter.DEVELOPING)
            {
                LogAdapter.verbose(TAG, "WeeklySpecialItemDbManager:getWeeklySpecialItemFromDb():" + e + ":" + e.getMessage());
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }
        }
    }

    /**
     * First queries _id with the same raw condition and calls onDelete only when at least one row
     * matched, so a condition matching nothing leads to no delete call.
     */
    public void deleteWeeklySpecialItemFromDb(String condition) {

        if(_sqliteDb == null)
            return;

        if(1 != _sqlEngine.checkTableEmpty("TB_WEEKLY_SPECIAL", _sqliteDb))
            return;

        Cursor cursor = null;

        try
        {
            String[] columns = new String[] {"_id"};
            cursor = _sqliteDb.query("TB_WEEKLY_SPECIAL", columns,
                    condition, null, null, null, null);

            if(cursor.getCount() > 0)
            {
                onDelete(_sqliteDb, "TB_WEEKLY_SPECIAL", condition, null);
            }
            cursor.close();
        }
        catch (Exception e)
        {
            if(null != cursor)
                cursor.close();

            if(LogAdapter.DEVELOPING)
            {
                LogAdapter.verbose(TAG, "WeeklySpecialItemDbManager:deleteWeeklySpecialItemFromDb():" + e + ":" + e.getMessage());
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }
        }
    }

    /**
     * Maps an Offer to column values for the columns in _completeWSColumns except _id, which the
     * table assigns, and COUPON_TYPE. Returns null for a null offer or when a getter throws.
     */
    private ContentValues getContentValueFromItem(Offer weeklySpecialItem) {

        if(weeklySpecialItem == null)
            return null;

        ContentValues values = null;

        try {

            values = new ContentValues();

            // The db id is autoincrement, so it is not inserted
            weeklySpecialItem.getDbId();
            values.put("OFFER_ID", weeklySpecialItem.getOfferId());
            values.put("IS_MYLIST", weeklySpecialItem.getIsMylist());
            values.put("TITLE", weeklySpecialItem.getTitle());
            values.put("DESCRIPTION", weeklySpecialItem.getDescription());
            values.put("START_DATE", weeklySpecialItem.getStartDate());
            values.put("END_DATE", weeklySpecialItem.getEndDate());
            values.put("OFFER_PRICE", weeklySpecialItem.getOfferPrice());
            values.put("IMAGE_LINK", weeklySpecialItem.getImageLink());
            values.put("CATEGORIES", weeklySpecialItem.getCategory());
            values.put("DETAILED_DESCRIPTION", weeklySpecialItem.getDetailedDescription());
            values.put("STORE_ID", weeklySpecialItem.getStore_id());
            values.put("PURCHASE_IND", weeklySpecialItem.getPurchaseIndex());
            values.put("PRICE_TITLE1", weeklySpecialItem.getPriceTitle1());
        }
        catch (Exception e) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
                LogAdapter.verbose(TAG, "getContentValueFromItem::" + e);
            }

            values = null;
        }

        return values;
    }

    /**
     * Builds an Offer from the cursor's current row, so the caller must already have moved the
     * cursor onto a row. IsClipped is always 1 and the type is always WeeklySpecials, whatever the
     * row holds. _id is read as a long and narrowed to int.
     */
    protected Offer getWSItemFromCV(Cursor cursor) {
        if (cursor == null)
            return null;

        Offer weeklySpecialItem = new Offer();

        weeklySpecialItem.setIsClipped(1);
        weeklySpecialItem.setType(Offer.OfferType.WeeklySpecials);
        weeklySpecialItem.setDbId((int) cursor.getLong(
                cursor.getColumnIndex("_id")));
        weeklySpecialItem.setOfferId(cursor.getString(
                cursor.getColumnIndex("OFFER_ID")));
        weeklySpecialItem.setIsMylist(cursor.getInt(
                cursor.getColumnIndex("IS_MYLIST")));
        weeklySpecialItem.setTitle(cursor.getString(
                cursor.getColumnIndex("TITLE")));
        weeklySpecialItem.setDescription(cursor.getString(
                cursor.getColumnIndex("DESCRIPTION")));
        weeklySpecialItem.setStartDate(cursor.getLong(
                cursor.getColumnIndex("START_DATE")));
        weeklySpecialItem.setEndDate(cursor.getLong(
                cursor.getColumnIndex("END_DATE")));
        weeklySpecialItem.setOfferPrice(cursor.getString(
                cursor.getColumnIndex("OFFER_PRICE")));
        weeklySpecialItem.setImageLink(cursor.getString(
                cursor.getColumnIndex("IMAGE_LINK")));

        // The whole CATEGORIES string is kept with setCategory. It is also split on the backtick,
        // and each piece is passed to setCategories: "Meat`Dairy" gives two calls, "Meat" then
        // "Dairy".
        String offerCategories = cursor.getString(cursor.getColumnIndex("CATEGORIES"));
        weeklySpecialItem.setCategory(offerCategories);
        String [] categories = offerCategories.split("`");
        for (String category : categories)
            weeklySpecialItem.setCategories(category);

        weeklySpecialItem.setDetailedDescription(cursor.getString(
                cursor.getColumnIndex("DETAILED_DESCRIPTION")));
        weeklySpecialItem.setStore_id(cursor.getString(
                cursor.getColumnIndex("STORE_ID")));
        weeklySpecialItem.setPurchaseIndex(cursor.getString(
                cursor.getColumnIndex("PURCHASE_IND")));
        weeklySpecialItem.setPriceTitle1(cursor.getString(
                cursor.getColumnIndex("PRICE_TITLE1")));


        weeklySpecialItem.setOfferTypeInt(cursor.getInt(
                cursor.getColumnIndex("COUPON_TYPE")));
        return weeklySpecialItem;
    }

    /**
     * Inserts each ContentValues as one row, in list order. An exception from any insert is caught
     * outside the loop, so the rows after it are skipped while rows already inserted stay.
     */
    public void insertWsItemsToDb(ArrayList<ContentValues> wsItemsArr) {
        try
        {
            if(null == _sqliteDb)
                return;

            if(null == wsItemsArr)
                return;

            for(ContentValues values : wsItemsArr)
            {
                    onInsert(_sqliteDb, "TB_WEEKLY_SPECIAL", values);
            }
        }
        catch(Exception e)
        {
            if(LogAdapter.DEVELOPING)
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
        }
    }

}
