package com.dornerel.client.android.db;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.text.TextUtils;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.Utils;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class DBQueries extends BaseDbManager {

    /**
     * This is cleared at the start of each getDistinctPurchased call and refilled from the source
     * cursors. As a TreeMap it keeps its keys sorted.
     */
    private TreeMap<String, Integer> purchasedIndex;
    /**
     * This is added to on every call of either getDistinctPurchased method and nothing in this
     * class sets it back to zero. It therefore holds the sum over all calls made on this instance.
     */
    private int purchaseChildrenCount;
    private String TAG;

    /**
     * Builds the parent cursor (_id, PURCHASE_IND, Kount) with an optional welcome row, then one
     * row per purchased category, for the offer tables chosen by
     * GlobalSettings.offerFilterSetting.
     */
    public Cursor getDistinctPurchasedForJustForUOffers(String pCategories[]) {
        boolean containsCat = false;
        if (pCategories != null)
            for (String category : pCategories)
                if (!TextUtils.isEmpty(category)) {
                    containsCat = true;
                    break;
                }

        // An array holding only null or empty strings, e.g. {"", null}, is treated like no array,
        // so the index queries get null in both cases.
        if (!containsCat)
            pCategories = null;

        Cursor pdCursor = null;
        Cursor mcCursor = null;
        /**
         * This index holds all purchased categories
         * together with the number of offers in each category.
         * */
        purchasedIndex.clear();

        // Setting 0 reads both tables, 1 only personalized deals and 2 only manufacturer coupons.
        // Any other value reads neither and leaves the index empty.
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
        // This starts at 1 because _id 0 is taken by the welcome row.
        int rowid = 1;
        // get welcome category
        StringBuilder strBuf = new StringBuilder();
        StringBuilder query;
        // Setting 1 reads only personalized deals and setting 2 only manufacturer coupons. Any
        // other value, 0 included, counts welcome offers from both tables.
        if (GlobalSettings.offerFilterSetting == 1)
            query = getDistinctPurchasedForWelcomeOffers(strBuf, "TB_PERSONALIZED_DEAL");
        else if (GlobalSettings.offerFilterSetting == 2)
            query = getDistinctPurchasedForWelcomeOffers(strBuf, "TB_MANUFACTURER_COUPON");
        else {
            query = getDistinctPurchasedForWelcomeOffers(strBuf, "TB_PERSONALIZED_DEAL");
            query.append(" UNION ");
            // The builder returned by the first call is passed back in, so the second select
            // follows the UNION in the same query. UNION, unlike UNION ALL, returns identical
            // result rows only once.
            query = getDistinctPurchasedForWelcomeOffers(query, "TB_MANUFACTURER_COUPON");
        }
        Cursor cur = _sqliteDb.rawQuery(query.toString(), null);
        // This sums column 0 over every row: the first row is read here and the rest in the loop.
        // Rows of 3 and 5 give 8, and an empty result gives 0.
        cur.moveToFirst();
        int totalWelcomeOffers = 0;
        if (cur.getCount() > 0) {
            totalWelcomeOffers += cur.getInt(0);
        }
        while (cur.moveToNext()) {
            totalWelcomeOffers += cur.getInt(0);
        }
        cur.close();
        // The welcome row gets _id 0 and is added before any category row, so it comes first. The
        // flag is only set to true here and is never cleared.
        if (totalWelcomeOffers > 0) {
            GlobalSettings.isWelcomeOffersAvailable = true;
            parentCursor.newRow()
                    .add(0)
                    .add("Welcome Offers")
                    .add(new Integer(totalWelcomeOffers));
        }
        // TreeMap iterates in ascending key order, so category rows come out sorted by their
        // string key, after the welcome row.
        for (Map.Entry<String, Integer> category : purchasedIndex.entrySet()) {
            String stringKey = category.getKey();
            Integer total = category.getValue();

            parentCursor.newRow()
                    .add(rowid++)
                    .add(stringKey)
                    .add(total);

            purchaseChildrenCount += total.intValue();
        }

        // The source cursors are closed only after the index and the parent cursor have been built
        // from them.
        if (pdCursor != null)
            pdCursor.close();

        if (mcCursor != null)
            mcCursor.close();
        return parentCursor;
    }

    /**
     * Builds the same parent cursor as above, but always over personalized deals, manufacturer
     * coupons and weekly specials, with no welcome row and no filter setting. Source cursors are
     * closed in finally, also when a query throws.
     */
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

            // This starts at 0 because this cursor has no welcome row.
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

            // MatrixCursor keeps its own rows, so closing the source cursors in the finally block
            // after this return leaves the result readable.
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
        // String.valueOf turns a null id into the text "null", which is then matched as an
        // ordinary value.
        String[] whereArgs = new String[]{String.valueOf(offerID)};
        Cursor cursor = null;
        Offer offer = null;

        try {
            // The literal false is a primitive boolean, so Java picks the overload taking boolean
            // without boxing rather than this Boolean one, and the call does not recurse. That
            // overload already tries the shopping list when its own table has no match.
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
            // On failure this returns whatever was found before the exception, usually null. The
            // finally block still closes the cursor.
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
            // Only _id is fetched because only the existence of a row matters. A failing query is
            // logged and reported as false.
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
        // A null or empty id returns null before any query is run.
        if (offerId == null || offerId.isEmpty())
            return null;
        String[] whereArgs = new String[]{offerId};

        try {
            int offerType = 0;
            String offerTypeQuery = getStackAndSaveOfferTypeFromGalleryForSimilarOffers("TB_PERSONALIZED_DEAL", offerId);
            String dealOfferTypeQuery = getStackAndSaveOfferTypeFromGalleryForSimilarOffers("TB_MANUFACTURER_COUPON", offerId);
            // Both type queries are joined with UNION, and column 1 of the first row is taken as
            // the offer type. With no row the type stays 0.
            Cursor offertypeCursor = _sqliteDb.rawQuery(offerTypeQuery + " UNION " + dealOfferTypeQuery, null);

            if (offertypeCursor != null && offertypeCursor.moveToFirst()) {
                offerType = offertypeCursor.getInt(1);
            }
            // Any other value falls through to the personalized deal table, including the 0 left
            // when the union returned no row.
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
            // This works like the stack-and-save lookup, except that the type comes from the
            // scanned-offer queries.
            String offerTypeQuery = getScannedOfferTypeFromGalleryForSimilarOffers("TB_PERSONALIZED_DEAL", offerId);
            String dealOfferTypeQuery = getScannedOfferTypeFromGalleryForSimilarOffers("TB_MANUFACTURER_COUPON", offerId);
            Cursor offertypeCursor = _sqliteDb.rawQuery(offerTypeQuery + " UNION " + dealOfferTypeQuery, null);

            if (offertypeCursor != null && offertypeCursor.moveToFirst()) {
                offerType = offertypeCursor.getInt(1);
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

        // Tables are tried in the order manufacturer coupon, personalized deal, weekly special.
        // The first match wins and later tables are not queried, and no match in any of them
        // returns null.
        try {
            // Check from MC first
            cursor = _sqliteDb.query("TB_MANUFACTURER_COUPON",
                    null, whereClause, whereArgs, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                ManufactureCouponDbManager coupMan = new ManufactureCouponDbManager();
                offer = coupMan.getMCFromCursor(cursor);
            } else {
                // Then Check in PD
                cursor = _sqliteDb.query("TB_PERSONALIZED_DEAL",
                        null, whereClause, whereArgs, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    PersonalizedDealDbManager pdDdManager = new PersonalizedDealDbManager();
                    offer = pdDdManager.getPDFromCursor(cursor);
                } else {
                    // Then Check in WS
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
            // Only rows are counted. A null cursor or any exception gives 0.
            if (cursor != null) {
                return cursor.getCount();
            }

        } catch (Exception ex) {

        }
        return 0;
    }

    public ArrayList<Offer> getNonClippedGroceryRewards() {
        Cursor cursor = null;
        try {

            // Selects rows that are neither in the list nor added to myGrocery. A null cursor or
            // an exception returns null, not an empty list.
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

            // Returns null, not an empty list, when the query fails.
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
        // A type with no table name returns null without any query.
        String tableName = Utils.getTableNameFromType(offerType);

        if (tableName == null || TextUtils.isEmpty(tableName))
            return null;
        String whereClause = "OFFER_ID = ?";

        // UPC offers are looked up by UPC_ID, and the same clause is used for the shopping list
        // fallback below.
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
            // When a row is found but offerType matches none of the branches below, offer stays
            // null and the shopping list is not tried.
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

                }

            } else {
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
        // ITEM_TYPE is compared with the type int from OfferUtil, bound as its decimal text, so
        // both the id and the type must match.
        int listTypeOfOffer = OfferUtil.getOfferTypeInt(offerType);

        String whereClause = "OFFER_ID = ? AND ITEM_TYPE = ?";

        Cursor cursor = _sqliteDb.query("TB_SHOPPING_LIST", null, whereClause,
                new String[]{String.valueOf(offerID), String.valueOf(listTypeOfOffer)},
                null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            ShoppingListDbManager shoppingListDbManager = new ShoppingListDbManager();
            return shoppingListDbManager.getOfferFromCursor(cursor, offerType);
        }
        return null;
    }

}
