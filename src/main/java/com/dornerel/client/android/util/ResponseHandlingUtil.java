/*
 * Turns server offer and shopping-list data into ContentValues rows and writes them to the local
 * database tables. Each save or parse method walks its input once and drops any record that lacks
 * a required id, category or title, or whose end date is already past. For the rest it builds one
 * row, joining event names with a backtick and choosing between a parsed price and the literal
 * "Free". Only after the loop does it call the matching DbManager delete and then insert the kept
 * rows, so a call that parses nothing still runs the delete. The methods keep no state of their
 * own; they share the store id from StoreInfoPreferences, clipped ids pushed to CouponStateInfo,
 * and the login state that gates shopping-list inserts.
 */
package com.dornerel.client.android.util;

import android.content.ContentValues;
import android.os.Handler;
import android.text.TextUtils;

import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.db.ManufactureCouponDbManager;
import com.dornerel.client.android.db.MultiListDbManager;
import com.dornerel.client.android.db.PersonalizedDealDbManager;
import com.dornerel.client.android.db.ShoppingItemRelatedOffersDbManager;
import com.dornerel.client.android.db.ShoppingListDbManager;
import com.dornerel.client.android.db.WeeklySpecialItemDbManager;
import com.dornerel.client.android.model.CompanionOffer;
import com.dornerel.client.android.model.CompanionOfferModel;
import com.dornerel.client.android.model.ManufacturerCoupon;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.model.PersonalizedDeal;
import com.dornerel.client.android.model.WeeklySpecial;
import com.dornerel.client.android.net.ExternalNwTaskHandler;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.MyListOrderPreferences;
import com.dornerel.client.android.preferences.SortTypePreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds static helpers only and keeps no instance or static mutable state, so the methods can be
 * called in any order and independently of each other.
 */
public class ResponseHandlingUtil {


    /**
     * Log tag used by the developer-only LogAdapter calls in this class.
     */
    private static final String TAG = "ResponseHandlingUtil";
    /**
     * JSON key of a shopping-list item's start date, read in parseMyLisResponse.
     */
    private static final String START_DATE = "startDate";

    /**
     * JSON key of the top-level array in the shopping-list response; if it is missing,
     * parseMyLisResponse returns without touching the database.
     */
    private static final String SHOPPING_LIST = "shoppingList";

    /**
     * Sorts companion offers into two buckets by offer type and hands each bucket to its NetUtils
     * filter call with the current store id. Both "MF" and "SC" go to the MF bucket, "PD" goes to
     * the PD bucket, and any other or null type is dropped. For example, types [MF, SC, PD, XX]
     * give an MF list of two and a PD list of one. A null model does nothing at all, including no
     * timestamp update.
     */
    public static void handleCompanionOffers(CompanionOfferModel companionOffersModel, boolean isTokenExpired, BaseFragment fragment, Handler handler) {

        // Both keys are always put below, even with empty lists, so the two filter calls never
        // receive a null list from this map.
        HashMap<String, List<CompanionOffer>> offers = new HashMap<String, List<CompanionOffer>>();

        List<CompanionOffer> offerMf = new ArrayList<CompanionOffer>();
        List<CompanionOffer> offerPd = new ArrayList<CompanionOffer>();

        if (null != companionOffersModel) {
            List<CompanionOffer> companionOffer = companionOffersModel.getCompanionOffers();

            if ((null != companionOffer) && (companionOffer.size() > 0)) {
                for (CompanionOffer item : companionOffer) {

                    // The null check comes first because equals is called on the type; a null type
                    // skips both branches and the offer is ignored.
                    if (null != item.getOfferType() && (item.getOfferType().equals("MF") || item.getOfferType().equals("SC"))) {
                        offerMf.add(item);
                    } else if (null != item.getOfferType() && item.getOfferType().equals("PD")) {
                        offerPd.add(item);

                    }
                }
            }

            offers.put("MF", offerMf);
            offers.put("PD", offerPd);

            // The store id is read fresh from preferences on each call, so a store change takes
            // effect on the next response.
            StoreInfoPreferences storeInfo = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
            String storeID = storeInfo.getExternalStoreID();

            // Both filter calls receive the same store id, token-expiry flag, fragment and
            // handler; the MF call is made before the PD call.
            NetUtils.filterCompanionOffersMF(offers.get("MF"), storeID, isTokenExpired, fragment, handler);
            NetUtils.filterCompanionOffersPD(offers.get("PD"), storeID, isTokenExpired, fragment, handler);

            // The companion timestamp is set to the current time whenever a model was given, even
            // if it held no offers.
            GalleryTimeStampPreferences galleryTimeStampPrefs = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
            galleryTimeStampPrefs.setCompanionTs(new Date().getTime());

        }
    }


    /**
     * Builds one row per personalized deal and replaces the personalized-deal table with the rows
     * that are still valid. A deal is kept only if it has a category, a category string that
     * survives the checks below, no exception while its fields are read, and an end-of-day end
     * date that is not before now. After the loop the table delete runs unconditionally, so a null
     * or empty list leaves no new rows.
     */
    public static void savePersonalizedDeals(List<PersonalizedDeal> personalizedDeal, String storeID, boolean isManufacturingCoupons) {
        ArrayList<ContentValues> personalizedDealList = new ArrayList<ContentValues>();
        // These locals are declared outside the loop and reused for every item; endDate is reset
        // to 0 on a failed parse so a bad end date fails the expiry check at the end instead of
        // reusing the previous item's date.
        long cal = 0;
        long endDate = 0;
        String offerPrice = "";
        String DISCLAIMER = "";
        String imageURL = "";
        boolean validEventsFlag = true;
        String EventsLinked = "";
        String purchaseInd = "L";
        String priceType = "";
        List eventModel;
        // A null list skips the loop, but the delete below still runs.
        if (personalizedDeal != null)
            for (int index = 0; index < personalizedDeal.size(); index++) {
                // This outer try keeps one bad item from stopping the loop; an exception anywhere
                // in it skips only that item.
                try {
                    PersonalizedDeal item = personalizedDeal.get(index);

                    if (LogAdapter.DEVELOPING) LogAdapter.info("", index + "----->::Started parse ws:" + item.toString());
                    // Records without a valid category type are not stored.
                    if (TextUtils.isEmpty(item.getCategoryType()) || item.getCategoryType().equalsIgnoreCase("null")) {
                        continue;
                    }

                    // The raw events list is untyped, so each entry is read through toString.
                    eventModel = item.getEvents();

                    if (LogAdapter.DEVELOPING && eventModel != null)
                        LogAdapter.error(TAG, "Events::::: " + eventModel.toString() + " Category " + item.getCategoryType());

                    // Join the event names with a backtick and note whether any of them is FREE
                    if ((eventModel != null) && !(eventModel.toString()).equalsIgnoreCase("null") && !TextUtils.isEmpty(eventModel.toString())) {
                        // Example: events [BOGO, FREE] give EventsLinked "BOGO`FREE" and
                        // validEventsFlag true, which later forces the price to "Free". Events
                        // [BOGO] give "BOGO" and false.
                        int eventsCount = eventModel.size();
                        EventsLinked = "";
                        validEventsFlag = false;
                        for (int eventEntrie = 0; eventEntrie < eventsCount; eventEntrie++) {
                            String eventName = eventModel.get(eventEntrie).toString();

                            if (eventName.equalsIgnoreCase("FREE")) {
                                validEventsFlag = true;
                            }
                            if (eventEntrie == 0) {
                                EventsLinked = eventModel.get(eventEntrie).toString();
                            } else {
                                EventsLinked += "`" + eventModel.get(eventEntrie).toString();
                            }
                        }
                    } else {
                        // With no usable events the flag is false, so the price then depends only
                        // on price type and value.
                        EventsLinked = "";
                        validEventsFlag = false;
                    }

                    ContentValues obj = new ContentValues();
                    obj.put("STORE_ID", storeID);
                    String status = item.getStatus();
                    // Status "C" or "D" marks the deal as clipped (1); any other value, null or
                    // empty gives 0.
                    int itemClip = (!TextUtils.isEmpty(status) && (status.equals("C") || status.equals("D"))) ? 1 : 0;

                    if (itemClip == 1 && !TextUtils.isEmpty(item.getOfferID())) {
                        // The clipped id is registered before the expiry and category checks, so
                        // it is recorded even for a deal that is not stored.
                        CouponStateInfo.updateMyCardOfferIds(item.getOfferID());
                    }
                    obj.put("OFFER_ID", item.getOfferID());
                    obj.put("IS_CLIPPED", itemClip);
                    obj.put("IS_MYLIST", 0);
                    obj.put("TITLE", item.getName());
                    // The literal text "null" from the server is treated the same as a missing
                    // description.
                    obj.put("DESCRIPTION", item.getDescription() != null && !item.getDescription().equalsIgnoreCase("null") ? item.getDescription() : "");
                    try {
                        // A start date that cannot be parsed stores 0 and the deal is still kept.
                        cal = TimeUtil.getStartDateFromJSONString(item.getStartDate()).getTime();
                        obj.put("START_DATE", cal);
                    } catch (Exception e) {
                        obj.put("START_DATE", 0);
                    }
                    try {
                        // The end date is moved to the end of its day, so a deal ending today
                        // remains valid until midnight.
                        endDate = TimeUtil.getEndOfDayFromJSONString(item.getEndDate()).getTime();
                        obj.put("END_DATE", endDate);
                    } catch (Exception e) {
                        endDate = 0;
                        obj.put("END_DATE", 0);
                    }
                    // Any exception from here on, for example a null price type reaching
                    // equalsIgnoreCase, is caught below and the deal is not added.
                    try {
                        offerPrice = item.getOfferPrice();
                        priceType = item.getPriceType();
                        // Null or "null" prices become an empty string before the free checks.
                        offerPrice = offerPrice == null || offerPrice.equals("null") ? "" : offerPrice;

                        // "Free" is stored when any event is FREE, the price type is "F", or the
                        // price is "0", "0.0" or "O"; otherwise Utils.parsePrice formats the
                        // value. Example: price "2.99", type "R", no FREE event gives
                        // parsePrice("2.99"); price "0.0" gives "Free".
                        obj.put("OFFER_PRICE", (validEventsFlag == false) && (!priceType.equalsIgnoreCase("F")) && (!offerPrice.equalsIgnoreCase("0")) && (!offerPrice.equalsIgnoreCase("0.0")) && (!offerPrice.equalsIgnoreCase("O")) ? Utils.parsePrice(offerPrice) : "Free");

                        DISCLAIMER = item.getDisclaimer() == null ? "" : item.getDisclaimer();

                        obj.put("DISCLAIMER", DISCLAIMER);
                        imageURL = item.getImage();
                        obj.put("IMAGE_LINK", imageURL);

                        // CATEGORIES is the category alone, or the category followed by the joined
                        // events, for example "Dairy" plus "BOGO" gives "Dairy`BOGO"; the continue
                        // branches skip deals without a category.
                        if (TextUtils.isEmpty(EventsLinked)) {

                            if (!TextUtils.isEmpty(item.getCategoryType()) && (!item.getCategoryType().equals(""))) {
                                obj.put("CATEGORIES", item.getCategoryType());
                            } else
                                continue;
                        } else {
                            if (!TextUtils.isEmpty(item.getCategoryType()) && (!item.getCategoryType().equals(""))) {
                                obj.put("CATEGORIES", item.getCategoryType() + "`" + EventsLinked);
                            } else
                                continue;
                        }
                        // EVENTS keeps the joined events separately from the combined CATEGORIES
                        // value.
                        obj.put("EVENTS", EventsLinked);

                        obj.put("OFFER_TS", item.getOfferTs());
                        // Clip timestamp, competitor fields and sub program are converted with
                        // toString and default to an empty string when null.
                        obj.put("CLIP_TS", item.getClipTs() != null ? item.getClipTs().toString() : "");
                        obj.put("CATEGORY_RANK", item.getCategoryRank());
                        obj.put("REGULAR_PRICE", item.getRegularPrice());

                        obj.put("COMPETITOR_NAME", item.getCompetitorName() != null ? item.getCompetitorName().toString() : "");
                        obj.put("COMPETITOR_PRICE", item.getCompetitorPrice() != null ? item.getCompetitorPrice().toString() : "");
                        obj.put("USAGE_TYPE", item.getUsageType());
                        obj.put("RANK_ID", item.getRankID());

                        // The purchase indicator falls back to "L" when empty or the text "null".
                        purchaseInd = TextUtils.isEmpty(item.getPurchaseInd()) || item.getPurchaseInd().equals("null") ? "L" : item.getPurchaseInd();
                        obj.put("PURCHASE_IND", purchaseInd);
                        obj.put("PRICE_TITLE1", item.getPriceTitle() == null ? "" : item.getPriceTitle());
                        obj.put("OFFER_SUB_PROGRAM", item.getOfferSubPgm() != null ? item.getOfferSubPgm().toString() : "");
                        // The row is added only when its end-of-day time is at or after now; an
                        // end date of 0 from a failed parse is always dropped here.
                        Long currentime = new Date().getTime();
                        if (endDate >= currentime)
                            personalizedDealList.add(obj);
                    } catch (Exception e) {
                        if (LogAdapter.DEVELOPING) LogAdapter.error(TAG, LogAdapter.stack2string(e));

                    }
                } catch (Exception e) {
                    if (LogAdapter.DEVELOPING) LogAdapter.error(TAG, LogAdapter.stack2string(e));

                }

            }

        if (LogAdapter.DEVELOPING) LogAdapter.info("", "----->::Ended parse PD:");

        // The delete runs before the insert on every call, even when nothing was parsed.
        PersonalizedDealDbManager personalizedDealDbManager = new PersonalizedDealDbManager();
        personalizedDealDbManager.deletePersonalizedDealItemFromDb(null);

        // Insert is skipped for an empty list, leaving the table as the delete left it.
        if (personalizedDealList.size() > 0)
            personalizedDealDbManager.insertPdItemsToDb(personalizedDealList);
    }

    /**
     * Builds one row per manufacturer coupon and writes the manufacturer-coupon table, and, when
     * isPdWSFeatureEnabled is true, also the personalized-deal table. A coupon needs a category
     * and a coupon id, must parse without exception, and must not have expired. Rows whose
     * COUPON_TYPE equals the PD type go to the personalized-deal list only when the feature is on;
     * all others go to the coupon list.
     */
    public static void saveManufacturingCoupons(List<ManufacturerCoupon> manufacturerCouponList, String storeID, boolean isManufacturingCoupons, boolean isPdWSFeatureEnabled) {

        ArrayList<ContentValues> offersList = new ArrayList<ContentValues>();
        ArrayList<ContentValues> personalizedDealList = new ArrayList<ContentValues>();
        long cal = 0;
        String offerPrice = "";
        String imageURL = "";
        boolean validEventsFlag = true;
        String EventsLinked = "";
        long endDate = 0;
        String purchaseInd = "L";
        String priceType = "";
        List eventModel;
        if (manufacturerCouponList != null)
            for (int index = 0; index < manufacturerCouponList.size(); index++) {
                try {
                    ManufacturerCoupon item = manufacturerCouponList.get(index);
                    // The category check wraps the whole item, so a coupon without a category
                    // produces no row and no log entry.
                    if (!TextUtils.isEmpty(item.getCategory()) && !item.getCategory().equalsIgnoreCase("null")) {
                        eventModel = item.getEvents();


                        if (LogAdapter.DEVELOPING && eventModel != null)
                            LogAdapter.error(TAG, "Events::::: " + eventModel.toString() + " Category " + item.getCategory());

                        // Join the event names with a backtick and note whether any of them is FREE
                        if ((eventModel != null) && !(eventModel.toString()).equalsIgnoreCase("null") && !TextUtils.isEmpty(eventModel.toString())) {

                            // Same event join as in savePersonalizedDeals: for example [FREE,
                            // BOGO] gives "FREE`BOGO" with the free flag set.
                            int eventsCount = eventModel.size();
                            EventsLinked = "";
                            validEventsFlag = false;
                            for (int eventEntrie = 0; eventEntrie < eventsCount; eventEntrie++) {
                                String eventName = eventModel.get(eventEntrie).toString();
                                if (eventName.equalsIgnoreCase("FREE")) {
                                    validEventsFlag = true;
                                }
                                if (eventEntrie == 0) {
                                    EventsLinked = eventModel.get(eventEntrie).toString();
                                } else {
                                    EventsLinked += "`" + eventModel.get(eventEntrie).toString();
                                }
                            }
                        } else {
                            EventsLinked = "";
                            validEventsFlag = false;
                        }

                        ContentValues obj = new ContentValues();
                        obj.put("STORE_ID", storeID);
                        // A coupon without an id is skipped entirely; its clip state is not
                        // recorded either.
                        if (!TextUtils.isEmpty(item.getCouponID())) {

                            if (!TextUtils.isEmpty(item.getOfferPgm())) {
                                // COUPON_TYPE is set only when offerPgm is present; a row without
                                // it cannot match the PD routing below and goes to the coupon
                                // table.
                                int offerPgm = OfferUtil.getOfferTypeIntFromStr(item.getOfferPgm().toString());
                                obj.put("COUPON_TYPE", offerPgm);
                            }
                            if (!TextUtils.isEmpty(item.getVndrBannerCd())) {
                                obj.put("VENDOR_BANNER_CODE", item.getVndrBannerCd());
                            }

                            String status = item.getStatus();


                            if (LogAdapter.DEVELOPING) LogAdapter.detailedverbose("", "----->:::" + status);
                            // Same clip rule as for personalized deals: "C" or "D" means clipped.
                            int itemClip = (!TextUtils.isEmpty(status) && (status.equals("C") || status.equals("D"))) ? 1 : 0;

                            if (itemClip == 1 && !TextUtils.isEmpty(item.getCouponID())) {
                                // The clipped coupon id is registered before the date and expiry
                                // checks, so it is recorded even if the coupon is later dropped.
                                CouponStateInfo.updateMyCardOfferIds(item.getCouponID());
                            }
                            obj.put("OFFER_ID", item.getCouponID());
                            obj.put("IS_CLIPPED", itemClip);
                            obj.put("IS_MYLIST", 0);
                            // The brand is stored as the title; a null brand becomes an empty
                            // string.
                            obj.put("TITLE", item.getBrand() == null ? "" : item.getBrand());
                            obj.put("DESCRIPTION", item.getDescription() != null && !item.getDescription().equalsIgnoreCase("null") ? item.getDescription() : "");
                            // Unlike savePersonalizedDeals, there is no local try here, so a date
                            // that fails to parse throws to the outer catch and the coupon is
                            // dropped.
                            cal = TimeUtil.getStartDateFromJSONString(item.getStartDate()).getTime();

                            obj.put("START_DATE", cal);
                            endDate = TimeUtil.getEndOfDayFromJSONString(item.getEndDate()).getTime();
                            obj.put("END_DATE", endDate);
                            offerPrice = item.getOfferPrice();
                            // A null price type becomes an empty string, so it cannot fail the
                            // equalsIgnoreCase check below.
                            priceType = item.getPriceType() != null ? item.getPriceType().toString() : "";
                            offerPrice = offerPrice == null || offerPrice.equals("null") ? "" : offerPrice;
                            // Same free rule as for personalized deals: a FREE event, price type
                            // "F", or a price of "0", "0.0" or "O" gives "Free", otherwise the
                            // parsed price.
                            obj.put("OFFER_PRICE", (validEventsFlag == false) && (!priceType.equalsIgnoreCase("F")) && (!offerPrice.equalsIgnoreCase("0")) && (!offerPrice.equalsIgnoreCase("0.0")) && (!offerPrice.equalsIgnoreCase("O")) ? Utils.parsePrice(offerPrice) : "Free");
                            // An empty or null general disclaimer is stored as an empty string.
                            if (TextUtils.isEmpty(item.getGeneralDisclaimer())) {
                                obj.put("DISCLAIMER", "");
                            } else {
                                obj.put("DISCLAIMER", item.getGeneralDisclaimer() == null ? "" : item.getGeneralDisclaimer());
                                if (LogAdapter.DEVELOPING)
                                    LogAdapter.debug("", "General Disclaimer" + item.getGeneralDisclaimer());
                            }
                            imageURL = item.getImage() == null ? "" : item.getImage();
                            obj.put("IMAGE_LINK", imageURL);

                            // CATEGORIES combines category and events with a backtick, as in the
                            // personalized-deal rows.
                            if (TextUtils.isEmpty(EventsLinked)) {
                                if (!TextUtils.isEmpty(item.getCategory()) && (!item.getCategory().equals(""))) {

                                    obj.put("CATEGORIES", item.getCategory());

                                } else
                                    continue;
                            } else {
                                if (!TextUtils.isEmpty(item.getCategory()) && (!item.getCategory().equals(""))) {
                                    obj.put("CATEGORIES", item.getCategory() + "`" + EventsLinked);
                                } else
                                    continue;
                            }
                            obj.put("EVENTS", EventsLinked);

                            obj.put("OFFER_TS", item.getOfferTs());
                            // Purchase, arrival and expiry ranks are stored only for coupons;
                            // personalized-deal rows from savePersonalizedDeals do not set them.
                            obj.put("PURCHASE_RANK", item.getPurchaseRank());
                            obj.put("ARRIVAL_RANK", item.getArrivalRank());
                            obj.put("EXPIRY_RANK", item.getExpiryRank());
                            obj.put("CLIP_TS", item.getClipTs() != null ? item.getClipTs().toString() : "");
                            obj.put("CATEGORY_RANK", item.getCategoryRank());
                            obj.put("USAGE_TYPE", item.getUsageType() == null ? "" : item.getUsageType());
                            purchaseInd = TextUtils.isEmpty(item.getPurchaseInd()) || item.getPurchaseInd().equals("null") ? "L" : item.getPurchaseInd();
                            obj.put("PURCHASE_IND", purchaseInd);
                            // Coupons always get an empty price title.
                            obj.put("PRICE_TITLE1", "");
                            obj.put("OFFER_SUB_PROGRAM", item.getOfferSubPgm());

                            long currentime = new Date().getTime();

                            // Expired coupons are dropped before routing; the row is kept when its
                            // end-of-day time is at or after now.
                            if (endDate >= currentime) {
                                // With the feature on, personalized deals go to their own table
                                if (isPdWSFeatureEnabled && Integer.valueOf(OfferUtil.getOfferTypeIntFromStr("PD")).equals(obj.get("COUPON_TYPE"))) {
                                    personalizedDealList.add(obj);
                                } else {
                                    offersList.add(obj);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    if (LogAdapter.DEVELOPING)
                        LogAdapter.error(TAG, "parseJsonString exception for an item: " + e.toString());
                }

            }

        if (LogAdapter.DEVELOPING) LogAdapter.info("", "----->::Ended parse CC:");

        // The coupon table delete runs on every call, before any insert.
        ManufactureCouponDbManager manufactureCouponDbManager = new ManufactureCouponDbManager();
        manufactureCouponDbManager.deleteManufactureCouponItemFromDb(null);
        if (offersList.size() > 0)
            manufactureCouponDbManager.insertmfgItemsToDb(offersList);


        // The personalized-deal table is deleted and refilled only when the feature is on;
        // otherwise this method leaves it untouched.
        if (isPdWSFeatureEnabled) {
            PersonalizedDealDbManager pdDbManager = new PersonalizedDealDbManager();
            pdDbManager.deletePersonalizedDealItemFromDb(null);
            if (personalizedDealList.size() > 0)
                pdDbManager.insertPdItemsToDb(personalizedDealList);
        }

    }

    /**
     * Builds one row per weekly special and inserts the rows that have an id, title and categories
     * and have not expired. Dates come from the string form when both start and end strings are
     * present and parse with the pattern below; otherwise, or on any parse failure, they come from
     * the JSON date fields. Existing rows are deleted first only when isPdWSFeatureEnabled is
     * false. Errors outside the per-item handling are sent to the error-reporting call with the
     * input list's text.
     */
    public static void handleWeeklySpecialData(List<WeeklySpecial> weeklySpecials, boolean isPdWSFeatureEnabled) {
        try {
            if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "Started weekly special parsing");
            ArrayList<ContentValues> offers = new ArrayList<ContentValues>();
            long weeklySpecialEndDate = 0;
            // A null list leaves offers empty, but the delete and insert below still run.
            if (weeklySpecials != null) {
                for (int index = 0; index < weeklySpecials.size(); index++) {
                    try {
                        WeeklySpecial weeklyspecial = weeklySpecials.get(index);
                        ContentValues contentValues = new ContentValues();
                        // The id from getVertisId is required and must not be the text "null";
                        // items without it produce no row.
                        if (weeklyspecial.getVertisId() != null && !weeklyspecial.getVertisId().equalsIgnoreCase("null")) {
                            contentValues.put("OFFER_ID", weeklyspecial.getVertisId());
                            contentValues.put("IS_MYLIST", 0);
                            // getTitle().trim() throws when the title is null, which the per-item
                            // catch turns into a skipped item.
                            contentValues.put("TITLE", weeklyspecial.getTitle().trim());

                            String validID = weeklyspecial.getTitle().trim();
                            // An empty or "null" title skips the item even though TITLE was
                            // already put; the unsaved ContentValues is simply discarded.
                            if (TextUtils.isEmpty(validID) || validID.equalsIgnoreCase("null")) {
                                continue;
                            }
                            contentValues.put("DESCRIPTION", weeklyspecial.getVertisDescription().trim());

                            // Both date strings pass through DataEncryptionUtil.cleanJSONData
                            // before the emptiness check.
                            String startDate = DataEncryptionUtil.cleanJSONData(weeklyspecial.getStartDateString());
                            String endDate = DataEncryptionUtil.cleanJSONData(weeklyspecial.getEndDateString());
                            long startDateTime;
                            if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                                try {
                                    // substring from 0 to the full length yields the same text as
                                    // the input.
                                    String converted_startDate = startDate.substring(0, startDate.length());
                                    String converted_endDate = endDate.substring(0, endDate.length());
                                    //Weekly special deal start date and end date format
                                    SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
                                    startDateTime = sdf.parse(converted_startDate).getTime();
                                    // The end date is moved to the end of its day, matching the
                                    // other offer types.
                                    weeklySpecialEndDate = TimeUtil.getEndOfDayFromDate(sdf.parse(converted_endDate)).getTime();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    startDateTime = TimeUtil.getStartDateFromJSONString(weeklyspecial.getStartDate()).getTime();
                                    weeklySpecialEndDate = TimeUtil.getEndOfDayFromJSONString(weeklyspecial.getEndDate()).getTime();
                                }
                            } else {
                                startDateTime = TimeUtil.getStartDateFromJSONString(weeklyspecial.getStartDate()).getTime();
                                weeklySpecialEndDate = TimeUtil.getEndOfDayFromJSONString(weeklyspecial.getEndDate()).getTime();
                            }
                            contentValues.put("START_DATE", startDateTime);
                            contentValues.put("END_DATE", weeklySpecialEndDate);
                            List events = weeklyspecial.getEvents();
                            String EventsLinked = "";
                            boolean validEventsFlag = false;
                            // The events join is the same as for coupons; here EVENTS is always
                            // stored, as an empty string when there are no events.
                            if ((events != null) && !(events.toString()).equalsIgnoreCase("null") && !TextUtils.isEmpty(events.toString())) {
                                int eventsCount = events.size();
                                EventsLinked = "";
                                validEventsFlag = false;
                                for (int eventEntrie = 0; eventEntrie < eventsCount; eventEntrie++) {
                                    String eventName = events.get(eventEntrie).toString();
                                    if (eventName.equalsIgnoreCase("FREE")) {
                                        validEventsFlag = true;
                                    }
                                    if (eventEntrie == 0) {
                                        EventsLinked = events.get(eventEntrie).toString();
                                    } else {
                                        EventsLinked += "`" + events.get(eventEntrie).toString();
                                    }
                                }
                                contentValues.put("EVENTS", EventsLinked);
                            } else {
                                contentValues.put("EVENTS", EventsLinked);
                            }

                            String price = weeklyspecial.getPrice();
                            // A null price type becomes an empty string so the free checks below
                            // cannot fail on it.
                            String priceType = weeklyspecial.getPriceType() != null ? weeklyspecial.getPriceType().toString() : "";
                            price = price == null ? "" : price;
                            // Unlike the coupon methods, a non-free price is stored as received,
                            // not passed through Utils.parsePrice.
                            contentValues.put("OFFER_PRICE", (validEventsFlag == false) && (!priceType.equalsIgnoreCase("F")) && (!price.equalsIgnoreCase("0")) && (!price.equalsIgnoreCase("0.0")) && (!price.equalsIgnoreCase("O")) ? price : "Free");

                            contentValues.put("IMAGE_LINK", weeklyspecial.getItemImage());

                            // A null categories list throws here and the item is skipped by the
                            // per-item catch. For example [Meat, Deli] joins to "Meat`Deli".
                            List categoriesList = weeklyspecial.getCategories();
                            int categoriesCount = categoriesList.size();
                            String categories = "";
                            for (int entrie = 0; entrie < categoriesCount; entrie++) {
                                if (entrie == 0) {
                                    categories = categoriesList.get(entrie).toString();
                                } else {
                                    categories += "`" + categoriesList.get(entrie).toString();
                                }
                            }

                            // Adding events data to categories
                            if (TextUtils.isEmpty(EventsLinked)) {
                                contentValues.put("CATEGORIES", categories);
                            } else {
                                contentValues.put("CATEGORIES", categories + "`" + EventsLinked);
                            }

                            // Items with no categories are skipped even though CATEGORIES was
                            // already put.
                            if (TextUtils.isEmpty(categories) || categories.equalsIgnoreCase("null")) {
                                continue;
                            }

                            // The morePrice text is stored as the detailed description; a null
                            // value throws and skips the item.
                            contentValues.put("DETAILED_DESCRIPTION", weeklyspecial.getMorePrice().trim());
                            contentValues.put("STORE_ID", weeklyspecial.getStoreId());

                            // PURCHASE_IND is written only when a value is present; empty or
                            // "null" values become "L".
                            Object purchaseInd = weeklyspecial.getPurchaseInd();
                            if (purchaseInd != null) {
                                purchaseInd = TextUtils.isEmpty(purchaseInd.toString()) ? "L" : !purchaseInd.toString().equals("null") ? purchaseInd.toString() : "L";
                                contentValues.put("PURCHASE_IND", purchaseInd.toString());
                            }

                            contentValues.put("PRICE_TITLE1", "");

                            contentValues.put("OFFER_SUB_PROGRAM", weeklyspecial.getOfferSubPgm() != null ? weeklyspecial.getOfferSubPgm().toString() : "");
                            long currentime = new Date().getTime();
                            // Items whose end-of-day time is before now are dropped.
                            if (weeklySpecialEndDate >= currentime)
                                offers.add(contentValues);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (LogAdapter.DEVELOPING)
                            LogAdapter.error(TAG, "parseJsonStringWeekly thrown exception for an item: " + e.toString());
                    }
                }
            }

            if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "Ended weekly special parsing");

            WeeklySpecialItemDbManager weeklySpecialItemDb = new WeeklySpecialItemDbManager();
            // With the feature on, the existing weekly-special rows are not deleted, so new rows
            // are inserted alongside them.
            if (!isPdWSFeatureEnabled)
                weeklySpecialItemDb.deleteWeeklySpecialItemFromDb(null);

            // The insert is called even with an empty list.
            weeklySpecialItemDb.insertWsItemsToDb(offers);

        } catch (Exception e) {

            e.printStackTrace();
            ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.WEEKLY_SPECIALS_ERROR, "", weeklySpecials.toString());
            if (LogAdapter.DEVELOPING)
                LogAdapter.error(TAG, "parseJsonStringWeekly " + LogAdapter.stack2string(e));

        }
    }

    /**
     * Parses a shopping-list response and replaces the server-synced rows of the shopping list and
     * the related-offers table. Each item is validated (positive nonzero id, not deleted, known
     * item type, not expired, has a title unless it is a text item), given a display order, and
     * filled from top-level fields and its optional "detail" object. Rows are inserted only while
     * the user is logged in; the deletes run regardless. If multi-list is enabled, checked items
     * are then copied into the multi-list tables.
     */
    public static void parseMyLisResponse(String response, boolean callFromMultiList) {

        JSONArray shoppingListItems;
        StoreInfoPreferences storeInfo = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
        // STORE_ID on every row comes from this preference value, not from the item's own storeId.
        String storeID = storeInfo.getExternalStoreID();

        // When called from multi-list while checkUserLoginState is true, the method returns before
        // parsing anything.
        if (callFromMultiList && GlobalSettings.checkUserLoginState())
            return;

        // Unparseable JSON or a missing "shoppingList" array returns early with the database
        // untouched.
        try {
            shoppingListItems = new JSONObject(response).optJSONArray(SHOPPING_LIST);

            if (shoppingListItems == null) {
                return;
            }
        } catch (Exception e1) {
            return;
        }

        // key is reused across items and reassigned for each one before it is used.
        String key = "";
        ArrayList<ContentValues> offers = new ArrayList<>();
        ArrayList<ContentValues> relatedOffers = new ArrayList<>();
        ContentValues values_relatedItems = null;
        final String RELATED_OFFERS = "relatedOffers";

        if (LogAdapter.DEVELOPING) LogAdapter.info(TAG, "*******Shopping List Parsing *****");
        int myListDisplayOrder;

        DBQueries dbQueries = new DBQueries();
        // Ids of items that already have aisle data and ids of items with pending offline changes
        // are loaded once, before the loop.
        ArrayList<String> shoppingListItemIdsAisleInfo = dbQueries.getShoppingListItemIdsAisleInfo(new String[]{"1"});
        ArrayList<String> offlineCheckedItemsList = dbQueries.getOfflineShoppingListItemIds(storeID);

        // Display order starts at the highest list id in the database and counts down; for
        // example, a maximum of 40 gives the first item without a saved order position 40 and the
        // next 39.
        int listOrderPos = dbQueries.getMaxDBIdFromMyList();
        for (int i = 0; i < shoppingListItems.length(); i++) {
            try {
                JSONObject obj = shoppingListItems.optJSONObject(i);
                if (LogAdapter.DEVELOPING) LogAdapter.info(TAG + " My List item " + i, obj.toString());

                // Entries that are not JSON objects are skipped.
                if (obj == null) {
                    continue;
                }
                // An item id must be present, not "0", and not start with "-" to be kept.
                String shoppingItemId = obj.optString("shoppingItemId");

                if (shoppingItemId == null)// item id should not be null
                    continue;

                if (TextUtils.isEmpty(shoppingItemId)) {// item id should not be
                    // empty
                    continue;
                }

                if (shoppingItemId.equals("0")) {// item id should not be zero
                    continue;
                }

                if (shoppingItemId.startsWith("-")) {// item id should not be
                    // -ve
                    continue;
                }

                // Deleted items are skipped here, so IS_DELETED written below is always 0.
                if (obj.optBoolean("deleted"))
                    continue;

                // An empty itemType skips the item before it is mapped.
                if (TextUtils.isEmpty(obj.optString("itemType")))
                    continue;
                Offer.OfferType mylistItemType = Offer.OfferType.TextItem;
                if (TextUtils.isEmpty(obj.optString("itemType")))
                    continue;
                // The item type is mapped case-insensitively: WS to weekly specials, MFG and MF to
                // coupon center, FF to text item, PD, SN, UPC, GR and TR to their own types. DM
                // and any unknown type are skipped.
                if (obj.optString("itemType").equalsIgnoreCase("WS"))
                    mylistItemType = Offer.OfferType.WeeklySpecials;
                else if (obj.optString("itemType").equalsIgnoreCase("MFG"))
                    mylistItemType = Offer.OfferType.CouponCenter;
                else if (obj.optString("itemType").equalsIgnoreCase("MF"))
                    mylistItemType = Offer.OfferType.CouponCenter;
                else if (obj.optString("itemType").equalsIgnoreCase("FF"))
                    mylistItemType = Offer.OfferType.TextItem;
                else if (obj.optString("itemType").equalsIgnoreCase("PD"))
                    mylistItemType = Offer.OfferType.PersonalizedDeals;

                else if (obj.optString("itemType").equalsIgnoreCase("DM"))
                    continue;

                else if (obj.optString("itemType").equalsIgnoreCase("SN"))
                    mylistItemType = Offer.OfferType.SIMPLE_NUTRITION;
                else if (obj.optString("itemType").equalsIgnoreCase("UPC"))
                    mylistItemType = Offer.OfferType.UPC;
                else if (obj.optString("itemType").equalsIgnoreCase("GR"))
                    mylistItemType = Offer.OfferType.GroceryRewards;
                else if (obj.optString("itemType").equalsIgnoreCase("TR"))
                    mylistItemType = Offer.OfferType.TriggerRewards;
                else
                    continue;

                ContentValues values = new ContentValues();

                // The server's checked flag is copied; every row starts collapsed.
                values.put("IS_CHECKED", obj.optBoolean("checked") ? 1 : 0);
                values.put("IS_EXPANDED", 0);

                // The saved display order map is read from preferences for each item.
                MyListOrderPreferences listOrderPrefs = new MyListOrderPreferences(GlobalSettings.getSingleton().getAppContext());
                HashMap<String, Integer> listOrder = listOrderPrefs.getMyViewState();

                // Text items are keyed by their text, all others by offer id, when looking up the
                // saved order.
                if (mylistItemType == Offer.OfferType.TextItem)
                    key = obj.optString("textItem");
                else
                    key = obj.optString("offerId");
                // Saved order is used when present, otherwise the next position counting down
                if (listOrder != null && !listOrder.isEmpty() && listOrder.containsKey(key)) {
                    // A key saved with a null value uses up a counter position, just like an item
                    // without a saved order.
                    if (listOrder.get(key) == null) {
                        myListDisplayOrder = listOrderPos;
                        --listOrderPos;
                    } else {
                        myListDisplayOrder = listOrder.get(key);
                    }
                    values.put("DISPLAY_ORDER", myListDisplayOrder);
                } else {
                    values.put("DISPLAY_ORDER", listOrderPos--);
                }
                // ITEM_TYPE comes from the raw itemType string here; coupon types may overwrite it
                // below from the detail offerPgm.
                values.put("ITEM_TYPE", OfferUtil.getOfferTypeIntFromStr(obj.optString("itemType")));

                String receiptShoppingItemId = obj.optString("shoppingItemId");

                // Skip items that have pending offline changes
                if (offlineCheckedItemsList != null) {
                    // Items with pending offline changes are skipped; their display-order position
                    // has already been consumed by the counter above.
                    if (offlineCheckedItemsList.size() > 0 && offlineCheckedItemsList.contains(obj.optString("shoppingItemId"))) {
                        continue;
                    }
                }

                values.put("SHOPPINGLIST_ITEM_ID", receiptShoppingItemId);
                // AISLE_DATA_FLAG is 1 only when the item id is in the aisle-info id list loaded
                // before the loop.
                if (shoppingListItemIdsAisleInfo != null && shoppingListItemIdsAisleInfo.size() > 0 && shoppingListItemIdsAisleInfo.contains(obj.optString("shoppingItemId"))) {
                    values.put("AISLE_DATA_FLAG", 1);
                } else {
                    values.put("AISLE_DATA_FLAG", 0);
                }

                values.put("IS_DELETED", obj.optBoolean("deleted") ? 1 : 0);

                // The item's own storeId is used only to check whether it is empty; the row always
                // stores the preference store id.
                String stroreID = obj.optString("storeId");

                values.put("STORE_ID", storeID);
                String updatetime = obj.optString("updateDate");
                String addedDate = obj.optString("addedDate");
                String itemEndTime = obj.optString("endDate");

                // A missing added date defaults to the current time.
                if (TextUtils.isEmpty(addedDate)) {
                    values.put("ADDED_DATE", new Date(System.currentTimeMillis()).getTime());
                } else {
                    values.put("ADDED_DATE", Utils.getDateFromString(addedDate).getTime());

                }

                // A missing update date defaults to the current time.
                if (!TextUtils.isEmpty(updatetime)) {
                    values.put("UPDATE_DATE", Utils.getDateFromString(updatetime).getTime());
                } else
                    values.put("UPDATE_DATE", new Date(System.currentTimeMillis()).getTime());
                if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "key :" + key + "Title " + (obj.optString("title") == null ? "" : obj.optString("title")) + "======: " + Utils.getDateFromString(updatetime).getTime());
                values.put("OFFER_ID", (obj.optString("offerId") == null ? "" : obj.optString("offerId")));
                values.put("ITEM_STATUS", 1);
                values.put("FREE_FORM_TEXT", (obj.optString("textItem") == null ? "" : obj.optString("textItem")));
                String category = "";
                // Non-text items take the trimmed categoryName as is; text items whose
                // categoryName is the text "null" are filed under "Added Items".
                if (mylistItemType != Offer.OfferType.TextItem) {

                    category = obj.optString("categoryName");

                    category = category.trim();
                    values.put("CATEGORY", category);
                    values.put("SL_TITLE", obj.optString("title"));
                } else {
                    category = obj.optString("categoryName").equals("null") ? "Added Items" : obj.optString("categoryName");
                    category = category.trim();
                    values.put("CATEGORY", category);
                    values.put("SL_TITLE", (obj.optString("textItem") == null ? "" : obj.optString("textItem")));
                }

                String endDate = obj.optString("endDate");
                // A missing end date is stored as the current time and the item is kept; an end
                // date before now drops the item. For example, an item that ended yesterday is
                // skipped here.
                if (TextUtils.isEmpty(endDate)) {

                    values.put("END_DATE", new Date(System.currentTimeMillis()).getTime());
                } else {
                    long myListItemTime = TimeUtil.getDateFromString(endDate).getTime();
                    Date currentDate = new Date();
                    long currentTime = currentDate.getTime();
                    if (currentTime > myListItemTime) {

                        continue;
                    }
                    values.put("END_DATE", myListItemTime);
                }

                String title = obj.optString("title");
                values.put("SL_DESCRIPTION", (obj.optString("description")));
                values.put("SL_PRICE_VALUE", (obj.optString("priceValue")));
                values.put("SL_QUANTITY", (obj.optString("quantityDesc")));
                // START_DATE defaults to now and is replaced by the parsed startDate when one is
                // present.
                values.put("START_DATE", new Date(System.currentTimeMillis()).getTime());

                String startDate = obj.optString(START_DATE);
                if (TextUtils.isEmpty(startDate)) {

                    values.put("START_DATE", new Date(System.currentTimeMillis()).getTime());
                } else {
                    values.put("START_DATE", Utils.getDateFromString(startDate).getTime());
                }

                JSONObject detail = null;
                try {
                    detail = obj.optJSONObject("detail");
                    // Items without a detail object keep only the top-level fields set so far.
                    if (detail != null) {
                        // some fields are initialized with known values
                        if (mylistItemType != Offer.OfferType.SIMPLE_NUTRITION) {
                            values.put("SUBSTITUTE", "");
                            values.put("IMAGE_LINK", "");
                            values.put("SL_TAGS", "");
                        } else {
                            // For simple-nutrition items, the title and description are taken from
                            // the description and the detail tags.
                            title = obj.optString("title") == null ? "" : obj.optString("description");
                            values.put("SL_TITLE", obj.optString("title") == null ? "" : obj.optString("description"));

                            values.put("SL_DESCRIPTION", obj.optString("description") == null ? "" : detail.optString("tags"));
                            values.put("SUBSTITUTE", detail.optString("substituteFor"));
                        }

                        // Weekly specials take image, price, title and description from the detail
                        // object, overwriting the top-level values.
                        if (mylistItemType == Offer.OfferType.WeeklySpecials) {
                            values.put("IMAGE_LINK", detail.optString("image"));
                            values.put("OFFER_PRICE", detail.optString("price"));
                            values.put("SL_TITLE", detail.optString("title"));
                            title = detail.optString("title");
                            values.put("SL_DESCRIPTION", detail.optString("vertisDescription"));
                            if (TextUtils.isEmpty(stroreID)) {
                                values.put("STORE_ID", storeID);
                            }

                            // The detail added date is used only when the top-level added date was
                            // missing.
                            if (TextUtils.isEmpty(addedDate)) {
                                addedDate = detail.optString("addedDate");
                                if (TextUtils.isEmpty(addedDate)) {
                                    values.put("ADDED_DATE", new Date(System.currentTimeMillis()).getTime());
                                } else {
                                    values.put("ADDED_DATE", Utils.getDateFromString(addedDate).getTime());
                                }
                            }
                            updatetime = detail.optString("updateDate");
                            if (TextUtils.isEmpty(updatetime)) {
                                values.put("UPDATE_DATE", new Date(System.currentTimeMillis()).getTime());
                            } else {
                                values.put("UPDATE_DATE", Utils.getDateFromString(updatetime).getTime());
                            }

                            // Weekly specials without any end date are dropped
                            if (TextUtils.isEmpty(itemEndTime) && TextUtils.isEmpty(detail.optString("endDate"))) {
                                // A weekly special needs an end date at the top level or in the
                                // detail, otherwise it is skipped.
                                continue;
                            }

                            // The weekly-special start date is taken from startDateString when
                            // present, otherwise from startDate, otherwise now.
                            startDate = DataEncryptionUtil.cleanJSONData(detail.optString("startDateString"));

                            if (TextUtils.isEmpty(startDate)) {
                                String startTimeStamp = detail.optString("startDate");


                                if (!TextUtils.isEmpty(startTimeStamp)) {

                                    values.put("START_DATE", Utils.getDateFromString(startTimeStamp).getTime());
                                } else {
                                    values.put("START_DATE", new Date(System.currentTimeMillis()).getTime());

                                }
                            } else {
                                try {
                                    String converted_startDate = startDate.substring(0, startDate.length());

                                    //Weekly special deal start date format
                                    SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.ENGLISH);
                                    Date start_date = sdf.parse(converted_startDate);
                                    values.put("START_DATE", start_date.getTime());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    //setting current date
                                    values.put("START_DATE", new Date(System.currentTimeMillis()).getTime());

                                }
                            }

                            // When the top-level category is empty or "null", the detail
                            // categories are joined with a backtick. A missing categories array
                            // throws JSONException, which ends the detail handling, but the item
                            // can still be added below.
                            if (TextUtils.isEmpty(category) || category.equalsIgnoreCase("null")) {
                                JSONArray categories = detail.getJSONArray("categories");
                                for (int count = 0, howMany = categories.length(); count < howMany; count++) {
                                    if (count == 0) {
                                        category = detail.getJSONArray("categories").optString(count);
                                    } else {
                                        category = category + "`" + detail.getJSONArray("categories").optString(count);
                                    }
                                }
                                values.put("CATEGORY", category);
                            }
                        } else {
                            // Non-weekly items take the image from the detail and the price from
                            // the top-level priceValue.
                            values.put("IMAGE_LINK", (detail.optString("image") == null ? "" : detail.optString("image")));
                            values.put("OFFER_PRICE", (obj.optString("priceValue") == null ? "" : obj.optString("priceValue")));
                            if (mylistItemType != Offer.OfferType.TextItem) {
                                if (mylistItemType == Offer.OfferType.PersonalizedDeals) {
                                    // Title precedence: the detail name (for personalized deals)
                                    // or brand (for other types), then the top-level title, then
                                    // an empty string.
                                    title = TextUtils.isEmpty(detail.optString("name")) ? TextUtils.isEmpty(obj.optString("title")) ? "" : obj.optString("title") : detail.optString("name");
                                } else {
                                    title = TextUtils.isEmpty(detail.optString("brand")) ? TextUtils.isEmpty(obj.optString("title")) ? "" : obj.optString("title") : detail.optString("brand");

                                }
                                values.put("SL_TITLE", title);
                            }
                        }

                        // These detail fields are written for every item type that has a detail
                        // object.
                        values.put("SL_LIMITS", detail.optString("usageType"));
                        values.put("SL_TAGS", detail.optString("tags"));
                        values.put("CATEGORY_RANK", detail.optString("rankID"));
                        values.put("REGULAR_PRICE", detail.optString("regularPrice"));
                        values.put("COMPETITOR_PRICE", detail.optString("competitorPrice"));
                        values.put("PRICE_TITLE1", detail.optString("priceTitle"));
                        values.put("COMPETITOR_NAME", detail.optString("competitorName"));

                        values.put("PURCHASE_IND", detail.optString("purchaseInd"));

                        values.put("PURCHASE_IND", detail.optString("purchaseInd"));
                        values.put("SL_SORT_ORDER", Utils.getMyListSortOrder(mylistItemType));
                        // Coupon types take ITEM_TYPE from the upper-cased detail offerPgm when it
                        // is present, replacing the value set from itemType.
                        if (mylistItemType == Offer.OfferType.CouponCenter || mylistItemType
                                == Offer.OfferType.ManufactureCoupon
                                || mylistItemType
                                == Offer.OfferType.StoreCoupon) {
                            if (!TextUtils.isEmpty(detail.optString("offerPgm"))) {
                                int offerPgm = OfferUtil.getOfferTypeIntFromStr(detail.optString("offerPgm").toUpperCase());
                                values.put("ITEM_TYPE", offerPgm);
                            }
                        }

                        // Disclaimer precedence: the detail disclaimer by default,
                        // generalDisclaimer for coupon and reward types, morePrice for weekly
                        // specials.
                        values.put("DISCLAIMER", detail.optString("disclaimer"));

                        if (mylistItemType == Offer.OfferType.CouponCenter
                                || mylistItemType ==
                                Offer.OfferType.ManufactureCoupon
                                || mylistItemType ==
                                Offer.OfferType.StoreCoupon ||
                                mylistItemType == Offer.OfferType.GroceryRewards ||
                                mylistItemType == Offer.OfferType.TriggerRewards) {
                            values.put("DISCLAIMER", detail.optString("generalDisclaimer"));
                        }
                        if (mylistItemType == Offer.OfferType.WeeklySpecials) {
                            values.put("DISCLAIMER", detail.optString("morePrice"));
                        }

                        values.put("OFFER_TS", (obj.optString("offerTs") == null ? "" : detail.optString("offerTs")));

                    }
                    // STORE_ID is reset to the preference store id, whether or not there was a
                    // detail object.
                    values.put("STORE_ID", storeID);
                    // Each related offer becomes its own row keyed by this item's shopping id,
                    // with its coupon type taken from offerPgm.
                    if (obj.optJSONArray(RELATED_OFFERS) != null) {

                        JSONArray relatedItems = obj.optJSONArray(RELATED_OFFERS);

                        for (int count = 0; count < relatedItems.length(); count++) {

                            JSONObject relatedItem = relatedItems.optJSONObject(count);
                            values_relatedItems = new ContentValues();
                            values_relatedItems.put("SHOPPINGLIST_ITEM_ID", receiptShoppingItemId);
                            String related_offerId = relatedItem.optString("offerId");
                            String pgmType = relatedItem.optString("offerPgm");
                            values_relatedItems.put("RELATED_OFFER_ID", related_offerId);
                            values_relatedItems.put("COUPON_TYPE", OfferUtil.getProperOfferTypeForString(pgmType));
                            values_relatedItems.put("STORE_ID", storeID);
                            relatedOffers.add(values_relatedItems);
                        }
                    }

                    if (mylistItemType == Offer.OfferType.UPC) {
                        // For UPC items, a usable upcId replaces OFFER_ID and is also stored as
                        // UPC_ID.
                        if (!checkForNull(obj.optString("upcId"))) {
                            values.put("UPC_ID", obj.optString("upcId"));
                            values.put("OFFER_ID", obj.optString("upcId"));
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (LogAdapter.DEVELOPING)
                        LogAdapter.verbose(TAG, "parse item failed : " + e.toString());
                }

                if (mylistItemType != Offer.OfferType.TextItem) {
                    // Non-text items with an empty or "null" title are dropped; text items are
                    // kept without a title.
                    if (TextUtils.isEmpty(title) || title.equalsIgnoreCase("null")) {
                        continue;
                    }
                }
                offers.add(values);
            } catch (Exception e) {

                e.printStackTrace();
                if (LogAdapter.DEVELOPING)
                    LogAdapter.verbose(TAG, "parse item failed : " + e.toString());
                ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.MYLIST_SYNC_ERROR, "", response);
            }
        }
        ShoppingListDbManager myListdb = null;
        myListdb = new ShoppingListDbManager();
        // Only rows with a server item id and ITEM_STATUS 1 match this clause, which is the status
        // given to every parsed row above; the delete runs even when nothing was parsed.
        String whereClause = "SHOPPINGLIST_ITEM_ID IS NOT NULL AND SHOPPINGLIST_ITEM_ID <> '' AND ITEM_STATUS=1";
        myListdb.deleteShoppingListItemFromDb(whereClause);

        if (offers != null && offers.size() > 0) {
            // Parsed rows are inserted only while the user is logged in.
            if (new LoginPreferences(GlobalSettings.getSingleton().getAppContext()).getIsLoggedIn())
                myListdb.insertListItemsToDb(offers);


            SortTypePreferences spf = new SortTypePreferences(GlobalSettings.getSingleton().getMainActivity());
            // With multi-list enabled, checked items in the multi-list are deleted and then copied
            // again from the freshly written list.
            if (spf.isMultiListEnable()) {
                MultiListDbManager multilistdb = new MultiListDbManager();
                multilistdb.deleteCheckedItems();
                DBQueries dbQueriesInstance = new DBQueries();
                dbQueriesInstance.copyCheckedItemsToMultiList();
            }
        }

        ShoppingItemRelatedOffersDbManager shoppingItemRelatedOffersDbManager = new ShoppingItemRelatedOffersDbManager();

        String relatedItemDelWhereClause = null;

        // deleting old data from shoppingItemRelated offers
        shoppingItemRelatedOffersDbManager.deleteShoppingItemFromDb(relatedItemDelWhereClause);

        if (relatedOffers != null && relatedOffers.size() > 0) {
            // Related offers are inserted only when the user is logged in and a store id is known.
            if (new LoginPreferences(GlobalSettings.getSingleton().getAppContext()).getIsLoggedIn()) {
                if (!TextUtils.isEmpty(storeID)) {
                    shoppingItemRelatedOffersDbManager.insertListItemsToDb(relatedOffers);
                }
            }
        }

    }

    /**
     * Returns true for null, an empty string, or the text "null" in any letter case, the same
     * empty test the save methods apply inline.
     */
    private static boolean checkForNull(String item) {
        if (TextUtils.isEmpty(item) || item.equalsIgnoreCase("null")) {
            return true;
        }
        return false;
    }

}
