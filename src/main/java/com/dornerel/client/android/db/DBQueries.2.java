package com.dornerel.client.android.db;

import android.database.Cursor;
import android.database.MergeCursor;
import android.text.TextUtils;
import android.util.Log;
import com.dornerel.client.android.R;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.ViewInfo;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.StringUtils;
import java.util.LinkedHashMap;
import java.util.TreeMap;

public class DBQueries extends BaseDbManager {

    private String TAG;
    private TreeMap<String, Integer> allCategories;

    /**
     * Represents UNION query to prepare Just For U offers data.
     */
    public Cursor getJustForUOffers(String projection, String[] selectionArgs, ViewInfo.SortType sortType, String searchfor) {
        // Setting 0 shows both galleries, 1 personalized deals only, and 2 manufacturer coupons
        // only.
        if (isWelcomeOffersNotClipped()) {
            StringBuilder queryJustForU = new StringBuilder();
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
            // This cursor has no ORDER BY. Only the second statement below gets the caller's sort.
            Cursor cursorWelcomeOfferType = _sqliteDb.rawQuery(queryJustForU.toString(), null);
            // Count and flag are set only for a non-empty result. With zero rows they keep
            // whatever values they already had.
            if (cursorWelcomeOfferType.getCount() > 0) {
                GlobalSettings.welcomeOffersCount = cursorWelcomeOfferType.getCount();
                GlobalSettings.isWelcomeOffersAvailable = true;
            }


            StringBuilder query = new StringBuilder();

            //Personalized deals
            if (GlobalSettings.offerFilterSetting == 0 || GlobalSettings.offerFilterSetting == 1) {
                String personalizedDeals = getJustForUDataForSpecificGalleryQuery("TB_PERSONALIZED_DEAL", selectionArgs, sortType, 1, searchfor);
                query.append(personalizedDeals);
                // The gallery query has a WHERE only when it built a non-empty clause. The extra
                // condition must therefore be joined with AND, or open its own WHERE.
                if (personalizedDeals.contains("WHERE")) {
                    query.append(" AND ");
                } else {
                    query.append(" WHERE ");
                }
                // Each gallery here excludes rows whose CATEGORIES text contains "Welcome Offers".
                // Those rows come only from the first cursor or from the shopping-list parts
                // below, never from both.
                query.append("TB_PERSONALIZED_DEAL").append(".").append("CATEGORIES").append(" not like '%").append("Welcome Offers").append("%'");
            }

            //Manufacturer coupons
            if (GlobalSettings.offerFilterSetting == 0 || GlobalSettings.offerFilterSetting == 2) {
                // With setting 2 the manufacturer query opens the statement, so UNION is needed
                // only when both galleries are shown.
                if (GlobalSettings.offerFilterSetting == 0) {
                    query.append(" UNION ");
                }
                // Section positions in this statement are: 1 personalized deals, 3 manufacturer
                // coupons, 4 manufacturer welcome offers in the list, and 2 personalized welcome
                // offers in the list. The offerOrder column carries this number so rows can be
                // sorted by section.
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

            Cursor cursorExcludingWelcomeOffer = _sqliteDb.rawQuery(query.toString(), null);
            // MergeCursor returns every row of the first cursor before any row of the second.
            // Welcome offers therefore always lead the list, whatever ORDER BY was given. Closing
            // the merged cursor closes both cursors.
            Cursor[] cursors = {cursorWelcomeOfferType, cursorExcludingWelcomeOffer};
            return new MergeCursor(cursors);
        } else {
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
        // offerOrder 4 marks weekly specials. This method does not use 3.
        String weeklySpecial = getAllDataForSpecificGalleryQuery("TB_WEEKLY_SPECIAL", selectionArgs, sortType, 4, searchfor);
        query.append(weeklySpecial);

        // ORDER BY applies to the whole UNION
        if (!TextUtils.isEmpty(sortOrder)) query.append(" ORDER BY " + sortOrder);
        Log.d(TAG, "getAllOffers :: " + query.toString());

        Cursor cursor = _sqliteDb.rawQuery(query.toString(), null);
        return cursor;
    }


    /**
     * @param table  Name of the Table
     * @param offerOrderPosition  is section position of offer sections
     */

    public String getJustForUDataForSpecificGalleryQuery(String table, String[] selection, ViewInfo.SortType sortType, int offerOrderPosition, String searchfor) {

        StringBuilder _JustForUwhereClause = new StringBuilder();

        // Search Query
        if (selection != null) {
            // A lone "free" term searches only OFFER_PRICE. It is inserted unescaped because
            // equalsIgnoreCase limits it to those four letters in some mix of case.
            if (selection.length == 1 && selection[0].equalsIgnoreCase("free")) {
                _JustForUwhereClause.append(" (OFFER_PRICE  LIKE '%" + selection[0] + "%' ESCAPE '^') ");
                _JustForUwhereClause.append(" ");
            } else {

                // Every term must match, and each term must appear in at least one of title,
                // description or price. For ["milk", "2%"], a row needs both "milk" and "2%"
                // somewhere in those columns.
                _JustForUwhereClause.append(" ( ");
                for (int count = 0, size = selection.length; count < size; count ++) {
                    String subQuery = selection[count];
                    // The LIKE patterns declare '^' as their escape character, so wildcards in the
                    // escaped term must be prefixed with '^'.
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
        if (!TextUtils.isEmpty(selectionQuery)) {
            if (!TextUtils.isEmpty(_JustForUwhereClause.toString())) {
                // Parentheses keep the masked-categories clause together, so an OR inside it
                // cannot combine with the search terms.
                _JustForUwhereClause.append(" AND ( ");
                _JustForUwhereClause.append(selectionQuery);
                _JustForUwhereClause.append(" )");
            } else
                _JustForUwhereClause.append(selectionQuery);
        }
        // This runs before the emptiness check below, so anything it appends still gets a WHERE.
        addEndTimeAndStoreIDClause(_JustForUwhereClause, searchfor, true);
        String _justForUOfferQuery;
        // The offerOrderPosition is emitted as a constant column named offerOrder on every row of
        // this table.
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

        StringBuilder _whereClause = new StringBuilder();

        // Search Query
        if (selection != null) {
            // The search rules match the Just For U query. A lone "free" matches OFFER_PRICE only;
            // otherwise every term must match title, description or price.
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
        // Wrapped in parentheses only when a search clause precedes it, so an OR inside it stays
        // grouped.
        if (!TextUtils.isEmpty(selectionQuery)) {
            if (!TextUtils.isEmpty(_whereClause.toString())) {
                _whereClause.append(" AND ( ");
                _whereClause.append(selectionQuery);
                _whereClause.append(" )");
            } else
                _whereClause.append(selectionQuery);
        }
        addEndTimeAndStoreIDClause(_whereClause, searchfor, true);
        if (LogAdapter.DEVELOPING) LogAdapter.debug(TAG, "MASKED _whereClause :: " + _whereClause.toString());
        String _AllOfferQuery;
        if (!TextUtils.isEmpty(_whereClause.toString()))
            _AllOfferQuery = "SELECT *, " + offerOrderPosition + " AS offerOrder FROM " + table + " WHERE " + _whereClause.toString();
        else
            _AllOfferQuery = "SELECT *, " + offerOrderPosition + " AS offerOrder FROM " + table;
        return _AllOfferQuery;
    }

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

        if ("TB_PERSONALIZED_DEAL".equalsIgnoreCase(table)) {
            projections.append(", ");
            projections.append("COMPETITOR_PRICE");
            projections.append(", ");
            projections.append("COMPETITOR_NAME");
            projections.append(", ");
            projections.append("REGULAR_PRICE");
        } else {
            // For other tables, literal filler strings stand under the same three names. Every
            // table then yields the same columns in the same order.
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
        // Counts accumulate across calls: each row's Kount is added to any existing entry in
        // allCategories, and this method never resets the map. The cursor needs CATEGORIES and
        // Kount columns, and is closed only when it had at least one row.
        if (cursor != null && cursor.moveToFirst()) {
            if (cursor.getCount() > 0) {
                try {
                    while (true) {
                        int curKount = 0;
                        try {
                            String category = cursor.getString(cursor.getColumnIndex("CATEGORIES")).trim();
                            if (category == null) break;
                            int kount = cursor.getInt(cursor.getColumnIndex("Kount"));
                            // Removing and re-putting stores the sum. An existing 3 plus a Kount
                            // of 2 leaves 5.
                            if (allCategories.containsKey(category)) {
                                curKount = allCategories.get(category);
                                allCategories.remove(category);
                            }
                            allCategories.put(category, curKount + kount);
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
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String categories = cursor.getString(cursor.getColumnIndex("CATEGORIES"));
                    String[] subCatArray = null;
                    if (categories != null) {
                        // A backtick separates several categories in one value. Without one, the
                        // whole value is a single category.
                        if (categories.contains("`")) {
                            subCatArray = cursor.getString(cursor.getColumnIndex("CATEGORIES")).split("`");
                        }
                        if (subCatArray != null) {
                            for (String s : subCatArray) {
                                String category = s;
                                // Only the first occurrence of a category triggers a count query;
                                // later rows reuse the stored entry.
                                if (!catMap.containsKey(category.trim())) {
                                    Cursor c = null;
                                    try {
                                        if (searchfor != null && !TextUtils.isEmpty(searchfor)) {
                                            // LIKE '%category%' matches substrings, so a category
                                            // also counts rows whose CATEGORIES merely contain its
                                            // text. A non-empty searchfor further requires
                                            // PURCHASE_IND to contain it.
                                            c = _sqliteDb.query(table, columns, "CATEGORIES LIKE ? AND PURCHASE_IND LIKE ?", new String[]{"%" + category + "%", "%" + searchfor + "%"}, null, null, null, null);
                                        } else {
                                            c = _sqliteDb.query(table, columns, "CATEGORIES LIKE ?", new String[]{"%" + category + "%"}, null, null, null, null);
                                        }

                                        // A category is stored only when at least one row matches,
                                        // so zero counts never appear in the map.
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
            // The input cursor is closed here on every path, including failures.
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
        Integer curKount = 0;
        String[] columns = new String[]{"_id"};
        TreeMap<Integer, Integer> requestedRewards = new TreeMap<Integer, Integer>();
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        int rewards = cursor.getInt(cursor.getColumnIndex("REWARDS_REQUIRED"));
                        // Each distinct REWARDS_REQUIRED value is queried once. Later rows with
                        // the same value reuse the map entry.
                        if (!requestedRewards.containsKey(rewards)) {
                            Cursor c = null;
                            try {
                                if (searchfor != null && !TextUtils.isEmpty(searchfor)) {
                                    c = _sqliteDb.query(table, columns, "REWARDS_REQUIRED = ? ", new String[]{rewards + ""}, null, null, null, null);
                                } else {
                                    c = _sqliteDb.query(table, columns, "REWARDS_REQUIRED = ?", new String[]{rewards + ""}, null, null, null, null);
                                }
                                // A value is stored only when its count query returns rows.
                                if (c != null && c.moveToFirst()) {
                                    curKount = c.getCount();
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
        Integer curKount = 0;
        StringBuilder selection = new StringBuilder();
        // Counts the free offers not added to the grocery list.
        selection.append("Upper(OFFER_PRICE").append(") = Upper(?) ").append(" AND IS_ADDEDMYGROCERY=0");
        String[] columns = new String[]{"_id"};
        // LinkedHashMap keeps free items ahead of basket offers when iterating. Keys are localized
        // resource strings, and an entry is added only when its count is above zero.
        LinkedHashMap<String, Integer> offerMap = new LinkedHashMap<String, Integer>();
        Cursor c = null;
        try {
            // The selection string is reused for the second query after being cleared below.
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
        // Rows with a NULL OFFER_PRICE fall in neither count, because comparing NULL with = or !=
        // never yields true.
        selection.append("Upper(OFFER_PRICE").append(") != Upper(?) ").append(" AND IS_ADDEDMYGROCERY=0");
        c = null;
        try {
            c = _sqliteDb.query(table, columns, selection.toString(), new String[]{"FREE"}, null, null, null, null);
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

}
