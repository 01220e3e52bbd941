package com.dornerel.client.android.db;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.text.TextUtils;
import com.dornerel.client.android.preferences.GalleryPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

/**
 * Query builders for offers, purchase-index lookups and the distinct category lists.
 */
public class DBQueries extends BaseDbManager {

    private String TAG;
    public static String REAL_BIG_DEALS = "Real Big Deals";


    /**
     * A TreeMap keeps category names in case-sensitive natural order, so the categories left after
     * the event rows are passed on sorted by name.
     */
    private TreeMap<String, Integer> allCategories;
    private int categoryChildrenCount;

    /**
     * Returns the just-for-U offers for the given purchase index, or the welcome offers when
     * the manufacturer sort order is "Welcome Offers" and no search tokens are given.
     */
    public Cursor getDataForaPurchaseIndexJ4U(String[] token, String[] purchaseIndex,
                                              String whereArgs, String sortOrder, String storeId) {

        List<Cursor> list = new ArrayList<>();

        // whereArgs is read before anything else, so it must be non-null. Only a null or
        // zero-length token array leads to the welcome offers. An array of blank strings takes the
        // regular path.
        if (whereArgs.equals("Welcome Offers") && (token == null || token.length == 0)) {
            return getWelcomeOffers(token);
        }else {
            Cursor curPDeal = null, curMC = null;

            // offerFilterSetting 0 queries both tables, 1 only personalized deals, and 2 only
            // manufacturer coupons. Any other value runs neither query, leaves the list empty and
            // returns null.
            if (
                    (GlobalSettings.offerFilterSetting == 0) || (GlobalSettings.offerFilterSetting == 1))
                curPDeal = getDataForaPurchaseIndex("TB_PERSONALIZED_DEAL", purchaseIndex,
                        token, sortOrder, storeId);

            if (GlobalSettings.offerFilterSetting == 1)
                return curPDeal;

            if (curPDeal != null)
                list.add(curPDeal);

            // The manufacturer query gets whereArgs as its ORDER BY text, while the personalized
            // query gets sortOrder.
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
        // When called from getDataForaPurchaseIndexJ4U, the array is null or empty here, so the
        // clause stays empty.
        if (null != token) {
            // A lone "free" token, in any case, is matched against the offer price only, not the
            // title or description.
            if (token.length == 1 && token[0].equalsIgnoreCase("free")) {
                clause = " (OFFER_PRICE  LIKE '%"
                        + StringUtils.escapeStringForSql(token[0]) + "%' ESCAPE '^' ) ";
                clause = clause + " ";
            } else {
                String tokensClause = " ( ";
                // Tokens are AND'ed, so every token must appear in the title, description or offer
                // price. Two tokens a and b give " (  (..a..) AND  (..b..)  ) ".
                for (int i = 0; i < token.length; i++) {
                    String escapeToken = StringUtils.escapeStringForSql(token[i]);
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.debug(TAG, escapeToken + " token ");
                    }
                    // The patterns name '^' as the LIKE escape character, so the escaped token
                    // must use '^' to protect '%' and '_'.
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

        // These are the same three filter settings as above. Any other value falls through to
        // null.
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
            // This is appended right after the CATEGORIES condition, so it joins the same WHERE
            // clause with AND.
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
            // SQLite's UNION needs both SELECTs to give the same number of columns, and it drops
            // rows that match in every column. Each half carries its own shopping-list condition.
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
        // The text starts with " AND ", so it can only follow an existing WHERE condition.
        // OFFER_ID is qualified with the table name so it refers to the outer table, not the
        // subquery.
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

        // Weekly specials are added only for purchase index "L" or "l". whereArgs3 orders
        // personalized deals, whereArgs2 manufacturer coupons and whereArgs1 weekly specials.
        if (purchaseIndex[0].equals("L") || purchaseIndex[0].equals("l")) {
            curWeekly = getDataForaPurchaseIndex("TB_WEEKLY_SPECIAL",
                    purchaseIndex, tokens, whereArgs1, storeId);

        }

        if (curWeekly != null)
            list.add(curWeekly);
        // A MergeCursor is built even when every query gave null, so this method never returns
        // null.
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
                // Blank tokens are not dropped on this path. An empty token yields LIKE '%%',
                // which matches any non-NULL value.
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

        // The masked categories are read before the WHERE clause is built. The cursor is closed in
        // finally, even if reading a row throws.
        Cursor cMasked = _sqliteDb.rawQuery(
                "Select distinct _id,CATEGORIES FROM TB_CATEGORY WHERE CATEGORY_MASK = '1'", null);

        if (cMasked != null) {
            try {
                if (cMasked.moveToFirst()) {
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.debug(TAG, "maskCursor.getCoun " + cMasked.getCount());
                    }
                    do {

                        // Each masked category adds one more AND'ed "not like" condition after the
                        // token conditions. With no tokens, the first masked category starts the
                        // clause.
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

        // Only the first purchase index is used, so the array must be non-null and hold at least
        // one element.
        sbClause.append("PURCHASE_IND" + " = '" + purchaseIndex[0] + "'");

        // Compose Category Clause
        if (clauseTokens != null)
            sbClause.append(" AND " + clauseTokens);

        // Add end_time and storeId clauses to the existing select query string
        addEndTimeAndStoreIDClause(sbClause, storeId, true);

        // The ORDER BY text goes last because it has to follow every WHERE condition, including
        // the end-time and store conditions added just above.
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

        // With setting 0, personalized deals come before manufacturer coupons.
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
        // Rows come in order: personalized deals, then manufacturer coupons, then weekly specials.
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

        // A token array with only blank entries counts as no search. Category rows are written
        // only when token is null.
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

        // The map is a field reused by every call, so it is emptied before counting. Calls running
        // at the same time would share it.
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

        // This method passes 0 and getDistinctCategoryForAllOffers passes 1.
        ArrayList<String> distinctEvents = getDistinctEventsAllOrJ4U(0);

        if (distinctEvents != null) {
            // "Handpicked just for U" comes first and is marked "1" as the checked row. index
            // becomes 1 even when no row is written, and the name is removed from the map so it is
            // not listed again.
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

            // Welcome Offers is shown only while not clipped, with flag "0". It is moved to the
            // front after the sort so it stays first. Its row takes the current index without
            // advancing it.
            if (distinctEvents.contains("Welcome Offers")) {
                if ((null == token) || (token.length == 0)) {
                    if (isWelcomeOffersNotClipped()) {
                        distinctEvents.remove("Welcome Offers");
                        // This method sets the flag but does not clear it.
                        GlobalSettings.isWelcomeOffersAvailable = true;
                        distinctEvents.add(0, "Welcome Offers");
                        catCursor.newRow().add(index).add("Welcome Offers").
                                add(allCategories.get("Welcome Offers")).add("0");
                    }
                }
            }

            for (String distinctEventStr : distinctEvents) {
                Integer value = allCategories.get(distinctEventStr);
                // index advances for every event with a positive count even when a search
                // suppresses the row. Later ids therefore do not depend on whether earlier rows
                // were written.
                if ((value != null) && (value > 0)) {
                    if (null == token) {
                        // At most one row gets "1": the first row written while nothing has been
                        // checked yet. Welcome Offers never takes it.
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
                // Each event is removed from the map, so only non-event categories remain for the
                // layout helpers below.
                allCategories.remove(distinctEventStr);
            }
        }

        GalleryPreferences galleryPreferences = new GalleryPreferences(
                GlobalSettings.getSingleton().getAppContext());

        // A category sort of 1 or 3 selects the aggregated layout and passes the sort value on.
        // Any other value uses the regular layout.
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
        // The map is cleared after the three queries and before hashing, so counts from earlier
        // calls are not mixed in.
        allCategories.clear();

        hashCategories(curPDeal);
        hashCategories(curMC);
        hashCategories(curWeekly);

        ArrayList<String> distinctEvents = getDistinctEventsAllOrJ4U(1);

        boolean isFirstRowAdded = false;
        // Unlike the just-for-U list, Welcome Offers is shown here whether or not it is clipped,
        // with id 0 and flag "0".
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
            // With both special events present, ids 0 and 1 are reserved and other events start at
            // 2, even if neither row is written. Handpicked gets the checked flag and Real Big
            // Deals does not.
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

                // Welcome Offers is skipped because its row was already written at the top.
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

}
