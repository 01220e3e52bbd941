/*
 * Downloads the personalized deals for one store, converts each JSON record into a database row
 * and reports the outcome to a fragment through its handler. The constructor lets one request run
 * at a time. If a request is already running, the task goes to the scheduler queue. Otherwise the
 * constructor takes a class-wide marker and calls processRequest, which may answer from the last
 * successful load; if not, processInitLoad downloads the data and parseInitLoad hands the array to
 * parsePDArray. The normal returns of processRequest end in sendResult or releaseLock, which clear
 * the marker and wake waiting constructors. Static flags carry request, network and cancel state
 * across instances and to cancelOperaion.
 */
package com.dornerel.client.android.net;

import android.content.ContentValues;
import android.os.Handler;
import android.text.TextUtils;

import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.db.PersonalizedDealDbManager;
import com.dornerel.client.android.model.CompanionOffer;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.TimeUtil;
import com.dornerel.client.android.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandlePersonalizedDeals {

    private final static String TAG = "HandlePersonalizedDeals";
    /**
     * JSON key for the price title that parsePDArray reads; its value is stored in the
     * PRICE_TITLE1 column.
     */
    private final static String PRICE_TITLE1 = "priceTitle";

    /**
     * Value 0, written to IS_MYLIST and also used as the zero default for START_DATE, END_DATE and
     * endTime. A record whose end date cannot be parsed therefore keeps endTime 0 and is dropped
     * by the expiry check.
     */
    private final static int NOT_IN_SHOPPING_LIST = 0;
    /**
     * Turn marker, non-null while a request owns the turn. It is created in the constructor and
     * nulled in releaseLock, both while holding the HandlePersonalizedDeals.class monitor.
     */
    static Object safety;
    /**
     * True only while processInitLoad waits on the network call; cancelOperaion checks it.
     */
    public static boolean isNWJobInProgress;
    /**
     * Set at the start of processRequest and cleared in releaseLock; while it is true the
     * constructor queues new tasks instead of waiting.
     */
    public static boolean isRequestInProgress;
    /**
     * Set by cancelOperaion during a fetch. processInitLoad then treats the response as failed and
     * resets the flag to false.
     */
    public static boolean cancelNwOperation;
    /**
     * Status passed to the most recent sendResult: 1 success, -1 partial, -2 failure. Only 1 lets
     * processRequest skip the download.
     */
    public static int lastReqStatus;
    private static final String PURCHASE_INDEX = "purchaseInd";
    private String storeId;
    private BaseFragment fragment;
    private Handler handler;
    private boolean isManualRequest = false;
    private boolean isStoreChange = false;
    /**
     * Row count set by parseInitLoad and passed to the fragment. Each constructor makes a new
     * instance, so the cached and failure paths report 0.
     */
    private int offersCount = 0;


    /**
     * A null task does nothing and takes no turn.
     */
    public HandlePersonalizedDeals(final ExternalNwTask mTask) {
        if (mTask == null)
            return;
        try {

            // A running request sends this task to the scheduler queue, so this call returns
            // without blocking.
            if (isRequestInProgress) {
                final ExternalNwTaskQScheduler mNwTaskQScheduler = ExternalNwTaskQScheduler
                        .getInstance();
                mNwTaskQScheduler.addTask(mTask);
                return;
            }

            // The first caller creates the monitor and proceeds. Later callers wait until
            // releaseLock() clears it and calls notifyAll().
            synchronized (HandlePersonalizedDeals.class) {
                if (safety == null) {
                    safety = new Object();
                } else {
                    // A loop rather than an if, because notifyAll wakes every waiter. Only the
                    // first thread to reacquire the class monitor finds safety null; the others
                    // see the new marker and wait again.
                    while (safety != null) {
                        HandlePersonalizedDeals.class.wait();
                    }
                    // The woken thread claims the turn before leaving the monitor, so no second
                    // waiter can also pass.
                    safety = new Object();
                }
            }

        } catch (InterruptedException ie) {
            // An interrupted wait hands the task to the scheduler queue instead of running it.
            if (LogAdapter.DEVELOPING)
                LogAdapter.verbose(TAG, " getInstance InterruptedException :"
                        + ie.toString());
            ExternalNwTaskQScheduler.getInstance().addTask(mTask);
            return;
        }

        // Runs on the calling thread while this instance owns the turn but no longer holds the
        // class monitor.
        processRequest(mTask);

    }

    public void processRequest(final ExternalNwTask mTask) {

        // Set before any check, so the early returns below must still reach releaseLock (directly
        // or through sendResult) to clear it.
        isRequestInProgress = true;

        // Assumes the task payload is an NWTaskObj; any other type throws ClassCastException here.
        NWTaskObj taskObj = (NWTaskObj) mTask.getObj();

        if (taskObj == null) {
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, " NWTaskObj obj == null", true);
            releaseLock();
            return;
        }

        // isStoreChange is read only when a fragment is present. Without a fragment or a handler,
        // sendResult posts nothing.
        if (taskObj.getFragment() != null) {
            fragment = taskObj.getFragment();
            isStoreChange = taskObj.isStoreSelect();
        }
        if (taskObj.getHandler() != null) {
            handler = taskObj.getHandler();
        }

        storeId = taskObj.getStoreId();
        // A missing or empty store id fails with -2, using whatever status and error values
        // ExternalNwTaskHandler currently holds.
        if (storeId == null || TextUtils.isEmpty(storeId)) {
            sendResult(-2, false, ExternalNwTaskHandler.statusCode,
                    ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, taskObj.isStoreSelect());
            return;

        }

        isManualRequest = taskObj.isManualRequest();
        GalleryTimeStampPreferences pref = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
        // Milliseconds since the stored personalized-deal timestamp; 10800000 ms is 3 × 60 × 60 ×
        // 1000.
        long pdtimeStamp = new Date().getTime() - pref.getPersonalizedDealTs();

        // reuse the last successful load if it is less than three hours old
        if (!isManualRequest && lastReqStatus == 1 && pdtimeStamp < 10800000L && !isStoreChange) {
            // Example: an automatic request for the same store, 7,200,000 ms after the stored time
            // and with lastReqStatus 1, reports success without a network call. A manual request,
            // a store change or a previous -1 or -2 goes on to processInitLoad.
            sendResult(1, false, ExternalNwTaskHandler.statusCode,
                    ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, isStoreChange);
            return;
        }

        processInitLoad(taskObj);
    }

    private void processInitLoad(NWTaskObj taskObj) {

        // Builds the endpoint URL, then adds the current store id to it.
        String url = AllURLs.getAllPdCouponsURL();
        AllURLs allURLObj = new AllURLs();
        url = allURLObj.addStoreIdToUrl(url, storeId);

        // Marks the window in which cancelOperaion may set cancelNwOperation; the flag is cleared
        // as soon as the call returns.
        isNWJobInProgress = true;

        String responseString = ExternalNwTaskHandler.getGZEnabledNWDataHttps(url, null, true, OmnitureTag.PERSONALIZED_DEALS_ERROR);
        isNWJobInProgress = false;

        // A cancel that arrives during the fetch discards even a non-empty response. That case
        // follows the empty-response path: status -2, the cancel flag reset, store-select reported
        // as false.
        if (!TextUtils.isEmpty(responseString) && !cancelNwOperation) {
            int resStatus = parseInitLoad(responseString);
            // A parsed response passes -1 as the status code instead of
            // ExternalNwTaskHandler.statusCode; the status itself comes from parseInitLoad (1, -1
            // or -2).
            sendResult(resStatus, false, -1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, isStoreChange);
        } else {
            cancelNwOperation = false;
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, " N/w response is empty", true);
            sendResult(-2, false, ExternalNwTaskHandler.statusCode,
                    ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, false);
        }

    }

    /**
     * Records the status, tags non-success for analytics, releases the turn and then posts the
     * result to the fragment on the handler's thread. The Runnable captures the final parameters
     * and reads offersCount from this instance when it runs.
     */
    private void sendResult(final int status, final boolean isHierarchy,
                            final int statusCode, final String error_code, final String error_string, final boolean isStoreSelect) {

        lastReqStatus = status;
        if (status != 1) {
            AnalyticsModuleHelper.fireTag("sync_failed");
        }

        // The turn is released before posting, so a waiting constructor can start its request
        // without waiting for the UI thread to handle this result.
        releaseLock();


        if (handler != null && fragment != null) {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    fragment.onNetworkResult(status, Offer.OfferType.PersonalizedDeals, isHierarchy,
                            statusCode, error_code, error_string, isStoreSelect, offersCount);
                }
            });
        }
    }

    /**
     * Builds the same rows as parsePDArray, but from CompanionOffer getters instead of JSON keys.
     * It clears the table, inserts the unexpired rows and returns "bIfTruncated" (some record
     * threw) and "offersCount" (rows inserted).
     */
    public static Map<String, Object> savePDListinDB(List<CompanionOffer> offerList, String storeId) {

        ArrayList<ContentValues> cList = new ArrayList<ContentValues>();
        Map<String, Object> resStatus = new HashMap<String, Object>();
        int offersCount = 0;
        boolean ifTruncated = false;

        if (offerList != null) {
            for (CompanionOffer offer : offerList) {
                try {

                    if (LogAdapter.DEVELOPING)
                        LogAdapter.info("", offerList.size() + "----->::Started parse ws:" + offer.getDisclaimer());

                    //skip if the record has no category data
                    if (TextUtils.isEmpty(offer.getCategoryType()) || offer.getCategoryType().equalsIgnoreCase("null")) {
                        continue;
                    }
                    List events = offer.getEvents();

                    if (LogAdapter.DEVELOPING) {

                        if (events != null) {
                            LogAdapter.error(TAG, "Events::::: "
                                    + events.toString() + " Category " + offer.getCategoryType());
                        }
                    }

                    String eventString = "";
                    boolean isEventFree = false;

                    // Joins event names with a backtick and flags FREE without regard to case.
                    // Example: events ["free", "X"] give eventString "free`X" and isEventFree
                    // true.
                    if (events != null && !events.toString().equalsIgnoreCase("null") && !TextUtils.isEmpty(events.toString())) {

                        Iterator iterator = events.iterator();
                        int position = 0;
                        while (iterator.hasNext()) {

                            // A non-String element throws ClassCastException; the outer catch
                            // skips the record and marks the result truncated.
                            String eventName = (String) iterator.next();
                            if (eventName.equalsIgnoreCase("FREE"))
                                isEventFree = true;

                            if (position++ == 0)
                                eventString = eventName;
                            else
                                eventString = eventString + "`" + eventName;

                        }
                    }

                    ContentValues cValues = new ContentValues();
                    cValues.put("STORE_ID", storeId);

                    int isClipped = 0;

                    String couponStatus = offer.getStatus();
                    // A status of exactly "C" or "D" marks the row clipped. Its offer id is also
                    // recorded in CouponStateInfo when the id is non-empty.
                    if (!TextUtils.isEmpty(couponStatus) && (couponStatus.equals("C") || couponStatus.equals("D")))
                        isClipped = 1;
                    String offerId = offer.getOfferId();
                    if (isClipped == 1 && !TextUtils.isEmpty(offerId))
                        CouponStateInfo.updateMyCardOfferIds(offerId);

                    cValues.put("OFFER_ID", offer.getOfferId());
                    cValues.put("IS_CLIPPED", isClipped);
                    cValues.put("IS_MYLIST", NOT_IN_SHOPPING_LIST);
                    cValues.put("TITLE", offer.getName());
                    cValues.put("DESCRIPTION", offer.getDescription() != null && !offer.getDescription().equalsIgnoreCase("null") ? offer.getDescription() : "");
                    try {

                        cValues.put("START_DATE", TimeUtil.getStartDateFromJSONString(offer.getStartDate()).getTime());
                    } catch (Exception ex) {

                        try {

                            cValues.put("START_DATE", TimeUtil.getStartDateFromJSONString(offer.getStartDate()).getTime());
                        } catch (Exception ex1) {
                            // A start date that cannot be parsed is stored as 0.
                            cValues.put("START_DATE", NOT_IN_SHOPPING_LIST);
                        }
                    }

                    // Unlike parsePDArray, this method has no fallback date key. On a parse
                    // failure END_DATE is not put and endTime stays 0, so the expiry check drops
                    // the record.
                    long endTime = NOT_IN_SHOPPING_LIST;
                    try {
                        endTime = TimeUtil.getEndOfDayFromJSONString(offer.getEndDate()).getTime();
                        cValues.put("END_DATE", TimeUtil.getEndOfDayFromJSONString(offer.getEndDate()).getTime());

                    } catch (Exception ex) {
                    }

                    // A null or literal "null" price becomes an empty string before the free-price
                    // test.
                    String price = offer.getOfferPrice();

                    String offerPriceType = offer.getPriceType();

                    if (price == null || price.equals("null"))
                        price = "";

                    // "Free" wins when any event is FREE, the price type is F, or the price is "0"
                    // or "0.0". Otherwise the text goes through Utils.parsePrice. A null price
                    // type would throw, and the outer catch would skip the record.
                    cValues.put("OFFER_PRICE", isEventFree ? "Free" : (offerPriceType.equalsIgnoreCase("F") || price.equalsIgnoreCase("0") || price.equalsIgnoreCase("0.0") || price.equalsIgnoreCase("0") ? "Free" : Utils.parsePrice(price)));

                    cValues.put("DISCLAIMER", offer.getDisclaimer() == null ? "" : offer.getDisclaimer());
                    cValues.put("IMAGE_LINK", offer.getImage());

                    // CATEGORIES is the category type, followed by a backtick and the event string
                    // when there are events. Example: category "A" with events "FREE`X" gives
                    // "A`FREE`X".
                    if (TextUtils.isEmpty(eventString) && !TextUtils.isEmpty(offer.getCategoryType()) && !offer.getCategoryType().equals(""))
                        cValues.put("CATEGORIES", offer.getCategoryType());
                    else if (!TextUtils.isEmpty(offer.getCategoryType()) && !offer.getCategoryType().equals(""))
                        cValues.put("CATEGORIES", offer.getCategoryType() + "`" + eventString);
                    else
                        continue;

                    cValues.put("EVENTS", eventString);
                    cValues.put("OFFER_TS", offer.getOfferTs());
                    cValues.put("CLIP_TS", offer.getClipTs());

                    cValues.put("CATEGORY_RANK", offer.getCategoryRank() == null ? "" : offer.getCategoryRank());
                    cValues.put("REGULAR_PRICE", offer.getRegularPrice());
                    cValues.put("USAGE_TYPE", offer.getUsageType());
                    cValues.put("RANK_ID", offer.getRankID());
                    // A missing, empty or "null" purchase indicator defaults to "L".
                    cValues.put("PURCHASE_IND", !TextUtils.isEmpty(offer.getPurchaseInd()) && !offer.getPurchaseInd().equals("null") ? offer.getPurchaseInd() : "L");
                    cValues.put("PRICE_TITLE1", offer.getPriceTitle1() == null ? "" : offer.getPriceTitle1());
                    cValues.put("OFFER_SUB_PROGRAM", offer.getOfferType());
                    // Companion ids are stored as the list's toString text, or as an empty string
                    // when the list is null or empty.
                    cValues.put("COMPANION_OFFERS", offer.getCompanionOfferIds() != null && offer.getCompanionOfferIds().size() > 0 ? offer.getCompanionOfferIds().toString() : "");

                    // keep only records that have not expired yet
                    Date cDate = new Date();
                    // The time is taken once per record. A record whose endTime is at or after
                    // this moment is kept.
                    long currentTime = cDate.getTime();
                    if (endTime >= currentTime) {
                        cList.add(cValues);
                    }

                } catch (Exception ex) {
                    // Any exception skips only this record and sets ifTruncated, which
                    // parseInitLoad turns into status -1.
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.error(TAG, LogAdapter.stack2string(ex));
                    }
                    ifTruncated = true;
                    continue;
                }
            }
        }

        if (LogAdapter.DEVELOPING)
            LogAdapter.info("", "----->::Ended parse PD:");

        PersonalizedDealDbManager pDbManagerObj = new PersonalizedDealDbManager();
        // The delete runs before the insert and whether or not any rows were built. With zero
        // valid rows the method stops after the delete and reports offersCount 0.
        pDbManagerObj.deletePersonalizedDealItemFromDb(null);

        offersCount = cList.size();
        if (cList.size() > 0)
            pDbManagerObj.insertPdItemsToDb(cList);

        // parseInitLoad reads these keys by name and unboxes them as Boolean and Integer.
        resStatus.put("bIfTruncated", ifTruncated);
        resStatus.put("offersCount", offersCount);
        return resStatus;
    }

    /**
     * Converts each JSON deal into a ContentValues row, keeps the unexpired ones, clears the deal
     * table and inserts them. The result map has the same keys as savePDListinDB. optString and
     * optLong return empty or zero defaults for missing keys. Exceptions come only from array
     * access, date parsing or string handling.
     */
    public static Map<String, Object> parsePDArray(JSONArray personalizedDealArray, String storeId, boolean isStoreSelect) {

        ArrayList<ContentValues> cList = new ArrayList<ContentValues>();
        Map<String, Object> resStatus = new HashMap<String, Object>();
        ArrayList<String> offerEventList = new ArrayList<String>();
        int offersCount = 0;

        boolean ifTruncated = false;

        if (personalizedDealArray != null) {
            for (int j = 0; j < personalizedDealArray.length(); j++) {
                try {

                    // An element that is not a JSON object throws JSONException; the catch below
                    // skips it and sets ifTruncated.
                    JSONObject categoriesObj = personalizedDealArray
                            .getJSONObject(j);

                    if (LogAdapter.DEVELOPING)
                        LogAdapter.info("", j + "----->::Started parse ws:" + categoriesObj.toString());

                    //skip if the record has no category data
                    if (TextUtils.isEmpty(categoriesObj.optString("categoryType")) || categoriesObj.optString("categoryType").equalsIgnoreCase("null")) {
                        continue;
                    }
                    JSONArray events = categoriesObj.optJSONArray("events");


                    if (LogAdapter.DEVELOPING) {

                        if (events != null) {
                            LogAdapter.error(TAG, "Events::::: "
                                    + events.toString() + " Category " + categoriesObj.optString("categoryType"));
                        }
                    }

                    String eventString = "";
                    boolean isEventFree = false;

                    // Example: events ["X", "FREE"] give eventString "X`FREE" and isEventFree
                    // true.
                    if (events != null && !events.toString().equalsIgnoreCase("null") && !TextUtils.isEmpty(events.toString())) {

                        for (int count = 0; count < events.length(); count++) {

                            String eventName = events.optString(count);
                            if (eventName.equalsIgnoreCase("FREE"))
                                isEventFree = true;

                            if (count == 0)
                                eventString = events.optString(count);
                            else
                                eventString = eventString + "`" + events.optString(count);

                        }
                    }

                    ContentValues cValues = new ContentValues();
                    cValues.put("STORE_ID", storeId);

                    int isClipped = 0;

                    String couponStatus = categoriesObj.optString("status");
                    // "C" or "D" marks the row clipped and records its offerID in CouponStateInfo
                    // when the id is non-empty.
                    if (!TextUtils.isEmpty(couponStatus) && (couponStatus.equals("C") || couponStatus.equals("D")))
                        isClipped = 1;
                    String offerId = categoriesObj.optString("offerID");
                    if (isClipped == 1 && !TextUtils.isEmpty(offerId))
                        CouponStateInfo.updateMyCardOfferIds(offerId);

                    cValues.put("OFFER_ID", categoriesObj.optString("offerID"));
                    cValues.put("IS_CLIPPED", isClipped);
                    cValues.put("IS_MYLIST", NOT_IN_SHOPPING_LIST);
                    cValues.put("TITLE", categoriesObj.optString("name"));
                    cValues.put("DESCRIPTION", categoriesObj.optString("description") != null && !categoriesObj.optString("description").equalsIgnoreCase("null") ? categoriesObj.optString("description") : "");
                    try {

                        cValues.put("START_DATE", TimeUtil.getStartDateFromJSONString(categoriesObj.optString("startDate")).getTime());
                    } catch (Exception ex) {

                        try {

                            // When startDate fails to parse, offerStartDt is tried, then 0.
                            cValues.put("START_DATE", TimeUtil.getStartDateFromJSONString(categoriesObj.optString("offerStartDt")).getTime());
                        } catch (Exception ex1) {
                            cValues.put("START_DATE", NOT_IN_SHOPPING_LIST);
                        }
                    }

                    long endTime = NOT_IN_SHOPPING_LIST;
                    try {
                        // endDate is tried first, then offerEndDt. If both fail, END_DATE is 0 and
                        // endTime stays 0, so the record is dropped below.
                        endTime = TimeUtil.getEndOfDayFromJSONString(categoriesObj.optString("endDate")).getTime();
                        cValues.put("END_DATE", TimeUtil.getEndOfDayFromJSONString(categoriesObj.optString("endDate")).getTime());

                    } catch (Exception ex) {

                        try {
                            endTime = TimeUtil.getEndOfDayFromJSONString(categoriesObj.optString("offerEndDt")).getTime();
                            cValues.put("END_DATE", TimeUtil.getEndOfDayFromJSONString(categoriesObj.optString("offerEndDt")).getTime());

                        } catch (Exception ex1) {
                            cValues.put("END_DATE", NOT_IN_SHOPPING_LIST);
                        }
                    }

                    String price = categoriesObj.optString("offerPrice");

                    String offerPriceType = categoriesObj.optString("priceType");

                    if (price == null || price.equals("null"))
                        price = "";

                    // "Free" when any event is FREE, the price type is F, or the price text is
                    // "0", "0.0" or "O". Otherwise Utils.parsePrice formats the text.
                    cValues.put("OFFER_PRICE", isEventFree ? "Free" : (offerPriceType.equalsIgnoreCase("F") || price.equalsIgnoreCase("0") || price.equalsIgnoreCase("0.0") || price.equalsIgnoreCase("O") ? "Free" : Utils.parsePrice(price)));

                    cValues.put("DISCLAIMER", categoriesObj.optString("DISCLAIMER") == null ? "" : categoriesObj.optString("disclaimer"));
                    cValues.put("IMAGE_LINK", categoriesObj.optString("image"));

                    if (TextUtils.isEmpty(eventString) && !TextUtils.isEmpty(categoriesObj.optString("categoryType")) && !categoriesObj.optString("categoryType").equals(""))
                        cValues.put("CATEGORIES", categoriesObj.optString("categoryType"));
                    else if (!TextUtils.isEmpty(categoriesObj.optString("categoryType")) && !categoriesObj.optString("categoryType").equals(""))
                        cValues.put("CATEGORIES", categoriesObj.optString("categoryType") + "`" + eventString);
                    else
                        continue;

                    cValues.put("EVENTS", eventString);
                    // A missing offerTs becomes 0, and a missing rankID two lines below becomes 0
                    // as well.
                    cValues.put("OFFER_TS", categoriesObj.optLong("offerTs"));
                    cValues.put("CLIP_TS", categoriesObj.optString("clipTs"));

                    cValues.put("CATEGORY_RANK", categoriesObj.optString("categoryRank"));
                    cValues.put("REGULAR_PRICE", categoriesObj.optString("regularPrice"));
                    cValues.put("COMPETITOR_NAME", categoriesObj.optString("competitorName"));
                    cValues.put("COMPETITOR_PRICE", categoriesObj.optString("competitorPrice"));
                    cValues.put("USAGE_TYPE", categoriesObj.optString("usageType"));
                    cValues.put("RANK_ID", categoriesObj.optInt("rankID"));
                    // A missing, empty or "null" purchase indicator defaults to "L".
                    cValues.put("PURCHASE_IND", !TextUtils.isEmpty(categoriesObj.optString(PURCHASE_INDEX)) && !categoriesObj.optString(PURCHASE_INDEX).equals("null") ? categoriesObj.optString(PURCHASE_INDEX) : "L");
                    cValues.put("PRICE_TITLE1", categoriesObj.optString(PRICE_TITLE1) == null ? "" : categoriesObj.optString(PRICE_TITLE1));
                    cValues.put("OFFER_SUB_PROGRAM", categoriesObj.optString("offerSubPgm"));


                    // keep only records that have not expired yet
                    Date cDate = new Date();
                    long currentTime = cDate.getTime();
                    // endTime is compared with the time taken just above; an offer whose end date
                    // is already past is not inserted.
                    if (endTime >= currentTime) {
                        cList.add(cValues);
                    }

                } catch (Exception ex) {
                    // Any exception skips only this record; ifTruncated makes parseInitLoad report
                    // -1.
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.error(TAG, LogAdapter.stack2string(ex));
                    }
                    ifTruncated = true;
                    continue;
                }
            }
        }

        if (LogAdapter.DEVELOPING)
            LogAdapter.info("", "----->::Ended parse PD:");

        PersonalizedDealDbManager pDbManagerObj = new PersonalizedDealDbManager();
        // The table is cleared before the insert whether or not any rows were built, so a response
        // with no valid deals leaves nothing inserted.
        pDbManagerObj.deletePersonalizedDealItemFromDb(null);


        offersCount = cList.size();
        if (cList.size() > 0)
            pDbManagerObj.insertPdItemsToDb(cList);

        resStatus.put("bIfTruncated", ifTruncated);
        resStatus.put("offersCount", offersCount);
        return resStatus;
    }


    // returns 1 on success, -1 if some records were skipped, -2 if the response could not be parsed
    private int parseInitLoad(String inputResponse) {

        // Starts at 1 and is lowered only to -1 (truncated) or -2 (exception).
        int resStatus = 1;

        JSONObject jsonRootObject;
        try {

            if (LogAdapter.DEVELOPING)
                LogAdapter.verbose("", "----->::inside  parseInitLoad");

            if (LogAdapter.DEVELOPING)
                LogAdapter.verbose(TAG, "----->::Started parse PD:"
                        + inputResponse);


            jsonRootObject = new JSONObject(inputResponse);
            // getJSONArray throws when "personalizedDeals" is missing or not an array, and that
            // gives -2.
            JSONArray personalizedDealArray = jsonRootObject.getJSONArray("personalizedDeals");
            Map<String, Object> parseStatus = parsePDArray(personalizedDealArray, storeId, isStoreChange);
            boolean ifPdTruncated = (Boolean) parseStatus.get("bIfTruncated");
            // Stored in the instance field so sendResult can pass the inserted row count to the
            // fragment.
            offersCount = (Integer) parseStatus.get("offersCount");
            if (ifPdTruncated)
                resStatus = -1;

        } catch (JSONException e) {
            if (LogAdapter.DEVELOPING)
                LogAdapter.error(TAG, "Error:" + e + ":"
                        + e.getMessage());
            // Reports the parse failure with code "200", since content did arrive, and includes
            // the full response text.
            OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.PERSONALIZED_DEALS_ERROR, "200", inputResponse);
            resStatus = -2;

        }catch (Exception e) {
            if(LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }
            OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.PERSONALIZED_DEALS_ERROR, "200", inputResponse);
            // Any other exception, including one from the database calls in parsePDArray, is also
            // reported and gives -2.
            resStatus = -2;
        }finally {
            if (LogAdapter.DEVELOPING)
                LogAdapter.verbose("", "----->::Ended parse PD:");
        }
        return resStatus;

    }

    /**
     * Clears the in-progress flag, wakes every request waiting on the monitor, and drops the
     * monitor so the next constructor creates a new one. The dropped monitor is notified too, as
     * ExternalNwTaskQHandler waits on it.
     */
    private void releaseLock() {
        // Cleared before the class monitor is taken. In that gap a new constructor can see false
        // and go to the wait loop instead of the queue, because safety is still set.
        isRequestInProgress = false;
        synchronized (HandlePersonalizedDeals.class) {
            // The marker is read and nulled under the class monitor, so a waiter woken by
            // notifyAll finds it null and can claim a new one.
            Object lock = safety;
            safety = null;
            HandlePersonalizedDeals.class.notifyAll();
            if (lock != null) {
                synchronized (lock) {
                    lock.notifyAll();
                }
            }
        }

    }

    public static void cancelOperaion() {
        // A cancel takes effect only while a request is in its network call. It does not interrupt
        // the call; processInitLoad checks the flag once the response returns. A cancel at any
        // other time is ignored.
        if (isRequestInProgress && isNWJobInProgress)
            cancelNwOperation = true;
    }

}
