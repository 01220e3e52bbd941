/*
 * String constants naming JSON fields. Each value is the exact, case-sensitive key text to look
 * up.
 */
package com.dornerel.client.android.libnet;

public class JsonTags {
    /**
     * This class contains JSON parsing tags
     *
     */

    public static final String START_DATE = "StartDate";
    public static final String END_DATE = "EndDate";
    public static final String VERTIS_DESCRIPTION = "VertisDescription";
    public static final String DESCRIPTION = "Description";
    public static final String MORE_PRICE = "MorePrice";
    public static final String PRICE = "Price";
    public static final String TITLE = "Title";
    public static final String LINK = "Link";
    public static final String VERTIS_ID = "VertisId";
    public static final String OFFER_TYPE = "OfferType";
    public static final String ITEM_IMAGE = "ItemImage";
    public static final String CATEGORIES = "Categories";
    public static final String STORE_ID = "StoreId";
    public static final String STATUS = "Status";
    public static final String IMAGE = "Image";
    /**
     * Lookups match on the value; the constant's name plays no part in them.
     */
    public static final String GENERAL_DESCLAIMER = "GeneralDisclaimer";
    public static final String HTML_DESCRIPTION = "HTMLDescription";
    public static final String OFFER_PRICE = "OfferPrice";
}
