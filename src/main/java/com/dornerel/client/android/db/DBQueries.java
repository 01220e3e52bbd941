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

/**
 * Queries to retrieve records from the local offers database.
 */
public class DBQueries extends BaseDbManager {

    private static final String SPACE_UNION_SPACE = " UNION ";
    private static final String SPACE_FROM_SPACE = " FROM ";
    private static final String WHERE = "WHERE";
    private static final String SPACE_WHERE_SPACE = " WHERE ";
    private static final String SPACE_AND_SPACE = " AND ";
    private static final String SPACE_LIKE_SPACE_QUOTE_PERCENT = " LIKE '%";
    private static final String SELECT_ALL_FROM = "select * from ";
    private static final String PERIOD = ".";
    public static  String REAL_BIG_DEALS = "Real Big Deals";
    private static final String HANDPICKED_JUST_FOR_U = "Handpicked just for U";

    public static final String IS_FIRST_EVENT = "1";
    public static final String IS_FIRST_CATEGORY = "2";
    public static final String IS_NOT_FIRST_CATEGORY_OR_EVENT = "0";
    public static final int J4UEVENTS = 0;
    public static final int ALLOFFERS = 1;

    /**
     * The count methods return this value when the table name is null or the query throws.
     */
    private final int FAILED = -1;


    private String TAG = "DBQueries";


    private final int MOST_PURCHASED_SORT = 1;
    private final int ALPHA_SORT = 2;
    private final int CUSTOM_SORT = 3;

    private int purchaseChildrenCount = 0;
    private int categoryChildrenCount = 0;
    private TreeMap<String, Integer> purchasedIndex = new TreeMap<String, Integer>();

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

        if (tableName == null) {
            return FAILED;
        }
        // TextUtils.isEmpty is true for both null and "", so either one is replaced by the
        // end-time and store clause for the stored external store ID.
        if (TextUtils.isEmpty(whereClause)) {
            StringBuilder whereClauseBuilder = new StringBuilder();
            final StoreInfoPreferences storePrefs = new StoreInfoPreferences(null);
            String storeId = storePrefs.getExternalStoreID();
            addEndTimeAndStoreIDClause(whereClauseBuilder, storeId, isValidatedOfferOnly);
            whereClause = whereClauseBuilder.toString();
        }
        try {
            // Only _id is fetched because only the row count is used.
            final String columns[] = {" _id "};
            cursor = _sqliteDb.query(tableName, columns, whereClause, null,
                    null, null, null);

            final int recordCount = cursor.getCount();
            // The cursor is closed before returning. The catch block closes it when the query or
            // the count throws.
            cursor.close();
            return (recordCount);
        } catch (Exception e) {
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

        // Unlike findRecordsCount, a null or empty whereClause is passed through unchanged, and a
        // null selection counts every row in the table.
        if (tableName == null) {
            return FAILED;
        }
        try {
            final String columns[] = {" _id "};
            cursor = _sqliteDb.query(tableName, columns, whereClause, null,
                    null, null, null);
            // The count is read before the finally block closes the cursor.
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
            StringBuilder selectionBuilder = new StringBuilder();
            // The selection has the shape IS_DELETED=? AND ((STORE_ID=? AND END_DATE>=?) OR
            // ITEM_TYPE=? OR ITEM_TYPE=? OR ITEM_TYPE=?). Rows of the listed item types match
            // whatever their store or end date.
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

            // The argument order must match the placeholder order above. END_DATE is compared with
            // the current epoch time in milliseconds.
            String[] selectArgs = {"0", storeId, Long.toString(new Date().getTime()), "0", "7", "6"};

            cursor = _sqliteDb.query("TB_SHOPPING_LIST", columns,
                    selectionBuilder.toString(), selectArgs, null, null, null);

            int count = 0;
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
        boolean isValidatedOfferOnly = true;
        StringBuilder whereClauseBuilder = new StringBuilder();

        final StoreInfoPreferences storePrefs = new StoreInfoPreferences(null);
        String storeId = storePrefs.getExternalStoreID();

        addEndTimeAndStoreIDClause(whereClauseBuilder, storeId, isValidatedOfferOnly);
        // All three tables are counted with the same end-time and store clause.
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
        boolean isValidatedOfferOnly = true;
        StringBuilder whereClauseBuilder = new StringBuilder();

        final StoreInfoPreferences storePrefs = new StoreInfoPreferences(null);
        String storeId = storePrefs.getExternalStoreID();

        addEndTimeAndStoreIDClause(whereClauseBuilder, storeId, isValidatedOfferOnly);
        // This is the same as findRecordsCountAllOffers but without TB_WEEKLY_SPECIAL.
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
        // These six values fill the placeholders in order: IS_DELETED, STORE_ID, current time in
        // milliseconds for END_DATE, then the three ITEM_TYPE values. Each case that appends a
        // placeholder swaps in a longer array, so the arrays must change together with the clause.
        String[] selectionArgs = {"0", storeId, Long.toString(new Date().getTime()), "0", "7", "6"};

        queryBuilder = new StringBuilder();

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
        // Case 1 keeps unchecked rows and case 2 keeps checked rows. Case 4 keeps rows with
        // AISLE_DATA_FLAG 0. Case 5 binds IS_DELETED to "1" and needs a non-empty
        // SHOPPINGLIST_ITEM_ID. Case 3 and any other value add no filter.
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
                selectionArgs = new String[]{"1", storeId, Long.toString(new Date().getTime()), "0", "7", "6"};
                break;
            default:
                break;
        }
        // An empty sort order becomes null, so no ORDER BY is emitted.
        if (TextUtils.isEmpty(sortType)) {
            sortType = null;
        }

        // distinct is true, so rows that are identical in the requested projection are returned
        // once.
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
        // This matches getMyListData with criteria 1, but it returns all columns and does not drop
        // duplicate rows.
        queryBuilder.append(SPACE_AND_SPACE);
        queryBuilder.append("IS_CHECKED");
        queryBuilder.append(" =  ? ");
        String[] selectionArgs = {"0", storeId, Long.toString(new Date().getTime()), "0", "7", "6", "0"};

        if (TextUtils.isEmpty(sortType)) {
            sortType = null;
        }

        return _sqliteDb.query("TB_SHOPPING_LIST", null,
                queryBuilder.toString(), selectionArgs, null, null,
                sortType);
    }

    public Cursor getMyOffersDataOnly(String sortType, int FILTERCRITERIA, String storeId) {
        StringBuilder queryBuilder = null;

        queryBuilder = new StringBuilder();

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
        // Unlike the My List queries, the item-type tests here are ANDed inside the store/date
        // group. Every row must match the store, must not have ended, and must have ITEM_TYPE >
        // "0" and not "7" or "6".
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

        String[] selectionArgs = {"0", storeId, Long.toString(new Date().getTime()), "0", "7", "6"};

        if (TextUtils.isEmpty(sortType)) {
            sortType = null;
        }

        return _sqliteDb.query("TB_SHOPPING_LIST", null,
                queryBuilder.toString(), selectionArgs, null, null,
                sortType);
    }

    /**
     * Returns each non-deleted OFFER_ID in TB_MULTILIST_MAPPING once.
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
        // Seven values fill the placeholders in order: SL.IS_DELETED, SL.STORE_ID, the current
        // time in milliseconds for SL.END_DATE, ML.IS_DELETED, then the three SL.ITEM_TYPE values.
        // The array must stay in step with every "?" appended below.
        String[] selectionArgs = {"0", storeId, Long.toString(new Date().getTime()), "0", "0", "7", "6"};

        rawQuery = new StringBuilder();

        rawQuery.append("SELECT DISTINCT ");

        rawQuery.append("SL.* FROM ");
        rawQuery.append("TB_SHOPPING_LIST");
        // With a LEFT JOIN, a list row with no mapping row has ML.IS_DELETED as NULL, so the
        // store/date branch fails for it. Such a row can only match through one of the ITEM_TYPE
        // alternatives.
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
        // Only criteria 2 adds a filter: checked rows only, bound through an eighth value.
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

        if (!TextUtils.isEmpty(sortType)) {
            rawQuery.append("ORDER BY " + sortType);
        }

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
        rawQuery.append("SELECT DISTINCT ");
        rawQuery.append("SL.* FROM ");
        rawQuery.append("TB_SHOPPING_LIST");
        // The first SELECT keeps non-deleted, unchecked list rows that have a non-deleted mapping
        // row for the same store and are not past their end date. The store ID and the current
        // time are written into the SQL as literals.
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

        // The second SELECT adds every unchecked, non-deleted row of item types 0, 7 or 6,
        // whatever its store or end date.
        rawQuery.append(" UNION ALL ");
        rawQuery.append("SELECT DISTINCT * FROM ").append("TB_SHOPPING_LIST").append(SPACE_WHERE_SPACE);
        rawQuery.append("IS_CHECKED").append("=0").append(" AND ");
        rawQuery.append("IS_DELETED").append("=0").append(" AND ");
        rawQuery.append("(");
        rawQuery.append("ITEM_TYPE").append("=0").append(" OR ");
        rawQuery.append("ITEM_TYPE").append("=7").append(" OR ");
        rawQuery.append("ITEM_TYPE").append("=6");
        rawQuery.append(")");

        if (!TextUtils.isEmpty(sortType)) {
            rawQuery.append(" ORDER by SL.");
            rawQuery.append(sortType);
        }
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

        if (selectionArgs != null && selectionArgs.length > 0) {
            // A single term equal to "free", in any case, is matched only against OFFER_PRICE.
            if (selectionArgs.length == 1 && selectionArgs[0].equalsIgnoreCase("free")) {
                // LIKE uses ^ as its escape character here, so % and _ in a term match literally
                // only if the term is escaped with ^.
                queryBuilder.append(" (OFFER_PRICE  LIKE '%" + StringUtils.escapeStringForSql(selectionArgs[0]) + "%' ESCAPE '^') ");
                queryBuilder.append(" ");
            } else {
                int index = 0;
                queryBuilder.append(" ( ");
                // Each term must appear in TITLE, DESCRIPTION or OFFER_PRICE, and the terms are
                // joined with AND, so a row must match every term. For example, {"milk", "2"}
                // gives ( (…milk…) AND (…2…) ).
                for (String selectionArg : selectionArgs) {
                     String escapeQuery = StringUtils.escapeStringForSql(selectionArg);
                     String clause = " (TITLE  LIKE '%" + escapeQuery + "%' " + "ESCAPE '^' OR DESCRIPTION  LIKE '%"
                            + escapeQuery + "%' ESCAPE '^' OR OFFER_PRICE " + " LIKE '%" + escapeQuery + "%' ESCAPE '^' )";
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


        String maskedCategoryClause = getMaskedCategoriesClause();
        if (!TextUtils.isEmpty(maskedCategoryClause)) {
            // The masked-category clause is joined with AND only when a search clause already
            // precedes it, so the selection never starts with AND.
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

        // An empty selection is passed as null, so the query runs without a WHERE clause.
        if (TextUtils.isEmpty(selection)) {
            selection = null;
        }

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
        // A null or empty offer map returns a null cursor instead of an empty one, so callers must
        // check for null. upcScanOffers itself must not be null.
        if (upcScanOffers.getOffer() != null && upcScanOffers.getOffer().size() >= 1) {
            query = getScannedOfferDetailsForSpecificGallery(
                    "TB_PERSONALIZED_DEAL", upcScanOffers.getOffer(), 1);
            // UNION drops rows that are exact duplicates across the two SELECTs. Both sides use
            // "SELECT *" plus offerOrder, so the two tables must keep the same column count or
            // SQLite rejects the compound query.
            query += SPACE_UNION_SPACE;
            query += getScannedOfferDetailsForSpecificGallery(
                    "TB_MANUFACTURER_COUPON", upcScanOffers.getOffer(), 2);

            if (!TextUtils.isEmpty(sortType)) {
                // Personalized deals carry offerOrder 1 and manufacturer coupons carry 2, so deals
                // sort first, then by sortType. With no sortType there is no ORDER BY, and the row
                // order is up to SQLite.
                query = query + " ORDER BY offerOrder, " + sortType;
            }

            Log.d(TAG, "getScannedOfferDetails :: " + query);
            return _sqliteDb.rawQuery(query, null);
        } else {
            return null;
        }
    }

    public String getStackAndSaveOfferTypeFromGalleryForSimilarOffers(final String galleryTable, String scannedProductUpcId) {
        String query = "SELECT OFFER_ID , COUPON_TYPE FROM ";
        StringBuilder queryBuilder = new StringBuilder();
        // A null or empty UPC returns "" instead of a query, so callers must check for an empty
        // string before running it.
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

    public String getScannedOfferTypeFromGalleryForSimilarOffers(final String galleryTable, String scannedProductUpcId) {
        String query = "SELECT OFFER_ID , COUPON_TYPE FROM ";
        StringBuilder queryBuilder = new StringBuilder();
        if (scannedProductUpcId != null && !scannedProductUpcId.isEmpty()) {
            queryBuilder.append(" (OFFER_ID  = '"
                    + StringUtils.escapeStringForSql(scannedProductUpcId) + "')");
            queryBuilder.append(" ");

            // This is the same as getStackAndSaveOfferTypeFromGalleryForSimilarOffers, except that
            // the masked-category clause is ANDed after the OFFER_ID test.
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

    public String getScannedOfferDetailsForSpecificGallery(
            final String galleryTable, HashMap<String, String> selectionArgs, int offerOrder) {
        final StringBuilder queryBuilder = new StringBuilder();

        // Only the map keys are used, as offer IDs; the values are ignored. For example, keys a
        // and b give " (OFFER_ID  = 'a') OR  (OFFER_ID  = 'b') ".
        if (selectionArgs != null && selectionArgs.size() > 0) {
            int index = 0;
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

        // offerOrder is a constant column added to every row so the caller can order the union by
        // source table.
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
        // The fragment starts with AND, so the builder must already hold a condition. It keeps
        // offers whose CATEGORIES contain "Welcome Offers" and whose OFFER_ID is not in
        // TB_SHOPPING_LIST, whether or not that list row is deleted.
        queryBuilder.append(SPACE_AND_SPACE);
        queryBuilder.append("CATEGORIES");
        queryBuilder.append(SPACE_LIKE_SPACE_QUOTE_PERCENT);
        queryBuilder.append("Welcome Offers");
        queryBuilder.append("%' ");
        queryBuilder.append("AND ");
        queryBuilder.append("OFFER_ID");
        queryBuilder.append(" NOT IN(select ");
        queryBuilder.append("OFFER_ID");
        queryBuilder.append(SPACE_FROM_SPACE);
        queryBuilder.append("TB_SHOPPING_LIST");
        queryBuilder.append(")");

        // The same builder is returned so calls can be chained.
        return queryBuilder;
    }
}
