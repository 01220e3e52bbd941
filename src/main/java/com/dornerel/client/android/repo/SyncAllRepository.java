/*
 * Keeps one shared repository that starts the app's sync requests for companion offers,
 * manufacturer coupons, personalized deals, grocery rewards, weekly specials and the shopping
 * list. Each fetch method assigns a fresh MutableLiveData field and returns it. The request is
 * sent through APIHandler with this instance as callback and a Constants.APITag name as its tag.
 * returnResult and returnError match that tag and post a ResponseDataWrapper to the field that the
 * matching fetch last assigned: status 1 on success, -2 on error. On success, returnResult then
 * passes the parsed body to storage helpers. A fetch must therefore run before its response
 * arrives, and a later call of the same fetch redirects any pending response to the newer
 * LiveData.
 */
package com.dornerel.client.android.repo;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.GsonBuilder;
import com.dornerel.android.network.api.APIHandler;
import com.dornerel.android.network.api.NetworkModuleHttpMethods;
import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.android.network.utils.Callback;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.model.CompanionOfferModel;
import com.dornerel.client.android.model.GroceryRewards;
import com.dornerel.client.android.model.ManufacturingCouponsResponse;
import com.dornerel.client.android.model.MultiClipCouponsResponse;
import com.dornerel.client.android.model.MultiClipRequestObject;
import com.dornerel.client.android.model.PersonalizedDealsResponse;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.model.WeeklySpecialResponse;
import com.dornerel.client.android.net.APIServiceEndPoints;
import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.net.GeneralRetrofitAPICalls;
import com.dornerel.client.android.net.HandleClipMultipleCoupons;
import com.dornerel.client.android.net.HandleCompanionOffers;
import com.dornerel.client.android.net.NetUtils;
import com.dornerel.client.android.net.ResponseDataWrapper;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.retrofit.RetrofitNetworkUtils;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.BaseNetworkDelegate;
import com.dornerel.client.android.util.Constants;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.ResponseHandlingUtil;
import com.dornerel.client.android.util.RewardsUtil;
import com.dornerel.client.android.util.Utils;
import com.dornerel.core.component.data.DataWrapper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Implements Callback so that every APIHandler request started here reports back to returnResult
 * or returnError on the same shared instance.
 */
public class SyncAllRepository implements Callback {

    private static final String TAG = "SyncAllRepository";
    /**
     * Appended to a tag name for verbose logs, so the MF tag yields "MF error response".
     */
    private static final String ERROR_RESPONSE = " error response";
    /**
     * Lazily created by getInstance and reused afterwards, so the LiveData fields below are shared
     * by every caller.
     */
    private static SyncAllRepository syncAllRepository;
    private APIServiceEndPoints apiServiceEndPoints;
    /**
     * Each of these fields is replaced on every call of its fetch method and is read later by
     * returnResult or returnError, which post to whatever the field holds when the response
     * arrives.
     */
    private MutableLiveData<ResponseDataWrapper> mCompanionOffers;
    private MutableLiveData<ResponseDataWrapper> mManufacturingCoupons;
    private MutableLiveData<ResponseDataWrapper> mPersonalizedDeals;
    private MutableLiveData<ResponseDataWrapper> mGroceryRewards;
    private MutableLiveData<ResponseDataWrapper> mWeeklySpeacials;
    /**
     * Declared without a type argument, but it only ever receives a ResponseDataWrapper from
     * returnResult or returnError.
     */
    private MutableLiveData mShoppingList;

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static SyncAllRepository getInstance(){
        if(syncAllRepository==null){
            syncAllRepository=new SyncAllRepository();
        }
        return syncAllRepository;
    }

    /**
     * Renews the expired token.
     */
    public LiveData<ResponseDataWrapper> renewToken(){
        return RetrofitNetworkUtils.renewExpiredTokenFromAPI();
    }

    /**
     * Fetches the EMJO UCA server preferences.
     */
    public LiveData<ResponseDataWrapper> getEmjoUCAServerPreferences(){
        return GeneralRetrofitAPICalls.getInstance().getEmjoUCAServerPreferences(null,null,null);
    }

    /**
     * Updates the categories for the given store.
     */
    public void updateCategories(String storeId){
        GeneralRetrofitAPICalls.getInstance().updateCategories(false,storeId,null);
    }

    /**
     * Fetches the companion offers for the given store, unless offers are loaded offline.
     */
    public MutableLiveData<ResponseDataWrapper> fetchCompanionOffers(String storeID){
        // A new LiveData per call, so an observer of an earlier call's result gets nothing from
        // this request.
        mCompanionOffers = new MutableLiveData<>();
        // Shared by both delegate callbacks; whichever one runs sets its status (1 or -2) on it
        // before posting it.
        ResponseDataWrapper responseDataWrapper = new ResponseDataWrapper();

        // When offers load offline, no request starts and the returned LiveData gets no value from
        // this call, so observers must not wait on it.
        if (!Utils.loadOffersOffline(true,false)){
            // The flag picks the path. The delegate path posts to mCompanionOffers itself. The
            // APIHandler path reaches the same field through returnResult or returnError under the
            // COMPANIONOFFER tag.
            if (GlobalSettings.enableCompanionOfferRemoteService){
                new HandleCompanionOffers(new BaseNetworkDelegate<CompanionOfferModel>() {

                    @Override
                    public void onSuccess(CompanionOfferModel result) {
                        // Here the offers are stored before the success status is posted; the
                        // APIHandler path posts first and then stores through ResponseHandlingUtil
                        // with the same false, null, null arguments.
                        CompanionRepository companionRepository = new CompanionRepository();
                        companionRepository.handleCompanionOffers(result,false,null,null);
                        responseDataWrapper.setStatus(1);
                        mCompanionOffers.postValue(responseDataWrapper);
                    }

                    @Override
                    public void onError(BaseNetworkError error) {
                        AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, Constants.APITag.COMPANIONOFFER.name()+ERROR_RESPONSE,true);
                        // Reports the HTTP status as a string together with the error text, the
                        // same as returnError does for this tag.
                        OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.COMPANION_OFFERS_ERROR, error.getHttpStatus()+"" , error.getErrorString());
                        responseDataWrapper.setStatus(-2);
                        mCompanionOffers.postValue(responseDataWrapper);
                    }
                },storeID).startNwConnection();

            }else {
                String url = AllURLs.COMPANION_OFFERS_URL + "xapi/offers/companiongalleryoffer";
                // Passing this as the callback routes the outcome to returnResult or returnError,
                // which pick the companion-offer field by the tag given below.
                APIHandler apiHandler = new APIHandler(this, LogAdapter.DEVELOPING);
                Map<String, String> parameterMap = new HashMap<>();
                parameterMap.put("storeId", storeID);
                Map<String, String> mHeaders = RetrofitNetworkUtils.getCompanionHeaders(GlobalSettings.getSingleton().getToken());
                // The tag argument is the only thing that ties the response to mCompanionOffers;
                // an empty string is passed for the other text argument here, as in every fetch
                // below.
                apiHandler.executeJSONRequest(NetworkModuleHttpMethods.GET, url, mHeaders, parameterMap,
                        CompanionOfferModel.class, "", Constants.APITag.COMPANIONOFFER.name());
            }
        }
        return mCompanionOffers;
    }

    /**
     * Fetches the manufacturer coupons for the given store.
     */
    public MutableLiveData<ResponseDataWrapper> fetchMFCoupons(String storeId){
        mManufacturingCoupons = new MutableLiveData<>();
        String allMfgCouponsURL = AllURLs.getAllMfgCouponsURL();
        // The store id is put into the URL and is also sent in the parameter map below.
        String mfgCouponsRequestURL = new AllURLs().addStoreIdToUrl(allMfgCouponsURL, storeId);
        APIHandler apiHandler = new APIHandler(SyncAllRepository.this, LogAdapter.DEVELOPING);
        Map<String, String> parameterMap = new HashMap<>();
        parameterMap.put("storeId", storeId);
        // Headers are computed from the final URL with the store id already added, so this must
        // come after the URL is built.
        Map<String, String> mHeaders = RetrofitNetworkUtils.getCommonHeaders(mfgCouponsRequestURL, GlobalSettings.getSingleton().getToken());
        apiHandler.executeJSONRequest(NetworkModuleHttpMethods.GET, mfgCouponsRequestURL, mHeaders, parameterMap,
                ManufacturingCouponsResponse.class, "", Constants.APITag.MF.name());
        return mManufacturingCoupons;
    }

    /**
     * Fetches the personalized deals for the given store.
     */
    public MutableLiveData<ResponseDataWrapper> fetchPDCoupons(String storeId){
        mPersonalizedDeals = new MutableLiveData<>();
        APIHandler mAPIHandler = new APIHandler(SyncAllRepository.this, LogAdapter.DEVELOPING);
        String url = AllURLs.getAllPdCouponsURL();
        Map<String, String> mParameterMap = new HashMap<>();
        mParameterMap.put("storeId", storeId);
        // This URL with the store id is used both for the headers and for the request, so the two
        // stay in step.
        String personalizedDealsRequestURL =  new AllURLs().addStoreIdToUrl(url, storeId);
        Map<String, String> mHeaders = RetrofitNetworkUtils.getCommonHeaders(personalizedDealsRequestURL, GlobalSettings.getSingleton().getToken());
        mAPIHandler.executeJSONRequest(NetworkModuleHttpMethods.GET, personalizedDealsRequestURL, mHeaders, mParameterMap,
                PersonalizedDealsResponse.class, "", Constants.APITag.PD.name());
        return mPersonalizedDeals;
    }

    /**
     * Clips several coupons at once and posts the outcome to the given live data.
     */
    public MutableLiveData<DataWrapper<MultiClipCouponsResponse>> clipMultiCoupons(MutableLiveData<DataWrapper<MultiClipCouponsResponse>> multiCoupons,
                                                                                   MultiClipRequestObject multiClipRequestObject) {
        // Unlike the fetches, this neither touches a field nor uses APIHandler; the caller's own
        // LiveData gets the outcome and is returned unchanged.
        new HandleClipMultipleCoupons(new BaseNetworkDelegate<MultiClipCouponsResponse>() {
            @Override
            public void onSuccess(@Nullable MultiClipCouponsResponse result) {
                multiCoupons.postValue(new DataWrapper<>(result, DataWrapper.STATUS.SUCCESS));
            }
            @Override
            public void onError(@Nullable BaseNetworkError error) {
                // Error details are dropped; observers only see a null body with status FAILED.
                multiCoupons.postValue(new DataWrapper<>(null, DataWrapper.STATUS.FAILED));
            }
        }, multiClipRequestObject).startNwConnection();
        return multiCoupons;
    }

    /**
     * Triggers the remaining sync calls that are not handled here.
     */
    public void fetchOtherDataUnHandled() {
        NetUtils.callsForSyncallUnhandled(true,false);
    }

    /**
     * Fetches the grocery rewards gallery for the given store.
     */
    public MutableLiveData<ResponseDataWrapper> fetchGroceryGalleryData(String storeId){
        mGroceryRewards = new MutableLiveData<>();
        APIHandler apiHandler = new APIHandler(SyncAllRepository.this, LogAdapter.DEVELOPING);
        String getGroceryRewardsGalleryURL = AllURLs.getGetGroceryRewardsGalleryURL();
        // Only the first "%@" is replaced, so a template "a/%@/b" with store "123" becomes
        // "a/123/b". storeId must not be null, and any "$" or "\" in it would be read as
        // replacement syntax by replaceFirst.
        String getGroceryRewardsGalleryURLa = getGroceryRewardsGalleryURL.replaceFirst("%@", storeId);
        Map<String, String> mParameterMap = new HashMap<>();
        mParameterMap.put("storeId", storeId);
        Map<String, String> mHeaders = RetrofitNetworkUtils.getCommonHeaders(getGroceryRewardsGalleryURLa, GlobalSettings.getSingleton().getToken());
        apiHandler.executeJSONRequest(NetworkModuleHttpMethods.GET, getGroceryRewardsGalleryURLa, mHeaders, mParameterMap,
                GroceryRewards.class, "", Constants.APITag.GR.name());
        return mGroceryRewards;
    }

    /**
     * Fetches the weekly specials for the selected store.
     */
    public MutableLiveData<ResponseDataWrapper> fetchWeeklySpecialOffers(){
        mWeeklySpeacials = new MutableLiveData<>();
        APIHandler apiHandler = new APIHandler(SyncAllRepository.this, LogAdapter.DEVELOPING);
        // The store is read from preferences at call time, not passed in, so the request follows
        // the currently selected store.
        Store selectedStore = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getSelectedStore();
        // Stays empty when no store is selected or its external id is blank, and the request then
        // goes to the bare weekly-specials URL.
        String externalStoreId = "";
        if(selectedStore != null &&
                !TextUtils.isEmpty(selectedStore.getExternalStoreId())) {
            externalStoreId = selectedStore.getExternalStoreId();
        }

        String relatedGalleryOffersURL = AllURLs.getWeeklySpecialsURL() + externalStoreId;
        // This request uses cloud security headers instead of the token-based common headers, and
        // it passes no parameter map.
        Map<String, String> mHeaders = NetUtils.getCloudSecurityHeadersAsMap(relatedGalleryOffersURL);
        apiHandler.executeJSONRequest(NetworkModuleHttpMethods.GET, relatedGalleryOffersURL, mHeaders, null,
                WeeklySpecialResponse.class, "", Constants.APITag.WS.name());
        return mWeeklySpeacials;
    }

    /**
     * Fetches the shopping list for the selected store.
     */
    public MutableLiveData fetchShoppingListData(){
        mShoppingList = new MutableLiveData<>();
        // May be empty or null when no store is saved; the check below and the parameter map both
        // take it as it is.
        String externalStoreID = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getExternalStoreID();
        NetUtils.callUnhandledMylistRelatedCalls();
        StringBuilder builder = new StringBuilder();
        builder.append(AllURLs.updateListURL());
        // "storeId=" is appended right after the base URL with no separator added here. An id of
        // "42" gives base + "storeId=42", and an empty id leaves the base alone.
        if (!TextUtils.isEmpty(externalStoreID)) {
            builder.append("storeId=").append(externalStoreID);
        }
        APIHandler apiHandler = new APIHandler(SyncAllRepository.this, LogAdapter.DEVELOPING);
        Map<String, String> mHeaders = RetrofitNetworkUtils.getCommonHeaders(builder.toString(), GlobalSettings.getSingleton().getToken());
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "URL is " + builder.toString());
        }

        Map<String, String> mParameterMap = new HashMap<>();
        // Set even when the id is empty, unlike the URL, which skips it.
        mParameterMap.put("storeId", externalStoreID);
        // No response class is given, so returnResult receives an unparsed object and converts it
        // back to JSON for the list parser.
        apiHandler.executeJSONRequest(NetworkModuleHttpMethods.GET, builder.toString(), mHeaders, mParameterMap,
                null, "", Constants.APITag.SHOPPINGLIST.name());
        return mShoppingList;
    }

    /**
     * Receives a successful response from APIHandler and dispatches it by tag.
     */
    @Override
    public void returnResult(BaseNetworkResult result) {
        String aTag =  result.getTag();
        Object responseObject;
        // Every branch below posts this same wrapper with status 1, whatever the body turns out to
        // be.
        ResponseDataWrapper responseDataWrapper = new ResponseDataWrapper();
        responseDataWrapper.setStatus(1);

        // Tags are matched ignoring case. A tag that matches no branch is dropped without posting
        // anything.
        if (aTag != null) {

            if(aTag.equalsIgnoreCase(Constants.APITag.COMPANIONOFFER.name())){
                // The success status is posted before the body is handled, so it is sent even when
                // the body is null or handling fails.
                mCompanionOffers.postValue(responseDataWrapper);
                responseObject = result.getOutputContent();
                ResponseHandlingUtil.handleCompanionOffers((CompanionOfferModel) responseObject,false,null,null);
            } else if(aTag.equalsIgnoreCase(Constants.APITag.MF.name())){
                mManufacturingCoupons.postValue(responseDataWrapper);
                responseObject = result.getOutputContent();
                // A null body is accepted here and leads to a "sync_failed" tag inside the
                // handler, after success has already been posted.
                handleManufacturingCouponsResponse((ManufacturingCouponsResponse) responseObject);
            } else if(aTag.equalsIgnoreCase(Constants.APITag.PD.name())){
                mPersonalizedDeals.postValue(responseDataWrapper);
                responseObject = result.getOutputContent();
                handlePersonalizedDealsResponse((PersonalizedDealsResponse) responseObject);
            } else if(aTag.equalsIgnoreCase(Constants.APITag.GR.name())){
                mGroceryRewards.postValue(responseDataWrapper);
                responseObject = result.getOutputContent();
                RewardsUtil.handleRetrofitAPIResponse((GroceryRewards) responseObject);
            } else if(aTag.equalsIgnoreCase(Constants.APITag.WS.name())){
                mWeeklySpeacials.postValue(responseDataWrapper);
                responseObject = result.getOutputContent();
                handleWSResponse((WeeklySpecialResponse) responseObject);
            } else if(aTag.equalsIgnoreCase(Constants.APITag.SHOPPINGLIST.name())){
                mShoppingList.postValue(responseDataWrapper);
                responseObject = result.getOutputContent();
                // The shopping list request passes no response class, so the output is serialized
                // back to JSON with Gson for the parser, nulls kept: the parser files a text item
                // whose category is null under "Added Items", as the list's own sync does.
                String json = new GsonBuilder().serializeNulls().create().toJson(responseObject);
                ResponseHandlingUtil.parseMyLisResponse(json,false);
            }
        } else {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, "error.getTag() is returning null!");
            }
        }
    }

    /**
     * Receives an error from APIHandler and reports it by tag.
     */
    @Override
    public void returnError(BaseNetworkError error) {
        String aTag =  error.getTag();

        if (aTag != null) {
            // Created only for a known tag path; status -2 marks the error for observers.
            ResponseDataWrapper responseDataWrapper = new ResponseDataWrapper();
            responseDataWrapper.setStatus(-2);
            // Fired for every non-null tag, including tags that match no branch below, before the
            // dispatch.
            AnalyticsModuleHelper.fireTag("sync_failed");
            if(aTag.equalsIgnoreCase(Constants.APITag.COMPANIONOFFER.name())){
                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, Constants.APITag.COMPANIONOFFER.name()+ERROR_RESPONSE, true);
                OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.COMPANION_OFFERS_ERROR, error.getHttpStatus()+"" , error.getErrorString());
                mCompanionOffers.postValue(responseDataWrapper);
            } else if(aTag.equalsIgnoreCase(Constants.APITag.MF.name())){
                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, Constants.APITag.MF.name()+ERROR_RESPONSE, true);
                OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.MANUFACTURE_COUPON_ERROR, error.getHttpStatus()+"" , error.getErrorString());
                mManufacturingCoupons.postValue(responseDataWrapper);
            } else if(aTag.equalsIgnoreCase(Constants.APITag.PD.name())){
                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, Constants.APITag.PD.name()+ERROR_RESPONSE, true);
                OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.PERSONALIZED_DEALS_ERROR, error.getHttpStatus()+"" , error.getErrorString());
                mPersonalizedDeals.postValue(responseDataWrapper);
            } else if(aTag.equalsIgnoreCase(Constants.APITag.GR.name())){
                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, Constants.APITag.GR.name()+ERROR_RESPONSE, true);
                mGroceryRewards.postValue(responseDataWrapper);
            } else if(aTag.equalsIgnoreCase(Constants.APITag.WS.name())){
                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, Constants.APITag.WS.name()+ERROR_RESPONSE, true);
                OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.WEEKLY_SPECIALS_ERROR, error.getHttpStatus()+"" , error.getErrorString());
                mWeeklySpeacials.postValue(responseDataWrapper);
            } else if(aTag.equalsIgnoreCase(Constants.APITag.SHOPPINGLIST.name())){
                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, Constants.APITag.SHOPPINGLIST.name()+ERROR_RESPONSE, true);
                OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.MYLIST_SYNC_ERROR, error.getHttpStatus()+"" , error.getErrorString());
                mShoppingList.postValue(responseDataWrapper);
            }
        } else {
            if (LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, "error.getTag() is returning null!");
            }
        }
    }

    /**
     * Stores the personalized deals and their timestamp, or reports a failed sync.
     *
     * @param response
     */
    private void handlePersonalizedDealsResponse(PersonalizedDealsResponse response) {
        // Built before the null check, although only the non-null path writes to it.
        GalleryTimeStampPreferences galleryTSPrefs = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
        if (response != null) {
            // The current time in epoch milliseconds is recorded before the deals are saved.
            galleryTSPrefs.setPersonalizedDealTs(new Date().getTime());
            // Deals are saved under the store currently in preferences, which may differ from the
            // storeId the request was sent with if the selection changed meanwhile.
            String externalStoreId = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getExternalStoreID();
            ResponseHandlingUtil.savePersonalizedDeals(response.getPersonalizedDeals(), externalStoreId,false);
        } else {
            // This runs after returnResult has already posted status 1, so observers see success
            // while analytics records a failed sync.
            AnalyticsModuleHelper.fireTag("sync_failed");
        }
    }

    /**
     * Stores the manufacturer coupons and their timestamp, or reports a failed sync.
     *
     * @param response
     */
    private void handleManufacturingCouponsResponse(ManufacturingCouponsResponse response) {
        GalleryTimeStampPreferences galleryTSPrefs = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
        if (response != null) {
            // The current time in epoch milliseconds is recorded before the coupons are saved
            // under the store currently in preferences.
            galleryTSPrefs.setManufactureCouponTs(new Date().getTime());
            String externalStoreId = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext()).getExternalStoreID();
            ResponseHandlingUtil.saveManufacturingCoupons(response.getManufacturerCoupons(), externalStoreId,false,false);
        } else {
            AnalyticsModuleHelper.fireTag("sync_failed");
        }
    }

    /**
     * Hands the weekly specials, if any, to ResponseHandlingUtil.
     *
     * @param response
     */
    private void handleWSResponse(WeeklySpecialResponse response) {
        // A null response or a null list is ignored without firing "sync_failed", unlike the
        // coupon and deal handlers.
        if (response != null && response.getWeeklySpecials() != null) {
            ResponseHandlingUtil.handleWeeklySpecialData(response.getWeeklySpecials(), false);
        }
    }
}
