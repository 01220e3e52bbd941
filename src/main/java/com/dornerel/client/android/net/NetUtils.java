/*
 * Turns the app's data needs (offers, list, rewards, savings, profile, account changes, store and
 * ad data) into background network work. Many fetchers compare a per-feed timestamp in preferences
 * with now and skip the request when the data is under three hours old, unless pull-to-refresh or
 * a store selection forces it. Queued work is an NWTaskObj holding the fragment, a Handler and
 * ids, wrapped in an ExternalNwTask whose integer picks the request and added to the
 * ExternalNwTaskScheduler singleton. Calls that need a valid token renew it first through LiveData
 * observed on the main activity, and go on only when the status is below 300.
 */
package com.dornerel.client.android.net;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.android.network.api.APIHandler;
import com.dornerel.android.network.api.NetworkModuleHttpMethods;
import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.model.AEMADSModel;
import com.dornerel.client.android.model.CompanionOffer;
import com.dornerel.client.android.model.CompanionOfferModel;
import com.dornerel.client.android.model.GroceryRewards;
import com.dornerel.client.android.model.MyListItem;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.model.sloc.SLocGetStoreResponse;
import com.dornerel.client.android.preferences.AutoStoreInfoPreference;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.RewardsInfoPreferences;
import com.dornerel.client.android.preferences.SavingsToDatePreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.repo.CompanionRepository;
import com.dornerel.client.android.repo.StoreLocatorRepository;
import com.dornerel.client.android.retrofit.RetrofitNetworkUtils;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseActivity;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.ui.BaseScanFragment;
import com.dornerel.client.android.ui.GroceryRewardsFragment;
import com.dornerel.client.android.ui.HubFragment;
import com.dornerel.client.android.ui.MyCardLandingFragment;
import com.dornerel.client.android.ui.OfferBaseFragment;
import com.dornerel.client.android.ui.PwdResetFragment;
import com.dornerel.client.android.ui.RewardsFragment;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.util.BaseNetworkDelegate;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.ResponseHandlingUtil;
import com.dornerel.client.android.util.RewardsUtil;
import com.dornerel.client.android.util.SLocUtils;
import com.dornerel.client.android.util.Utils;
import com.dornerel.client.android.viewmodel.MainActivityViewModel;
import com.dornerel.client.android.viewmodel.RewardsViewModel;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetUtils {
    private static final String TAG = "NetUtils";
    /**
     * Digest name handed to MessageDigest.getInstance in getCloudSignature; a name the platform
     * does not know makes that method return an empty signature instead of throwing.
     */
    private static final String algorithumType = "SHA1";
    /**
     * Shared across calls: written in the onPostExecute of filterCompanionOffersMF and
     * filterCompanionOffersPD with the count of offers just saved, and read again when
     * callRetrofitAfterTokenCheck reports a failure. An error result therefore carries the count
     * from the last successful save, or 0 if none has happened since the class loaded.
     */
    private static int offersCount=0;

    /**
     * Starts the two worker threads that take queued work from the scheduler. Each call starts a
     * new pair, so it is meant to run once at app start before any fetch method below queues a
     * task.
     */
    public static void startNWThreads(Context context) {
        // Stored before anything else because every preference object in this class is built from
        // the app context held by GlobalSettings.
        GlobalSettings.getSingleton().setAppContext(context);
        if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "startNWThreads");
        // Each runnable gets its own named thread ("NWTask" and "NWQTask"), which makes the two
        // workers easy to tell apart in thread dumps and logs.
        ExternalNwTaskThread intExternalNwTaskThread = new ExternalNwTaskThread();
        new Thread(null, intExternalNwTaskThread, "NWTask").start();
        ExternalNWTaskQThread intExternalNwTaskQThread = new ExternalNWTaskQThread();
        new Thread(null, intExternalNwTaskQThread, "NWQTask").start();
    }

    /**
     * Writes three aisle values into store preferences: the aisle store status, a request to
     * refresh aisle data, and aisle sync type 0. Nothing is sent over the network here; later
     * aisle work reads these flags.
     */
    public static void resetAisleFlagsAndDB() {
        StoreInfoPreferences storePreferences = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
        storePreferences.setMyAisleStoreStatus(String.valueOf(4));
        storePreferences.setRefreshAisleData(true);
        storePreferences.setAisleSyncType(0);
    }

    /**
     * Sends the club card number to the server as the JSON body {"clubCardNumber": cardNumber},
     * with the pull-user-profile flag set so the profile is reloaded after the card is registered.
     */
    public static void registerUserClubCardToServer(String cardNumber, BaseFragment fragment) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("clubCardNumber", cardNumber);
            NWTaskObj task = new NWTaskObj();
            task.setRequestJsonBody(jsonObject.toString());
            task.setPullUserProfileFlag(true);
            task.setFragment(fragment);
            // The no-argument Handler binds to the calling thread's Looper, so this must be called
            // from a thread that has one, normally the main thread; results are posted back there.
            task.setHandler(new Handler());

            ExternalNwTask nwTask = new ExternalNwTask(31);
            nwTask.setObj(task);
            ExternalNwTaskScheduler.getInstance().addTask(nwTask);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses between the companion offers service and the two legacy calls by a global flag, then
     * always fetches weekly specials. In the companion branch the forced-pull value goes only to
     * getCompanionOffers, so weekly specials see the caller's isPullToRefresh; in the legacy
     * branch the forced value is kept and also reaches fetchWeeklySpecials.
     */
    public static void fetchCouponData(BaseFragment fragment, Handler handler, boolean isPullToRefresh, boolean isStoreSelect) {
        if (GlobalSettings.isCompanionOffersEnabled) {
            getCompanionOffers(fragment, Utils.forcePullIfOffersLoadedFromLegacyAPI(isPullToRefresh), isStoreSelect, handler);
        } else {
            isPullToRefresh = Utils.forcePullIfOffersLoadedFromNewAPI(isPullToRefresh);
            fetchManufactureCoupons(fragment, handler, isPullToRefresh, isStoreSelect);
            fetchPersonalizedDeal(fragment, handler, isPullToRefresh, isStoreSelect);
        }
        fetchWeeklySpecials(fragment, handler, isPullToRefresh, isStoreSelect);
    }

    /**
     * Background sync of the feeds that do not report to any screen: most calls pass null
     * fragments and handlers. Reward points are requested with fromButtonClick true and a fresh
     * Handler, so this must run on a thread with a Looper.
     */
    public static void callsForSyncallUnhandled(boolean isPullToRefresh, boolean isStoreSelect) {
        fetchUcaUserSavings(isPullToRefresh, false, null, -1, null);
        fetchXAPIRewardPoints(isPullToRefresh, true, new Handler(), -1, null);
        fetchUserProfileData(null, null, isPullToRefresh);
        // Queued as a manual request with aisle sync type 0 and no associated id, so it goes
        // through the scheduler rather than the direct HandleAisleData path.
        makeAisleCallForDelta(null, null, true, 0, null, null);
        fetchAggregatedCategorySortOrder(isPullToRefresh);
        if (GlobalSettings.is_purchasehistory_enabled) {
            // Forced with isPullToRefresh true, so the purchase history ignores its three-hour
            // freshness window here; the overload still checks the feature flag itself.
            fetchPurchaseHistory(null, null, true, isStoreSelect);
        }
    }

    /**
     * Full refresh of the logged-in user's data. Each fetch decides on its own whether its data is
     * stale, so a call with isPullToRefresh false may queue only some of them; token-renewing
     * calls may queue later than those that follow them here.
     */
    public static void fetchAllJ4UData(BaseFragment fragment, Handler handler, boolean isPullToRefresh, boolean isStoreSelect) {
        // Called with no activity or fragment, so the server preferences result is not routed to a
        // screen.
        updatePreferences(null, null);
        // checking whether api is called from new to old or old to new services
        if (GlobalSettings.isCompanionOffersEnabled) {
            getCompanionOffers(fragment, Utils.forcePullIfOffersLoadedFromLegacyAPI(isPullToRefresh), isStoreSelect, handler);
        } else {
            isPullToRefresh = Utils.forcePullIfOffersLoadedFromNewAPI(isPullToRefresh);
            fetchManufactureCoupons(fragment, handler, isPullToRefresh, isStoreSelect);
            fetchPersonalizedDeal(fragment, handler, isPullToRefresh, isStoreSelect);
        }
        fetchShoppingList(false, fragment, handler, isPullToRefresh, isStoreSelect);
        fetchUcaUserSavings(isPullToRefresh, false, null, -1, null);
        fetchXAPIRewardPoints(isPullToRefresh, false, null, -1, null);
        fetchGroceryGallery(isPullToRefresh, false, null, -1, null);
        fetchMyGroceryRewards(isPullToRefresh, false, null, -1, null);
        fetchCustomerSavings(isPullToRefresh, fragment, handler);
        fetchPersonalizedContent();
        fetchUserProfileData(null, null, isPullToRefresh);
        makeAisleCallForDelta(null, null, true, 0, null, null);
        fetchAggregatedCategorySortOrder(isPullToRefresh);
        if (GlobalSettings.is_purchasehistory_enabled) {
            fetchPurchaseHistory(null, null, true, isStoreSelect);
        }
    }
    /**
     * Asks for category data of the saved external store only when one is set; with no store id
     * nothing is requested.
     */
    public static void updateCategories(boolean isPullToRefresh) {
        StoreInfoPreferences storePref = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
        String storeId = storePref.getExternalStoreID();
        if(storeId!=null && !TextUtils.isEmpty(storeId)) {
            GeneralRetrofitAPICalls.getInstance().updateCategories(isPullToRefresh, storeId, null);
        }
    }

    /**
     * Only for a logged-in user. With an expired token the work waits for the renewal LiveData,
     * observed on the main activity, so it runs only once that activity is at least started and
     * only for a status below 300.
     */
    public static void updatePreferences(BaseActivity activity, BaseFragment fragment) {
        LoginPreferences loginPref = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
        if (loginPref.getIsLoggedIn()) {
            if (Utils.isTokenExpired()) {
                LiveData<ResponseDataWrapper> authResponse = RetrofitNetworkUtils.renewExpiredTokenFromAPI();
                authResponse.observe(GlobalSettings.getSingleton().getMainActivity(), apiResponseWrapper -> {
                    if (apiResponseWrapper.getStatus() < 300) {
                        proceedWithUpdatePreferences(activity, fragment);
                    }
                });
            } else {
                proceedWithUpdatePreferences(activity, fragment);
            }
        }
    }

    /**
     * Updates categories without forcing, then creates one Handler on the current thread and gives
     * it to the activity, or else to the fragment, so the server preferences call and the screen
     * share the same Handler. When reached through the token observer, that thread is the main
     * thread.
     */
    private static void proceedWithUpdatePreferences(BaseActivity activity, BaseFragment fragment) {
        updateCategories(false);
        Handler callerThreadHandler = new Handler();
        if (activity != null) {
            activity.setHandler(callerThreadHandler);
        } else if (fragment != null) {
            fragment.setHandler(callerThreadHandler);
        }
        GeneralRetrofitAPICalls.getInstance().getEmjoUCAServerPreferences(callerThreadHandler, activity, fragment);
    }

    /**
     * Returns true when the stored weekly specials are fresh and nothing is queued, false
     * otherwise, including when no store with an external id is selected and nothing is queued
     * either. The store id is carried in the task's id field, not its store id field.
     */
    public static boolean fetchWeeklySpecials(BaseFragment fragment, Handler handler, boolean isPullToRefresh, boolean isStoreSelect) {
        GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
        long lastFetchedTime = galleryTimeStampPreferences.getWeeklySpecialTs();
        long currentTime = new Date().getTime();
        long diffBetweenLastFetchTimeToCurrentTime = 10800000L;
        long timeGapForSavingsPull = currentTime - lastFetchedTime;
        // Example: a last fetch two hours ago gives a gap of 7,200,000 ms, below 10,800,000 ms
        // (three hours), so without a pull or store selection the method returns true; a gap of
        // 11,000,000 ms queues a new fetch.
        if (timeGapForSavingsPull < diffBetweenLastFetchTimeToCurrentTime && !isPullToRefresh && !isStoreSelect) { // data was fetched recently, don't pull from server
            return true;
        }

        Store selectedStore = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getSelectedStore();
        String storeID = "";
        if (selectedStore != null && !TextUtils.isEmpty(selectedStore.getExternalStoreId())) {
            storeID = selectedStore.getExternalStoreId();
        }

        // Both a selected store and a non-empty external id are needed; otherwise the method still
        // returns false but queues nothing.
        if (selectedStore != null && !TextUtils.isEmpty(storeID)) {
            ExternalNwTask task = new ExternalNwTask(3);
            NWTaskObj nwTask = new NWTaskObj();
            nwTask.setInitLoad(true);
            nwTask.setFragment(fragment);
            nwTask.setHandler(handler);
            nwTask.setManualRequest(isPullToRefresh);
            nwTask.setId(storeID);
            nwTask.setStoreSelect(isStoreSelect);
            task.setObj(nwTask);
            ExternalNwTaskScheduler.getInstance().addTask(task);
        }
        return false;
    }

    /**
     * Same freshness rule as fetchWeeklySpecials and even the same weekly-special timestamp, so a
     * recent weekly specials fetch also suppresses this one. The task type is 72 and the store id
     * goes into the store id field.
     */
    public static boolean fetchJ4UAnonymous(BaseFragment fragment, Handler handler, boolean isPullToRefresh, boolean isStoreSelect) {
        GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
        long lastFetchedTime = galleryTimeStampPreferences.getWeeklySpecialTs();
        long currentTime = new Date().getTime();
        long diffBetweenLastFetchTimeToCurrentTime = 10800000L;
        long timeGapForSavingsPull = currentTime - lastFetchedTime;
        if (timeGapForSavingsPull < diffBetweenLastFetchTimeToCurrentTime && !isPullToRefresh && !isStoreSelect) { // data was fetched recently, don't pull from server
            return true;
        }

        Store selectedStore = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getSelectedStore();
        String storeID = "";
        if (selectedStore != null && !TextUtils.isEmpty(selectedStore.getExternalStoreId())) {
            storeID = selectedStore.getExternalStoreId();
        }

        if (selectedStore != null && !TextUtils.isEmpty(storeID)) {
            ExternalNwTask task = new ExternalNwTask(72);
            NWTaskObj nwTask = new NWTaskObj();
            nwTask.setInitLoad(true);
            nwTask.setFragment(fragment);
            nwTask.setHandler(handler);
            nwTask.setManualRequest(isPullToRefresh);
            nwTask.setStoreId(storeID);
            nwTask.setStoreSelect(isStoreSelect);
            task.setObj(nwTask);
            ExternalNwTaskScheduler.getInstance().addTask(task);
        }
        return false;
    }

    /**
     * Queues the personalized content request only for a logged-in user, renewing an expired token
     * first; a failed renewal (status 300 or more) drops the request silently.
     */
    public static void fetchPersonalizedContent() {
        if (new LoginPreferences(GlobalSettings.getSingleton().getAppContext()).getIsLoggedIn()) {
            if (Utils.isTokenExpired()) {
                LiveData<ResponseDataWrapper> authResponse = RetrofitNetworkUtils.renewExpiredTokenFromAPI();
                authResponse.observe(GlobalSettings.getSingleton().getMainActivity(), apiResponseWrapper -> {
                    if (apiResponseWrapper.getStatus() < 300) {
                        createPersonalizedContentTask();
                    }
                });
            } else {
                createPersonalizedContentTask();
            }
        }
    }

    /**
     * The task carries no NWTaskObj, so no fragment or Handler receives its result; it is marked
     * high priority in the scheduler.
     */
    private static void createPersonalizedContentTask() {
        try {
            ExternalNwTask task = new ExternalNwTask(13);
            task.setisHighPriority(true);
            ExternalNwTaskScheduler.getInstance().addTask(task);
        } catch (Exception e) {
            // Any failure while building or queuing is logged with its stack trace and swallowed.
            LogAdapter.error("", LogAdapter.stack2string(e));
        }
    }

    /**
     * Returns true when the selected store has no external id and nothing is done, false once the
     * aisle task is handed off. The task is always flagged as manual; isManualRequest only decides
     * whether it goes through the scheduler queue or straight to a HandleAisleData on the calling
     * thread.
     */
    public static boolean makeAisleCallForDelta(BaseFragment baseFrag,
                                                Handler handler,
                                                boolean isManualRequest,
                                                int syncType,
                                                String associatedId,
                                                Offer offer) {
        String storeId = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getSelectedStore().getExternalStoreId();
        if (TextUtils.isEmpty(storeId)) {
            return true;
        }
        ExternalNwTask task = new ExternalNwTask(36);
        NWTaskObj nwTask = new NWTaskObj();
        nwTask.setFragment(baseFrag);
        nwTask.setHandler(handler);
        nwTask.setManualRequest(true);
        nwTask.setStoreId(storeId);
        nwTask.setAisleSyncType(syncType);
        // Sync type 2 carries the Offer in the task's object slot; every other sync type carries
        // the associated id string there instead.
        if (syncType == 2) {
            nwTask.setObject(offer);
        } else {
            nwTask.setObject(associatedId);
        }
        task.setObj(nwTask);
        if (isManualRequest) {
            ExternalNwTaskScheduler.getInstance().addTask(task);
        } else {
            new HandleAisleData(task);
        }
        return false;
    }

    /**
     * Only when reward points are enabled. Without a pull it queues only if the reward points
     * timestamp is more than three hours old (strictly greater: exactly 10,800,000 ms skips).
     * Returns true when queued, false when skipped, disabled or failed.
     */
    public static boolean fetchUcaUserSavings(boolean isPullToRefresh, boolean fromButtonClick, Handler handler, int parent, BaseFragment fragment) {
        ExternalNwTask task;
        NWTaskObj obj;
        if (GlobalSettings.is_rp_enabled) {
            try {
                if (!isPullToRefresh) {
                    RewardsInfoPreferences rewardsInfoPreferences = new RewardsInfoPreferences(GlobalSettings.getSingleton().getAppContext());
                    long timestamp = rewardsInfoPreferences.getRewardPointsTs();

                    long diff = (new Date().getTime() - timestamp);
                    // Example: a timestamp 10,800,001 ms old queues the request; one 10,800,000 ms
                    // old does not. fetchXAPIRewardPoints reads the same timestamp with the same
                    // boundary.
                    if (diff > 10800000) {
                        task = new ExternalNwTask(19);
                        obj = new NWTaskObj();
                        obj.setHandler(handler);
                        obj.setFragment(fragment);
                        obj.setParentView(parent);
                        obj.setManualRequest(fromButtonClick);
                        task.setObj(obj);
                        task.setisHighPriority(true);
                        ExternalNwTaskScheduler.getInstance().addTask(task);
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    task = new ExternalNwTask(19);
                    obj = new NWTaskObj();
                    obj.setHandler(handler);
                    obj.setFragment(fragment);
                    obj.setParentView(parent);
                    obj.setManualRequest(fromButtonClick);
                    task.setObj(obj);
                    task.setisHighPriority(true);
                    ExternalNwTaskScheduler.getInstance().addTask(task);
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Shares the reward points timestamp and three-hour window with fetchUcaUserSavings. Returns
     * true as soon as the scorecard fetch is started or deferred behind a token renewal, even if
     * that renewal later fails; the result reaches only the given fragment.
     */
    public static boolean fetchXAPIRewardPoints(boolean isPullToRefresh, boolean fromButtonClick, Handler handler, int parent, BaseFragment fragment) {
        if (GlobalSettings.is_rp_enabled) {
            if (!isPullToRefresh) {
                RewardsInfoPreferences rewardsInfoPreferences = new RewardsInfoPreferences(GlobalSettings.getSingleton().getAppContext());
                long timestamp = rewardsInfoPreferences.getRewardPointsTs();
                long diff = (new Date().getTime() - timestamp);
                if (diff <= 10800000) {
                    return false;
                }
            }
            if (Utils.isTokenExpired()) {
                LiveData<ResponseDataWrapper> authResponse = RetrofitNetworkUtils.renewExpiredTokenFromAPI();
                authResponse.observe(GlobalSettings.getSingleton().getMainActivity(), apiResponseWrapper -> {
                    if (apiResponseWrapper.getStatus() < 300) {
                        fetchRewardsScorecard(fragment);
                    }
                });
            } else {
                fetchRewardsScorecard(fragment);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * A new RewardsViewModel is made on every call and its LiveData is observed only when a
     * fragment is given, tied to the fragment's view lifecycle so updates stop when the view is
     * destroyed. getViewLifecycleOwner needs the fragment's view to exist, so call this only after
     * the view is created.
     */
    private static void fetchRewardsScorecard(BaseFragment fragment) {
        RewardsViewModel rewardsViewModel = new RewardsViewModel();
        LiveData<Integer> rewardPoints = rewardsViewModel.fetchRewards();
        if (fragment != null) {
            rewardPoints.observe(fragment.getViewLifecycleOwner(), rewards -> {
                LogAdapter.verbose(TAG, "Rewards status: " + rewards);
                // The fragment type picks how the point count is shown; a fragment of any other
                // type receives nothing.
                if (fragment instanceof GroceryRewardsFragment) {

                    // Grocery rewards screens are updated only in flavors where that feature is
                    // on; in other flavors the value is ignored.
                    if(Utils.isGrEnabledFlavor()) {
                        ((GroceryRewardsFragment) fragment).updateRewards(rewards);
                    }
                } else if (fragment instanceof RewardsFragment) {
                    ((RewardsFragment) fragment).updateRewards(rewards);
                }else if (fragment instanceof MyCardLandingFragment) {
                    // The landing card screen takes the point count through its savings result
                    // method.
                    fragment.onNetworkResultSavings(rewards);
                } else if(fragment instanceof HubFragment){
                        ((HubFragment)fragment).updateRewards();

                }
            });
        }
    }

    /**
     * Queues reward points task 81 as high priority, with the manual flag taken from
     * isPullToRefresh. Returns true when queued; any failure is reported to analytics and gives
     * false.
     */
    private static boolean createTaskForRewardPoints(boolean isPullToRefresh, Handler handler, int parent, BaseFragment fragment) {
        try {

            ExternalNwTask task = new ExternalNwTask(81);
            NWTaskObj obj = new NWTaskObj();
            obj.setHandler(handler);
            obj.setFragment(fragment);
            obj.setParentView(parent);
            obj.setManualRequest(isPullToRefresh);
            task.setObj(obj);
            task.setisHighPriority(true);
            ExternalNwTaskScheduler.getInstance().addTask(task);
            return true;
        }catch (Exception e) {
            AnalyticsModuleHelper.appReportError(e);
            return false;
        }

    }

    /**
     * With Retrofit enabled the whole decision, freshness check included, is handed to
     * fetchGroceryGalleryUsingRetrofit. Otherwise it skips when the gallery timestamp is at most
     * three hours old and no pull was asked for, returning false; a queued task returns true.
     */
    public static boolean fetchGroceryGallery(boolean isPullToRefresh, boolean fromButtonClick, Handler handler, int parent, BaseFragment fragment) {
        if(GlobalSettings.useRetrofit){
            return fetchGroceryGalleryUsingRetrofit(isPullToRefresh, fromButtonClick, handler, parent, fragment);
        }
        try {
            if (!isPullToRefresh) {
                RewardsInfoPreferences rewardsInfoPreferences = new RewardsInfoPreferences(GlobalSettings.getSingleton().getAppContext());
                long timestamp = rewardsInfoPreferences.getGroceryGalleryTS();
                long diff = (new Date().getTime() - timestamp);
                if (diff <= 10800000) {
                    return false;
                }
            }

            ExternalNwTask task = new ExternalNwTask(74);
            NWTaskObj obj = new NWTaskObj();
            obj.setHandler(handler);
            obj.setFragment(fragment);
            obj.setParentView(parent);
            obj.setManualRequest(fromButtonClick);
            task.setObj(obj);
            task.setisHighPriority(true);
            ExternalNwTaskScheduler.getInstance().addTask(task);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Queues on every call: there is no freshness check, and isPullToRefresh has no effect.
     * Returns false only if queuing throws.
     */
    public static boolean fetchMyGroceryRewards(boolean isPullToRefresh, boolean fromButtonClick, Handler handler, int parent, BaseFragment fragment) {
        try {

            ExternalNwTask task = new ExternalNwTask(73);
            NWTaskObj obj = new NWTaskObj();
            obj.setHandler(handler);
            obj.setFragment(fragment);
            obj.setParentView(parent);
            obj.setManualRequest(fromButtonClick);
            task.setObj(obj);
            task.setisHighPriority(true);
            ExternalNwTaskScheduler.getInstance().addTask(task);
            return true;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Needs the saved external store id. Without a pull it uses a six-hour window: 21,600,000 ms.
     * Example: a savings timestamp five hours old (18,000,000 ms) returns false and queues
     * nothing; seven hours old queues task 50 and returns true. An exception is logged and gives
     * false.
     */
    public static boolean fetchCustomerSavings(boolean isPullToRefresh, BaseFragment baseFrag, Handler handler) {
        try {
            StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
            String storeid = storeInfoPreferences.getExternalStoreID();
            if (storeid != null && !TextUtils.isEmpty(storeid)) {
                if (!isPullToRefresh) {
                    SavingsToDatePreferences savingsTimeStamp = new SavingsToDatePreferences(GlobalSettings.getSingleton().getAppContext());
                    long timestamp = savingsTimeStamp.getSavingsTs();
                    long currentTime = new Date().getTime();
                    long diffBetweenLastFetchTimeToCurrentTime = 21600000;
                    long timeGapForSavingsPull = currentTime - timestamp;
                    // The comparison is inclusive, so data exactly six hours old is still treated
                    // as fresh.
                    if (timeGapForSavingsPull <= diffBetweenLastFetchTimeToCurrentTime) {
                        return false; //do nothing, dont fetch from server
                    }
                }
                ExternalNwTask task = new ExternalNwTask(50);
                NWTaskObj obj = new NWTaskObj();
                obj.setFragment(baseFrag);
                obj.setHandler(handler);
                obj.setStoreId(storeid);
                task.setObj(obj);
                task.setisHighPriority(true);
                ExternalNwTaskScheduler.getInstance().addTask(task);
                return true;
            } else {
                LogAdapter.debug(TAG, "Store ID is empty");
            }
        } catch (Exception e) {
            LogAdapter.error(TAG, "Error in fetch customer savings: " + e.toString());
        }
        return false;
    }

    /**
     * Returns true when the list timestamp is under three hours old with no pull or store
     * selection. Otherwise it returns false and queues the sync, either now or after a token
     * renewal that succeeds. The first parameter does not change the request.
     */
    public static boolean fetchShoppingList(Boolean isGetListTriggeredByStoreChange, BaseFragment fragment, Handler handler, boolean isPullToRefresh, boolean isStoreSelect) {
        GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
        long lastFetchedTime = galleryTimeStampPreferences.getListTs();
        long currentTime = new Date().getTime();
        long diffBetweenLastFetchTimeToCurrentTime = 10800000L;
        long timeGapForSavingsPull = currentTime - lastFetchedTime;
        if (timeGapForSavingsPull < diffBetweenLastFetchTimeToCurrentTime && !isPullToRefresh && !isStoreSelect) { // data was fetched recently, don't pull from server
            return true;
        } else {

            if (Utils.isTokenExpired()) {
                LiveData<ResponseDataWrapper> authResponse = RetrofitNetworkUtils.renewExpiredTokenFromAPI();
                authResponse.observe(GlobalSettings.getSingleton().getMainActivity(), apiResponseWrapper -> {
                    if (apiResponseWrapper.getStatus() < 300) {
                        createSyncListTask(fragment, handler, isStoreSelect);
                    }
                });
            } else {
                createSyncListTask(fragment, handler, isStoreSelect);
            }
            return false;
        }
    }

    /**
     * The store id is read when the task is built, so a sync deferred behind a token renewal uses
     * the store selected at that moment, which may be null when none is saved.
     */
    private static void createSyncListTask(BaseFragment fragment, Handler handler, boolean isStoreSelect) {
        ExternalNwTask task = new ExternalNwTask(2);
        NWTaskObj nwTask = new NWTaskObj();

        nwTask.setFragment(fragment);
        nwTask.setHandler(handler);
        nwTask.setManualRequest(true);
        nwTask.setStoreSelect(isStoreSelect);
        nwTask.setStoreId(new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getExternalStoreID());
        task.setObj(nwTask);
        ExternalNwTaskScheduler.getInstance().addTask(task);
    }

    /**
     * Same three-hour rule as the other gallery fetchers, with its own timestamp. No store check:
     * the saved external store id is passed through even if it is null or empty. Returns true when
     * skipped, false when queued.
     */
    public static boolean fetchManufactureCoupons(BaseFragment baseFrag, Handler handler, boolean isPullToRefresh, boolean isStoreSelect) {
        GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
        long lastFetchedTime = galleryTimeStampPreferences.getManufactureCouponTs();
        long currentTime = new Date().getTime();
        long diffBetweenLastFetchTimeToCurrentTime = 10800000L;
        long timeGapForSavingsPull = currentTime - lastFetchedTime;
        if (timeGapForSavingsPull < diffBetweenLastFetchTimeToCurrentTime && !isPullToRefresh && !isStoreSelect) { // data was fetched recently, don't pull from server
            return true;
        }

        ExternalNwTask task = new ExternalNwTask(10);
        NWTaskObj nwTask = new NWTaskObj();

        nwTask.setInitLoad(true);
        nwTask.setFragment(baseFrag);
        nwTask.setHandler(handler);
        nwTask.setStoreId(new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getExternalStoreID());
        nwTask.setManualRequest(true);
        nwTask.setStoreSelect(isStoreSelect);
        task.setObj(nwTask);
        ExternalNwTaskScheduler.getInstance().addTask(task);
        return false;
    }

    /**
     * Queues the Your Club Specials fetch of the selected store unless the stored ones
     * are under three hours old and no pull asked for them; true when nothing was queued.
     */
    public static boolean fetchYourClubSpecials(BaseFragment baseFrag, Handler handler, boolean isPullToRefresh) {
        GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
        long timeGap = new Date().getTime() - galleryTimeStampPreferences.getYourClubSpecialsTs();
        // Unlike most fetchers here there is no store-selection override: only a pull bypasses the
        // three-hour window.
        if (timeGap < 10800000L && !isPullToRefresh) {
            return true;
        }
        ExternalNwTask task = new ExternalNwTask(17);
        NWTaskObj nwTask = new NWTaskObj();
        nwTask.setFragment(baseFrag);
        nwTask.setHandler(handler);
        // Always flagged as manual, whatever isPullToRefresh was; fetchMyCard and
        // fetchExpertMakerCoupons pass isPullToRefresh as the manual flag instead.
        nwTask.setManualRequest(true);
        task.setObj(nwTask);
        ExternalNwTaskScheduler.getInstance().addTask(task);
        return false;
    }

    /**
     * Queues the fetch of the offers on the user's card unless the stored ones are under
     * three hours old and no pull asked for them; true when nothing was queued.
     */
    public static boolean fetchMyCard(BaseFragment baseFrag, Handler handler, boolean isPullToRefresh) {
        long timeGap = new Date().getTime() - new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext()).getMyCardTs();
        if (timeGap < 10800000L && !isPullToRefresh) {
            return true;
        }
        ExternalNwTask task = new ExternalNwTask(16);
        NWTaskObj nwTask = new NWTaskObj();
        nwTask.setFragment(baseFrag);
        nwTask.setHandler(handler);
        nwTask.setManualRequest(isPullToRefresh);
        task.setObj(nwTask);
        ExternalNwTaskScheduler.getInstance().addTask(task);
        return false;
    }

    /**
     * Queues the fetch of the selected store's expert-maker coupons, which report back as
     * OfferType.ExpertMaker; they have no sync time of their own, so false (a result will follow).
     */
    public static boolean fetchExpertMakerCoupons(BaseFragment baseFrag, Handler handler, boolean isPullToRefresh) {
        ExternalNwTask task = new ExternalNwTask(18);
        NWTaskObj nwTask = new NWTaskObj();
        nwTask.setFragment(baseFrag);
        nwTask.setHandler(handler);
        nwTask.setManualRequest(isPullToRefresh);
        task.setObj(nwTask);
        ExternalNwTaskScheduler.getInstance().addTask(task);
        return false;
    }

    /**
     * When the banner flag check reports the feature off, it returns true as if the data were
     * fresh, and queues nothing.
     */
    public static boolean fetchPersonalizedDeal(BaseFragment baseFrag, Handler handler, boolean isPullToRefresh, boolean isStoreSelect) {
        if(Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()){
            return true;
        }
        GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
        long lastFetchedTime = galleryTimeStampPreferences.getPersonalizedDealTs();
        long currentTime = new Date().getTime();
        long diffBetweenLastFetchTimeToCurrentTime = 10800000L;
        long timeGapForSavingsPull = currentTime - lastFetchedTime;
        // Example: with the deal timestamp one hour old (3,600,000 ms) a store selection alone
        // still forces a fetch, because every one of the three conditions must hold to skip.
        if (timeGapForSavingsPull < diffBetweenLastFetchTimeToCurrentTime && !isPullToRefresh && !isStoreSelect) { // data was fetched recently, don't pull from server
            return true;
        }

        ExternalNwTask task = new ExternalNwTask(4);
        NWTaskObj nwTask = new NWTaskObj();
        nwTask.setInitLoad(true);
        nwTask.setFragment(baseFrag);
        nwTask.setHandler(handler);
        nwTask.setManualRequest(true);
        nwTask.setStoreId(new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getExternalStoreID());
        nwTask.setStoreSelect(isStoreSelect);
        task.setObj(nwTask);
        ExternalNwTaskScheduler.getInstance().addTask(task);
        return false;
    }

    /**
     * upcCode must not be null. The literal "prefetch" (any case) is queued even with no network;
     * any other code needs an active network. Offline, the unreachable-network message is shown
     * unless one is already on screen, and false is returned.
     */
    public static boolean fetchOfferForScannedProduct(BaseFragment infragment, String upcCode, int upcType) {

            if (upcCode.equalsIgnoreCase("prefetch") || Utils.isNetworkActive(null)) {
                NWTaskObj task = new NWTaskObj();
                task.setUpcCode(upcCode);
                task.setUpcType(upcType);
                // Created on the calling thread, so scans must be started from a thread with a
                // Looper; the scan result comes back on it.
                task.setHandler(new Handler());
                task.setFragment(infragment);
                ExternalNwTask externalNwTask = new ExternalNwTask(28);
                externalNwTask.setObj(task);
                ExternalNwTaskScheduler.getInstance().addTask(externalNwTask);
                return true;
            } else {
                Context appContext = GlobalSettings.getSingleton().getAppContext();
                if(!Utils.isMessageAlreadyDisplayed()) {
                    Utils.showMessage(null, appContext.getString(R.string.network_not_reachable), appContext.getString(R.string.network_unreachable_desc), null);
                }
            }
        return false;
    }

    /** The scan activity's form: with an activity, the scan's result goes to its onNetworkResult (HandleScanService). */
    public static boolean fetchOfferForScannedProduct(android.app.Activity activity, BaseFragment infragment, String upcCode, int upcType) {
        // With an activity the task carries it in the object slot and no fragment; with no
        // activity, or offline for a real code, it falls back to the fragment form, which also
        // shows the offline message.
        if (activity != null && (upcCode.equalsIgnoreCase("prefetch") || Utils.isNetworkActive(null))) {
            NWTaskObj task = new NWTaskObj();
            task.setUpcCode(upcCode);
            task.setUpcType(upcType);
            task.setHandler(new Handler());
            task.setObject(activity);
            ExternalNwTask externalNwTask = new ExternalNwTask(28);
            externalNwTask.setObj(task);
            ExternalNwTaskScheduler.getInstance().addTask(externalNwTask);
            return true;
        }
        return fetchOfferForScannedProduct(infragment, upcCode, upcType);
    }

    /**
     * Queues a search for offers similar to a scanned product within the given external category;
     * offline it shows the unreachable-network message once and returns false.
     */
    public static boolean fetchSimilarOfferForScannedProduct(BaseFragment infragment, String upcCode, String externalCategoryID) {
        if (Utils.isNetworkActive(null)) {
            NWTaskObj task = new NWTaskObj();
            task.setUpcCode(upcCode);
            task.setCategoryId(externalCategoryID);
            task.setHandler(new Handler());
            task.setFragment(infragment);
            ExternalNwTask externalNwTask = new ExternalNwTask(51);
            externalNwTask.setObj(task);
            ExternalNwTaskScheduler.getInstance().addTask(externalNwTask);
            return true;
        } else {
            Context appContext = GlobalSettings.getSingleton().getAppContext();
            if(!Utils.isMessageAlreadyDisplayed()) {
                Utils.showMessage(null, appContext.getString(R.string.network_not_reachable), appContext.getString(R.string.network_unreachable_desc), null);
            }
        }
        return false;
    }

    /**
     * Skips when the aggregate preference timestamp is under three hours old and no pull was asked
     * for; there is no store-selection override. Failures are logged only in developer builds.
     */
    public static void fetchAggregatedCategorySortOrder(boolean isPullToRefresh) {
        try {
            GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
            long lastFetchedTime = galleryTimeStampPreferences.getAggregatePreferenceTs();
            long currentTime = new Date().getTime();
            long diffBetweenLastFetchTimeToCurrentTime = 10800000L;
            long timeGapForSavingsPull = currentTime - lastFetchedTime;
            if (timeGapForSavingsPull < diffBetweenLastFetchTimeToCurrentTime && !isPullToRefresh) {
                return;
            }

            ExternalNwTask task = new ExternalNwTask(32);
            // The task has no NWTaskObj, so no screen is told when it finishes.
            task.setisHighPriority(true);
            ExternalNwTaskScheduler.getInstance().addTask(task);
        } catch (Exception e){
            if (LogAdapter.DEVELOPING) LogAdapter.error("", LogAdapter.stack2string(e));
        }
    }

    /**
     * Three-hour rule on the user profile timestamp. The token is copied into the task at queue
     * time, so a token renewed after queuing is not used by this task.
     */
    public static void fetchUserProfileData(BaseFragment baseFrag, Handler handler, boolean isPullToRefresh) {
        GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
        long lastFetchedTime = galleryTimeStampPreferences.getUserProfileTs();
        long currentTime = new Date().getTime();
        long diffBetweenLastFetchTimeToCurrentTime = 10800000L;
        long timeGapForSavingsPull = currentTime - lastFetchedTime;
        if (timeGapForSavingsPull < diffBetweenLastFetchTimeToCurrentTime && !isPullToRefresh) {
            return;
        }
        NWTaskObj obj = new NWTaskObj();
        obj.setToken(GlobalSettings.getSingleton().getToken());
        obj.setFragment(baseFrag);
        obj.setHandler(handler);
        ExternalNwTask task = new ExternalNwTask(1);
        task.setObj(obj);
        ExternalNwTaskScheduler.getInstance().addTask(task);
    }

    /**
     * Builds the same task type 1 from the same timestamp as fetchUserProfileData; the two give
     * identical requests.
     */
    public static void fetchUcaUserProfileData(BaseFragment baseFrag, Handler handler, boolean isPullToRefresh) {
        GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
        long lastFetchedTime = galleryTimeStampPreferences.getUserProfileTs();
        long currentTime = new Date().getTime();
        long diffBetweenLastFetchTimeToCurrentTime = 10800000L;
        long timeGapForSavingsPull = currentTime - lastFetchedTime;
        if (timeGapForSavingsPull < diffBetweenLastFetchTimeToCurrentTime && !isPullToRefresh) {
            return;
        }
        NWTaskObj obj = new NWTaskObj();
        obj.setToken(GlobalSettings.getSingleton().getToken());
        obj.setFragment(baseFrag);
        obj.setHandler(handler);
        ExternalNwTask task = new ExternalNwTask(1);
        task.setObj(obj);
        ExternalNwTaskScheduler.getInstance().addTask(task);
    }

    /**
     * Sends the store id as the user's preferred store (HandleSetYcsPreferredStore) off the
     * calling thread. An empty store id sends nothing.
     */
    public static void setYCSPreferredStore(String storeId) {
        if (!TextUtils.isEmpty(storeId)) {
            NWTaskObj nwTaskObj = new NWTaskObj();
            nwTaskObj.setStoreId(storeId);
            // This task is given to HandleSetYcsPreferredStore on a new plain thread, not to the
            // scheduler, so its type number is not used for routing here.
            final ExternalNwTask nwTask = new ExternalNwTask(0);
            nwTask.setObj(nwTaskObj);
            new Thread(() -> new HandleSetYcsPreferredStore(nwTask)).start();
        }
    }

    /**
     * Sends the store id with the current token; an empty store id sends nothing. The memberSince
     * value travels in the task's zip field.
     */
    public static void setEMLSEStoreId(String storeId, BaseFragment fragment, Handler handler,String memberSince) {
        if (!TextUtils.isEmpty(storeId)) {
            NWTaskObj nwTaskObj = new NWTaskObj();
            nwTaskObj.setFragment(fragment);
            String token = GlobalSettings.getSingleton().getToken();
            nwTaskObj.setToken(token);
            nwTaskObj.setStoreId(storeId);
            nwTaskObj.setHandler(handler);
            nwTaskObj.setZip(memberSince);
            ExternalNwTask nwTask = new ExternalNwTask(44);
            nwTask.setObj(nwTaskObj);
            ExternalNwTaskScheduler.getInstance().addTask(nwTask);
        }
    }

    /**
     * Background form with no screen to notify: only the token goes with the task, and the
     * purchase history feature flag is not checked here.
     */
    public static void fetchPurchaseHistory(boolean isPullToRefresh) {
        GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
        long lastFetchedTime = galleryTimeStampPreferences.getMyCardPurchaseHistoryTs();
        long currentTime = new Date().getTime();
        long diffBetweenLastFetchTimeToCurrentTime = 10800000L;
        long timeGapForSavingsPull = currentTime - lastFetchedTime;

        if (timeGapForSavingsPull < diffBetweenLastFetchTimeToCurrentTime && !isPullToRefresh) {
            return;
        }
        NWTaskObj obj = new NWTaskObj();
        obj.setToken(GlobalSettings.getSingleton().getToken());
        ExternalNwTask task = new ExternalNwTask(49);
        task.setObj(obj);
        task.setisHighPriority(true);
        ExternalNwTaskScheduler.getInstance().addTask(task);
    }


    /**
     * Screen form: returns false without queuing when purchase history is disabled, true when the
     * data is fresh, and false after queuing. A store selection forces a fetch even inside the
     * three-hour window.
     */
    public static boolean fetchPurchaseHistory(BaseFragment fragment, Handler handler, boolean isPullToRefresh, boolean isStoreSelect) {
        if (!GlobalSettings.is_purchasehistory_enabled) {
            return false;
        }
        GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
        long lastFetchedTime = galleryTimeStampPreferences.getMyCardPurchaseHistoryTs();
        long currentTime = new Date().getTime();
        long diffBetweenLastFetchTimeToCurrentTime = 10800000L;
        long timeGapForSavingsPull = currentTime - lastFetchedTime;
        if (timeGapForSavingsPull < diffBetweenLastFetchTimeToCurrentTime && !isPullToRefresh && !isStoreSelect) { // data was fetched recently, don't pull from server
            return true;
        }

        ExternalNwTask task = new ExternalNwTask(49);
        NWTaskObj nwTask = new NWTaskObj();
        nwTask.setFragment(fragment);
        nwTask.setHandler(handler);
        nwTask.setManualRequest(true);
        nwTask.setStoreSelect(isStoreSelect);
        task.setObj(nwTask);
        ExternalNwTaskScheduler.getInstance().addTask(task);

        return false;
    }

    /**
     * Returns the current time in milliseconds since the epoch as a decimal string, not seconds;
     * it is used as the REQUEST_TIME header and as part of the signed text.
     */
    public static String getUnixTime() {
        try {
            return String.valueOf(Calendar.getInstance().getTimeInMillis());
        } catch (Exception e) {
            return "";
        }
    }

    /** Queues a task that syncs the item to the server. */
    public static void syncItemToEMJOC(Utils.TagObject tagObject, OfferBaseFragment fragment) {
        syncItemToEMJOC(tagObject, fragment, null);
    }
    /**
     * Builds the clip JSON from the tag object and queues high-priority task 48. The brand name
     * comes from the selected store, or from the brand_name string in upper case when no store is
     * saved. Any exception, such as from JSON generation or a null fragment, is swallowed and
     * nothing is queued.
     */
    public static void syncItemToEMJOC(Utils.TagObject tagObject, OfferBaseFragment fragment, BaseActivity act) {
        NWTaskObj nwTask = new NWTaskObj();
        nwTask.setHandler(new Handler());
        try {
            nwTask.setClipJsonString(Utils.generateJson("L", tagObject).toString());
            nwTask.setOfferType(tagObject.offerType);
            // Text items are free-form entries with no server offer, so only other offer types
            // carry an offer id.
            if (tagObject.offerType != Offer.OfferType.TextItem) {
                //if offertype is text item dont set id
                nwTask.setOfferId(tagObject.offerId);
            }
            nwTask.setFragment(fragment);
            // act may be null; the one-argument form passes null, leaving the fragment as the only
            // receiver.
            nwTask.setMainActivity(act);
            nwTask.setOfferBaseFragment(fragment);
            nwTask.setTagObject(tagObject);

            Store defaultStore = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getSelectedStore();
            if (defaultStore == null) {
                nwTask.setBrandName(fragment.getString(R.string.brand_name).toUpperCase());
            } else {
                nwTask.setBrandName(defaultStore.getName());
            }
            ExternalNwTask task = new ExternalNwTask(48);
            task.setObj(nwTask);
            task.setisHighPriority(true);
            ExternalNwTaskScheduler.getInstance().addTask(task);
        } catch (Exception e) {
        }
    }

    /**
     * Clips an offer from the purchases list; the offer id sent is the UPC id from the tag object.
     * It sets dbId on the caller's tag object to 0, so the caller sees that change too. Exceptions
     * are swallowed.
     */
    public static void clipMyPurchasesOffer(OfferBaseFragment fragment, Utils.TagObject tagObject) {
        try{
            NWTaskObj nwTask = new NWTaskObj();
            nwTask.setHandler(new Handler());
            nwTask.setOfferType(tagObject.offerType);
            nwTask.setOfferId(tagObject.upcId);
            tagObject.dbId = 0;
            nwTask.setTagObject(tagObject);
            nwTask.setOfferBaseFragment(fragment);
            nwTask.setFragment(fragment);
            Store defaultStore = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getSelectedStore();
            if (defaultStore == null) {
                nwTask.setBrandName(fragment.getString(R.string.brand_name).toUpperCase());
            } else {
                nwTask.setBrandName(defaultStore.getName());
            }
            ExternalNwTask task = new ExternalNwTask(52);
            task.setObj(nwTask);
            task.setisHighPriority(true);
            ExternalNwTaskScheduler.getInstance().addTask(task);
        } catch (Exception e) {
        }
    }

    /**
     * Needs the saved external store id and returns quietly without it. The given JSON is sent as
     * is, with offerAllType stored as the scan add-all id. Exceptions print a stack trace and, in
     * developer builds, a log line.
     */
    public static void clipBatchOffer(BaseScanFragment scanFragment, String jsonString, int offerAllType) {
        LogAdapter.verbose(TAG, "clipBatchOffer start");
        try{
            StoreInfoPreferences storeInfPref = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
            String storeId = storeInfPref.getExternalStoreID();
            if(storeId==null || TextUtils.isEmpty(storeId)){
                return;
            }
            NWTaskObj nwTask = new NWTaskObj();
            nwTask.setClipJsonString(jsonString);
            nwTask.setFragment(scanFragment);
            nwTask.setStoreId(storeId);
            nwTask.setHandler(new Handler());
            nwTask.setScanAddAllId(offerAllType);
            Store defaultStore = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getSelectedStore();
            if(defaultStore == null) {
                nwTask.setBrandName(scanFragment.getString(R.string.brand_name).toUpperCase());
            } else {
                nwTask.setBrandName(defaultStore.getName());
            }
            ExternalNwTask task = new ExternalNwTask(53);
            task.setObj(nwTask);
            task.setisHighPriority(true);
            ExternalNwTaskScheduler.getInstance().addTask(task);

        } catch (Exception e) {
            e.printStackTrace();
            if(LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, e.toString());
        }
    }


    /**
     * Only for a logged-in user. The new email goes in the id field and the token in the password
     * field of the task.
     */
    public static void changeUserEmailID(BaseFragment baseFragment, String emailID, String token) {
        try {
            if(GlobalSettings.checkUserLoginState()) {
                NWTaskObj taskObj = new NWTaskObj();
                taskObj.setFragment(baseFragment);
                taskObj.setId(emailID);
                taskObj.setPassword(token);
                taskObj.setHandler(new Handler());
                ExternalNwTask externalNwTask = new ExternalNwTask(55);
                externalNwTask.setObj(taskObj);
                externalNwTask.setisHighPriority(true);
                ExternalNwTaskScheduler.getInstance().addTask(externalNwTask);
            }
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * feedbackJson must not be null; it is sent as its string form. Unlike most account calls this
     * task is not marked high priority.
     */
    public static void userFeedBackToServer(BaseFragment baseFragment, JSONObject feedbackJson) {
        NWTaskObj taskObj = new NWTaskObj();
        taskObj.setHandler(new Handler());
        taskObj.setFragment(baseFragment);
        taskObj.setFeedbackJsoninfo(feedbackJson.toString());
        ExternalNwTask externalNwTask = new ExternalNwTask(79);
        externalNwTask.setObj(taskObj);
        ExternalNwTaskScheduler.getInstance().addTask(externalNwTask);
    }

    /**
     * The stored profile is read before the login check and travels in the task's object slot;
     * when logged out nothing is queued.
     */
    public static void getEmailSubscriptions(BaseFragment baseFragment) {
        UserProfile userProfile1 = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext()).getUserProfile();
        if(GlobalSettings.checkUserLoginState()) {
            NWTaskObj taskObj = new NWTaskObj();
            taskObj.setFragment(baseFragment);
            taskObj.setObject(userProfile1);
            taskObj.setHandler(new Handler());
            ExternalNwTask externalNwTask = new ExternalNwTask(70);
            externalNwTask.setObj(taskObj);
            externalNwTask.setisHighPriority(true);
            ExternalNwTaskScheduler.getInstance().addTask(externalNwTask);
        }
    }

    /**
     * To update email subscriptions
     */
    public static void updateEmailSubscriptions(BaseFragment baseFragment) {
        // The profile is read from preferences when this runs, so it must be saved before the call
        // for the new subscription choices to be sent.
        UserProfile userProfile1 = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext()).getUserProfile();
        if(GlobalSettings.checkUserLoginState()) {
            NWTaskObj taskObj = new NWTaskObj();
            taskObj.setFragment(baseFragment);
            taskObj.setObject(userProfile1);
            taskObj.setHandler(new Handler());
            ExternalNwTask externalNwTask = new ExternalNwTask(71);
            externalNwTask.setObj(taskObj);
            externalNwTask.setisHighPriority(true);
            ExternalNwTaskScheduler.getInstance().addTask(externalNwTask);
        }
    }

    /**
     * The new account's profile goes in the object slot; the result is posted back through a
     * Handler made on the calling thread.
     */
    public static void createNewAccount(BaseFragment baseFragment, UserProfile userProfile) {
        try {
            NWTaskObj taskObj = new NWTaskObj();
            taskObj.setFragment(baseFragment);
            taskObj.setObject(userProfile);
            taskObj.setHandler(new Handler());
            ExternalNwTask externalNwTask = new ExternalNwTask(57);
            externalNwTask.setObj(taskObj);
            externalNwTask.setisHighPriority(true);
            ExternalNwTaskScheduler.getInstance().addTask(externalNwTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Email id in the id field, token in the token field; failures only print a stack trace.
     */
    public static void changePasswordQA(BaseFragment baseFragment, String emailID, String token) {
        try {
            NWTaskObj taskObj = new NWTaskObj();
            taskObj.setFragment(baseFragment);
            taskObj.setId(emailID);
            taskObj.setToken(token);
            taskObj.setHandler(new Handler());
            ExternalNwTask externalNwTask = new ExternalNwTask(60);
            externalNwTask.setObj(taskObj);
            externalNwTask.setisHighPriority(true);
            ExternalNwTaskScheduler.getInstance().addTask(externalNwTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the login task, but queues it only when the fragment is a PwdResetFragment; from any
     * other fragment the call does nothing.
     */
    public static void authenticateUser(BaseFragment fragment, String email, String password) {
        NWTaskObj nwTask = new NWTaskObj();
        try {
            nwTask.setUsername(email);
            nwTask.setPassword(password);
        } catch (Exception e) {
        }
        nwTask.setHandler(new Handler());
        nwTask.setFragment(fragment);
        if (fragment instanceof PwdResetFragment) {
            ExternalNwTask externalNwTask = new ExternalNwTask(0);
            externalNwTask.setObj(nwTask);
            ExternalNwTaskScheduler.getInstance().addTask(externalNwTask);
        }
    }

    public static void updateUserProfileAndContent(boolean calledByAddRewardsCard) {
        updateUserProfileAndContent(null, calledByAddRewardsCard);
    }

    /**
     * Runs in a fixed order: profile task built with obj or just the token, category ids written
     * into the offers database, store id sent when a rewards card was just added, profile and
     * server preferences handlers run with that same task, a default store saved if none exists,
     * and personalized content queued.
     */
    public static void updateUserProfileAndContent(NWTaskObj obj, boolean calledByAddRewardsCard) {
        ExternalNwTask profileTask = new ExternalNwTask(1);
        if(obj != null) {
            obj.setToken(GlobalSettings.getSingleton().getToken());
        }
        // With an NWTaskObj the token is set on it first; without one the task's object is the
        // bare token string, so handlers reading it must accept either form.
        profileTask.setObj((obj != null) ? obj : GlobalSettings.getSingleton().getToken());

        new CategoryDbManager().updateCategoryDbwithIDs(); //fetch and update category ids to offers db

        StoreInfoPreferences sip = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
        if(!TextUtils.isEmpty(sip.getExternalStoreID()) && calledByAddRewardsCard){
            // The zip value passed on is obj's zip, which other callers fill with a member-since
            // value; null when no obj was given.
            setEMLSEStoreId(sip.getExternalStoreID(), null, null, obj != null ? obj.getZip() : null);
        }
        // These two handlers are given the task directly rather than through the scheduler queue.
        new HandleUserProfile(profileTask);

        new HandleUcaGetEmjoServerPreferences(profileTask);

        UserProfile userProfile = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext()).getUserProfile();
        StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
        // no store saved yet: fall back to the automatically picked store
        if(TextUtils.isEmpty(storeInfoPreferences.getExternalStoreID())){
            //if profile has storeID in it.
            if (!TextUtils.isEmpty(userProfile.getStoreId())) {
                // In both branches the outcome is the same: the automatically picked store is
                // saved as the selected store when it has an external id.
                if(TextUtils.isEmpty(storeInfoPreferences.getExternalStoreID())) {
                    //get the store
                    Store defaultStore = new AutoStoreInfoPreference(GlobalSettings.getSingleton().getAppContext()).getSelectedStore();
                    //check if store is not null and save as preferred store
                    if (defaultStore != null && !TextUtils.isEmpty(defaultStore.getExternalStoreId())) {
                        storeInfoPreferences.setSelectedStore(defaultStore, false);
                    }
                }
            }else{ //profile dont have store id
                //get the store
                Store defaultStore = new AutoStoreInfoPreference(GlobalSettings.getSingleton().getAppContext()).getSelectedStore();
                //check if store is not null and save as preferred store
                if(defaultStore != null && !TextUtils.isEmpty(defaultStore.getExternalStoreId())) {
                    storeInfoPreferences.setSelectedStore(defaultStore, false);
                }
            }
        }

        ExternalNwTask task = new ExternalNwTask(13);
        task.setisHighPriority(true);
        ExternalNwTaskScheduler.getInstance().addTask(task);
    }

    /**
     * Return values are inverted: false means the update was queued, true means building or
     * queuing it threw.
     */
    public static boolean updateUserProfile(BaseFragment baseFragment, UserProfile userProfile) {
        try {
            NWTaskObj taskObj = new NWTaskObj();
            taskObj.setFragment(baseFragment);
            taskObj.setObject(userProfile);
            taskObj.setHandler(new Handler());
            ExternalNwTask externalNwTask = new ExternalNwTask(54);
            externalNwTask.setObj(taskObj);
            externalNwTask.setisHighPriority(true);
            ExternalNwTaskScheduler.getInstance().addTask(externalNwTask);
            return false;
        } catch (Exception e) {
            if(LogAdapter.DEVELOPING) e.printStackTrace();
            return true;
        }
    }

    /**
     * Three-hour rule on the subscriptions timestamp unless pulled; failures only print a stack
     * trace.
     */
    public static void fetchSubscriptions(boolean isPullToRefresh) {
        try {
            GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
            long lastFetchedTime = galleryTimeStampPreferences.getSubscriptionsTs();
            long timeGapForSubscriptionsPull = new Date().getTime() - lastFetchedTime;
            if (timeGapForSubscriptionsPull < 10800000L && !isPullToRefresh) {
                return;
            }

            NWTaskObj nwTaskObj = new NWTaskObj();
            nwTaskObj.setHandler(new Handler());
            ExternalNwTask nwTask = new ExternalNwTask(64);
            nwTask.setObj(nwTaskObj);
          	nwTask.setisHighPriority(true);
            ExternalNwTaskScheduler.getInstance().addTask(nwTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The confirmation goes in the temporary password field, the new password in the password
     * field and the email in the id field, along with the current token.
     */
    public static void changePassword(BaseFragment baseFragment, String confirmPassword, String password, String emailId) {
        try {
            NWTaskObj taskObj = new NWTaskObj();
            taskObj.setFragment(baseFragment);
            taskObj.setId(emailId);
            taskObj.setTempPwd(confirmPassword);
            taskObj.setPassword(password);
            taskObj.setToken(GlobalSettings.getSingleton().getToken());
            taskObj.setHandler(new Handler());
            ExternalNwTask externalNwTask = new ExternalNwTask(67);
            externalNwTask.setObj(taskObj);
            externalNwTask.setisHighPriority(true);
            ExternalNwTaskScheduler.getInstance().addTask(externalNwTask);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * SHA-1 of the string's bytes in the platform default charset, Base64 encoded with NO_WRAP so
     * the header value has no line break. Any failure returns an empty string rather than
     * throwing.
     */
    private static String getCloudSignature(String reqDate) throws NoSuchAlgorithmException {
        try {
            if (LogAdapter.DEVELOPING) LogAdapter.debug("******** CLOUD_SIGNATURE ******", "cloud signature digest started");
            MessageDigest md = MessageDigest.getInstance(algorithumType);
            byte[] digest = md.digest(reqDate.getBytes());

            String hash = Base64.encodeToString(digest, Base64.NO_WRAP);
            if (LogAdapter.DEVELOPING) LogAdapter.debug("******** CLOUD_SIGNATURE ******", "cloud signature digest ended");
            return hash;
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * The same time string is used both in the signed text and in the REQUEST_TIME header, which
     * is why it is read once. Example: uri "/x", time T and key K sign "/x" + T + K. The list is
     * returned in the order REQUEST_TIME, SWY_SIGNATURE, SWY_CLOUD_API_VER.
     */
    public List<NameValuePair> getCloudSecurityHeaders(String uri) {
        List<NameValuePair> headers = new ArrayList<>();
        try {
            String uniqueReqTime = getUnixTime();
            String signature = getCloudSignature(uri + uniqueReqTime + AllURLs.getCloudKey());
            headers.add(new BasicNameValuePair("REQUEST_TIME", uniqueReqTime));
            headers.add(new BasicNameValuePair("SWY_SIGNATURE", signature));
            headers.add(new BasicNameValuePair("SWY_CLOUD_API_VER", "2.0"));
            if (LogAdapter.DEVELOPING) {
                LogAdapter.debug("******** HEADER_CLOUD_REQUEST_TIME ******", uniqueReqTime);
                LogAdapter.debug("******** HEADER_CLOUD_SIGNATURE ******", signature);
                LogAdapter.debug("******** HEADER_CLOUD_API_VER ******", "2.0");
            }
        } catch (NoSuchAlgorithmException e) {
            if (LogAdapter.DEVELOPING) e.printStackTrace();
        }
        return headers;
    }

    /**
     * Same headers as getCloudSecurityHeaders but as a map, static, for callers that take header
     * maps; keys are unique so order does not matter.
     */
    public static Map<String, String> getCloudSecurityHeadersAsMap(String uri) {
        Map<String, String> headersMap = new HashMap<>();
        try {
            String uniqueReqTime = getUnixTime();
            String signature = getCloudSignature(uri + uniqueReqTime + AllURLs.getCloudKey());
            headersMap.put("REQUEST_TIME", uniqueReqTime);
            headersMap.put("SWY_SIGNATURE", signature);
            headersMap.put("SWY_CLOUD_API_VER", "2.0");
            if (LogAdapter.DEVELOPING) {
                LogAdapter.debug("******** HEADER_CLOUD_REQUEST_TIME ******", uniqueReqTime);
                LogAdapter.debug("******** HEADER_CLOUD_SIGNATURE ******", signature);
                LogAdapter.debug("******** HEADER_CLOUD_API_VER ******", "2.0");
            }
        } catch (NoSuchAlgorithmException e) {
            if (LogAdapter.DEVELOPING) e.printStackTrace();
        }
        return headersMap;
    }

    /**
     * The changed list item goes in the object slot; the task is high priority and exceptions only
     * print a stack trace.
     */
    public static final void sendMyListUpdate(MyListItem listitem, OfferBaseFragment fragment) {
        try {
            NWTaskObj taskObj = new NWTaskObj();
            taskObj.setFragment(fragment);
            taskObj.setObject(listitem);
            taskObj.setHandler(new Handler());
            ExternalNwTask task = new ExternalNwTask(68);
            task.setObj(taskObj);
            task.setisHighPriority(true);
            ExternalNwTaskScheduler.getInstance().addTask(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tab 1 never deletes all items, whatever allItems says; for other tabs allItems is passed on.
     * The tab number is also sent as the list type. Any exception is swallowed.
     */
    public static final void sendMyListDelete(boolean allItems, BaseFragment fragment, Handler handler, int selectedTab) {
        try {
            ExternalNwTask task = new ExternalNwTask(46);
            NWTaskObj obj = new NWTaskObj();
            if(selectedTab == 1) {
                obj.setMyListDeleteAll(false);
            } else {
                obj.setMyListDeleteAll(allItems);
            }
            obj.setFragment(fragment);
            obj.setListType(selectedTab);
            obj.setHandler(handler);
            task.setObj(obj);
            ExternalNwTaskScheduler.getInstance().addTask(task);
        } catch (Exception e) {}
    }

    /**
     * With a view model the fetch goes through it; without one a new repository is given a fresh
     * LiveData that nothing here observes, so results reach the screen only through the fragment
     * or activity arguments.
     */
    public static void getStoreInfo(MainActivityViewModel viewModel, BaseActivity baseAct, BaseFragment fragment, boolean dontSaveStoreInfo, String addressLine) {
        if(viewModel != null) {
            viewModel.fetchStoreData(false,dontSaveStoreInfo, addressLine,fragment,baseAct);
        } else {
            StoreLocatorRepository slocRepository = new StoreLocatorRepository();
            MutableLiveData<com.dornerel.core.component.data.DataWrapper<Boolean>> infoLiveData = new MutableLiveData<>();
            slocRepository.fetchStoreInfo(infoLiveData,addressLine, false,fragment,baseAct, dontSaveStoreInfo);
        }
    }

    /**
     * On success the response is mapped into the legacy store preferences before the screen is
     * told, so the screen reads the new store. The fragment is preferred; the main activity is
     * notified only when no fragment is given.
     */
    public static void getStoreInfoOld(BaseActivity mainActivity, BaseFragment fragment, boolean isStoreChanged, String addressLine) {
        HandleGetStoreInfoById storeInfoById = new HandleGetStoreInfoById(new BaseNetworkDelegate<SLocGetStoreResponse>() {
            @Override
            public void onSuccess(SLocGetStoreResponse getStoreResponse) {
                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, " : get store information by store ID is success ", true );
                SLocUtils.mapSLocResponseToLegacyPref(getStoreResponse);
                if(fragment != null){
                    // Success is reported as result 1 with status "200" and no error text.
                    fragment.onNetworkResultGetPreferredStore(1,"200", "", isStoreChanged, false);
                }else if(mainActivity != null){
                    ((SafewayMainActivity) mainActivity).onNetworkResultGetPreferredStore(1,"200", "", isStoreChanged, false);
                }
            }

            @Override
            public void onError(@Nullable BaseNetworkError baseNetworkError) {
                OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.STOREINFO_BY_STOREID_ERROR, baseNetworkError.getHttpStatus()+"", baseNetworkError.getErrorString());
                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, ": get store information by store ID Failed", true);
                if(fragment != null){
                    // Failure is reported as result -2 with the HTTP status as text and the error
                    // string, after tracking the error for analytics.
                    fragment.onNetworkResultGetPreferredStore(-2,baseNetworkError.getHttpStatus()+"", baseNetworkError.getErrorString(),isStoreChanged,false);
                }else if(mainActivity != null){
                    ((SafewayMainActivity) mainActivity).onNetworkResultGetPreferredStore(-2,baseNetworkError.getHttpStatus()+"", baseNetworkError.getErrorString(),isStoreChanged,false);
                }
            }
        }, addressLine);
        storeInfoById.startNwConnection();
    }

    public static void sendQuotientPixelTracking() {
        try {
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "Send QuotientPixelTracking", true );
            // Queued with no task object, so nothing on screen is told of the result; failures are
            // reported to analytics.
            ExternalNwTask task = new ExternalNwTask(69);
            ExternalNwTaskScheduler.getInstance().addTask(task);
        } catch (Exception ex) {
            AnalyticsModuleHelper.appReportError(ex);
        }
    }

    /**
     * High-priority receipt email request; the result returns to the fragment on the calling
     * thread's Handler.
     */
    public static void sendReceiptEmail(BaseFragment fragment) {
        try {
            NWTaskObj taskObj = new NWTaskObj();
            taskObj.setFragment(fragment);
            taskObj.setHandler(new Handler());
            ExternalNwTask task = new ExternalNwTask(77);
            task.setObj(taskObj);
            task.setisHighPriority(true);
            ExternalNwTaskScheduler.getInstance().addTask(task);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * With Retrofit enabled it defers to the Retrofit form and returns. Otherwise the task carries
     * the activity and its Handler, or a new one when the activity has none; with a null activity
     * the task has neither.
     */
    public static void getConfigurationForAdsfinal(BaseActivity baseActivity) {
        if(GlobalSettings.useRetrofit){
            getConfigurationForAdsfinalFromRetrofit(baseActivity);
            return;
        }
        try {
            NWTaskObj nwTaskObj = new NWTaskObj();
            if(baseActivity !=null) {
                nwTaskObj.setMainActivity(baseActivity);
                nwTaskObj.setHandler(baseActivity.getHandler()==null?new Handler():baseActivity.getHandler());
            }
            ExternalNwTask nwTask = new ExternalNwTask(80);
            nwTask.setObj(nwTaskObj);
            nwTask.setisHighPriority(true);
            ExternalNwTaskScheduler.getInstance().addTask(nwTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only when checkStoreWeeklyAd is true. Reading the header fields makes the connection send
     * its request if needed, so the instrumentation callbacks wrap that read. The name=value part
     * of every Set-Cookie header is joined with "; " and saved as the login cookies.
     */
    public static void setCookies(HttpsURLConnection conn, Context context) {
        if(GlobalSettings.checkStoreWeeklyAd() ){
            Map<String, List<String>> headerFields;
            InstrumentationCallbacks.requestAboutToBeSent(conn);
            headerFields = conn.getHeaderFields();
            InstrumentationCallbacks.requestHarvestable(conn);
            String cookiesHeader = "";
            for (String key : headerFields.keySet()) {
                if ("Set-Cookie".equalsIgnoreCase(key)) {
                    List<String> cookies = headerFields.get(key);
                    for (String cookie : cookies) {
                        // Example: "a=1; Path=/; Secure" splits into "a=1", "Path=/" and "Secure";
                        // only "a=1" goes into the saved header, the rest is parsed for developer
                        // logs.
                        String[] cookieElements = cookie.split(";\\s*");
                        String cookieValue = cookieElements[0];
                        String expires = null;
                        String path = null;
                        String domain = null;
                        boolean secure = false;
                        for (int i = 1; i < cookieElements.length; i++) {
                            if ("secure".equalsIgnoreCase(cookieElements[i])) {
                                secure = true;
                                continue;
                            }
                            // indexOf greater than 0 requires a name before the '=', so a part
                            // starting with '=' is skipped.
                            if (cookieElements[i].indexOf('=') > 0) {
                                String[] attribute = cookieElements[i].split("=");
                                if ("expires".equalsIgnoreCase(attribute[0])) {
                                    expires = attribute[1];
                                } else if ("domain".equalsIgnoreCase(attribute[0])) {
                                    domain = attribute[1];
                                } else if ("path".equalsIgnoreCase(attribute[0])) {
                                    path = attribute[1];
                                }
                            }
                        }
                        // Example: two cookies "a=1" and "b=2" give "a=1; b=2"; the separator is
                        // added only after the first value.
                        cookiesHeader += (cookiesHeader.isEmpty() ? "" : "; ") + cookieValue;

                        if (LogAdapter.DEVELOPING) {
                            LogAdapter.info("cookieValue", cookieValue);
                            LogAdapter.info("expires", expires);
                            LogAdapter.info("path", path);
                            LogAdapter.info("domain", domain);
                            LogAdapter.info("secure", ""+secure);
                            LogAdapter.info("separator", "*****************************************");
                        }


                    }
                }
            }
            // cookiesHeader starts as an empty string, so when no Set-Cookie header arrives an
            // empty string is saved, replacing any earlier cookies.
            if(cookiesHeader!=null){
                LoginPreferences loginPreferences = new LoginPreferences(context);
                if (LogAdapter.DEVELOPING) LogAdapter.info("cookies", cookiesHeader);
                loginPreferences.setLoginCookies(cookiesHeader);
            }

        }
    }

    public static void getConfigurationForAdsfinalFromRetrofit(BaseActivity baseActivity) {
        APIServiceEndPoints externalCalls = RetrofitNetworkUtils.getRetrofitInstance(AllURLs.getAEMAdsBaseURL()).create(APIServiceEndPoints.class);
    }


    /**
     * Returns false when the gallery timestamp is at most three hours old and no pull was asked
     * for; otherwise enqueues the call for the saved store and returns true at once, before any
     * response.
     */
    public static boolean fetchGroceryGalleryUsingRetrofit(boolean isPullToRefresh, boolean fromButtonClick, Handler handler, int parent, BaseFragment fragment) {
        if (!isPullToRefresh) {
            RewardsInfoPreferences rewardsInfoPreferences = new RewardsInfoPreferences(GlobalSettings.getSingleton().getAppContext());
            long timestamp = rewardsInfoPreferences.getGroceryGalleryTS();
            long diff = (new Date().getTime() - timestamp);
            if (diff <= 10800000) {
                return false;
            }
        }
        APIServiceEndPoints externalCalls = RetrofitNetworkUtils.getRetrofitInstance(null).create(APIServiceEndPoints.class);
        StoreInfoPreferences storePref = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
        String storeId = storePref.getExternalStoreID();
       // The headers are built from the grocery gallery URL and the current token; Retrofit runs
       // the call off the main thread and calls back on the main thread.
       externalCalls.getGroceryRewards(RetrofitNetworkUtils.getCommonHeaders(AllURLs.getGetGroceryRewardsGalleryURL(), GlobalSettings.getSingleton().getToken()), storeId).enqueue(new Callback<GroceryRewards>() {
           @Override
           public void onResponse(Call<GroceryRewards> call, Response<GroceryRewards> response) {
               int statusCode = response.code();
               Log.e("TAG", statusCode + " Response " + response.message());
                // Any status above 299 reports -2 with that status and the error code and string
                // held in ExternalNwTaskHandler. A success reports the number of entries returned by
                // handleRetrofitAPIResponse.
                if (response != null && statusCode > 299) {
                    OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.GROCERY_REWARDS_GALLERY_ERROR, statusCode + "", "");
                    RewardsUtil.sendResult(handler,fragment,-2, false, statusCode, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, false);
                }else if(response ==null){
                    OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.GROCERY_REWARDS_GALLERY_ERROR, statusCode + "", "");
                    RewardsUtil.sendResult(handler,fragment,-2, false, ExternalNwTaskHandler.statusCode, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, false);
                }else{
                    RewardsUtil.sendResult(handler,fragment, RewardsUtil.handleRetrofitAPIResponse(response.body()).size(), false, -1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, false);
                }
           }

           @Override
           public void onFailure(Call<GroceryRewards> call, Throwable t) {
               // A network or parsing failure reports -2 with the status, code and error string
               // last stored in ExternalNwTaskHandler, which may come from an earlier request.
               RewardsUtil.sendResult(handler,fragment,-2, false, ExternalNwTaskHandler.statusCode, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, false);
           }

       });
        return true;
    }


    /**
     * The store id is read first, so a call deferred behind token renewal still uses the store
     * selected now. Returns true when offers are loaded offline, false otherwise. An expired token
     * with no token stored does nothing at all.
     */
    public static boolean getCompanionOffers(BaseFragment fragment, boolean isPullToRefresh, boolean isStoreSelect, Handler handler) {
        final String storeId = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getExternalStoreID();

        if(Utils.loadOffersOffline(isPullToRefresh, isStoreSelect)){
            return true;
        }

        // A one-element array lets the token observer lambda replace the token, since captured
        // locals must be effectively final.
        final String[] token = {GlobalSettings.getSingleton().getToken()};
        if (Utils.isTokenExpired()) {
            if(token[0]!=null) {
                LiveData<ResponseDataWrapper> authResponse = RetrofitNetworkUtils.renewExpiredTokenFromAPI();
                authResponse.observe(GlobalSettings.getSingleton().getMainActivity(), apiResponseWrapper -> {
                    if (apiResponseWrapper.getStatus() < 300) {
                        token[0] = GlobalSettings.getSingleton().getToken();
                        // After renewal the call goes ahead only with a non-empty token; a failed
                        // renewal or empty token drops the request with no result sent.
                        if(!TextUtils.isEmpty(token[0])) {
                            callCompanionOffersServiceCall(fragment, isPullToRefresh, isStoreSelect, handler, token[0], storeId);
                        }
                    }
                });
            }
        } else {
            callCompanionOffersServiceCall(fragment, isPullToRefresh, isStoreSelect, handler, token[0], storeId);
        }
        return false;
    }

    /**
     * A global flag chooses between the companion repository and the direct Retrofit call; both
     * get the same arguments.
     */
    private static void callCompanionOffersServiceCall(BaseFragment fragment, boolean isPullToRefresh, boolean isStoreSelect, Handler handler, String tokenVal, String storeId) {
        if(GlobalSettings.enableCompanionOfferRemoteService) {
            CompanionRepository companionRepository = new CompanionRepository();
            companionRepository.fetchCompanionOffers(fragment,isPullToRefresh,isStoreSelect,handler,tokenVal,storeId);
        } else {
            callRetrofitAfterTokenCheck(fragment, isPullToRefresh, isStoreSelect, handler, tokenVal, storeId);
        }
    }

    private static void callRetrofitAfterTokenCheck(BaseFragment fragment, boolean isPullToRefresh, boolean isStoreSelect, Handler handler, String tokenVal, String storeId) {
        APIServiceEndPoints externalCalls = RetrofitNetworkUtils.getRetrofitInstance(AllURLs.COMPANION_OFFERS_URL).create(APIServiceEndPoints.class);
        externalCalls.getCompanionOffers(RetrofitNetworkUtils.getCompanionHeaders(tokenVal), storeId).enqueue(new Callback<CompanionOfferModel>() {
            @Override
            public void onResponse(Call<CompanionOfferModel> call, Response<CompanionOfferModel> response) {
                // A response with no body, such as an error status, is reported the same way as a
                // failure: -2 with the last stored offer count.
                if(response != null && response.body() != null) {
                    ResponseHandlingUtil.handleCompanionOffers(response.body(), isStoreSelect, fragment, handler);
                } else{
                    NetUtils.sendResult(-2, Offer.OfferType.CompanionOffer,fragment,handler,false, ExternalNwTaskHandler.statusCode, null, null, isStoreSelect, offersCount);
                }
            }

            @Override
            public void onFailure(Call<CompanionOfferModel> call, Throwable t) {
                NetUtils.sendResult(-2, Offer.OfferType.CompanionOffer, fragment, handler, false, ExternalNwTaskHandler.statusCode, null, null, isStoreSelect, offersCount);
            }

        });
    }

    /**
     * Saves manufacturer companion offers in the database on the AsyncTask background thread, then
     * reports on the main thread: -1 when the save reports truncation, 1 otherwise, both with the
     * saved count. The result map must hold "bIfTruncated" and "offersCount"; a missing entry
     * fails unboxing. execute must be called from the main thread.
     */
    public static void filterCompanionOffersMF(List<CompanionOffer> companionOffers, String storeId, boolean isStoreSelect, BaseFragment fragment, Handler handler) {

        final boolean[] bIfTruncated = {false};
        new AsyncTask<Void, Void, Map<String, Object>>(){
            @Override
            protected Map<String, Object> doInBackground(Void... voids) {
                return HandleManufactureCoupons.saveCCListinDB(companionOffers,storeId,false);
            }

            @Override
            protected void onPostExecute(Map<String, Object> resultMap) {
                super.onPostExecute(resultMap);
                 // A one-element array holds the flag, since the anonymous class can only capture
                 // effectively final locals.
                 bIfTruncated[0] = (boolean) resultMap.get("bIfTruncated");
                if (bIfTruncated[0]) {
                    offersCount = (int) resultMap.get("offersCount");
                    NetUtils.sendResult(-1, Offer.OfferType.CompanionOffer, fragment, handler, false, ExternalNwTaskHandler.statusCode, null, null, isStoreSelect, offersCount);
                } else {
                    offersCount = (int) resultMap.get("offersCount");
                    NetUtils.sendResult(1, Offer.OfferType.CompanionOffer, fragment, handler, false, ExternalNwTaskHandler.statusCode, null, null, isStoreSelect, offersCount);
                }
            }
        }.execute();
    }

    /**
     * Same flow as filterCompanionOffersMF, but the offers are saved through the personalized
     * deals list; results still report as CompanionOffer.
     */
    public static void filterCompanionOffersPD(List<CompanionOffer> companionOffers, String storeId, boolean isStoreSelect, BaseFragment fragment, Handler handler) {
        final boolean[] bIfTruncated = {false};
        new AsyncTask<Void, Void, Map<String, Object>>(){
            @Override
            protected Map<String, Object> doInBackground(Void... voids) {
                return HandlePersonalizedDeals.savePDListinDB(companionOffers,storeId);
            }

            @Override
            protected void onPostExecute(Map<String,Object> resultMap) {
                super.onPostExecute(resultMap);
                bIfTruncated[0] = (boolean) resultMap.get("bIfTruncated");
                if (bIfTruncated[0]) {
                    offersCount = (int) resultMap.get("offersCount");
                    NetUtils.sendResult(-1, Offer.OfferType.CompanionOffer, fragment, handler, false, ExternalNwTaskHandler.statusCode, null, null, isStoreSelect, offersCount);
                } else {
                    offersCount = (int) resultMap.get("offersCount");
                    NetUtils.sendResult(1, Offer.OfferType.CompanionOffer, fragment, handler, false, ExternalNwTaskHandler.statusCode, null, null, isStoreSelect, offersCount);
                }
            }

        }.execute();
    }

    /**
     * Stamps the companion timestamp with now on every result, failures included, then posts to
     * the Handler. isAdded is checked when the post runs, because the fragment may have been
     * removed while the message waited. With a null handler or fragment only the timestamp
     * changes.
     */
    private static void sendResult(int result, Offer.OfferType offerType, BaseFragment fragment, Handler handler, boolean isPullToRefresh, int statusCode, String logCode, String errorMsg, boolean isStoreSelect,int offersCount) {
        GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
        long currentTime = new Date().getTime();
        galleryTimeStampPreferences.setCompanionTs(currentTime);
        if (handler != null && fragment != null) {
            handler.post(() -> {
                if (fragment.isAdded())
                    fragment.onNetworkResult(result, offerType, isPullToRefresh, statusCode, logCode, errorMsg, isStoreSelect,offersCount);
            });
        }
    }

    /**
     * Batch form: the JSON is built from the offer list and the list itself rides with the task,
     * with no tag object or offer id. Any exception is swallowed and nothing is queued.
     */
    public static void syncItemToEMJOC(List<Offer> offers, OfferBaseFragment fragment) {
        NWTaskObj nwTask = new NWTaskObj();
        nwTask.setHandler(new Handler());
        try {
            nwTask.setClipJsonString(Utils.generateJson("L", offers).toString());
            nwTask.setCompanionOffers(offers);
            nwTask.setFragment(fragment);
            nwTask.setOfferBaseFragment(fragment);
            Store defaultStore = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getSelectedStore();
            if (defaultStore == null) {
                nwTask.setBrandName(fragment.getString(R.string.brand_name).toUpperCase());
            } else {
                nwTask.setBrandName(defaultStore.getName());
            }
            ExternalNwTask task = new ExternalNwTask(48);
            task.setObj(nwTask);
            task.setisHighPriority(true);
            ExternalNwTaskScheduler.getInstance().addTask(task);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the three list handlers one after another on a single AsyncTask background thread, in
     * this order, off the calling thread; execute must be called from the main thread.
     */
    public static void callUnhandledMylistRelatedCalls() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                new HandleOneTap();
                new HandleMyListUpdate();
                new HandleSyncDeleteItemToISL();
                return null;
            }
        }.execute();
    }

    /**
     * Requests the AEM ad banner configuration unless it was loaded recently.
     * @return true if the request was made
     */
    public static boolean getAdBannerConfigs(com.dornerel.android.network.utils.Callback<?> sucess, boolean isPullToRefresh) {
        // The timestamp is set right after the request starts, not when it succeeds, so a failed
        // load still blocks another attempt for three hours unless pulled.
        GalleryTimeStampPreferences timeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
        long lastAdLoadTime = timeStampPreferences.getAdBannerTimeStamp();
        long diff = new Date().getTime()- lastAdLoadTime;
        if (diff < 10800000L && !isPullToRefresh) {
            return false;
        }
        // The callback's simple class name is passed as the request's tag, tying the request to
        // the caller that gets the parsed AEMADSModel.
        new APIHandler<>(sucess, LogAdapter.DEVELOPING)
                .executeJSONRequest(NetworkModuleHttpMethods.GET, AllURLs.getAEMAdsBaseURL()+ AllURLs.MOBILE_ADS_PATH, null, null, AEMADSModel.class, null, sucess.getClass().getSimpleName());
        timeStampPreferences.setAdBannerTimeStamp(new Date().getTime());
        return true;

    }
}
