/*
 * All the work happens inside the constructor: it reads the selected store, fetches, parses and
 * stores the offers, then posts one status to the task's fragment, so creating the object is the
 * whole request. The fetch returns its reply directly, so it runs on the calling thread. The
 * report arrives later on the Handler's thread, and only when both the Handler and the fragment
 * were supplied. Two static flags, shared by every instance, let cancelOperaion mark the fetch
 * that is running at that moment, and the constructor consumes that mark after the fetch returns.
 * Parsing finishes before any table is touched, so an unreadable reply leaves the stored offers as
 * they were.
 */
package com.dornerel.client.android.net;

import android.content.ContentValues;
import android.os.Handler;
import android.text.TextUtils;

import com.dornerel.client.android.db.ExpertMakerDbManager;
import com.dornerel.client.android.db.MyClubSpecialsDbManager;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.util.Constants;
import com.dornerel.client.android.util.LogAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;

/**
 * Fetches the selected store's Your Club Specials (AllURLs.getYCSOffersURL), replaces the
 * store's rows of the club specials table with them, stamps the sync time and reports to the task's
 * fragment as onNetworkResult(status, YourClubSpecials, ...): 1 when stored, -2 when there is no
 * store, no answer, or the fetch was cancelled, -1 when the answer could not be read.
 * A FETCH_EXPERT_MAKER_COUPONS task does the same for the store's expert-maker coupons (AllURLs.getExpertMakerOffersURL, the
 * expert maker table, reported as ExpertMaker), which the club specials screens fetch beside them.
 */
public class HandleYourClubSpeicals {

    /**
     * Task type that switches every step (URL, JSON key, table and reported offer type) to
     * expert-maker coupons; any other task type means club specials.
     */
    public static final int FETCH_EXPERT_MAKER_COUPONS = 18;

    private static final String TAG = "HandleYourClubSpeicals";
    /** The screen name a failed fetch is reported under. */
    private static final String ERROR_TAG = "yourclubspecials";

    /**
     * Static, so shared by all instances: it is true only while a fetch is waiting for its reply,
     * which lets cancelOperaion tell whether there is anything to cancel.
     */
    private static volatile boolean isNWJobInProgress;
    /**
     * Set by cancelOperaion and cleared by the constructor once it has reported the cancelled
     * fetch as -2.
     */
    private static volatile boolean cancelNwOperation;

    private BaseFragment fragment;
    private Handler handler;
    /**
     * Number of offers actually stored; it stays 0 on every failure path, because only store sets
     * it.
     */
    private int offersCount = 0;
    private boolean expertMaker;

    public HandleYourClubSpeicals(ExternalNwTask task) {
        // A null task returns before anything is reported, so the caller gets no callback at all.
        if (task == null) {
            return;
        }
        expertMaker = task.getTaskType() == FETCH_EXPERT_MAKER_COUPONS;
        // A null payload leaves handler and fragment null; the fetch and the storing still run,
        // but sendResult posts nothing.
        NWTaskObj taskObj = (NWTaskObj) task.getObj();
        if (taskObj != null) {
            fragment = taskObj.getFragment();
            handler = taskObj.getHandler();
        }
        String storeId = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getExternalStoreID();
        if (TextUtils.isEmpty(storeId)) {
            sendResult(-2);
            return;
        }
        String url = new AllURLs().addStoreIdToUrl(expertMaker ? AllURLs.getExpertMakerOffersURL() : AllURLs.getYCSOffersURL(), storeId);
        isNWJobInProgress = true;
        String response = ExternalNwTaskHandler.getGZEnabledNWDataHttps(url, null, true, ERROR_TAG);
        isNWJobInProgress = false;
        // An empty reply and a cancel both end as -2; the flag is cleared here so that the next
        // fetch starts uncancelled.
        if (TextUtils.isEmpty(response) || cancelNwOperation) {
            cancelNwOperation = false;
            sendResult(-2);
            return;
        }
        sendResult(store(response, storeId));
    }

    /** A fetch in progress drops its answer and reports -2. */
    public static void cancelOperaion() {
        // A cancel that arrives while no fetch is running is dropped, so it cannot cancel a later
        // fetch.
        if (isNWJobInProgress) {
            cancelNwOperation = true;
        }
    }

    /**
     * {"yourClubSpecials" (expert-maker coupons: "expertMakerCoupons"): [{offerId, title, description, category, offerPrice, regularPrice,
     * priceTitle, startDate, endDate (ms), status ("C" clipped), clipId}]}; offers without an id or a
     * category are skipped.
     */
    private int store(String response, String storeId) {
        ArrayList<ContentValues> rows = new ArrayList<>();
        try {
            // optJSONArray gives null when the key is missing or is not an array; the loop then
            // adds nothing, and the empty list still clears the old rows and reports 1 with
            // offersCount 0.
            JSONArray items = new JSONObject(response).optJSONArray(expertMaker ? "expertMakerCoupons" : "yourClubSpecials");
            // One timestamp for the whole batch, so every row of a sync has the same COL_OFFER_TS.
            long now = new Date().getTime();
            for (int i = 0; items != null && i < items.length(); i++) {
                // getJSONObject throws when an element is not an object, and that abandons the
                // whole batch as -1 instead of skipping only that element.
                JSONObject item = items.getJSONObject(i);
                String offerId = item.optString("offerId");
                String category = item.optString("category");
                if (TextUtils.isEmpty(offerId) || TextUtils.isEmpty(category)) {
                    continue;
                }
                ContentValues row = new ContentValues();
                row.put(Constants.COL_STORE_ID, storeId);
                row.put(Constants.COL_OFFER_ID, offerId);
                // Only the exact status "C" marks an offer as clipped; any other or missing status
                // stores 0.
                row.put(Constants.COL_IS_CLIPPED, "C".equals(item.optString("status")) ? 1 : 0);
                row.put(Constants.COL_IS_MYLIST, 0);
                row.put(Constants.COL_TITLE, item.optString("title"));
                row.put(Constants.COL_DESCRIPTION, item.optString("description"));
                row.put(Constants.COL_CATEGORIES, category);
                row.put(Constants.COL_OFFER_PRICE, item.optString("offerPrice"));
                row.put(Constants.COL_REGULAR_PRICE, item.optString("regularPrice"));
                row.put(Constants.COL_PRICE_TITLE1, item.optString("priceTitle"));
                // optLong yields 0 for a missing or non-numeric date.
                row.put(Constants.COL_START_DATE, item.optLong("startDate"));
                row.put(Constants.COL_END_DATE, item.optLong("endDate"));
                row.put(Constants.COL_OFFER_TS, now);
                row.put(Constants.COL_CLIP_ID, item.optString("clipId"));
                row.put(Constants.COL_PURCHASE_IND, "B");
                row.put("EVENTS", "");
                // All three ranks take the offer's position in the reply, counted before any
                // skips: with five offers where the third has no category, the stored ranks are 1,
                // 2, 4, 5 and offersCount is 4.
                row.put(Constants.COL_CATEGORY_RANK, i + 1);
                row.put(Constants.COL_ARRIVAL_RANK, i + 1);
                row.put(Constants.COL_EXPIRY_RANK, i + 1);
                rows.add(row);
            }
        } catch (JSONException e) {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }
            // Returned before any table call, so the rows already stored stay in place.
            return -1;
        }
        offersCount = rows.size();
        if (expertMaker) {
            ExpertMakerDbManager db = new ExpertMakerDbManager();
            // deleteAllInExpertMaker takes no store id, unlike the club specials path, and this
            // path writes no sync timestamp.
            db.deleteAllInExpertMaker();
            db.insertExpertMakerItemsToDb(rows);
            return 1;
        }
        MyClubSpecialsDbManager db = new MyClubSpecialsDbManager();
        // Delete, then insert: only this store's rows are replaced, and the timestamp is written
        // only after the insert.
        db.deleteStoreItems(storeId);
        db.insertycsItemsToDb(rows);
        new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext()).setYourClubSpecialsTs(new Date().getTime());
        return 1;
    }

    private void sendResult(final int status) {
        // Without both a handler and a fragment, the status is dropped.
        if (handler != null && fragment != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked when the post runs, not when it was queued, so a fragment that was
                    // detached in the meantime gets nothing.
                    if (fragment.isAdded()) {
                        // The status, error code and error text are static fields of
                        // ExternalNwTaskHandler read at this moment, so they hold whatever call
                        // last set them before the runnable ran.
                        fragment.onNetworkResult(status, expertMaker ? Offer.OfferType.ExpertMaker : Offer.OfferType.YourClubSpecials, false,
                                ExternalNwTaskHandler.statusCode, ExternalNwTaskHandler.errorCode,
                                ExternalNwTaskHandler.errorString, false, offersCount);
                    }
                }
            });
        }
    }
}
