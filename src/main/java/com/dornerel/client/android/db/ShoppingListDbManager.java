/*
 * Maps shopping-list rows in TB_SHOPPING_LIST to and from MyListItem and Offer objects, and runs
 * inserts, updates and deletes on that table, on TB_MULTILIST_MAPPING and, in deleteOffer, on
 * TB_MYCARD. Writes go through getContentValueFromItem, which flattens an item into ContentValues
 * with empty-string defaults, and through the inherited onInsert, onUpdate and onDelete helpers.
 * Reads query with the shared _completeSLColumnsWithId projection and build objects column by
 * column by name. Several methods first require a non-null _sqliteDb and a result of 1 from
 * _sqlEngine.checkTableEmpty, returning early, null or -1 otherwise. Exceptions inside try blocks
 * are caught, so callers get null, an empty or partial result, or no effect; LogAdapter output
 * appears only when LogAdapter.DEVELOPING is set.
 */
package com.dornerel.client.android.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.dornerel.client.android.model.MyListItem;
import com.dornerel.client.android.model.MySNObject;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.util.LogAdapter;

import java.util.ArrayList;

public class ShoppingListDbManager extends BaseDbManager {

    private String TAG = "ShoppingListDbManager";
    /**
     * Scratch reference used only by getShoppingListItemFromDb: a new MyListItem is assigned to it
     * for each row, so every list entry is a distinct object and the field is left pointing at the
     * last row read.
     */
    private MyListItem _myListItem;
    /**
     * Projection shared by getShoppingListItemFromDb and getShoppingListCursorFromDb. Readers look
     * columns up by name through getColumnIndex, so order here does not matter, but any column a
     * mapper reads must be listed, since getColumnIndex returns -1 for a column the cursor lacks.
     */
    private String[] _completeSLColumnsWithId = {"_id", "IS_CHECKED","IS_EXPANDED","DISPLAY_ORDER",
            "ITEM_TYPE","SHOPPINGLIST_ITEM_ID","IS_DELETED","STORE_ID","ADDED_DATE","UPDATE_DATE","OFFER_ID","ITEM_STATUS",
            "FREE_FORM_TEXT","CATEGORY","END_DATE","START_DATE","SL_TITLE","SL_DESCRIPTION","SL_PRICE_VALUE","SL_QUANTITY","SUBSTITUTE","IMAGE_LINK","SL_TAGS","CLIP_TS","CATEGORY_RANK",
            "DISCLAIMER","REGULAR_PRICE","COMPETITOR_PRICE","PRICE_TITLE1","SL_LIMITS","COMPETITOR_NAME","OFFER_PRICE","PURCHASE_IND","OFFER_TS","UPC_ID"
    };


    /**
     * Writes one item back to TB_SHOPPING_LIST. It does nothing when the database or item is null,
     * when checkTableEmpty does not return 1, or when getContentValueFromItem fails and returns
     * null.
     */
    public void updateShoppingListItemToDb(MyListItem item) {
        if (_sqliteDb == null || item == null) {
            return;
        }
        // Proceeds only when checkTableEmpty returns exactly 1 for TB_SHOPPING_LIST; every other
        // result skips the update silently, with no log.
        if(1 != _sqlEngine.checkTableEmpty("TB_SHOPPING_LIST", _sqliteDb)) {
            return;
        }
        ContentValues values = getContentValueFromItem(item);
        if (values == null) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "Error:updateShoppingListItemToDb()");
            }
            return;
        }

        //match by row id when known, otherwise by update date
        if(item.getDbId()>0){
            // Example: an item with db id 12 updates the row selected by _id=12, and its values
            // also carry _id 12, so the key is rewritten to itself.
            onUpdate(_sqliteDb, values, "TB_SHOPPING_LIST", "_id" + "=" + item.getDbId(),null);
        }else {
            // The update date is concatenated into the where clause as text, so a row is found
            // only when its stored UPDATE_DATE compares equal to that value; the values built for
            // this branch carry no _id.
            onUpdate(_sqliteDb, values, "TB_SHOPPING_LIST", "UPDATE_DATE" + "=" + item.getUpdateDate(),null);
        }
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "updated shopping list item "+item.getOfferId() +"to db");

        }
        getMyListItem(item.getDbId());

    }

    /**
     * Returns null when checkTableEmpty does not return 1 or when any step throws, and an empty
     * list when the query yields no cursor or no rows. A null selection passes no where clause, so
     * every row is read. Each row fills only a subset of fields: DISCLAIMER, REGULAR_PRICE,
     * COMPETITOR_PRICE, PRICE_TITLE1, SL_LIMITS, COMPETITOR_NAME, PURCHASE_IND and OFFER_TS are
     * left unset, unlike getMyListItemFromCursor.
     */
    public ArrayList<MyListItem> getShoppingListItemFromDb(String selection) {
        if(1 != _sqlEngine.checkTableEmpty("TB_SHOPPING_LIST", _sqliteDb)) {
            return null;
        }
        ArrayList<MyListItem> list = new ArrayList<MyListItem>();
        Cursor cursor = null;
        try {
            cursor = _sqliteDb.query("TB_SHOPPING_LIST",_completeSLColumnsWithId,selection,null,null,null,null);
            // A null cursor is reported as an empty list rather than null, so callers must handle
            // both null and empty results.
            if (cursor == null) {
                return list;
            }
            // moveToFirst is false for an empty result, so the do-while body runs only when at
            // least one row exists.
            if (cursor.moveToFirst()) {
                do {
                    _myListItem = new MyListItem();

                    _myListItem.setDbId(cursor.getInt(cursor.getColumnIndex("_id")));
                    _myListItem.setIsChecked(cursor.getInt(cursor.getColumnIndex("IS_CHECKED")));
                    _myListItem.setIsExpanded(cursor.getInt(cursor.getColumnIndex("IS_EXPANDED")));
                    _myListItem.setDisplayOrder(cursor.getInt(cursor.getColumnIndex("DISPLAY_ORDER")));
                    _myListItem.setItemType(cursor.getInt(cursor.getColumnIndex("ITEM_TYPE")));
                    _myListItem.setShoppingListItemID(cursor.getString(cursor.getColumnIndex("SHOPPINGLIST_ITEM_ID")));
                    _myListItem.setIsDeleted(cursor.getInt(cursor.getColumnIndex("IS_DELETED")));
                    _myListItem.setMyText(cursor.getString(cursor.getColumnIndex("FREE_FORM_TEXT")));
                    _myListItem.setStoreId(cursor.getString(cursor.getColumnIndex("STORE_ID")));
                    _myListItem.setAddedDate(cursor.getLong(cursor.getColumnIndex("ADDED_DATE")));
                    _myListItem.setUpdateDate(cursor.getLong(cursor.getColumnIndex("UPDATE_DATE")));
                    _myListItem.setStartDate(cursor.getLong(cursor.getColumnIndex("START_DATE")));
                    _myListItem.setOfferIde(cursor.getString(cursor.getColumnIndex("OFFER_ID")));
                    _myListItem.setItemStatus(cursor.getInt(cursor.getColumnIndex("ITEM_STATUS")));
                    _myListItem.setCategoryName(cursor.getString(cursor.getColumnIndex("CATEGORY")));
                    _myListItem.setEndDate(cursor.getLong(cursor.getColumnIndex("END_DATE")));
                    _myListItem.setTitle(cursor.getString(cursor.getColumnIndex("SL_TITLE")));
                    _myListItem.setDescription(cursor.getString(cursor.getColumnIndex("SL_DESCRIPTION")));
                    _myListItem.setPriceValue(cursor.getString(cursor.getColumnIndex("SL_PRICE_VALUE")));
                    _myListItem.setQuantity(cursor.getString(cursor.getColumnIndex("SL_QUANTITY")));
                    _myListItem.setSubstitute(cursor.getString(cursor.getColumnIndex("SUBSTITUTE")));
                    _myListItem.setImageLink(cursor.getString(cursor.getColumnIndex("IMAGE_LINK")));
                    _myListItem.setCategoryRank(cursor.getString(cursor.getColumnIndex("CATEGORY_RANK")));
                    _myListItem.setClipTs(cursor.getString(cursor.getColumnIndex("CLIP_TS")));
                    _myListItem.setOfferPrice(cursor.getString(cursor.getColumnIndex("OFFER_PRICE")));
                    _myListItem.setUpcId(cursor.getString(cursor.getColumnIndex("UPC_ID")));

                    list.add(_myListItem);
                } while (cursor.moveToNext());
            }
            // Closed here on success and in the catch on failure, since there is no finally block.
            cursor.close();
        } catch (Exception e) {
            if (cursor != null)
                cursor.close();
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "getShoppingListItemFromDb():" + e + ":" + e.getMessage());
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }
            return null;
        }
        return list;
    }
    /**
     * Deletes the rows matching selection, first counting them with a one-column query so onDelete
     * is called only when at least one row matches. It returns early for a null database or when
     * checkTableEmpty does not return 1; a thrown exception closes the cursor and is logged with
     * the label updateShoppingListItemInDb.
     */
    public void deleteShoppingListItemFromDb(String selection) {
        Cursor cursor = null;
        if (_sqliteDb == null) {
            return;
        }
        if(1 != _sqlEngine.checkTableEmpty("TB_SHOPPING_LIST", _sqliteDb)) {
            return;
        }
        try {
            // A null selection matches every row, so the count then covers the whole table and the
            // same null selection is handed to onDelete.
            cursor = _sqliteDb.query("TB_SHOPPING_LIST",  new String[] {"_id"}, selection, null, null, null, null);
            if(cursor.getCount()>0)
                onDelete(_sqliteDb, "TB_SHOPPING_LIST", selection, null);
            cursor.close();

        } catch (Exception e) {
            if(cursor != null)
                cursor.close();
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "updateShoppingListItemInDb():" + e + ":" + e.getMessage());
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }

        }

    }

    /**
     * Removes rows from TB_MYCARD, not TB_SHOPPING_LIST, whose OFFER_ID equals offerId; the id is
     * bound as an argument rather than concatenated, and no checkTableEmpty gate runs first.
     */
    public void deleteOffer(String offerId) {
        if (_sqliteDb == null) {
            return;
        }
        onDelete(_sqliteDb, "TB_MYCARD", "OFFER_ID= ?",new String[]{offerId});

    }

    /**
     * Flattens an item into column values for TB_SHOPPING_LIST. Null strings and dates become the
     * empty string, except END_DATE, which becomes "0"; other dates are stored through toString,
     * so an update date of 1500 is written as "1500". CATEGORY is put as returned, null included.
     * Any exception yields null, which updateShoppingListItemToDb treats as a failure.
     */
    private ContentValues getContentValueFromItem(MyListItem item) {

        try {
            ContentValues values = new ContentValues();
            // An id of zero or less leaves _id out, so the stored _id is kept; ids above zero are written.
            if (item.getDbId() > 0) {
                values.put("_id", item.getDbId());
            }
            values.put("IS_CHECKED", item.getIsChecked());
            values.put("IS_EXPANDED", item.getIsExpanded());
            values.put("DISPLAY_ORDER", item.getDisplayOrder());
            // ITEM_TYPE is stored as the integer from OfferUtil.getOfferTypeInt, not the raw value
            // returned by getItemType.
            values.put("ITEM_TYPE", OfferUtil.getOfferTypeInt(item.getItemType()));
            values.put("SHOPPINGLIST_ITEM_ID", item.getShoppingListItemID());
            values.put("IS_DELETED", item.getIsDeleted());
            String storeId = item.getStoreId();
            storeId=storeId==null?"":item.getStoreId();
            values.put("STORE_ID", storeId);
            values.put("UPDATE_DATE", item.getUpdateDate()==null?"":item.getUpdateDate().toString());
            values.put("ADDED_DATE",item.getAddedDate()==null?"":item.getAddedDate().toString());
            values.put("START_DATE", item.getStartDate()==null?"":item.getStartDate().toString());
            values.put("OFFER_ID", item.getOfferId()==null?"":item.getOfferId());
            values.put("ITEM_STATUS", item.getItemStatus());
            values.put("FREE_FORM_TEXT", item.getMyText()==null?"":item.getMyText());
            values.put("CATEGORY", item.getCategoryName());
            values.put("END_DATE", item.getEndDate()==null?"0":item.getEndDate().toString());
            values.put("SL_TITLE", item.getTitle()==null?"":item.getTitle());
            values.put("SL_DESCRIPTION", item.getDescription()==null?"":item.getDescription());
            values.put("SL_PRICE_VALUE", item.getPriceValue()==null?"":item.getPriceValue());
            values.put("SL_QUANTITY", item.getQuantity()==null?"":item.getQuantity());
            values.put("SUBSTITUTE", item.getSubstitute()==null?"":item.getSubstitute());
            values.put("IMAGE_LINK", item.getImageLink()==null?"":item.getImageLink());
            values.put("SL_TAGS", item.getTags()==null?"":item.getTags());
            values.put("CATEGORY_RANK",item.getCategoryRank()==null?"":item.getCategoryRank() );
            values.put("CLIP_TS", item.getClipTs()==null?"":item.getClipTs());
            values.put("DISCLAIMER", item.getDisclaimer()==null?"":item.getDisclaimer() );
            values.put("REGULAR_PRICE", item.getRegularPrice()==null?"":item.getRegularPrice());
            values.put("COMPETITOR_PRICE", item.getCompetitorPrice()==null?"":item.getCompetitorPrice() );
            values.put("PRICE_TITLE1", item.getPriceTitle()==null?"":item.getPriceTitle());
            values.put("SL_LIMITS", item.getLimits()==null?"":item.getLimits());
            values.put("COMPETITOR_NAME", item.getCompetitorName()==null?"":item.getCompetitorName());
            values.put("OFFER_PRICE", item.getOfferPrice()==null?"":item.getOfferPrice());
            values.put("PURCHASE_IND", item.getPurchaseIndex()==null?"":item.getPurchaseIndex());
            values.put("OFFER_TS", item.getOfferTs()==null?"":item.getOfferTs());
            values.put("UPC_ID", item.getUpcId()==null?"":item.getUpcId());

            return values;
        }catch(Exception e){
            if (LogAdapter.DEVELOPING) {

                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }
        }
        return null;
    }

    /**
     * Builds a MyListItem from the cursor's current row, reading every mapped column by name,
     * including the offer detail columns that getShoppingListItemFromDb skips. The caller must
     * position the cursor on a row and still owns it; this method neither moves nor closes it and
     * has no try block, so a failure reading a column reaches the caller. Cursors from
     * getShoppingListCursorFromDb or an all-column query carry every column it reads.
     */
    public MyListItem getMyListItemFromCursor(Cursor cursor){
        MyListItem item=new MyListItem();

        item.setDbId(cursor.getInt(cursor.getColumnIndex("_id")));
        item.setIsChecked(cursor.getInt(cursor.getColumnIndex("IS_CHECKED")));
        item.setIsExpanded(cursor.getInt(cursor.getColumnIndex("IS_EXPANDED")));
        item.setDisplayOrder(cursor.getInt(cursor.getColumnIndex("DISPLAY_ORDER")));
        item.setItemType(cursor.getInt(cursor.getColumnIndex("ITEM_TYPE")));
        item.setShoppingListItemID(cursor.getString(cursor.getColumnIndex("SHOPPINGLIST_ITEM_ID")));
        item.setIsDeleted(cursor.getInt(cursor.getColumnIndex("IS_DELETED")));
        item.setMyText(cursor.getString(cursor.getColumnIndex("FREE_FORM_TEXT")));
        item.setStoreId(cursor.getString(cursor.getColumnIndex("STORE_ID")));
        item.setAddedDate(cursor.getLong(cursor.getColumnIndex("ADDED_DATE")));
        item.setUpdateDate(cursor.getLong(cursor.getColumnIndex("UPDATE_DATE")));
        item.setOfferIde(cursor.getString(cursor.getColumnIndex("OFFER_ID")));
        item.setItemStatus(cursor.getInt(cursor.getColumnIndex("ITEM_STATUS")));
        item.setCategoryName(cursor.getString(cursor.getColumnIndex("CATEGORY")));
        item.setEndDate(cursor.getLong(cursor.getColumnIndex("END_DATE")));
        item.setStartDate(cursor.getLong(cursor.getColumnIndex("START_DATE")));
        item.setTitle(cursor.getString(cursor.getColumnIndex("SL_TITLE")));
        item.setDescription(cursor.getString(cursor.getColumnIndex("SL_DESCRIPTION")));
        item.setPriceValue(cursor.getString(cursor.getColumnIndex("SL_PRICE_VALUE")));
        item.setQuantity(cursor.getString(cursor.getColumnIndex("SL_QUANTITY")));
        item.setSubstitute(cursor.getString(cursor.getColumnIndex("SUBSTITUTE")));
        item.setImageLink(cursor.getString(cursor.getColumnIndex("IMAGE_LINK")));
        item.setCategoryRank(cursor.getString(cursor.getColumnIndex("CATEGORY_RANK")));
        item.setClipTs(cursor.getString(cursor.getColumnIndex("CLIP_TS")));
        item.setDisclaimer(cursor.getString(cursor.getColumnIndex("DISCLAIMER")));
        item.setRegularPrice(cursor.getString(cursor.getColumnIndex("REGULAR_PRICE")));
        item.setCompetitorPrice(cursor.getString(cursor.getColumnIndex("COMPETITOR_PRICE")));
        item.setPriceTitle(cursor.getString(cursor.getColumnIndex("PRICE_TITLE1")));
        item.setLimits(cursor.getString(cursor.getColumnIndex("SL_LIMITS")));
        item.setCompetitorName(cursor.getString(cursor.getColumnIndex("COMPETITOR_NAME")));
        item.setOfferPrice(cursor.getString(cursor.getColumnIndex("OFFER_PRICE")));
        item.setPurchaseIndex(cursor.getString(cursor.getColumnIndex("PURCHASE_IND")));
        item.setOfferTs(cursor.getString(cursor.getColumnIndex("OFFER_TS")));
        item.setUpcId(cursor.getString(cursor.getColumnIndex("UPC_ID")));


        return item;
    }

    /**
     * Builds an Offer of the given type from the current row. Any exception is caught and printed,
     * so the offer comes back with only the fields set before the failure. DISCLAIMER fills both
     * the disclaimer and the detailed description, and SL_LIMITS fills the usage type.
     */
    protected Offer getOfferFromCursor(Cursor cursor, Offer.OfferType type){
        Offer offer = new Offer();
        try {
            offer.setType(type);
            offer.setDbId(cursor.getInt(cursor.getColumnIndex("_id")));
            offer.setOfferId(cursor.getString(cursor.getColumnIndex("OFFER_ID")));
            offer.setCategories(cursor.getString(cursor.getColumnIndex("CATEGORY")));
            offer.setEndDate(cursor.getLong(cursor.getColumnIndex("END_DATE")));
            offer.setStartDate(cursor.getLong(cursor.getColumnIndex("START_DATE")));
            offer.setTitle(cursor.getString(cursor.getColumnIndex("SL_TITLE")));
            offer.setDescription(cursor.getString(cursor.getColumnIndex("SL_DESCRIPTION")));
            offer.setOfferPrice(cursor.getString(cursor.getColumnIndex("SL_PRICE_VALUE")));
            offer.setSubstitute(cursor.getString(cursor.getColumnIndex("SUBSTITUTE")));
            offer.setImageLink(cursor.getString(cursor.getColumnIndex("IMAGE_LINK")));
            offer.setCategoryRank(cursor.getString(cursor.getColumnIndex("CATEGORY_RANK")));
            offer.setClipTs(cursor.getString(cursor.getColumnIndex("CLIP_TS")));
            offer.setDisclaimer(cursor.getString(cursor.getColumnIndex("DISCLAIMER")));
            offer.setDetailedDescription(cursor.getString(cursor.getColumnIndex("DISCLAIMER")));
            offer.setRegularPrice(cursor.getString(cursor.getColumnIndex("REGULAR_PRICE")));
            offer.setCompetitorPrice(cursor.getString(cursor.getColumnIndex("COMPETITOR_PRICE")));
            offer.setPriceTitle1(cursor.getString(cursor.getColumnIndex("PRICE_TITLE1")));
            offer.setUsageType(cursor.getString(cursor.getColumnIndex("SL_LIMITS")));
            offer.setCompetitorName(cursor.getString(cursor.getColumnIndex("COMPETITOR_NAME")));
            offer.setOfferPrice(cursor.getString(cursor.getColumnIndex("OFFER_PRICE")));
            offer.setPurchaseIndex(cursor.getString(cursor.getColumnIndex("PURCHASE_IND")));
            // OFFER_TS is read as a long here, while getMyListItemFromCursor reads it as a string.
            offer.setOfferTs(cursor.getLong(cursor.getColumnIndex("OFFER_TS")));
            offer.setUpcId(cursor.getString(cursor.getColumnIndex("UPC_ID")));
            // SL_QUANTITY is copied only for TriggerRewards offers; other types keep whatever
            // quantity a new Offer has.
            if (offer.getType().equals(Offer.OfferType.TriggerRewards)) {
                offer.setQuantity(cursor.getString(cursor.getColumnIndex("SL_QUANTITY")));
            }

        }catch(Exception e){
            e.printStackTrace();
        }

        return offer;
    }

    /**
     * Builds a MySNObject from the current row's title, description, image link, offer id and
     * substitute columns, with an empty string as the third argument. Like
     * getMyListItemFromCursor, it does not move or close the cursor and catches nothing.
     */
    public Offer getMySNOfferFromCursor(Cursor cursor){

        Offer offer = new MySNObject(
                                        cursor.getString(cursor.getColumnIndex("SL_TITLE")),
                                        cursor.getString(cursor.getColumnIndex("SL_DESCRIPTION")),
                                        "",
                                        cursor.getString(cursor.getColumnIndex("IMAGE_LINK")),
                                        cursor.getString(cursor.getColumnIndex("OFFER_ID")),
                                        cursor.getString(cursor.getColumnIndex("SUBSTITUTE")));

        return offer;
    }

    /**
      This method will insert the list items to Db.
     */
    public void insertListItemsToDb(ArrayList<ContentValues> arraylist) {
        // Each ContentValues entry is inserted as given, with no checkTableEmpty gate; a null list
        // or database does nothing.
        if (_sqliteDb == null || arraylist == null) {
            return;
        }
        try {
                // An exception from onInsert ends the loop, so the entries after it are not
                // inserted; it is printed, and logged only when DEVELOPING is set.
                for (ContentValues shopingListItem : arraylist) {

                    onInsert(_sqliteDb, "TB_SHOPPING_LIST", shopingListItem);
                }

        }catch (Exception e){
            e.printStackTrace();
            if (LogAdapter.DEVELOPING) {

                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }
        }
    }

    /**
     * Runs a direct SQLiteDatabase.update on TB_SHOPPING_LIST with the caller's values, where
     * clause and arguments, without the checkTableEmpty gate; failures are swallowed. A null where
     * clause makes the update apply to every row.
     */
    public void setMyListAisleFlagValue(ContentValues values,String whereClause, String[] whereArgs) {
        if (_sqliteDb == null) {
            return;
        }
        try {
            _sqliteDb.update("TB_SHOPPING_LIST", values, whereClause, whereArgs);
        }catch (Exception e){
            if (LogAdapter.DEVELOPING) {

                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }
        }
    }

    /**
     * Loads the row with the given _id, reading all columns because the projection is null, and
     * maps it with getMyListItemFromCursor; rowId 7 is bound as the string "7". Returns null when
     * no row matches or on any exception, including a null database, and the finally block closes
     * any opened cursor.
     */
    public  MyListItem getMyListItem(int rowId) {

        Cursor cursor = null;
        MyListItem reward = null;
        try {
            cursor = _sqliteDb.query("TB_SHOPPING_LIST", null,
                    "_id = ? ", new String[] { rowId+"" }, null,
                    null, null);

            if (cursor != null && cursor.moveToFirst()) {
                reward = new ShoppingListDbManager().getMyListItemFromCursor(cursor);
            }

        } catch (Exception e) {
            if (LogAdapter.DEVELOPING) {

                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }
        }finally{
            if(cursor!=null){
                cursor.close();
            }
        }
        return reward;
    }

    /**
     * Same direct update as setMyListAisleFlagValue: caller-supplied values, clause and arguments
     * on TB_SHOPPING_LIST, no table check, and failures swallowed and logged with the label
     * findRecordsCount when DEVELOPING is set.
     */
    public void updateMyListItem(ContentValues values,String whereClause, String[] whereArgs) {

        if (_sqliteDb==null){
            return;
        }
        try
        {
            _sqliteDb.update("TB_SHOPPING_LIST", values, whereClause, whereArgs );
        }
        catch (Exception e)
        {
            if(LogAdapter.DEVELOPING){
                LogAdapter.verbose(TAG, "DBQueries: findRecordsCount" + e + ":" + e.getMessage());
                LogAdapter.error(TAG,LogAdapter.stack2string(e));
            }
        }
    }

    /**
     * Returns the raw query cursor with the full projection; the caller owns it and must close it.
     * Returns null when checkTableEmpty does not return 1 or the query throws.
     */
    public Cursor getShoppingListCursorFromDb(String selection) {
        if(1 != _sqlEngine.checkTableEmpty("TB_SHOPPING_LIST", _sqliteDb)) {
            return null;
        }
        try {
            return _sqliteDb.query("TB_SHOPPING_LIST", _completeSLColumnsWithId, selection, null, null, null, null);
        }catch(Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Adds one row to TB_MULTILIST_MAPPING and returns onInsert's result, or -1 without touching
     * the database when the database or values are null.
     */
    public long insertOfferItemToMultiListMappingDb(ContentValues values) {
        if (_sqliteDb == null || values == null) {
            return -1;
        }
        return  onInsert(_sqliteDb, "TB_MULTILIST_MAPPING", values);
    }

    /**
     * Calls onDelete on TB_MULTILIST_MAPPING with a null where clause and null arguments, so this
     * method applies no row filter; it returns early only when the database is null.
     */
    public void deleteMultiListTable() {

        if (_sqliteDb == null) {
            return;
        }
        onDelete(_sqliteDb, "TB_MULTILIST_MAPPING", null,null);

    }

    /**
     * Updates mapping rows matched on both OFFER_ID and COUPON_TYPE, with couponType bound as
     * text, so 3 becomes "3". Nothing happens when the database or values are null or when
     * checkTableEmpty does not return 1 for TB_MULTILIST_MAPPING.
     */
    public void  updateMultiListMappingToDb(ContentValues values, String offerId, int couponType) {
        if(_sqliteDb == null || values == null) {
            return ;
        }
        if(1 != _sqlEngine.checkTableEmpty("TB_MULTILIST_MAPPING", _sqliteDb)) {
            return;
        }
        onUpdate(_sqliteDb, values, "TB_MULTILIST_MAPPING","OFFER_ID= ? AND COUPON_TYPE= ? ", new String[]{offerId,couponType+""});
    }
}
