/*
 * Creates and upgrades the app's local SQLite database and gives callers a way to open it, close
 * it and check whether a table has rows. The first time the database opens, onCreate builds tables
 * for offers, the shopping list, categories, stores, aisles, purchase history, inbox status, list
 * mapping and grocery offers. When DB_VERSION is higher than the stored version, onUpgrade renames
 * three tables, drops most of the others and calls onCreate again. It then copies the old rows
 * back into those three tables by matching column names, and sets flags in GlobalSettings and
 * several preference classes. Callers reach onCreate and onUpgrade through openDatabase, which
 * calls getWritableDatabase under a lock shared with closeDatabase and checkTableEmpty.
 */
package com.dornerel.client.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dornerel.client.android.R;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.preferences.CCPAPreferences;
import com.dornerel.client.android.preferences.CompanionOnboardingPreferences;
import com.dornerel.client.android.preferences.ErrorPreference;
import com.dornerel.client.android.preferences.RewardsUserSelectionPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The lock and context belong to each instance, so two SQLEngine objects on the same file do not
 * serialize against each other.
 */
public class SQLEngine extends SQLiteOpenHelper {
    /**
     * Needed in onUpgrade to read the category string arrays and to build preference objects.
     */
    private Context context;


    private static String TAG = "DbEngine";
    /**
     * Lock object for getWritableDatabase, close and the row-count query. It is per instance, not
     * static.
     */
    private Object sync = new Object();
    /**
     * File name passed to SQLiteOpenHelper. Changing it makes the helper open or create a
     * different file, and the old one is left as it is.
     */
    private static String m_DB_NAME = "JustForUDataBase.db";
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on the next open. That rebuild
     * empties every table it drops, except the shopping list, category and related-offer tables,
     * whose rows are copied across.
     */
    private static final int DB_VERSION = 64;

    /**
     * Return codes of checkTableEmpty, which returns SUCCESS, FAILED, NO_TABLE or EMPTY_TABLE.
     */
    private static int SUCCESS = 1;
    private static int FAILED = -1;
    protected static final int NO_TABLE = -2;
    protected static final int EMPTY_TABLE = -3;
    protected static final int NO_DATABASE = -4;

    /**
     * The database is not opened here. SQLiteOpenHelper opens it lazily, when getWritableDatabase
     * runs in openDatabase.
     */
    public SQLEngine(Context mcontext) {
        super(mcontext, m_DB_NAME, null, DB_VERSION);
        context = mcontext;
    }
    /**
     * Puts delim between items, not after the last one. For example,
     * ["_id","IS_CHECKED","STORE_ID"] with "," gives "_id,IS_CHECKED,STORE_ID", and an empty list
     * gives "". The list must not be null, because size() is called on it. onUpgrade uses the
     * result as a column list in INSERT ... SELECT.
     */
    public static String join(List<String> list, String delim) 
    {
    StringBuilder buf = new StringBuilder();
    int num = list.size();
    for (int i = 0; i < num; i++) 
    {
          // Skipping the delimiter before the first item keeps a leading comma out of the SQL
          // column list.
          if (i != 0)
          buf.append(delim);
          buf.append(list.get(i));
    }
    return buf.toString();
    }

    @Override
    public void onCreate(SQLiteDatabase db) 
    {
        // SQLiteOpenHelper calls this only when the file has no stored version yet, and onUpgrade
        // calls it again after dropping tables.
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, " onCreate " );
            LogAdapter.verbose(TAG, "Database Version : " + DB_VERSION );
        }

        // If one statement throws, the remaining CREATE statements are skipped and the exception
        // is logged and rethrown to the caller.
        try 
        {
            // Manufacturer coupon table. Unlike the other offer tables, it requires OFFER_TS and
            // PURCHASE_RANK to be non-null. The COUPON_TYPE default is concatenated in from
            // OfferUtil when the table is created, so a later change to that mapping reaches
            // existing tables only after the next rebuild.
            db.execSQL("CREATE TABLE IF NOT EXISTS TB_MANUFACTURER_COUPON (_id INTEGER PRIMARY KEY AUTOINCREMENT, OFFER_ID TEXT NOT NULL, IS_CLIPPED TEXT NULL, CLIP_TS TEXT NULL,"
                + "CATEGORY_RANK INTEGER NOT NULL, IS_MYLIST INTEGER NOT NULL, TITLE TEXT NOT NULL, DESCRIPTION TEXT NULL, START_DATE INTEGER NOT NULL, END_DATE INTEGER NOT NULL,"
                + " OFFER_PRICE TEXT NOT NULL, DISCLAIMER TEXT NULL, IMAGE_LINK TEXT NULL, CATEGORIES TEXT NOT NULL, OFFER_TS INTEGER NOT NULL,"
                + " REGULAR_PRICE TEXT NULL, COMPETITOR_NAME TEXT NULL , COMPETITOR_PRICE TEXT NULL,PURCHASE_RANK INTEGER NOT NULL, "
                + "USAGE_TYPE TEXT NULL,PURCHASE_IND TEXT NULL,PRICE_TITLE1 TEXT NULL, ARRIVAL_RANK INTEGER, EXPIRY_RANK INTEGER, RANK_ID INTEGER, DETAILED_DESCRIPTION TEXT NULL , "
                + "STORE_ID TEXT NOT NULL ,CLIP_ID TEXT NULL,COUPON_TYPE INTEGER DEFAULT  "+OfferUtil.getOfferType(Offer.OfferType.CouponCenter)+",EVENTS TEXT NULL, OFFER_SUB_PROGRAM TEXT NULL, VENDOR_BANNER_CODE TEXT NULL," +
                "COMPANION_OFFERS TEXT );");

            // Shares the offer column layout of the tables around it. Only the COUPON_TYPE default
            // differs, taken here from the YourClubSpecials type.
            db.execSQL("CREATE TABLE IF NOT EXISTS TB_YCS_ITEM (_id INTEGER PRIMARY KEY AUTOINCREMENT, OFFER_ID TEXT NOT NULL , IS_CLIPPED TEXT NULL, CLIP_TS TEXT NULL,"
                + "CATEGORY_RANK INTEGER NOT NULL, IS_MYLIST INTEGER NOT NULL, TITLE TEXT NOT NULL,DESCRIPTION TEXT NULL, START_DATE INTEGER NOT NULL, END_DATE INTEGER NOT NULL, "
                + "OFFER_PRICE TEXT NOT NULL, DISCLAIMER TEXT NULL, IMAGE_LINK TEXT NULL, CATEGORIES TEXT NOT NULL, OFFER_TS INTEGER NULL,"
                + "REGULAR_PRICE TEXT NULL, COMPETITOR_NAME TEXT NULL , COMPETITOR_PRICE TEXT NULL,PURCHASE_RANK INTEGER  NULL, "
                + "USAGE_TYPE TEXT NULL,PURCHASE_IND TEXT NULL,PRICE_TITLE1 TEXT NULL,ARRIVAL_RANK INTEGER, EXPIRY_RANK INTEGER, RANK_ID INTEGER, DETAILED_DESCRIPTION TEXT  NULL , "
                + "STORE_ID TEXT NOT NULL ,CLIP_ID TEXT NULL,COUPON_TYPE INTEGER DEFAULT  "+OfferUtil.getOfferType(Offer.OfferType.YourClubSpecials)+",EVENTS TEXT NULL," +
                "OFFER_SUB_PROGRAM TEXT NULL, VENDOR_BANNER_CODE TEXT NULL, COMPANION_OFFERS TEXT );");

            db.execSQL("CREATE TABLE IF NOT EXISTS TB_EXPERT_MAKER (_id INTEGER PRIMARY KEY AUTOINCREMENT, OFFER_ID TEXT NOT NULL , IS_CLIPPED TEXT NULL, CLIP_TS TEXT NULL,"
                + "CATEGORY_RANK INTEGER NOT NULL, IS_MYLIST INTEGER NOT NULL, TITLE TEXT NOT NULL,DESCRIPTION TEXT NULL, START_DATE INTEGER NOT NULL, END_DATE INTEGER NOT NULL, "
                + "OFFER_PRICE TEXT NOT NULL, DISCLAIMER TEXT NULL, IMAGE_LINK TEXT NULL, CATEGORIES TEXT NOT NULL, OFFER_TS INTEGER NULL,"
                + "REGULAR_PRICE TEXT NULL, COMPETITOR_NAME TEXT NULL , COMPETITOR_PRICE TEXT NULL,PURCHASE_RANK INTEGER  NULL, "
                + "USAGE_TYPE TEXT NULL,PURCHASE_IND TEXT NULL,PRICE_TITLE1 TEXT NULL,ARRIVAL_RANK INTEGER, EXPIRY_RANK INTEGER, RANK_ID INTEGER, DETAILED_DESCRIPTION TEXT  NULL , "
                + "STORE_ID TEXT NOT NULL ,CLIP_ID TEXT NULL,COUPON_TYPE INTEGER DEFAULT  "+OfferUtil.getOfferType(Offer.OfferType.ExpertMaker)+",EVENTS TEXT NULL," +
                "OFFER_SUB_PROGRAM TEXT NULL, VENDOR_BANNER_CODE TEXT NULL, COMPANION_OFFERS TEXT );");

            // The offers on the user's card (clipped coupons and deals), as the older My Card screen lists them.
            db.execSQL("CREATE TABLE IF NOT EXISTS TB_MYCARD (_id INTEGER PRIMARY KEY AUTOINCREMENT, OFFER_ID TEXT NOT NULL , IS_CLIPPED TEXT NULL, CLIP_TS TEXT NULL,"
                + "CATEGORY_RANK INTEGER NOT NULL, IS_MYLIST INTEGER NOT NULL, TITLE TEXT NOT NULL,DESCRIPTION TEXT NULL, START_DATE INTEGER NOT NULL, END_DATE INTEGER NOT NULL, "
                + "OFFER_PRICE TEXT NOT NULL, DISCLAIMER TEXT NULL, IMAGE_LINK TEXT NULL, CATEGORIES TEXT NOT NULL, OFFER_TS INTEGER NULL,"
                + "REGULAR_PRICE TEXT NULL, COMPETITOR_NAME TEXT NULL , COMPETITOR_PRICE TEXT NULL,PURCHASE_RANK INTEGER  NULL, "
                + "USAGE_TYPE TEXT NULL,PURCHASE_IND TEXT NULL,PRICE_TITLE1 TEXT NULL,ARRIVAL_RANK INTEGER, EXPIRY_RANK INTEGER, RANK_ID INTEGER, DETAILED_DESCRIPTION TEXT  NULL , "
                + "STORE_ID TEXT NOT NULL ,CLIP_ID TEXT NULL,COUPON_TYPE INTEGER DEFAULT  "+OfferUtil.getOfferType(Offer.OfferType.CouponCenter)+",EVENTS TEXT NULL," +
                "OFFER_SUB_PROGRAM TEXT NULL, VENDOR_BANNER_CODE TEXT NULL, COMPANION_OFFERS TEXT );");

            // Same offer layout, with COUPON_TYPE defaulting to the PersonalizedDeals type.
            db.execSQL("CREATE TABLE IF NOT EXISTS TB_PERSONALIZED_DEAL (_id INTEGER PRIMARY KEY AUTOINCREMENT, OFFER_ID TEXT NOT NULL , IS_CLIPPED TEXT NULL, CLIP_TS TEXT NULL,"
                + "CATEGORY_RANK INTEGER NOT NULL, IS_MYLIST INTEGER NOT NULL, TITLE TEXT NOT NULL,DESCRIPTION TEXT NULL, START_DATE INTEGER NOT NULL, END_DATE INTEGER NOT NULL, "
                + "OFFER_PRICE TEXT NOT NULL, DISCLAIMER TEXT NULL, IMAGE_LINK TEXT NULL, CATEGORIES TEXT NOT NULL, OFFER_TS INTEGER NULL,"
                + "REGULAR_PRICE TEXT NULL, COMPETITOR_NAME TEXT NULL , COMPETITOR_PRICE TEXT NULL,PURCHASE_RANK INTEGER  NULL, "
                + "USAGE_TYPE TEXT NULL,PURCHASE_IND TEXT NULL,PRICE_TITLE1 TEXT NULL,ARRIVAL_RANK INTEGER, EXPIRY_RANK INTEGER, RANK_ID INTEGER, DETAILED_DESCRIPTION TEXT  NULL , "
                + "STORE_ID TEXT NOT NULL ,CLIP_ID TEXT NULL,COUPON_TYPE INTEGER DEFAULT  "+OfferUtil.getOfferType(Offer.OfferType.PersonalizedDeals)+",EVENTS TEXT NULL," +
                "OFFER_SUB_PROGRAM TEXT NULL, VENDOR_BANNER_CODE TEXT NULL, COMPANION_OFFERS TEXT );");

            // Weekly specials differ from the other offer tables: CATEGORY_RANK may be null, while
            // DESCRIPTION and DETAILED_DESCRIPTION must be non-null.
            db.execSQL("CREATE TABLE IF NOT EXISTS TB_WEEKLY_SPECIAL (_id INTEGER PRIMARY KEY AUTOINCREMENT, OFFER_ID TEXT NOT NULL  , IS_CLIPPED TEXT NULL, CLIP_TS TEXT NULL,"
                + "CATEGORY_RANK INTEGER  NULL, IS_MYLIST INTEGER NOT NULL , TITLE TEXT NOT NULL, DESCRIPTION TEXT NOT NULL, START_DATE INTEGER NOT NULL , END_DATE INTEGER NOT NULL, "
                + "OFFER_PRICE TEXT NOT NULL,DISCLAIMER TEXT NULL, IMAGE_LINK TEXT NULL, CATEGORIES TEXT NOT NULL , OFFER_TS INTEGER NULL,"
                + "REGULAR_PRICE TEXT NULL, COMPETITOR_NAME TEXT NULL , COMPETITOR_PRICE TEXT NULL,PURCHASE_RANK INTEGER  NULL, "
                + "USAGE_TYPE TEXT NULL,PURCHASE_IND TEXT NULL,PRICE_TITLE1 TEXT NULL,ARRIVAL_RANK INTEGER, EXPIRY_RANK INTEGER, RANK_ID INTEGER, DETAILED_DESCRIPTION TEXT NOT NULL , "
                + "STORE_ID TEXT NOT NULL,CLIP_ID TEXT NULL,COUPON_TYPE INTEGER DEFAULT  "+OfferUtil.getOfferType(Offer.OfferType.WeeklySpecials)+",EVENTS TEXT NULL, "
                +"OFFER_SUB_PROGRAM TEXT NULL, VENDOR_BANNER_CODE TEXT NULL, COMPANION_OFFERS TEXT );");

            // SHOPPINGLIST_ITEM_ID defaults to an empty string. onUpgrade rewrites copied rows
            // whose id is "-1" or "0" to that same empty value.
            db.execSQL("CREATE TABLE IF NOT EXISTS TB_SHOPPING_LIST (_id INTEGER PRIMARY KEY AUTOINCREMENT, IS_CHECKED INTEGER NOT NULL, IS_EXPANDED INTEGER NOT NULL, DISPLAY_ORDER INTEGER NOT NULL, ITEM_TYPE INTEGER NOT NULL  , SHOPPINGLIST_ITEM_ID TEXT DEFAULT '', IS_DELETED INTEGER NOT NULL, "
                + "CATEGORY_RANK TEXT NULL,CLIP_TS TEXT NULL,STORE_ID TEXT NOT NULL,ADDED_DATE INTEGER NOT NULL,UPDATE_DATE INTEGER NOT NULL,START_DATE INTEGER NOT NULL,"
                + "OFFER_ID TEXT NOT NULL,ITEM_STATUS INTEGER NOT NULL, FREE_FORM_TEXT TEXT NOT NULL, CATEGORY TEXT NOT NULL, END_DATE TEXT NOT NULL, SL_TITLE TEXT NOT NULL, SL_DESCRIPTION TEXT NOT NULL,"
                + " SL_PRICE_VALUE TEXT NOT NULL,SL_QUANTITY TEXT NULL,SUBSTITUTE TEXT NULL,IMAGE_LINK TEXT NULL,DISCLAIMER TEXT NULL,"
                + "REGULAR_PRICE TEXT NULL,COMPETITOR_PRICE TEXT NULL,PRICE_TITLE1 TEXT NULL,SL_LIMITS TEXT NULL,"
                + "COMPETITOR_NAME TEXT NULL,OFFER_PRICE TEXT NULL,PURCHASE_IND TEXT NULL,OFFER_TS TEXT NULL,SL_TAGS TEXT NULL,"
                + "AISLE_DATA_FLAG INTEGER  DEFAULT 0,UPC_ID TEXT NULL,SL_SORT_ORDER  INTEGER  DEFAULT 0);");
            
            // Rows link a shopping-list item id to related offer ids. Like TB_SHOPPING_LIST, this
            // table keeps its rows across upgrades.
            db.execSQL("CREATE TABLE IF NOT EXISTS TB_SHOPPING_ITEM_RELATED_OFFERS (_id INTEGER PRIMARY KEY AUTOINCREMENT, SHOPPINGLIST_ITEM_ID TEXT DEFAULT '', RELATED_OFFER_ID TEXT NOT NULL,STORE_ID TEXT NOT NULL,COUPON_TYPE TEXT NOT NULL);");
            // CATEGORY_MASK defaults to 0. The IS_EXP_IN_* columns are one integer per screen.
            // Rows are carried over on upgrade and their CATEGORY_ID refreshed from resources.
            db.execSQL("CREATE TABLE IF NOT EXISTS TB_CATEGORY (_id INTEGER PRIMARY KEY AUTOINCREMENT, CATEGORIES TEXT, CATEGORY_ID TEXT,IS_EXP_IN_CC INTEGER, IS_EXP_IN_PD INTEGER, IS_EXP_IN_WS INTEGER, IS_EXP_IN_JFU INTEGER,"
                                            + " IS_EXP_IN_MYCARD INTEGER, IS_EXP_IN_MYLIST INTEGER, IS_EXP_IN_ALLOFFERS INTEGER, IS_EXP_IN_RECENTPURCHASES INTEGER, CATEGORY_MASK INTEGER DEFAULT 0 , "
                                            + "CATEGORY_POSITION INTEGER, CATEGORY_SORT_ORDER INTEGER, IS_EXP_IN_MYLIST_MYOFFERS INTEGER, IS_EXP_IN_MYLIST_MYSLIST INTEGER );");

            db.execSQL("CREATE TABLE IF NOT EXISTS TB_STORE_ADDRESS (_id INTEGER PRIMARY KEY AUTOINCREMENT, STORE_ID TEXT NOT NULL, STORE_NAME TEXT , STORE_ADDRESS TEXT , STORE_CITY TEXT , STORE_STATE TEXT, STORE_ZIP_CODE TEXT);");
            // COUPON_TYPE defaults to the type OfferUtil returns for NONE.
            db.execSQL("CREATE TABLE IF NOT EXISTS TB_AISLE_LIST (_id INTEGER PRIMARY KEY AUTOINCREMENT, AISLE_NAME TEXT NULL, "
            + "AISLE_SORTKEY INTEGER NOT NULL, COUPON_TYPE INTEGER DEFAULT "+OfferUtil.getOfferType(Offer.OfferType.NONE)+",STORE_ID TEXT NOT NULL ,OFFER_ID TEXT NOT NULL);");

            // The statement comes from AutoCompleteContract. onUpgrade drops a table named
            // autocomplete_fts before running onCreate again.
            db.execSQL(AutoCompleteContract.CREATE_SQL_AUTOCOMPLETE_FTS);

            // Under SQLite's type-affinity rules, the DOUB type name gives LATITUDE and LONGITUDE
            // REAL affinity. The flag columns default to 0.
            db.execSQL(
                    "CREATE TABLE IF NOT EXISTS TB_YCS_STORES (_id INTEGER PRIMARY KEY AUTOINCREMENT, STORE_ID TEXT, EXT_STORE_ID TEXT, LAST_VISITED_TIME_MILLIS INTEGER, LAST_VISITED TEXT, VISITED_COUNT TEXT, STORE_NAME TEXT , STORE_ADDRESS TEXT , " + "STORE_CITY TEXT , STORE_STATE TEXT, STORE_ZIP_CODE TEXT, " + "DISTANCE TEXT, LATITUDE DOUB, LONGITUDE DOUB, STORE_PHONE TEXT, " + "PHARMACY_PHONENO TEXT , PHARMACY_HOURS TEXT , STORE_HOURS TEXT, STORE_DETAILS TEXT, " + "FUEL_HOURS TEXT, FUEL_PHNO TEXT, FUEL_ID TEXT, BRAND_ID TEXT, REWARD_ID TEXT," + " JFU_ICON INTEGER DEFAULT 0, J4U_AVAILABLE INTEGER DEFAULT 0, FUEL_STATION INTEGER DEFAULT 0, DELIVERY_AVAILABLE INTEGER DEFAULT 0, DELIVERY_AVAILABLE_FOR_ADS INTEGER DEFAULT 0, FUEL_PARTICIPATING INTEGER DEFAULT 0);");
            // Every rank column, CATEGORY_ID, OFFER_ARRAY, STORE_ID and OFFER_COUNT is NOT NULL,
            // so inserts must supply all of them.
            db.execSQL("CREATE TABLE IF NOT EXISTS TB_PURCHASE_HISTORY (_id INTEGER PRIMARY KEY AUTOINCREMENT, UPC_ID TEXT NULL, CLIP_ID TEXT NULL, ITEM_TYPE TEXT NULL,CLIP_STATUS TEXT NULL, TITLE TEXT NULL,DESCRIPTION TEXT NULL, "
            + "CATEGORY_RANK INTEGER NOT NULL, PURCHASE_RANK INTEGER NOT NULL, RECENT_PURCHASE_RANK INTEGER NOT NULL, OFFER_RANK INTEGER NOT NULL, ALPHA_RANK INTEGER NOT NULL, CATEGORY_ID INTEGER NOT NULL, CATEGORIES TEXT NULL, OFFER_ARRAY TEXT NOT NULL, STORE_ID TEXT NOT NULL ,"
                     + "OFFER_COUNT INTEGER NOT NULL " + ");");

            // onUpgrade does not drop this table, and CREATE TABLE IF NOT EXISTS leaves an
            // existing one alone, so its rows survive version changes.
            db.execSQL("CREATE TABLE IF NOT EXISTS TB_ET_INBOX_ITEMS_STATUS (_id INTEGER PRIMARY KEY AUTOINCREMENT, CAMPAIGN_ID TEXT NOT NULL, READ_STATUS INTEGER NOT NULL, MESSAGE_EXPIRY_DATE LONG );");

            // Also not dropped in onUpgrade, so existing mapping rows and their IS_DELETED marks
            // carry over unchanged.
            db.execSQL("CREATE TABLE IF NOT EXISTS TB_MULTILIST_MAPPING (_id INTEGER PRIMARY KEY AUTOINCREMENT, LIST_NAME TEXT NULL, COUPON_TYPE INTEGER DEFAULT -1"+OfferUtil.getOfferType(Offer.OfferType.NONE)+",STORE_ID TEXT NULL,OFFER_ID TEXT  NULL,IS_DELETED INTEGER DEFAULT 0);");

            // GR_REWARD_ID is required, and the four date columns, including the display window,
            // must all be non-null.
            db.execSQL("CREATE TABLE IF NOT EXISTS TB_GROCERY_OFFER (_id INTEGER PRIMARY KEY AUTOINCREMENT, priceType TEXT NULL, priceSubType TEXT NULL, IMAGE_LINK TEXT NULL,"
                    + " OFFER_PRICE TEXT NULL, DESCRIPTION TEXT NULL, IS_CLIPPED TEXT NULL, "
                    + "START_DATE INTEGER NOT NULL, END_DATE INTEGER NOT NULL, DISPLAY_START_DATE INTEGER NOT NULL, DISPLAY_END_DATE INTEGER NOT NULL, OFFER_TS INTEGER NULL,"
                    + "USAGE_TYPE TEXT NULL,OFFER_SUB_PROGRAM TEXT NULL, PURCHASE_IND TEXT NULL,CATEGORY_RANK INTEGER NULL, SPECIAL_RANK INTEGER NULL, CLIP_TS TEXT NULL,"
                    + "EVENTS TEXT NULL,REDEMPTION TEXT NULL,OFFER_ID TEXT NOT NULL , IS_MYLIST INTEGER NULL, IS_ADDEDMYGROCERY INTEGER NULL, TITLE TEXT NULL,"
                    + "DISCLAIMER TEXT NULL, CATEGORIES TEXT NULL, "
                    + "DETAILED_DESCRIPTION TEXT  NULL , "
                    + "GR_REWARD_ID TEXT NOT NULL ,REWARDS_REQUIRED TEXT NULL ,BRAND TEXT NULL ,CLIP_ID TEXT NULL,COUPON_TYPE INTEGER DEFAULT  "+OfferUtil.getOfferType(Offer.OfferType.GroceryRewards)+",VENDOR_BANNER_CODE TEXT NULL );");

        } catch (Exception e1) 
        {
            // Wrapping in RuntimeException lets the failure propagate out of getWritableDatabase.
            // That aborts the helper's open transaction, and openDatabase catches it and returns
            // null.
            e1.printStackTrace();
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, LogAdapter.stack2string(e1));
            }
            throw new RuntimeException(e1);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
    {
        // Inside onUpgrade the stored version is still the old one, so this check matches the
        // newVersion > oldVersion check below. Both set the same flag.
        if(DB_VERSION >  db.getVersion())
        {
            GlobalSettings.is_DBChanged = true;
            if (LogAdapter.DEVELOPING) 
            {
                LogAdapter.verbose(TAG, " onUpgrade " );
                LogAdapter.verbose(TAG, "Database Version : " + DB_VERSION );
            }
        }
        // A downgrade never reaches this branch. Equal versions do not call onUpgrade at all.
        if (newVersion > oldVersion) {
            GlobalSettings.is_DBChanged = true;
            try {
                // Column names are read before the renames. A table missing from the old file
                // gives an empty list, and its copy-back step below is then skipped.
                List<String> olddbshoppoinglist = getColumns(db, "TB_SHOPPING_LIST");
                List<String> olddbcategory = getColumns(db, "TB_CATEGORY");
				List<String> olddbreloffers = getColumns(db, "TB_SHOPPING_ITEM_RELATED_OFFERS");
                // Old tables are kept under temporary names so their rows can be copied into the recreated schema
                db.execSQL("DROP TABLE IF EXISTS tempdb");
                db.execSQL("DROP TABLE IF EXISTS tempcatdb");
                db.execSQL("DROP TABLE IF EXISTS tempreloffersdb");
                // This rename is outside the inner try. If it throws, the outer catch skips the
                // whole rebuild, logs and rethrows, so the helper does not record the new version.
                db.execSQL("ALTER TABLE TB_SHOPPING_LIST RENAME TO tempdb");
                try 
                {
                    // A failure here is only printed, so the rebuild goes on. If the category
                    // rename throws, the related-offers rename on the next line does not run.
                    db.execSQL("ALTER TABLE TB_CATEGORY RENAME TO tempcatdb");
					db.execSQL("ALTER TABLE TB_SHOPPING_ITEM_RELATED_OFFERS RENAME TO tempreloffersdb");
                    
                } 
                catch (Exception e) 
                {
                    e.printStackTrace();
                }


                try 
                {
                    // After the rename this normally finds no table. Any error is ignored.
                    db.execSQL("DROP TABLE IF EXISTS  TB_SHOPPING_LIST");
                } 
                catch (Exception e) 
                {
                }
                // These tables are dropped without a copy, so their rows are gone after the
                // upgrade until the app stores them again.
                db.execSQL("DROP TABLE IF EXISTS TB_MANUFACTURER_COUPON");
                db.execSQL("DROP TABLE IF EXISTS TB_YCS_ITEM");
                db.execSQL("DROP TABLE IF EXISTS TB_EXPERT_MAKER");
                db.execSQL("DROP TABLE IF EXISTS TB_GROCERY_OFFER");
                db.execSQL("DROP TABLE IF EXISTS TB_PERSONALIZED_DEAL");
                db.execSQL("DROP TABLE IF EXISTS TB_WEEKLY_SPECIAL");
                db.execSQL("DROP TABLE IF EXISTS TB_CATEGORY");
                db.execSQL("DROP TABLE IF EXISTS TB_STORE_ADDRESS");
                db.execSQL("DROP TABLE IF EXISTS TB_MYCARD");
                db.execSQL("DROP TABLE IF EXISTS TB_AISLE_LIST");
                db.execSQL("DROP TABLE IF EXISTS TB_PURCHASE_HISTORY");
                db.execSQL("DROP TABLE IF EXISTS autocomplete_fts");
                db.execSQL("DROP TABLE IF EXISTS TB_YCS_STORES");
				db.execSQL("DROP TABLE IF EXISTS TB_SHOPPING_ITEM_RELATED_OFFERS");

                // Recreates every dropped table with the current schema. The tables created with
                // IF NOT EXISTS that were not dropped stay as they are.
                onCreate(db);
                // Copies old shopping-list rows into the new table. It runs only when the old
                // table had columns.
                if (null != olddbshoppoinglist && olddbshoppoinglist.size() > 0) 
                {
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.verbose(TAG, " onUpgrade olddbshoppoinglist columns: " + olddbshoppoinglist.toString());
                    }
                    // Keeps only the old column names that still exist in the new table. For
                    // example, old [_id, IS_CHECKED, OLD_FLAG] against a new schema without
                    // OLD_FLAG becomes [_id, IS_CHECKED]. New columns missing from this list take
                    // their DEFAULT. A new NOT NULL column with no DEFAULT would make the INSERT
                    // fail and send control to the outer catch.
                    olddbshoppoinglist.retainAll(getColumns(db, "TB_SHOPPING_LIST"));
                    String cols = join(olddbshoppoinglist, ",");
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.verbose(TAG, " onUpgrade join columns: " + cols);
                    }
                    // The same list names the target and source columns, so values match by name,
                    // not by position. tempdb stays in the file until the next upgrade drops it
                    // first.
                    db.execSQL(String.format("INSERT INTO %s (%s) SELECT %s from tempdb", "TB_SHOPPING_LIST", cols, cols));
                    ContentValues cv = new ContentValues();
                    cv.put("SHOPPINGLIST_ITEM_ID", "");
                    // Normalizes the placeholder ids "-1" and "0" to the empty string, which is
                    // the column's DEFAULT for rows without an id.
                    db.update("TB_SHOPPING_LIST", cv, "SHOPPINGLIST_ITEM_ID=? OR SHOPPINGLIST_ITEM_ID=? ", new String[] { "-1", "0" });
                    if (LogAdapter.DEVELOPING) 
                    {
                        LogAdapter.verbose(TAG, "@@@ update TB_SHOPPING_LIST");
                    }
                }

                if (null != olddbcategory && olddbcategory.size() > 0) 
                {
                    
                    // The category-masking flag is set whenever old category rows are about to be
                    // copied.
                    ErrorPreference errorPreference = new ErrorPreference(context);
                    errorPreference.setCategoryMaskingError(true);
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.verbose(TAG, " onUpgrade olddbshoppoinglist columns: " + olddbcategory.toString());
                    }
                    olddbcategory.retainAll(getColumns(db, "TB_CATEGORY"));
                    String cols = join(olddbcategory, ",");
                    if (LogAdapter.DEVELOPING) 
                    {
                        LogAdapter.verbose(TAG, "@@@ onUpgrade join columns: " + cols);
                    }
                    // Copies the category rows using the same name-intersection approach as the
                    // shopping list, with tempcatdb as the source.
                    db.execSQL(String.format("INSERT INTO %s (%s) SELECT %s from tempcatdb", "TB_CATEGORY", cols, cols));
                    ContentValues cv = new ContentValues();
                    
                    
                    // The two resource arrays are paired by index: entry i of categories names the
                    // rows that get entry i of categoryIds. categories must have at least as many
                    // entries as categoryIds.
                    String[] categoryIds = context.getResources().getStringArray(R.array.categoryIds);
                    String[] categories = context.getResources().getStringArray(R.array.categories);
                    int length = categoryIds.length;
                    // i and j always move together, so each pass updates the rows whose CATEGORIES
                    // text equals categories[i]. The single ContentValues is reused, and each put
                    // replaces the previous CATEGORY_ID.
                    for (int i = 0, j = 0; i < length; j++, i++) 
                    {
                        cv.put("CATEGORY_ID", categoryIds[i]);
                        db.update("TB_CATEGORY", cv, "CATEGORIES=? ", 
                                new String[] { categories[j] });
                        if (LogAdapter.DEVELOPING) {
                            LogAdapter.verbose(TAG, "@@@ update " + categories[j]);
                        }
                    }
                }
                
                // Copies the related-offer rows from tempreloffersdb, then applies the same
                // "-1"/"0" to empty-string rewrite as the shopping list.
                if (null != olddbreloffers && olddbreloffers.size() > 0) {
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.verbose(TAG, " onUpgrade olddbreloffers columns: " + olddbreloffers.toString());
                    }
                    olddbreloffers.retainAll(getColumns(db, "TB_SHOPPING_ITEM_RELATED_OFFERS"));
                    String cols = join(olddbreloffers, ",");
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.verbose(TAG, " onUpgrade join columns: " + olddbreloffers);
                        }
                        db.execSQL(String.format("INSERT INTO %s (%s) SELECT %s from tempreloffersdb", "TB_SHOPPING_ITEM_RELATED_OFFERS", cols, cols));
                        ContentValues cv = new ContentValues();
                        cv.put("SHOPPINGLIST_ITEM_ID", "");
                        db.update("TB_SHOPPING_ITEM_RELATED_OFFERS", cv, "SHOPPINGLIST_ITEM_ID=? OR SHOPPINGLIST_ITEM_ID=? ", new String[] { "-1", "0" });
                        if (LogAdapter.DEVELOPING) {
                            LogAdapter.verbose(TAG, "@@@ update TB_SHOPPING_ITEM_RELATED_OFFERS");
                    }
                }
                // Runs only when the target version is exactly 58, not on every upgrade.
                if (newVersion == 58) {
                    GlobalSettings.is_store_changed = true;
                    new RewardsUserSelectionPreferences(context).setGasRewardsClicked(false);
                }

                // After this step the onboarding first-launch status is always true, whatever its
                // earlier value.
                CompanionOnboardingPreferences companiononboardingpreferences = new CompanionOnboardingPreferences(context);
                if (!companiononboardingpreferences.getOnboardingFirstLaunchStatus()) {
                    companiononboardingpreferences.setOnboardingFirstLaunchStatus(true);
                }

            } 
            catch(Exception e)
            {
                            if (LogAdapter.DEVELOPING) {
                                e.printStackTrace();
                                LogAdapter.verbose(TAG, " onUpgrade exception: " + e.toString());
                            }
                            // SQLiteOpenHelper runs onUpgrade inside a transaction, so rethrowing
                            // rolls back the renames, drops and copies, and the old version stays
                            // stored. The next open tries the upgrade again.
                            throw new RuntimeException(e);
            }
            // This runs outside the try, so it happens only when the migration completes. It uses the
            // app context from GlobalSettings, not this helper's context.
            CCPAPreferences ccpaPreferences = new CCPAPreferences(GlobalSettings.getSingleton().getAppContext());
            ccpaPreferences.setCcpaAlertFirstLaunchStatus(true);
        }
    }

    public List<String> getColumns(SQLiteDatabase db, String tableName) 
    {
        Cursor c = null;
        List<String> columnsNameList = null;
        try 
        {

            String tableInfoQuery = "PRAGMA table_info(" + tableName + ")";
            c = db.rawQuery(tableInfoQuery, null);
            if (c != null) 
            {
                columnsNameList = new ArrayList<String>();
                if (c.moveToFirst()) 
                {
                    do 
                    {
                        String columnName = c.getString(1);
                        columnsNameList.add(columnName);
                    } while (c.moveToNext());
                }
            }
        } 
        catch (Exception re) 
        {
            // Errors are printed and swallowed, so the caller gets the list as built so far, or
            // null.
            re.printStackTrace();
        } 
        finally 
        {
            if (c != null) 
            {
                c.close();
            }
        }
        // Logging runs only in developer builds, and it calls toString on the list.
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, " getColumns newdb columns: " + columnsNameList.toString());
        }
        return columnsNameList;
    }
    /**
     * Method to open database Connection
     */
    public SQLiteDatabase openDatabase() {
        // Returns the writable database, or null if opening, creating or upgrading failed. Callers
        // must check for null before use.
        SQLiteDatabase db = null;
        try {
            // getWritableDatabase may run onCreate or onUpgrade. The lock keeps other callers on
            // this instance from opening or closing at the same time.
            synchronized (sync) {
                db = this.getWritableDatabase();
            }
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "Database is opened!");
            }
        } catch (Exception ex) {
            // Exceptions are caught here, including a RuntimeException rethrown by onCreate or
            // onUpgrade, so the only failure signal is the null return.
            ex.printStackTrace();
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "SQLEngine:openDatabase():" + ex + ":" + ex.getMessage());
                LogAdapter.error(TAG, LogAdapter.stack2string(ex));
            }
        }

        return db;

    }

    /**
     * Method to close database Connection
     */
    public void closeDatabase(SQLiteDatabase db) {

        try {
            synchronized (sync) {
                // A null or already-closed database is skipped without error, yet the "closed"
                // message below is still logged in developer builds.
                if (db != null) {
                    if (db.isOpen()) {
                        db.close();
                    }
                }
            }
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "Database is closed!");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "SQLEngine:closeDatabase():" + ex + ":" + ex.getMessage());
                LogAdapter.error(TAG, LogAdapter.stack2string(ex));
            }
        }

    }

    /**
     * Method to check Table entry
     */
    protected int checkTableEmpty(String tableName, SQLiteDatabase db) {
        // Counts rows by reading every _id through a full cursor. For example, 0 rows return
        // EMPTY_TABLE (-3), 5 rows return SUCCESS (1), and a table that does not exist returns
        // NO_TABLE (-2).
        Cursor cursor = null;
        try {
            // Selects only _id, which every table created in onCreate has as its primary key.
            String[] baseTable = { "_id" };

            // Only the query runs under the lock. Counting and closing the cursor happen outside
            // it.
            synchronized (sync) {
                cursor = db.query(tableName, baseTable, null, null, null, null, null);
            }

            if (cursor != null) {
                // The cursor is closed right after counting, before any return, so each path below
                // releases it.
                int recordCount = cursor.getCount();
                cursor.close();
                if (recordCount == 0) {
                    return EMPTY_TABLE;
                } else if (recordCount > 0) {
                    return SUCCESS;
                } else {
                    return FAILED;
                }
            } else {
                // This branch is taken only if query returned a null cursor.
                return NO_TABLE;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                // SQLite reports a missing table with an exception whose message contains "no such
                // table". That case maps to NO_TABLE, not FAILED.
                if (ex.getMessage().contains("no such table")) {
                    return NO_TABLE;
                }
            }
            if (LogAdapter.DEVELOPING) {
                LogAdapter.verbose(TAG, "SQLEngine:checkTableEmpty:" + ex + ":" + ex.getMessage());
                LogAdapter.error(TAG, LogAdapter.stack2string(ex));
            }

            // Any other error, such as a closed database, gives FAILED (-1).
            return FAILED;
        }
    }
}
