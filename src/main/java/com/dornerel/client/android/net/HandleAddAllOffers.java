/*
 * Sends a batch of offer clips as JSON to the clip-and-add-to-list URL for the task's store. It
 * then reconciles local state item by item from the response's "items" array. A successful item
 * updates its my-list row, and a failed item has its id queued for cleanup and its rows
 * hard-deleted. After the loop, sendResult reports 1 when every item succeeded or -2 when any
 * failed, clears coupon state for failed ids, and posts the outcome to the fragment on the
 * handler's thread. When there is no "items" array, the error goes to Omniture parsing and no
 * callback is made.
 */
package com.dornerel.client.android.net;

import android.content.ContentValues;
import android.os.Handler;
import android.text.TextUtils;

import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.db.DBQueries;
import com.dornerel.client.android.model.OfferUtil;
import com.dornerel.client.android.ui.BaseScanFragment;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HandleAddAllOffers {
    private static final String TAG = "HandleAddAllToMyList";
    private DBQueries db = null;
    // Member Variables
    private Handler handler;
    private BaseScanFragment fragment;
    /**
     * This id is passed back unchanged in the fragment callback so the caller can match the result
     * to its batch.
     */
    private int batchClipId;
    private String storeId = "";

    /**
     * Both lists are created fresh per instance and only receive ids in the failure branch, so
     * they stay empty when every item succeeds.
     */
    private List<String> offerIdsForMyCardDeletion = null;
    private List<String> offerIdsForMyListDeletion = null;

    public HandleAddAllOffers(ExternalNwTask data) {
        NWTaskObj obj = (NWTaskObj) data.getObj();
        handler = obj.getHandler();
        fragment = (BaseScanFragment) obj.getFragment();
        batchClipId = obj.getScanAddAllId();
        offerIdsForMyCardDeletion = new ArrayList<>();
        offerIdsForMyListDeletion = new ArrayList<>();
        if (obj == null)
            return;
        try {
            storeId = obj.getStoreId();

            String url = AllURLs.clipAndAddToShppoingListURL();
            url = new AllURLs().addStoreIdToUrl(url, storeId);
            if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "URL for One Tap is " + url);
            String jsonString = obj.getClipJsonString();

            // An empty clip payload returns before any request is made, and no callback reaches
            // the fragment.
            if (TextUtils.isEmpty(jsonString)) {
                return;
            } else {
                if (LogAdapter.DEVELOPING)
                    LogAdapter.verbose(TAG, "JSON OBJECT is " + obj.getClipJsonString());
            }

            // Errors from this call are tagged with ADD_ALL_OFFERS_ERROR. A null response is only
            // logged, so the fragment gets no callback.
            String responseData = ExternalNwTaskHandler.postNWDataHttps(url, null, jsonString, true,
                    53, OmnitureTag.ADD_ALL_OFFERS_ERROR); // RPC Call

            if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "Response===>>" + responseData);

            if (responseData == null) {
                if (LogAdapter.DEVELOPING) LogAdapter.error(TAG, "HttpResponse is null");
            } else {
                parseJsonResponse(responseData);
            }
        } catch (Exception e) {
            if (LogAdapter.DEVELOPING) e.printStackTrace();
        }
    }

    /**
     * Parse JSON response from Response String
     *
     * @throws Exception
     */
    private void parseJsonResponse(String responseData)
            throws Exception {

        boolean isOfferFailed = false;
        // A body that is not a JSON object throws JSONException here, which propagates to the
        // constructor's catch and is logged only in developing builds.
        JSONObject jsonObj = new JSONObject(responseData);
        JSONArray clipStatus = jsonObj.optJSONArray("items");
        if (clipStatus != null) {
            DBQueries queries = new DBQueries();
            int count = clipStatus.length();
            for (int i = 0; i < count; i++) {
                JSONObject item = clipStatus.getJSONObject(i);
                // optString yields an empty string for missing keys, so an item without "status"
                // counts as failed, and one without "clipType" takes the non-"C" branch.
                final String id = item.optString("itemId");
                final String clipId = item.optString("clipId");
                final String ceaStatus = item.optString("status");
                final String clipType = item.optString("clipType");

                // Removing Offer Id from Progress
                CouponStateInfo.deleteClipInProgressOfferIds(id);

                // Only the exact string "1" is success; "0", "2" and "" all fail.
                if (ceaStatus.equals("1")) {
                    // Success.
                    ContentValues cv1 = new ContentValues();
                    cv1.put("SHOPPINGLIST_ITEM_ID", clipId);
                    cv1.put("ITEM_STATUS", Integer.valueOf(1));
                    cv1.put("STORE_ID", storeId);
                    // Updating MyList Clipstatus only
                    queries.updateMyListItem(cv1, id, OfferUtil.getOfferTypeIntFromStr(item.getString("itemType")));

                    if (LogAdapter.DEVELOPING)
                        LogAdapter.debug(TAG, clipId);
                } else {
                    // A single failed item marks the whole batch as failed. For example, statuses
                    // 1, 1, 0 give retValue -2.
                    isOfferFailed = true;
                    // Failure.
                    if (clipType.equals("C")) {
                        //Offer is not Added to MyCard
                        offerIdsForMyCardDeletion.add(id);
                        // Failure.
                        offerIdsForMyListDeletion.add(id);

                        // Removing Offer for MyList
                        DBQueries db = new DBQueries();
                        db.hardDeleteAllMyListItems("OFFER_ID = ? ",
                                new String[]{id},
                                "OFFER_ID = ? ",
                                new String[]{id});
                    } else {
                        // Failure.
                        offerIdsForMyListDeletion.add(id);
                        // Removing Offer for MyList
                        DBQueries db = new DBQueries();
                        db.hardDeleteAllMyListItems("OFFER_ID = ? ",
                                new String[]{id},
                                "OFFER_ID = ? ",
                                new String[]{id});
                    }
                }
            }
            // The clip type is passed as -1. The error code and string are read from
            // ExternalNwTaskHandler's static fields at this moment.
            sendResult(handler, fragment, batchClipId, isOfferFailed ? -2 : 1, offerIdsForMyCardDeletion,
                    offerIdsForMyListDeletion, -1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
        } else {
            //failure.
            ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.ADD_ALL_OFFERS_ERROR, "200", responseData);
        }
    }

    /**
     * This method sends the result to handler object and is called
     * using handler.post
     *  @param handler
     * @param fragment
     * @param retValue
     * @param errorCode
     * @param errorString
     */
    private void sendResult(Handler handler, BaseScanFragment fragment,
                            final int batchClipId, final int retValue, List<String> offerIdsForMyCardDeletion,
                            List<String> offerIdsForMyListDeletion,
                            final int clipType, final String errorCode, final String errorString) {
        try {
            // Cleanup runs only for a failed batch. The null and empty checks mean an empty list
            // touches neither coupon state nor the database.
            if (retValue != 1) {
                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, " add all offers failed " + errorCode + " " + errorString, true);
                if (offerIdsForMyCardDeletion != null && !offerIdsForMyCardDeletion.isEmpty()) {
                    CouponStateInfo.deleteMyCardOfferId(offerIdsForMyCardDeletion);
                    CouponStateInfo.deleteClipInProgressOfferIds(offerIdsForMyCardDeletion);
                }
                if (offerIdsForMyListDeletion != null && !offerIdsForMyListDeletion.isEmpty()) {
                    CouponStateInfo.deleteMyListOfferIds(offerIdsForMyListDeletion);
                    // Hard delete
                    new DBQueries().hardDeleteAllMyListItems(offerIdsForMyListDeletion);
                }
            }

            // Send the result only if fragment is not null
            if (fragment == null) {
                return;
            }

            // The values are copied to final locals so the anonymous Runnable can capture them.
            final BaseScanFragment mFragment = fragment;
            final List<String> offerIdList = offerIdsForMyListDeletion;
            final int status = retValue;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // CallBack to current Fragment
                    if (mFragment.isAdded())
                        mFragment.onClipCall(batchClipId, status, errorCode, errorString, offerIdList);
                }
            });
        } catch (Exception e) {
            if (LogAdapter.DEVELOPING)
                LogAdapter.warn(TAG, e.getLocalizedMessage());
        }
    }
}
