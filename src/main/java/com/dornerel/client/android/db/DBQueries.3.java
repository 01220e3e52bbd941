package com.dornerel.client.android.db;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MergeCursor;
import android.text.TextUtils;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import java.util.Date;

/**
 * Read-only queries over the shopping list, multilist mapping and aisle tables, run through the
 * _sqliteDb handle inherited from BaseDbManager. Every method reads selectionArgs[0], so callers
 * must pass an array with at least one element.
 */
public class DBQueries extends BaseDbManager {

    /**
     * Returns distinct rows of the given category table whose CATEGORIES contains
     * selectionArgs[0], for storeId, with END_DATE not before the current epoch-millisecond time.
     */
    public Cursor getDataForaCategory(String categoryTableName, String[] selectionArgs, String sortOrder, boolean isEnhancedCategoriesOrderActive, boolean isAlternateCategory, String storeId)
    {
        String additionalCategoriesClause  = getMaskedCategoriesClause();
        Cursor cursor;

        // Alternate categories ignore the masked-categories restriction entirely.
        if(isAlternateCategory)
        {
            additionalCategoriesClause = "";
        }


        // The flag is set whenever this category is requested, even if the query returns no rows.
        if(selectionArgs[0].equals("Welcome Offers"))
        {
            GlobalSettings.isWelcomeOffersAvailable = true;
        }

        // The masked clause gets a trailing AND only when it is non-empty, so the statement never
        // starts with AND. The bound arguments fill three placeholders in order: the LIKE pattern,
        // store id, then now. Any fragment appended for Welcome Offers must add no further
        // placeholders.
        cursor = _sqliteDb.query(true,
                categoryTableName,
                null,
                (TextUtils.isEmpty(additionalCategoriesClause) ? "" : additionalCategoriesClause + " AND ") + "CATEGORIES" + " LIKE ? AND " + "STORE_ID" + " = ?" + " AND END_DATE >= ?" +
                        (selectionArgs[0].equals("Welcome Offers") ? appendOfferNotInShoppingList(categoryTableName, new StringBuilder()).toString() : ""),
                new String[]{"%" + (selectionArgs[0]) + "%", storeId, Long.toString(new Date().getTime())}, null, null, sortOrder, null);

        return cursor;
    }

    /**
     * checkedInt 1 keeps unchecked rows and 2 keeps checked rows. Any other value keeps both.
     * Without orderByColumn, the newest _id comes first.
     */
    public Cursor getDataForMyList(String[] selectionArgs, int checkedInt, String orderByColumn)
    {
        Cursor cursor;

        String orderby = " _id DESC ";

        if(orderByColumn != null)
        {
            orderby = orderByColumn;
        }

        // sqlEscapeString quotes the category, so a name with an apostrophe still forms one
        // literal.
        String single_checkedColumn_string = "CATEGORY =  " + DatabaseUtils.sqlEscapeString(selectionArgs[0]) + " AND IS_DELETED = 0 ";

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

        String single_checkedColumn_string = "CATEGORY =  " + DatabaseUtils.sqlEscapeString(selectionArgs[0]) + " AND IS_DELETED = 0 ";
        single_checkedColumn_string += " AND IS_CHECKED =  0";
        // A row passes if it belongs to the current store and is unexpired, or if its ITEM_TYPE is
        // 0, 7 or 6 regardless of store and date. The bound values must stay in the order store,
        // now, "0", "7", "6".
        single_checkedColumn_string += " AND " + " (  ( STORE_ID=? AND END_DATE>=? )  OR ITEM_TYPE=? OR ITEM_TYPE=? OR ITEM_TYPE=? ) ";

        // The store filter uses the external store id from preferences. The storeId parameter only
        // reaches the redirected calls.
        StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(null);
        String eStoreId = storeInfoPreferences.getExternalStoreID();

        cursor = _sqliteDb.query("TB_SHOPPING_LIST",null,single_checkedColumn_string,new String[]{eStoreId, Long.toString(new Date().getTime()),"0", "7","6"},null,null,orderby);

        return cursor;
    }

    public Cursor getDataForMyOffersOnly(String[] selectionArgs, int checkedInt, String orderByColumn, String storeId)
    {
        Cursor cursor;

        if(selectionArgs[0].equals("checkedColumn"))
        {
            return getMyOffersDataOnly(orderByColumn,0,storeId);
        }
        else if(selectionArgs[0].equals("Checked - In Store Basket"))
        {
            // Callers must handle a null cursor for the basket pseudo-category.
            return null;
        }

        String orderby = " _id DESC  ";

        if(orderByColumn != null)
        {
            orderby = orderByColumn;
        }

        String single_checkedColumn_string = "CATEGORY =  " + DatabaseUtils.sqlEscapeString(selectionArgs[0]) + " AND IS_DELETED = 0 ";
        // ITEM_TYPE > 0 and not 7 or 6 leaves only offer types. For example, types 0, 6 and 7 are
        // all excluded.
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

        // The first half returns unchecked, undeleted rows of this category that have a live
        // mapping entry with the same OFFER_ID and belong to storeId with an unexpired END_DATE.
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
        // UNION ALL keeps duplicates, so a row satisfying both halves is returned twice. The
        // second half ignores store and end date.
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

    /**
     * Picks one of three filters from isShoppingList and callFrom. The two sentinel category names
     * redirect before any filter is built. The basket redirect here sorts by UPDATE_DATE, not by
     * title.
     */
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
            // This non-shopping-list filter keeps type 0, 7 and 6 rows from any store or date.
            single_checkedColumn_string += " AND  (  ( STORE_ID=? AND END_DATE>=? )  OR ITEM_TYPE=? OR ITEM_TYPE=? OR ITEM_TYPE=? ) ";
            cursor = _sqliteDb.query("TB_SHOPPING_LIST", null, single_checkedColumn_string, new String[]{new StoreInfoPreferences(null).getExternalStoreID(), Long.toString(new Date().getTime()), "0", "7", "6"}, null, null, orderby);
        }
        else if (TextUtils.isEmpty(callFrom)) {
            String item_category_where_clause_shopping_list = "CATEGORY =  " + DatabaseUtils.sqlEscapeString(selectionArgs[0]) + " AND IS_DELETED = 0 ";
            item_category_where_clause_shopping_list += " AND IS_CHECKED =  0";
            // Store rows must not be type 0, and only types 7 and 6 bypass the store and date
            // check. So type 0 rows are never returned here. The next branch builds the same
            // statement.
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

    /**
     * Combines offer rows joined to aisles by OFFER_ID with free-form rows joined by
     * FREE_FORM_TEXT. Both joins also require ITEM_TYPE to equal COUPON_TYPE. UNION drops rows
     * repeated across the halves. No IS_CHECKED filter applies, so checked rows are included. mode
     * is not read.
     */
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
          // orderBy is prefixed with "AISLE.", so it must name an aisle column, such as
          // AISLE_SORTKEY.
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

    /**
     * Mode 0 returns only aisle-matched offers for the store, with no IS_CHECKED filter. Mode 1
     * restricts offers to live multilist entries. Any other mode merges offer and free-form
     * results.
     */
    public Cursor getDataForMyListAisle(String[] selectionArgs, int mode, String orderByColumn, String storeId) {

        // For the basket pseudo-aisle, mode 1 reads multilist data and every other mode reads the
        // plain list.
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

            // parseInt is only a test and its result is dropped. " Aisle 12 " becomes "12" and is
            // matched as "12". "Aisle Frozen" fails the test, so the full original text is
            // matched.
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
                // Offer rows and free-form rows are fetched separately and stitched together, not
                // combined with UNION. Either half also keeps type 0, 7 and 6 rows from any store
                // or date.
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
                // MergeCursor just concatenates, so all cursor1 rows come before all cursor2 rows.
                // Each half is sorted only within itself, and a row matched by both queries
                // appears twice.
                Cursor[] cursors = cursor2 != null ? new Cursor[]{cursor1, cursor2} : new Cursor[]{cursor1};
                return new MergeCursor(cursors);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
