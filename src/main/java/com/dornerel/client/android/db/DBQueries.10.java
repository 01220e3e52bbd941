package com.dornerel.client.android.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Database queries for the shopping list, the view state, stores and category sort ordering.
 */
public class DBQueries extends BaseDbManager {
    /**
     * Log tag.
     */
    private String TAG;
    /**
     * Distinct categories collected by hashCategories, keyed by category name.
     * Always a TreeMap for sorted iteration.
     */
    private TreeMap<String, Integer> allCategories = new TreeMap<>();

    //<editor-fold desc="My List Functions">

    /**
     * Gets names of the checked items from my list.
     *
     * @return List of checked item names contained in my list.
     */
    public ArrayList<String> getCheckedItemNamesFromMyList() {
        try {
            ArrayList<String> list = new ArrayList<>();
            Cursor cursor = _sqliteDb.query(
                    "TB_SHOPPING_LIST",
                    new String[]{"_id", "ITEM_TYPE", "FREE_FORM_TEXT", "TITLE"},
                    "IS_CHECKED =? AND IS_DELETED=? ",
                    new String[]{"1", "0"},/*checked is true*/
                    null,
                    null,
                    null);
            // Returns null on a null cursor or any exception, and an empty list when nothing is
            // checked.
            if (cursor == null)
                return null;

            while (cursor.moveToNext()) {
                // Text items show their free form text; every other offer type shows its title.
                if (OfferUtil.getProperOfferType(cursor.getInt(cursor.getColumnIndexOrThrow("ITEM_TYPE"))) == Offer.OfferType.TextItem)
                    list.add(cursor.getString(cursor.getColumnIndex("FREE_FORM_TEXT")));
                else
                    list.add(cursor.getString(cursor.getColumnIndex("TITLE")));
            }


            cursor.close();
            return list;
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Gets Ids of my list items that are not marked as deleted.
     *
     * @return List of ids of my list items.
     */
    public ArrayList<Integer> getItemsFromMyListForDeletion() {
        Cursor cursor = null;
        try {
            ArrayList<Integer> list = new ArrayList<>();
            cursor = _sqliteDb.query(
                    "TB_SHOPPING_LIST",
                    new String[]{"_id"},
                    "IS_DELETED=? ",
                    new String[]{"0"},
                    null,
                    null,
                    null);
            if (cursor == null)
                return null;

            // Returns an empty list when no rows match, and null only on a null cursor or an
            // exception.
            while (cursor.moveToNext()) {
                list.add(cursor.getInt(cursor.getColumnIndex("_id")));
            }


            return list;
        } catch (Exception e) {
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Gets Ids of my list items that are marked as deleted and can be restored.
     *
     * @return List of ids of my list items.
     */
    public ArrayList<Integer> getItemsFromMyListToRestore() {
        Cursor cursor = null;
        try {
            ArrayList<Integer> list = new ArrayList<>();
            cursor = _sqliteDb.query(
                    "TB_SHOPPING_LIST",
                    new String[]{"_id"},
                    "IS_DELETED=? ",
                    new String[]{"1"},
                    null,
                    null,
                    null);
            if (cursor == null)
                return null;

            // Same shape as getItemsFromMyListForDeletion, but selects rows already flagged
            // deleted.
            while (cursor.moveToNext()) {
                list.add(cursor.getInt(cursor.getColumnIndex("_id")));
            }


            return list;
        } catch (Exception e) {
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /**
     * Gets very basic dump of my list that can be used to prepare the UI (View Adapter etc... )
     * <p>
     * This is very minimal: just offer id (or free form text) and the display order
     * </p>
     *
     * @return Map of offer id or free form text to display order, or null on error.
     */
    public HashMap<String, Integer> getMyViewState() {
        Cursor cursor = null;
        HashMap<String, Integer> map = new HashMap<>();

        try {

            cursor = _sqliteDb.query(
                    "TB_SHOPPING_LIST",
                    new String[]{"_id", "OFFER_ID", "FREE_FORM_TEXT", "DISPLAY_ORDER"},
                    "IS_DELETED=? ",
                    new String[]{"0"},
                    null,
                    null,
                    null);
            // A null cursor yields an empty map, while an exception yields null. Callers see the
            // two cases differently.
            if (cursor == null)
                return map;

            String string;
            while (cursor.moveToNext()) {
                // Text items have no offer id, so their free form text serves as the key. This
                // mirrors the two-column match in setMyViewState.
                string = cursor.getString(cursor.getColumnIndex("OFFER_ID"));
                if (TextUtils.isEmpty(string))
                    string = cursor.getString(cursor.getColumnIndex("FREE_FORM_TEXT"));

                // When two rows produce the same key, the later row's display order wins.
                map.put(string, cursor.getInt(cursor.getColumnIndex("DISPLAY_ORDER")));
            }


            cursor.close();
            return map;
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Update the My List table with new view order.
     */
    public void setMyViewState(final HashMap<String, Integer> map) {
        if (map == null)
            return;

        // The update runs on its own thread and this method returns at once. The map is read from
        // that thread, so changes the caller makes afterwards may be picked up.
        new Thread(() -> {
            ContentValues contentValues = new ContentValues();

            String whereValues;
            Iterator<Map.Entry<String, Integer>> iterator = map.entrySet().iterator();
            try {
                // An exception on one entry ends the loop, leaving later entries at their old
                // order.
                while (iterator.hasNext()) {
                    Map.Entry<String, Integer> entry = iterator.next();
                    if (LogAdapter.DEVELOPING)
                        LogAdapter.detailedverbose(TAG, entry.getKey() + " = " + entry.getValue());

                    whereValues = entry.getKey();
                    // One ContentValues is reused; each entry overwrites DISPLAY_ORDER, the only
                    // key it holds.
                    contentValues.put("DISPLAY_ORDER", entry.getValue().toString());
                    // match both columns: text items have no offer id, only free form text
                    _sqliteDb.update(
                            "TB_SHOPPING_LIST", contentValues,
                            "OFFER_ID =? OR FREE_FORM_TEXT =? ",
                            new String[]{whereValues, whereValues}
                    );
                }
            } catch (Exception e) {

            }

        }).start();
    }

    //</editor-fold>

    //<editor-fold desc="Category Functions">

    /**
     * Gets masked categories.
     *
     * @return Masked categories clause from the global settings.
     */
    public String getMaskedCategoriesClause() {
        return GlobalSettings.maskedcategories;
    }


    /**
     * Get the String concatenation of all the categories that are masked.
     *
     * @return Concatenated string of category names that are masked.
     */
    public String getMaskedCategoriesString() {
        String maskString = null;
        Cursor maskCursor = null;
        try {
            maskCursor = _sqliteDb.query(
                    "TB_CATEGORY",
                    new String[]{"CATEGORIES"},
                    "CATEGORY_MASK=? ",
                    new String[]{"1"},/*categories which are masked*/
                    null,
                    null,
                    null);
            // Returns null, not an empty string, when no category is masked or the query fails.
            if (maskCursor == null || !maskCursor.moveToFirst()) {
                return maskString;
            } else {
                if (LogAdapter.DEVELOPING)
                    LogAdapter.debug(TAG, "maskCursor.getCoun " + maskCursor.getCount());


                do {

                    if (maskString != null) {
                        maskString += " AND ";
                        // Builds one NOT LIKE term per masked category, joined with AND. Single
                        // quotes are doubled so the name stays inside the SQL literal. Example:
                        // masked A and B's give " (CATEGORIES  not like '%A%') AND  (CATEGORIES
                        // not like '%B''s%')". String.valueOf turns a null name into the text
                        // "null".
                        maskString += " (CATEGORIES  not like '%" + String.valueOf(maskCursor.getString(maskCursor.getColumnIndex("CATEGORIES"))).replace("'", "''") + "%')";
                    } else
                        maskString = " (CATEGORIES  not like '%" + String.valueOf(maskCursor.getString(maskCursor.getColumnIndex("CATEGORIES"))).replace("'", "''") + "%')";


                } while (maskCursor.moveToNext());
            }
        } catch (Exception e) {

        } finally {
            if (maskCursor != null)
                maskCursor.close();
        }
        return maskString;
    }

    //</editor-fold>

    //<editor-fold desc="Store Address Functions">
    public void addStore(ContentValues contentValues) {
        if (contentValues == null)
            return;
        Cursor cursor = null;
        try {
            if (LogAdapter.DEVELOPING)
                LogAdapter.error(TAG, "  *****Adding store to stores*****");

            String[] projection = new String[]{"_id"};
            cursor = _sqliteDb.query(
                    "TB_STORE_ADDRESS",
                    projection,
                    null,
                    null,
                    null,
                    null,
                    null);
            if (cursor != null)
                if (cursor.moveToFirst() && cursor.getCount() >= 10) {
                    String id = "" + cursor.getInt(cursor.getColumnIndex("_id"));
                    _sqliteDb.delete("TB_STORE_ADDRESS", "_id=?", new String[]{id});
                }

            // Each insert first trims the table once it holds 10 or more rows. One row is deleted:
            // whichever comes first from this unordered query. With 10 rows the table stays at 10
            // after the insert. If the query or the delete throws, the insert is skipped.
            _sqliteDb.insert("TB_STORE_ADDRESS", null, contentValues);
        } catch (Exception e) {
            if (LogAdapter.DEVELOPING)
                LogAdapter.error(TAG + "  *****Fail in add store to stores*****", LogAdapter.stack2string(e));
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Delete store from Address DB.
     * <p>
     * Removes the chosen store regardless of how many stores are stored
     * </p>
     *
     * @param storeId The Store Id to be removed from database
     */
    public void deleteStore(String storeId) {
        if (storeId == null)
            return;
        if (LogAdapter.DEVELOPING)
            LogAdapter.error(TAG, "  *****Deleting store to stores*****");

        try {
            // Removes every row with this store id, whatever the table size.
            _sqliteDb.delete("TB_STORE_ADDRESS", "STORE_ID = ?", new String[]{storeId});

        } catch (Exception e) {
            if (LogAdapter.DEVELOPING)
                LogAdapter.error(TAG + "  *****Fail in add store to stores*****", LogAdapter.stack2string(e));
        }
    }

    /**
     * The caller owns the returned cursor and must close it. Returns null for a null id or on
     * error.
     */
    public Cursor getStoreByStoreId(String storeId) {
        if (storeId == null)
            return null;
        try {
            String whereClause = "STORE_ID = ? ";
            return _sqliteDb.query(
                    "TB_STORE_ADDRESS",
                    null,
                    whereClause,
                    new String[]{storeId},
                    null,
                    null,
                    null);

        } catch (Exception e) {

        }
        return null;
    }

    public boolean isStoreInDB(String storeId) {
        if (storeId == null)
            return false;
        Cursor cursor = null;
        try {
            String[] projection = new String[]{"_id"};
            String selection = "STORE_ID =?";
            cursor = _sqliteDb.query("TB_STORE_ADDRESS", projection, selection, new String[]{storeId}, null, null, null);
            if (cursor == null)
                return false;
            // Any failure counts as not stored.
            if (cursor.getCount() > 0)
                return true;
        } catch (Exception e) {

        } finally {
            if (cursor != null)
                cursor.close();
        }
        return false;
    }

    public String getStoreIdForMyListItem(String itemId) {
        if (itemId == null)
            return null;
        String storeId = null;
        Cursor cursor = null;
        try {
            String[] projection = new String[]{"STORE_ID"};
            String whereClause = "OFFER_ID = ? ";
            String[] whereArgs = new String[]{itemId};
            cursor = _sqliteDb.query(
                    "TB_SHOPPING_LIST",
                    projection,
                    whereClause,
                    whereArgs,
                    null,
                    null,
                    null);
            if (cursor == null || !cursor.moveToFirst())
                return null;
            else {
                // Only the first matching row is read. A null STORE_ID makes trim throw, and the
                // catch then yields null.
                storeId = cursor.getString(cursor.getColumnIndex("STORE_ID")).trim();
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null)
                cursor.close();
        }
        return storeId;
    }

    public String getStoreIdForWeeklySpecials(String itemId) {
        if (itemId == null)
            return null;
        String storeId = null;
        Cursor cursor = null;
        try {
            String[] projection = new String[]{"STORE_ID"};
            String whereClause = "OFFER_ID = ? ";
            String[] whereArgs = new String[]{itemId};
            cursor = _sqliteDb.query(
                    "TB_WEEKLY_SPECIAL",
                    projection,
                    whereClause,
                    whereArgs,
                    null,
                    null,
                    null);
            if (cursor == null || !cursor.moveToFirst())
                return null;
            else {
                // Same rules as getStoreIdForMyListItem, read from the weekly specials table.
                storeId = cursor.getString(cursor.getColumnIndex("STORE_ID")).trim();
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null)
                cursor.close();
        }
        return storeId;
    }

    //</editor-fold>

    public void updateCategorySortOrderWithDefault() {
        // The global map itself is handed over, and updateCategoryTableSortOrder removes entries
        // from the map it receives. A null or empty map writes nothing.
        SortedMap<String, Integer> defaultSortMap = GlobalSettings.aggregateCategoryDefaultSortOrderMap;
        if (defaultSortMap != null && defaultSortMap.size() > 0)
            updateCategoryTableSortOrder(defaultSortMap);
    }

    public void updateCategorySortOrderWithCalculatedOrder() {
        String[] projection = new String[]{"b"};
        final String maskCategories = getMaskedCategoriesClause();

        Cursor personalizedDealCursor = getDistinctCategoryDataWithoutAggregatedCategories("TB_PERSONALIZED_DEAL", projection, maskCategories);
        Cursor manufacturerbarcodeCursor = getDistinctCategoryDataWithoutAggregatedCategories("TB_MANUFACTURER_COUPON", projection, maskCategories);

        // The field outlives a call, so it is cleared before collecting. Otherwise categories from
        // an earlier run would be ranked again.
        allCategories.clear();
        hashCategories(personalizedDealCursor);
        hashCategories(manufacturerbarcodeCursor);

        // Event categories are removed before ranking, so they take no place in the count-down
        // numbering.
        final ArrayList<String> excludeCategories = getDistinctEventsAllOrJ4U(1);
        if (excludeCategories != null) {
            for (String s : excludeCategories) {
                allCategories.remove(s);
            }
        }

        if (allCategories != null && !allCategories.isEmpty()) {

            /**
             * Add the default categories that are not present yet, with a value of 0.
             */
            for (Map.Entry<String, Integer> global : GlobalSettings.aggregateCategoryDefaultSortOrderMap.entrySet()) {
                // Every default category ends up with a sort order, even when no collected row
                // carries it. One that was already collected keeps its collected value.
                String globalKey = global.getKey();
                if (!allCategories.containsKey(globalKey))
                    allCategories.put(globalKey, 0);
            }

            /**
             * sort the category entries by value, ties broken by the default sort order map
             */
            SortedSet<Map.Entry<String, Integer>> sortedCategoryEntries = new TreeSet<>(
                    new Comparator<Map.Entry<String, Integer>>() {
                        @Override
                        public int compare(Map.Entry<String, Integer> e1, Map.Entry<String, Integer> e2) {

                            int comparisonResult = e1.getValue().compareTo(e2.getValue());
                            if (comparisonResult == 0 && GlobalSettings.aggregateCategoryDefaultSortOrderMap != null &&
                                    GlobalSettings.aggregateCategoryDefaultSortOrderMap.size() > 0) {
                                String es1Key = e1.getKey();
                                String es2Key = e2.getKey();
                                /**
                                 * if both values are the same
                                 * then use the default sort order map for these two categories
                                 */
                                if (GlobalSettings.aggregateCategoryDefaultSortOrderMap.containsKey(es1Key) &&
                                        GlobalSettings.aggregateCategoryDefaultSortOrderMap.containsKey(es2Key)) {
                                    int es1Index = GlobalSettings.aggregateCategoryDefaultSortOrderMap.get(es1Key);
                                    int es2Index = GlobalSettings.aggregateCategoryDefaultSortOrderMap.get(es2Key);
                                    if (es1Index < es2Index) //lower default index sorts later
                                        return 1;
                                    else if (es1Index > es2Index) //higher default index sorts earlier
                                        return -1;
                                    else //indexes are the same
                                        return comparisonResult;

                                } else
                                    return comparisonResult; //no defaults for both keys, return original comparison result
                            } else
                                return comparisonResult; //get original comparison value

                        }
                    });

            // Entries are ordered by value, ascending. On equal values, when both keys are in the
            // default map, the one with the higher default index comes first. Example: C=0
            // (default 4), A=0 (default 1), B=5 gives the order C, A, B.
            sortedCategoryEntries.addAll(allCategories.entrySet());
            // Sort orders count down from the set size, so the first entry in the set gets the
            // highest number. For the order C, A, B that gives C=3, A=2, B=1.
            final int SET_SIZE = sortedCategoryEntries.size();

            //sort order value from position in the set: the first entry gets the highest value
            int X = SET_SIZE;
            TreeMap mySortedMap = new TreeMap();
            for (Map.Entry<String, Integer> sortedCategoryEntry : sortedCategoryEntries) {

                mySortedMap.put(sortedCategoryEntry.getKey(), X);
                X--;
            }


            //UPDATE CATEGORIES IN USER'S DB WITH SORT ORDER
            updateCategoryTableSortOrder(mySortedMap);

        }
    }

    private void updateCategoryTableSortOrder(Map<String, Integer> providedMap) {
        Cursor cursor = null;
        try {
            /*event categories are skipped when writing sort orders*/
            final ArrayList<String> avoidCategories = getDistinctEventsAllOrJ4U(1);
            // Only membership is used. The position values stored here are never read.
            TreeMap avoidCategoriesMap = new TreeMap();
            if (avoidCategories != null && avoidCategories.size() > 0) {
                int position = 0;
                Iterator<String> iterator = avoidCategories.iterator();
                while (iterator.hasNext()) {/*fill the map with avoid categories names*/
                    avoidCategoriesMap.put(iterator.next(), position);
                    position += 1;
                }
            }
            try {
                cursor = _sqliteDb.query(
                        "TB_CATEGORY",
                        new String[]{"CATEGORIES"},
                        null,
                        null,
                        null,
                        null,
                        null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            String category = cursor.getString(cursor.getColumnIndex("CATEGORIES"));
                            if (providedMap.containsKey(category) && !avoidCategoriesMap.containsKey(category)) {/*have sort and not an event category*/

                                Integer categorySort = providedMap.get(category);
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("CATEGORIES", category);
                                contentValues.put("CATEGORY_SORT_ORDER", categorySort);
                                _sqliteDb.update("TB_CATEGORY", contentValues, "CATEGORIES = ? ", new String[]{category});
                                // Handled keys are removed from the map passed in, including event
                                // categories below. After this pass the map holds only categories
                                // that had no row in TB_CATEGORY.
                                providedMap.remove(category);
                            } else if (providedMap.containsKey(category) && avoidCategoriesMap.containsKey(category)) {/*have sort and an event category*/
                                providedMap.remove(category);
                            }
                        } while (cursor.moveToNext());
                    }
                }

            } catch (Exception ignored) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            // Second pass: the keys still in the map are written, skipping event categories. Each
            // key is looked up again, so a row is inserted only when none exists and updated
            // otherwise.
            final Map synchronizeProvidedMap = Collections.synchronizedMap(providedMap);
            Set<Map.Entry<String, Integer>> synchronizedSet = synchronizeProvidedMap.entrySet();
            for (Map.Entry<String, Integer> stringIntegerEntry : synchronizedSet) {
                String key = stringIntegerEntry.getKey();
                ContentValues contentValues = new ContentValues();
                contentValues.put("CATEGORIES", key);
                contentValues.put("CATEGORY_SORT_ORDER", stringIntegerEntry.getValue());
                try {
                    if (synchronizeProvidedMap.containsKey(key) &&
                            !avoidCategoriesMap.containsKey(key) /*not an event category*/) {
                        int count;
                        cursor = _sqliteDb.query("TB_CATEGORY", null, "CATEGORIES=?", new String[]{key}, null, null, null);
                        count = cursor.getCount();

                        // A count of 0 means no row has this name, so it is inserted. The update
                        // clause is built inline, with single quotes doubled so a name like B's
                        // stays inside the literal.
                        if (count == 0)
                            onInsert(_sqliteDb, "TB_CATEGORY", contentValues);
                        else
                            onUpdate(_sqliteDb, contentValues, "TB_CATEGORY", "CATEGORIES=" + "'" + String.valueOf(key).replace("'", "''") + "'", null);

                    }
                } catch (Exception e) {
                    if (LogAdapter.DEVELOPING)
                        LogAdapter.error(TAG, LogAdapter.stack2string(e));
                    // A failure for one key ends the whole pass, so the remaining keys are not
                    // written.
                    return;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //<editor-fold desc="Gallery View">

    public String getOfferIdForGallery(String table, String column, String where) {
        String ids = "";
        Cursor cursor = null;
        try {

            String[] projection = new String[]{column};
            // This is a distinct query, so repeated values appear once. The where text is used as
            // raw SQL with no bound arguments, and table and column are used as given.
            cursor = _sqliteDb.query(true, table, projection, where, null, null, null, null, null);
            if (cursor == null || !cursor.moveToFirst())
                return ids;
            else {
                do {
                    // Values are joined with commas, for example 12 and 34 give "12,34". While the
                    // result is still empty, a row replaces it rather than being appended, so a
                    // leading null or empty value is dropped. No rows or an error give "".
                    if (TextUtils.isEmpty(ids)) {
                        ids = cursor.getString(cursor.getColumnIndex(column));
                    } else {
                        ids = ids + "," + cursor.getString(cursor.getColumnIndex(column));
                    }
                }while (cursor.moveToNext());
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null)
                cursor.close();
        }
        return ids;
    }
    //</editor-fold>
}
