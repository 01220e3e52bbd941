/*
 * Fetches one kind of offer gallery for a store and reports the result to a fragment on its
 * handler's thread. processRequest runs from the base constructor once the shared lock is held. It
 * reads the task payload, checks the store id, and then either replays the last success or calls
 * processInitLoad, which downloads the subclass URL and hands the text to parseInitLoad. Every
 * path except a null payload ends in sendResult, which records the status, releases the lock and
 * posts the callback.
 */
package com.dornerel.client.android.net;

import android.text.TextUtils;

import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;

import java.util.Date;

/**
 * This is baseclass for the gallery network operations.
 */
public abstract class BaseGalleryNetworkHandler extends BaseNetworkHandler {
    private static final String TAG = "BaseGalleryNetworkHandler";
    /**
     * Static, so it is shared by every gallery subclass: a success from one offer type lets
     * another skip its fetch within the reuse window.
     */
    public static int lastReqStatus;
    protected boolean isManualRequest = false;
    protected boolean isStoreSelect = false;
    protected String storeId;
    protected int offersCount;

    protected abstract Offer.OfferType getOfferType();

    protected abstract String getURL();

    protected abstract int parseInitLoad(String response);

    protected abstract boolean isTokenUsed();

    protected abstract String getOmnitureTag();

    /**
     * The super constructor calls processRequest before this class's field initializers run. Those
     * initializers then reset isManualRequest and isStoreSelect to their defaults.
     */
    public BaseGalleryNetworkHandler(ExternalNwTask task) {
        super(task);
    }

    @Override
    protected void processRequest(ExternalNwTask task) {
        // Set first so that tasks arriving while this one runs are queued by the base constructor
        // instead of blocking on the lock.
        isRequestInProgress = true;
        NWTaskObj obj = (NWTaskObj) task.getObj();
        if (obj == null) {
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, " NWTaskObj obj == null", true);
            // A null payload gets no callback, but the lock must still be released or every later
            // request would block.
            releaseLock();
            return;
        }

        if (obj.getFragment() != null) {
            this.fragment = obj.getFragment();
            isStoreSelect = obj.isStoreSelect();
        }
        if (obj.getHandler() != null)
            this.handler = obj.getHandler();
        storeId = obj.getStoreId();

        if (storeId == null || TextUtils.isEmpty(storeId)) {
            sendResult(-2, false, ExternalNwTaskHandler.statusCode,
                    ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, obj.isStoreSelect());
            return;
        }

        isManualRequest = obj.isManualRequest();
        GalleryTimeStampPreferences galleryTSData = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
        Date currTime = new Date();
        // Worked case: a timestamp two hours old gives 7,200,000 ms, under the 10,800,000 ms
        // limit, so a non-manual, non-store-select request after a success returns 1 without
        // fetching. Every subclass reads the same J4U anonymous timestamp.
        long timeDiff = currTime.getTime() - galleryTSData.getJ4UAnonymousTs();
        // Reuse the last successful result if it is less than 3 hours old
        if (!isManualRequest && lastReqStatus == 1
                && timeDiff < 3 * 60 * 60 * 1000 && !isStoreSelect) {
            sendResult(1, false, ExternalNwTaskHandler.statusCode,
                    ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString,
                    isStoreSelect);
        } else {
            processInitLoad(obj);
        }
    }

    private void processInitLoad(NWTaskObj obj) {
        String strResponse;
        String url = getURL();
        String newUrl = new AllURLs().addStoreIdToUrl(url, storeId);
        LogAdapter.verbose(TAG, "initLoad storeId: " + storeId);

        // The flag brackets the blocking fetch, so cancelOperaion can only mark a cancel while the
        // download is running.
        isNWJobInProgress = true;
        strResponse = ExternalNwTaskHandler.getGZEnabledNWDataHttps(newUrl,
                null, isTokenUsed(), getOmnitureTag());

        isNWJobInProgress = false;

        // A cancel set during the fetch discards the response; the flag is reset here so the next
        // request is not cancelled as well.
        if (!TextUtils.isEmpty(strResponse) && !cancelNwOperation) {
            int result = parseInitLoad(strResponse);
            sendResult(result, false, -1, ExternalNwTaskHandler.errorCode,
                    ExternalNwTaskHandler.errorString, isStoreSelect);
        } else {
            cancelNwOperation = false;
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, " N/w response is empty", true);
            sendResult(-2, false, ExternalNwTaskHandler.statusCode,
                    ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, false);

        }

    }

    protected void sendResult(final int status, final boolean isHierarchy, final int statusCode, final String error_code, final String error_string, final boolean isStoreSelect) {

        LogAdapter.verbose(TAG, "sendResult: " + status);
        lastReqStatus = status;
        if (status != 1) {
            AnalyticsModuleHelper.fireTag("sync_failed");
        }
        // Released before the callback is posted, so the next queued handler can start while the
        // fragment is still being notified.
        releaseLock();

        // Without both a handler and a fragment, the result is only recorded in lastReqStatus.
        if (handler != null && fragment != null) {

            handler.post(new Runnable() {
                @Override
                public void run() {
                    fragment.onNetworkResult(status, getOfferType(),
                            isHierarchy, statusCode, error_code, error_string, isStoreSelect, offersCount);
                }
            });
        }
    }

}
