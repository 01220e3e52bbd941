/*
 * Builds SQL selections and raw queries over the offer tables (personalized deals, manufacturer
 * coupons, weekly specials, grocery offers, purchase history). It also covers the shopping list,
 * multilist mapping, aisle, category and store address tables, and turns the results into cursors,
 * counts, offers and id lists for the screens. Most offer queries pass through
 * addEndTimeAndStoreIDClause and the masked category clause held in GlobalSettings.
 * GlobalSettings.offerFilterSetting picks the tables: 0 both deal tables, 1 personalized deals, 2
 * manufacturer coupons. The category and purchase-index builders clear the shared allCategories or
 * purchasedIndex map, fill it through hashCategories or hashPurchased, then read it back. The
 * class also inserts, revives, reorders and deletes shopping list rows.
 */
package com.dornerel.client.android.db;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;
import com.dornerel.client.android.model.UpcScanOffers;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import com.dornerel.client.android.OneTapAddButton;
import com.dornerel.client.android.R;
import com.dornerel.client.android.model.MyListItem;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.Offer.OfferType;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.preferences.GalleryPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.ViewInfo;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.OmnitureTagKt;
import com.dornerel.client.android.util.Utils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeSet;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Queries to retrieve records from the local offers database.
 *
 * Read-only queries over the shopping list, multilist mapping and aisle tables, run through the
 * _sqliteDb handle inherited from BaseDbManager. Every method reads selectionArgs[0], so callers
 * must pass an array with at least one element.
 *
 * Query builders for offers, purchase-index lookups and the distinct category lists.
 *
 * Builds raw SQL over the shopping list tables for the list screens. Every returned cursor belongs
 * to the caller, and a MergeCursor closes all the cursors it wraps when it is closed.
 *
 * Database access for reading data
 *
 * Queries on TB_SHOPPING_LIST, TB_MULTILIST_MAPPING and TB_AISLE_LIST over the inherited
 * _sqliteDb.
 *
 * Database queries for the shopping list, the view state, stores and category sort ordering.
 *
 * Read-only lookups over the offer, shopping list, purchase history and grocery offer tables.
 * Cursors built here are closed here, except where a method returns one; the caller must then
 * close it.
 */
public class DBQueries extends BaseDbManager {

    /**
     * Padded SQL keywords reused when clauses are glued together; the spaces around AND, UNION,
     * FROM and WHERE keep neighbouring tokens apart, so "STORE_ID=1" + SPACE_AND_SPACE +
     * "END_DATE>=2" stays valid SQL.
     */
    private static final String SPACE_UNION_SPACE = " UNION ";
    private static final String SPACE_FROM_SPACE = " FROM ";
    private static final String WHERE = "WHERE";
    private static final String SPACE_WHERE_SPACE = " WHERE ";
    private static final String SPACE_AND_SPACE = " AND ";
    private static final String SPACE_LIKE_SPACE_QUOTE_PERCENT = " LIKE '%";
    private static final String SELECT_ALL_FROM = "select * from ";
    private static final String PERIOD = ".";
    /**
     * Public and not final, so other code may reassign it; the category builders compare event
     * names against whatever value it holds at that moment, alongside the literal "Handpicked just
     * for U".
     */
    public static  String REAL_BIG_DEALS = "Real Big Deals";
    private static final String HANDPICKED_JUST_FOR_U = "Handpicked just for U";

    /**
     * Values for the last column of the category MatrixCursors. The builders below write the same
     * strings as literals: "1" marks the first event or first row, "2" the first plain category
     * that follows an event, and "0" every other row.
     */
    public static final String IS_FIRST_EVENT = "1";
    public static final String IS_FIRST_CATEGORY = "2";
    public static final String IS_NOT_FIRST_CATEGORY_OR_EVENT = "0";
    /**
     * Tab codes in the form getDistinctEventsAllOrJ4U reads: 0 limits the events to the Just For U
     * tables chosen by offerFilterSetting, and any other value takes all three offer tables.
     */
    public static final int J4UEVENTS = 0;
    public static final int ALLOFFERS = 1;

    /**
     * Sentinel count returned by the record-count methods when the table name is null or the query
     * throws, so a failure can be told apart from an empty table.
     */
    private final int FAILED = -1;


    /**
     * Log tag.
     */
    private String TAG = "DBQueries";


    /**
     * Category sort codes, the same numbers the category builders compare
     * GalleryPreferences.getCategorySort() against: 3 orders the aggregated list by
     * CATEGORY_POSITION, 1 by CATEGORY_SORT_ORDER, and 2 keeps plain name order through
     * getRegularCategoryCursor.
     */
    private final int MOST_PURCHASED_SORT = 1;
    private final int ALPHA_SORT = 2;
    private final int CUSTOM_SORT = 3;

    /**
     * Running total of the Kount values written by getDistinctPurchasedForJustForUOffers and
     * getDistinctPurchasedForAllOffers. Both only add to it and nothing here sets it back to zero,
     * so two calls that each list 10 offers leave it at 20.
     */
    private int purchaseChildrenCount = 0;
    private int categoryChildrenCount = 0;
    /**
     * Purchase index to summed offer count, filled by hashPurchased. Each getDistinctPurchased
     * method clears it before hashing, and as a TreeMap it hands the indexes back in key order,
     * which becomes the row order of the parent cursor.
     */
    private TreeMap<String, Integer> purchasedIndex = new TreeMap<String, Integer>();

    /**
     * A TreeMap keeps category names in case-sensitive natural order, so the categories left after
     * the event rows are passed on sorted by name.
     * Distinct categories collected by hashCategories, keyed by category name.
     * Always a TreeMap for sorted iteration.
     */
    private TreeMap<String, Integer> allCategories = new TreeMap<String, Integer>();

    public DBQueries() {
        super();
    }

    /**
     * Finds the record count of the specified table based on the specified
     * selection clause. An empty clause is replaced by the end time and store ID clause.
     *
     * @param tableName
     * @param whereClause
     * @return record count, or -1 on failure
     */
    public int findRecordsCount(final String tableName, String whereClause) {
        Cursor cursor = null;
        boolean isValidatedOfferOnly = true;

        // A null table name fails fast with -1 instead of reaching SQLite.
        if (tableName == null) {
            return FAILED;
        }
        // An empty clause is replaced by the default offer filter: the saved external store id and
        // the current time give "STORE_ID=<id> AND END_DATE>=<now ms>", so only unexpired offers
        // of the chosen store are counted; with no saved store only the end-date part remains.
        if (TextUtils.isEmpty(whereClause)) {
            StringBuilder whereClauseBuilder = new StringBuilder();
            final StoreInfoPreferences storePrefs = new StoreInfoPreferences(null);
            String storeId = storePrefs.getExternalStoreID();
            addEndTimeAndStoreIDClause(whereClauseBuilder, storeId, isValidatedOfferOnly);
            whereClause = whereClauseBuilder.toString();
        }
        try {
            // Only _id is fetched because the result is the cursor's row count; the column values
            // are not read.
            final String columns[] = {" _id "};
            cursor = _sqliteDb.query(tableName, columns, whereClause, null,
                    null, null, null);

            // The cursor is closed on the success path before returning; the catch block closes it
            // on the failure path.
            final int recordCount = cursor.getCount();
            cursor.close();
            return (recordCount);
        } catch (Exception e) {
            // Any exception, such as an unknown table or a malformed clause, ends in -1. Callers
            // that add several counts therefore get the -1 folded into their sum.
            if (cursor != null) {
                cursor.close();
            }

            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "DBQueries: findRecordsCount" + e + ":" + e.getMessage());
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }
            return FAILED;
        }
    }

    /**
     * Finds the record count of the specified table based on the specified
     * selection clause.
     *
     * @param tableName
     * @param whereClause
     * @return record count, or -1 on failure
     */
    public int findRecordsCountGR(final String tableName, String whereClause) {
        Cursor cursor = null;

        if (tableName == null) {
            return FAILED;
        }
        // Unlike findRecordsCount, a null or empty clause is passed through unchanged, so SQLite
        // counts every row of the table.
        try {
            final String columns[] = {" _id "};
            cursor = _sqliteDb.query(tableName, columns, whereClause, null,
                    null, null, null);
            // The count is taken before the finally block closes the cursor, so the returned
            // number does not depend on the close.
            return cursor.getCount();
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }

            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "DBQueries: findRecordsCount" + e + ":" + e.getMessage());
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }
            return FAILED;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Finds the record count of My List.
     *
     * @return record count, or -1 on failure
     */
    public int findRecordsCountMyList() {
        Cursor cursor = null;


        try {
            final String columns[] = {" _id "};
            // The selection reads IS_DELETED=? AND ((STORE_ID=? AND END_DATE>=?) OR ITEM_TYPE=? OR
            // ITEM_TYPE=? OR ITEM_TYPE=?): undeleted rows count when they belong to the current
            // store and are unexpired, or when their item type is one of the three listed,
            // whatever their store or end date.
            StringBuilder selectionBuilder = new StringBuilder();
            selectionBuilder.append("IS_DELETED");
            selectionBuilder.append("=? ");
            selectionBuilder.append(SPACE_AND_SPACE);
            selectionBuilder.append(" ( ");
            selectionBuilder.append(" ( ");
            selectionBuilder.append("STORE_ID");
            selectionBuilder.append("=?");
            selectionBuilder.append(SPACE_AND_SPACE);
            selectionBuilder.append("END_DATE");
            selectionBuilder.append(">=?");
            selectionBuilder.append(" ) ");
            selectionBuilder.append(" OR ");
            selectionBuilder.append("ITEM_TYPE");
            selectionBuilder.append("=?");
            selectionBuilder.append(" OR ");
            selectionBuilder.append("ITEM_TYPE");
            selectionBuilder.append("=?");

            selectionBuilder.append(" OR ");
            selectionBuilder.append("ITEM_TYPE");
            selectionBuilder.append("=?");


            selectionBuilder.append(" ) ");

            final StoreInfoPreferences storePrefs = new StoreInfoPreferences(null);
            String storeId = storePrefs.getExternalStoreID();

            // Arguments follow the six placeholders in order: not deleted, the store id, the
            // current time in milliseconds, then item types 0, 7 and 6. Adding a placeholder above
            // requires adding its value at the same position here.
            String[] selectArgs = {"0", storeId, Long.toString(new Date().getTime()), "0", "7", "6"};

            cursor = _sqliteDb.query("TB_SHOPPING_LIST", columns,
                    selectionBuilder.toString(), selectArgs, null, null, null);

            int count = 0;
            // A query that returns no cursor counts as 0; a cursor is closed as soon as it is
            // counted.
            if (cursor != null) {
                count = cursor.getCount();
                cursor.close();
            }

            return count;
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "DBQueries: findRecordsCount" + e + ":" + e.getMessage());
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }
            return FAILED;
        }
    }

    /**
     * Finds the record count of All Offers.
     *
     * @return record count
     */
    public int findRecordsCountAllOffers() {
        // Counts unexpired offers of the current store in all three offer tables with one shared
        // clause. Each table whose count fails adds -1, so counts of 5 and 3 plus one failed table
        // give 7.
        boolean isValidatedOfferOnly = true;
        StringBuilder whereClauseBuilder = new StringBuilder();

        final StoreInfoPreferences storePrefs = new StoreInfoPreferences(null);
        String storeId = storePrefs.getExternalStoreID();

        addEndTimeAndStoreIDClause(whereClauseBuilder, storeId, isValidatedOfferOnly);
        return findRecordsCount("TB_MANUFACTURER_COUPON", whereClauseBuilder.toString())
                +
                findRecordsCount("TB_PERSONALIZED_DEAL", whereClauseBuilder.toString())
                +
                findRecordsCount("TB_WEEKLY_SPECIAL", whereClauseBuilder.toString());
    }

    /**
     * Finds the record count of Just For U offers.
     *
     * @return record count
     */
    public int findRecordsCountJustForUOffers() {
        // Same clause as findRecordsCountAllOffers but summed over manufacturer coupons and
        // personalized deals only, so weekly specials are left out of the Just For U total.
        boolean isValidatedOfferOnly = true;
        StringBuilder whereClauseBuilder = new StringBuilder();

        final StoreInfoPreferences storePrefs = new StoreInfoPreferences(null);
        String storeId = storePrefs.getExternalStoreID();

        addEndTimeAndStoreIDClause(whereClauseBuilder, storeId, isValidatedOfferOnly);
        return findRecordsCount("TB_MANUFACTURER_COUPON",
                whereClauseBuilder.toString())
                + findRecordsCount("TB_PERSONALIZED_DEAL",
                whereClauseBuilder.toString());
    }


    /**
     * ************************************************************************************************
     * MY LIST/ALL OFFERS/SAVED FOR LATER
     * ************************************************************************************************
     */

    /**
     * This method is used to fetch the data for My List screen
     *
     * @param sortType   -->Sort order of the result
     * @param CRITERIA_ - Based on this value the data is filtered
     * @param projection
     * @return Cursor
     */
    public Cursor getMyListData(String sortType, int CRITERIA_,
                                   String[] projection, String storeId) {
        StringBuilder queryBuilder = null;
        // Default arguments for the six placeholders of the base filter: not deleted, store, now,
        // and item types 0, 7 and 6. Each criteria case that adds a placeholder replaces the whole
        // array, because the number of arguments must equal the number of ? marks.
        String[] selectionArgs = {"0", storeId, Long.toString(new Date().getTime()), "0", "7", "6"};

        queryBuilder = new StringBuilder();

        // Base filter, the same one findRecordsCountMyList counts: undeleted rows that are either
        // current-store and unexpired or of item type 0, 7 or 6.
        queryBuilder.append("IS_DELETED");
        queryBuilder.append("=? ");
        queryBuilder.append(SPACE_AND_SPACE);
        queryBuilder.append(" ( ");
        queryBuilder.append(" ( ");
        queryBuilder.append("STORE_ID");
        queryBuilder.append("=?");
        queryBuilder.append(SPACE_AND_SPACE);
        queryBuilder.append("END_DATE");
        queryBuilder.append(">=?");
        queryBuilder.append(" ) ");
        queryBuilder.append(" OR ");
        queryBuilder.append("ITEM_TYPE");
        queryBuilder.append("=?");
        queryBuilder.append(" OR ");
        queryBuilder.append("ITEM_TYPE");
        queryBuilder.append("=?");
        queryBuilder.append(" OR ");
        queryBuilder.append("ITEM_TYPE");
        queryBuilder.append("=?");
        queryBuilder.append(" ) ");
        // CRITERIA_ narrows the base filter: 1 keeps unchecked rows, 2 checked rows, 4 rows with
        // AISLE_DATA_FLAG 0, 5 rows with a non-empty SHOPPINGLIST_ITEM_ID; 3 and any other value
        // add nothing. Criteria 2, for example, appends "AND IS_CHECKED = ?" and binds "1" as the
        // seventh argument.
        switch (CRITERIA_) {
            case 1:
                queryBuilder.append(SPACE_AND_SPACE);
                queryBuilder.append("IS_CHECKED");
                queryBuilder.append(" =  ? ");
                selectionArgs = new String[]{"0", storeId, Long.toString(new Date().getTime()), "0", "7", "6", "0"};
                break;
            case 2:
                queryBuilder.append(SPACE_AND_SPACE);
                queryBuilder.append("IS_CHECKED");
                queryBuilder.append(" =  ? ");
                selectionArgs = new String[]{"0", storeId, Long.toString(new Date().getTime()), "0", "7", "6", "1"};
                break;
            case 3:
                break;
            case 4:
                queryBuilder.append(SPACE_AND_SPACE);
                queryBuilder.append("AISLE_DATA_FLAG");
                queryBuilder.append(" =  ? ");
                selectionArgs = new String[]{"0", storeId, Long.toString(new Date().getTime()), "0", "7", "6", "0"};
                break;
            case 5:
                queryBuilder.append(SPACE_AND_SPACE);
                queryBuilder.append("SHOPPINGLIST_ITEM_ID");
                queryBuilder.append(" <> '' ");
                // Case 5 adds no placeholder, since its empty-string test is written inline, but
                // it binds "1" as the first argument, so it lists deleted rows that still carry a
                // shopping list item id.
                selectionArgs = new String[]{"1", storeId, Long.toString(new Date().getTime()), "0", "7", "6"};
                break;
            default:
                break;
        }
        // An empty sort string becomes null so the query runs without an ORDER BY rather than with
        // an empty one.
        if (TextUtils.isEmpty(sortType)) {
            sortType = null;
        }

        // Distinct rows with the given projection, where null means every column. The cursor is
        // returned open and the caller closes it.
        return _sqliteDb.query(true, "TB_SHOPPING_LIST", projection,
                queryBuilder.toString(), selectionArgs, null, null,
                sortType, null);
    }

       /**
     * This method is used to fetch the unchecked data for My List screen
     *
     * @param sortType   -->Sort order of the result
     * @return Cursor
     */
    public Cursor getMyListDataUncheckedOnly(String sortType, int FILTERCRITERIA, String storeId) {
        StringBuilder queryBuilder = null;

        queryBuilder = new StringBuilder();

        // Same base filter as getMyListData, with IS_CHECKED fixed to unchecked through a seventh
        // placeholder.
        queryBuilder.append("IS_DELETED");
        queryBuilder.append("=? ");
        queryBuilder.append(SPACE_AND_SPACE);
        queryBuilder.append(" ( ");
        queryBuilder.append(" ( ");
        queryBuilder.append("STORE_ID");
        queryBuilder.append("=?");
        queryBuilder.append(SPACE_AND_SPACE);
        queryBuilder.append("END_DATE");
        queryBuilder.append(">=?");
        queryBuilder.append(" ) ");
        queryBuilder.append(" OR ");
        queryBuilder.append("ITEM_TYPE");
        queryBuilder.append("=?");
        queryBuilder.append(" OR ");
        queryBuilder.append("ITEM_TYPE");
        queryBuilder.append("=?");
        queryBuilder.append(" OR ");
        queryBuilder.append("ITEM_TYPE");
        queryBuilder.append("=?");
        queryBuilder.append(" ) ");
        queryBuilder.append(SPACE_AND_SPACE);
        queryBuilder.append("IS_CHECKED");
        queryBuilder.append(" =  ? ");
        // The trailing "0" binds the IS_CHECKED placeholder appended after the base filter.
        String[] selectionArgs = {"0", storeId, Long.toString(new Date().getTime()), "0", "7", "6", "0"};

        if (TextUtils.isEmpty(sortType)) {
            sortType = null;
        }

        // All columns, not distinct, in sortType order; the caller closes the cursor.
        return _sqliteDb.query("TB_SHOPPING_LIST", null,
                queryBuilder.toString(), selectionArgs, null, null,
                sortType);
    }

    public Cursor getMyOffersDataOnly(String sortType, int FILTERCRITERIA, String storeId) {
        StringBuilder queryBuilder = null;

        queryBuilder = new StringBuilder();

        // Narrower than the base filter of getMyListData: every condition is ANDed, so a row must
        // be undeleted, of the current store, unexpired and of an item type above 0 that is
        // neither 7 nor 6. The store-independent types 0, 7 and 6 that the list methods admit are
        // excluded here.
        queryBuilder.append("IS_DELETED");
        queryBuilder.append("=? ");
        queryBuilder.append(SPACE_AND_SPACE);
        queryBuilder.append(" ( ");
        queryBuilder.append(" ( ");
        queryBuilder.append("STORE_ID");
        queryBuilder.append("=?");
        queryBuilder.append(SPACE_AND_SPACE);
        queryBuilder.append("END_DATE");
        queryBuilder.append(">=?");
        queryBuilder.append(" ) ");
        queryBuilder.append(SPACE_AND_SPACE);
        queryBuilder.append("ITEM_TYPE");
        queryBuilder.append(">?");
        queryBuilder.append(SPACE_AND_SPACE);
        queryBuilder.append("ITEM_TYPE");
        queryBuilder.append("<>?");
        queryBuilder.append(SPACE_AND_SPACE);
        queryBuilder.append("ITEM_TYPE");
        queryBuilder.append("<>?");
        queryBuilder.append(" ) ");

        // Same argument values as getMyListData, but here "0" binds ITEM_TYPE>? while "7" and "6"
        // bind the two <> tests.
        String[] selectionArgs = {"0", storeId, Long.toString(new Date().getTime()), "0", "7", "6"};

        if (TextUtils.isEmpty(sortType)) {
            sortType = null;
        }

        return _sqliteDb.query("TB_SHOPPING_LIST", null,
                queryBuilder.toString(), selectionArgs, null, null,
                sortType);
    }

    /**
     * Distinct offer ids of every undeleted multilist mapping row; copyCheckedItemsToMultiList
     * walks this cursor to register the ids.
     */
    public Cursor getMultiListData() {
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("IS_DELETED");
        queryBuilder.append("=0");

        String[] columns =
                {"OFFER_ID"};


        return _sqliteDb.query(true, "TB_MULTILIST_MAPPING", columns,
                queryBuilder.toString(), null, null, null, null, null);

    }

    /**
     * This method is used to fetch the data for My List screen
     *
     * @param sortType   -->Sort order of the result
     * @param CRITERIA_ - Based on this value the data is filtered
     * @return Cursor
     */
    public Cursor getMultiListData(String sortType, int CRITERIA_, String storeId) {
        StringBuilder rawQuery = null;
        // Seven arguments in placeholder order: list row not deleted, store, now, mapping row not
        // deleted, then item types 0, 7 and 6.
        String[] selectionArgs = {"0", storeId, Long.toString(new Date().getTime()), "0", "0", "7", "6"};

        rawQuery = new StringBuilder();

        // LEFT JOIN keeps list rows that have no mapping row, but their ML columns are NULL, so
        // ML.IS_DELETED=? fails for them and they pass only through the item-type branch. A mapped
        // offer row passes through the store branch when its mapping is not deleted. DISTINCT
        // folds the duplicates that several mapping rows for one offer produce.
        rawQuery.append("SELECT DISTINCT ");

        rawQuery.append("SL.* FROM ");
        rawQuery.append("TB_SHOPPING_LIST");
        rawQuery.append(" SL LEFT JOIN ");
        rawQuery.append("TB_MULTILIST_MAPPING");
        rawQuery.append(" ML ON SL.");
        rawQuery.append("OFFER_ID");
        rawQuery.append(" = ML.");
        rawQuery.append("OFFER_ID");

        rawQuery.append(SPACE_WHERE_SPACE);

        rawQuery.append("SL.IS_DELETED");
        rawQuery.append("=? ");
        rawQuery.append(SPACE_AND_SPACE);
        rawQuery.append(" ( ");
        rawQuery.append(" ( ");
        rawQuery.append("SL.STORE_ID");
        rawQuery.append("=?");
        rawQuery.append(SPACE_AND_SPACE);
        rawQuery.append("SL.END_DATE");
        rawQuery.append(">=?");
        rawQuery.append(SPACE_AND_SPACE);
        rawQuery.append("ML.IS_DELETED");
        rawQuery.append("=? ");
        rawQuery.append(" ) ");
        rawQuery.append(" OR ");
        rawQuery.append("SL.ITEM_TYPE");
        rawQuery.append("=?");
        rawQuery.append(" OR ");
        rawQuery.append("SL.ITEM_TYPE");
        rawQuery.append("=?");
        rawQuery.append(" OR ");
        rawQuery.append("SL.ITEM_TYPE");
        rawQuery.append("=?");
        rawQuery.append(" ) ");
        // Only criteria 2 changes the query, adding IS_CHECKED = ? bound to "1" as the eighth
        // argument; every other value keeps the base filter.
        switch (CRITERIA_) {
            case 1:
                break;
            case 2:
                rawQuery.append(SPACE_AND_SPACE);
                rawQuery.append("IS_CHECKED");
                rawQuery.append(" =  ? ");
                selectionArgs = new String[]{"0", storeId, Long.toString(new Date().getTime()), "0", "0", "7", "6", "1"};
                break;
            case 3:
                break;
            case 4:
                break;
            default:
                break;
        }

        // The preceding text ends with a space in both shapes, so "ORDER BY" is appended without a
        // separator; sortType must be a complete ORDER BY expression such as "SL_TITLE COLLATE
        // NOCASE ASC".
        if (!TextUtils.isEmpty(sortType)) {
            rawQuery.append("ORDER BY " + sortType);
        }

        // Raw query with bound arguments; the caller closes the cursor.
        return _sqliteDb.rawQuery(rawQuery.toString(), selectionArgs);
    }

    /**
     * This method is used to fetch the unchecked data for My List screen
     *
     * @param sortType -->Sort order of the result
     * @return Cursor
     */
    public Cursor getMultiListDataUncheckedOnly(String sortType, int FILTERCRITERIA, String storeId) {
        StringBuilder rawQuery = null;

        rawQuery = new StringBuilder();
        // First half: an inner join keeps only unchecked, undeleted list rows whose offer has an
        // undeleted mapping row, for the given store and not yet expired. The store id and the
        // current time are written into the SQL text rather than bound.
        rawQuery.append("SELECT DISTINCT ");
        rawQuery.append("SL.* FROM ");
        rawQuery.append("TB_SHOPPING_LIST");
        rawQuery.append(" SL JOIN ");
        rawQuery.append("TB_MULTILIST_MAPPING");
        rawQuery.append(" ML ");
        rawQuery.append(" ON (SL.");
        rawQuery.append("IS_DELETED");
        rawQuery.append("=0 ");
        rawQuery.append(" AND ML.");
        rawQuery.append("IS_DELETED");
        rawQuery.append("=0 ");
        rawQuery.append(" AND SL.");
        rawQuery.append("IS_CHECKED");
        rawQuery.append("=0 ");
        rawQuery.append(" AND SL.");
        rawQuery.append("OFFER_ID");
        rawQuery.append(" = ML.");
        rawQuery.append("OFFER_ID");
        rawQuery.append(SPACE_AND_SPACE);
        rawQuery.append(" SL.");
        rawQuery.append("STORE_ID");
        rawQuery.append("=");
        rawQuery.append(storeId);
        rawQuery.append(" AND SL.");
        rawQuery.append("END_DATE");
        rawQuery.append(">=");
        rawQuery.append(Long.toString(new Date().getTime()));
        rawQuery.append(")");

        // UNION ALL adds every unchecked, undeleted row of item type 0, 7 or 6 whatever its store
        // or mapping. Duplicates are kept, so a row that also matches the first half is listed
        // twice.
        rawQuery.append(" UNION ALL ");
        rawQuery.append("SELECT DISTINCT * FROM ").append("TB_SHOPPING_LIST").append(SPACE_WHERE_SPACE);
        rawQuery.append("IS_CHECKED").append("=0").append(" AND ");
        rawQuery.append("IS_DELETED").append("=0").append(" AND ");
        rawQuery.append("(");
        rawQuery.append("ITEM_TYPE").append("=0").append(" OR ");
        rawQuery.append("ITEM_TYPE").append("=7").append(" OR ");
        rawQuery.append("ITEM_TYPE").append("=6");
        rawQuery.append(")");

        // The sort covers the combined result, with sortType written after "SL.": "SL_SORT_ORDER"
        // becomes "ORDER by SL.SL_SORT_ORDER", so sortType must be a bare column name.
        if (!TextUtils.isEmpty(sortType)) {
            rawQuery.append(" ORDER by SL.");
            rawQuery.append(sortType);
        }
        // No bound arguments; every value is already in the SQL text.
        return _sqliteDb.rawQuery(rawQuery.toString(), null);
    }

    /**
     * This method is used to Fetch the Data Which has Searched
     *
     * @param galleryTable  -->Table from which the data will be fetched
     * @param sortType      -->Sort order of the result
     * @param selectionArgs -->Search terms to match
     * @param storeId
     * @return Cursor
     */
    public Cursor getAllDataForSpecificGallery(final String galleryTable, String sortType,
                                               final String[] selectionArgs, String storeId) {

        final StringBuilder queryBuilder = new StringBuilder();
        boolean isValidatedOfferOnly = true;

        if (TextUtils.isEmpty(sortType)) {
            sortType = null;
        }

        // Search terms: a lone "free" in any case matches OFFER_PRICE only; otherwise each term
        // must appear in the title, description or price, and every term must match. Terms pass
        // through StringUtils.escapeStringForSql, and each LIKE names '^' as its escape character.
        if (selectionArgs != null && selectionArgs.length > 0) {
            if (selectionArgs.length == 1 && selectionArgs[0].equalsIgnoreCase("free")) {
                queryBuilder.append(" (OFFER_PRICE  LIKE '%" + StringUtils.escapeStringForSql(selectionArgs[0]) + "%' ESCAPE '^') ");
                queryBuilder.append(" ");
            } else {
                int index = 0;
                queryBuilder.append(" ( ");
                for (String selectionArg : selectionArgs) {
                     String escapeQuery = StringUtils.escapeStringForSql(selectionArg);
                     String clause = " (TITLE  LIKE '%" + escapeQuery + "%' " + "ESCAPE '^' OR DESCRIPTION  LIKE '%"
                            + escapeQuery + "%' ESCAPE '^' OR OFFER_PRICE " + " LIKE '%" + escapeQuery + "%' ESCAPE '^' )";
                    // Every term but the last is followed by AND; the last gets a space so the
                    // closing parenthesis attaches cleanly.
                    if (index < selectionArgs.length - 1) {
                        queryBuilder.append(clause);
                        queryBuilder.append(SPACE_AND_SPACE);
                    } else {
                        queryBuilder.append(clause);
                        queryBuilder.append(" ");
                    }
                    index++;
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.verbose("sql get children", queryBuilder.toString());
                    }
                }
                queryBuilder.append(" ) ");
            }
        }


        // The masked category clause is ANDed after the search group, or stands alone when there
        // were no terms.
        String maskedCategoryClause = getMaskedCategoriesClause();
        if (!TextUtils.isEmpty(maskedCategoryClause)) {
            if (!(queryBuilder.length() > 0)) {
                queryBuilder.append(maskedCategoryClause);
            } else {
                queryBuilder.append(SPACE_AND_SPACE);
                queryBuilder.append(maskedCategoryClause);
            }
        }

        addEndTimeAndStoreIDClause(queryBuilder,
                storeId, isValidatedOfferOnly);


        String selection = queryBuilder.toString();

        if (TextUtils.isEmpty(selection)) {
            selection = null;
        }

        // All columns of the gallery table in sortType order, or unsorted when sortType was empty.
        // The caller closes the cursor.
        return _sqliteDb.query(galleryTable, null, selection, null,
                null, null, sortType);
    }

    /**
     * This method is used to Fetch the Data Which has Scanned
     *
     * @param upcScanOffers -->Offers found for the scanned product
     * @param sortType      -->Sort order of the result
     * @return Cursor, or null if there are no offers
     */
    public Cursor getScannedOfferDetails(final UpcScanOffers upcScanOffers, String sortType) {
        String query = "";
        // Null is returned when the scan found no offers, so callers must check for null before
        // using the cursor.
        if (upcScanOffers.getOffer() != null && upcScanOffers.getOffer().size() >= 1) {
            // Each half tags its rows with a constant offerOrder column: 1 for personalized deals,
            // 2 for manufacturer coupons. Both halves use SELECT *, so the two tables must expose
            // the same number of columns for the UNION to run.
            query = getScannedOfferDetailsForSpecificGallery(
                    "TB_PERSONALIZED_DEAL", upcScanOffers.getOffer(), 1);
            query += SPACE_UNION_SPACE;
            query += getScannedOfferDetailsForSpecificGallery(
                    "TB_MANUFACTURER_COUPON", upcScanOffers.getOffer(), 2);

            // The ORDER BY covers the whole UNION; offerOrder comes first, so every deal precedes
            // every coupon and sortType only orders rows within each group.
            if (!TextUtils.isEmpty(sortType)) {
                query = query + " ORDER BY offerOrder, " + sortType;
            }

            Log.d(TAG, "getScannedOfferDetails :: " + query);
            // Raw query without arguments; the offer ids are already quoted into the text. The
            // caller closes the cursor.
            return _sqliteDb.rawQuery(query, null);
        } else {
            return null;
        }
    }

    /**
     * Returns SQL text rather than a cursor: a select of OFFER_ID and COUPON_TYPE for one escaped,
     * quoted offer id, or an empty string when the id is null or empty. Unlike
     * getScannedOfferTypeFromGalleryForSimilarOffers, no masked category filter is added, so
     * offers in masked categories are still found.
     */
    public String getStackAndSaveOfferTypeFromGalleryForSimilarOffers(final String galleryTable, String scannedProductUpcId) {
        String query = "SELECT OFFER_ID , COUPON_TYPE FROM ";
        StringBuilder queryBuilder = new StringBuilder();
        if (scannedProductUpcId != null && !scannedProductUpcId.isEmpty()) {
            queryBuilder.append(" (OFFER_ID  = '"
                    + StringUtils.escapeStringForSql(scannedProductUpcId) + "')");
            queryBuilder.append(" ");

            query = !TextUtils.isEmpty(queryBuilder.toString()) ? query + galleryTable
                    + " WHERE " + queryBuilder.toString() : query + galleryTable;
            return query;
        }
        return "";
    }

    /**
     * Same select of OFFER_ID and COUPON_TYPE as the stack-and-save variant, with the masked
     * category clause ANDed in parentheses, so an offer in a masked category yields no row. An
     * empty string comes back for a null or empty id.
     */
    public String getScannedOfferTypeFromGalleryForSimilarOffers(final String galleryTable, String scannedProductUpcId) {
        String query = "SELECT OFFER_ID , COUPON_TYPE FROM ";
        StringBuilder queryBuilder = new StringBuilder();
        if (scannedProductUpcId != null && !scannedProductUpcId.isEmpty()) {
            queryBuilder.append(" (OFFER_ID  = '"
                    + StringUtils.escapeStringForSql(scannedProductUpcId) + "')");
            queryBuilder.append(" ");

            String maskedCategoryClause = getMaskedCategoriesClause();
            if (!TextUtils.isEmpty(maskedCategoryClause)) {
                if (!TextUtils.isEmpty(queryBuilder.toString())) {
                    queryBuilder.append(" AND ( ");
                    queryBuilder.append(maskedCategoryClause);
                    queryBuilder.append(" )");
                } else {
                    queryBuilder.append(maskedCategoryClause);
                }
            }

            query = !TextUtils.isEmpty(queryBuilder.toString()) ? query + galleryTable
                    + " WHERE " + queryBuilder.toString() : query + galleryTable;
            return query;
        }
        return "";
    }

    /**
     * Builds "SELECT *, <offerOrder> AS offerOrder FROM <table> WHERE ..." for
     * getScannedOfferDetails. The constant column lets a UNION of several tables be sorted by
     * source. With no ids and no mask the text selects the whole table.
     */
    public String getScannedOfferDetailsForSpecificGallery(
            final String galleryTable, HashMap<String, String> selectionArgs, int offerOrder) {
        final StringBuilder queryBuilder = new StringBuilder();

        // Only the map keys are used, as offer IDs; the values are ignored. For example, keys a
        // and b give " (  (OFFER_ID  = 'a') OR  (OFFER_ID  = 'b')  ) ", grouped so a following
        // AND applies to every id.
        if (selectionArgs != null && selectionArgs.size() > 0) {
            int index = 0;
            queryBuilder.append(" ( ");
            for (Map.Entry<String, String> selectionArg : selectionArgs.entrySet()) {
                String escapeQuery = StringUtils.escapeStringForSql(selectionArg.getKey());
                String clause = " (OFFER_ID  = '"
                        + escapeQuery + "')";

                if (index < selectionArgs.size() - 1) {
                    queryBuilder.append(clause);
                    queryBuilder.append(" OR ");
                } else {
                    queryBuilder.append(clause);
                    queryBuilder.append(" ");
                }
                index++;
            }
            queryBuilder.append(" ) ");
        }

        String maskedCategoryClause = getMaskedCategoriesClause();
        if (!TextUtils.isEmpty(maskedCategoryClause)) {
            if (!TextUtils.isEmpty(queryBuilder.toString())) {
                queryBuilder.append(" AND ( ");
                queryBuilder.append(maskedCategoryClause);
                queryBuilder.append(" )");
            } else {
                queryBuilder.append(maskedCategoryClause);
            }
        }

        // offerOrder is written into the text as a literal column: 2 gives "SELECT *, 2 AS
        // offerOrder FROM TB_MANUFACTURER_COUPON WHERE ...".
        String query = "SELECT *, " + offerOrder + " AS offerOrder FROM ";
        query = !TextUtils.isEmpty(queryBuilder.toString()) ? query + galleryTable
                + " WHERE " + queryBuilder.toString() : query + galleryTable;
        return query;
    }

    /**
     * Restricts the query to welcome offers that are not yet in the shopping list.
     *
     * @param queryBuilder
     * @return the same builder
     */
    private StringBuilder addWelcomeOffersQuery(StringBuilder queryBuilder) {
        // Appends with a leading AND, so the builder must already end in a WHERE condition. The
        // selects from getJustForUDataForSpecificGalleryQuery always carry one, because they
        // always include the end-date test.
        queryBuilder.append(SPACE_AND_SPACE);
        queryBuilder.append("CATEGORIES");
        queryBuilder.append(SPACE_LIKE_SPACE_QUOTE_PERCENT);
        queryBuilder.append("Welcome Offers");
        queryBuilder.append("%' ");
        queryBuilder.append("AND ");
        // Offers already on the shopping list are left out, so only welcome offers not yet on the
        // list remain; the substring LIKE matches any CATEGORIES value containing "Welcome
        // Offers", including backtick-separated lists.
        queryBuilder.append("OFFER_ID");
        queryBuilder.append(" NOT IN(select ");
        queryBuilder.append("OFFER_ID");
        queryBuilder.append(SPACE_FROM_SPACE);
        queryBuilder.append("TB_SHOPPING_LIST");
        queryBuilder.append(")");

        return queryBuilder;
    }

    /**
     * Represents UNION query to prepare Just For U offers data.
     */
    public Cursor getJustForUOffers(String projection, String[] selectionArgs, ViewInfo.SortType sortType, String searchfor) {
        // Two layouts. When welcome offers not yet on the list exist, the result is a MergeCursor
        // of those welcome offers followed by the other Just For U offers; otherwise a single
        // cursor of the selected tables. isWelcomeOffersNotClipped runs its own count query to
        // decide.
        if (isWelcomeOffersNotClipped()) {
            StringBuilder queryJustForU = new StringBuilder();
            // offerFilterSetting 1 queries only personalized deals, 2 only manufacturer coupons,
            // and any other value both joined by UNION. In the UNION each half gets its own
            // welcome filter, so the condition applies to both selects.
            if (GlobalSettings.offerFilterSetting == 1) {
                queryJustForU.append(getJustForUDataForSpecificGalleryQuery("TB_PERSONALIZED_DEAL", selectionArgs, sortType, 1, searchfor));
                queryJustForU = addWelcomeOffersQuery(queryJustForU);
            } else if (GlobalSettings.offerFilterSetting == 2) {
                queryJustForU.append(getJustForUDataForSpecificGalleryQuery("TB_MANUFACTURER_COUPON", selectionArgs, sortType, 2, searchfor));
                queryJustForU = addWelcomeOffersQuery(queryJustForU);
            } else {
                queryJustForU.append(getJustForUDataForSpecificGalleryQuery("TB_PERSONALIZED_DEAL", selectionArgs, sortType, 1, searchfor));
                queryJustForU = addWelcomeOffersQuery(queryJustForU);
                queryJustForU.append(" UNION ");
                queryJustForU.append(getJustForUDataForSpecificGalleryQuery("TB_MANUFACTURER_COUPON", selectionArgs, sortType, 2, searchfor));
                queryJustForU = addWelcomeOffersQuery(queryJustForU);
            }
            // The welcome cursor is kept open for the MergeCursor. A non-empty result records its
            // count and availability in GlobalSettings; nothing here resets those fields when the
            // count is zero.
            Cursor cursorWelcomeOfferType = _sqliteDb.rawQuery(queryJustForU.toString(), null);
            if (cursorWelcomeOfferType.getCount() > 0) {
                GlobalSettings.welcomeOffersCount = cursorWelcomeOfferType.getCount();
                GlobalSettings.isWelcomeOffersAvailable = true;
            }


            // Second query: the offers outside the welcome category, then the welcome offers
            // already on the shopping list, so those show among the regular offers instead of in
            // the welcome group.
            StringBuilder query = new StringBuilder();

            //Personalized deals
            if (GlobalSettings.offerFilterSetting == 0 || GlobalSettings.offerFilterSetting == 1) {
                String personalizedDeals = getJustForUDataForSpecificGalleryQuery("TB_PERSONALIZED_DEAL", selectionArgs, sortType, 1, searchfor);
                query.append(personalizedDeals);
                // The select already has a WHERE because the end-date test is always added; the
                // check picks AND or WHERE so the extra condition attaches either way.
                if (personalizedDeals.contains("WHERE")) {
                    query.append(" AND ");
                } else {
                    query.append(" WHERE ");
                }
                // Welcome offers are excluded from this half, since the ones not yet on the list
                // sit in the first cursor.
                query.append("TB_PERSONALIZED_DEAL").append(".").append("CATEGORIES").append(" not like '%").append("Welcome Offers").append("%'");
            }

            //Manufacturer coupons
            if (GlobalSettings.offerFilterSetting == 0 || GlobalSettings.offerFilterSetting == 2) {
                // UNION is written only when both tables are selected, so with setting 2 the query
                // starts directly with the manufacturer select. Manufacturer coupons get
                // offerOrder 3 here.
                if (GlobalSettings.offerFilterSetting == 0) {
                    query.append(" UNION ");
                }
                String manufacturerCoupon = getJustForUDataForSpecificGalleryQuery("TB_MANUFACTURER_COUPON", selectionArgs, sortType, 3, searchfor);
                query.append(manufacturerCoupon);
                if (manufacturerCoupon.contains("WHERE")) {
                    query.append(" AND ");
                } else {
                    query.append(" WHERE ");
                }
                query.append("TB_MANUFACTURER_COUPON").append(".").append("CATEGORIES").append(" not like '%").append("Welcome Offers").append("%'");
            }

            //Welcome offers that are already in the shopping list
            query.append(" UNION ");
            // These two halves are added for every filter setting: welcome manufacturer coupons
            // already on the list with offerOrder 4, and welcome personalized deals already on the
            // list with offerOrder 2.
            String manufacturerCouponGL = getJustForUDataForSpecificGalleryQuery("TB_MANUFACTURER_COUPON", selectionArgs, sortType, 4, searchfor);
            query.append(manufacturerCouponGL);
            if (manufacturerCouponGL.contains("WHERE")) {
                query.append(" AND ");
            } else {
                query.append(" WHERE ");
            }
            query.append("TB_MANUFACTURER_COUPON").append(".").append("OFFER_ID").append(" in (select ").append("OFFER_ID").append(" FROM ").append("TB_SHOPPING_LIST").append(")").append(" AND ").append("TB_MANUFACTURER_COUPON").append(".").append("CATEGORIES").append(" like '%").append("Welcome Offers").append("%'");
            query.append(" UNION ");
            String personalizedDealsGL = getJustForUDataForSpecificGalleryQuery("TB_PERSONALIZED_DEAL", selectionArgs, sortType, 2, searchfor);
            query.append(personalizedDealsGL);
            if (personalizedDealsGL.contains("WHERE")) {
                query.append(" AND ");
            } else {
                query.append(" WHERE ");
            }
            query.append("TB_PERSONALIZED_DEAL").append(".").append("OFFER_ID").append(" in (select ").append("OFFER_ID").append(" FROM ").append("TB_SHOPPING_LIST").append(")").append(" AND ").append("TB_PERSONALIZED_DEAL").append(".").append("CATEGORIES").append(" like '%").append("Welcome Offers").append("%'");


            // ORDER BY applies to the whole UNION
            if (!TextUtils.isEmpty(projection)) query.append(" ORDER BY " + projection);
            Log.d(TAG, "getJustForUOffers :: " + query.toString());

            // Rows of the welcome cursor come first, then the rest. Closing the MergeCursor closes
            // both cursors; the caller owns it.
            Cursor cursorExcludingWelcomeOffer = _sqliteDb.rawQuery(query.toString(), null);
            Cursor[] cursors = {cursorWelcomeOfferType, cursorExcludingWelcomeOffer};
            return new MergeCursor(cursors);
        } else {
            // No welcome offers are waiting: deals with offerOrder 1 and coupons with offerOrder 2
            // per the filter setting, with no welcome category filter, so welcome offers already
            // on the list appear among the others.
            StringBuilder query = new StringBuilder();
            if (GlobalSettings.offerFilterSetting == 0 || GlobalSettings.offerFilterSetting == 1) {
                String personalizedDeals = getJustForUDataForSpecificGalleryQuery("TB_PERSONALIZED_DEAL", selectionArgs, sortType, 1, searchfor);
                query.append(personalizedDeals);
            }

            //Manufacturer coupons
            if (GlobalSettings.offerFilterSetting == 0)
                query.append(" UNION ");
            if (GlobalSettings.offerFilterSetting == 0 || GlobalSettings.offerFilterSetting == 2) {
                String manufacturerCoupon = getJustForUDataForSpecificGalleryQuery("TB_MANUFACTURER_COUPON", selectionArgs, sortType, 2, searchfor);
                query.append(manufacturerCoupon);
            }

            // ORDER BY applies to the whole UNION
            if (!TextUtils.isEmpty(projection)) query.append(" ORDER BY " + projection);
            Log.d(TAG, "getJustForUOffers :: " + query.toString());
            Cursor cursor = _sqliteDb.rawQuery(query.toString(), null);
            return cursor;
        }
    }

    /**
     * Represents UNION query to prepare All Offers type of data.
     */
    public Cursor getAllOffers(String sortOrder, String[] selectionArgs, ViewInfo.SortType sortType, String searchfor) {
        // One UNION across the three offer tables, tagged offerOrder 1 for personalized deals, 2
        // for manufacturer coupons and 4 for weekly specials. Each half gets the same search
        // terms, mask and store id (searchfor) from getAllDataForSpecificGalleryQuery. sortOrder,
        // such as "offerOrder, TITLE", orders the combined rows.
        StringBuilder query = new StringBuilder();

        //Personalized deals
        String personalizedDeals = getAllDataForSpecificGalleryQuery("TB_PERSONALIZED_DEAL", selectionArgs, sortType, 1, searchfor);
        query.append(personalizedDeals);

        //Manufacturer coupons
        query.append(" UNION ");
        String manufacturerCoupon = getAllDataForSpecificGalleryQuery("TB_MANUFACTURER_COUPON", selectionArgs, sortType, 2, searchfor);
        query.append(manufacturerCoupon);

        //Weekly specials
        query.append(" UNION ");
        String weeklySpecial = getAllDataForSpecificGalleryQuery("TB_WEEKLY_SPECIAL", selectionArgs, sortType, 4, searchfor);
        query.append(weeklySpecial);

        // ORDER BY applies to the whole UNION
        if (!TextUtils.isEmpty(sortOrder)) query.append(" ORDER BY " + sortOrder);
        Log.d(TAG, "getAllOffers :: " + query.toString());

        // Raw query with no arguments; the caller closes the cursor.
        Cursor cursor = _sqliteDb.rawQuery(query.toString(), null);
        return cursor;
    }


    /**
     * @param table  Name of the Table
     * @param offerOrderPosition  is section position of offer sections
     */

    public String getJustForUDataForSpecificGalleryQuery(String table, String[] selection, ViewInfo.SortType sortType, int offerOrderPosition, String searchfor) {

        // The where clause is built in three parts: search terms, masked categories, then the
        // store id and end date. searchfor is appended as the STORE_ID value.
        StringBuilder _JustForUwhereClause = new StringBuilder();

        // Search Query
        if (selection != null) {
            // A lone "free" term in any case matches OFFER_PRICE alone, without the title and
            // description checks.
            if (selection.length == 1 && selection[0].equalsIgnoreCase("free")) {
                _JustForUwhereClause.append(" (OFFER_PRICE  LIKE '%" + selection[0] + "%' ESCAPE '^') ");
                _JustForUwhereClause.append(" ");
            } else {

                _JustForUwhereClause.append(" ( ");
                // Every term must appear somewhere in title, description or price: the groups are
                // joined with AND, and the last one is closed by a space.
                for (int count = 0, size = selection.length; count < size; count ++) {
                    String subQuery = selection[count];
                    subQuery = StringUtils.escapeStringForSql(subQuery);
                    String titleSearch = " (TITLE  LIKE '%" + subQuery + "%' ESCAPE '^' OR DESCRIPTION  LIKE '%" + subQuery + "%' ESCAPE '^' OR OFFER_PRICE  LIKE '%" + subQuery + "%' ESCAPE '^') ";
                    if (count < selection.length - 1) {
                        _JustForUwhereClause.append(titleSearch);
                        _JustForUwhereClause.append(" AND ");
                    } else {
                        _JustForUwhereClause.append(titleSearch);
                        _JustForUwhereClause.append(" ");
                    }
                }

                _JustForUwhereClause.append(" ) ");
            }
        }
        /** Masked categories */
        String selectionQuery = getMaskedCategoriesClause();
        // The mask is wrapped in parentheses when it follows a search group, so an OR inside it
        // cannot escape the surrounding AND.
        if (!TextUtils.isEmpty(selectionQuery)) {
            if (!TextUtils.isEmpty(_JustForUwhereClause.toString())) {
                _JustForUwhereClause.append(" AND ( ");
                _JustForUwhereClause.append(selectionQuery);
                _JustForUwhereClause.append(" )");
            } else
                _JustForUwhereClause.append(selectionQuery);
        }
        // Store and end date always follow, so the result always contains WHERE. For table
        // TB_PERSONALIZED_DEAL, order 1, store 123 and no terms or mask it reads "SELECT * , 1 AS
        // offerOrder FROM TB_PERSONALIZED_DEAL WHERE STORE_ID=123 AND END_DATE>=<now>".
        addEndTimeAndStoreIDClause(_JustForUwhereClause, searchfor, true);
        String _justForUOfferQuery;
        if (!TextUtils.isEmpty(_JustForUwhereClause.toString()))
            _justForUOfferQuery = "SELECT * , " + offerOrderPosition + " AS offerOrder FROM " + table + " WHERE " + _JustForUwhereClause.toString();
        else
            _justForUOfferQuery = "SELECT * , " + offerOrderPosition + " AS offerOrder FROM " + table;
        return _justForUOfferQuery;

    }

    /**
     * @param table  Name of the Table
     * @param offerOrderPosition  is section position of offer sections
     */

    public String getAllDataForSpecificGalleryQuery(String table, String[] selection, ViewInfo.SortType sortType, int offerOrderPosition, String searchfor) {

        // Same construction as getJustForUDataForSpecificGalleryQuery, differing only in the
        // "SELECT *," spacing and a debug log of the final clause; searchfor again supplies the
        // STORE_ID value.
        StringBuilder _whereClause = new StringBuilder();

        // Search Query
        if (selection != null) {
            if (selection.length == 1 && selection[0].equalsIgnoreCase("free")) {
                _whereClause.append(" (OFFER_PRICE  LIKE '%" + selection[0] + "%' ESCAPE '^') ");
                _whereClause.append(" ");
            } else {

                _whereClause.append(" ( ");
                for (int count = 0, size = selection.length; count < size; count ++) {
                    String subQuery = selection[count];
                    subQuery = StringUtils.escapeStringForSql(subQuery);
                    String titleSearch = " (TITLE  LIKE '%" + subQuery + "%' ESCAPE '^' OR DESCRIPTION  LIKE '%" + subQuery + "%' ESCAPE '^' OR OFFER_PRICE  LIKE '%" + subQuery + "%' ESCAPE '^') ";
                    if (count < selection.length - 1) {
                        _whereClause.append(titleSearch);
                        _whereClause.append(" AND ");
                    } else {
                        _whereClause.append(titleSearch);
                        _whereClause.append(" ");
                    }
                }
                _whereClause.append(" ) ");
            }
        }
        /** Masked categories */
        String selectionQuery = getMaskedCategoriesClause();
        if (!TextUtils.isEmpty(selectionQuery)) {
            if (!TextUtils.isEmpty(_whereClause.toString())) {
                _whereClause.append(" AND ( ");
                _whereClause.append(selectionQuery);
                _whereClause.append(" )");
            } else
                _whereClause.append(selectionQuery);
        }
        // Store and end date are appended last, so the search and masked parts are ANDed ahead of
        // them.
        addEndTimeAndStoreIDClause(_whereClause, searchfor, true);
        if (LogAdapter.DEVELOPING) LogAdapter.debug(TAG, "MASKED _whereClause :: " + _whereClause.toString());
        String _AllOfferQuery;
        if (!TextUtils.isEmpty(_whereClause.toString()))
            _AllOfferQuery = "SELECT *, " + offerOrderPosition + " AS offerOrder FROM " + table + " WHERE " + _whereClause.toString();
        else
            _AllOfferQuery = "SELECT *, " + offerOrderPosition + " AS offerOrder FROM " + table;
        return _AllOfferQuery;
    }

    /**
     * Comma-separated column list for a select. Tables other than personalized deals lack the
     * competitor and regular price columns, so fixed text literals are aliased to those names and
     * every table yields the same column names in the same order.
     */
    private String createMyCardProjections(String table) {
        StringBuilder projections = new StringBuilder();
        projections.append("_id");
        projections.append(", ");
        projections.append("OFFER_ID");
        projections.append(", ");
        projections.append("OFFER_PRICE");
        projections.append(", ");
        projections.append("COUPON_TYPE");
        projections.append(", ");
        projections.append("TITLE");
        projections.append(", ");
        projections.append("START_DATE");
        projections.append(", ");
        projections.append("END_DATE");
        projections.append(", ");
        projections.append("DESCRIPTION");
        projections.append(", ");
        projections.append("PURCHASE_IND");
        projections.append(", ");
        projections.append("IS_MYLIST");
        projections.append(", ");
        projections.append("END_DATE");
        projections.append(", ");
        projections.append("CATEGORY_RANK");
        projections.append(", ");
        projections.append("CLIP_TS");
        projections.append(", ");
        projections.append("IS_MYLIST");
        projections.append(", ");
        projections.append("IMAGE_LINK");

        // equalsIgnoreCase lets the table name match in any letter case.
        if ("TB_PERSONALIZED_DEAL".equalsIgnoreCase(table)) {
            projections.append(", ");
            projections.append("COMPETITOR_PRICE");
            projections.append(", ");
            projections.append("COMPETITOR_NAME");
            projections.append(", ");
            projections.append("REGULAR_PRICE");
        } else {
            projections.append(", 'filler_competitor_price' as ");
            projections.append("COMPETITOR_PRICE");
            projections.append(", 'filler_competitor_name' as ");
            projections.append("COMPETITOR_NAME");
            projections.append(", 'filler_regular_price' as ");
            projections.append("REGULAR_PRICE");
        }
        projections.append(", ");
        projections.append("IS_CLIPPED");
        return projections.toString();
    }

    /**
     * Adds the category counts of the cursor to allCategories.
     */

    public void hashCategories(Cursor cursor) {
        // Adds each row's Kount to the total already held under its trimmed CATEGORIES name, so
        // "Dairy" 3 from deals and "Dairy" 2 from coupons leave 5. The cursor is closed once it
        // has rows; a null or empty cursor is left as it is.
        if (cursor != null && cursor.moveToFirst()) {
            if (cursor.getCount() > 0) {
                try {
                    while (true) {
                        int curKount = 0;
                        try {
                            String category = cursor.getString(cursor.getColumnIndex("CATEGORIES")).trim();
                            if (category == null) break;
                            // The cursors passed in come from the category builders in this class,
                            // whose Kount column holds per-category counts.
                            int kount = cursor.getInt(cursor.getColumnIndex("Kount"));
                            if (allCategories.containsKey(category)) {
                                curKount = allCategories.get(category);
                                allCategories.remove(category);
                            }
                            allCategories.put(category, curKount + kount);
                            // The loop stops after the last row; an exception on any row logs and
                            // stops too, keeping the totals gathered so far.
                            if (!cursor.moveToNext()) break;
                        } catch (Exception e) {
                            LogAdapter.warn(TAG, e.getMessage());
                            break;
                        }
                    }
                } finally {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Counts the offers of the table for each category found in the cursor.
     *
     * @param cursor  rows with a CATEGORIES column
     * @param table  DB table name
     * @param searchfor  optional PURCHASE_IND filter
     */
    private TreeMap<String, Integer> getCategoryFromCursor(Cursor cursor, String table, String searchfor) {
        Integer curKount = 0;
        String[] columns = new String[]{"_id"};
        TreeMap<String, Integer> catMap = new TreeMap<String, Integer>();
        try {
            // Each row's CATEGORIES may hold several names separated by backticks; every name not
            // yet counted triggers a count query on the whole table, so "Dairy`Deli" costs two
            // queries and a later "Dairy" row costs none.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String categories = cursor.getString(cursor.getColumnIndex("CATEGORIES"));
                    String[] subCatArray = null;
                    if (categories != null) {
                        if (categories.contains("`")) {
                            subCatArray = cursor.getString(cursor.getColumnIndex("CATEGORIES")).split("`");
                        }
                        if (subCatArray != null) {
                            for (String s : subCatArray) {
                                String category = s;
                                if (!catMap.containsKey(category.trim())) {
                                    Cursor c = null;
                                    try {
                                        if (searchfor != null && !TextUtils.isEmpty(searchfor)) {
                                            // The count ignores store, end date and search: it
                                            // counts every row whose CATEGORIES contains the name
                                            // as a substring, and with searchfor also whose
                                            // PURCHASE_IND contains that text. The LIKE arguments
                                            // are bound, not concatenated.
                                            c = _sqliteDb.query(table, columns, "CATEGORIES LIKE ? AND PURCHASE_IND LIKE ?", new String[]{"%" + category + "%", "%" + searchfor + "%"}, null, null, null, null);
                                        } else {
                                            c = _sqliteDb.query(table, columns, "CATEGORIES LIKE ?", new String[]{"%" + category + "%"}, null, null, null, null);
                                        }

                                        // A name with no matching rows is not put in the map, so
                                        // it reads as null to callers.
                                        if (c != null && c.moveToFirst()) {
                                            curKount = c.getCount();
                                            catMap.put(category, curKount);
                                        }
                                    } finally {
                                        if (c != null) {
                                            c.close();
                                        }
                                    }

                                }
                            }
                        } else {
                            // Without a backtick the whole value is one category name.
                            String category = categories;
                            if (!catMap.containsKey(category)) {
                                Cursor c = null;
                                try {
                                    if (searchfor != null && !TextUtils.isEmpty(searchfor)) {
                                        c = _sqliteDb.query(table, columns, "CATEGORIES LIKE ? AND PURCHASE_IND LIKE ?", new String[]{"%" + category + "%", "%" + searchfor + "%"}, null, null, null, null);
                                    } else {
                                        c = _sqliteDb.query(table, columns, "CATEGORIES LIKE ?", new String[]{"%" + category + "%"}, null, null, null, null);
                                    }

                                    if (c != null && c.moveToFirst()) {
                                        curKount = c.getCount();
                                        catMap.put(category, curKount);
                                    }
                                } finally {
                                    if (c != null) {
                                        c.close();
                                    }
                                }
                            }
                        }
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            // The input cursor is closed here whatever happens, so callers must not reuse it.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return catMap;
    }

    /**
     * Counts the offers of the table for each rewards required value found in the cursor.
     */
    private TreeMap<Integer, Integer> getRewardFromCursor(Cursor cursor, String table, String searchfor) {
        // Counts, for each distinct REWARDS_REQUIRED value seen in the cursor, how many rows of
        // the table carry it; both branches run the same query, so searchfor does not change the
        // result. The TreeMap keeps keys ascending, and the input cursor is closed before
        // returning.
        Integer curKount = 0;
        String[] columns = new String[]{"_id"};
        TreeMap<Integer, Integer> requestedRewards = new TreeMap<Integer, Integer>();
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        int rewards = cursor.getInt(cursor.getColumnIndex("REWARDS_REQUIRED"));
                        if (!requestedRewards.containsKey(rewards)) {
                            Cursor c = null;
                            try {
                                if (searchfor != null && !TextUtils.isEmpty(searchfor)) {
                                    c = _sqliteDb.query(table, columns, "REWARDS_REQUIRED = ? ", new String[]{rewards + ""}, null, null, null, null);
                                } else {
                                    c = _sqliteDb.query(table, columns, "REWARDS_REQUIRED = ?", new String[]{rewards + ""}, null, null, null, null);
                                }
                                if (c != null && c.moveToFirst()) {
                                    curKount = c.getCount();
                                    // A value whose count query finds no rows is left out of the
                                    // map.
                                    requestedRewards.put(rewards, curKount);
                                }
                            } finally {
                                if (c != null) {
                                    c.close();
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return requestedRewards;
    }

    /**
     * Returns the offer counts per offer type: free items and basket offers.
     */
    private LinkedHashMap<String, Integer> getOfferTypeFromCursor(Cursor cursor, String table, String searchfor) {
        // The cursor rows are not read; the map holds two counts over the table, free items then
        // basket offers, in that insertion order. The keys are the same localized labels that
        // getDataForOfferType compares against.
        Integer curKount = 0;
        StringBuilder selection = new StringBuilder();
        // Counts the free offers not added to the grocery list.
        selection.append("Upper(OFFER_PRICE").append(") = Upper(?) ").append(" AND IS_ADDEDMYGROCERY=0");
        String[] columns = new String[]{"_id"};
        LinkedHashMap<String, Integer> offerMap = new LinkedHashMap<String, Integer>();
        Cursor c = null;
        try {
            // Upper on both sides makes the match case-insensitive, so "Free" and "FREE" both
            // count. Only rows not yet added to My Grocery are counted.
            c = _sqliteDb.query(table, columns, selection.toString(), new String[]{"FREE"}, null, null, null, null);
            if (c != null && c.moveToFirst()) {
                curKount = c.getCount();
                offerMap.put(GlobalSettings.getSingleton().getAppContext().getString(R.string.free_items), curKount);
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }

        // Counts the other offers not added to the grocery list.
        selection.setLength(0);
        // The reused builder was cleared just before; != gives the other rows with a non-null
        // price that are not yet added to My Grocery.
        selection.append("Upper(OFFER_PRICE").append(") != Upper(?) ").append(" AND IS_ADDEDMYGROCERY=0");
        c = null;
        try {
            c = _sqliteDb.query(table, columns, selection.toString(), new String[]{"FREE"}, null, null, null, null);
            // A label with no matching rows is left out of the map, so callers see only the offer
            // types that exist.
            if (c != null && c.moveToFirst()) {
                curKount = c.getCount();
                offerMap.put(GlobalSettings.getSingleton().getAppContext().getString(R.string.basket_offers), curKount);
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return offerMap;
    }

    public Cursor getDataForaCategory(String categoryTableName, String[] selectionArgs, String sortOrder, boolean isEnhancedCategoriesOrderActive, boolean isAlternateCategory, String storeId)
    {
        // selectionArgs[0] is the category name and must be present. The masked category clause is
        // dropped for an alternate category.
        String additionalCategoriesClause  = getMaskedCategoriesClause();
        Cursor cursor;

        if(isAlternateCategory)
        {
            additionalCategoriesClause = "";
        }


        // Asking for the Welcome Offers category marks them as available in GlobalSettings.
        if(selectionArgs[0].equals("Welcome Offers"))
        {
            GlobalSettings.isWelcomeOffersAvailable = true;
        }

        // Distinct rows whose CATEGORIES contains the name, of the given store and unexpired.
        // Category, store and time are bound: category "Dairy" and store "123" bind "%Dairy%",
        // "123" and the current milliseconds. For Welcome Offers a shopping-list in or not-in
        // condition is appended as well. The caller closes the cursor.
        cursor = _sqliteDb.query(true,
                categoryTableName,
                null,
                (TextUtils.isEmpty(additionalCategoriesClause) ? "" : additionalCategoriesClause + " AND ") + "CATEGORIES" + " LIKE ? AND " + "STORE_ID" + " = ?" + " AND END_DATE >= ?" +
                        (selectionArgs[0].equals("Welcome Offers") ? appendOfferNotInShoppingList(categoryTableName, new StringBuilder()).toString() : ""),
                new String[]{"%" + (selectionArgs[0]) + "%", storeId, Long.toString(new Date().getTime())}, null, null, sortOrder, null);

        return cursor;
    }

    public Cursor getDataForMyList(String[] selectionArgs, int checkedInt, String orderByColumn)
    {
        Cursor cursor;

        // Newest rows first by default; a non-null orderByColumn replaces the whole ORDER BY text.
        String orderby = " _id DESC ";

        if(orderByColumn != null)
        {
            orderby = orderByColumn;
        }

        // The category is quoted by DatabaseUtils.sqlEscapeString, so a name such as Pet's becomes
        // 'Pet''s' and is matched exactly.
        String single_checkedColumn_string = "CATEGORY =  " + DatabaseUtils.sqlEscapeString(selectionArgs[0]) + " AND IS_DELETED = 0 ";

        // checkedInt 1 keeps unchecked rows, 2 checked rows, and any other value both.
        switch (checkedInt)
        {
            case 1  : single_checkedColumn_string = single_checkedColumn_string + " AND IS_CHECKED =  0"; break; //only unchecked
            case 2  : single_checkedColumn_string = single_checkedColumn_string + " AND IS_CHECKED =  1"; break; //only checked
        }

        cursor = _sqliteDb.query("TB_SHOPPING_LIST",null,single_checkedColumn_string,null,null,null,orderby);

        return cursor;
    }

    public Cursor getDataForMyListOnly(String[] selectionArgs, int checkedInt, String orderByColumn, String storeId)
    {
        Cursor cursor;

        // Two category names are sentinels produced by the summary rows: "checkedColumn", from
        // getMostRecentViewWithCheckedItems and getMyViewWithCheckedItems, returns the unchecked
        // list, and "Checked - In Store Basket", from mergeCheckedUncheckedCategory, returns the
        // checked items ordered by title ignoring case.
        if(selectionArgs[0].equals("checkedColumn"))
        {
            return getMyListDataUncheckedOnly(orderByColumn,0,storeId);
        }
        else if(selectionArgs[0].equals("Checked - In Store Basket"))
        {
            return getMyListData("SL_TITLE COLLATE NOCASE ASC",2,null,storeId);
        }

        String orderby = " _id DESC  ";

        if(orderByColumn != null)
        {
            orderby = orderByColumn;
        }

        // For a real category: unchecked, undeleted rows of that category that are current-store
        // and unexpired or of item type 0, 7 or 6. The store here comes from the saved
        // preferences; the storeId argument reaches only the sentinel branches.
        String single_checkedColumn_string = "CATEGORY =  " + DatabaseUtils.sqlEscapeString(selectionArgs[0]) + " AND IS_DELETED = 0 ";
        single_checkedColumn_string += " AND IS_CHECKED =  0";
        single_checkedColumn_string += " AND " + " (  ( STORE_ID=? AND END_DATE>=? )  OR ITEM_TYPE=? OR ITEM_TYPE=? OR ITEM_TYPE=? ) ";

        StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(null);
        String eStoreId = storeInfoPreferences.getExternalStoreID();

        cursor = _sqliteDb.query("TB_SHOPPING_LIST",null,single_checkedColumn_string,new String[]{eStoreId, Long.toString(new Date().getTime()),"0", "7","6"},null,null,orderby);

        return cursor;
    }

    public Cursor getDataForMyOffersOnly(String[] selectionArgs, int checkedInt, String orderByColumn, String storeId)
    {
        Cursor cursor;

        // The basket sentinel returns null here, so callers must allow for a null cursor.
        if(selectionArgs[0].equals("checkedColumn"))
        {
            return getMyOffersDataOnly(orderByColumn,0,storeId);
        }
        else if(selectionArgs[0].equals("Checked - In Store Basket"))
        {
            return null;
        }

        String orderby = " _id DESC  ";

        if(orderByColumn != null)
        {
            orderby = orderByColumn;
        }

        String single_checkedColumn_string = "CATEGORY =  " + DatabaseUtils.sqlEscapeString(selectionArgs[0]) + " AND IS_DELETED = 0 ";
        single_checkedColumn_string += " AND STORE_ID=? AND END_DATE>=? AND ITEM_TYPE>? AND ITEM_TYPE<>? AND ITEM_TYPE<>?";

        StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(null);
        String eStoreId = storeInfoPreferences.getExternalStoreID();

        cursor = _sqliteDb.query("TB_SHOPPING_LIST",null,single_checkedColumn_string,new String[]{eStoreId, Long.toString(new Date().getTime()),"0","7","6"},null,null,orderby);

        return cursor;
    }

    public Cursor getDataForMutiList(String[] selectionArgs, int checkedInt, String orderByColumn, String storeId) {
        Cursor cursor = null;

        if (selectionArgs[0].equals("checkedColumn")) {
            return getMultiListDataUncheckedOnly(orderByColumn, 0, storeId);
        } else if (selectionArgs[0].equals("Checked - In Store Basket")) {
            return getMultiListData("SL_TITLE COLLATE NOCASE ASC", 2, storeId);
        }

        String orderby = "_id DESC  ";


        if (orderByColumn != null) {
            orderby = orderByColumn;
        }

        StringBuilder builder = new StringBuilder();

        builder.append("SELECT DISTINCT ");
        builder.append("SL.* FROM ");
        builder.append("TB_SHOPPING_LIST");
        builder.append(" SL JOIN ");
        builder.append("TB_MULTILIST_MAPPING");
        builder.append(" ML ");
        builder.append(" ON (SL.");
        builder.append("IS_DELETED");
        builder.append("=0 ");
        builder.append(" AND ML.");
        builder.append("IS_DELETED");
        builder.append("=0 ");
        builder.append(" AND SL.");
        builder.append("IS_CHECKED");
        builder.append("=0 ");
        builder.append(" AND SL.");
        builder.append("CATEGORY");
        builder.append(" = ");
        builder.append(DatabaseUtils.sqlEscapeString(selectionArgs[0]));
        builder.append(" AND SL.");
        builder.append("OFFER_ID");
        builder.append(" = ML.");
        builder.append("OFFER_ID");
        builder.append(" AND ");
        builder.append(" SL.");
        builder.append("STORE_ID");
        builder.append("=");
        builder.append(storeId);
        builder.append(" AND SL.");
        builder.append("END_DATE");
        builder.append(">=");
        builder.append(Long.toString(new Date().getTime()));
        builder.append(")");
        builder.append(" UNION ALL ");
        builder.append("SELECT DISTINCT * FROM ");
        builder.append("TB_SHOPPING_LIST");
        builder.append(" WHERE ");
        builder.append("CATEGORY");
        builder.append(" = ");
        builder.append(DatabaseUtils.sqlEscapeString(selectionArgs[0]));
        builder.append(" AND ");
        builder.append("IS_CHECKED");
        builder.append("=0 AND ");
        builder.append("IS_DELETED");
        builder.append("=0 AND (");
        builder.append("ITEM_TYPE");
        builder.append("=0");
        builder.append(" OR ");
        builder.append("ITEM_TYPE");
        builder.append("=7");

        builder.append(" OR ");
            builder.append("ITEM_TYPE");
            builder.append("=6");
            builder.append(")");

        if (!TextUtils.isEmpty(orderByColumn)) {
            builder.append(" ORDER by SL.");
            builder.append(orderByColumn);
        }

        if (builder.length() > 0) {
            cursor = _sqliteDb.rawQuery(builder.toString(), null);
        } else {
            String itemCategoryWhereClause = "CATEGORY =  " + DatabaseUtils.sqlEscapeString(selectionArgs[0]) + " AND IS_DELETED = 0 ";
            itemCategoryWhereClause += " AND IS_CHECKED =  0";
            itemCategoryWhereClause += " AND  (  ( STORE_ID=? AND END_DATE>=?) OR ITEM_TYPE=? OR ITEM_TYPE=? OR ITEM_TYPE=? ) ";
            cursor = _sqliteDb.query("TB_SHOPPING_LIST", null, itemCategoryWhereClause, new String[]{new StoreInfoPreferences(null).getExternalStoreID(), Long.toString(new Date().getTime()), "0", "7", "6"}, null, null, orderby);

        }

        return cursor;
    }

    public Cursor getDataForMyListUncheckedOnly(String[] selectionArgs, String orderByColumn,String storeId, String callFrom, boolean isShoppingList)
    {
        Cursor cursor;

        if(selectionArgs[0].equals("checkedColumn"))
        {
            return getMyListDataUncheckedOnly(orderByColumn,0,storeId);
        }
        else if(selectionArgs[0].equals("Checked - In Store Basket"))
        {
            return getMyListData("UPDATE_DATE DESC",2,null,storeId);
        }

        String orderby = " _id DESC  ";

        if(orderByColumn != null)
        {
            orderby = orderByColumn;
        }

        if (!isShoppingList) {
            String single_checkedColumn_string = "CATEGORY =  " + DatabaseUtils.sqlEscapeString(selectionArgs[0]) + " AND IS_DELETED = 0 ";
            single_checkedColumn_string += " AND IS_CHECKED =  0";
            single_checkedColumn_string += " AND  (  ( STORE_ID=? AND END_DATE>=? )  OR ITEM_TYPE=? OR ITEM_TYPE=? OR ITEM_TYPE=? ) ";
            cursor = _sqliteDb.query("TB_SHOPPING_LIST", null, single_checkedColumn_string, new String[]{new StoreInfoPreferences(null).getExternalStoreID(), Long.toString(new Date().getTime()), "0", "7", "6"}, null, null, orderby);
        }
        else if (TextUtils.isEmpty(callFrom)) {
            String item_category_where_clause_shopping_list = "CATEGORY =  " + DatabaseUtils.sqlEscapeString(selectionArgs[0]) + " AND IS_DELETED = 0 ";
            item_category_where_clause_shopping_list += " AND IS_CHECKED =  0";
            item_category_where_clause_shopping_list += " AND  (  ( STORE_ID=? AND END_DATE>=? AND ITEM_TYPE<>? )  OR ITEM_TYPE=? OR ITEM_TYPE=? ) ";

            StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(null);
            String eStoreId = storeInfoPreferences.getExternalStoreID();

            cursor = _sqliteDb.query("TB_SHOPPING_LIST", null, item_category_where_clause_shopping_list, new String[]{eStoreId, Long.toString(new Date().getTime()), "0", "7", "6"}, null, null, orderby);
        } else {
            String single_checkedColumn_string = "CATEGORY =  " + DatabaseUtils.sqlEscapeString(selectionArgs[0]) + " AND IS_DELETED = 0 ";
            single_checkedColumn_string += " AND IS_CHECKED =  0";
            single_checkedColumn_string += " AND  (  ( STORE_ID=? AND END_DATE>=? AND ITEM_TYPE<>? )  OR ITEM_TYPE=? OR ITEM_TYPE=? ) ";
            cursor = _sqliteDb.query("TB_SHOPPING_LIST", null, single_checkedColumn_string, new String[]{new StoreInfoPreferences(null).getExternalStoreID(), Long.toString(new Date().getTime()), "0", "7", "6"}, null, null, orderby);
        }
        return cursor;
    }

    public Cursor getDataForMyListWithAisles(int mode, String orderBy, String storeId)
    {
        Cursor cursor=null;
        try
        {
            StringBuilder query=new StringBuilder();

          query.append("SELECT DISTINCT AISLE.");
          query.append("AISLE_NAME");
          query.append(", AISLE.");
          query.append("AISLE_SORTKEY");
          query.append(", SL.* FROM ");
          query.append("TB_SHOPPING_LIST");
          query.append(" SL ");
          query.append(" JOIN ");
          query.append("TB_AISLE_LIST");
          query.append(" AISLE ");
          query.append(" ON SL.");
          query.append("OFFER_ID");
          query.append(" = ");
          query.append(" AISLE.");
          query.append("OFFER_ID");
          query.append(" AND SL.");
          query.append("ITEM_TYPE");
          query.append(" =  AISLE.");
          query.append("COUPON_TYPE");
          query.append(" WHERE SL.");
          query.append("IS_DELETED");
          query.append(" = 0 ");
          query.append(" AND ");
          query.append(" ( ");
          query.append(" ( SL.");
          query.append("STORE_ID");
          query.append("=");
          query.append(storeId);
          query.append(" AND ");
          query.append("SL.");
          query.append("END_DATE");
          query.append(">=");
          query.append(new Date().getTime());
          query.append(" ) ");
          query.append(" OR ");
          query.append("SL.");
          query.append("ITEM_TYPE");
          query.append("=0");
          query.append(" OR ");
          query.append("SL.");
          query.append("ITEM_TYPE");
          query.append("=7");
          query.append(" OR ");
          query.append("SL.");
          query.append("ITEM_TYPE");
          query.append("=6");
          query.append(" ) ");
          query.append("UNION ");
          query.append(" SELECT DISTINCT AISLE.");
          query.append("AISLE_NAME");
          query.append(", AISLE.");
          query.append("AISLE_SORTKEY");
          query.append(", SL.* FROM ");
          query.append("TB_SHOPPING_LIST");
          query.append(" SL ");
          query.append(" JOIN ");
          query.append("TB_AISLE_LIST");
          query.append(" AISLE ");
          query.append(" ON SL.");
          query.append("FREE_FORM_TEXT");
          query.append(" = ");
          query.append(" AISLE.");
          query.append("OFFER_ID");
          query.append(" AND SL.");
          query.append("ITEM_TYPE");
          query.append(" =  AISLE.");
          query.append("COUPON_TYPE");
          query.append(" WHERE SL.");
          query.append("IS_DELETED");
          query.append(" = 0 ");
          query.append(" AND ");
          query.append(" ( ");
          query.append(" ( SL.");
          query.append("STORE_ID");
          query.append("=");
          query.append(storeId);
          query.append(" AND ");
          query.append("SL.");
          query.append("END_DATE");
          query.append(">=");
          query.append(new Date().getTime());
          query.append(" ) ");
          query.append(" OR ");
          query.append("SL.");
          query.append("ITEM_TYPE");
          query.append("=0");
          query.append(" OR ");
          query.append("SL.");
          query.append("ITEM_TYPE");
          query.append("=7");
          query.append(" OR ");
          query.append("SL.");
          query.append("ITEM_TYPE");
          query.append("=6");
          query.append(" ) ");
          query.append(" ORDER by AISLE.");
          query.append(orderBy);
          query.toString();
          LogAdapter.verbose("AndroidWear",query.toString());

          cursor = _sqliteDb.rawQuery(query.toString(),null);

          LogAdapter.verbose("AndroidWear","Cursor size: "+(cursor == null ? 0 : cursor.getCount()));

          return cursor;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    public Cursor getDataForMyListAisle(String[] selectionArgs, int mode, String orderByColumn, String storeId) {

        if (selectionArgs[0].equals("Checked - In Store Basket")) {
            if (mode == 1) {
                return getMultiListData("SL_TITLE COLLATE NOCASE ASC", 2, storeId);
            } else {
                return getMyListData("SL_TITLE COLLATE NOCASE ASC", 2, null, storeId);
            }
        }

        try {
            // a numeric aisle is looked up by its number alone, anything else by the full name
            String selection = selectionArgs[0].replace("Aisle", "").trim();

            try {
                Integer.parseInt(selection);
            } catch (NumberFormatException nfe) {
                selection = selectionArgs[0];
            }

            if (mode == 0) {
                return _sqliteDb.rawQuery(" SELECT DISTINCT" +   //Select Distinct offers join aisle_list and SL
                        " SL.*" +
                        " FROM TB_SHOPPING_LIST SL" +
                        "  JOIN TB_AISLE_LIST AISLE" +
                        "  ON SL.OFFER_ID =  AISLE.OFFER_ID" +
                        " AND SL.ITEM_TYPE =  AISLE.COUPON_TYPE" +
                        " WHERE SL.IS_DELETED = 0 " +
                        " AND " +
                        " ( " +
                        " ( SL.STORE_ID=" + storeId + " AND SL.END_DATE>=" +
                        new Date().getTime() + " ))" +
                        "  AND  AISLE.AISLE_NAME = " + DatabaseUtils.sqlEscapeString(selection) +
                        " ORDER by SL.SL_SORT_ORDER", null);


            } else if (mode == 1) {
                //Select Distinct offers join mlist, aisle_list and SL
                //union
                //Select Distinct free form and UPC items join aisles and SL
                return _sqliteDb.rawQuery(" SELECT DISTINCT" +
                        " SL.*" +
                        " FROM TB_SHOPPING_LIST SL" +
                        "  JOIN TB_AISLE_LIST AISLE" +
                        "  ON SL.OFFER_ID =  AISLE.OFFER_ID" +
                        " AND SL.ITEM_TYPE =  AISLE.COUPON_TYPE" +
                        " JOIN TB_MULTILIST_MAPPING ML" +
                        "  ON SL.OFFER_ID =  ML.OFFER_ID" +
                        " WHERE SL.IS_DELETED = 0" +
                        " AND ML.IS_DELETED = 0" +
                        " AND SL.IS_CHECKED =  0 " +
                        " AND " +
                        " ( SL.STORE_ID=" + storeId + " AND SL.END_DATE>=" +
                        new Date().getTime() + " ) " +
                        " AND  AISLE.AISLE_NAME = " + DatabaseUtils.sqlEscapeString(selection) +
                        " UNION" +
                        " SELECT DISTINCT" +
                        " SL.*" +
                        " FROM TB_SHOPPING_LIST SL" +
                        "  JOIN TB_AISLE_LIST AISLE" +
                        "  ON SL.ITEM_TYPE =  AISLE.COUPON_TYPE" +
                        " WHERE SL.IS_DELETED = 0" +
                        " AND SL.IS_CHECKED =  0 " +
                        " AND " + " (" +
                        "(SL.ITEM_TYPE=0 AND SL.FREE_FORM_TEXT =  AISLE.OFFER_ID)" +
                        " OR" +
                        " ( SL.UPC_ID =  AISLE.OFFER_ID AND SL.ITEM_TYPE=7)" +
                        "  ) " +
                        " AND SL.ITEM_TYPE =  AISLE.COUPON_TYPE" +
                        " AND  AISLE.AISLE_NAME = " + DatabaseUtils.sqlEscapeString(selection) +
                        " ORDER by SL.SL_SORT_ORDER", null);
            } else {
                Cursor cursor1 = _sqliteDb.rawQuery(" SELECT DISTINCT" +   //Select Distinct offers join aisle_list and SL
                        " SL.*" +
                        " FROM TB_SHOPPING_LIST SL" +
                        "  JOIN TB_AISLE_LIST AISLE" +
                        "  ON SL.OFFER_ID =  AISLE.OFFER_ID" +
                        " AND SL.ITEM_TYPE =  AISLE.COUPON_TYPE" +
                        " WHERE SL.IS_DELETED = 0" +
                        " AND SL.IS_CHECKED =  0 " +
                        " AND " +
                        " ( " +
                        " ( SL.STORE_ID=" + storeId + " AND SL.END_DATE>=" +
                        new Date().getTime() + " ) " + " OR SL.ITEM_TYPE=0 OR SL.ITEM_TYPE=7 OR SL.ITEM_TYPE=6 ) " +
                        " AND  AISLE.AISLE_NAME = " + DatabaseUtils.sqlEscapeString(selection) +
                        " ORDER by SL.SL_SORT_ORDER", null);
                Cursor cursor2 = _sqliteDb.rawQuery(" SELECT DISTINCT" + //Select Distinct free form items join aisle_list and SL
                        " SL.*" +
                        " FROM TB_SHOPPING_LIST SL" +
                        "  JOIN TB_AISLE_LIST AISLE" +
                        "  ON SL.FREE_FORM_TEXT =  AISLE.OFFER_ID" +
                        " AND SL.ITEM_TYPE =  AISLE.COUPON_TYPE" +
                        " WHERE SL.IS_DELETED = 0" +
                        " AND SL.IS_CHECKED =  0 " +
                        " AND " + " ( " +
                        " ( SL.STORE_ID=" + storeId + " AND SL.END_DATE>=" +
                        new Date().getTime() + " ) " +
                        " OR SL.ITEM_TYPE= 0 OR SL.ITEM_TYPE= 7 OR SL.ITEM_TYPE= 6 ) " +
                        " AND  AISLE.AISLE_NAME = " + DatabaseUtils.sqlEscapeString(selection) +
                        " ORDER by SL.SL_SORT_ORDER", null);
                Cursor[] cursors = cursor2 != null ? new Cursor[]{cursor1, cursor2} : new Cursor[]{cursor1};
                return new MergeCursor(cursors);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the just-for-U offers for the given purchase index, or the welcome offers when
     * the manufacturer sort order is "Welcome Offers" and no search tokens are given.
     */
    public Cursor getDataForaPurchaseIndexJ4U(String[] token, String[] purchaseIndex,
                                              String whereArgs, String sortOrder, String storeId) {

        List<Cursor> list = new ArrayList<>();

        if (whereArgs.equals("Welcome Offers") && (token == null || token.length == 0)) {
            return getWelcomeOffers(token);
        }else {
            Cursor curPDeal = null, curMC = null;

            if (
                    (GlobalSettings.offerFilterSetting == 0) || (GlobalSettings.offerFilterSetting == 1))
                curPDeal = getDataForaPurchaseIndex("TB_PERSONALIZED_DEAL", purchaseIndex,
                        token, sortOrder, storeId);

            if (GlobalSettings.offerFilterSetting == 1)
                return curPDeal;

            if (curPDeal != null)
                list.add(curPDeal);

            if ((GlobalSettings.offerFilterSetting == 0) || (GlobalSettings.offerFilterSetting == 2))
                curMC = getDataForaPurchaseIndex("TB_MANUFACTURER_COUPON", purchaseIndex,
                        token, whereArgs, storeId);

            if (GlobalSettings.offerFilterSetting == 2)
                return curMC;

            Cursor curJ4U = null;
            if (curMC != null)
                list.add(curMC);

            if (list.size() > 0) {
                Cursor[] cursorsJ4U = new Cursor[list.size()];
                list.toArray(cursorsJ4U);
                curJ4U = new MergeCursor(cursorsJ4U);
            }

            return curJ4U;
        }
    }

    private Cursor getWelcomeOffers(String[] token) {
        // Treat a token list without any non-empty entry as no tokens
        if (null != token) {
            boolean hasTokens = false;
            for (String k : token) {
                if (!TextUtils.isEmpty(k)) {
                    hasTokens = true;
                    break;
                }
            }
            if (!hasTokens) {
                token = null;
            }
        } else {
            token = null;
        }

        // Construct Token clause string
        String clause = "";
        if (null != token) {
            if (token.length == 1 && token[0].equalsIgnoreCase("free")) {
                clause = " (OFFER_PRICE  LIKE '%"
                        + StringUtils.escapeStringForSql(token[0]) + "%' ESCAPE '^' ) ";
                clause = clause + " ";
            } else {
                String tokensClause = " ( ";
                for (int i = 0; i < token.length; i++) {
                    String escapeToken = StringUtils.escapeStringForSql(token[i]);
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.debug(TAG, escapeToken + " token ");
                    }
                    String offerSql = " (TITLE  like '%" + escapeToken + "%'  ESCAPE '^'  or DESCRIPTION  like '%"
                            + escapeToken + "%'  ESCAPE '^'  or OFFER_PRICE  like '%" + escapeToken + "%'  ESCAPE '^' )";
                    if (i < token.length - 1) {
                        tokensClause = tokensClause + offerSql + " AND ";
                    } else {
                        tokensClause = tokensClause + offerSql + " ";
                    }
                    if (LogAdapter.DEVELOPING)
                        LogAdapter.verbose("sql get children", tokensClause);
                }
                clause = tokensClause + " ) ";
            }
        }
        StringBuilder sbClause = new StringBuilder();

        sbClause.append(clause);
        String externalStoreID = new StoreInfoPreferences(null).getExternalStoreID();
        addEndTimeAndStoreIDClause(sbClause, externalStoreID, true);

        StringBuilder sbSQL = new StringBuilder();

        if (GlobalSettings.offerFilterSetting == 1) {
            sbSQL.append("select * from ")
                    .append("TB_PERSONALIZED_DEAL")
                    .append(" WHERE ")
                    .append(sbClause.toString())
                    .append(" AND ")
                    .append("CATEGORIES")
                    .append(" LIKE '%")
                    .append("Welcome Offers")
                    .append("%'");
            sbSQL = appendOfferNotInShoppingList("TB_PERSONALIZED_DEAL", sbSQL);
            return _sqliteDb.rawQuery(sbSQL.toString(), null);

        } else if (GlobalSettings.offerFilterSetting == 2) {
            sbSQL.append("select * from ")
                    .append("TB_MANUFACTURER_COUPON")
                    .append(" WHERE ")
                    .append(sbClause.toString())
                    .append(" AND ")
                    .append("CATEGORIES")
                    .append(" LIKE '%")
                    .append("Welcome Offers")
                    .append("%'");
            sbSQL = appendOfferNotInShoppingList("TB_MANUFACTURER_COUPON", sbSQL);
            return _sqliteDb.rawQuery(sbSQL.toString(), null);

        } else if (GlobalSettings.offerFilterSetting == 0) {
            sbSQL.append("select * from ")
                    .append("TB_PERSONALIZED_DEAL")
                    .append(" WHERE ")
                    .append(sbClause.toString())
                    .append(" AND ")
                    .append("CATEGORIES")
                    .append(" LIKE '%")
                    .append("Welcome Offers")
                    .append("%'");
            sbSQL = appendOfferNotInShoppingList("TB_PERSONALIZED_DEAL", sbSQL);
            sbSQL.append(" UNION ")
                    .append("select * from ")
                    .append("TB_MANUFACTURER_COUPON")
                    .append(" WHERE ")
                    .append(sbClause.toString())
                    .append(" AND ")
                    .append("CATEGORIES")
                    .append(" LIKE '%")
                    .append("Welcome Offers")
                    .append("%'");
            sbSQL = appendOfferNotInShoppingList("TB_MANUFACTURER_COUPON", sbSQL);

            return _sqliteDb.rawQuery(sbSQL.toString(), null);
        }
        return null;
    }

    /**
     * Appends a condition on the table's OFFER_ID against the shopping list: "not in" while the
     * welcome offers are not clipped, "in" otherwise.
     */
    private StringBuilder appendOfferNotInShoppingList(String tableName, StringBuilder sbSQL) {
        String inClause = isWelcomeOffersNotClipped() ? " not in(select " : " in(select ";
        sbSQL.append(" AND ");
        sbSQL.append(tableName);
        sbSQL.append(".");
        sbSQL.append("OFFER_ID");
        sbSQL.append(inClause);
        sbSQL.append("OFFER_ID");
        sbSQL.append(" FROM ");
        sbSQL.append("TB_SHOPPING_LIST");
        sbSQL.append(")");
        return sbSQL;
    }

    /**
     * Query for offers with the given purchase index in personalized deals, manufacturer coupons
     * and, for purchase index "L", weekly specials.
     */
    public Cursor getDataForaPurchaseIndexAll(String[] tokens,
                                              String[] purchaseIndex, String whereArgs1, String whereArgs2, String whereArgs3,
                                              String storeId) {

        List<Cursor> list = new ArrayList<>();
        Cursor curPDeal = getDataForaPurchaseIndex("TB_PERSONALIZED_DEAL",
                purchaseIndex, tokens, whereArgs3, storeId);
        if (curPDeal != null)
            list.add(curPDeal);

        Cursor curMC = getDataForaPurchaseIndex("TB_MANUFACTURER_COUPON",
                purchaseIndex, tokens, whereArgs2, storeId);
        if (curMC != null) {
            list.add(curMC);
        }

        //Weekly
        Cursor curWeekly = null;

        if (purchaseIndex[0].equals("L") || purchaseIndex[0].equals("l")) {
            curWeekly = getDataForaPurchaseIndex("TB_WEEKLY_SPECIAL",
                    purchaseIndex, tokens, whereArgs1, storeId);

        }

        if (curWeekly != null)
            list.add(curWeekly);
        Cursor[] cursorsAll = new Cursor[list.size()];
        list.toArray(cursorsAll);
        MergeCursor curAll = new MergeCursor(cursorsAll);
        return curAll;
    }

    /**
     * Query for offers of the given table that have the given purchase index, excluding masked
     * categories.
     */
    public Cursor getDataForaPurchaseIndex(String TABLE_NAME,
                                           String[] purchaseIndex, String[] token, String whereArgs,
                                           String storeId) {

        Cursor cursor = null;

        // Construct Token clause string
        String clauseTokens = null;
        if (token != null) {
            if (token.length == 1 && token[0].equalsIgnoreCase("free")) {
                String freeClause = " (OFFER_PRICE  LIKE '%" + token[0] + "%' ESCAPE '^') ";
                clauseTokens = " " + freeClause + " ";
            } else {
                String tokensClause = " ";
                for (int i = 0; i < token.length; i++) {
                    String escapeToken = StringUtils.escapeStringForSql(token[i]);
                    String offerSql = " (TITLE  like '%" + escapeToken + "%' ESCAPE '^' or DESCRIPTION  like '%"
                            + escapeToken + "%' ESCAPE '^' OR OFFER_PRICE  LIKE '%" + escapeToken + "%' ESCAPE '^')";
                    if (i < token.length - 1) {
                        tokensClause = tokensClause + offerSql + " AND ";
                    } else {
                        tokensClause = tokensClause + offerSql + " ";
                    }
                    if (LogAdapter.DEVELOPING)
                        LogAdapter.verbose("sql get children", tokensClause);
                }
                clauseTokens = " ( " + tokensClause + " ) ";
            }
        }

        Cursor cMasked = _sqliteDb.rawQuery(
                "Select distinct _id,CATEGORIES FROM TB_CATEGORY WHERE CATEGORY_MASK = '1'", null);

        if (cMasked != null) {
            try {
                if (cMasked.moveToFirst()) {
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.debug(TAG, "maskCursor.getCoun " + cMasked.getCount());
                    }
                    do {

                        if (clauseTokens != null) {
                            clauseTokens += " AND ";
                            clauseTokens += " (CATEGORIES  not like '%"
                                    + cMasked.getString(cMasked.getColumnIndex("CATEGORIES"))
                                    + "%')";
                        } else {

                            clauseTokens = " (CATEGORIES  not like '%"
                                    + cMasked.getString(cMasked.getColumnIndex("CATEGORIES"))
                                    + "%')";
                        }
                    } while (cMasked.moveToNext());
                }
            } finally {
                if (cMasked != null) {
                    cMasked.close();
                }
            }

        }
        StringBuilder sbClause = new StringBuilder();

        sbClause.append("PURCHASE_IND" + " = '" + purchaseIndex[0] + "'");

        // Compose Category Clause
        if (clauseTokens != null)
            sbClause.append(" AND " + clauseTokens);

        // Add end_time and storeId clauses to the existing select query string
        addEndTimeAndStoreIDClause(sbClause, storeId, true);

        if (!TextUtils.isEmpty(whereArgs)) {
            sbClause.append(" order by ");
            sbClause.append(whereArgs);
        }
        String query = "select * from " + TABLE_NAME +
                " WHERE " + sbClause.toString();
        cursor = _sqliteDb.rawQuery(query, null);
        return cursor;
    }

    /**
     * Query for just-for-U offers (personalized deals and/or manufacturer coupons, depending on
     * the offer filter setting).
     */
    public Cursor getDataForJustForU
            (String[] token, String orderByMC, String orderByPD, String sortOrder) {
        Cursor curPDeal = null, curMC = null;
        if (
                (GlobalSettings.offerFilterSetting == 0) || (GlobalSettings.offerFilterSetting == 1))
            curPDeal = getDataForaCategory("TB_PERSONALIZED_DEAL", token, orderByPD, false,
                    false, sortOrder);

        if (GlobalSettings.offerFilterSetting == 1)
            return curPDeal;

        if (
                (GlobalSettings.offerFilterSetting == 0) || (GlobalSettings.offerFilterSetting == 2))
            curMC = getDataForaCategory("TB_MANUFACTURER_COUPON", token, orderByMC, false, false, sortOrder);

        if (GlobalSettings.offerFilterSetting == 2)
            return curMC;

        Cursor[] cursorsJ4U = {curPDeal, curMC};
        MergeCursor curJ4U = new MergeCursor(cursorsJ4U);

        return curJ4U;
    }



    /**
     * Query for all offers: personalized deals, manufacturer coupons and weekly specials.
     */
    public Cursor getDataForAll(String[] token, String orderByWS, String orderByMC, String orderByPD,
                                String sortOrder) {
        Cursor curPDeal, curMC, curWeekly;
        curPDeal = getDataForaCategory("TB_PERSONALIZED_DEAL", token, orderByPD, false, false, sortOrder);
        curMC = getDataForaCategory("TB_MANUFACTURER_COUPON", token, orderByMC, false, false, sortOrder);
        curWeekly = getDataForaCategory("TB_WEEKLY_SPECIAL", token, orderByWS, false, false, sortOrder);
        Cursor[] cursorsAll = {curPDeal, curMC, curWeekly};
        MergeCursor curAll = new MergeCursor(cursorsAll);
        return curAll;
    }

    /**
     * Fetches the distinct category info for just-for-U offers.
     */
    public Cursor getDistinctCategoryForJustForU
    (String[] token) {
        Cursor curPDeal = null, curMC = null;

        String clauseCategoryMasked = getMaskedCategoriesClause();

        if (null != token) {
            boolean hasTokens = false;
            for (String k : token) {
                if (!TextUtils.isEmpty(k)) {
                    hasTokens = true;
                    break;
                }
            }
            if (!hasTokens) {
                token = null;
            }
        }

        allCategories.clear();

        // Hash offer categories for personalized deals
        if (
                (GlobalSettings.offerFilterSetting == 0) || (GlobalSettings.offerFilterSetting == 1)) {
            curPDeal = getDistinctCategoryData("TB_PERSONALIZED_DEAL", token,
                    clauseCategoryMasked, false);
            hashCategories(curPDeal);
        }

        // Hash offer categories for Manufacturer coupons
        if (
                (GlobalSettings.offerFilterSetting == 0) || (GlobalSettings.offerFilterSetting == 2)) {
            curMC = getDistinctCategoryData("TB_MANUFACTURER_COUPON", token,
                    clauseCategoryMasked, false);
            hashCategories(curMC);
        }

        int index = 0;
        boolean isFirstRowAdded = false;

        // Category rows with their offer counts
        MatrixCursor catCursor = new MatrixCursor(
                new String[]{"_id", "CATEGORIES", "Kount", "IsFirstEventOrCategory"});

        ArrayList<String> distinctEvents = getDistinctEventsAllOrJ4U(0);

        if (distinctEvents != null) {
            if (distinctEvents.contains("Handpicked just for U")) {
                Integer value = allCategories.get("Handpicked just for U");
                if ((value != null) && (value != 0) && (!TextUtils.isEmpty("Handpicked just for U"))
                        && (null == token)) {
                    catCursor.newRow().add(index).add("Handpicked just for U").
                            add(value).add("1");
                    isFirstRowAdded = true; //Make sure the first row is checked
                }
                index = 1;
                allCategories.remove("Handpicked just for U");
            }
        }

        if (distinctEvents != null) {
            Collections.sort(distinctEvents);

            if (distinctEvents.contains("Welcome Offers")) {
                if ((null == token) || (token.length == 0)) {
                    if (isWelcomeOffersNotClipped()) {
                        distinctEvents.remove("Welcome Offers");
                        GlobalSettings.isWelcomeOffersAvailable = true;
                        distinctEvents.add(0, "Welcome Offers");
                        catCursor.newRow().add(index).add("Welcome Offers").
                                add(allCategories.get("Welcome Offers")).add("0");
                    }
                }
            }

            for (String distinctEventStr : distinctEvents) {
                Integer value = allCategories.get(distinctEventStr);
                if ((value != null) && (value > 0)) {
                    if (null == token) {
                        if (isFirstRowAdded) {
                            catCursor.newRow().add(index).add(distinctEventStr).
                                    add(value).add("0");
                        } else {
                            if (!distinctEventStr.equals("Welcome Offers")) {
                                catCursor.newRow().add(index).add(distinctEventStr)
                                        .add(value).add("1");
                                isFirstRowAdded = true; //Make sure the first row is checked
                            }
                        }
                    }
                    index++;
                }
                allCategories.remove(distinctEventStr);
            }
        }

        GalleryPreferences galleryPreferences = new GalleryPreferences(
                GlobalSettings.getSingleton().getAppContext());

        if ((galleryPreferences.getCategorySort() == 1)
                || (galleryPreferences.getCategorySort() == 3)) {
            getAggregatedCategoryCursor(allCategories, catCursor, index, isFirstRowAdded,
                    galleryPreferences.getCategorySort());
        } else {
            getRegularCategoryCursor(allCategories, catCursor, index, isFirstRowAdded);
        }

        return catCursor;
    }

    /**
     * Fetches the distinct category info for all offers.
     */
    public Cursor getDistinctCategoryForAllOffers(String[] token) {
        Cursor curPDeal, curMC, curWeekly;
        String clauseCategoryMasked = getMaskedCategoriesClause();

        if (null != token) {
            boolean hasTokens = false;
            for (String k : token) {
                if (!TextUtils.isEmpty(k)) {
                    hasTokens = true;
                    break;
                }
            }
            if (!hasTokens) {
                token = null;
            }
        }

        curPDeal = getDistinctCategoryData("TB_PERSONALIZED_DEAL", token,
                clauseCategoryMasked, false);
        curMC = getDistinctCategoryData("TB_MANUFACTURER_COUPON", token,
                clauseCategoryMasked, false);
        curWeekly = getDistinctCategoryData("TB_WEEKLY_SPECIAL", token,
                clauseCategoryMasked, false);

        int index = 0;

        // Category rows with their offer counts
        MatrixCursor catCursor = new MatrixCursor(
                new String[]{"_id", "CATEGORIES", "Kount", "IsFirstOrCategory"});
        allCategories.clear();

        hashCategories(curPDeal);
        hashCategories(curMC);
        hashCategories(curWeekly);

        ArrayList<String> distinctEvents = getDistinctEventsAllOrJ4U(1);

        boolean isFirstRowAdded = false;
        if ((distinctEvents != null) && (distinctEvents.contains("Welcome Offers"))) {
            if ((null == token) || (token.length == 0)) {
                distinctEvents.remove("Welcome Offers");
                distinctEvents.add(0, "Welcome Offers");
                catCursor
                        .newRow()
                        .add(0)
                        .add("Welcome Offers")
                        .add(allCategories.get("Welcome Offers"))
                        .add("0");
            }
        }

        // "Real Big Deals" and "Handpicked just for U" come first
        if ((distinctEvents != null) && distinctEvents.contains(REAL_BIG_DEALS)
                && (distinctEvents.contains("Handpicked just for U"))) {
            index = 2;
            Integer value = allCategories.get("Handpicked just for U");
            if ((value != null) && (value != 0)
                    && (!TextUtils.isEmpty("Handpicked just for U")) && (null == token)) {
                catCursor.newRow().add(0).add("Handpicked just for U")
                        .add(value).add("1");
                isFirstRowAdded = true;// Make sure the first row is checked
            }
            allCategories.remove("Handpicked just for U");
            value = allCategories.get(REAL_BIG_DEALS);
            if ((value != null) && (value != 0) && (!TextUtils.isEmpty(REAL_BIG_DEALS))
                    && (null == token)) {
                catCursor.newRow().add(1).add(REAL_BIG_DEALS).add(value)
                        .add("0");
            }
            allCategories.remove(REAL_BIG_DEALS);
        } else if ((distinctEvents != null) && distinctEvents.contains("Handpicked just for U")) {
            index = 1;

            Integer value = allCategories.get("Handpicked just for U");
            if ((value != null) && (value != 0)
                    && (!TextUtils.isEmpty("Handpicked just for U")) && (null == token)) {
                catCursor.newRow().add(0).add("Handpicked just for U").add(value)
                        .add("1");
                index = 1;
                isFirstRowAdded = true;// Make sure the first row is checked
            }
            allCategories.remove("Handpicked just for U");

        } else if ((distinctEvents != null) && distinctEvents.contains(REAL_BIG_DEALS)) {
            index = 1;
            Integer value = allCategories.get(REAL_BIG_DEALS);
            if ((value != null) && (value != 0) && (!TextUtils.isEmpty(REAL_BIG_DEALS))
                    && (null == token)) {
                catCursor.newRow().add(0).add(REAL_BIG_DEALS).add(value).add("1");
                index = 1;
                isFirstRowAdded = true;// Make sure the first row is checked
            }
            allCategories.remove(REAL_BIG_DEALS);
        }
        if (distinctEvents != null) {
            Collections.sort(distinctEvents);

            for (String distinctEventStr : distinctEvents) {
                Integer value = allCategories.get(distinctEventStr);

                if ((value != null) && (value > 0) && (!TextUtils.isEmpty(distinctEventStr))
                        && !(distinctEventStr).equals("Welcome Offers")) {
                    if (null == token) {
                        if (isFirstRowAdded) {
                            catCursor.newRow().add(index).add(distinctEventStr)
                                    .add(value).add("0");
                        } else {
                            catCursor.newRow().add(index).add(distinctEventStr)
                                    .add(value).add("1");
                            isFirstRowAdded = true; // Make sure the first row
                            // is checked
                        }
                    }

                    index++;
                }
                allCategories.remove(distinctEventStr);
            }
        }

        GalleryPreferences galleryPreferences = new GalleryPreferences(
                GlobalSettings.getSingleton().getAppContext());
        if ((galleryPreferences.getCategorySort() == 1)
                || (galleryPreferences.getCategorySort() == 3)) {
            getAggregatedCategoryCursor(allCategories, catCursor, index,
                    isFirstRowAdded, galleryPreferences.getCategorySort());
        } else {
            getRegularCategoryCursor(allCategories, catCursor, index,
                    isFirstRowAdded);
        }
        return catCursor;
    }

    public int getCategoryChildrenCount() {
        return categoryChildrenCount;
    }

	/**
	 * Get distinct categories from the contents of the tb_shoppinglist with supplied filter conditions
	 * 
	 * @param tableName - table name
	 * @param viewPosition - View position
	 * @return Cursor 
	 */
	public Cursor getDistinctCategoryForMyList(String tableName, int viewPosition) {
		StringBuilder s = new StringBuilder();
		s.append("Select distinct _id").append(", ").append("CATEGORY");
		s.append(", Count(*) As Kount from ").append(tableName);

		StringBuilder where = new StringBuilder();
		where.append(" WHERE ").append("IS_DELETED").append(" = 0 ");
		switch (viewPosition) {
		case 0:
			where.append("");
			break;
		case 1: // unchecked items only
			where.append(" AND ").append("IS_CHECKED").append(" =  0");
			break;
		case 2: // checked items only
			where.append(" AND ").append("IS_CHECKED").append(" =  1");
			break;
		case 3:
			where.append("");
			break;
		}
		s.append(where);
		s.append("  group by ").append("CATEGORY");
		return _sqliteDb.rawQuery(s.toString(), null);
	}

	/**
	 * Get most recent categories from the contents of the tb_shoppinglist
	 * 
	 * @param viewPosition - View position
	 * @return Cursor
	 */
	public Cursor getMostRecentViewWithCheckedItems(int viewPosition, String currentStore) {
		StringBuilder where = new StringBuilder();
		where.append(" WHERE ").append("IS_DELETED").append(" = 0 ");

		if (viewPosition == 0) {
			where.append(" AND ").append("ITEM_TYPE")
				.append(" > ").append(0);
			where.append(" AND ").append("ITEM_TYPE")
				.append(" <> ").append(6);
			where.append(" AND ").append("ITEM_TYPE")
					.append(" <> ").append(7);
		} else {
			where.append(" AND ").append("IS_CHECKED").append("=0");
		}

		String sql = "Select distinct -1 as _id" + ", \'checkedColumn\' as CATEGORY, Count(*) As Kount from "
				+ "TB_SHOPPING_LIST"
				+ where
				+ " Group By _id, "+"CATEGORY"+" Having Count(*) > 0 ";

		Cursor cursor = _sqliteDb.rawQuery(sql, null);

		if (viewPosition == 0) {
			return cursor;
		} else {
			return mergeCheckedUncheckedCategory(
					"TB_SHOPPING_LIST",
					cursor,
					"CATEGORY",
					viewPosition, currentStore
			);
		}
	}

	/**
	 * Get the unchecked item count merged with the checked item summary
	 * 
	 * @param viewPosition - View position
	 * @return Cursor
	 */
	public Cursor getMyViewWithCheckedItems(int viewPosition, String currentStore) {

		StringBuilder where = new StringBuilder();
		where.append(" WHERE ").append("IS_DELETED").append(" = 0 ");
		where.append(" AND ").append("IS_CHECKED").append(" =  0 ");

		String sql = "Select distinct 0 as _id" + ", \'checkedColumn\' as CATEGORY, Count(*) As Kount from "
				+ "TB_SHOPPING_LIST" + where + "Group By _id, "+"CATEGORY"+" Having Count(*) > 0 ";

		Cursor cursor = _sqliteDb.rawQuery(sql, null);

		return mergeCheckedUncheckedCategory(
				"TB_SHOPPING_LIST",
				cursor,
				"CATEGORY",
				viewPosition, currentStore
		);

	}

	/**
	 * Get distinct categories from the contents of the tb_shoppinglist with supplied filter conditions
	 *
	 * @param tableName - table name
	 * @param viewPosition - View position
	 * @return Cursor
	 */
	public Cursor getDistinctCategoryForMyListUncheckedOnly(String tableName, int viewPosition, String currentStore) {
		if (viewPosition == 1) {
			StringBuilder sqlGetUncheckedClubcardOffers = new StringBuilder();
			sqlGetUncheckedClubcardOffers.append("Select distinct _id")
					.append(", ").append("CATEGORY")
					.append(", Count(*) As Kount from ").append(tableName);

			sqlGetUncheckedClubcardOffers.append(" WHERE ")
					.append("CATEGORY")
					.append(" <> 'Special Offers'")
					.append(" AND ").append("IS_DELETED").append("= 0")
					.append(" AND ").append("IS_CHECKED").append("= 0")
					.append(" AND ");

			sqlGetUncheckedClubcardOffers.append("  group by ").append("CATEGORY");

			// unchecked items and items mapped to a list
			String sqlGetCheckedOfferCategories = "Select distinct _id" + ", "
					+ "CATEGORY" + ", Count(*) As Kount from " + tableName
					+ " WHERE " + "IS_DELETED" + "=0"
					+ " AND " + "IS_CHECKED" + "=0"
					+ " AND (" + "ITEM_TYPE" + "=0"
					+ " OR " + "ITEM_TYPE" + "=" + 6
					+ " OR " + "ITEM_TYPE" + "=" + 7
					+ " OR (OFFER_ID IN (SELECT DISTINCT OFFER_ID FROM " + "TB_MULTILIST_MAPPING"
					+ " ML WHERE ML." + "IS_DELETED" + " = 0)))"
					+ "  group by CATEGORY";

			String sql = sqlGetCheckedOfferCategories;

			Cursor cursor = _sqliteDb.rawQuery(sql, null);

			return mergeCheckedUncheckedCategory(tableName, cursor,
					"CATEGORY", viewPosition, currentStore);
		} else {
			// unchecked items outside the special offers
			StringBuilder where = new StringBuilder();
			where.append(" WHERE ");
			where.append("CATEGORY").append(" <> 'Special Offers'");

			// not deleted
			where.append(" AND ").append("IS_DELETED").append("= 0 ");

			// not checked
			where.append(" AND ").append("IS_CHECKED").append("= 0 ");

			where.append(" AND (");

			if (!TextUtils.isEmpty(currentStore)) {
				where.append("STORE_ID");
				where.append("= " + currentStore);
				where.append(" OR ");
			}

			where.append("ITEM_TYPE").append("=0");
			where.append(" OR ").append("ITEM_TYPE").append(
					"=").append(6);
			where.append(" OR ").append("ITEM_TYPE").append(
					"=").append(7);
			where.append(")");

			String sqlGetUncheckedClubcardOffers = "Select distinct _id" +
					", " + "CATEGORY" +
					", Count(*) As Kount from " + tableName +
					where +
					"  group by " + "CATEGORY";

			LogAdapter.verbose("DBQueries", sqlGetUncheckedClubcardOffers);

			Cursor uncheckedClubcardCursor = _sqliteDb.rawQuery(sqlGetUncheckedClubcardOffers, null);

			// special offers
			Cursor specialOffersCursor = getSpecialOffers(tableName, viewPosition, currentStore);

			// special offers first, then the other categories
			MergeCursor uncheckedClubcardOffersMergeCursor = new MergeCursor(new Cursor[] {specialOffersCursor,
					uncheckedClubcardCursor});

			return mergeCheckedUncheckedCategory(tableName, uncheckedClubcardOffersMergeCursor,
					"CATEGORY", viewPosition, currentStore);
		}
	}

	private Cursor getSpecialOffers(String tableName, int viewPosition, String currentStore) {
		if (viewPosition == 1) {
			StringBuilder sqlGetUncheckedOffers = new StringBuilder();
			sqlGetUncheckedOffers.append("Select distinct _id")
					.append(", ").append("CATEGORY")
					.append(", Count(*) As Kount from ").append(tableName);

			sqlGetUncheckedOffers.append(" WHERE ")
					.append("CATEGORY").append(" LIKE '%Special Offers%'")
					.append(" AND ").append("IS_DELETED").append("= 0")
					.append(" AND ").append("IS_CHECKED").append("= 0")
					.append(" AND ");

			sqlGetUncheckedOffers.append("  group by ").append("CATEGORY");

			// unchecked items and items mapped to a list
			String sqlGetCheckedOfferCategories = "Select distinct _id" + ", "
					+ "CATEGORY" + ", Count(*) As Kount from " + tableName
					+ " WHERE " + "IS_DELETED" + "=0"
					+ " AND " + "IS_CHECKED" + "=0"
					+ " AND (" + "ITEM_TYPE" + "=0"
					+ " OR " + "ITEM_TYPE" + "=" + 6
					+ " OR " + "ITEM_TYPE" + "=" + 7
					+ " OR (OFFER_ID IN (SELECT DISTINCT OFFER_ID FROM " + "TB_MULTILIST_MAPPING"
					+ " ML WHERE ML." + "IS_DELETED" + " = 0)))"
					+ "  group by CATEGORY";

			String sql = sqlGetCheckedOfferCategories;

			Cursor cursor = _sqliteDb.rawQuery(sql, null);

			return mergeCheckedUncheckedCategory(tableName, cursor,
					"CATEGORY", viewPosition, currentStore);
		} else {
			// unchecked special offers
			StringBuilder where = new StringBuilder();
			where.append(" WHERE ");
			where.append("CATEGORY").append(" LIKE '%Special Offers%'");

			// not deleted
			where.append(" AND ").append("IS_DELETED").append("= 0 ");

			// not checked
			where.append(" AND ").append("IS_CHECKED").append("= 0 ");

			where.append(" AND (");

			if (!TextUtils.isEmpty(currentStore)) {
				where.append("STORE_ID");
				where.append("= " + currentStore);
				where.append(" OR ");
			}

			where.append("ITEM_TYPE").append("=0");
			where.append(" OR ").append("ITEM_TYPE").append(
					"=").append(6);
			where.append(" OR ").append("ITEM_TYPE").append(
					"=").append(7);
			where.append(")");

			String sqlGetUncheckedClubcardOffers = "Select distinct _id" +
					", " + "CATEGORY" +
					", Count(*) As Kount from " + tableName +
					where +
					"  group by " + "CATEGORY";

			LogAdapter.verbose("DBQueries", sqlGetUncheckedClubcardOffers);

			Cursor uncheckedClubcardCursor = _sqliteDb.rawQuery(sqlGetUncheckedClubcardOffers, null);

			return uncheckedClubcardCursor;
		}
	}

	/**
	 * Get my offers only from the contents of the tb_shoppinglist with supplied filter conditions
	 *
	 * @param tableName - table name
	 * @param viewPosition - View position
	 * @return Cursor
	 */
	public Cursor getDistinctCategoryMyOffersOnly(
			String tableName, int viewPosition) {
		StringBuilder s = new StringBuilder();
		s.append("Select distinct _id").append(", ").append("CATEGORY");
		s.append(", Count(*) As Kount from ").append(tableName);

		StringBuilder where = new StringBuilder();
		where.append(" WHERE ").append("IS_DELETED").append(" = 0 ");
		where.append(" AND ").append("ITEM_TYPE");
		where.append(" > ").append(0);

		where.append(" AND ").append("ITEM_TYPE");
		where.append(" <> ").append(6);
		where.append(" AND ").append("ITEM_TYPE")
				.append(" <> ").append(7);

		s.append(where);
		s.append("  group by ").append("CATEGORY");
		String query = s.toString() + " order by case when "
				+"CATEGORY" + " LIKE " + "'%Special Offers%' then 1 else 2 end " + "collate nocase";
		return _sqliteDb.rawQuery(query, null);
	}

	public Cursor mergeCheckedUncheckedCategory(String tableName, Cursor cursor, String field, int viewPosition, String currentStore) {
		StringBuilder where = new StringBuilder();
		where.append(" WHERE ").append("IS_DELETED").append(" = 0 ");
		where.append(" AND ").append("IS_CHECKED").append(" =  1 ");
		where.append("AND (");

		if(!TextUtils.isEmpty(currentStore)) {
			where.append("STORE_ID").append(" = " + currentStore + " OR ");
		}

		where.append("ITEM_TYPE").append("=").append(0);
		where.append(" OR ").append("ITEM_TYPE").append("=").append(6);
		where.append(" OR ").append("ITEM_TYPE").append("=").append(7);

		where.append(")");

		StringBuilder s = new StringBuilder();
		String sql = "Select Distinct 'Checked - In Store Basket' As " + field +" , Count(*) As Kount from " + tableName + where;
		LogAdapter.verbose(TAG, sql);

		Cursor checkedCursor = _sqliteDb.rawQuery(sql, null);

		MatrixCursor matrixCursor = null;
		int kount = 0;
		if (checkedCursor != null && checkedCursor.moveToFirst()) {
			kount = checkedCursor.getInt(checkedCursor.getColumnIndex("Kount"));
			checkedCursor.close();

			if (kount > 0) {
				String[] columns = new String[] { "_id", field, "Kount"};

				matrixCursor = new MatrixCursor(columns);

				matrixCursor.newRow().add("-2").add("Checked - In Store Basket").add(kount);
			}
		} else {
			if (checkedCursor != null) {
				checkedCursor.close();
			}
		}

		if (cursor == null && matrixCursor == null) {
			return null;
		} else if (cursor != null && matrixCursor == null) {
			return cursor;
		} else if (cursor == null && matrixCursor != null) {
			return matrixCursor;
		} else if (cursor != null && matrixCursor != null) {
			Cursor[] cursors = new Cursor[] {cursor, matrixCursor
			};

			MergeCursor mergeCursor = new MergeCursor(cursors);
			DatabaseUtils.dumpCursor(mergeCursor);
			return mergeCursor;
		}

		return null;
	}

	/**
	 * Get the distinct aisle list from the items in my list
	 * 
	 * @param viewPosition - view position
	 * @return Cursor
	 */
	public Cursor getDistinctCategoryForMyListAisle(int viewPosition, String currentStore) {
		LogAdapter.verbose(TAG, "getDistinctCategoryForMyListAisle: " + viewPosition);

		StringBuilder s = new StringBuilder();
		s.append("Select distinct  ");
		s.append("AISLE_NAME").append(", ").append(
				"OFFER_ID");
		s.append(" FROM ").append("TB_AISLE_LIST");

		if(viewPosition == 0){		// if '0', then add the conditions
			s.append(" WHERE ").append("COUPON_TYPE").append(">").append(0).append(" ");
			s.append(" AND ").append("COUPON_TYPE").append("<>")
					.append(7).append(" ");
			s.append(" AND ").append("COUPON_TYPE").append("<>")
					.append(6).append(" ");
		} else if (viewPosition == 1) { // item types 0, 6 and 7 and offers mapped to a list
			s.append(" WHERE ").append("COUPON_TYPE").append("=").append(0);
			s.append(" OR ").append("COUPON_TYPE").append("=").append(6);
			s.append(" OR ").append("COUPON_TYPE").append("=").append(7);
			s.append(" OR (").append("OFFER_ID").append(" IN (SELECT DISTINCT ")
					.append("OFFER_ID")
					.append(" FROM ").append("TB_MULTILIST_MAPPING")
					.append(" WHERE ").append("IS_DELETED").append(" = 0)").append(")");
		}

		s.append(" ORDER BY ").append("AISLE_SORTKEY").append(" ASC");

		LogAdapter.verbose(TAG, s.toString());

		Cursor cursor = null;
		MatrixCursor matrixCursor = null;
		try {
			String[] columns = new String[] { "_id", "AISLE_NAME",
					"OFFER_ID" };
			matrixCursor = new MatrixCursor(columns);

			cursor = _sqliteDb.rawQuery(s.toString(), null);

			if (cursor != null && cursor.moveToFirst()) {
				int pos = 1;
				ArrayList<String> aisles = new ArrayList<>();

				do {
					String aisleName = cursor.getString(cursor
							.getColumnIndex("AISLE_NAME"));
					String offerId = cursor.getString(cursor
							.getColumnIndex("OFFER_ID"));

					// add "Aisle " with AisleName for formatting purpose
					try {
						Integer.parseInt(aisleName);
						aisleName = "Aisle " + aisleName;
					} catch (NumberFormatException ex) {
						// pass - no need to handle
					}

					/* Each aisle once; outside view 0 only aisles whose item is still unchecked */
					if ((this.offerIdIsNotChecked(offerId) || viewPosition == 0) && !aisles.contains(aisleName)) {
						matrixCursor.newRow().add(pos).add(aisleName).add(offerId);
						aisles.add(aisleName);
						pos++;
					}

				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		DatabaseUtils.dumpCursor(matrixCursor);

		if (viewPosition == 0) {
			return matrixCursor;
		}

		return mergeCheckedUncheckedCategory("TB_SHOPPING_LIST",
				matrixCursor,
				"AISLE_NAME",
				viewPosition,
				currentStore);
	}

	/**
	 * Whether a not deleted, unchecked shopping list item matches the supplied offer id
	 * or free form text
	 *  
	 * @param offerId
	 * @return true if such an item exists
	 */
	private boolean offerIdIsNotChecked(String offerId) {
		boolean result = false;

		if (TextUtils.isEmpty(offerId)) {
			return result;
		}

		Cursor cursor = null;

		try {
			String selection = "( " + "OFFER_ID" + " = ?" + " OR "
					+ "FREE_FORM_TEXT" + "= ? ) " + "AND "
					+ "IS_DELETED" + " = ? " + "AND "
					+ "IS_CHECKED" + " = ? ";

			String[] selectionArgs = new String[] {
					offerId, offerId, String.valueOf(0),
					String.valueOf(0) };

			cursor = _sqliteDb.query(true, "TB_SHOPPING_LIST",
					new String[] { "_id" }, selection, selectionArgs, null, null,
					null, null);

			if(cursor != null && cursor.getCount() > 0) {
				result = true;
			}

		} catch (Exception e) {
			// a failed lookup counts as no unchecked item
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return result;
	}

	/**
	 * Get distinct list of events
	 * 
	 * @return event list
	 */
	public ArrayList<String> getDistinctEventsAllOrJ4U(int tabTitle) {
		StringBuilder s = new StringBuilder();

		if (tabTitle == 0) {
			if (GlobalSettings.offerFilterSetting == 0
					|| GlobalSettings.offerFilterSetting == 1) {
				s.append("Select distinct  ");
				s.append("EVENTS");
				s.append(" FROM ").append("TB_PERSONALIZED_DEAL");
				s.append(" WHERE ");
				s.append("EVENTS").append(" <> ''");
			}

		} else {
			s.append("Select distinct  ");
			s.append("EVENTS");
			s.append(" FROM ").append("TB_PERSONALIZED_DEAL");
			s.append(" WHERE ");
			s.append("EVENTS").append(" <> ''");
		}
		if (tabTitle == 0) {
			if (GlobalSettings.offerFilterSetting == 0) {
				s.append(" UNION ");
			}
		} else {
			s.append(" UNION ");
		}
		if (tabTitle == 0) {
			if (GlobalSettings.offerFilterSetting == 0
					|| GlobalSettings.offerFilterSetting == 2) {
				s.append("Select distinct  ");
				s.append("EVENTS");
				s.append(" FROM ").append("TB_MANUFACTURER_COUPON");
				s.append(" WHERE ");
				s.append("EVENTS").append(" <> ''");
			}
		}

		else {
			s.append("Select distinct  ");
			s.append("EVENTS");
			s.append(" FROM ").append("TB_MANUFACTURER_COUPON");
			s.append(" WHERE ");
			s.append("EVENTS").append(" <> ''");
		}

		if (tabTitle == 1) {
			s.append(" UNION ");
			s.append("Select distinct  ");
			s.append("EVENTS");
			s.append(" FROM ").append("TB_WEEKLY_SPECIAL");
			s.append(" WHERE ");
			s.append("EVENTS").append(" <> ''");
		}

		Cursor cursor = _sqliteDb.rawQuery(s.toString(), null);
		ArrayList<String> eventList = new ArrayList<String>();
		try {
			if (cursor != null && cursor.moveToFirst()) {
				do {
					String eventSubString = cursor.getString(cursor
							.getColumnIndex("EVENTS"));
					if (eventSubString.contains("`")) {
						for (String breakEvent : eventSubString.split("`")) {
							if (!eventList.contains(breakEvent)) {
								eventList.add(breakEvent);
							}
						}
					} else {
						if (!eventList.contains(eventSubString)) {
							eventList.add(eventSubString);
						}
					}
				} while (cursor.moveToNext());
			}

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return eventList;
	}
	/**
	 * Get distinct list of events
	 * 
	 * @return event list
	 */
	public ArrayList<String> getDistinctEvents(String tableName) {
		ArrayList<String> eventList = new ArrayList<String>();

		// Get filter categories
		String filterCategories = getMaskedCategoriesClause();

		String selection = ((TextUtils.isEmpty(filterCategories)) ? ""
				: (filterCategories + " AND "))
				+ "EVENTS"
				+ " <> ?";

		Cursor cursor = _sqliteDb.query(true, tableName,
				new String[] { "EVENTS" },
				selection, new String[] { "''" }, null, null, null, null);

		char _key = '`';
		try {
			if (cursor != null && cursor.moveToFirst()) {
				do {
					String eventSubString = cursor.getString(cursor
							.getColumnIndex("EVENTS"));
					if (eventSubString.contains(_key + "")) {
						for (String breakEvent : eventSubString.split(_key + "")) {
							if (!TextUtils.isEmpty(breakEvent) && !eventList.contains(breakEvent) && !eventList.contains(breakEvent)) {
								eventList.add(breakEvent);
							}
						}
					} else {
						if (!TextUtils.isEmpty(eventSubString) && !eventList.contains(eventSubString) && !eventList.contains(eventSubString)) {
							eventList.add(eventSubString);
						}
					}
				} while (cursor.moveToNext());
			}

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return eventList;
	}

	public Cursor getDistinctCategoryData(String tableName, String[] searchWords, String storeId, boolean inOutEventFlag) {
		Cursor categoryData = null;

		// Lets Sanitize the input string. NULL should be passed to whereClause to match every row, if dont have any input from the user.
		if (searchWords != null) {
			boolean hasValue = false;
			for (String word : searchWords) {
				if (!TextUtils.isEmpty(word)) {
					hasValue = true;
					break;
				}
			}
			if (!hasValue) {
				searchWords = null;
			}
		}

		StringBuilder whereClause_Build = new StringBuilder();
		String whereClause = null;
		if (searchWords != null) {
			if (searchWords.length == 1 && searchWords[0].equalsIgnoreCase("free")) {
				String whereClause_free = " (OFFER_PRICE  LIKE '%" + StringUtils.escapeStringForSql(searchWords[0]) + "%' ESCAPE '^' ) ";
				whereClause = whereClause_free + " ";

			} else {
				String whereClause_AppendString = " ( ";
				int ctr = 0;
				for (String word : searchWords) {
					String escapedSearchWord = StringUtils.escapeStringForSql(word);
					if (LogAdapter.DEVELOPING)
						LogAdapter.debug(TAG, escapedSearchWord + " token ");
					whereClause_AppendString += " (" + "TITLE" + "  like '%" + escapedSearchWord + "%'  ESCAPE '^'  or "
							+ "DESCRIPTION" + "  like '%" + escapedSearchWord + "%'  ESCAPE '^'  or "
							+ "OFFER_PRICE" + "  like '%" + escapedSearchWord + "%'  ESCAPE '^' )";
					if (ctr < searchWords.length - 1)
						whereClause_AppendString += " AND ";
					else
						whereClause_AppendString += " ";
					ctr = ctr + 1;
					if (LogAdapter.DEVELOPING)
						LogAdapter.verbose("sql get children", whereClause_AppendString);
				}
				whereClause_AppendString += " ) ";
				whereClause = whereClause_AppendString;
			}
		}

		if (LogAdapter.DEVELOPING)
			LogAdapter.debug(TAG, "whereClause" + whereClause);

		if (!TextUtils.isEmpty(storeId)) {
			if (whereClause == null) {
				whereClause = storeId;
			} else {
				whereClause += " AND " + storeId;
			}
		}

		if (!TextUtils.isEmpty(whereClause))
			whereClause_Build.append(whereClause);

		StoreInfoPreferences storeinfoPref = new StoreInfoPreferences(null);
		String storeID = storeinfoPref.getExternalStoreID();
		addEndTimeAndStoreIDClause(whereClause_Build, storeID, true);

		String[] projectionColumns = new String[]{"_id", "CATEGORIES"};

		Cursor distinctCategoryCursor = null;

		distinctCategoryCursor = _sqliteDb.query(true, tableName, projectionColumns, whereClause_Build.toString(),
				null, "CATEGORIES", null, null, null);

		if (distinctCategoryCursor != null && distinctCategoryCursor.moveToFirst()) {

			TreeMap<String, Integer> categoriesAndCountMap = null;

			try {
				categoriesAndCountMap = getCategoryFromCursor(distinctCategoryCursor, tableName, "");
			} finally {
				if (distinctCategoryCursor != null && !distinctCategoryCursor.isClosed()) {
					distinctCategoryCursor.close();
				}
			}

			MatrixCursor mCursor = new MatrixCursor(new String[]{"_id",
					"CATEGORIES", "Kount", "IsFirstEventOrCategory"});
			int index = 1; // running row id of the entries

			// Appending event elements. This is based on the assumption that an event would come first in the list followed by a category.
			boolean isFirstItemEvent = inOutEventFlag;

			ArrayList<String> events = getDistinctEvents(tableName);

			if (events != null && events.contains(REAL_BIG_DEALS) && events.contains("Handpicked just for U")) {
				Integer numOfHandpickedOffers = categoriesAndCountMap.get("Handpicked just for U");
				if (numOfHandpickedOffers != null && numOfHandpickedOffers.intValue() != 0 && searchWords == null) {
					mCursor.newRow().add(index++).add("Handpicked just for U").add(numOfHandpickedOffers).add("1");
					isFirstItemEvent = true;
				}
				categoriesAndCountMap.remove("Handpicked just for U");

				Integer numOfOffers = categoriesAndCountMap.get(REAL_BIG_DEALS);
				if (numOfOffers != null && numOfOffers.intValue() != 0 && searchWords == null) {
					mCursor.newRow().add(index++).add(REAL_BIG_DEALS).add(numOfOffers).add("0");
				}
				categoriesAndCountMap.remove(REAL_BIG_DEALS);

			} else if (events != null && events.contains("Handpicked just for U")) {
				Integer numOfOffers = categoriesAndCountMap.get("Handpicked just for U");
				if (numOfOffers != null && numOfOffers.intValue() != 0 && searchWords == null) {
					mCursor.newRow().add(index++).add("Handpicked just for U").add(numOfOffers).add("1");
					isFirstItemEvent = true;
				}
				categoriesAndCountMap.remove("Handpicked just for U");

			} else if (events != null && events.contains(REAL_BIG_DEALS)) {
				Integer numOfOffers = categoriesAndCountMap.get(REAL_BIG_DEALS);
				if (numOfOffers != null && numOfOffers.intValue() != 0 && searchWords == null) {
					mCursor.newRow().add(index++).add(REAL_BIG_DEALS).add(numOfOffers).add("1");
					isFirstItemEvent = true;
				}
				categoriesAndCountMap.remove(REAL_BIG_DEALS);

			}
			if (events != null && events.size() > 0) {
				Collections.sort(events);
				for (String eventName : events) {
					Integer numOfOffers = categoriesAndCountMap.get(eventName);
					if (numOfOffers != null && numOfOffers.intValue() != 0 && !TextUtils.isEmpty(eventName) && searchWords == null) {

						if (isFirstItemEvent) {
							mCursor.newRow().add(index++).add(eventName).add(numOfOffers)
									.add("0");
						} else {
							mCursor.newRow().add(index++).add(eventName).add(numOfOffers)
									.add("1");
							isFirstItemEvent = true;
						}
					} else {
						index++;
					}
					categoriesAndCountMap.remove(eventName);
				}
			}

			// Appending the rest of the categories, in the order chosen by the category sort preference
			GalleryPreferences galleryPreferences = new GalleryPreferences(GlobalSettings.getSingleton().getAppContext());
			if (galleryPreferences.getCategorySort() == 2) {
				getRegularCategoryCursor(categoriesAndCountMap, mCursor, index, isFirstItemEvent);
			} else {
				getAggregatedCategoryCursor(categoriesAndCountMap, mCursor, index, isFirstItemEvent, galleryPreferences.getCategorySort());
			}

			categoryData = mCursor;
		}

		if (distinctCategoryCursor != null && !distinctCategoryCursor.isClosed()) {
			distinctCategoryCursor.close();
		}

		return categoryData;
	}

	/**
	 * Builds the category cursor with the events first, followed by the remaining categories in map order.
	 * Returns null on any error.
	 */
	public Cursor getDistinctCategoryDataWithoutAggregatedCategories(String tableName, String[] searchWords, String storeId) {
		Cursor categoryData = null;
		boolean moveToNextRow = true;

		// Lets Sanitize the input string. NULL should be passed to whereClause to match every row, if dont have any input from the user.
		if (searchWords != null) {
			boolean hasValue = false;
			for (String word : searchWords) {
				if (!TextUtils.isEmpty(word)) {
					hasValue = true;
					break;
				}
			}
			if (!hasValue) {
				searchWords = null;
			}
		}

		try {

			String sql = "Select distinct _id, CATEGORIES FROM " + tableName + " WHERE CATEGORIES NOT LIKE \"\" ";
			String whereClause = null;
			if (searchWords != null) {
				if (searchWords.length == 1 && searchWords[0].equalsIgnoreCase("free")) {
					String whereClause_free = " (OFFER_PRICE  LIKE '%" + searchWords[0] + "%' ESCAPE '^') ";
					whereClause = whereClause_free + " ";
				} else if (searchWords.length == 1 && searchWords[0].equalsIgnoreCase("b")) {
					String whereClause_free = " (PURCHASE_IND  LIKE '%" + searchWords[0] + "%') ";
					whereClause = whereClause_free + " ";
				} else {
					String whereClause_AppendString = " ( ";
					int ctr = 0;
					for (String word : searchWords) {
						String escapedSearchWord = StringUtils.escapeStringForSql(word);
						if (LogAdapter.DEVELOPING)
							LogAdapter.debug(TAG, escapedSearchWord + " token ");
						whereClause_AppendString += " (" + "TITLE" + "  like '%" + escapedSearchWord + "%' ESCAPE '^' or "
								+ "DESCRIPTION" + "  like '%" + escapedSearchWord + "%' ESCAPE '^' or "
								+ "OFFER_PRICE" + "  like '%" + escapedSearchWord + "%' ESCAPE '^')";
						if (ctr < searchWords.length - 1)
							whereClause_AppendString += " AND ";
						else
							whereClause_AppendString += " ";
						ctr = ctr + 1;
						if (LogAdapter.DEVELOPING)
							LogAdapter.verbose("sql get children", whereClause_AppendString);
					}
					whereClause_AppendString += " ) ";
					whereClause = whereClause_AppendString;
				}
			}

			if (LogAdapter.DEVELOPING)
				LogAdapter.debug(TAG, "_whereClause" + whereClause);

			if (!TextUtils.isEmpty(storeId)) {
				if (whereClause == null) {
					whereClause = storeId;
				} else {
					whereClause += " AND " + storeId;
				}
			}

			if (whereClause != null) {
				sql = "Select distinct _id, CATEGORIES  from " + tableName + " WHERE CATEGORIES NOT LIKE \"\"  AND " + whereClause;
			}

			Cursor distinctCategoryCursor = null;
			distinctCategoryCursor = _sqliteDb.rawQuery(sql, null);
			TreeMap<String, Integer> categoriesAndCountMap = null;
			if (distinctCategoryCursor != null && distinctCategoryCursor.moveToFirst() && distinctCategoryCursor.getCount() > 0) {


				categoriesAndCountMap = getCategoryFromCursor(distinctCategoryCursor, tableName, "b");
				if (distinctCategoryCursor != null) {
					distinctCategoryCursor.close();
				}

				MatrixCursor mCursor = new MatrixCursor(new String[]{"_id",
						"CATEGORIES", "Kount", "IsFirstEventOrCategory"});
				int index = 0; // running row id of the entries

				// Appending event elements. This is based on the assumption that an event would come first in the list followed by a category.
				boolean isFirstItemEvent = false;

				ArrayList<String> events = getDistinctEvents(tableName);
				if (events != null) {
					Collections.sort(events);
					for (String event : events) {
						Integer numOfOffers = categoriesAndCountMap.get(event);
						if (numOfOffers != null && numOfOffers.intValue() != 0 && !TextUtils.isEmpty(event)) {

							if (isFirstItemEvent) {
								mCursor.newRow().add(index++).add(event).add(numOfOffers)
										.add("0");
							} else {
								mCursor.newRow().add(index++).add(event).add(numOfOffers)
										.add("1");
								isFirstItemEvent = true;
							}
						} else {
							index++;
						}
						categoriesAndCountMap.remove(event);
					}
				}

				for (Map.Entry<String, Integer> entry : categoriesAndCountMap.entrySet()) {
					String category = entry.getKey();
					Integer numOfOffers = entry.getValue();
					if (numOfOffers != null && numOfOffers.intValue() != 0 && !TextUtils.isEmpty(category)) {

						if (isFirstItemEvent && moveToNextRow) {
							mCursor.newRow().add(index++).add(category).add(numOfOffers)
									.add("2");
							moveToNextRow = false;
						} else {

								mCursor.newRow().add(index++).add(category).add(numOfOffers)
										.add("0");
							}
						} else {
							index++;
						}
				}

				categoryData = mCursor;
			} else if (distinctCategoryCursor != null) {
				distinctCategoryCursor.close();
			}
		} catch (Exception e) {
			return null;

		}

		return categoryData;
	}

	/**
	 * Adds the remaining categories to the cursor in the order of the category table.
	 * @param categoriesAndCountMap
	 * @param categoryCursor
	 * @param index
	 * @param isFirstItemEvent
	 * @param sortby 3 sorts by CATEGORY_POSITION, anything else by CATEGORY_SORT_ORDER
	 */
	private void getAggregatedCategoryCursor(Map<String, Integer> categoriesAndCountMap, MatrixCursor categoryCursor, int index,
											boolean isFirstItemEvent, int sortby) {
		boolean moveToNextRow = true;
		try {
			// category order follows the chosen sort column
			Cursor c = _sqliteDb.query("TB_CATEGORY",
					new String[] { "CATEGORIES" }, null, null, null,
					null, sortby == 3 ? "CATEGORY_POSITION" : "CATEGORY_SORT_ORDER");
			if (c != null && c.moveToFirst()) {
				do {
					String categoryName = c.getString(c
								.getColumnIndex("CATEGORIES"));
					if(categoryName.contains("Welcome Offers"))
						continue;
					Integer numOfOffers = categoriesAndCountMap.get(categoryName);
					if (numOfOffers != null && numOfOffers.intValue() != 0 && !TextUtils.isEmpty(categoryName)) {

						if (isFirstItemEvent && moveToNextRow) {
							categoryCursor.newRow().add(index++).add(categoryName).add(numOfOffers)
									.add("2");
							moveToNextRow = false;
						} else {
								categoryCursor.newRow().add(index++).add(categoryName).add(numOfOffers)
										.add("0");
							}
						} else {
							index++;
						}
					categoriesAndCountMap.remove(categoryName);
					}
				while (c.moveToNext());

				}
			if (c != null) {
				c.close();
			}
			if (!categoriesAndCountMap.isEmpty()) {
				if (LogAdapter.DEVELOPING) {
				}
			}
		}catch(Exception e){

		}
	}

	/**
	 * Adds the remaining categories to the cursor in map order.
	 * @param categoriesAndCountMap
	 * @param categoryCursor
	 * @param index
	 * @param isFirstItemEvent
	 */
	private void getRegularCategoryCursor(Map<String, Integer> categoriesAndCountMap, MatrixCursor categoryCursor, int index, boolean isFirstItemEvent) {
		boolean moveToNextRow = true;
		for (Map.Entry<String, Integer> entry : categoriesAndCountMap.entrySet()) {

			String category = entry.getKey();
			if(category.contains("Welcome Offers"))
				continue;
			Integer numOfOffers = entry.getValue();
			if (numOfOffers != null && numOfOffers.intValue() != 0) {

				if (isFirstItemEvent && moveToNextRow) {
					categoryCursor.newRow().add(index++).add(category).add(numOfOffers)
							.add("2");
					moveToNextRow = false;
				} else {
						categoryCursor.newRow().add(index++).add(category).add(numOfOffers)
								.add("0");
					}
				}

			}
	}


	/**
	 * Tells whether the given category is one of the table's events.
	 * @param categoryName
	 * @param tableName
	 * @return
	 */
	public boolean checkIfCategoryIsAnEvent(String categoryName, String tableName) {
		ArrayList<String> events = getDistinctEvents(tableName);
		boolean isTrue = false;
		if (tableName != null && categoryName != null && events != null) {
			isTrue = events.contains(categoryName);
		}
		return isTrue;
	}


	/****************
	 * FOR MASKED CATEGORY
	 *******************/

	public Cursor getDistinctPurchaseIndex(String tableName, String[] searchWords) {
		String[] _whereWords = searchWords;
		int index = 1;
		StringBuilder whereClause_Build = new StringBuilder();
		if (_whereWords != null) {
			if (_whereWords.length == 1 && _whereWords[0].equalsIgnoreCase("free")) {
				String whereClause_free = " (OFFER_PRICE  LIKE '%" + _whereWords[0] + "%' ESCAPE '^') ";
				whereClause_Build.append(whereClause_free);
				whereClause_Build.append(" ");
			} else {
				whereClause_Build.append(" ( ");
				index = 0;

				for (String word : _whereWords) {
					String escapedSearchWord = StringUtils.escapeStringForSql(word);
					String whereClause_Word = " (" + "TITLE" + "  LIKE '%" + escapedSearchWord + "%' ESCAPE '^' OR "
							+ "DESCRIPTION" + "  LIKE '%" + escapedSearchWord + "%' ESCAPE '^' OR "
							+ "OFFER_PRICE" + "  LIKE '%" + escapedSearchWord + "%' ESCAPE '^')";

					if (index < _whereWords.length - 1) {
						whereClause_Build.append(whereClause_Word);
						whereClause_Build.append(" AND ");
					} else {
						whereClause_Build.append(whereClause_Word);
						whereClause_Build.append(" ");
					}
					index = index + 1;

					if (LogAdapter.DEVELOPING)
						LogAdapter.verbose("sql get children", whereClause_Build.toString());
				}
				String whereClause_End = " ) ";
				whereClause_Build.append(whereClause_End);
			}
		}

		List<String> distinctCategories = new ArrayList<String>();
		List<String> categories = new ArrayList<String>();
		Cursor maskedCategoriesCursor = _sqliteDb.rawQuery("SELECT DISTINCT _id," + "CATEGORIES" + " FROM TB_CATEGORY WHERE CATEGORY_MASK = '1'", null);

		if (maskedCategoriesCursor != null) {
			try {
				if (maskedCategoriesCursor.moveToFirst()) {
					if (LogAdapter.DEVELOPING)
						LogAdapter.debug(TAG, "maskedCategoriesCursor.getCount " + maskedCategoriesCursor.getCount());
					do {

						String category = maskedCategoriesCursor.getString(maskedCategoriesCursor.getColumnIndex("CATEGORIES"));
						category = StringUtils.escapeStringForSql(category);
						if (!TextUtils.isEmpty(whereClause_Build.toString())) {
							whereClause_Build.append(" AND ");
							whereClause_Build.append(" (");
							whereClause_Build.append("CATEGORIES");
							whereClause_Build.append(" <> ");
							whereClause_Build.append("'");
							whereClause_Build.append(category);
							whereClause_Build.append("'");
							whereClause_Build.append(")");
						} else {
							whereClause_Build.append(" (");
							whereClause_Build.append("CATEGORIES");
							whereClause_Build.append(" <> ");
							whereClause_Build.append("'");
							whereClause_Build.append(category);
							whereClause_Build.append("'");
							whereClause_Build.append(")");
						}
						categories.add(category);

					} while (maskedCategoriesCursor.moveToNext());
				}
			} finally {
				if (maskedCategoriesCursor != null)
					maskedCategoriesCursor.close();
			}
		}

		if (maskedCategoriesCursor != null)
			maskedCategoriesCursor.close();
		String replacedcategory;
		distinctCategories.addAll(categories);
		for (String category : categories) {

			Cursor c = _sqliteDb.rawQuery("SELECT " + "CATEGORIES" + " FROM " + tableName + " WHERE " + "CATEGORIES" + " LIKE '%" + category + "%' GROUP BY CATEGORIES", null);
			if (c != null) {
				try {
					if (c.moveToFirst()) {
						do {
							replacedcategory = c.getString(0);

							replacedcategory = StringUtils.escapeStringForSql(replacedcategory);

							if (distinctCategories.indexOf(replacedcategory) == -1) {
								distinctCategories.add(replacedcategory);
								if (!TextUtils.isEmpty(whereClause_Build.toString())) {
									whereClause_Build.append(" AND ");
									whereClause_Build.append(" (");
									whereClause_Build.append("CATEGORIES");
									whereClause_Build.append(" <> ");
									whereClause_Build.append("'");
									whereClause_Build.append(replacedcategory);
									whereClause_Build.append("'");
									whereClause_Build.append(")");
								} else {
									whereClause_Build.append(" (");
									whereClause_Build.append("CATEGORIES");
									whereClause_Build.append(" <> ");
									whereClause_Build.append("'");
									whereClause_Build.append(replacedcategory);
									whereClause_Build.append("'");
									whereClause_Build.append(")");
								}
							}
						} while (c.moveToNext());
					}
				} finally {
					if (c != null)
						c.close();
				}
			}
		}

		categories.clear();
		distinctCategories.clear();

		if (LogAdapter.DEVELOPING)
			LogAdapter.debug(TAG, "MASKED _whereClause :: " + whereClause_Build.toString());
		String sql = "SELECT DISTINCT _id, PURCHASE_IND, COUNT(*) AS Kount FROM " + tableName + " WHERE " + whereClause_Build;
		String totalCountsql = "SELECT DISTINCT _id, PURCHASE_IND, COUNT(*) AS Kount FROM " + tableName + " GROUP BY PURCHASE_IND";


		if (whereClause_Build.length() > 0)
			sql += " GROUP BY PURCHASE_IND";
		else
			sql = totalCountsql;


		return _sqliteDb.rawQuery(sql, null);
	}

	private StringBuilder getDistinctPurchasedForWelcomeOffers(
			StringBuilder welcomeCountSb, String tableName) {
		welcomeCountSb.append("SELECT COUNT(*) FROM ");
		welcomeCountSb.append(tableName);
		welcomeCountSb.append(" WHERE ");
		welcomeCountSb.append("CATEGORIES");
		welcomeCountSb.append(" LIKE");
		welcomeCountSb.append(" '%");
		welcomeCountSb.append("Welcome Offers");
		welcomeCountSb.append("%'");
		welcomeCountSb.append(" AND ");
		welcomeCountSb.append(tableName + "."
				+ "OFFER_ID");
		welcomeCountSb.append(" not in(");
		welcomeCountSb.append("select "
				+ "OFFER_ID" + " FROM "
				+ "TB_SHOPPING_LIST"
				+ ")");
		return welcomeCountSb;
	}

    public Cursor getDistinctPurchasedForJustForUOffers(String pCategories[]) {
        boolean containsCat = false;
        if (pCategories != null)
            for (String category : pCategories)
                if (!TextUtils.isEmpty(category)) {
                    containsCat = true;
                    break;
                }

        if (!containsCat)
            pCategories = null;

        Cursor pdCursor = null;
        Cursor mcCursor = null;
        /**
         * This index holds all purchased categories
         * together with the number of offers in each category.
         * */
        purchasedIndex.clear();

        if (GlobalSettings.offerFilterSetting == 0
                || GlobalSettings.offerFilterSetting == 1) {
            pdCursor = getDistinctPurchaseIndex("TB_PERSONALIZED_DEAL", pCategories);
            hashPurchased(pdCursor);
        }

        if (GlobalSettings.offerFilterSetting == 0
                || GlobalSettings.offerFilterSetting == 2) {
            mcCursor = getDistinctPurchaseIndex("TB_MANUFACTURER_COUPON", pCategories);
            hashPurchased(mcCursor);
        }

        String[] colNames = {
                "_id",
                "PURCHASE_IND",
                "Kount"
        };
        MatrixCursor parentCursor = new MatrixCursor(colNames);
        int rowid = 1;
        // get welcome category
        StringBuilder strBuf = new StringBuilder();
        StringBuilder query;
        if (GlobalSettings.offerFilterSetting == 1)
            query = getDistinctPurchasedForWelcomeOffers(strBuf, "TB_PERSONALIZED_DEAL");
        else if (GlobalSettings.offerFilterSetting == 2)
            query = getDistinctPurchasedForWelcomeOffers(strBuf, "TB_MANUFACTURER_COUPON");
        else {
            query = getDistinctPurchasedForWelcomeOffers(strBuf, "TB_PERSONALIZED_DEAL");
            query.append(" UNION ALL ");
            // The builder returned by the first call is passed back in, so the second select
            // follows the UNION ALL in the same query. UNION ALL keeps identical result rows, so
            // equal counts from both tables are both summed.
            query = getDistinctPurchasedForWelcomeOffers(query, "TB_MANUFACTURER_COUPON");
        }
        Cursor cur = _sqliteDb.rawQuery(query.toString(), null);
        cur.moveToFirst();
        int totalWelcomeOffers = 0;
        if (cur.getCount() > 0) {
            totalWelcomeOffers += cur.getInt(0);
        }
        while (cur.moveToNext()) {
            totalWelcomeOffers += cur.getInt(0);
        }
        cur.close();
        if (totalWelcomeOffers > 0) {
            GlobalSettings.isWelcomeOffersAvailable = true;
            parentCursor.newRow()
                    .add(0)
                    .add("Welcome Offers")
                    .add(new Integer(totalWelcomeOffers));
        }
        for (Map.Entry<String, Integer> category : purchasedIndex.entrySet()) {
            String stringKey = category.getKey();
            Integer total = category.getValue();

            parentCursor.newRow()
                    .add(rowid++)
                    .add(stringKey)
                    .add(total);

            purchaseChildrenCount += total.intValue();
        }

        if (pdCursor != null)
            pdCursor.close();

        if (mcCursor != null)
            mcCursor.close();
        return parentCursor;
    }

    public Cursor getDistinctPurchasedForAllOffers(String pCategories[]) {
        boolean containsCat = false;
        if (pCategories != null)
            for (String category : pCategories)
                if (!TextUtils.isEmpty(category)) {
                    containsCat = true;
                    break;
                }

        if (!containsCat)
            pCategories = null;

        Cursor pdCursor = null;
        Cursor mcCursor = null;
        Cursor wsCursor = null;
        try {
            pdCursor = getDistinctPurchaseIndex("TB_PERSONALIZED_DEAL", pCategories);
            mcCursor = getDistinctPurchaseIndex("TB_MANUFACTURER_COUPON", pCategories);
            wsCursor = getDistinctPurchaseIndex("TB_WEEKLY_SPECIAL", pCategories);

            String[] colNames = {
                    "_id",
                    "PURCHASE_IND",
                    "Kount"
            };

            MatrixCursor parentCursor = new MatrixCursor(colNames);

            int rowid = 0;
            /**
             * This index holds all purchased categories
             * together with the number of offers in each category.
             * */
            purchasedIndex.clear();
            hashPurchased(pdCursor);
            hashPurchased(mcCursor);
            hashPurchased(wsCursor);

            for (Map.Entry<String, Integer> category : purchasedIndex.entrySet()) {
                String stringKey = category.getKey();
                Integer total = category.getValue();

                parentCursor.newRow()
                        .add(rowid++)
                        .add(stringKey)
                        .add(total);

                purchaseChildrenCount += total.intValue();
            }

            return parentCursor;
        } finally {

            if (pdCursor != null)
                pdCursor.close();

            if (mcCursor != null)
                mcCursor.close();

            if (wsCursor != null)
                wsCursor.close();
        }

    }

    public int getPurchaseChildrenCount() {
        return purchaseChildrenCount;
    }

    /**
     * Looks the offer up in the table of its type first
     * and falls back to the shopping list when it isn't found there.
     */
    public Offer getOfferByOfferId(Offer.OfferType offerType, String offerID, Boolean isScannedOffer) {
        String whereClause = "OFFER_ID = ?";
        String[] whereArgs = new String[]{String.valueOf(offerID)};
        Cursor cursor = null;
        Offer offer = null;

        try {
            offer = getOfferByOfferId(offerType, offerID, false);
            if (offer == null) {
                cursor = _sqliteDb.query("TB_SHOPPING_LIST",
                        null, whereClause, whereArgs, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {

                    ShoppingListDbManager shoppingListDbManager = new ShoppingListDbManager();
                    offer = shoppingListDbManager.getOfferFromCursor(cursor, offerType);
                }
            }
        } catch (Exception ex) {
            return offer;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return offer;
    }

    /**
     * This method returns true if the offer is present in the gallery, otherwise false
     */
    public boolean isOfferIdInGallery(Offer.OfferType offerType, String offerID) {
        String tableName = Utils.getTableNameFromType(offerType);
        Cursor cursor = null;
        boolean isOfferIdPresentInGallery = false;
        try {
            String queryString = "OFFER_ID = ?";
            cursor = _sqliteDb.query(tableName,
                    new String[]{"_id"}, queryString, new String[]{offerID}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                isOfferIdPresentInGallery = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "DBQueries:get Offer:" + ex + ":" + ex.getMessage()); // NOSONAR
                LogAdapter.error(TAG, LogAdapter.stack2string(ex));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isOfferIdPresentInGallery;
    }

    /**
     * This method returns offer of type StoreSavings or ManufacterCoupon from Gallery for the given offer Id
     * Used to fetch similar offers from gallery
     */
    public Offer getStackAndSaveOfferByOfferId(String offerId) {
        String whereClause = "OFFER_ID = ?";
        Cursor cursor = null;
        Offer offer = null;
        if (offerId == null || offerId.isEmpty())
            return null;
        String[] whereArgs = new String[]{offerId};

        try {
            int offerType = 0;
            String offerTypeQuery = getStackAndSaveOfferTypeFromGalleryForSimilarOffers("TB_PERSONALIZED_DEAL", offerId);
            String dealOfferTypeQuery = getStackAndSaveOfferTypeFromGalleryForSimilarOffers("TB_MANUFACTURER_COUPON", offerId);
            Cursor offertypeCursor = _sqliteDb.rawQuery(offerTypeQuery + " UNION " + dealOfferTypeQuery, null);

            if (offertypeCursor != null && offertypeCursor.moveToFirst()) {
                offerType = offertypeCursor.getInt(1);
            }
            if (offertypeCursor != null) {
                offertypeCursor.close();
            }
            if (offerType == 2 || offerType == 9 || offerType == 10) { // manufacturer coupon types

                cursor = _sqliteDb.query("TB_MANUFACTURER_COUPON",
                        null, whereClause, whereArgs, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    ManufactureCouponDbManager mCouponDbManager = new ManufactureCouponDbManager();
                    offer = mCouponDbManager.getMCFromCursor(cursor);
                }
            } else {
                cursor = _sqliteDb.query("TB_PERSONALIZED_DEAL",
                        null, whereClause, whereArgs, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    PersonalizedDealDbManager personalizedDealMgr = new PersonalizedDealDbManager();
                    offer = personalizedDealMgr.getPDFromCursor(cursor);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "DBQueries:getOfferByOfferId:" + ex + ":" + ex.getMessage()); // NOSONAR
                LogAdapter.error(TAG, LogAdapter.stack2string(ex));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return offer;
    }

    /**
     * This method returns offer of type StoreSavings or ManufacterCoupon from Gallery for the given offer Id
     * Used to fetch similar offers from gallery
     */
    public Offer getOfferByOfferId(String offerId) {
        String whereClause = "OFFER_ID = ?";
        Cursor cursor = null;
        Offer offer = null;
        if (offerId == null || offerId.isEmpty())
            return null;
        String[] whereArgs = new String[]{offerId};

        try {
            int offerType = 0;
            String offerTypeQuery = getScannedOfferTypeFromGalleryForSimilarOffers("TB_PERSONALIZED_DEAL", offerId);
            String dealOfferTypeQuery = getScannedOfferTypeFromGalleryForSimilarOffers("TB_MANUFACTURER_COUPON", offerId);
            Cursor offertypeCursor = _sqliteDb.rawQuery(offerTypeQuery + " UNION " + dealOfferTypeQuery, null);

            if (offertypeCursor != null && offertypeCursor.moveToFirst()) {
                offerType = offertypeCursor.getInt(1);
            }
            if (offertypeCursor != null) {
                offertypeCursor.close();
            }
            if (offerType == 2 || offerType == 9 || offerType == 10) { // manufacturer coupon types

                cursor = _sqliteDb.query("TB_MANUFACTURER_COUPON",
                        null, whereClause, whereArgs, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    ManufactureCouponDbManager mCouponDbManager = new ManufactureCouponDbManager();
                    offer = mCouponDbManager.getMCFromCursor(cursor);
                }
            } else {
                cursor = _sqliteDb.query("TB_PERSONALIZED_DEAL",
                        null, whereClause, whereArgs, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    PersonalizedDealDbManager personalizedDealMgr = new PersonalizedDealDbManager();
                    offer = personalizedDealMgr.getPDFromCursor(cursor);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "DBQueries:getOfferByOfferId:" + ex + ":" + ex.getMessage()); // NOSONAR
                LogAdapter.error(TAG, LogAdapter.stack2string(ex));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return offer;
    }


    /**
     * This method returns offer for the given offerId from all the tables (MCs, PDs and WSs)
     */
    public Offer getOfferByOfferIdInAllGalleries(String offerID) {
        String whereClause = "OFFER_ID = ?";
        String[] whereArgs = new String[]{String.valueOf(offerID)};
        Cursor cursor = null;
        Offer offer = null;

        try {
            // Check from MC first
            cursor = _sqliteDb.query("TB_MANUFACTURER_COUPON",
                    null, whereClause, whereArgs, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                ManufactureCouponDbManager coupMan = new ManufactureCouponDbManager();
                offer = coupMan.getMCFromCursor(cursor);
            } else {
                // Then Check in PD
                if (cursor != null) {
                    cursor.close();
                }
                cursor = _sqliteDb.query("TB_PERSONALIZED_DEAL",
                        null, whereClause, whereArgs, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    PersonalizedDealDbManager pdDdManager = new PersonalizedDealDbManager();
                    offer = pdDdManager.getPDFromCursor(cursor);
                } else {
                    // Then Check in WS
                    if (cursor != null) {
                        cursor.close();
                    }
                    cursor = _sqliteDb.query("TB_WEEKLY_SPECIAL",
                            null, whereClause, whereArgs, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        WeeklySpecialItemDbManager wsDbManager = new WeeklySpecialItemDbManager();
                        offer = wsDbManager.getWSItemFromCV(cursor);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "DBQueries:getOfferByOfferIdInAllGalleries:" + ex + ":" + ex.getMessage()); // NOSONAR
                LogAdapter.error(TAG, LogAdapter.stack2string(ex));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return offer;
    }

    /**
     * Returns the total of clipped grocery items, the ones in the myGrocery list
     */

    public int getMyTotalGroceryItems() {

        Cursor cursor = null;
        try {

            String whereCondition = "IS_ADDEDMYGROCERY = 1";
            cursor = _sqliteDb.query("TB_GROCERY_OFFER",
                    null, whereCondition, null, null,
                    null, null);
            if (cursor != null) {
                return cursor.getCount();
            }

        } catch (Exception ex) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    public ArrayList<Offer> getNonClippedGroceryRewards() {
        Cursor cursor = null;
        try {

            String whereCondition = "IS_MYLIST = 0 and IS_ADDEDMYGROCERY=  0";
            cursor = _sqliteDb.query("TB_GROCERY_OFFER",
                    null, whereCondition, null, null,
                    null, null);
            if (cursor != null) {
                GroceryRewardDbManager groceryRewardDbManager = new GroceryRewardDbManager();
                ArrayList<Offer> offers = groceryRewardDbManager.getAllGRFromCursor(cursor);
                return offers;
            }
        } catch (Exception ex) {

        }
        return null;
    }


    public ArrayList<Offer> getClippedGroceryRewards() {
        Cursor cursor = null;
        try {

            String whereCondition = "IS_ADDEDMYGROCERY=  1";
            cursor = _sqliteDb.query("TB_GROCERY_OFFER",
                    null, whereCondition, null, null,
                    null, null);
            if (cursor != null) {
                GroceryRewardDbManager groceryRewardDbManager = new GroceryRewardDbManager();
                ArrayList<Offer> offers = groceryRewardDbManager.getAllGRFromCursor(cursor);
                return offers;
            }
        } catch (Exception ex) {
            LogAdapter.debug(TAG, ex.getLocalizedMessage());
        }
        return null;
    }

    /**
     * Reads the offer from the table of its type,
     * or from the shopping list when it isn't found there.
     */
    public Offer getOfferByOfferId(Offer.OfferType offerType, String offerID, boolean isNutritionOffer) {
        String tableName = Utils.getTableNameFromType(offerType);

        if (tableName == null || TextUtils.isEmpty(tableName))
            return null;
        String whereClause = "OFFER_ID = ?";

        if (offerType == Offer.OfferType.UPC) {
            whereClause = "UPC_ID = ?";

        }
        String[] whereArgs = new String[]{String.valueOf(offerID)};

        Cursor cursor = null;
        Offer offer = null;

        try {
            try {
                cursor = _sqliteDb.query(tableName, null, whereClause, whereArgs,
                        null, null, null);
            } catch (Exception ignored) {
                // a failed lookup falls through to the shopping list below
            }
            if (cursor != null && cursor.moveToFirst()) {

                if ((offerType == Offer.OfferType.WeeklySpecials) || offerType.equals("WeeklySpecial")) {
                    WeeklySpecialItemDbManager dbManager = new WeeklySpecialItemDbManager();
                    offer = dbManager.getWSItemFromCV(cursor);
                } else if (offerType == Offer.OfferType.CouponCenter
                        || offerType == Offer.OfferType.ManufactureCoupon
                        || offerType == Offer.OfferType.StoreCoupon
                        || offerType.equals("ManufacturerCoupon")) {
                    ManufactureCouponDbManager dbManager = new ManufactureCouponDbManager();
                    offer = dbManager.getMCFromCursor(cursor);
                } else if ((offerType == Offer.OfferType.PersonalizedDeals)
                        || offerType.equals("ExclusiveOffer")) {
                    PersonalizedDealDbManager dbManager = new PersonalizedDealDbManager();
                    offer = dbManager.getPDFromCursor(cursor);
                } else if ((offerType == Offer.OfferType.SIMPLE_NUTRITION)
                        || offerType.equals("SIMPLE_NUTRITION")) {
                    ShoppingListDbManager shoppingListDbManager = new ShoppingListDbManager();
                    offer = shoppingListDbManager.getMySNOfferFromCursor(cursor);

                } else if ((offerType == Offer.OfferType.UPC)
                        || offerType.equals("UPC")) {
                    ShoppingListDbManager shoppingListDbManager = new ShoppingListDbManager();
                    Offer offertype = shoppingListDbManager.getOfferFromCursor(cursor, offerType);
                    offertype.setOfferTypeInt(7);
                    offer = offertype;

                } else if ((offerType == Offer.OfferType.GroceryRewards)
                        || offerType.equals("GR")) {
                    GroceryRewardDbManager groceryDbManager = new GroceryRewardDbManager();
                    offer = groceryDbManager.getGRFromCursor(cursor);

                } else if (offerType == Offer.OfferType.YourClubSpecials) {
                    offer = new MyClubSpecialsDbManager().getYCSFromCursor(cursor);
                    offer.setOfferTypeInt(OfferUtil.getOfferType(offerType));
                }

            } else {
                if (cursor != null) {
                    cursor.close();
                }
                cursor = _sqliteDb.query("TB_SHOPPING_LIST", null,
                        whereClause, whereArgs, null, null, null);

                if (cursor != null && cursor.moveToFirst()) {

                    ShoppingListDbManager shoppingListDbManager = new ShoppingListDbManager();
                    offer = shoppingListDbManager.getOfferFromCursor(cursor, offerType);

                }
            }
            return offer;

        } catch (Exception ex) {
            ex.printStackTrace();
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "DBQueries:get Offer:" + ex + ":" + ex.getMessage()); // NOSONAR
                LogAdapter.error(TAG, LogAdapter.stack2string(ex));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return offer;
    }

    public Offer getOfferByOfferIdFromShoppingList(Offer.OfferType offerType, String offerID) {
        int listTypeOfOffer = OfferUtil.getOfferTypeInt(offerType);

        String whereClause = "OFFER_ID = ? AND ITEM_TYPE = ?";

        Cursor cursor = _sqliteDb.query("TB_SHOPPING_LIST", null, whereClause,
                new String[]{String.valueOf(offerID), String.valueOf(listTypeOfOffer)},
                null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                ShoppingListDbManager shoppingListDbManager = new ShoppingListDbManager();
                return shoppingListDbManager.getOfferFromCursor(cursor, offerType);
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

	public void hashPurchased(Cursor c) {
		int count;
		if (c != null) {
			try {

				if (c.moveToFirst() && c.getCount() > 0) {
					do {
						try {
							String p = c.getString(c
									.getColumnIndex("PURCHASE_IND"));
							int kount = c.getInt(c.getColumnIndex("Kount"));
							p = p.trim();
							count = 0;
							if (purchasedIndex.containsKey(p.trim())) {
								count = purchasedIndex.get(p.trim());
								purchasedIndex.remove(p);
							}
							count += kount;
							purchasedIndex.put(p, count);
						} catch (Exception ex) {

						}
					} while (c.moveToNext());

				}
			} catch (Exception e) {
				LogAdapter.warn(TAG, e.getMessage());
			} finally {
				c.close();
			}
		}
	}

	public Cursor searchDataForSingleGallery(String[] keywords,
			String category, String tableName, String orderBy, String storeId) {
		String query;
		String clause = "";
		if (category == null) {
			query = "Select distinct * from " + tableName;
		} else {
			query = "Select distinct * from " + tableName + " WHERE"
					+ (category == null ? "" : " CATEGORIES LIKE  '%"
							+ StringUtils.escapeStringForSql(category) + "%' ESCAPE '^'");
			if (keywords != null) {
				query += " AND ";
				String searchString = "";
				int count = 0;
				clause = "";
				if (keywords.length == 1
						&& keywords[0].equalsIgnoreCase("free")) {
					searchString = " (OFFER_PRICE  LIKE '%"
							+ StringUtils.escapeStringForSql(keywords[0]) + "%' ESCAPE '^') ";
					clause += " " + searchString + " ";
				} else {
					clause = " ";
					for (String word : keywords) {
						word = StringUtils.escapeStringForSql(word);
						searchString = " (TITLE  like '%" + word
								+ "%'  ESCAPE '^' or DESCRIPTION  like '%"
								+ word + "%'  ESCAPE '^' or "
								+ "OFFER_PRICE  LIKE '%" + word
								+ "%'  ESCAPE '^' )";
						if (count < keywords.length - 1) {
							clause = clause + searchString + " AND ";
						} else {
							clause = clause + searchString + " ";
						}
						count++;
						if (LogAdapter.DEVELOPING) {
							LogAdapter.verbose("sql get children", clause);
						}
					}
				}
				String categoryWhereClause = "";
				categoryWhereClause = getMaskedCategoriesClause();
				StringBuilder builder = new StringBuilder();
				builder.append(clause);
				if (!TextUtils.isEmpty(categoryWhereClause)) {
					builder.append(" AND ");
					builder.append(" (");
					builder.append(categoryWhereClause);
					builder.append(") ");
				}
				addEndTimeAndStoreIDClause(builder, storeId, true);
				query += " (" + builder.toString() + ") ";
				if (!TextUtils.isEmpty(orderBy)) {
					query += " order by " + orderBy;
				}
			}
		}

		return _sqliteDb.rawQuery(query, null);
	}

	public Cursor searchDataForAllGalleries(String[] keywords,
			String category, String sortOrderWeekly, String sortOrderCoupon,
			String sortOrderDeal, String storeID) {
		Cursor dealsCursor = searchDataForSingleGallery(keywords, category,
				"TB_PERSONALIZED_DEAL", sortOrderDeal, storeID);
		Cursor couponsCursor = searchDataForSingleGallery(keywords, category,
				"TB_MANUFACTURER_COUPON", sortOrderCoupon, storeID);
		Cursor weeklyspecialCursor = searchDataForSingleGallery(keywords,
				category, "TB_WEEKLY_SPECIAL", sortOrderWeekly, storeID);
		Cursor[] cursor = new Cursor[3];
		cursor[0] = dealsCursor;
		cursor[1] = couponsCursor;
		cursor[2] = weeklyspecialCursor;
		MergeCursor mergeCursor = new MergeCursor(cursor);
		return mergeCursor;
	}

	public Cursor searchDataForJ4U(String[] keywords, String category,
			String sortOrderCoupon, String sortOrderDeal, String storeID) {
		Cursor dealsCursor = searchDataForSingleGallery(keywords, category,
				"TB_PERSONALIZED_DEAL", sortOrderDeal, storeID);
		Cursor couponsCursor = searchDataForSingleGallery(keywords, category,
				"TB_MANUFACTURER_COUPON", sortOrderCoupon, storeID);

		Cursor[] cursor = new Cursor[2];
		cursor[0] = dealsCursor;
		cursor[1] = couponsCursor;
		MergeCursor mergeCursor = new MergeCursor(cursor);
		return mergeCursor;
	}

	/**
	 * get max last update date from mylist
	 * 
	 * @return max last Update date
	 */
	public long getMaxLastUpdateDateFromMyList() {
		long maxLastUpdateTime = System.currentTimeMillis();
		Cursor cursor = null;
		try {
			String query2 = "Select MAX(UPDATE_DATE) AS updateDate from TB_SHOPPING_LIST";
			cursor = _sqliteDb.rawQuery(query2, null);
			if (cursor != null && cursor.moveToFirst()) {
				maxLastUpdateTime = cursor.getLong(cursor
						.getColumnIndex("updateDate"));
				if (LogAdapter.DEVELOPING) {
					LogAdapter.debug(TAG, "  *****key: max update time*****"
							+ maxLastUpdateTime);
				}
				if (maxLastUpdateTime < System.currentTimeMillis()) {
					maxLastUpdateTime = System.currentTimeMillis();
				}
				maxLastUpdateTime += 100;
			}
		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.error(TAG + "  *****Add text Item to MyList*****",
						LogAdapter.stack2string(e));
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return maxLastUpdateTime;
	}

	/**
	 * get max last addition date from mylist
	 * 
	 * @return max last addition date
	 */
	public long getMaxLastAddedDateFromMyList() {
		long maxLastAddTime = System.currentTimeMillis();
		Cursor cursor = null;
		try {
			String query2 = "Select MAX(ADDED_DATE) AS AddedDate from TB_SHOPPING_LIST";
			cursor = _sqliteDb.rawQuery(query2, null);
			if (cursor != null && cursor.moveToFirst()) {
				maxLastAddTime = cursor.getLong(cursor
						.getColumnIndex("AddedDate"));
				if (LogAdapter.DEVELOPING) {
					LogAdapter.debug(TAG, "  *****key: max maxAddTime time*****"
							+ maxLastAddTime);
				}
				if (maxLastAddTime < System.currentTimeMillis()) {
					maxLastAddTime = System.currentTimeMillis();
				}
				maxLastAddTime += 100;
			}
		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.error(TAG + "  *****Add text Item to MyList*****",
						LogAdapter.stack2string(e));
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return maxLastAddTime;
	}

	/**
	 * get max DB id from mylist
	 * 
	 * @return int max DB _id
	 */
	public Integer getMaxDBIdFromMyList() {
		Cursor cursor = null;
		int maxlastAddId = -1;

		try {
			String query1 = "Select MAX(_id)AS _id from TB_SHOPPING_LIST";
			cursor = _sqliteDb.rawQuery(query1, null);
			if (cursor != null) {
				cursor.moveToFirst();
				maxlastAddId = cursor.getInt(cursor.getColumnIndex("_id"));
				maxlastAddId = -1 * maxlastAddId;
			}

		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.error(TAG + "  *****Add text Item to MyList*****",
						LogAdapter.stack2string(e));
			}
			return -1;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return maxlastAddId;
	}

	/**
	 * Update IS DELETED flag if record already exists in TB_SHOPPING_LIST table
	 * 
	 * @param offerId
	 *            Offer Id
	 * @return true if update success
	 */
	public boolean updateOfferIfExist(String offerId, int type) {
		boolean isUpdated = false;
		if (offerId == null || (offerId != null && offerId.equals(""))
				|| offerId.equalsIgnoreCase("scanItem")) {
			return false;
		}

		Cursor cursor = null;
		try {
			cursor = _sqliteDb.query("TB_SHOPPING_LIST", null, "OFFER_ID = ? "
					+ " AND " + " ITEM_TYPE = ?", new String[] { offerId,
					type + "" }, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				ContentValues values = new ContentValues();
				values.put("IS_DELETED", 0);
				values.put("UPDATE_DATE", getMaxLastUpdateDateFromMyList());
				values.put("ITEM_STATUS", 0);

				_sqliteDb.update("TB_SHOPPING_LIST", values, "OFFER_ID = ? "
						+ " AND " + " ITEM_TYPE = ?", new String[] { offerId,
						type + "" });
				isUpdated = true;
			}
		} catch (Exception e) {
			return isUpdated;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return isUpdated;
	}

	public Offer getOfferByOfferId(String offerId, int viewInfo, int extra) {
		try {
			String tableName = Utils.getTableNameFromViewInfo(viewInfo);
			String query = "OFFER_ID = ?";
			// Check if the tableName contains records:
			Offer listItem = null;
			boolean tableHasItems = (_sqlEngine.checkTableEmpty(tableName, _sqliteDb) == 1);
			if (tableHasItems) {
				Cursor cursor = null;
				try {
					cursor = _sqliteDb.query(tableName, null, query,
							new String[] { offerId }, null, null, null);
					if (cursor != null && cursor.moveToFirst()) {
						Offer found = null;
						if (viewInfo == 11000000) {
							found = new WeeklySpecialItemDbManager()
									.getWSItemFromCV(cursor);
						} else if (viewInfo == 12000000) {
							found = new ManufactureCouponDbManager()
									.getMCFromCursor(cursor);
						} else if (viewInfo == 13000000) {
							found = new PersonalizedDealDbManager()
									.getPDFromCursor(cursor);
						}
						cursor.close();
						cursor = null;
						listItem = found;
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (LogAdapter.DEVELOPING) {
						LogAdapter.verbose(TAG, "DBQueries:get Offer:" + e + ":"
								+ e.getMessage());
						LogAdapter.error(TAG, LogAdapter.stack2string(e));
					}
				} finally {
					if (cursor != null)
						cursor.close();
				}
			}
			return listItem;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	@SuppressWarnings("unchecked") // rethrows the caught throwable unchanged, unchecked
	private static <T extends Throwable> RuntimeException rethrow$(Throwable t) throws T { throw (T) t; }

	public void addEachItemToMyList(Offer eachItem, String upcID,
			String storeId, String freeFormText) {

		if (eachItem == null) {
			return;
		}

		if (!TextUtils.isEmpty(eachItem.getOfferId())) {
			CouponStateInfo.updateMyListOfferIds(eachItem.getOfferId(),
					eachItem.getType());
			// The existence check uses the item's own type code, as stored in ITEM_TYPE. When a
			// matching row is found it is revived and nothing is inserted.
			if (updateOfferIfExist(
					eachItem.getOfferId(),
					OfferUtil.getOfferTypeInt(eachItem.getType())))
				return;
		}

		ContentValues values = new ContentValues();
		int displayAt = getMaxDBIdFromMyList();
		OfferType itemType = eachItem.getType();

		// Store Date and time
		long addedDate = getMaxLastAddedDateFromMyList();
		values.put("ADDED_DATE", addedDate);

		values.put("IS_CHECKED", 0);
		values.put("IS_EXPANDED", 0);
		values.put("DISPLAY_ORDER", displayAt);
		values.put("ITEM_TYPE", OfferUtil.getOfferTypeInt(itemType));
		values.put("SHOPPINGLIST_ITEM_ID", "");
		values.put("ITEM_STATUS", 0);
		if (!TextUtils.isEmpty(eachItem.getShoppingListItemId())) {
			values.put("ITEM_STATUS", 1);
			values.put("SHOPPINGLIST_ITEM_ID", eachItem.getShoppingListItemId());
		}

		values.put("IS_DELETED", 0);
		values.put("FREE_FORM_TEXT", freeFormText.trim());
		values.put("STORE_ID", storeId);

		long updateDate = getMaxLastUpdateDateFromMyList();
		values.put("UPDATE_DATE", updateDate);
		if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose(TAG, "key : add to MyList from DBQueries title"
					+ eachItem.getTitle()
					+ " getMaxLastUpdateDateFromMyList "
					+ getMaxLastUpdateDateFromMyList());
		}

		String category = getSingleCategoryForMyList(eachItem.getCategory());
		values.put("OFFER_ID", eachItem.getOfferId() == null ? "" : eachItem
				.getOfferId());
		values.put("OFFER_PRICE", eachItem.getOfferPrice());
		values.put("CATEGORY", category == null ? "" : category);

		Long timeValue = eachItem.getEndDate() == null ? 0 : eachItem
				.getEndDate();
		values.put("END_DATE", timeValue);

		timeValue = eachItem.getStartDate() == null ? System
				.currentTimeMillis() : eachItem.getStartDate();
		values.put("START_DATE", timeValue);
		values.put("SL_TITLE", eachItem.getTitle() == null ? "" : eachItem
				.getTitle());

		values.put("SL_DESCRIPTION", eachItem.getDescription() == null ? ""
				: eachItem.getDescription());

		values.put("SL_PRICE_VALUE", eachItem.getOfferPrice() == null ? ""
				: eachItem.getOfferPrice());

		values.put("SL_SORT_ORDER", Utils.getMyListSortOrder(itemType));

		if (itemType == OfferType.UPC) {
			values.put("SL_QUANTITY", eachItem.getQuantity());
			values.put("UPC_ID", eachItem.getUpcId());
		} else {
			values.put("SL_QUANTITY", "");
		}

		values.put("SUBSTITUTE", "");
		values.put("IMAGE_LINK", eachItem.getImageLink());
		values.put("SL_TAGS", "");
		values.put("REGULAR_PRICE", eachItem.getRegularPrice());
		values.put("DISCLAIMER", eachItem.getDisclaimer());
		values.put("COMPETITOR_NAME", eachItem.getCompetitorName());
		values.put("COMPETITOR_PRICE", eachItem.getCompetitorPrice());
		values.put("AISLE_DATA_FLAG", 0);
		values.put("SL_LIMITS", eachItem.getUsageType());

		try {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.debug(TAG, "addEachItemToMyList :: title="
						+ eachItem.getTitle() + " | display=" + displayAt);
			}
			onInsert(_sqliteDb, "TB_SHOPPING_LIST", values);

			if (GlobalSettings.is_sa_enabled) {
				StoreInfoPreferences storeInfoPrefrences = new StoreInfoPreferences(
						GlobalSettings.getSingleton().getAppContext());
				storeInfoPrefrences.setRefreshAisleData(true);
				String offerId = "";
				offerId = eachItem.getOfferId();
				OfferUtil.getOfferType(itemType);
				if (!TextUtils.isEmpty(freeFormText)) {
					if (itemType == OfferType.UPC) {
						offerId = freeFormText;
						OfferUtil.getOfferType(OfferType.UPC);
					} else {
						offerId = freeFormText;
						OfferUtil.getOfferType(OfferType.TextItem);
					}
				}
				Utils.checkForNull(offerId);
			}

		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}

	}

	/**
	 * Puts every offer of an offer table (the older My Card screen's "all to My List") that is not on
	 * the list yet onto it, and marks it listed there. viewId is the screen asking. Returns how many were
	 * added, or -1 when the table held no such offer.
	 */
	public int addAllToMyList(String tableName, int viewId) {
		Cursor cursor = null;
		int added = 0;
		try {
			cursor = _sqliteDb.query(tableName, null, "IS_MYLIST = 0", null, null, null, null);
			if (cursor == null || !cursor.moveToFirst()) {
				return -1;
			}
			String storeId = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getExternalStoreID();
			do {
				Offer offer = new Offer();
				offer.setOfferId(cursor.getString(cursor.getColumnIndexOrThrow("OFFER_ID")));
				offer.setType(OfferUtil.getOfferType(cursor.getInt(cursor.getColumnIndexOrThrow("COUPON_TYPE"))));
				offer.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("TITLE")));
				offer.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("DESCRIPTION")));
				offer.setCategory(cursor.getString(cursor.getColumnIndexOrThrow("CATEGORIES")));
				offer.setOfferPrice(cursor.getString(cursor.getColumnIndexOrThrow("OFFER_PRICE")));
				offer.setStartDate(cursor.getLong(cursor.getColumnIndexOrThrow("START_DATE")));
				offer.setEndDate(cursor.getLong(cursor.getColumnIndexOrThrow("END_DATE")));
				offer.setImageLink(cursor.getString(cursor.getColumnIndexOrThrow("IMAGE_LINK")));
				offer.setUsageType(cursor.getString(cursor.getColumnIndexOrThrow("USAGE_TYPE")));
				addEachItemToMyList(offer, "", storeId, "");
				ContentValues listed = new ContentValues();
				listed.put("IS_MYLIST", 1);
				_sqliteDb.update(tableName, listed, "OFFER_ID = ?", new String[] { offer.getOfferId() });
				added++;
			} while (cursor.moveToNext());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return added;
	}

	/**
	 * Chooses the first category from the backtick separated list of categories
	 */
	public String getSingleCategoryForMyList(String categories) {
		try {
			if (categories.contains("`")) {
				categories = categories.substring(0, categories.indexOf("`"));
			}
		} catch (Exception e) {
		}
		return categories;
	}

	public void clipOfferAndSaveToLocalDb(Utils.TagObject obj, OfferType offerType,
			String storeId, boolean addToList) {
		String offerId = obj.offerId;
		ContentValues contentValues = new ContentValues();
		Offer offerItem = null;

		LogAdapter.verbose(TAG, "clipOfferAndSaveToLocalDb");
		if (offerType == OfferType.PersonalizedDeals) {
			PersonalizedDealDbManager personalizedDealDbManager = new PersonalizedDealDbManager();
			offerItem = personalizedDealDbManager
					.getPersonalizedDealItemFromDb(offerId);
			contentValues = personalizedDealDbManager
					.getContentValueFromItem(offerItem);
			contentValues.put("COUPON_TYPE",
					OfferUtil.getOfferType(OfferType.PersonalizedDeals));
			contentValues.put("STORE_ID", storeId);
		} else if ((offerType == OfferType.CouponCenter)
				|| (offerType == OfferType.StoreCoupon)
				|| (offerType == OfferType.ManufactureCoupon)) {
			ManufactureCouponDbManager manufactureCouponDbManager = new ManufactureCouponDbManager();
			offerItem = manufactureCouponDbManager
					.getManufacturerCouponItemFromDb(offerId);
			contentValues = manufactureCouponDbManager
					.getContentValueFromItem(offerItem);
			contentValues.put("STORE_ID", storeId);

		} else if (offerType == OfferType.GroceryRewards) {
			GroceryRewardDbManager groceryRewardDbManager = new GroceryRewardDbManager();
			offerItem = groceryRewardDbManager.getGroceryRewardItemFromDb(offerId);
			contentValues = groceryRewardDbManager
					.getContentValueFromItem(offerItem);
		} else if (offerType == OfferType.WeeklySpecials) {
			offerItem = getOfferByOfferId(offerType, offerId, true);
		}

		if ((contentValues != null)
				|| (offerType == OfferType.WeeklySpecials && offerItem != null)) {
			if ((GlobalSettings.addButton instanceof OneTapAddButton)
					|| addToList) {
				addEachItemToMyList(offerItem, "", storeId, "");
			}
			GlobalSettings.isMylistItemUpdated = true;
			CouponStateInfo.updateMyCardOfferIds(offerId);
		}
	}

	/**
	 * updateMyListItem will be used to update all the required fields to
	 * TB_SHOPPING_LIST table
	 * 
	 * @param valuesToUpdate
	 * @param Sl_Db_id
	 */
	public void updateMyListItem(ContentValues valuesToUpdate, int Sl_Db_id) {
		try {

			StoreInfoPreferences storeInfoPrefrences = new StoreInfoPreferences(
					GlobalSettings.getSingleton().getAppContext());
			String SelectedStoreId = storeInfoPrefrences.getExternalStoreID();
			String db_id = Integer.toString(Sl_Db_id);
			valuesToUpdate.put("STORE_ID", SelectedStoreId);
			_sqliteDb.update("TB_SHOPPING_LIST", valuesToUpdate, "_id" + "=?",
					new String[] { db_id });
		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "DBQueries: updateMyListItem" + e + ":"
						+ e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}

	}

	/**
	 * getMyListItemData will be used to get any field from the TB_SHOPPING_LIST
	 * table corresponds to the selectedArgument
	 * 
	 * @param selectArgs
	 * @param whereArgs
	 * @param Sl_Db_id
	 */
	public String getMyListItemData(String[] selectArgs, String whereArgs,
			int Sl_Db_id) {

		Cursor cur = null;
		try {

			String db_id = Integer.toString(Sl_Db_id);
			cur = _sqliteDb.query("TB_SHOPPING_LIST", selectArgs, whereArgs,
					new String[] { db_id }, null, null, null);
			if (null != cur) {
				if (cur != null && cur.moveToFirst()) {
					String FreeFormText = cur.getString(cur
							.getColumnIndex("FREE_FORM_TEXT"));
					return FreeFormText;
				}
			}
		} catch (Exception e) {
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "DBQueries: getMyListItemData" + e
						+ ":" + e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		return null;
	}

	/**
	 * updateMyListItem will be used to update all the required fields to
	 * TB_SHOPPING_LIST table
	 * 
	 * @param valuesToUpdate
	 * @param offerId
	 * @param type
	 */
	public void updateMyListItem(ContentValues valuesToUpdate, String offerId,
			int type) {
		try {
			int updatedRecordsCount = _sqliteDb.update("TB_SHOPPING_LIST",
					valuesToUpdate, "OFFER_ID = ? " + " AND "
							+ " ITEM_TYPE = ? ",
					new String[] { offerId, type + "" });

			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "  updatedRecordsCount "
						+ updatedRecordsCount);
			}

		} catch (Exception e) {
			e.printStackTrace();
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "DBQueries: findRecordsCount" + e + ":"
						+ e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}
	}

	public void updateMyListOfferItem(ContentValues valuesToUpdate,
			String offerId) {
		try {
			int updatedRecordsCount = _sqliteDb.update("TB_SHOPPING_LIST",
					valuesToUpdate, "OFFER_ID = ? ", new String[] { offerId });

			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "  updatedRecordsCount "
						+ updatedRecordsCount);
			}

		} catch (Exception e) {
			e.printStackTrace();
			if (LogAdapter.DEVELOPING) {
				LogAdapter.verbose(TAG, "DBQueries: findRecordsCount" + e + ":"
						+ e.getMessage());
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}
	}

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

    public void updateMyListItemForManualItem(ContentValues attributes, String itemUUID, String slQuantity, int type) {
        try {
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

    public void updateMyListItemPosition(Utils.TagObject selectedTag, Utils.TagObject insertOnTag) {
        int fromDisplayIndex = selectedTag.getDisplayIndex();
        int toDisplayIndex = insertOnTag.getDisplayIndex();
        String sql_updatemyListItem = "UPDATE " + "TB_SHOPPING_LIST" + " SET " + "DISPLAY_ORDER" + "="
                + insertOnTag.getDisplayIndex() + ", "+"ITEM_STATUS"+"=0 WHERE " + "_id" + " = " + selectedTag.dbId;
        String sql_shiftOtherItems;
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

        _sqliteDb.beginTransaction();
        try {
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
            if (cursor != null && cursor != cursor2)
                cursor.close();
        }
        return aItem;
    }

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
        GlobalSettings.getSingleton().getMainActivity().myListCheckStatus = new HashMap<>();
        if (forDeletionIds != null && forDeletionIds.size() > 0) {
            ContentValues values;
            String[] ids = new String[1];

            if (!maintainBulletsInCheckList) {
                String deletionIds = forDeletionIds.toString().replace("[", "").replace("]", "");
                OmnitureTag.getInstance().trackListAction(OmnitureTagKt.ListAction.Remove, 30000000, deletionIds);
            }
            for (Integer i : forDeletionIds) {
                values = new ContentValues();
                values.put("IS_DELETED", 1);
                try {
                    ArrayList<Utils.TagObject> obj;
                    String s = Integer.toString(i);
                    obj = getOfferIdandTypeForGallery("_id" + "=" + i);
                    LogAdapter.verbose(TAG, i + " " + obj.get(0).isChecked);

                    GlobalSettings.getSingleton().getMainActivity().myListCheckStatus.put(i, obj.get(0).isChecked);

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
                            ids[0] = obj.get(0).offerId;
                            _sqliteDb.update("TB_MULTILIST_MAPPING", values, "OFFER_ID" + "=?", ids);
                            values.put("IS_CHECKED", 0);
                            values.put("ITEM_STATUS", 0);
                            values.remove("IS_DELETED");
                            _sqliteDb.update("TB_SHOPPING_LIST", values, "_id" + "=?", new String[]{s});
                            CouponStateInfo.deleteMyShoppingListOfferId(ids[0]);
                        }
                    } else {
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
                    values.remove("ITEM_STATUS");
                    values.remove("IS_CHECKED");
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
                                            if (TextUtils.isEmpty(listItemId)) {
                                                if (offerType == 0 || offerType == 7 || offerType == 6) {
                                                    onDelete(_sqliteDb, "TB_SHOPPING_LIST", " " + "_id" + "=?", new String[]{i.toString()});
                                                } else {
                                                    onDelete(_sqliteDb, "TB_MULTILIST_MAPPING", "OFFER_ID" + "=?", ids);
                                                }
                                            }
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

    public void deleteAllMultiListItems() {
        onDelete(_sqliteDb, "TB_MULTILIST_MAPPING", null, null);
        CouponStateInfo.resetMyShoppingList();
    }

    public void hardDeleteAllMyListItems(String selection, String[] selectionArgs, String aisleSelection, String[] aisleSelectionArgs) {
        if ((selection != null && selectionArgs != null && selectionArgs.length > 0) || (selection == null && selectionArgs == null && aisleSelection == null && aisleSelectionArgs == null)) {
            int listItemCount = onDelete(_sqliteDb, "TB_SHOPPING_LIST", selection, selectionArgs);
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
            cursor.close();
            return id;
        } catch (Exception e) {
            return null;
        }
    }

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
            if (cursor == null)
                return null;

            while (cursor.moveToNext()) {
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
            if (cursor == null)
                return map;

            String string;
            while (cursor.moveToNext()) {
                string = cursor.getString(cursor.getColumnIndex("OFFER_ID"));
                if (TextUtils.isEmpty(string))
                    string = cursor.getString(cursor.getColumnIndex("FREE_FORM_TEXT"));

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

        new Thread(() -> {
            ContentValues contentValues = new ContentValues();

            String whereValues;
            Iterator<Map.Entry<String, Integer>> iterator = map.entrySet().iterator();
            try {
                while (iterator.hasNext()) {
                    Map.Entry<String, Integer> entry = iterator.next();
                    if (LogAdapter.DEVELOPING)
                        LogAdapter.detailedverbose(TAG, entry.getKey() + " = " + entry.getValue());

                    whereValues = entry.getKey();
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
            if (maskCursor == null || !maskCursor.moveToFirst()) {
                return maskString;
            } else {
                if (LogAdapter.DEVELOPING)
                    LogAdapter.debug(TAG, "maskCursor.getCoun " + maskCursor.getCount());


                do {

                    if (maskString != null) {
                        maskString += " AND ";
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
            _sqliteDb.delete("TB_STORE_ADDRESS", "STORE_ID = ?", new String[]{storeId});

        } catch (Exception e) {
            if (LogAdapter.DEVELOPING)
                LogAdapter.error(TAG + "  *****Fail in add store to stores*****", LogAdapter.stack2string(e));
        }
    }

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
        // A copy of the global map is handed over, because updateCategoryTableSortOrder removes
        // entries from the map it receives. A null or empty map writes nothing.
        SortedMap<String, Integer> defaultSortMap = GlobalSettings.aggregateCategoryDefaultSortOrderMap;
        if (defaultSortMap != null && defaultSortMap.size() > 0)
            updateCategoryTableSortOrder(new TreeMap<String, Integer>(defaultSortMap));
    }

    public void updateCategorySortOrderWithCalculatedOrder() {
        String[] projection = new String[]{"b"};
        final String maskCategories = getMaskedCategoriesClause();

        Cursor personalizedDealCursor = getDistinctCategoryDataWithoutAggregatedCategories("TB_PERSONALIZED_DEAL", projection, maskCategories);
        Cursor manufacturerbarcodeCursor = getDistinctCategoryDataWithoutAggregatedCategories("TB_MANUFACTURER_COUPON", projection, maskCategories);

        allCategories.clear();
        hashCategories(personalizedDealCursor);
        hashCategories(manufacturerbarcodeCursor);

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
                                        return e1.getKey().compareTo(e2.getKey());

                                } else
                                    return e1.getKey().compareTo(e2.getKey()); //no defaults for both keys, order by name
                            } else
                                return comparisonResult != 0 ? comparisonResult : e1.getKey().compareTo(e2.getKey()); //compare values, then names

                        }
                    });

            sortedCategoryEntries.addAll(allCategories.entrySet());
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

                        if (count == 0)
                            onInsert(_sqliteDb, "TB_CATEGORY", contentValues);
                        else
                            onUpdate(_sqliteDb, contentValues, "TB_CATEGORY", "CATEGORIES=" + "'" + String.valueOf(key).replace("'", "''") + "'", null);

                    }
                } catch (Exception e) {
                    if (LogAdapter.DEVELOPING)
                        LogAdapter.error(TAG, LogAdapter.stack2string(e));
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
            cursor = _sqliteDb.query(true, table, projection, where, null, null, null, null, null);
            if (cursor == null || !cursor.moveToFirst())
                return ids;
            else {
                do {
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

	public String getVendorBannerCode(String offerId) {

		Cursor result = null;

		String vendorBannerCode = null;
		try {
			result = _sqliteDb.query("TB_MANUFACTURER_COUPON",
					new String[] { "VENDOR_BANNER_CODE" },
					"OFFER_ID=? ",
					new String[] { offerId }, null, null, null);
			if (result != null) {

				if (result.moveToFirst()) {
					do {
						vendorBannerCode = result.getString(result
								.getColumnIndex("VENDOR_BANNER_CODE"));
					} while (result.moveToNext());
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (result != null) {
				result.close();

			}
		}

		return vendorBannerCode;
	}

	private ArrayList<Utils.TagObject> getOfferIdandTypeForGallery(String selectionValue) {

		ArrayList<Utils.TagObject> offersTagObjectList = new ArrayList<Utils.TagObject>();
		String arrUserInfo[] = null;
		Cursor result;
		arrUserInfo = new String[] { "_id",
				"OFFER_ID", 
				"UPC_ID",
				"ITEM_TYPE", "IS_CHECKED" };

		try {

			result = _sqliteDb.query(true,
					"TB_SHOPPING_LIST", arrUserInfo,
					selectionValue, null, null, null, null, null);

			try {
				if (result != null) {
					if (result.moveToFirst()) {
						do {
								Utils.TagObject dbTaggedOfferObject = new Utils.TagObject(
										-1, null, null);
								dbTaggedOfferObject.offerId = result
										.getString(result
												.getColumnIndex(arrUserInfo[1]));
								
								dbTaggedOfferObject.offerTypeInt = result
										.getInt(result
												.getColumnIndex(arrUserInfo[3]));
								
								// related offers (type 7) also carry the UPC id
								if(dbTaggedOfferObject.offerTypeInt == 7) {
									dbTaggedOfferObject.upcId = result
											.getString(result
													.getColumnIndex(arrUserInfo[2]));
								}
								
								dbTaggedOfferObject.isChecked = result
										.getInt(result
												.getColumnIndex(arrUserInfo[4]))==1?true:false;

								offersTagObjectList.add(dbTaggedOfferObject);
						} while (result.moveToNext());

					}
				}

			} catch (Exception e) {
			} finally {
				if (result != null) {
					result.close();
					result = null;
				}
			}

		} catch (Exception ex) {
			// a failed query yields an empty list
		}

		return offersTagObjectList;
	}

	/**
	 * Returns the shopping list item ids whose aisle data flag matches, or
	 * null when there are none.
	 * 
	 * @param shopItemId
	 * @return
	 */
	public ArrayList<String> getShoppingListItemIdsAisleInfo(String[] shopItemId) {
		Cursor result = null;
		ArrayList<String> shopItemIdsList = new ArrayList<String>();

		String arrColumns[] = new String[] { "SHOPPINGLIST_ITEM_ID" };

		result = _sqliteDb.query(true, "TB_SHOPPING_LIST",
				arrColumns, "AISLE_DATA_FLAG = ? ",
				shopItemId, null, null, null, null);
		try {

			if (result != null && result.moveToNext()) {
				do {
					String shopListItemId = result.getString(result
							.getColumnIndex("SHOPPINGLIST_ITEM_ID"));

					if (!TextUtils.isEmpty(shopListItemId))
						shopItemIdsList.add(shopListItemId);

				} while (result.moveToNext());

			}
		} catch (Exception e) {
		} finally {
			if (result != null) {
				result.close();
				result = null;
			}
		}

		if (shopItemIdsList.size() > 0)
			return shopItemIdsList;

		else
			return null;
	}

	/**
	 * Returns the ids of offline shopping list items of the given store, or
	 * null when there are none.
	 * 
	 * @param storeId
	 * @return
	 */
	public ArrayList<String> getOfflineShoppingListItemIds(String storeId) {
		Cursor result = null;
		ArrayList<String> shopItemIdsList = new ArrayList<String>();
		String selection = "";

		String arrColumns[] = new String[] { "SHOPPINGLIST_ITEM_ID" };

		String str[] = new String[] { Integer
				.toString(0), storeId };

		selection = "ITEM_STATUS = ? AND STORE_ID = ? ";

		result = _sqliteDb.query(true, "TB_SHOPPING_LIST",
				arrColumns, selection, str, null, null, null, null);
		try {

			if (result != null && result.moveToNext()) {
				do {
					String shopListItemId = result.getString(result
							.getColumnIndex("SHOPPINGLIST_ITEM_ID"));

					if (!TextUtils.isEmpty(shopListItemId))
						shopItemIdsList.add(shopListItemId);

				} while (result.moveToNext());

			}
		} catch (Exception e) {
		} finally {
			if (result != null) {
				result.close();
			}
		}

		if (shopItemIdsList.size() > 0)
			return shopItemIdsList;

		else
			return null;
	}

	
	/**
	 * Get distinct categories for my purchases Tab.
	 * 
	 * @param tableName
	 * @param keywords
	 * @param storeID
	 * @return
	 */
	public Cursor getDistinctCategoriesOfMyPurchases(String tableName,
			String[] keywords, String storeID) {
		StringBuilder PurchaseCategories = new StringBuilder();
		if (keywords != null && keywords.length > 0) {
			PurchaseCategories.append(" ( ");
			int i = 0;
			for (String keyword : keywords) {
				String searchKeyword = " (TITLE  LIKE '%"
						+ StringUtils.escapeStringForSql(keyword)
						+ "%' ESCAPE '^'   )";
				if (i < keywords.length - 1) {

					PurchaseCategories.append(searchKeyword);
					PurchaseCategories.append(" AND ");
				} else {
					PurchaseCategories.append(searchKeyword);
					PurchaseCategories.append(" ");
				}
				if (LogAdapter.DEVELOPING)
					LogAdapter.verbose("sql get children",
							PurchaseCategories.toString());
				i++;
			}
			PurchaseCategories.append(" ) ");
		}
		this.addEndTimeAndStoreIDClause(PurchaseCategories, storeID, false);

		String selectStr = PurchaseCategories.toString();

		Cursor result = null;
		String arrColumns[] = new String[] { "_id",
				"CATEGORIES" };

		result = _sqliteDb.query(true, tableName, arrColumns, selectStr, null,
				null, null, null, null);

		Cursor newResult = null;

		if (result != null && result.getCount() > 0) {

			TreeMap<String, Integer> dealsCategoryCount = null;
			try {
				dealsCategoryCount = getCategoryFromCursor(result, tableName,
						"");
			} finally {
				if (result != null) {
					result.close();
				}
			}
			newResult = new MatrixCursor(new String[] {
					"_id", "CATEGORIES",
					"Kount" });
			int i = 0;

			for (Map.Entry<String, Integer> entry : dealsCategoryCount.entrySet()) {
				String offerName = entry.getKey();
				Integer offerCount = entry.getValue();

				if (offerCount != null && offerCount != 0) {

					((MatrixCursor) newResult).newRow().add(i)
							.add(offerName).add(offerCount);
					i++;

				}
			}
		} else {
			newResult = null;
		}
		return newResult;
	}

	/**
	 * Get distinct categories for Grocery Rewards Tab.
	 * 
	 * @param tableName
	 * @param keywords
	 * @param storeID
	 * @return
	 */
	public Cursor getDistinctCategoriesOfGR(String tableName,
			String[] keywords, String storeID) {
		StringBuilder PurchaseRewards = new StringBuilder();

		Cursor result = null;
		String arrColumns[] = new String[] { "_id",
				"REWARDS_REQUIRED" };
		result = _sqliteDb.query(true, tableName, arrColumns,
				"IS_ADDEDMYGROCERY=0", null, null, null,
				null, null);

		Cursor newResult = null;

		if (result != null && result.getCount() > 0) {
			TreeMap<Integer, Integer> groceryRewardsCount = null;
			try {
				groceryRewardsCount = getRewardFromCursor(result, tableName, "");
			} finally {
				if (result != null) {
					result.close();
				}
			}

			newResult = new MatrixCursor(new String[] {
					"_id",
					"REWARDS_REQUIRED", "Kount" });
			int i = 0;

			for (Map.Entry<Integer, Integer> entry : groceryRewardsCount.entrySet()) {
				int offerName = entry.getKey();
				Integer offerCount = entry.getValue();
				if (offerCount != null && offerCount != 0) {

					((MatrixCursor) newResult).newRow().add(i).add(offerName)
							.add(offerCount);
					i++;

				}
			}
		} else {
			newResult = null;
		}
		return newResult;
	}

	/**
	 * Get distinct OfferType for Grocery Rewards Tab. <li>Basket Offers
	 * offerType=non-free
	 * <li>Free Items offerType=Free
	 * 
	 * @param tableName
	 * @param keywords
	 * @param storeID
	 * @return
	 */
	public Cursor getDistinctOfferTypeOfGR(String tableName, String[] keywords,
			String storeID) {
		StringBuilder PurchaseRewards = new StringBuilder();

		Cursor result = null;
		String arrColumns[] = new String[] { "_id",
				"OFFER_PRICE" };
		result = _sqliteDb.query(true, tableName, arrColumns,
				"IS_ADDEDMYGROCERY=0", null, null, null,
				null, null);

		Cursor newResult = null;

		if (result != null && result.getCount() > 0) {
			LinkedHashMap<String, Integer> groceryRewardsCount = null;
			try {
				groceryRewardsCount = getOfferTypeFromCursor(result, tableName,
						"");
			} finally {
				if (result != null) {
					result.close();
				}
			}

			newResult = new MatrixCursor(new String[] {
					"_id", "OFFER_PRICE",
					"Kount" });
			int i = 0;

			// rows follow the insertion order of the LinkedHashMap
			for (Map.Entry<String, Integer> entry : groceryRewardsCount.entrySet()) {
				String offerName = entry.getKey();

				Integer offerCount = entry.getValue();

				if (offerCount != null && offerCount != 0) {

					((MatrixCursor) newResult).newRow().add(i).add(offerName)
							.add(offerCount);
					i++;

				}
			}
		} else {
			newResult = null;
		}
		return newResult;
	}

	/**
	 * Get distinct rewards values for Grocery Rewards Tab.
	 * 
	 * @param tableName
	 * @param keywords
	 * @param storeID
	 * @return
	 */
	public Cursor getDistinctRewardsOfGR(String tableName, String[] keywords,
			String storeID) {
		StringBuilder PurchaseRewards = new StringBuilder();

		Cursor result = null;
		String arrColumns[] = new String[] { "_id",
				"REWARDS_REQUIRED" };
		result = _sqliteDb.query(true, tableName, arrColumns,
				"IS_ADDEDMYGROCERY=0", null, null, null,
				"REWARDS_REQUIRED ASC", null);

		Cursor newResult = null;

		if (result != null && result.getCount() > 0) {
			TreeMap<Integer, Integer> groceryRewardsCount = null;
			try {
				groceryRewardsCount = getRewardFromCursor(result, tableName, "");
			} finally {
				if (result != null) {
					result.close();
				}
			}

			newResult = new MatrixCursor(new String[] {
					"_id",
					"REWARDS_REQUIRED", "Kount" });
			int i = 0;

			for (Map.Entry<Integer, Integer> entry : groceryRewardsCount.entrySet()) {
				int offerName = entry.getKey();
				Integer offerCount = entry.getValue();
				if (offerCount != null && offerCount != 0) {

					((MatrixCursor) newResult).newRow().add(i).add(offerName)
							.add(offerCount);
					i++;

				}
			}
		} else {
			newResult = null;
		}
		return newResult;
	}

	/**
	 * Get the Search Data for selected Category from Recent Purchase Tab.
	 * 
	 * @param categ
	 * @param sortOrder
	 * @param searchStrings
	 * @param storeId
	 * @return
	 */
	public Cursor getDataForRecentPurchaseCategory(String[] categ,
			String sortOrder, String[] searchStrings, String storeId) {
		Cursor result = null;
		StringBuilder builderCategory = new StringBuilder();
		String[] searchKeys = null;

		if (searchStrings != null && searchStrings.length > 0) {

			builderCategory.append("CATEGORIES").append(
					" LIKE ? ");
			searchKeys = new String[searchStrings.length + 1];
			searchKeys[0] = "%" + categ[0] + "%";
			int i = 0;
			for (String keyword : searchStrings) {
				builderCategory.append(" AND ")
						.append("TITLE").append(" LIKE ? ");
				searchKeys[++i] = "%" + keyword + "%";
			}
		} else {
			builderCategory.append("CATEGORIES").append(
					" LIKE ? ");
			searchKeys = new String[] { "%" + categ[0] + "%" };
		}
		this.addEndTimeAndStoreIDClause(builderCategory, storeId, false);

		result = _sqliteDb.query("TB_PURCHASE_HISTORY", null,
				builderCategory.toString(), searchKeys, null, null, sortOrder);

		return result;

	}

	/**
	 * Get the Search Data for selected Rewards from Grocery Rewards Tab
	 * 
	 * @param rewards
	 * @param sortOrder
	 * @param searchStrings
	 * @param storeId
	 * @return
	 */
	public Cursor getDataForGRCategory(String[] rewards, String sortOrder,
			String[] searchStrings, String storeId) {
		Cursor result = null;
		StringBuilder builderCategory = new StringBuilder();
		String[] searchKeys = null;

		if (searchStrings != null && searchStrings.length > 0) {

			builderCategory.append("REWARDS_REQUIRED").append(
					" = ? ");
			searchKeys = new String[searchStrings.length + 1];
			searchKeys[0] = rewards[0];
			int i = 0;
			for (String keyword : searchStrings) {
				builderCategory.append(" AND ")
						.append("TITLE").append(" LIKE ? ");
				searchKeys[++i] = "%" + keyword + "%";
			}

		} else {

			builderCategory.append("REWARDS_REQUIRED").append(
					" = ? ");
			builderCategory.append(" AND ");
			builderCategory.append("IS_ADDEDMYGROCERY").append(
					"=0");
			searchKeys = new String[] { rewards[0] };

		}

		result = _sqliteDb.query("TB_GROCERY_OFFER", null,
				builderCategory.toString(), searchKeys, null, null,
				"SPECIAL_RANK");
		return result;
	}

	/**
	 * Get the Search Data for selected OfferType from Grocery Rewards Tab.
	 * <li>Basket Offers offerType=non-free
	 * <li>Free Items offerType=Free
	 * 
	 * @param groceryOfferType
	 * @param sortOrder
	 * @param searchStrings
	 * @param storeId
	 * @return
	 */
	public Cursor getDataForOfferType(String[] groceryOfferType,
			String sortOrder, String[] searchStrings, String storeId) {
		Cursor result = null;
		StringBuilder builderCategory = new StringBuilder();
		String[] searchKeys = null;

		searchKeys = new String[] { groceryOfferType[0] };
		if (groceryOfferType[0].equals(GlobalSettings.getSingleton()
				.getAppContext().getString(R.string.basket_offers))) {

			builderCategory.append("Upper(OFFER_PRICE")
					.append(") != Upper(?) ");
			builderCategory.append(" AND ");
			builderCategory.append("IS_ADDEDMYGROCERY").append(
					"=0");
			searchKeys = new String[] { "FREE" };
		} else if (groceryOfferType[0].equals(GlobalSettings.getSingleton()
				.getAppContext().getString(R.string.free_items))) {

			builderCategory.append("Upper(OFFER_PRICE")
					.append(") = Upper(?) ");
			builderCategory.append(" AND ");
			builderCategory.append("IS_ADDEDMYGROCERY").append(
					"=0");
			searchKeys = new String[] { "FREE" };
		}

		result = _sqliteDb.query("TB_GROCERY_OFFER", null,
				builderCategory.toString(), searchKeys, null, null,
				"SPECIAL_RANK");

		return result;
	}

	/**
	 * Get the Search data for Recent Purchase.
	 * 
	 * @param sortOrder
	 * @param searchStrings
	 * @param mGroupBy
	 * @param storeId
	 * @return
	 */
	public Cursor getDataForRecentPurchase(String sortOrder,
			String[] searchStrings, String mGroupBy, String storeId) {
		StringBuilder PurchaseCategories = new StringBuilder();

		if (searchStrings != null && searchStrings.length > 0) {

			if (searchStrings.length == 1
					&& searchStrings[0].equalsIgnoreCase("free")) {

				PurchaseCategories.append(" (OFFER_PRICE "
						+ " LIKE '%"
						+ StringUtils.escapeStringForSql(searchStrings[0])
						+ "%' ESCAPE '^') ");

				PurchaseCategories.append(" ");

			} else {
				PurchaseCategories.append(" ( ");
				int i = 0;
				for (String searchkey : searchStrings) {

					String searchKeyword = " (TITLE  LIKE '%"
							+ StringUtils.escapeStringForSql(searchkey)
							+ "%' ESCAPE '^'   )";
					if (i < searchStrings.length - 1) {

						PurchaseCategories.append(searchKeyword);
						PurchaseCategories.append(" AND ");
					} else {
						PurchaseCategories.append(searchKeyword);
						PurchaseCategories.append(" ");
					}

					if (LogAdapter.DEVELOPING) {
						LogAdapter.verbose("sql get children",
								PurchaseCategories.toString());
					}
					i++;
				}

				PurchaseCategories.append(" ) ");
			}

		}

		this.addEndTimeAndStoreIDClause(PurchaseCategories, storeId, false);

		String selectStr = PurchaseCategories.toString();
		Cursor result = _sqliteDb.query(true,
				"TB_PURCHASE_HISTORY", null, selectStr, null,
				mGroupBy, null, sortOrder, null);
		return result;
	}

	/**
	 * Returns the personalized deals and manufacturer coupons related to a UPC
	 * item, or null when there are none.
	 * 
	 * @param criteria JSON array of offers with "offerPgm" and "offerId"
	 * @return
	 */
	public Cursor getRelatedOffersForUPCItem(String criteria) {
		Cursor result = null;
		try {
			List<String> mfPdOffers = new ArrayList<String>();
			List<String> mdOffers = new ArrayList<String>();
			List<Cursor> mSearchResult = new ArrayList<Cursor>();

			JSONArray ary = new JSONArray(criteria);

			for (int i = 0, count = ary.length(); i < count; i++) {
				JSONObject jsonObject = (JSONObject) ary.get(i);

				if (jsonObject.getString("offerPgm").equalsIgnoreCase("MF")
						|| jsonObject.getString("offerPgm").equalsIgnoreCase(
								"SC"))
					mdOffers.add(jsonObject.getString("offerId"));

				else if (jsonObject.getString("offerPgm").equalsIgnoreCase(
						"PD"))
					mfPdOffers.add(jsonObject.getString("offerId"));
			}

			if (mfPdOffers.size() > 0) {
				Cursor c = _sqliteDb.query(true,
						"TB_PERSONALIZED_DEAL", null,
						"OFFER_ID IN ("
								+ makePlaceholders(mfPdOffers.size()) + ")",
						mfPdOffers.toArray(new String[mfPdOffers.size()]),
						null, null, null, null);

				if (null != c)
					if (c.getCount() > 0)
						mSearchResult.add(c);
					else
						c.close();
			}

			if (mdOffers.size() > 0) {
				Cursor c = _sqliteDb.query(true,
						"TB_MANUFACTURER_COUPON", null,
						"OFFER_ID IN ("
								+ makePlaceholders(mdOffers.size()) + ")",
						mdOffers.toArray(new String[mdOffers.size()]), null,
						null, null, null);

				if (null != c)
					if (c.getCount() > 0)
						mSearchResult.add(c);
					else
						c.close();
			}

			if (mSearchResult.size() > 0)
				result = new MergeCursor(mSearchResult
						.toArray(new Cursor[mSearchResult.size()]));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * get Recent purchase Status
	 * 
	 * @param upcId
	 * @return
	 */
	public String getRecentPurchaseStatus(String upcId) {

		Cursor result = null;
		String clipStatus = "";
		// a null id matches no row
		if (upcId == null) {
			return clipStatus;
		}

		result = _sqliteDb.query(true, "TB_PURCHASE_HISTORY",
				null, "UPC_ID=?", new String[] { upcId }, null, null, null, null);

		if (result != null) {
			if (result.moveToFirst()) {
				clipStatus = result
						.getString(result
								.getColumnIndex("CLIP_STATUS"));
			}
			result.close();
		}

		return clipStatus;
	}

	/**
	 * To get the filtered offers in case of singleCategory Mode. <li>Without a
	 * category all rows of the table are returned <li>And Search for zero or
	 * more keyWords
	 * 
	 * @param keyWords
	 * @param singleCategory
	 * @param tableName
	 * @param orderBy
	 * @return
	 */
	public Cursor searchDataForSingleCategoryOfMyPurchases(String[] keyWords,
			String singleCategory, String tableName, String orderBy) {

		StringBuilder myPurchaseSelectStmt = new StringBuilder();
		myPurchaseSelectStmt.append("Select distinct * from ").append(
				tableName);

		String[] selectionArgs = null;
		Cursor result = null;

		if (singleCategory != null) {
			myPurchaseSelectStmt.append(" WHERE ").append(
					"CATEGORIES LIKE ? ");
			selectionArgs = new String[] { "%" + singleCategory + "%" };

			if (keyWords != null) {
				myPurchaseSelectStmt.append(" AND ");

				String keyWordsQuery = " ";
				int i = 0;
				for (String searchKeyword : keyWords) {

					String searchKeyword1 = " (TITLE  like '%"
							+ StringUtils.escapeStringForSql(searchKeyword)
							+ "%'  ESCAPE '^' )";

					if (i < keyWords.length - 1) {

						keyWordsQuery = keyWordsQuery + searchKeyword1 + " AND ";
					} else {
						keyWordsQuery = keyWordsQuery + searchKeyword1 + " ";
					}
					if (LogAdapter.DEVELOPING) {
						LogAdapter.verbose("sql get children", keyWordsQuery);
					}
					i++;

				}
				myPurchaseSelectStmt.append(" (").append(keyWordsQuery)
						.append(") ");
				if (!TextUtils.isEmpty(orderBy)) {
					myPurchaseSelectStmt.append(" order by ").append(orderBy);
				}
			}
		}

		result = _sqliteDb.rawQuery(myPurchaseSelectStmt.toString(), selectionArgs);

		return result;
	}

	/**
	 * To get the filtered offers in case of singleCategory Mode. <li>Without a
	 * category all rows of the table are returned <li>And Search for zero or
	 * more keyWords
	 * 
	 * @param keyWords
	 * @param singleCategory
	 * @param tableName
	 * @param orderBy
	 * @return
	 */
	public Cursor searchDataForSingleCategoryOfGR(String[] keyWords,
			String singleCategory, String tableName, String orderBy) {

		StringBuilder myPurchaseSelectStmt = new StringBuilder();
		myPurchaseSelectStmt.append("Select distinct * from ").append(
				tableName);

		String[] selectionArgs = null;
		Cursor result = null;

		if (singleCategory != null) {
			myPurchaseSelectStmt.append(" WHERE ").append(
					"CATEGORIES LIKE ? ");
			selectionArgs = new String[] { "%" + singleCategory + "%" };

			if (keyWords != null) {
				myPurchaseSelectStmt.append(" AND ");

				String keyWordsQuery = " ";
				int i = 0;
				for (String searchKeyword : keyWords) {

					String searchKeyword1 = " (TITLE  like '%"
							+ StringUtils.escapeStringForSql(searchKeyword)
							+ "%'  ESCAPE '^' )";

					if (i < keyWords.length - 1) {

						keyWordsQuery = keyWordsQuery + searchKeyword1 + " AND ";
					} else {
						keyWordsQuery = keyWordsQuery + searchKeyword1 + " ";
					}
					if (LogAdapter.DEVELOPING) {
						LogAdapter.verbose("sql get children", keyWordsQuery);
					}
					i++;

				}
				myPurchaseSelectStmt.append(" (").append(keyWordsQuery)
						.append(") ");
				if (!TextUtils.isEmpty(orderBy)) {
					myPurchaseSelectStmt.append(" order by ").append(orderBy);
				}
			}
		}

		result = _sqliteDb.rawQuery(myPurchaseSelectStmt.toString(), selectionArgs);

		return result;
	}

	public HashMap<String, String> getCategoryInfo() {

		HashMap<String, String> categoryMap = null;
		Cursor categoryCursor = null;
		try {
			categoryCursor = _sqliteDb.query(
					"TB_CATEGORY",
					new String[]{"CATEGORIES", "CATEGORY_ID"}, "CATEGORY_ID IS NOT NULL",
					null, null, null, null);
			if (categoryCursor != null && categoryCursor.moveToFirst()) {
				categoryMap =  new HashMap<String, String>();
				do {
					String categoryName= categoryCursor.getString(categoryCursor.getColumnIndex("CATEGORIES"));
					String categoryId =  categoryCursor.getString(categoryCursor.getColumnIndex("CATEGORY_ID"));
					categoryMap.put(categoryName, categoryId);

				} while (categoryCursor.moveToNext());
			}

			// Fall back to the bundled category resources when the table holds none
			if(categoryMap == null)
			{
				categoryMap =  new HashMap<String, String>();
				Context context = GlobalSettings.getSingleton().getAppContext();
				String categoryNames[] = context.getResources().getStringArray(R.array.categories);
				String categoryIds[] = context.getResources().getStringArray(R.array.categoryIds);
				for (int i=0; i < categoryIds.length; i++){
					categoryMap.put(categoryNames[i], categoryIds[i]);
				}
			}
		} catch (Exception exp) {
			exp.printStackTrace();
		} finally {
			if (categoryCursor != null) {
				categoryCursor.close();
			}
		}

		return categoryMap;
	}
	public void saveOffertoMyCardDb(Offer offers,String storeId)
	{
		ContentValues values = null;
		ContentValues valueManufacturing = null;
		if(offers!=null)
		{
			values=new ContentValues();
			if(offers.getType()==Offer.OfferType.PersonalizedDeals)
			{
				PersonalizedDealDbManager pdDbManager= new PersonalizedDealDbManager();
				values=pdDbManager.getContentValueFromItem(offers);
				values.put("COUPON_TYPE", Integer.valueOf(OfferUtil.getOfferType(Offer.OfferType.PersonalizedDeals)));
				values.put("STORE_ID",storeId);

			}
			else if(offers.getType()==Offer.OfferType.CouponCenter)
			{
				ManufactureCouponDbManager mcDbManager =  new ManufactureCouponDbManager();
				valueManufacturing=mcDbManager.getContentValueFromItem(offers);
				valueManufacturing.put("STORE_ID",storeId);

			}
		}
	}

	public String getCategoryID(String categoryName) {
		String categoryID = null;
		Cursor categoryIDCursor = null;
		try {
			categoryIDCursor = _sqliteDb.query(
					"TB_CATEGORY",
					new String[] { "CATEGORY_ID" },
					"CATEGORIES" + "=?",
					new String[] { categoryName }, null, null, null);

			if (categoryIDCursor != null && categoryIDCursor.moveToFirst()) {
				do {
					categoryID = categoryIDCursor
							.getString(categoryIDCursor
									.getColumnIndex("CATEGORY_ID"));
				} while (TextUtils.isEmpty(categoryID)
						&& categoryIDCursor.moveToNext());
			}
		} catch (Exception exp) {
			return categoryID;
		} finally {
			if (categoryIDCursor != null) {
				categoryIDCursor.close();
			}
		}
		return categoryID;
	}

	/**
	 * Method is used for add store id and end time filters to the selection criteria.
	 *
	 */
	public void addEndTimeAndStoreIDClause(StringBuilder selection, String storeID, boolean ignoreExpiredCoupons) {
		if (selection != null) {
			if (!TextUtils.isEmpty(storeID)) {
				if (selection.length() > 0) {
					selection.append(" AND ");
				}
				selection.append("STORE_ID");
				selection.append("=");
				selection.append(storeID);
			}
			if(ignoreExpiredCoupons){
				if (selection.length() > 0) {
					selection.append(" AND ");
				}
				selection.append("END_DATE");
				selection.append(">=");
				selection.append(new Date().getTime());
			}
		}
	}
	public void copyCheckedItemsToMultiList() {
		_sqliteDb.beginTransaction();
		StringBuilder query = new StringBuilder();
		Cursor multiListCursor = null;
		try {
			query.append("INSERT INTO").append(" ").append("TB_MULTILIST_MAPPING").append(" (")
					.append("OFFER_ID").append(",").append("COUPON_TYPE").append(",")
					.append("STORE_ID")
					.append(",").append("LIST_NAME").append(")")
					.append(" ").append("SELECT").append(" ").append("OFFER_ID")
					.append(",")
					.append("ITEM_TYPE").append(",").append("STORE_ID").append(",")
					.append("'").append("Shopping List").append("'")
					.append(" ").append("FROM").append(" ").append("TB_SHOPPING_LIST")
					.append(" ").append("WHERE").append(" ").append("IS_CHECKED").append("=1")
					.append(" ").append("AND").append(" ").append("IS_DELETED")
					.append("=0").append(" ").append("AND").append(" ").append("ITEM_TYPE").append(">0")
					.append(" ").append("AND").append(" ").append("ITEM_TYPE").append("<>").append(7)
					.append(" ").append("AND").append(" ").append("ITEM_TYPE").append("<>").append(6);
			_sqliteDb.execSQL(query.toString());
			_sqliteDb.setTransactionSuccessful();
			multiListCursor =  getMultiListData();
			if (multiListCursor != null && multiListCursor.moveToFirst()) {
				String offerId;
				do {
					offerId = multiListCursor.getString(multiListCursor.getColumnIndex("OFFER_ID"));
					CouponStateInfo.updateMyShoppingListOfferIds(offerId);
				} while (multiListCursor.moveToNext());
			}

		} catch (Exception exp) {
			exp.printStackTrace();
			if(LogAdapter.DEVELOPING)
				LogAdapter.warn(TAG, exp.getLocalizedMessage());
		} finally {
			_sqliteDb.endTransaction();
			if (multiListCursor != null) {
				multiListCursor.close();
			}
		}
	}

	public int deleteItem(String tableName,String selection,String[] selectionArgs)
	{
		return onDelete(_sqliteDb,tableName,selection, selectionArgs);
	}



	public void restoreDeletedMyListItems(String offerID,int dbOfferType)
	{
		if(TextUtils.isEmpty(offerID))
			return;

		ContentValues mValue = null;
		String selectionColumn="";
		String[] whereArgs=null;
		mValue =new ContentValues();
		mValue.put("IS_DELETED", 0);
		mValue.put("IS_CHECKED", 0);
		mValue.put("ITEM_STATUS", 0);
		selectionColumn="OFFER_ID"+ "=? AND " +"ITEM_TYPE"+"=?";
		whereArgs = new String[] { offerID, Integer.toString(dbOfferType) };

		try {
			_sqliteDb.update("TB_SHOPPING_LIST", mValue, selectionColumn, whereArgs);
			if (dbOfferType == 7)
				CouponStateInfo.updateMyListOfferIds(offerID, Offer.OfferType.UPC);
			else
				CouponStateInfo.updateMyListOfferIds(offerID, null);

		} catch (Exception x) {
			if(LogAdapter.DEVELOPING)
				LogAdapter.error(TAG, LogAdapter.stack2string(x));

		}
	}






	public String getCompanionOffersByOfferId(String controlCoupons) {
		StringBuilder queryCode = new StringBuilder();
		Cursor offerCursor = null;
		String companionOfferIds = null;
		try {
			queryCode.append("select").append(" * ")
				.append("from ")
				.append("TB_MANUFACTURER_COUPON")
				.append(" WHERE ")
				.append("OFFER_ID" + " = ?")
				.append(" union ")
				.append("select").append(" * ")
				.append("from ")
				.append("TB_PERSONALIZED_DEAL")
				.append(" WHERE ")
				.append("OFFER_ID" + " = ?");

			offerCursor = _sqliteDb.rawQuery(queryCode.toString(), new String[] { controlCoupons, controlCoupons });

			if (offerCursor.moveToFirst()) {
				String companionOffers;
				do {
					companionOffers = offerCursor.getString(offerCursor.getColumnIndex("COMPANION_OFFERS"));

				} while (offerCursor.moveToNext());
				companionOfferIds = companionOffers;
			}
		} catch (Exception exp) {
			exp.printStackTrace();
			if(LogAdapter.DEVELOPING)
				LogAdapter.error(TAG, LogAdapter.stack2string(exp));
		} finally {
			if (offerCursor != null) {
				offerCursor.close();
			}
		}
		return companionOfferIds;
	}


	public ArrayList<Offer> getCompanionOffers(List<String> companionOfferIds) {
		StringBuilder queryCode = new StringBuilder();
		Cursor offerCursor = null;
		ArrayList<Offer> offerList = new ArrayList<Offer>();
		Offer mOffer = null;
		String questionMark = "";
		int idCount = companionOfferIds.size();
		String[] queryArgs = new String[idCount * 2];
			for(int i=0;i<idCount;i++){
				String offerId= OfferUtil.cleanUpString(companionOfferIds.get(i));
				queryArgs[i] = offerId.trim();
				queryArgs[idCount + i] = offerId.trim();
				if(i == idCount-1)
				questionMark += ("OFFER_ID" + " = ?");
				else
				{
					questionMark += ("OFFER_ID" + " = ?")+" OR ";
				}

			}

		try {
			queryCode.append("select").append(" * ")
					.append("from ")
					.append("TB_MANUFACTURER_COUPON")
					.append(" WHERE ")
					.append(questionMark)
					.append(" union ")
					.append("select").append(" * ")
					.append("from ")
					.append("TB_PERSONALIZED_DEAL")
					.append(" WHERE ")
					.append(questionMark);
			offerCursor = _sqliteDb.rawQuery(queryCode.toString(), queryArgs);

			if (offerCursor.moveToFirst()) {
				do {
					mOffer = new Offer();
					mOffer.setDbId((int) offerCursor.getLong(offerCursor
							.getColumnIndex("_id")));
					mOffer.setOfferId(offerCursor.getString(offerCursor
							.getColumnIndex("OFFER_ID")));
					mOffer.setIsClipped(offerCursor.getInt(offerCursor
							.getColumnIndex("IS_CLIPPED")));
					mOffer.setClipTs(offerCursor.getString(offerCursor
							.getColumnIndex("CLIP_TS")));
					mOffer.setCategoryRank(offerCursor.getString(offerCursor
							.getColumnIndex("CATEGORY_RANK")));
					mOffer.setIsMylist(offerCursor.getInt(offerCursor
							.getColumnIndex("IS_MYLIST")));
					mOffer.setTitle(offerCursor.getString(offerCursor
							.getColumnIndex("TITLE")));
					mOffer.setDescription(offerCursor.getString(offerCursor
							.getColumnIndex("DESCRIPTION")));
					mOffer.setStartDate(Long.parseLong(offerCursor.getString(offerCursor.getColumnIndex("START_DATE"))));
					mOffer.setEndDate(Long.parseLong(offerCursor.getString(offerCursor.getColumnIndex("END_DATE"))));
					mOffer.setOfferPrice(offerCursor.getString(offerCursor
							.getColumnIndex("OFFER_PRICE")));
					mOffer.setDisclaimer(offerCursor.getString(offerCursor
							.getColumnIndex("DISCLAIMER")));
					mOffer.setImageLink(offerCursor.getString(offerCursor
							.getColumnIndex("IMAGE_LINK")));
					String category = offerCursor.getString(offerCursor
							.getColumnIndex("CATEGORIES"));
					mOffer.setCategory(category);
					String[] categoryList = category.split("`");
					for (String cat : categoryList) {
						mOffer.setCategories(cat);
					}
					mOffer.setOfferTs(offerCursor.getLong(offerCursor
							.getColumnIndex("OFFER_TS")));
					mOffer.setRegularPrice(offerCursor.getString(offerCursor
							.getColumnIndex("REGULAR_PRICE")));
					mOffer.setCompetitorName(offerCursor.getString(offerCursor
							.getColumnIndex("COMPETITOR_NAME")));
					mOffer.setCompetitorPrice(offerCursor.getString(offerCursor
							.getColumnIndex("COMPETITOR_PRICE")));
					mOffer.setPurchaseRank(offerCursor.getInt(offerCursor
							.getColumnIndex("PURCHASE_RANK")));
					mOffer.setUsageType(offerCursor.getString(offerCursor
							.getColumnIndex("USAGE_TYPE")));
					mOffer.setPurchaseIndex(offerCursor.getString(offerCursor
							.getColumnIndex("PURCHASE_IND")));
					mOffer.setPriceTitle1(offerCursor.getString(offerCursor
							.getColumnIndex("PRICE_TITLE1")));
					mOffer.setArrivalRank(offerCursor.getInt(offerCursor
							.getColumnIndex("ARRIVAL_RANK")));
					mOffer.setExpiryRank(offerCursor.getInt(offerCursor
							.getColumnIndex("EXPIRY_RANK")));
					mOffer.setRankId(offerCursor.getInt(offerCursor
							.getColumnIndex("RANK_ID")));
					mOffer.setDetailedDescription(offerCursor.getString(offerCursor
							.getColumnIndex("DETAILED_DESCRIPTION")));
					mOffer.setStore_id(offerCursor.getString(offerCursor.getColumnIndex("STORE_ID")));
					mOffer.setClipID(offerCursor.getString(offerCursor.getColumnIndex("CLIP_ID")));
					mOffer.setType(OfferUtil.getProperOfferType((int) offerCursor.getLong(offerCursor.getColumnIndex("COUPON_TYPE"))));
					mOffer.setOfferTypeInt(offerCursor.getInt(offerCursor.getColumnIndex("COUPON_TYPE")));
					mOffer.setVendorBannerCode(offerCursor.getString(offerCursor.getColumnIndex("VENDOR_BANNER_CODE")));
					String cOfferlist = offerCursor.getString(offerCursor.getColumnIndex("COMPANION_OFFERS"));
					if(cOfferlist!=null && cOfferlist.trim().length()>0){
						String[] cOfferList = cOfferlist.split(",");
						mOffer.setCompanionOfferIds(Arrays.asList(cOfferList));
					}
					offerList.add(mOffer);

				} while (offerCursor.moveToNext());
			}
		} catch (Exception exp) {
			exp.printStackTrace();
			if(LogAdapter.DEVELOPING) {
				LogAdapter
						.verbose(TAG, "DBQueries:getOfferByOfferIdInAllGalleries:" + exp + ":" + exp.getMessage());

				LogAdapter.error(TAG, LogAdapter.stack2string(exp));
			}
			return null;
		} finally {
			if (offerCursor != null) {
				offerCursor.close();
			}
		}
		return offerList;
	}
	public  ArrayList<Offer>  getCompanionOffersToCheckStatus(List<String> offerList)
	{
		StringBuilder queryCode = new StringBuilder();
		Cursor offerCursor = null;
		ArrayList<Offer> offList =new  ArrayList<Offer>();
		int idCount = offerList.size();
		String[] queryArgs = new String[idCount * 2];
		StringBuilder placeholders = new StringBuilder();
		for (int i = 0; i < idCount; i++) {
			String offerId = OfferUtil.cleanUpString(String.valueOf(offerList.get(i))).trim();
			queryArgs[i] = offerId;
			queryArgs[idCount + i] = offerId;
			if (i > 0) {
				placeholders.append(",");
			}
			placeholders.append("?");
		}
		String listString= "OFFER_ID"+" IN ("+placeholders+")";
		try {
			queryCode.append("select ").append("OFFER_ID"+","+"COUPON_TYPE")
					.append(" FROM ")
					.append("TB_MANUFACTURER_COUPON")
					.append(" WHERE ")
					.append(listString)
					.append(" union ")
					.append("select ").append("OFFER_ID"+","+"COUPON_TYPE")
					.append(" FROM ")
					.append("TB_PERSONALIZED_DEAL")
					.append(" WHERE ")
					.append(listString);
			offerCursor = _sqliteDb.rawQuery(queryCode.toString(), queryArgs);

			if (offerCursor.moveToFirst()) {
				do {
					Offer mOffer = new Offer();
					mOffer.setOfferId(offerCursor.getString(offerCursor.getColumnIndex("OFFER_ID")));
					mOffer.setOfferTypeInt(offerCursor.getInt(offerCursor.getColumnIndex("COUPON_TYPE")));
					offList.add(mOffer);

				} while (offerCursor.moveToNext());
			}
		} catch (Exception exp) {
			exp.printStackTrace();
			if(LogAdapter.DEVELOPING) {
				LogAdapter
						.verbose(TAG, "DBQueries:getOfferByOfferIdInAllGalleries:" + exp + ":" + exp.getMessage());

				LogAdapter.error(TAG, LogAdapter.stack2string(exp));
			}
			return null;
		} finally {
			if (offerCursor != null) {
				offerCursor.close();
			}
		}
		return offList;

	}

	public boolean isWelcomeOffersNotClipped() {

		StringBuilder sb = new StringBuilder();
		sb.append("SELECT COUNT(*) FROM ").append("TB_PERSONALIZED_DEAL")
				.append(" WHERE ").append("CATEGORIES")
				.append(" LIKE '%").append("Welcome Offers").append("%'")
				.append(" AND ").append("TB_PERSONALIZED_DEAL").append(".").append("OFFER_ID")
				.append(" not in(select ")
				.append("OFFER_ID").append(" FROM ").append("TB_SHOPPING_LIST").append(")")
				.append(" union select count(*) from ").append("TB_MANUFACTURER_COUPON").append(" WHERE ")
				.append("CATEGORIES").append(" LIKE '%").append("Welcome Offers").append("%'")
				.append(" AND ").append("TB_MANUFACTURER_COUPON").append(".").append("OFFER_ID")
				.append(" not in (select ")
				.append("OFFER_ID").append(" FROM ").append("TB_SHOPPING_LIST").append(")");

		Cursor mCursor = _sqliteDb.rawQuery(sb.toString(), null);
		mCursor.moveToFirst();
		int c = 0;
		if (mCursor.getCount() > 0)
			c = mCursor.getInt(0);
		while (mCursor.moveToNext()) {
			c += mCursor.getInt(0);
		}
		mCursor.close();
		return (c > 0);
	}
}
