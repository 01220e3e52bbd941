/*
 * Persists per-screen sort choices, saved scroll positions and a multi-list flag in one
 * app-private SharedPreferences file, each under a fixed string key held in a field. Every setter
 * opens an editor, writes one or two values and commits synchronously. Getters read the same keys
 * and return a default when nothing is stored: usually the CATEGORY name or 0, but PURCHASED,
 * null, false or -1 in the cases noted below. Sort values are stored as plain strings, and
 * convertSortType turns a stored string back into a ViewInfo.SortType; clear() wipes every key at
 * once.
 */
package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.ViewInfo;

public class SortTypePreferences
{
    //for private keys to store sort type
    private final String weeklyAd = "WEEKLY_AD";
    private final String couponCenter = "COUPON_CENTER";
    private final String personalizedDeals = "PERSONALIZED_DEALS";
    private final String justForU = "JUST_FOR_U";
    private final String allOffers = "ALL_OFFERS";
    private final String MY_CARD = "MY_CARD";
    private final String MY_LIST = "MY_LIST";
    private final String MY_OFFER = "MY_OFFER";
    /**
     * One key backs two getters, getRecentPurchase with a CATEGORY default and
     * getStoredRecentPurchase with a null default.
     */
    private final String RECENT_PURCHASE = "RECENT_PURCHASE";

    //for private keys to store j4u position values
    private final String J4U_CATEGORY_POSITION = "J4U_CAT_POS";
    /**
     * Paired with J4U_CATEGORY_POSITION: both are written in one commit by
     * setJ4UCategoryListPosition but read back by separate getters.
     */
    private final String J4U_CATEGORY_ITEM_POSITION = "J4U_CAT_ITEM_POS";
    private final String J4U_MOSTRECENT_POSITION = "J4U_MOSTRECENT_POS";
    private final String J4U_PURCHASE_POSITION = "J4U_PURCHASE_POS";
    private final String J4U_PURCHASE_ITEM_POSITION = "J4U_PURCHASE_ITEM_POS";
    private final String J4U_EXPIRY_POSITION = "J4U_EXPIRY_POS";


    //for private keys to store mylist position values
    private final String LIST_CATEGORY_POSITION = "LIST_CAT_POS";
    private final String LIST_CATEGORY_ITEM_POSITION = "LIST_CAT_ITEM_POS";
    private final String LIST_MOSTRECENT_POSITION = "LIST_MOSTRECENT_POS";

    /**
     * Aisle keys follow the same index-plus-item pairing as the category keys and are written
     * together by setListAislePosition.
     */
    private final String LIST_AISLE_POSITION = "LIST_AISLE_POS";

    private final String LIST_AISLE_ITEM_POSITION = "LIST_AISLE_ITEM_POS";
    private final String LIST_MYVIEW_POSITION = "LIST_MYVIEW_POS";

    //for private keys to store ws position values
    private final String WS_CATEGORY_POSITION = "WS_CAT_POS";
    private final String WS_CATEGORY_ITEM_POSITION = "WS_CAT_ITEM_POS";
    private final String WS_MOSTRECENT_POSITION = "WS_MOSTRECENT_POS";
    private final String WS_EXPIRY_POSITION = "WS_EXPIRY_POS";

    /**
     * Names the single file for all keys in this class; other instances built with any context
     * open the same file, so a value committed through one is seen by the others.
     */
    public final String FILENAME = "SORT_TYPE_PREF";

    /**
     * The only boolean key here; read by isMultiListEnable with a false default.
     */
    private final String MULTILIST_ENABLED = "MULTILIST_ENABLED";
    private final String MYOFFER_CATEGORY_POSITION = "MYOFFER_CAT_POS";
    private final String MYOFFER_CATEGORY_ITEM_POSITION = "MYOFFER_CAT_ITEM_POS";
    private final String MYOFFER_MOSTRECENT_POSITION = "MYOFFER_MOSTRECENT_POS";

    /**
     * MyOffer section keys default to -1 in their getters, unlike the 0 default used for the J4U,
     * list and weekly-ad positions.
     */
    private final String MYOFFER_AISLE_POSITION = "MYOFFER_AISLE_POS";

    private final String MYOFFER_AISLE_ITEM_POSITION = "MYOFFER_AISLE_ITEM_POS";


    private final String YCS = "YOUR_CLUB_SPECIALS";

    /**
     * Opened once in the constructor; every getter and setter works through this handle.
     */
    private final SharedPreferences preferences;

    // falls back to the application context when no context is given
    public SortTypePreferences(Context context) {
        // Falls back to the application context, so passing null still opens the same preferences
        // file.
        if (context == null) {
            context = GlobalSettings.getSingleton().getAppContext();
        }
        // MODE_PRIVATE keeps the file readable and writable only by this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        preferences = sharedPreferences;
    }


    //Setter and getters methods for shared preferences
    public void setWS(String sortType) {
        // Each setter follows this edit, put, commit order; without the commit the put would not
        // be persisted.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(weeklyAd, sortType);
        // commit() writes synchronously and returns a success flag that is ignored here, so a
        // failed write goes unreported.
        editor.commit();
    }

    public String getWS() {
        // The default is the enum constant's name, "CATEGORY", which convertSortType maps straight
        // back to SortType.CATEGORY.
        String sortType = preferences.getString(weeklyAd, ViewInfo.SortType.CATEGORY.name());
        return sortType;
    }

    public String getCC() {
        String sortType = preferences.getString(couponCenter, ViewInfo.SortType.CATEGORY.name());
        return sortType;
    }

    public void setCC(String sortType) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(couponCenter, sortType);
        editor.commit();
    }

    public String getPD() {
        String sortType = preferences.getString(personalizedDeals, ViewInfo.SortType.CATEGORY.name());
        return sortType;
    }

    public void setPD(String sortType) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(personalizedDeals, sortType);
        editor.commit();
    }

    public String getAO() {
        String sortType = preferences.getString(allOffers, ViewInfo.SortType.CATEGORY.name());
        return sortType;
    }

    public void setAO(String sortType) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(allOffers, sortType);
        editor.commit();
    }

    public String getJ4U() {
        // Unlike the other screens, this key defaults to PURCHASED when nothing has been saved.
        String sortType = preferences.getString(justForU, ViewInfo.SortType.PURCHASED.name());
        return sortType;
    }

    public String getJ4USort() {
        // Reads the same key as getJ4U but defaults to null, so a caller can tell "never set"
        // apart from a stored value: before any setJ4U, getJ4U returns "PURCHASED" while this
        // returns null.
        String sortType = preferences.getString(justForU, null);
        return sortType;
    }

    /**
     * Writes the key shared by getJ4U and getJ4USort, so after this both return the same stored
     * string.
     */
    public void setJ4U(String sortType) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(justForU, sortType);
        editor.commit();
    }

    public String getYCS() {
        // Returns "CATEGORY" when nothing has been stored under the YCS key.
        return preferences.getString(YCS, ViewInfo.SortType.CATEGORY.name());
    }

    public void setYCS(String sortType) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(YCS, sortType);
        editor.commit();
    }

    public String getMyCard() {
        String sortType = preferences.getString(MY_CARD, ViewInfo.SortType.CATEGORY.name());
        return sortType;
    }

    public void setMyCard(String sortType) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(MY_CARD, sortType);
        editor.commit();
    }

    public String getMyList() {
        String sortType = preferences.getString(MY_LIST, ViewInfo.SortType.CATEGORY.name());
        return sortType;
    }

    public void setMyList(String sortType) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(MY_LIST, sortType);
        editor.commit();
    }

    /**
     * Maps a stored string back to the enum, matching case-insensitively, so "mostRecent" and
     * "MOSTRECENT" both give MOSTRECENT.
     */
    public ViewInfo.SortType convertSortType(String sortType) {
        ViewInfo.SortType type = null;
        // A null argument throws NullPointerException here, because toUpperCase is called before
        // any match.
        switch (sortType.toUpperCase()) {
            case "CATEGORY":
                type = ViewInfo.SortType.CATEGORY;
                break;
            case "MOSTRECENT":
                type = ViewInfo.SortType.MOSTRECENT;
                break;
            case "EXPIRATION":
                type = ViewInfo.SortType.EXPIRATION;
                break;

            case "PURCHASED":
                type = ViewInfo.SortType.PURCHASED;
                break;

            case "MYVIEW":
                type = ViewInfo.SortType.MYVIEW;
                break;
                case "AISLE":
                    type = ViewInfo.SortType.AISLE;
                    break;
        }
        // Stays null when no case matched; for example "PRICE" returns null, so callers must
        // handle a null result.
        return type;
    }

    public String getRecentPurchase() {
        String purchase = preferences.getString(RECENT_PURCHASE, ViewInfo.SortType.CATEGORY.name());
        return purchase;
    }

    public void setRecentPurchase(String purchase) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(RECENT_PURCHASE, purchase);
        editor.commit();
    }

    public String getStoredRecentPurchase() {
        // Same key as getRecentPurchase, but returns null rather than "CATEGORY" when the value
        // was never stored or after clear().
        String purchase = preferences.getString(RECENT_PURCHASE, null);
        return purchase;
    }

    //set and get list position section for J4U
    public void setJ4UCategoryListPosition(int index, int position) {
        // The index and the item position go into one editor and one commit, so the pair is
        // written together.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(J4U_CATEGORY_POSITION, index);
        editor.putInt(J4U_CATEGORY_ITEM_POSITION, position);
        editor.commit();
    }


    public void setJ4UPurchaseListPosition(int index, int position) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(J4U_PURCHASE_POSITION, index);
        editor.putInt(J4U_PURCHASE_ITEM_POSITION, position);
        editor.commit();
    }

    /**
     * Most-recent and expiry views store a single position with no item offset, unlike the
     * category and purchase views.
     */
    public void setJ4UMostRecentListPosition(int position) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(J4U_MOSTRECENT_POSITION, position);
        editor.commit();
    }

    public void setJ4UExpiryListPosition(int position) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(J4U_EXPIRY_POSITION, position);
        editor.commit();
    }

    public int getJ4UCategoryListPosition() {
        // Returns 0 when nothing has been saved, so an unsaved position reads the same as a saved
        // position of 0.
        int position = preferences.getInt(J4U_CATEGORY_POSITION, 0);
        return position;
    }

    public int getJ4UCategoryListItemPosition() {
        int position = preferences.getInt(J4U_CATEGORY_ITEM_POSITION, 0);
        return position;
    }

    public int getJ4UPurchaseListPosition() {
        int position = preferences.getInt(J4U_PURCHASE_POSITION, 0);
        return position;
    }

    public int getJ4UPurchaseListItemPosition() {
        int position = preferences.getInt(J4U_PURCHASE_ITEM_POSITION, 0);
        return position;
    }

    public int getJ4UMostRecentListPosition() {
        int position = preferences.getInt(J4U_MOSTRECENT_POSITION, 0);
        return position;
    }

    public int getJ4UExpiryListPosition() {
        int position = preferences.getInt(J4U_EXPIRY_POSITION, 0);
        return position;
    }

//set and get list position section for MyList

    public void setListCategoryListPosition(int index, int position) {
        // Same pairing as the J4U category setter: index and item position saved in one commit.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(LIST_CATEGORY_POSITION, index);
        editor.putInt(LIST_CATEGORY_ITEM_POSITION, position);

        editor.commit();
    }

    public void setListAislePosition(int index, int position) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(LIST_AISLE_POSITION, index);
        editor.putInt(LIST_AISLE_ITEM_POSITION, position);

        editor.commit();
    }


    /**
     * Single-position key with no paired item position, read back by
     * getListMostRecentListPosition.
     */
    public void setListMostRecentListPosition(int position) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(LIST_MOSTRECENT_POSITION, position);
        editor.commit();
    }
    /**
     * MyView keeps only one position; no item-level key exists for it.
     */
    public void setListMyViewListPosition(int position) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(LIST_MYVIEW_POSITION, position);
        editor.commit();
    }

    public int getListCategoryListPosition() {
        int position = preferences.getInt(LIST_CATEGORY_POSITION, 0);
        return position;
    }
    public int getListCategoryListItemPosition() {
        int position = preferences.getInt(LIST_CATEGORY_ITEM_POSITION, 0);
        return position;
    }


    /**
     * Returns 0 when nothing is saved; reads the index half of the pair written by
     * setListAislePosition.
     */
    public int getListAisleListPosition() {
        int position = preferences.getInt(LIST_AISLE_POSITION, 0);
        return position;
    }

    public int getListAisleListItemPosition() {
        int position = preferences.getInt(LIST_AISLE_ITEM_POSITION, 0);
        return position;
    }


    public int getListMostRecentListPosition() {
        int position = preferences.getInt(LIST_MOSTRECENT_POSITION, 0);
        return position;
    }
    public int getListMyViewListPosition() {
        int position = preferences.getInt(LIST_MYVIEW_POSITION, 0);
        return position;
    }

    // set and get list position section for WeeklyAd
    public void setWSCategoryListPosition(int index, int position) {
        // Index and item position for the weekly-ad category view are committed together.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(WS_CATEGORY_POSITION, index);
        editor.putInt(WS_CATEGORY_ITEM_POSITION, position);

        editor.commit();
    }


    public void setWSMostRecentListPosition(int position) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(WS_MOSTRECENT_POSITION, position);
        editor.commit();
    }

    public void setWSExpiryListPosition(int position) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(WS_EXPIRY_POSITION, position);
        editor.commit();
    }

    /**
     * Returns 0 when nothing is saved; the matching item position is read separately by
     * getWSCategoryListItemPosition.
     */
    public int getWSCategoryListPosition() {
        int position = preferences.getInt(WS_CATEGORY_POSITION, 0);
        return position;
    }
    public int getWSCategoryListItemPosition() {
        int position = preferences.getInt(WS_CATEGORY_ITEM_POSITION, 0);
        return position;
    }


    public int getWSMostRecentListPosition() {
        int position = preferences.getInt(WS_MOSTRECENT_POSITION, 0);
        return position;
    }

    public int getWSExpiryListPosition() {
        int position = preferences.getInt(WS_EXPIRY_POSITION, 0);
        return position;
    }

    public boolean isMultiListEnable() {
        // Returns false until setEnableMultiList has stored a value.
        boolean isEnable = preferences.getBoolean(MULTILIST_ENABLED, false);
        return isEnable;
    }

    public void setEnableMultiList(boolean isEnable) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(MULTILIST_ENABLED, isEnable);
        editor.commit();
    }

    public void clear() {
        SharedPreferences.Editor editor = preferences.edit();
        // Removes every key in the file, not only positions: sort getters fall back to their
        // defaults, getJ4USort and getStoredRecentPurchase return null, and isMultiListEnable
        // returns false.
        editor.clear();
        editor.commit();
    }

    /**
     * Stores the index and item position for the MyOffer category view in one commit.
     */
    public void setMyOfferCategoryListPosition(int index, int position) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(MYOFFER_CATEGORY_POSITION, index);
        editor.putInt(MYOFFER_CATEGORY_ITEM_POSITION, position);

        editor.commit();
    }

    /**
     * Stores the index and item position for the MyOffer aisle view in one commit.
     */
    public void setMyOfferAislePosition(int index, int position) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(MYOFFER_AISLE_POSITION, index);
        editor.putInt(MYOFFER_AISLE_ITEM_POSITION, position);
        editor.commit();
    }

    public void setMyOfferMostRecentListPosition(int position) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(MYOFFER_MOSTRECENT_POSITION, position);
        editor.commit();
    }

    public int getMyOfferCategoryListPosition() {
        // Defaults to -1 instead of 0, so a -1 result means no position was stored, unless -1
        // itself was saved; the item position below keeps a 0 default.
        int position = preferences.getInt(MYOFFER_CATEGORY_POSITION, -1);
        return position;
    }

    public int getMyOfferCategoryListItemPosition() {
        int position = preferences.getInt(MYOFFER_CATEGORY_ITEM_POSITION, 0);
        return position;
    }

    public int getMyOfferAisleListPosition() {
        // Defaults to -1 like the category index, while getMyOfferAisleListItemPosition defaults
        // to 0.
        int position = preferences.getInt(MYOFFER_AISLE_POSITION, -1);
        return position;
    }

    public int getMyOfferAisleListItemPosition() {
        int position = preferences.getInt(MYOFFER_AISLE_ITEM_POSITION, 0);
        return position;
    }

    public int getMyOfferMostRecentListPosition() {
        // Defaults to -1 when no most-recent position has been saved for MyOffer.
        int position = preferences.getInt(MYOFFER_MOSTRECENT_POSITION, -1);
        return position;
    }

    public String getMyOfferSort() {
        // Returns "CATEGORY" until setMyOfferSort stores a value.
        return preferences.getString(MY_OFFER, ViewInfo.SortType.CATEGORY.name());
    }
    public void setMyOfferSort(String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(MY_OFFER, value);
        editor.commit();
    }

}
