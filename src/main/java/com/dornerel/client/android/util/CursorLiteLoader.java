package com.dornerel.client.android.util;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;

import androidx.loader.content.AsyncTaskLoader;

import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.ui.ViewInfo;

/**
 * Loads one list of an offer screen from the local database on a background thread. The screen's
 * view id says which galleries to read, and the loader id (the one the screen gives the loader
 * manager) says which list: the category groups, the purchase groups, or the offers by expiration
 * or by arrival. Search terms narrow every query. The result cursor is kept until the next load or
 * the reset, and then closed.
 */
public class CursorLiteLoader extends AsyncTaskLoader<Cursor> {

    private static final String TAG = "CursorLiteLoader";

    // view ids of the screens
    private static final int VIEW_HOME = 10000000;
    private static final int VIEW_WEEKLY_SPECIALS = 11000000;
    private static final int VIEW_COUPON_CENTER = 12000000;
    private static final int VIEW_PERSONALIZED_DEALS = 13000000;
    private static final int VIEW_CLUB_SPECIALS = 14000000;
    private static final int VIEW_ALL_OFFERS = 15000000;
    private static final int VIEW_MY_CARD = 20000000;
    private static final int VIEW_RECENT_PURCHASES = 27000000;
    private static final int VIEW_UPC_OFFERS = 27100000;
    private static final int VIEW_MY_LIST = 30000000;
    private static final int VIEW_JUST_FOR_U = 70000000;
    /** The grocery rewards screen's reward value list. */
    private static final int VIEW_GR_REWARDS = 2025;

    // loader ids of the offer screens
    private static final int LIST_CATEGORY = 2001;
    private static final int LIST_EXPIRATION = 2002;
    private static final int LIST_PURCHASE = 2003;
    private static final int LIST_MOST_RECENT = 2004;
    private static final int WS_LIST_CATEGORY = 2021;
    private static final int WS_LIST_MOST_RECENT = 2022;
    private static final int WS_LIST_EXPIRATION = 2023;
    // loader ids of the recent purchases and grocery rewards screens
    private static final int RP_LIST_CATEGORY = 2007;
    private static final int RP_LIST_MOST_RECENT = 2008;
    private static final int RP_LIST_MOST_PURCHASED = 2009;
    private static final int RP_LIST_WITH_OFFERS = 2011;
    private static final int GR_LIST_OFFER_TYPE = 2025;
    // loader ids of the my list screen
    private static final int ML_MY_VIEW = 2014;
    private static final int ML_MOST_RECENT = 2015;
    private static final int ML_CATEGORY = 2016;
    private static final int ML_AISLE = 2017;
    private static final int ML_OFFER_MOST_RECENT = 2018;
    private static final int ML_OFFER_CATEGORY = 2019;
    private static final int ML_OFFER_AISLE = 2020;

    private static final String ORDER_EXPIRATION = "END_DATE ASC, EXPIRY_RANK ASC";
    private static final String ORDER_MOST_RECENT = "OFFER_TS DESC, ARRIVAL_RANK ASC";
    private static final String SHOPPING_LIST_TABLE = "TB_SHOPPING_LIST";
    private static final String PURCHASE_HISTORY_TABLE = "TB_PURCHASE_HISTORY";
    private static final String GROCERY_OFFER_TABLE = "TB_GROCERY_OFFER";

    private final String tableName;
    private final String upcOffers;
    private final String[] searchTerms;
    private final int viewType;
    private final String storeId;
    private final int titleTabPosition;
    private Cursor cursor;

    public CursorLiteLoader(Context context, String tableName, String sortOrder, String upcOffers,
                            String[] searchTerms, int viewType) {
        this(context, tableName, sortOrder, upcOffers, searchTerms, viewType, null);
    }

    /**
     * @param tableName  the table of a single-table screen; null elsewhere
     * @param sortOrder  unused: each list has its own order
     * @param upcOffers  the offers of a scanned item, as the JSON criteria of the UPC screen
     * @param searchTerms the words to search for, or null
     * @param viewType   the view id of the screen
     * @param storeId    the store whose offers are shown
     */
    public CursorLiteLoader(Context context, String tableName, String sortOrder, String upcOffers,
                            String[] searchTerms, int viewType, String storeId) {
        super(context);
        this.tableName = tableName;
        this.upcOffers = upcOffers;
        this.searchTerms = searchTerms;
        this.viewType = viewType;
        this.storeId = storeId;
        this.titleTabPosition = -1;
    }

    /**
     * The my list screen: the list shown by the title tab (0 the offers, 1 the second list, -1
     * when there is only one list) and the screen's mode.
     */
    public CursorLiteLoader(Context context, String tableName, int titleTabPosition, int mode,
                            String searchKey, int viewType, String storeId) {
        super(context);
        this.tableName = tableName;
        this.upcOffers = null;
        this.searchTerms = searchKey == null ? null : new String[]{searchKey};
        this.viewType = viewType;
        this.storeId = storeId;
        this.titleTabPosition = titleTabPosition;
    }

    @Override
    public Cursor loadInBackground() {
        try {
            Cursor result = query(new DBQueries());
            if (result != null) {
                // fills the cursor window here rather than on the main thread
                result.getCount();
            }
            return result;
        } catch (Exception e) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, "load " + getId() + " for view " + viewType + " failed: " + e);
            }
            return null;
        }
    }

    private Cursor query(DBQueries db) {
        int id = getId();
        String[] tokens = nonEmpty(searchTerms);
        switch (viewType) {
            case VIEW_JUST_FOR_U:
                switch (id) {
                    case LIST_PURCHASE:
                        return db.getDistinctPurchasedForJustForUOffers(tokens);
                    case LIST_EXPIRATION:
                        return db.getJustForUOffers(ORDER_EXPIRATION, tokens, ViewInfo.SortType.EXPIRATION, storeId);
                    case LIST_MOST_RECENT:
                        return db.getJustForUOffers(ORDER_MOST_RECENT, tokens, ViewInfo.SortType.MOSTRECENT, storeId);
                    default:
                        return db.getDistinctCategoryForJustForU(tokens);
                }
            case VIEW_ALL_OFFERS:
            case VIEW_HOME:
                switch (id) {
                    case LIST_PURCHASE:
                        return db.getDistinctPurchasedForAllOffers(tokens);
                    case LIST_EXPIRATION:
                        return db.getAllOffers(ORDER_EXPIRATION, tokens, ViewInfo.SortType.EXPIRATION, storeId);
                    case LIST_MOST_RECENT:
                        return db.getAllOffers(ORDER_MOST_RECENT, tokens, ViewInfo.SortType.MOSTRECENT, storeId);
                    default:
                        return db.getDistinctCategoryForAllOffers(tokens);
                }
            case VIEW_WEEKLY_SPECIALS:
                return galleryList(db, "TB_WEEKLY_SPECIAL", id, tokens);
            case VIEW_COUPON_CENTER:
                return galleryList(db, "TB_MANUFACTURER_COUPON", id, tokens);
            case VIEW_PERSONALIZED_DEALS:
                return galleryList(db, "TB_PERSONALIZED_DEAL", id, tokens);
            case VIEW_CLUB_SPECIALS:
                return galleryList(db, Constants.TB_YCS_ITEM, id, tokens);
            case VIEW_MY_CARD:
                return galleryList(db, tableName != null ? tableName : Constants.TB_MY_CARD_INFO, id, tokens);
            case VIEW_GR_REWARDS:
                return db.getDistinctRewardsOfGR(GROCERY_OFFER_TABLE, tokens, storeId);
            case VIEW_RECENT_PURCHASES:
                switch (id) {
                    case GR_LIST_OFFER_TYPE:
                        return db.getDistinctOfferTypeOfGR(GROCERY_OFFER_TABLE, tokens, storeId);
                    case RP_LIST_MOST_RECENT:
                        return db.getDataForRecentPurchase("RECENT_PURCHASE_RANK", tokens, null, storeId);
                    case RP_LIST_MOST_PURCHASED:
                        return db.getDataForRecentPurchase("PURCHASE_RANK", tokens, null, storeId);
                    case RP_LIST_WITH_OFFERS:
                        return db.getDataForRecentPurchase("OFFER_RANK", tokens, null, storeId);
                    case RP_LIST_CATEGORY:
                    default:
                        return db.getDistinctCategoriesOfMyPurchases(PURCHASE_HISTORY_TABLE, tokens, storeId);
                }
            case VIEW_UPC_OFFERS:
                return upcOffers == null ? null : db.getRelatedOffersForUPCItem(upcOffers);
            case VIEW_MY_LIST:
                return myList(db, id);
            default:
                return null;
        }
    }

    /**
     * The lists of a screen that shows one table.
     */
    private Cursor galleryList(DBQueries db, String table, int id, String[] tokens) {
        switch (id) {
            case LIST_EXPIRATION:
            case WS_LIST_EXPIRATION:
                return db.getAllDataForSpecificGallery(table, ORDER_EXPIRATION, tokens, storeId);
            case LIST_MOST_RECENT:
            case WS_LIST_MOST_RECENT:
                return db.getAllDataForSpecificGallery(table, ORDER_MOST_RECENT, tokens, storeId);
            case LIST_PURCHASE:
                return db.getDistinctPurchaseIndex(table, tokens);
            case LIST_CATEGORY:
            case WS_LIST_CATEGORY:
            default:
                Cursor groups = db.getDistinctCategoryData(table, tokens, db.getMaskedCategoriesClause(), false);
                // the query gives null for a table without offers: the screen gets no groups
                return groups != null ? groups
                        : new MatrixCursor(new String[]{"_id", "CATEGORIES", "Kount", "IsFirstEventOrCategory"});
        }
    }

    /**
     * The group rows of the my list screen; the adapters read each group's items themselves.
     */
    private Cursor myList(DBQueries db, int id) {
        switch (id) {
            case ML_MY_VIEW:
                return db.getMyViewWithCheckedItems(titleTabPosition, storeId);
            case ML_MOST_RECENT:
                return db.getMostRecentViewWithCheckedItems(titleTabPosition, storeId);
            case ML_AISLE:
                return db.getDistinctCategoryForMyListAisle(titleTabPosition, storeId);
            case ML_OFFER_MOST_RECENT:
                return db.getMostRecentViewWithCheckedItems(0, storeId);
            case ML_OFFER_CATEGORY:
                return db.getDistinctCategoryMyOffersOnly(SHOPPING_LIST_TABLE, 0);
            case ML_OFFER_AISLE:
                return db.getDistinctCategoryForMyListAisle(0, storeId);
            case ML_CATEGORY:
            default:
                return db.getDistinctCategoryForMyListUncheckedOnly(SHOPPING_LIST_TABLE, titleTabPosition, storeId);
        }
    }

    /**
     * Null when there are no terms or all of them are empty.
     */
    private static String[] nonEmpty(String[] terms) {
        if (terms == null) {
            return null;
        }
        for (String term : terms) {
            if (term != null && term.length() > 0) {
                return terms;
            }
        }
        return null;
    }

    @Override
    public void deliverResult(Cursor data) {
        if (isReset()) {
            if (data != null) {
                data.close();
            }
            return;
        }
        Cursor old = cursor;
        cursor = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
        if (old != null && old != data && !old.isClosed()) {
            old.close();
        }
    }

    @Override
    protected void onStartLoading() {
        if (cursor != null) {
            deliverResult(cursor);
        }
        if (takeContentChanged() || cursor == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    public void onCanceled(Cursor data) {
        if (data != null && !data.isClosed()) {
            data.close();
        }
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        cursor = null;
    }
}
