package com.dornerel.client.android.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import com.dornerel.client.android.model.MyListItem;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.OmnitureTagKt;
import com.dornerel.client.android.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Queries on TB_SHOPPING_LIST, TB_MULTILIST_MAPPING and TB_AISLE_LIST over the inherited
 * _sqliteDb.
 */
public class DBQueries extends BaseDbManager {
    private String TAG;

    /**
     * Matches rows whose SHOPPINGLIST_ITEM_ID is the empty string, which excludes NULL, and
     * updates all of them. Errors are only logged.
     */
    public void updateMyListItemForManualItem(ContentValues attributes, String slNotes, int type) {
        try {
            int updatedRecordCount = _sqliteDb.update("TB_SHOPPING_LIST", attributes, "SL_TITLE"
                                + " = ? AND " + "ITEM_TYPE" + " = ? AND " + "SHOPPINGLIST_ITEM_ID" + " = ? ",
                        new String[]{slNotes, type + "", ""});
            if (LogAdapter.DEVELOPING)
                LogAdapter.verbose(TAG, "  updatedRecordsCount " + updatedRecordCount);
        } catch (Exception e) {
            e.printStackTrace();
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "DBQueries: findRecordsCount" + e + ":" + e.getMessage());
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }
        }
    }

    /**
     * The item UUID is bound to SL_TITLE. Argument order must follow the placeholders: title,
     * type, quantity.
     */
    public void updateMyListItemForManualItem(ContentValues attributes, String itemUUID, String slQuantity, int type) {
        try {
            // The IN subquery with LIMIT 1 updates at most one row among duplicates sharing title,
            // type, quantity and an empty item id.
            int updatedRecordCount = _sqliteDb.update("TB_SHOPPING_LIST", attributes, " " + "_id" + " "
                            + " IN (" + "SELECT " + "_id" + " FROM " + "TB_SHOPPING_LIST" + " WHERE " + "SL_TITLE" + " = ? AND " + "ITEM_TYPE"
                            + " =? AND " + "SL_QUANTITY" + " =? AND " + "SHOPPINGLIST_ITEM_ID" + " ='' " + "LIMIT 1)",
                    new String[]{itemUUID, Integer.toString(type), slQuantity});

            if (LogAdapter.DEVELOPING)
                LogAdapter.verbose(TAG, "  updatedRecordsCount " + updatedRecordCount);
        } catch (Exception e) {
            e.printStackTrace();
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "DBQueries: findRecordsCount" + e + ":" + e.getMessage());
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }
        }
    }

    /**
     * Updates every row sharing this item id. Failures are only logged.
     */
    public void updateMyListItem(ContentValues attributes, String shoppingItemId) {
        try {
            int updatedRecordCount = _sqliteDb.update("TB_SHOPPING_LIST", attributes, "SHOPPINGLIST_ITEM_ID" + " = ?", new String[]{shoppingItemId});
            if (LogAdapter.DEVELOPING)
                LogAdapter.verbose(TAG, "  updatedRecordsCount " + updatedRecordCount);
        } catch (Exception e) {
            e.printStackTrace();
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "DBQueries: findRecordsCount" + e + ":" + e.getMessage());
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }
        }
    }

    /**
     * Moves one item to the target's display index and shifts the rest by one, so their relative
     * order holds. The indices go straight into the SQL as ints. For example, moving down from 2
     * to 5 turns rows 0,1,3,4,5 into -1,0,2,3,4 and sets the moved row to 5, so orders can go
     * negative and leave gaps.
     */
    public void updateMyListItemPosition(Utils.TagObject selectedTag, Utils.TagObject insertOnTag) {
        int fromDisplayIndex = selectedTag.getDisplayIndex();
        int toDisplayIndex = insertOnTag.getDisplayIndex();
        String sql_updatemyListItem = "UPDATE " + "TB_SHOPPING_LIST" + " SET " + "DISPLAY_ORDER" + "="
                + insertOnTag.getDisplayIndex() + ", "+"ITEM_STATUS"+"=0 WHERE " + "_id" + " = " + selectedTag.dbId;
        String sql_shiftOtherItems;
        // Equal indices take the upward branch. Rows at or after the target move up by one, and
        // the moved row is set back to the target.
        if (fromDisplayIndex < toDisplayIndex) {
            if (LogAdapter.DEVELOPING)
                LogAdapter.debug(TAG, "item is to be moved down");
            // update display order of items coming before/above moved item
            sql_shiftOtherItems = "UPDATE " + "TB_SHOPPING_LIST" + " SET " + "DISPLAY_ORDER" + "=(" + "DISPLAY_ORDER" + " - 1), "+"ITEM_STATUS"+"=0 WHERE " + "DISPLAY_ORDER"
                    + " <= " + insertOnTag.getDisplayIndex();
        } else {
            if (LogAdapter.DEVELOPING)
                LogAdapter.debug(TAG, "item is to be moved up");
            // update display order of items coming after/below moved item
            sql_shiftOtherItems = "UPDATE " + "TB_SHOPPING_LIST" + " SET " + "DISPLAY_ORDER" + "=(" + "DISPLAY_ORDER" + " + 1), "+"ITEM_STATUS"+"=0 WHERE " + "DISPLAY_ORDER"
                    + " >= " + insertOnTag.getDisplayIndex();
        }

        // Both statements commit together. On any failure neither is kept and the error is only
        // logged.
        _sqliteDb.beginTransaction();
        try {
            // The shift has to run first, because its WHERE also matches the moved row and would
            // push it one place off the target.
            _sqliteDb.execSQL(sql_shiftOtherItems);
            _sqliteDb.execSQL(sql_updatemyListItem);
            _sqliteDb.setTransactionSuccessful();
        } catch (Exception ex) {
            if (LogAdapter.DEVELOPING)
                LogAdapter.warn(TAG, ex.getLocalizedMessage());
        } finally {
            _sqliteDb.endTransaction();
        }
    }

    /**
     * Looks up by OFFER_ID, and when nothing matches tries the same value against FREE_FORM_TEXT.
     * Returns the first row, or null when there is none or on error.
     */
    public MyListItem getMyListItem(String offerId, int offerType) {
        MyListItem aItem = null;
        Cursor cursor = null;
        Cursor cursor2 = null;
        try {
            cursor = _sqliteDb.query("TB_SHOPPING_LIST", null, "OFFER_ID" + "= ? AND " + "ITEM_TYPE" + " = ? ",
                    new String[]{offerId, offerType + ""}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor2 = cursor;
            } else {
                // no match by offer id, fall back to the free form text
                cursor2 = _sqliteDb.query("TB_SHOPPING_LIST", null, "FREE_FORM_TEXT" + "= ? AND " + "ITEM_TYPE" + " = ? ",
                        new String[]{offerId, offerType + ""}, null, null, null);
            }

            if (cursor2 != null && cursor2.moveToFirst()) {
                aItem = new ShoppingListDbManager().getMyListItemFromCursor(cursor2);
            }
        } catch (Exception e) {
            if (LogAdapter.DEVELOPING)
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
        } finally {
            if (cursor2 != null)
                cursor2.close();
            else if (cursor != null)
                cursor.close();
        }
        return aItem;
    }

    /**
     * Returns null when no row has this _id or the query fails.
     */
    public MyListItem getAddedMyListItemById(int selectedItemId) {
        MyListItem aItem = null;
        Cursor cursor = null;
        try {
            cursor = _sqliteDb.query("TB_SHOPPING_LIST", null, "_id" + "= ? ", new String[]{String.valueOf(selectedItemId)}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                aItem = new ShoppingListDbManager().getMyListItemFromCursor(cursor);
            }
        } catch (Exception e) {
            if (LogAdapter.DEVELOPING)
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return aItem;
    }

    public void softDeleteMyListItems(List<Integer> forDeletionIds, boolean maintainBulletsInCheckList, int listIndex) {
        // The map is replaced on every call, even for an empty list. It holds the pre-deletion
        // IS_CHECKED values of the latest batch only, and restoreDeletedMyListItems reads them
        // back.
        GlobalSettings.getSingleton().getMainActivity().myListCheckStatus = new HashMap<>();
        if (forDeletionIds != null && forDeletionIds.size() > 0) {
            ContentValues values;
            String[] ids = new String[1];

            if (!maintainBulletsInCheckList) {
                // List.toString gives "[3, 7]", so the tracked value becomes "3, 7".
                String deletionIds = forDeletionIds.toString().replace("[", "").replace("]", "");
                OmnitureTag.getInstance().trackListAction(OmnitureTagKt.ListAction.Remove, 30000000, deletionIds);
            }
            for (Integer i : forDeletionIds) {
                values = new ContentValues();
                values.put("IS_DELETED", 1);
                // Each id has its own try. An id that fails, including one with no row where
                // obj.get(0) throws, is skipped without stopping the rest.
                try {
                    ArrayList<Utils.TagObject> obj;
                    String s = Integer.toString(i);
                    obj = getOfferIdandTypeForGallery("_id" + "=" + i);
                    LogAdapter.verbose(TAG, i + " " + obj.get(0).isChecked);

                    GlobalSettings.getSingleton().getMainActivity().myListCheckStatus.put(i, obj.get(0).isChecked);

                    // On list 1 only types 0 and 7 are soft-deleted in TB_SHOPPING_LIST. Type 7 is
                    // keyed in CouponStateInfo by its UPC, the others by offer id.
                    if (listIndex == 1) {
                        if ((obj.get(0).getOfferTypeInt() == 0 || (obj.get(0).getOfferTypeInt() == 7))) {
                            values.put("ITEM_STATUS", 0);
                            values.put("IS_CHECKED", 0);
                            _sqliteDb.update("TB_SHOPPING_LIST", values, "_id" + "=?", new String[]{s});
                            if (obj.get(0).offerTypeInt == 7) {
                                CouponStateInfo.deleteMyListOfferIds(obj.get(0).upcId, Offer.OfferType.UPC);
                            } else {
                                CouponStateInfo.deleteMyListOfferIds(obj.get(0).offerId, null);
                            }
                        } else {
                            // Other types are flagged deleted only in TB_MULTILIST_MAPPING. This
                            // update runs while values still holds just IS_DELETED.
                            ids[0] = obj.get(0).offerId;
                            _sqliteDb.update("TB_MULTILIST_MAPPING", values, "OFFER_ID" + "=?", ids);
                            values.put("IS_CHECKED", 0);
                            values.put("ITEM_STATUS", 0);
                            // Dropping IS_DELETED leaves the TB_SHOPPING_LIST row visible and only
                            // resets its check and status.
                            values.remove("IS_DELETED");
                            _sqliteDb.update("TB_SHOPPING_LIST", values, "_id" + "=?", new String[]{s});
                            CouponStateInfo.deleteMyShoppingListOfferId(ids[0]);
                        }
                    } else {
                        // Other lists soft-delete the row and drop every returned tag's id from
                        // CouponStateInfo.
                        values.put("ITEM_STATUS", 0);
                        _sqliteDb.update("TB_SHOPPING_LIST", values, "_id" + "=?", new String[]{s});
                        for (int count = 0; count < obj.size(); count++) {
                            if (obj.get(count).offerTypeInt == 7) {
                                CouponStateInfo.deleteMyListOfferIds(obj.get(count).upcId, Offer.OfferType.UPC);
                            } else {
                                CouponStateInfo.deleteMyListOfferIds(obj.get(count).offerId, null);
                            }
                        }
                    }
                } catch (Exception e) {
                    if (LogAdapter.DEVELOPING)
                        LogAdapter.error(TAG, LogAdapter.stack2string(e));
                }
            }
        }
    }

    /**
     * Undoes softDeleteMyListItems. IS_CHECKED is restored from the saved map only when the id is
     * in it; otherwise the column keeps its current value.
     */
    public void restoreDeletedMyListItems(List<Integer> forDeletionIds, int listIndex) {
        if (forDeletionIds != null && forDeletionIds.size() > 0) {
            ContentValues values;
            for (Integer i : forDeletionIds) {
                values = new ContentValues();
                values.put("IS_DELETED", 0);
                try {
                    String s = Integer.toString(i);
                    ArrayList<Utils.TagObject> obj = getOfferIdandTypeForGallery("_id" + "=" + i);
                    values.put("ITEM_STATUS", 0);
                    LogAdapter.verbose(TAG, "isChecked? " + String.valueOf(i) + " " + GlobalSettings.getSingleton().getMainActivity().myListCheckStatus.get(i));
                    if (GlobalSettings.getSingleton().getMainActivity().myListCheckStatus.containsKey(i)) {
                        values.put("IS_CHECKED", GlobalSettings.getSingleton().getMainActivity().myListCheckStatus.get(i));
                    }
                    _sqliteDb.update("TB_SHOPPING_LIST", values, "_id" + "=?", new String[]{s});
                    // After these removals the mapping update sets only IS_DELETED back to 0.
                    values.remove("ITEM_STATUS");
                    values.remove("IS_CHECKED");
                    // Type 7 items get no mapping update and are re-added by UPC.
                    if (obj.get(0).offerTypeInt == 7) {
                        CouponStateInfo.updateMyListOfferIds(obj.get(0).upcId, Offer.OfferType.UPC);
                    } else {
                        _sqliteDb.update("TB_MULTILIST_MAPPING", values, "OFFER_ID" + "=?", new String[]{obj.get(0).offerId});
                        if (listIndex == 1) {
                            CouponStateInfo.updateMyShoppingListOfferIds(obj.get(0).offerId);
                        } else {
                            CouponStateInfo.updateMyListOfferIds(obj.get(0).offerId, null);
                        }
                    }
                } catch (Exception e) {
                    if (LogAdapter.DEVELOPING)
                        LogAdapter.error(TAG, LogAdapter.stack2string(e));
                }
            }
        }
    }

    /**
     * Deletion runs on a new thread, so the rows may still exist when this returns. Every failure
     * is dropped silently.
     */
    public void hardDeleteMyListItems(final List<Integer> forDeletionList, final int listIndex) {
        if (forDeletionList != null && forDeletionList.size() > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        String[] ids = new String[1];
                        if (listIndex == 1) {
                            for (Integer i : forDeletionList) {
                                Cursor cursor = _sqliteDb.query("TB_SHOPPING_LIST", new String[]{"_id", "SHOPPINGLIST_ITEM_ID", "ITEM_TYPE", "OFFER_ID"}, " " + "_id" + " =?", new String[]{i + ""}, null, null, null);
                                if (cursor != null) {
                                    if (cursor.moveToFirst()) {
                                        do {
                                            String listItemId = cursor.getString(cursor.getColumnIndex("SHOPPINGLIST_ITEM_ID"));
                                            int offerType = cursor.getInt(cursor.getColumnIndex("ITEM_TYPE"));
                                            ids[0] = cursor.getString(cursor.getColumnIndex("OFFER_ID"));
                                            // Rows that carry a SHOPPINGLIST_ITEM_ID stay in
                                            // TB_SHOPPING_LIST. Only rows without one are removed
                                            // here.
                                            if (TextUtils.isEmpty(listItemId)) {
                                                if (offerType == 0 || offerType == 7 || offerType == 6) {
                                                    onDelete(_sqliteDb, "TB_SHOPPING_LIST", " " + "_id" + "=?", new String[]{i.toString()});
                                                } else {
                                                    onDelete(_sqliteDb, "TB_MULTILIST_MAPPING", "OFFER_ID" + "=?", ids);
                                                }
                                            }
                                            // Types other than 0, 6 and 7 lose their mapping row
                                            // whether or not they have an item id. When both
                                            // branches hit, the second delete finds nothing.
                                            if (offerType != 0 && offerType != 6 && offerType != 7) {
                                                onDelete(_sqliteDb, "TB_MULTILIST_MAPPING", "OFFER_ID" + "=?", ids);
                                            }
                                        } while (cursor.moveToNext());
                                        cursor.close();
                                    }
                                }
                            }
                        } else {
                            for (Integer i : forDeletionList) {
                                Cursor cursor = _sqliteDb.query("TB_SHOPPING_LIST", new String[]{"_id", "SHOPPINGLIST_ITEM_ID", "ITEM_TYPE", "OFFER_ID"}, " " + "_id" + " =?", new String[]{i + ""}, null, null, null);
                                if (cursor != null) {
                                    if (cursor.moveToFirst()) {
                                        do {
                                            String listItemId = cursor.getString(cursor.getColumnIndex("SHOPPINGLIST_ITEM_ID"));
                                            int offerType = cursor.getInt(cursor.getColumnIndex("ITEM_TYPE"));
                                            String offerId = cursor.getString(cursor.getColumnIndex("OFFER_ID"));
                                            // On other lists the offer is dropped from
                                            // CouponStateInfo even when the row itself is kept.
                                            CouponStateInfo.deleteMyListOfferIds(offerId, OfferUtil.getProperOfferType(offerType));
                                            if (TextUtils.isEmpty(listItemId)) {
                                                onDelete(_sqliteDb, "TB_SHOPPING_LIST", " " + "_id" + "=?", new String[]{i.toString()});
                                            }
                                        } while (cursor.moveToNext());
                                        cursor.close();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // failures of the background deletion are ignored
                    }
                }
            }).start();
        }
    }

    /**
     * A null where clause removes every mapping row, and CouponStateInfo's shopping list is reset
     * to match.
     */
    public void deleteAllMultiListItems() {
        onDelete(_sqliteDb, "TB_MULTILIST_MAPPING", null, null);
        CouponStateInfo.resetMyShoppingList();
    }

    /**
     * Each table is cleared when its own selection has one or more args. When all four arguments
     * are null, every row of TB_SHOPPING_LIST, TB_MULTILIST_MAPPING and TB_AISLE_LIST is deleted.
     * A selection with null or empty args is ignored.
     */
    public void hardDeleteAllMyListItems(String selection, String[] selectionArgs, String aisleSelection, String[] aisleSelectionArgs) {
        if ((selection != null && selectionArgs != null && selectionArgs.length > 0) || (selection == null && selectionArgs == null && aisleSelection == null && aisleSelectionArgs == null)) {
            int listItemCount = onDelete(_sqliteDb, "TB_SHOPPING_LIST", selection, selectionArgs);
            // Reached only in the all-null case, and the logged count is then the mapping count.
            if (selection == null) {
                listItemCount = onDelete(_sqliteDb, "TB_MULTILIST_MAPPING", selection, selectionArgs);
            }
            if (LogAdapter.DEVELOPING)
                LogAdapter.debug(TAG, "DEV hardDeleteAllMyListItems :: " + listItemCount);
        }
        if ((aisleSelection != null && aisleSelectionArgs != null && aisleSelectionArgs.length > 0) || (selection == null && selectionArgs == null && aisleSelection == null && aisleSelectionArgs == null)) {
            int aisleItemCount = onDelete(_sqliteDb, "TB_AISLE_LIST", aisleSelection, aisleSelectionArgs);
            if (LogAdapter.DEVELOPING)
                LogAdapter.debug(TAG, "DEV hardDeleteAll MyListItems from AisleDB :: " + aisleItemCount);
        }
    }

    /**
     * Deletes rows matching any of the offer ids from TB_SHOPPING_LIST and TB_AISLE_LIST, using
     * one placeholder per id. A null or empty list does nothing.
     */
    public void hardDeleteAllMyListItems(List<String> idList) {
        if (idList != null && !idList.isEmpty()) {
            String selection = "OFFER_ID IN ( " + makePlaceholders(idList.size()) + ")";
            String aisleSelection = "OFFER_ID IN ( " + makePlaceholders(idList.size()) + ")";
            String[] selectionArgs = new String[idList.size()];
            selectionArgs = idList.toArray(selectionArgs);

            int listItemCount = onDelete(_sqliteDb, "TB_SHOPPING_LIST", selection, selectionArgs);
            if (LogAdapter.DEVELOPING)
                LogAdapter.debug(TAG, "DEV hardDeleteAllMyListItems :: " + listItemCount);

            int aisleItemCount = onDelete(_sqliteDb, "TB_AISLE_LIST", aisleSelection, selectionArgs);
            if (LogAdapter.DEVELOPING)
                LogAdapter.debug(TAG, "DEV hardDeleteAll MyListItems from AisleDB :: " + aisleItemCount);
        }
    }

    /**
     * Returns the ids of checked rows that are not soft-deleted. The list is empty when there are
     * none, and null when the query returns null or throws.
     */
    public ArrayList<Integer> getCheckedItemsFromMyList() {
        try {
            ArrayList<Integer> id = new ArrayList<>();
            Cursor cursor = _sqliteDb.query("TB_SHOPPING_LIST",
                    new String[]{"_id"}, "IS_CHECKED" + " =? AND " + "IS_DELETED" + "=? ", new String[]{1 + "", 0 + ""},
                    null, null, null);
            if (cursor == null)
                return null;
            while (cursor.moveToNext()) {
                id.add(cursor.getInt(cursor.getColumnIndex("_id")));
            }
            return id;
        } catch (Exception e) {
            return null;
        }
    }


}
