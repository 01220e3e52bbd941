/*
 * Makes app-level service calls and hands their results to screens. getEmjoUCAServerPreferences
 * asks the UCA service for the user's store preferences asynchronously through Retrofit and
 * returns a LiveData that is filled once the call completes. From the response it saves a changed
 * preferred store and routes a result to the activity or fragment, sometimes by starting a
 * store-info request. The class is also a network Callback: returnResult applies hidden-category
 * masks from category responses to the local database, and returnError records category errors
 * with OmnitureTag. updateCategories starts a category save or fetch through
 * PreferencesRepository.
 */
package com.dornerel.client.android.net;

import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dornerel.android.network.model.BaseNetworkError;
import com.dornerel.android.network.model.BaseNetworkResult;
import com.dornerel.android.network.utils.Callback;
import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.model.CategoryMaskingResponse;
import com.dornerel.client.android.model.Definition;
import com.dornerel.client.android.model.EmjoUCAResponse;
import com.dornerel.client.android.model.PreferenceObject;
import com.dornerel.client.android.model.UCAStore;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.repo.PreferencesRepository;
import com.dornerel.client.android.retrofit.RetrofitNetworkUtils;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseActivity;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.ui.ETNotificationFragment;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.ui.SignInFragment;
import com.dornerel.client.android.util.Constants;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class GeneralRetrofitAPICalls implements Callback
{
    private static GeneralRetrofitAPICalls mGenericRetrofitCall=null;
    private static final String TAG= "GeneralRetrofitAPICalls";


    /**
     * Created on the first call with no locking; later calls return the same object.
     */
    public static GeneralRetrofitAPICalls getInstance()
    {
        if(mGenericRetrofitCall == null)
            mGenericRetrofitCall = new GeneralRetrofitAPICalls();

        return mGenericRetrofitCall;
    }

    /**
     * Returns at once with an empty LiveData. Its value is set on completion, after the store
     * handling below when the call succeeds.
     */
    public LiveData<ResponseDataWrapper> getEmjoUCAServerPreferences(Handler handler, BaseActivity activity, BaseFragment fragment)  {
        MutableLiveData<ResponseDataWrapper> responseLiveData = new MutableLiveData<>();
        UserProfilePreferences userProfilePrefs = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
        UserProfile userProfile=userProfilePrefs.getUserProfile();
        // The trailing slash makes the UCA environment usable as a Retrofit base URL.
        String ucaEnv = AllURLs.getUcaEnv()  + "/";
        Retrofit retrofit = RetrofitNetworkUtils.getRetrofitInstance(ucaEnv);
        APIServiceEndPoints ucaService =
                retrofit.create(APIServiceEndPoints.class);
        Call<EmjoUCAResponse> userRetrofitCall = ucaService.getEmjoServerPreferences(userProfile.getSafeCustGuID(),RetrofitNetworkUtils.getUCAHeaders());

        userRetrofitCall.enqueue(new retrofit2.Callback<EmjoUCAResponse>() {
            // One wrapper per request, since the anonymous callback is built fresh for each call.
            ResponseDataWrapper responseData = new ResponseDataWrapper<>();
            @Override
            public void onResponse(Call<EmjoUCAResponse> call, Response<EmjoUCAResponse> response) {
                // Only a 2xx status counts as success. Other statuses record their code and report
                // a failure.
                if(response!=null && response.isSuccessful()) {
                    responseData.setStatus(response.code());
                    responseData.setData(response.body());
                    handleUCAEmjoResponse(response.body(),handler,activity,fragment);
                }else {
                    responseData.setStatus(response.code());
                    sendFailureResponseEmjoUcaCall();
                }
                responseLiveData.setValue(responseData);
            }
            private void handleUCAEmjoResponse(EmjoUCAResponse emjoUCAResponse,final Handler handler,final BaseActivity activity, final BaseFragment fragment) {
                // A successful HTTP call with no body or no store list is treated as a failure and
                // reported to Omniture with status 200.
                if(emjoUCAResponse!=null && emjoUCAResponse.getStores() != null) {
                    // The loop does not stop at the first match, so each store marked Preferred is
                    // handled in turn.
                    for ( UCAStore ucaStore : emjoUCAResponse.getStores()) {
                        //is prefer store
                        if(ucaStore.getStorePreference().equalsIgnoreCase("Preferred")) {
                            if(LogAdapter.DEVELOPING)
                                LogAdapter.debug(GeneralRetrofitAPICalls.class.getSimpleName(),"@@@-#preferredStore " + ucaStore.getStoreId());

                            //got preferred store from Emjo ...
                            final StoreInfoPreferences storeInfoPreferences = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
                            // Compared before setNewPrefferedStoreId is called, so it tells
                            // whether the server's preferred store differs from the one saved on
                            // the device.
                            final boolean bIsSameStore = storeInfoPreferences.getExternalStoreID().equalsIgnoreCase(ucaStore.getStoreId());
                            if(!bIsSameStore){
                                storeInfoPreferences.setNewPrefferedStoreId(ucaStore.getStoreId());
                                GalleryTimeStampPreferences tsPref = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
                                // Milliseconds since the epoch, stored only when the preferred
                                // store changed.
                                tsPref.setZtpTimeStamp(new Date().getTime());
                            }
                            //Preferred Store is Closed
                            if(ucaStore.isClosed()) {
                                // For a closed store, the activity gets a literal 200 code and
                                // empty error text, while a fragment gets the shared error fields
                                // from ExternalNwTaskHandler. The last argument is true only on
                                // this branch.
                                if(activity != null)
                                    ((SafewayMainActivity)activity).onNetworkResultGetPreferredStore(1,"200","",!bIsSameStore,true);
                                else if(fragment != null)
                                    fragment.onNetworkResultGetPreferredStore(1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, (!bIsSameStore), true);
                            } else {
                                // Example: a saved id of 1234 and a preferred id of 5678 give
                                // bIsSameStore false and a non-empty saved id, so hasPreviousStore
                                // becomes true. An empty saved id leaves it false.
                                boolean hasPreviousStore = false;
                                // A SignInFragment gets a new store-info request through
                                // getStoreInfoOld whether or not the store changed.
                                if(fragment != null && fragment instanceof SignInFragment ) {
                                    fragment.setHandler(handler);
                                    //is prefer store update
                                    if (!TextUtils.isEmpty(storeInfoPreferences.getExternalStoreID()) && !bIsSameStore) {
                                        hasPreviousStore = true;
                                    }
                                    //call storeInfo API
                                    NetUtils.getStoreInfoOld(activity, fragment,  hasPreviousStore, ucaStore.getStoreId());
                                }
                                else if(fragment != null && fragment instanceof ETNotificationFragment && bIsSameStore) {
                                    //send preferred store id callback
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            fragment.onNetworkResultGetPreferredStore(1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, (!bIsSameStore), false);
                                        }
                                    });
                                } else {
                                    //Preferred store Id is not same, call Storeinfo API for preferred store
                                    if(!bIsSameStore && activity == null) {
                                        //is prefer store update
                                        if (!TextUtils.isEmpty(storeInfoPreferences.getExternalStoreID()) && !storeInfoPreferences.getExternalStoreID().equalsIgnoreCase(ucaStore.getStoreId())) {
                                            hasPreviousStore = true;
                                        }
                                        //call storeInfo API
                                        NetUtils.getStoreInfo(null, activity, fragment,  hasPreviousStore, ucaStore.getStoreId());
                                    } else {
                                        //send preferred store id callback
                                        if(activity != null)
                                            ((SafewayMainActivity)activity).onNetworkResultGetPreferredStore(1,"200","",!bIsSameStore,false);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    sendFailureResponseEmjoUcaCall();
                    ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.EMJO_SERVER_PREFERENCES_ERROR, "200", "");
                }
            }

            // The failure result -2 goes to an ETNotificationFragment through the handler, and
            // otherwise to the activity. Any other fragment without an activity gets no callback.
            private void sendFailureResponseEmjoUcaCall() {
                if(handler != null && fragment != null && fragment instanceof ETNotificationFragment) {
                    //send preferred store id callback for ETNotification fragment
                    handler.post(() -> fragment.onNetworkResultGetPreferredStore(-2, ExternalNwTaskHandler.errorCode,
                            ExternalNwTaskHandler.errorString, false, false));
                } else if(activity != null) {
                    ((SafewayMainActivity)activity).onNetworkResultGetPreferredStore(-2,ExternalNwTaskHandler.errorCode,ExternalNwTaskHandler.errorString,false,false);
                }
            }

            @Override
            public void onFailure(Call<EmjoUCAResponse> call, Throwable t) {
                // A transport or conversion failure has no HTTP status, so the wrapper gets
                // ResponseDataWrapper.ERROR_CODE_FOR_NULL and null data before the failure
                // callbacks run.
                responseData.setStatus(ResponseDataWrapper.ERROR_CODE_FOR_NULL);
                responseData.setData(null);
                responseLiveData.setValue(responseData);
                sendFailureResponseEmjoUcaCall();
            }
        });
        return  responseLiveData;
    }


    /**
     * When isSave is true, listPlaceholders is sent as the new preferences. When it is false, the
     * current ones are fetched and the list is ignored.
     */
    public void updateCategories(boolean isSave, String contentKey, List<PreferenceObject> listPlaceholders ){
        PreferencesRepository repository = new PreferencesRepository();
        if(isSave){
            repository.updateCategoryPreferenceApiResponse(listPlaceholders);
        }else{
            repository.getCategoryPreferenceApiResponse();
        }
    }

    @Override
    public void returnResult(BaseNetworkResult networkResult) {
        String tag =  networkResult.getTag();
        // The get and set tags both apply the returned masks; other tags are ignored.
        if(tag.equalsIgnoreCase(Constants.APITag.GETCATEGORY.name()) || tag.equalsIgnoreCase(Constants.APITag.SETCATEGORY.name())) {
            // The output is cast without a type check, so these tags must carry a
            // CategoryMaskingResponse.
            CategoryMaskingResponse response = (CategoryMaskingResponse) networkResult.getOutputContent();
            handleCategoryMaskingResponse(response.getDefinitions());
        }
    }

    @Override
    public void returnError(BaseNetworkError networkError) {
        // Errors with no tag are ignored. The HTTP status is sent as a string, with empty error
        // text.
        if(networkError != null && networkError.getTag() != null) {
            String tag =  networkError.getTag();
            if(tag.equalsIgnoreCase(Constants.APITag.GETCATEGORY.name())) {
                OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.CATEGORIES_MASKING_ERROR,
                        networkError.getHttpStatus()+"","");
            }  else if(tag.equalsIgnoreCase(Constants.APITag.SETCATEGORY.name())) {
                OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.SET_CATEGORY_MASKING_ERROR,
                        networkError.getHttpStatus()+"","");
            }
        }
    }

    private void handleCategoryMaskingResponse(List<Definition> definitionList) {
        // Only a definition whose id is hiddencategory, in any letter case, changes the database.
        // Its values are logged even when they are null and nothing is written.
        for (Definition definitionObj : definitionList) {
            String definitionId = definitionObj.getDefinitionId();
            if(definitionId.equalsIgnoreCase("hiddencategory")){
                if(definitionObj.getValues()!=null){
                    CategoryDbManager categoryDbManager = new CategoryDbManager();
                    categoryDbManager.updateCategoryMask(definitionObj.getValues());
                }
                if(LogAdapter.DEVELOPING) LogAdapter.debug("GeneralRetrofitAPICalls", "@@@-#catIds " +definitionObj.getValues() );
            }

        }
    }

}
