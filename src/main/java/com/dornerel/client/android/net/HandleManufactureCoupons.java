/*
 * Downloads a store's manufacturer coupons, turns each JSON coupon into a ContentValues row,
 * replaces the stored coupon rows with them and posts a result code to a fragment through its
 * handler. Each instance serves one ExternalNwTask. The constructor either queues the task with
 * the scheduler while a request is running, or waits on the shared safety monitor and then calls
 * processRequest. processRequest may skip the download when the last load succeeded within three
 * hours; otherwise processInitLoad downloads, parseInitLoad feeds parseMFArray, and sendResult
 * records the status, releases the lock and posts the callback. saveCCListinDB applies the same
 * row rules to CompanionOffer objects.
 */
package com.dornerel.client.android.net;

import android.content.ContentValues;
import android.os.Handler;
import android.text.TextUtils;

import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.db.ManufactureCouponDbManager;
import com.dornerel.client.android.db.PersonalizedDealDbManager;
import com.dornerel.client.android.model.CompanionOffer;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.OfferUtil;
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
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Result codes used throughout are 1 for a full success, -1 when some coupon items failed to
 * convert, and -2 when no usable result was produced. The static flags below are shared by every
 * instance; the instance fields hold the one request an instance serves.
 */
public class HandleManufactureCoupons {
    /**
     * Keys of each coupon object in the response; parseMFArray reads several item fields through
     * these.
     */
    public static final String BRAND = "brand";
    public static final String CATEGORY = "category";
    public static final String CATEGORY_ID = "categoryID";
    public static final String IMAGE = "image";
    public static final String PRICE = "price";
    public static final String START_DATE = "startDate";
    public static final String COUPON_ID = "couponID";
    public static final String PURCHASE_INDEX = "purchaseInd";
    public static final String USAGE_TYPE = "usageType";
    public static final String ARRIVAL_RANK = "arrivalRank";
    public static final String CATEGORY_RANK = "categoryRank";
    public static final String EXPIRY_RANK = "expiryRank";
    public static final String CLIP_TS = "clipTs";
    public static final String OFFER_SUB_PROGRAM = "offerSubPgm";
    public static final String PURCHASE_RANK = "purchaseRank";
    private static final String TAG = HandleManufactureCoupons.class.getSimpleName();
    private static final String EVENTS = "events";
    private static final String COMPANION_OFFERS = "companionOfferIds";
    /**
     * True from the point processRequest accepts a task with a store ID until releaseLock runs.
     * While it is true, new constructors hand their task to ExternalNwTaskQScheduler instead of
     * running it.
     */
    public static volatile boolean isRequestInProgress = false;
    private static List<String> companionOffers = new ArrayList<String>();
    /**
     * Code from the most recent sendResult (1, -1 or -2). Any value other than 1 forces the next
     * processRequest to download again.
     */
    public static int lastReqStatus;
    /**
     * True only while the HTTP fetch in processInitLoad runs; cancelOperaion needs it set.
     */
    public static boolean isNWJobInProgress = false;
    /**
     * Set by cancelOperaion. processInitLoad reads it after the fetch returns, discards the
     * response and sets it back to false.
     */
    public static boolean cancelNwOperation = false;
    public static final int NOT_IN_SHOPPING_LIST = 0;
    public static final String STORE_ID = "storeID";

    /**
     * Monitor shared by constructing threads. The first thread to find it null creates it and
     * proceeds; later threads wait on that object until releaseLock notifies it and sets the field
     * to null.
     */
    static volatile Object safety =null;

    public static final String MANUFACTURER_COUPONID = "manufacturerCouponID";
    public static final String GENERAL_DISCLAIMER = "generalDisclaimer";
    public static final String MANUFACTURER_DISCLAIMER = "manufacturerDisclaimer";
    public static final String PRICE_TITLE1 = "priceTitle";
    public static final String EXTERNAL_ID = "externalid";
    /**
     * Store of the current request, set by processRequest and used both in the URL and as STORE_ID
     * of every stored row.
     */
    private String storeId;
    /**
     * Receiver of the result; sendResult posts only when both this and the handler are set.
     */
    private BaseFragment fragment;
    private boolean isManualRequest = false;
    private boolean isStoreSelect = false;
    /**
     * Rows stored by the last parse, filled by parseInitLoad and passed to onNetworkResult. It
     * stays 0 when the download is skipped or fails.
     */
    private int offersCount = 0;

    private Handler handler;

    /**
     * A null task does nothing: no lock is taken and no result is sent.
     */
    public HandleManufactureCoupons(ExternalNwTask extNwTask) {
        if (extNwTask == null) {
            return;
        }

        try {
            Object monitor = null;
            // The class lock makes the in-progress check and the claim on safety a single step, so
            // two constructors cannot both see the monitor as free.
            synchronized (HandleManufactureCoupons.class) {
                if (isRequestInProgress) {
                    // Another instance holds the request, so this task goes to the scheduler and
                    // the constructor returns without processing.
                    ExternalNwTaskQScheduler scheduler = ExternalNwTaskQScheduler.getInstance();
                    scheduler.addTask(extNwTask);
                    return;
                } else {
                    // No monitor yet: this thread creates it and proceeds at once. Otherwise it
                    // keeps the current monitor and waits on it outside the class lock.
                    if (safety == null) {
                        safety = new Object();
                    } else {
                        monitor = safety;
                    }
                }
            }
            if (monitor != null) {
                synchronized (monitor) {
                    // The loop also absorbs spurious wakeups. It ends once releaseLock has
                    // replaced safety, which releaseLock does inside this same monitor right after
                    // notifyAll.
                    while (safety == monitor) {
                        monitor.wait();
                    }
                }
            }
        } catch (InterruptedException e) {
            if (LogAdapter.DEVELOPING)
                LogAdapter.verbose(TAG, " getInstance InterruptedException :" + e.toString());
        }
        // Reached after claiming or waiting; the queued path above has already returned.
        processRequest(extNwTask);
    }

    /**
     * Every path through here ends in releaseLock, either directly or through sendResult, so the
     * monitor taken in the constructor is always given back.
     */
    public void processRequest(ExternalNwTask extNwTask) {
        NWTaskObj nwTaskObj = (NWTaskObj) extNwTask.getObj();
        if (nwTaskObj == null) {
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, " NWTaskObj obj == null", true);
            // No fragment or handler has been read yet, so no result is posted; only the lock is
            // freed.
            releaseLock();
            return;
        }
        // isStoreSelect is taken from the task only when it carries a fragment; otherwise the
        // field keeps its default of false.
        if (nwTaskObj.getFragment() != null) {
            fragment = nwTaskObj.getFragment();
            isStoreSelect = nwTaskObj.isStoreSelect();
        }
        if (nwTaskObj.getHandler() != null) {
            handler = nwTaskObj.getHandler();
        }
        storeId = nwTaskObj.getStoreId();

        // Without a store no URL can be built, so -2 is reported before any network work and
        // before isRequestInProgress is set.
        if (storeId == null || TextUtils.isEmpty(storeId)) {
            sendResult(-2, false, ExternalNwTaskHandler.statusCode, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, nwTaskObj.isStoreSelect());
            return;
        }

        // From here until releaseLock, new constructors queue their tasks rather than wait.
        isRequestInProgress = true;
        isManualRequest = nwTaskObj.isManualRequest();
        GalleryTimeStampPreferences pref = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
        long ts = pref.getManufactureCouponTs();
        // timeDiff is in milliseconds and 10800000 is 3 × 60 × 60 × 1000. For example, a stored
        // time 7200000 ms old with lastReqStatus 1, on a non-manual task without store selection,
        // takes the else branch and downloads nothing.
        long timeNow = new Date().getTime();
        long timeDiff = timeNow - ts;
        // A successful load younger than three hours is reused unless the request is manual or a store was selected
        if (isManualRequest || lastReqStatus != 1 || timeDiff >= 10800000 || isStoreSelect) {
            processInitLoad(nwTaskObj);
        } else {
            // Reports success again; sendResult then writes the current time as the timestamp, so
            // each skipped request restarts the three-hour window.
            sendResult(1, false, ExternalNwTaskHandler.statusCode, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, isStoreSelect);
        }
    }

    /**
     * Downloads the coupon JSON for storeId, parses it, and passes the parse code to sendResult.
     */
    private void processInitLoad(NWTaskObj nwTaskObj) {
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose("SOURCE", "Unit Test:------->>inside init load");
        }
        String url = AllURLs.getAllMfgCouponsURL();
        AllURLs allUrls = new AllURLs();
        String coupon_url = allUrls.addStoreIdToUrl(url, storeId);
        // The flag covers only the blocking fetch, so cancelOperaion has an effect just during it.
        isNWJobInProgress = true;
        String response = ExternalNwTaskHandler.getGZEnabledNWDataHttps(coupon_url, null, true, OmnitureTag.MANUFACTURE_COUPON_ERROR);
        isNWJobInProgress = false;

        // A cancel requested during the fetch discards even a good response. The flag is cleared
        // here so the next request is not cancelled as well.
        if (TextUtils.isEmpty(response) || cancelNwOperation) {
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, " response is null", true);
            cancelNwOperation = false;
            sendResult(-2, false, ExternalNwTaskHandler.statusCode, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, isStoreSelect);
        } else {
            // coupon parse calling
            int ret = parseInitLoad(response);
            // On the parse path the status code is passed as -1 rather than the handler's last
            // status code.
            sendResult(ret, false, -1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, isStoreSelect);
        }
    }

    /**
     * isTaskCompleted is false on every call in this class, so the outcome depends only on result
     * == 1. The timestamp is written only on success, and processRequest measures its three-hour
     * window from it.
     */
    private void sendResult(final int result, final boolean isTaskCompleted, final int statusCode, final String errorCode, final String errorMsg, final boolean isFromHome) {

        lastReqStatus = result;
        GalleryTimeStampPreferences pref = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());

        if(isTaskCompleted || result != 1) {
            AnalyticsModuleHelper.fireTag("sync_failed");
        }
        else {
            pref.setManufactureCouponTs(new Date().getTime());
        }

        // The lock is released before the callback is posted, so a waiting constructor can start
        // the next request while the UI is still handling this one.
        releaseLock();

        if (handler != null && fragment != null) {
            // fragment and offersCount are read when the Runnable runs on the handler's thread,
            // not when it is posted. The isAdded check there keeps a detached fragment from
            // receiving the result.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (fragment.isAdded()) {
                        fragment.onNetworkResult(result, Offer.OfferType.CouponCenter, isTaskCompleted, statusCode, errorCode, errorMsg, isFromHome, offersCount);
                    }
                }
            });
        }
    }

    /**
     * Builds one row per usable coupon, then replaces the stored coupons with them and returns
     * bIfTruncated and offersCount in a map. An item is dropped when its category is empty or the
     * text null, when couponID is empty, or when its end time has passed.
     */
    public static Map<String, Object> parseMFArray(JSONArray mfCouponArr, String storeId, boolean isFavOnly, boolean isExpired) {
        ArrayList<ContentValues> favItemsList = new ArrayList<>();
        ArrayList<ContentValues> personalizedDealList = new ArrayList<ContentValues>();
        boolean bIfTruncated = false;
        Map<String, Object> map = new HashMap<String, Object>();
        // A null array skips the loop, but the delete and count below still run, giving
        // offersCount 0.
        if (mfCouponArr != null) {
            for (int i = 0; i < mfCouponArr.length(); i++) {
                // Each item has its own try. An exception drops only that item, sets bIfTruncated,
                // and the loop goes on with the next one.
                try {
                    JSONObject itemDetail = mfCouponArr.getJSONObject(i);
                    // A category given as the text null, in any case, is rejected along with an
                    // empty one.
                    if (!TextUtils.isEmpty(itemDetail.optString("category"))
                            && !(itemDetail.optString("category").equalsIgnoreCase("null"))) {

                        JSONArray eventsArr = itemDetail.optJSONArray(EVENTS);

                        if (LogAdapter.DEVELOPING && (eventsArr != null)) {
                            LogAdapter.error(TAG, "Events::::: " + eventsArr.toString() + " Category " + itemDetail.optString("category"));
                        }

                        String eventString = "";
                        boolean isFreeEvent = false;
                        // Events are joined with a backtick in array order. For example,
                        // ["FREE","BOGO"] gives FREE`BOGO and marks the coupon free; a FREE match
                        // in any case counts.
                        if ((eventsArr != null) && !(eventsArr.toString().equalsIgnoreCase("null")) && !(TextUtils.isEmpty(eventsArr.toString()))) {
                            for (int j = 0; j < eventsArr.length(); j++) {

                                String tempEventString = eventsArr.optString(j);

                                if (tempEventString.equalsIgnoreCase("FREE")) {
                                    isFreeEvent = true;
                                }


                                if (j == 0) {
                                    eventString = eventsArr.optString(j);
                                } else {
                                    eventString = eventString + "`" + eventsArr.optString(j);
                                }
                            }
                        }

                        ContentValues contentVal = new ContentValues();
                        contentVal.put("STORE_ID", storeId);
                        // The row is abandoned here when couponID is empty, before anything beyond
                        // STORE_ID has been put.
                        if (TextUtils.isEmpty(itemDetail
                                .optString(COUPON_ID)))
                            continue;

                        // COUPON_TYPE is put only when offerPgm is present; the isExpired split
                        // below compares it with the PD type.
                        if (!TextUtils.isEmpty(itemDetail
                                .optString("offerPgm")))
                            contentVal
                                    .put("COUPON_TYPE",
                                            OfferUtil
                                                    .getOfferTypeIntFromStr(itemDetail
                                                            .optString("offerPgm")));

                        if (!TextUtils.isEmpty(itemDetail
                                .optString("vndrBannerCd")))
                            contentVal.put(
                                    "VENDOR_BANNER_CODE",
                                    itemDetail.optString("vndrBannerCd"));

                        String couponstatus = itemDetail
                                .optString("status");
                        if (LogAdapter.DEVELOPING)
                            LogAdapter
                                    .detailedverbose("", "" + "" + "----->:::"
                                            + couponstatus + "");

                        int state = 0;
                        // Only the exact uppercase status C or D sets IS_CLIPPED to 1; any other
                        // status, or none, leaves 0.
                        if (!TextUtils.isEmpty(couponstatus)) {
                            // status C or D marks the coupon as clipped
                            if (couponstatus.equals("C")
                                    || couponstatus.equals("D"))
                                state = 1;
                        }

                        String couponId = itemDetail
                                .optString(COUPON_ID);

                        // Clipped IDs reach CouponStateInfo at this point, before the end-date
                        // check, so a clipped coupon that later proves expired is still recorded
                        // there.
                        if (state == 1 && !TextUtils.isEmpty(couponId)) {
                            CouponStateInfo.updateMyCardOfferIds(couponId);
                        }

                        contentVal.put("OFFER_ID", itemDetail
                                .optString(COUPON_ID));
                        contentVal.put("IS_CLIPPED", state);
                        contentVal.put("IS_MYLIST", NOT_IN_SHOPPING_LIST);
                        contentVal.put("TITLE", itemDetail.optString(BRAND) == null ? "" : itemDetail
                                .optString(BRAND));

                        contentVal.put("DESCRIPTION",
                                (itemDetail.optString("description") != null)
                                        && !itemDetail.optString("description").equalsIgnoreCase("null")
                                        ? itemDetail.optString("description") : "");


                        // Dates are stored as epoch milliseconds. currTime is the same end-date
                        // value as END_DATE and decides below whether the row is kept.
                        contentVal
                                .put("START_DATE",
                                        TimeUtil
                                                .getStartDateFromJSONString(
                                                        itemDetail
                                                                .optString("startDate"))
                                                .getTime());
                        contentVal.put("END_DATE", TimeUtil
                                .getEndOfDayFromJSONString(
                                        itemDetail.optString("endDate"))
                                .getTime());

                        long currTime = TimeUtil
                                .getEndOfDayFromJSONString(
                                        itemDetail.optString("endDate"))
                                .getTime();

                        String databasePrice = "";

                        String offerPrice = itemDetail.optString("offerPrice");
                        String priceType = itemDetail.optString("priceType");
                        // A missing price or the text null becomes empty and is then handled by
                        // Utils.parsePrice.
                        if(offerPrice == null || offerPrice.equals("null")){
                            offerPrice = "";
                        }

                        // Free takes priority over any number: a FREE event, priceType F, or an
                        // offerPrice of 0, 0.0 or O all store Free. For example, offerPrice 1.50
                        // with priceType F still stores Free.
                        if (isFreeEvent || priceType.equalsIgnoreCase("F") || offerPrice.equalsIgnoreCase("0") ||  offerPrice.equalsIgnoreCase("0.0") || offerPrice.equalsIgnoreCase("O")) {

                            databasePrice = "Free";
                        }
                        else {
                            databasePrice = Utils.parsePrice(offerPrice);
                        }
                        contentVal.put("OFFER_PRICE", databasePrice);
                        // The general disclaimer is stored when present; otherwise the
                        // manufacturer disclaimer is stored.
                        if (TextUtils.isEmpty(itemDetail.optString(GENERAL_DISCLAIMER))) {
                            contentVal.put("DISCLAIMER", itemDetail.optString(MANUFACTURER_DISCLAIMER) == null ? "" : itemDetail
                                    .optString(MANUFACTURER_DISCLAIMER));

                            if (LogAdapter.DEVELOPING) {
                                LogAdapter.debug("", "" + "" + "Manufacturer Disclaimer" + itemDetail.optString(MANUFACTURER_DISCLAIMER) + "");
                            }
                        } else {
                            contentVal.put("DISCLAIMER", itemDetail.optString(GENERAL_DISCLAIMER) == null ? "" : itemDetail
                                    .optString(GENERAL_DISCLAIMER));

                            if (LogAdapter.DEVELOPING) {
                                LogAdapter.debug("", "" + "" + "General Disclaimer" + itemDetail.optString(GENERAL_DISCLAIMER) + "");
                            }
                        }
                        contentVal.put("IMAGE_LINK", itemDetail.optString("image") == null ? "" : itemDetail
                                .optString("image"));
                        // CATEGORIES holds the category followed by any events, separated by
                        // backticks. For example, category Dairy with events FREE and BOGO gives
                        // Dairy`FREE`BOGO, while no events gives just Dairy.
                        if (TextUtils.isEmpty(eventString)) {
                            if (TextUtils.isEmpty(itemDetail.optString(CATEGORY)))
                                continue;
                            else if (itemDetail.optString(CATEGORY).equals(""))
                                continue;
                            contentVal
                                    .put("CATEGORIES", itemDetail
                                            .optString(CATEGORY));
                        } else {
                            if (TextUtils.isEmpty(itemDetail
                                    .optString(CATEGORY)))
                                continue;
                            else if (itemDetail
                                    .optString(CATEGORY).equals(""))
                                continue;

                            contentVal.put("CATEGORIES", itemDetail.optString("category") + "`" + eventString);
                        }

                        contentVal.put("EVENTS", eventString);
                        // optLong and optInt give 0 for a missing or non-numeric field, so absent
                        // ranks and offerTs are stored as 0.
                        contentVal.put("OFFER_TS", itemDetail.optLong("offerTs"));
                        contentVal.put("PURCHASE_RANK", itemDetail.optInt(PURCHASE_RANK));
                        contentVal.put("ARRIVAL_RANK", itemDetail.optInt(ARRIVAL_RANK));
                        contentVal.put("EXPIRY_RANK", itemDetail.optInt(EXPIRY_RANK));

                        contentVal.put("CLIP_TS", itemDetail.optString(CLIP_TS));
                        contentVal.put("CATEGORY_RANK", itemDetail.optString(CATEGORY_RANK));

                        contentVal.put("USAGE_TYPE", itemDetail.optString(USAGE_TYPE) == null ? "" : itemDetail
                                .optString(USAGE_TYPE));

                        // PURCHASE_IND falls back to L when the field is missing or is the text
                        // null.
                        if ((!TextUtils.isEmpty(itemDetail.optString(PURCHASE_INDEX))) &&
                                (!itemDetail.optString(PURCHASE_INDEX).equals("null"))) {
                            contentVal.put("PURCHASE_IND", itemDetail.optString(PURCHASE_INDEX));
                        } else {
                            contentVal.put("PURCHASE_IND", "L");
                        }

                        contentVal.put("PRICE_TITLE1", itemDetail.optString(PRICE_TITLE1) == null ? "" : itemDetail
                                .optString(PRICE_TITLE1));

                        contentVal.put("OFFER_SUB_PROGRAM", itemDetail.optString(OFFER_SUB_PROGRAM));

                        // Only rows whose end time is now or later are kept. With isExpired set,
                        // rows whose COUPON_TYPE equals the PD type go to the personalized list
                        // instead of the coupon list.
                        if (currTime >= new Date().getTime()) {
                            if(isExpired) {
                                if (contentVal.get("COUPON_TYPE").equals(OfferUtil
                                        .getOfferTypeIntFromStr("PD"))) {
                                    personalizedDealList.add(contentVal);
                                }
                                else
                                {
                                    favItemsList.add(contentVal);
                                }
                            }
                            else
                            {
                                favItemsList.add(contentVal);
                            }

                        }
                    }
                } catch (Exception ej) {
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.error(TAG, "parseJsonString exception for an item: " + ej.toString());
                    }
                    bIfTruncated = true;
                }
            }
        }
        if (LogAdapter.DEVELOPING)
            LogAdapter.info("", "----->::Ended parse CC:");

        // The delete runs with a null argument even when no row was built, while the insert runs
        // only when rows exist.
        ManufactureCouponDbManager dbManager = new ManufactureCouponDbManager();
        dbManager.deleteManufactureCouponItemFromDb(null);

        // offersCount counts the stored rows: coupon rows, plus personalized rows when isExpired
        // is set. For example, 12 coupons and 3 PD rows give 15.
        int offersCount = favItemsList.size();
        if (favItemsList.size() > 0)
            dbManager.insertmfgItemsToDb(favItemsList);

        // The personalized table is touched only when isExpired is true; parseInitLoad always
        // passes false.
        if(isExpired) {
            PersonalizedDealDbManager pdDbManager = new PersonalizedDealDbManager();
            pdDbManager.deletePersonalizedDealItemFromDb(null);
            offersCount = offersCount +personalizedDealList.size();
            if (personalizedDealList.size() > 0)
                pdDbManager.insertPdItemsToDb(personalizedDealList);
        }
        map.put("bIfTruncated", bIfTruncated);
        map.put("offersCount", offersCount);
        return map;
    }

    /**
     * Returns 1 when every item was handled, -1 when some item threw, and -2 when the body is not
     * a JSON object or anything else fails. Failures are reported to analytics with the code 200
     * and the raw response.
     */
    private int parseInitLoad(String response) {
        int retVal = 1;
        if (LogAdapter.DEVELOPING) {
            LogAdapter.info(TAG, "----->::Started parse CC:" + response);
        }
        try {
            JSONObject jsonObjTemp = new JSONObject(response);

            // A missing manufacturerCoupons key gives null, which parseMFArray treats as no items,
            // so the result is 1 with offersCount 0.
            JSONArray mfCouponArr = jsonObjTemp.optJSONArray("manufacturerCoupons");
            // isStoreSelect is passed as isFavOnly and isExpired is false, so every kept coupon
            // goes to the manufacturer table.
            Map<String, Object> map = parseMFArray(mfCouponArr, storeId, isStoreSelect, false);
            boolean bIfTruncated = (Boolean) map.get("bIfTruncated");
            // Stored on the instance so the Runnable posted by sendResult can report it.
            offersCount = (Integer) map.get("offersCount");
            if (bIfTruncated) {
                retVal = -1;
            } else {
                retVal = 1;
            }
        } catch (JSONException ex) {
            retVal = -2;
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, "parseJsonString Error:" + ex + ":" + ex.getMessage());
            }
            ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.MANUFACTURE_COUPON_ERROR, "200", response);


        } catch (Exception e) {
            retVal = -2;
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, "parseJsonString: "
                        + LogAdapter.stack2string(e));
            }
            ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.MANUFACTURE_COUPON_ERROR, "200", response);

        }
        return retVal;
    }

    /**
     * Applies the parseMFArray row rules to CompanionOffer objects and replaces the stored rows
     * the same way, returning the same two map keys. Differences: VENDOR_BANNER_CODE is not set,
     * priceType may be null, CATEGORY_RANK defaults to empty, the disclaimer always comes from
     * getDisclaimer, and COMPANION_OFFERS is added.
     */
    public static Map<String, Object> saveCCListinDB(List<CompanionOffer> offerList, String storeId, boolean isExpired) {

        boolean bIfTruncated = false;

        ArrayList<ContentValues> favItemsList = new ArrayList<>();
        ArrayList<ContentValues> personalizedDealList = new ArrayList<ContentValues>();
        Map<String, Object> map = new HashMap<String, Object>();
        if (offerList != null) {
            for (CompanionOffer offer : offerList) {
                try {
                    if (!TextUtils.isEmpty(offer.getCategoryType())
                            && !(offer.getCategoryType().equalsIgnoreCase("null"))) {

                        List<String> eventsArr = offer.getEvents();

                        if (LogAdapter.DEVELOPING && (eventsArr != null)) {
                            LogAdapter.error(TAG, "Events::::: " + eventsArr.toString() + " Category " + offer.getCategoryType());
                        }

                        String eventString = "";
                        boolean isFreeEvent = false;
                        // Events are joined with backticks in list order, as in parseMFArray; a
                        // FREE event in any case marks the coupon free.
                        if (eventsArr != null && !eventsArr.isEmpty()) {
                            for (int k = 0; k < eventsArr.size(); k++) {
                                String event = eventsArr.get(k);
                                if (event.equalsIgnoreCase("FREE")) {
                                    isFreeEvent = true;
                                }
                                if (k == 0) {
                                    eventString = event;
                                } else {
                                    eventString = eventString + "`" + event;
                                }
                            }
                        }

                        ContentValues contentVal = new ContentValues();
                        contentVal.put("STORE_ID", storeId);
                        // An offer without an ID is abandoned before any field beyond STORE_ID is
                        // set.
                        if (TextUtils.isEmpty(offer.getOfferId()))
                            continue;

                        if (!TextUtils.isEmpty(offer.getOfferType()))
                            contentVal
                                    .put("COUPON_TYPE",
                                            OfferUtil
                                                    .getOfferTypeIntFromStr(offer.getOfferType()));

                        String couponstatus = offer.getStatus();
                        if (LogAdapter.DEVELOPING)
                            LogAdapter
                                    .detailedverbose("", "" + "" + "----->:::"
                                            + couponstatus + "");

                        int state = 0;
                        if (!TextUtils.isEmpty(couponstatus)) {
                            // status C or D marks the coupon as clipped
                            if (couponstatus.equals("C")
                                    || couponstatus.equals("D"))
                                state = 1;
                        }
                        String couponId = offer.getOfferId();

                        // As in parseMFArray, clipped IDs are recorded before the end-date check
                        // decides whether the row is kept.
                        if (state == 1 && !TextUtils.isEmpty(couponId)) {
                            CouponStateInfo.updateMyCardOfferIds(couponId);
                        }

                        contentVal.put("OFFER_ID", offer.getOfferId());
                        contentVal.put("IS_CLIPPED", state);
                        contentVal.put("IS_MYLIST", NOT_IN_SHOPPING_LIST);
                        contentVal.put("TITLE", offer.getName() == null ? "" : offer.getName());
                        contentVal.put("DESCRIPTION",
                                (offer.getDescription() != null)
                                        && !offer.getDescription().equalsIgnoreCase("null")
                                        ? offer.getDescription() : "");


                        contentVal
                                .put("START_DATE",
                                        TimeUtil
                                                .getStartDateFromJSONString(
                                                        offer.getStartDate())
                                                .getTime());
                        contentVal.put("END_DATE", TimeUtil
                                .getEndOfDayFromJSONString(
                                        offer.getEndDate())
                                .getTime());

                        long currTime = TimeUtil
                                .getEndOfDayFromJSONString(
                                        offer.getEndDate())
                                .getTime();

                        String databasePrice = "";

                        String offerPrice = offer.getOfferPrice();
                        String priceType = offer.getPriceType();
                        if (offerPrice == null || offerPrice.equals("null")) {
                            offerPrice = "";
                        }

                        // priceType is null-checked here, unlike the JSON path where optString
                        // always returns a string.
                        if (isFreeEvent || ((priceType != null) && priceType.equalsIgnoreCase("F")) || offerPrice.equalsIgnoreCase("0") || offerPrice.equalsIgnoreCase("0.0") || offerPrice.equalsIgnoreCase("O")) {

                            databasePrice = "Free";
                        } else {
                            databasePrice = Utils.parsePrice(offerPrice);
                        }
                        contentVal.put("OFFER_PRICE", databasePrice);
                        if (TextUtils.isEmpty(offer.getDisclaimer())) {
                            contentVal.put("DISCLAIMER", offer.getDisclaimer() == null ? "" : offer.getDisclaimer());

                            if (LogAdapter.DEVELOPING) {
                                LogAdapter.debug("", "" + "" + "Manufacturer Disclaimer" + offer.getDisclaimer() + "");
                            }
                        } else {
                            contentVal.put("DISCLAIMER", offer.getDisclaimer() == null ? "" : offer.getDisclaimer());

                            if (LogAdapter.DEVELOPING) {
                                LogAdapter.debug("", "" + "" + "General Disclaimer" + offer.getDisclaimer() + "");
                            }
                        }
                        contentVal.put("IMAGE_LINK", offer.getImage() == null ? "" : offer.getImage());
                        if(TextUtils.isEmpty(eventString)) {
                            if (TextUtils.isEmpty(offer.getCategoryType()))
                                continue;
                            else if (offer.getCategoryType().equals(""))
                                continue;
                            contentVal
                                    .put("CATEGORIES", offer
                                            .getCategoryType());
                        }
                        else {
                            if (TextUtils.isEmpty(offer
                                    .getCategoryType()))
                                continue;
                            else if (offer
                                    .getCategoryType().equals(""))
                                continue;

                            // Same layout as parseMFArray: the category, then each event after a
                            // backtick.
                            contentVal.put("CATEGORIES", offer.getCategoryType() + "`" + eventString);
                        }

                        contentVal.put("EVENTS", eventString);
                        contentVal.put("OFFER_TS", offer.getOfferTs());
                        contentVal.put("PURCHASE_RANK", offer.getPurchaseRank());
                        contentVal.put("ARRIVAL_RANK", offer.getArrivalRank());
                        contentVal.put("EXPIRY_RANK", offer.getExpiryRank());

                        contentVal.put("CLIP_TS", offer.getClipTs());
                        contentVal.put("CATEGORY_RANK", offer.getCategoryRank() == null ? "" : offer.getCategoryRank());

                        contentVal.put("USAGE_TYPE", offer.getUsageType() == null ? "" : offer.getUsageType());

                        if ((!TextUtils.isEmpty(offer.getPurchaseInd())) &&
                                (!offer.getPurchaseInd().equals("null"))) {
                            contentVal.put("PURCHASE_IND", offer.getPurchaseInd());
                        } else {
                            contentVal.put("PURCHASE_IND", "L");
                        }

                        contentVal.put("PRICE_TITLE1", offer.getPriceTitle1() == null ? "" : offer.getPriceTitle1());

                        contentVal.put("OFFER_SUB_PROGRAM", offer.getOfferSubPgm());
                        // Holds the ID list's toString() text when the offer has at least one
                        // companion ID, and an empty string otherwise.
                        String companionOfferIds = ((offer.getCompanionOfferIds() != null) && (offer.getCompanionOfferIds().size() > 0)) ? offer.getCompanionOfferIds().toString() : "";
                        contentVal.put("COMPANION_OFFERS",companionOfferIds);

                        // The same end-time filter and PD split as parseMFArray decide which list
                        // the row joins.
                        if (currTime >= new Date().getTime()) {
                            if (isExpired) {
                                if (contentVal.get("COUPON_TYPE").equals(OfferUtil
                                        .getOfferTypeIntFromStr("PD"))) {
                                    personalizedDealList.add(contentVal);
                                } else {
                                    favItemsList.add(contentVal);
                                }
                            } else {
                                favItemsList.add(contentVal);
                            }

                        }
                    }
                } catch (Exception ej) {
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.error(TAG, "parseJsonString exception for an item: " + ej.toString());
                    }
                    bIfTruncated = true;
                }
            }
        }
        if (LogAdapter.DEVELOPING)
            LogAdapter.info("", "----->::Ended parse CC:");

        ManufactureCouponDbManager dbManager = new ManufactureCouponDbManager();
        dbManager.deleteManufactureCouponItemFromDb(null);

        // Counted exactly as in parseMFArray: coupon rows, plus personalized rows when isExpired
        // is set.
        int offersCount = favItemsList.size();
        if (favItemsList.size() > 0)
            dbManager.insertmfgItemsToDb(favItemsList);

        if (isExpired) {
            PersonalizedDealDbManager pdDbManager = new PersonalizedDealDbManager();
            pdDbManager.deletePersonalizedDealItemFromDb(null);
            offersCount = offersCount + personalizedDealList.size();
            if (personalizedDealList.size() > 0)
                pdDbManager.insertPdItemsToDb(personalizedDealList);
        }
        map.put("bIfTruncated", bIfTruncated);
        map.put("offersCount", offersCount);
        return map;

    }

    /**
     * Clears the in-progress flag, then wakes every constructor waiting on the current monitor and
     * sets safety to null inside that monitor, which ends their wait loops. When safety is already
     * null, only the flag changes.
     */
    private void releaseLock()
    {
        isRequestInProgress = false;
        // safety is read once into a local, so the null check and the synchronized block use the
        // same object even if another thread changes the field.
        Object lock = safety;
        if (lock != null) {
            try {
                synchronized (lock) {
                    lock.notifyAll();
                    safety =null;
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Requests cancellation only while a download is running. The fetch itself is not interrupted;
     * processInitLoad discards its response when it returns. Calls made at any other time do
     * nothing.
     */
    public static void cancelOperaion()
    {
        if(isRequestInProgress && isNWJobInProgress)
            cancelNwOperation = true;
    }

}
