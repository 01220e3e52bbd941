/*
 * Holds only static names and formats that the database, network and receipt code share by value.
 * CursorLiteLoader reads the club specials and my card tables through these constants, but spells
 * several other table and column names as literals, so a renamed value here must be matched there.
 */
package com.dornerel.client.android.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Table and column names of the offer database (they match the statements in SQLEngine), the tags
 * that name each API call to its response handler, and the receipt date formats.
 */
public class Constants {

    /** Tags passed with an API request and handed back with its result or error. */
    public enum APITag {
        /**
         * A handler compares the tag it gets back with these values to decide which request a
         * result or error belongs to.
         */
        COMPANIONOFFER, MF, PD, GR, WS, SHOPPINGLIST, GETCATEGORY, SETCATEGORY,
        PHONELOOKUP, EMAILLOOKUP, INSTANTALLOCATION
    }

    // tables
    public static final String TB_MANUFACTURER_COUPON_ITEM = "TB_MANUFACTURER_COUPON";
    /**
     * CursorLiteLoader names this table and the manufacturer coupon table with its own string
     * literals, so their values must stay equal.
     */
    public static final String TB_PERSONALIZED_DEAL_ITEM = "TB_PERSONALIZED_DEAL";
    /**
     * Also written out as SHOPPING_LIST_TABLE in CursorLiteLoader, which reads the my list groups
     * from it.
     */
    public static final String TB_SHOPPING_LIST_ITEM = "TB_SHOPPING_LIST";
    /**
     * CursorLiteLoader falls back to this table for the my card screen when it is given no table
     * name.
     */
    public static final String TB_MY_CARD_INFO = "TB_MYCARD";
    public static final String TB_YCS_ITEM = "TB_YCS_ITEM";
    public static final String TB_EXPERT_MAKER_ITEM = "TB_EXPERT_MAKER";

    // offer columns
    public static final String COL_OFFER_ID = "OFFER_ID";
    public static final String COL_IS_CLIPPED = "IS_CLIPPED";
    public static final String COL_CLIP_TS = "CLIP_TS";
    public static final String COL_CLIP_ID = "CLIP_ID";
    public static final String COL_CATEGORY_RANK = "CATEGORY_RANK";
    public static final String COL_IS_MYLIST = "IS_MYLIST";
    public static final String COL_TITLE = "TITLE";
    public static final String COL_DESCRIPTION = "DESCRIPTION";
    public static final String COL_DETAILED_DESCRIPTION = "DETAILED_DESCRIPTION";
    public static final String COL_START_DATE = "START_DATE";
    /**
     * END_DATE and EXPIRY_RANK, and later OFFER_TS and ARRIVAL_RANK, appear by name in the
     * loader's two sort orders, e.g. "END_DATE ASC, EXPIRY_RANK ASC".
     */
    public static final String COL_END_DATE = "END_DATE";
    public static final String COL_OFFER_PRICE = "OFFER_PRICE";
    public static final String COL_DISCLAIMER = "DISCLAIMER";
    public static final String COL_IMAGE_LINK = "IMAGE_LINK";
    /**
     * The empty group cursor that CursorLiteLoader returns for a table without offers also uses
     * this column name, so group adapters find it either way.
     */
    public static final String COL_CATEGORIES = "CATEGORIES";
    public static final String COL_OFFER_TS = "OFFER_TS";
    public static final String COL_REGULAR_PRICE = "REGULAR_PRICE";
    public static final String COL_COMPETITOR_NAME = "COMPETITOR_NAME";
    public static final String COL_COMPETITOR_PRICE = "COMPETITOR_PRICE";
    /**
     * CursorLiteLoader passes the same name as a literal to sort the most purchased list.
     */
    public static final String COL_PURCHASE_RANK = "PURCHASE_RANK";
    public static final String COL_USAGE_TYPE = "USAGE_TYPE";
    public static final String COL_PURCHASE_IND = "PURCHASE_IND";
    public static final String COL_PRICE_TITLE1 = "PRICE_TITLE1";
    public static final String COL_ARRIVAL_RANK = "ARRIVAL_RANK";
    public static final String COL_EXPIRY_RANK = "EXPIRY_RANK";
    public static final String COL_RANK_ID = "RANK_ID";
    public static final String COL_EVENTS = "EVENTS";
    public static final String COL_TYPE = "COUPON_TYPE";
    public static final String COL_REDEMPTION_DATE = "REDEMPTION_DATE";
    public static final String COL_REDEMPTION_STORE = "REDEMPTION_STORE";
    public static final String COL_REDEEMPTION_COUNT = "REDEMPTION_COUNT";

    // shopping list columns
    public static final String COL_SL_OFFER_ID = "OFFER_ID";
    /**
     * Shopping list rows keep the plain OFFER_ID column, the same value as COL_OFFER_ID, while
     * their title and description columns carry an SL_ prefix.
     */
    public static final String COL_SL_TITLE = "SL_TITLE";
    public static final String COL_SL_DESCRIPTION = "SL_DESCRIPTION";
    /**
     * The shopping list column is the singular CATEGORY, unlike the offers' CATEGORIES.
     */
    public static final String COL_SL_CATEGORY = "CATEGORY";
    public static final String COL_SL_QUANTITY = "SL_QUANTITY";
    public static final String COL_SL_FREE_FORM_TEXT = "FREE_FORM_TEXT";
    public static final String COL_SL_IS_CHECKED = "IS_CHECKED";
    public static final String COL_SL_ITEM_STATUS = "ITEM_STATUS";
    public static final String COL_SL_ITEM_TYPE = "ITEM_TYPE";
    public static final String COL_SL_TAGS = "SL_TAGS";
    public static final String COL_SL_UPC_ID = "UPC_ID";
    public static final String COL_SL_UPDATE_DATE = "UPDATE_DATE";
    public static final String COL_SUBSTITUTE = "SUBSTITUTE";

    // store columns
    public static final String COL_STORE_ID = "STORE_ID";
    public static final String COL_EXTERNALSTORE_ID = "EXT_STORE_ID";
    public static final String COL_STORE_NAME = "STORE_NAME";
    public static final String COL_STORE_ADDRESS = "STORE_ADDRESS";
    public static final String COL_STORE_CITY = "STORE_CITY";
    public static final String COL_STORE_STATE = "STORE_STATE";
    public static final String COL_STORE_ZIP_CODE = "STORE_ZIP_CODE";
    public static final String COL_DISTANCE = "DISTANCE";
    public static final String COL_LATITUDE = "LATITUDE";
    public static final String COL_LONGITUDE = "LONGITUDE";
    public static final String COL_STORE_PHONE = "STORE_PHONE";
    public static final String COL_PHARMA_PH_NO = "PHARMACY_PHONENO";
    public static final String COL_PHARMA_HOURS = "PHARMACY_HOURS";
    public static final String COL_STORE_HOURS = "STORE_HOURS";
    public static final String COL_STORE_DETAILS = "STORE_DETAILS";
    public static final String COL_FUEL_HOURS = "FUEL_HOURS";
    public static final String COL_FUEL_PHNO = "FUEL_PHNO";

    /** The shopping list columns that the aisle request is built from. */
    public static final String[] AISLE_COLUMNS = {COL_SL_TITLE, COL_SL_FREE_FORM_TEXT, COL_SL_CATEGORY,
            COL_SL_OFFER_ID, COL_SL_UPC_ID, COL_SL_ITEM_TYPE};

    /** Banner shown on the registration conflict screen; served by the local stand-in server. */
    public static final String BANNER_IMAGE_URL = "http://127.0.0.1:8080/images/partner_stores.png";

    /** Receipt transaction time as the receipt service sends it, e.g. "2024-03-05T14:20:00". */
    public static final SimpleDateFormat RECEIPT_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
    /**
     * With Locale.US the month is an English short name whatever the device language:
     * "2024-03-05T14:20:00", parsed by RECEIPT_DATE_FORMAT, formats here as "Mar".
     */
    public static final SimpleDateFormat RECEIPT_DATE_FORMAT_MONTH = new SimpleDateFormat("MMM", Locale.US);
    /**
     * For the same date this gives "05", two digits with a leading zero.
     */
    public static final SimpleDateFormat RECEIPT_DATE_FORMAT_DAY = new SimpleDateFormat("dd", Locale.US);
    /** The start date sent with a receipt list request. */
    public static final SimpleDateFormat RECEIPT_DATE_FORMAT_SORT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * The private constructor keeps the class from being created, since it holds only static
     * values.
     */
    private Constants() {
    }
}
