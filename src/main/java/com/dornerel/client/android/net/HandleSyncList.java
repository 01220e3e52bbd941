/*
 * Sends the user's shopping list to the server and applies the reply, letting one sync run at a
 * time. The constructor either queues the task with ExternalNwTaskQScheduler when another sync is
 * marked in progress, or claims the static isRequestInProgress flag and runs processRequest on the
 * calling thread. processRequest checks the network, a three-hour throttle and the stored profile,
 * builds the URL, and sends a GET or a POST depending on GlobalSettings.is_NIMBUS_URL before
 * handing the reply to ResponseHandlingUtil. Most outcomes end in sendResult, which records the
 * status, clears the flag and posts the result to the fragment through its Handler; the empty-task
 * and sign-out paths only clear the flag.
 */
package com.dornerel.client.android.net;

import android.os.Handler;
import android.text.TextUtils;

import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.util.CouponStateInfo;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.ResponseHandlingUtil;
import com.dornerel.client.android.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HandleSyncList {

    /**
     * Copied from the task's store-select flag, but only when the task carries a fragment.
     */
    private boolean isStoreChange = false;
    private Handler handler;
    private BaseFragment fragment;
    /**
     * Status of the most recent result, shared by all instances: 1 after success, -2 after
     * failure. processRequest reads it to skip an automatic sync that succeeded recently.
     */
    public static int lastReqStatus = 0;
    private static final String TAG = "HandleSyncList";
    private String nstoreId = null;
    private int offersCount = 0;

    public static final String BRAND = "brand";
    public static final String IS_DELETED = "deleted";
    public static final String SHOPPING_LIST_ITEM_ID = "shoppingItemId";
    public static final String ADDED_DATE = "addedDate";
    public static final String PRICE_VALUE = "priceValue";
    public static final String NAME = "name";
    public static final String TEXT_ITEM = "textItem";
    public static final String QUANTITY = "quantityDesc";
    /**
     * Set and cleared under the class monitor by the constructor and releaseLock; while it is
     * true, new tasks are queued instead of run.
     */
    public static boolean isRequestInProgress = false;
    /**
     * Wait object: the constructor blocks on it until releaseLock notifies the waiters and sets it
     * to null.
     */
    static Object safety;
    /**
     * Set by cancelOperaion while a request is running; processRequest reads it once after the
     * reply arrives and then clears it.
     */
    public static boolean cancelNwOperation = false;
    /**
     * True only around the blocking network call, so cancelOperaion flags a cancel only during
     * that call.
     */
    public static boolean isNWJobInProgress = false;

    public HandleSyncList(ExternalNwTask task) {
        // A null task is ignored without touching any shared state.
        if (task == null) {
            return;
        }
        try {
            // The check and the claim happen under one class lock, so two callers cannot both see
            // the flag clear and both start a sync.
            synchronized (HandleSyncList.class) {
                if (isRequestInProgress) {
                    ExternalNwTaskQScheduler.getInstance().addTask(task);
                    return;
                }
                isRequestInProgress = true;
            }
            // The first caller creates the wait object. A later one waits until releaseLock sets
            // safety to null, which ends the loop because safety no longer equals the captured
            // lock.
            if (safety == null) {
                safety = new Object();
            } else {
                try{
                    Object lock = safety;
                    synchronized(lock) {
                        while (safety == lock) {
                            lock.wait();
                        }
                    }
                } catch(NullPointerException e){
                    safety = new Object();
                }
            }
        } catch(InterruptedException e) {
            // An interrupted wait is only logged, and the request still goes ahead.
            if(LogAdapter.DEVELOPING)
                LogAdapter.verbose(TAG," getInstance InterruptedException :"+e.toString());
        }
        // Runs on the caller's thread, so the constructor returns only after the network call and
        // the parsing have finished.
        processRequest(task);
    }

    public void processRequest(ExternalNwTask task) {
        isRequestInProgress = true;
        NWTaskObj obj = (NWTaskObj) task.getObj();
        NWTaskObj objSyncList = (NWTaskObj) task.getObj();
        // A task with no payload has no fragment to report to, so only the in-progress flag is
        // cleared.
        if(objSyncList == null) {
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "NWTaskObj obj ==null", true);
            releaseLock();
            return;
        }
        // The fragment and handler go into fields because sendResult and its posted Runnable read
        // them from there rather than from the task.
        if (objSyncList.getFragment() != null) {
            fragment = objSyncList.getFragment();
            isStoreChange = objSyncList.isStoreSelect();
        }
        if (objSyncList.getHandler() != null) {
            handler = objSyncList.getHandler();
        }
        if (NetworkConnectionHttps.checkNetworkConnection() == false) {
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "No Network connection", true);
            // Status code 103 makes sendResult skip the sync_failed tag, so offline attempts are
            // not tracked as sync failures.
            sendResult(-2, 103, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, objSyncList.isStoreSelect());
            return;
        }
        GalleryTimeStampPreferences gspPrefs = new GalleryTimeStampPreferences(
                GlobalSettings.getSingleton().getAppContext());
        // Milliseconds since the last successful sync, using the time that sendResult stored.
        long ts = new Date().getTime() - gspPrefs.getListTs();
        // An automatic request is answered from the previous sync when that sync succeeded less
        // than 3 * 60 * 60 * 1000 = 10,800,000 ms ago. For example, a success two hours earlier
        // gives ts = 7,200,000, so success is reported with no network call. Because sendResult
        // then stores a new timestamp, each skipped sync restarts the three-hour window.
        if(objSyncList.isManualRequest() == false && lastReqStatus == 1 && ts < 3 * 60 * 60 * 1000){
            sendResult(1, ExternalNwTaskHandler.statusCode , ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, objSyncList.isStoreSelect());
            return;
        }
        nstoreId =  objSyncList.getStoreId();
        UserProfilePreferences userProfilePrefs = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
        UserProfile userProfile = userProfilePrefs.getUserProfile();
        if (userProfile == null) {
            if(LogAdapter.DEVELOPING)
                LogAdapter.verbose(TAG, "User Profile is null");
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "User Profile is null", true);
            sendResult(-2, -1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, objSyncList.isStoreSelect());
            return;
        }
        HandleOneTap handleOneTap = new HandleOneTap();
        HandleMyListUpdate handleMyListUpdate = new HandleMyListUpdate();
        HandleSyncDeleteItemToISL handleDeleteListAll = new HandleSyncDeleteItemToISL();
        StoreInfoPreferences storeInfoPrefs = new StoreInfoPreferences(
                GlobalSettings.getSingleton().getAppContext());
        StringBuilder sBuffJson = new StringBuilder();
        sBuffJson.append( AllURLs.updateListURL());
        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG, "URL is " + sBuffJson.toString());
        String nstrResp;
        // The GET branch puts only the store id in the query and authenticates with the token in a
        // cookie header. The other branch adds the user guid and posts a JSON body.
        if (GlobalSettings.is_NIMBUS_URL) {
            //Make request for Nimbus using HTTP GET
            if (!TextUtils.isEmpty(nstoreId)) {
                // storeId is appended with no separator of its own, directly after the URL from
                // AllURLs.updateListURL().
                sBuffJson.append("storeId=");
                sBuffJson.append(nstoreId);
            }
            NetUtils netUtils = new NetUtils();
            List<NameValuePair> headers = new ArrayList<>();
            headers.add(new BasicNameValuePair("Cookie", "swyConsumerDirectoryPro=" + GlobalSettings.getSingleton().getToken() ));
            headers.add(new BasicNameValuePair("X-SWY_MOBILE_VERSION", "1.0"));
            // The flag brackets only the blocking call, the window in which cancelOperaion can
            // mark a cancel.
            isNWJobInProgress = true;
            nstrResp = ExternalNwTaskHandler.getGZEnabledNWDataHttps(sBuffJson.toString(), headers, true, OmnitureTag.MYLIST_SYNC_ERROR);
            isNWJobInProgress = false;
        } else {
            if (!TextUtils.isEmpty(userProfile.getSafeCustGuID())) {
                sBuffJson.append("userid=");
                sBuffJson.append(userProfile.getSafeCustGuID());
            }
            // When the guid is empty but a store id exists, the query starts with "&".
            if (!TextUtils.isEmpty(nstoreId)) {
                sBuffJson.append("&");
                sBuffJson.append("storeId=");
                sBuffJson.append(nstoreId);
            }
            // With no pending list changes, an empty JSON array is posted, so the request still
            // runs and its reply is parsed like any other.
            if (TextUtils.isEmpty(objSyncList.getSynclistinfo())) {
                isNWJobInProgress = true;
                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "Json body=[]", true);
                nstrResp = ExternalNwTaskHandler.postNWDataHTTPs(4,
                        sBuffJson.toString(), null, "[]",true, OmnitureTag.MYLIST_SYNC_ERROR);
                isNWJobInProgress = false;
            } else {
                NWTaskObj objStoreList = (NWTaskObj) task.getObj();
                if (LogAdapter.DEVELOPING) {
                    LogAdapter.verbose(TAG, "JSON OBJECT is " + objStoreList.getSynclistinfo());
                }
                isNWJobInProgress = true;
                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "Json body=" + objStoreList.getSynclistinfo(), true);
                nstrResp = ExternalNwTaskHandler.postNWDataHTTPs(4,
                        sBuffJson.toString(), null, objStoreList.getSynclistinfo(),true, OmnitureTag.MYLIST_SYNC_ERROR);
                isNWJobInProgress = false;
            }
        }
        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG, "response: " + nstrResp);
        // For sign-out syncs the reply is neither parsed nor reported, and the fragment is not
        // called back.
        if (objSyncList.getCallOnSignOut()) {
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "Called on SignOut", true);
            //DO nothing, return to caller
            releaseLock();
            return;
        }
        // An empty response is a failure unless a cancel was flagged. The flag is reset here in
        // every other case, after its value is kept for parseMyLisResponse.
        boolean wasCancelled = cancelNwOperation;
        if(TextUtils.isEmpty(nstrResp) && !wasCancelled){
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "Sync Failure =" + ExternalNwTaskHandler.statusCode + " " + ExternalNwTaskHandler.errorCode, true);
            sendResult(-2, ExternalNwTaskHandler.statusCode, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, objSyncList.isStoreSelect());
            return;
        } else {
            cancelNwOperation = false;
        }
        try {
            // The captured cancel flag lets the parser treat a cancelled run differently. The
            // offer-id state is rebuilt whether parsing succeeds or throws.
            ResponseHandlingUtil.parseMyLisResponse(nstrResp, wasCancelled);
            CouponStateInfo.initializeMyListOfferId();
        } catch (Exception e) {
            CouponStateInfo.initializeMyListOfferId();
            sendResult(-2, -1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, objSyncList.isStoreSelect());
            if(LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            }
            return;
        }
        // Success is reported with status code -1, the same code used for parse and profile
        // failures.
        sendResult(1, -1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, objSyncList.isStoreSelect());
    }

    /**
     * Status 1 means success and -2 means failure; the arguments are copied into finals for the
     * posted Runnable. The lock is released before posting, so another sync can claim the flag
     * while the fragment is still handling this result.
     */
    private void sendResult(int status, int statusCode, String error_code, String error_string, boolean isStoreChange) {
        lastReqStatus = status;
        final int staus = status;
        final String error_code1 = error_code;
        final String error_string1 = error_string;
        final int statusCode1 = statusCode;
        final boolean isStoreChange1 = isStoreChange;
        StoreInfoPreferences storeInfoPrefs = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
        // A successful sync may also start an aisle delta request, but only when that feature is
        // enabled and Utils.checkAisleInfomation agrees.
        if (status == 1 && GlobalSettings.is_sa_enabled) {
            if (Utils.checkAisleInfomation(false)) {
                NetUtils.makeAisleCallForDelta(fragment, handler, false, 0, null, null);
            }
        }
        GalleryTimeStampPreferences gspPrefs = new GalleryTimeStampPreferences(
                GlobalSettings.getSingleton().getAppContext());
        if (status == 1) {
            // This timestamp drives the three-hour skip in processRequest. The stored offline list
            // JSON is cleared at the same time.
            gspPrefs.setListTs(new Date().getTime());
            GlobalSettings.getSingleton().writeOfflineListJson("");
        } else if (statusCode != 103){
            AnalyticsModuleHelper.fireTag("sync_failed");
        }
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "###################On sendResult::status:-" + status);
            if(status == -2 || status == -1) LogAdapter.email_error(TAG, "List response is failed");
        }
        releaseLock();
        // Without both a handler and a fragment, the result is only logged.
        if (handler != null && fragment != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (LogAdapter.DEVELOPING)
                        LogAdapter.verbose(TAG, "###################On sendResult:: posting the result");
                    // offersCount is not assigned anywhere in this class, so 0 is passed.
                    fragment.onNetworkResult(
                            staus, Offer.OfferType.TextItem, false, statusCode1, error_code1, error_string1, isStoreChange1, offersCount);
                }
            });
        } else {
            if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "###################On sendResult::handler:-" + handler + "\tfragment: " + fragment);
        }
    }

    /**
     * Clears the in-progress flag under the class lock, then wakes any thread waiting in the
     * constructor and sets safety to null, which ends that thread's wait loop. All exceptions are
     * swallowed, so releasing never fails the caller.
     */
    private void releaseLock() {
        synchronized (HandleSyncList.class) {
            isRequestInProgress = false;
        }
        try {
            if (safety != null) {
                try {
                    synchronized (safety) {
                        safety.notifyAll();
                        safety = null;
                    }
            	} catch (Exception error){}
                try {
                    safety = null;
                } catch (Exception error){}
            }
        } catch (Exception error) {
        }
    }

    /**
     * Only marks the cancel; the running call is not interrupted. The flag is read after the reply
     * returns.
     */
    public static void cancelOperaion() {
        if(isNWJobInProgress)
            HandleSyncList.cancelNwOperation = true;
    }

    /**
     * @param str
     * @return true if string is null or "null"
     */
    private boolean checkForNull(String str) {
        return TextUtils.isEmpty(str) || str.equalsIgnoreCase("null");
    }

}
