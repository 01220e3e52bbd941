/*
 * Saves a store and zip code as the user's preferred store on the server. The constructor builds a
 * JSON body listing one store marked Preferred and requires a session token. It sends the request
 * to the update-store URL built from the saved profile's customer GUID, then reads the HTTP status
 * between AppDynamics instrumentation callbacks. Failures are recorded as Omniture service-call
 * errors. The handler and fragment are read from the task, but this code posts no result to them.
 */
package com.dornerel.client.android.net;

import android.os.Handler;
import android.text.TextUtils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;

import java.io.IOException;
import java.util.List;

import java.net.HttpURLConnection;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleUcaSetPreferredStore extends UcaHandlerBase {
    private static final String TAG = HandleUcaSetPreferredStore.class.getSimpleName();
    private Handler handler = null;
    private BaseFragment fragment;
    private NWTaskObj mTask;

    public HandleUcaSetPreferredStore(ExternalNwTask task) {
        UserProfilePreferences pref = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
        if (task == null) {
            return;
        }
        mTask = (NWTaskObj) task.getObj();
        handler = mTask.getHandler();
        fragment = mTask.getFragment();
        // This local shadows the field and refers to the same task object.
        NWTaskObj mTask = (NWTaskObj) task.getObj();
        // Store id and zip come from the task. A null result means building the JSON failed, and
        // the constructor stops before sending.
        JSONObject json = getUCAJsonData(mTask.getStoreId(), mTask.getZip());
        if (json == null) {
            return;
        }
        // The profile comes from saved preferences, not from the task object.
        UserProfile user = pref.getUserProfile();
        String token= GlobalSettings.getSingleton().getToken();
        // With no session token the request is not sent and nothing is tracked.
        if (TextUtils.isEmpty(token))
        {
            if (LogAdapter.DEVELOPING)
                LogAdapter.verbose(TAG,"HandleUcaSetPreferredStore token is empty ");
            return;
        }
        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG,"@@@-#AllURLs.getUcaUpdateStoreURL(user.getSafeCustGuID())() "+ AllURLs.getUcaUpdateStoreURL(user.getSafeCustGuID()));
        NetworkConnectionHttps nw = new NetworkConnectionHttps();
        // Request type 1 is used for both the headers and Execute.
        List<NameValuePair> headers = getHeaders(1);
        HttpURLConnection result = nw.Execute
                (1, AllURLs.getUcaUpdateStoreURL(user.getSafeCustGuID())
                        , headers, json.toString(),  token);
        if (result != null ) {

            //Start App dynamics
            int response = 0;
            try {
                // The AppDynamics callbacks bracket getResponseCode. An IOException is reported as
                // a network error and rethrown to the outer catch, which tracks it in Omniture.
                InstrumentationCallbacks.requestAboutToBeSent(result);
                try {
                    response = result.getResponseCode();
                    InstrumentationCallbacks.requestHarvestable(result);
                } catch (IOException e) {
                    InstrumentationCallbacks.networkError(result, e);
                    throw e;
                }

                if (LogAdapter.DEVELOPING)
                    LogAdapter.verbose(TAG, " @@@-#got   response:" +response);

                // Codes below 299 count as success, so 200 and 204 read the body. Codes 299, 301
                // and 404 are tracked with the code as text, for example "404".
                if (response < 299) {
                    // The body is read only to log it, and nothing in it is parsed.
                    String xml = nw.processEntity(result);

                    if (LogAdapter.DEVELOPING)
                        LogAdapter.verbose(TAG, " @@@-#got   response:" + xml);

                } else {
                    OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.SET_YCS_PREFERRED_STORE_ERROR, response + "", "");
                }

            } catch (IllegalStateException e) {
                // An IllegalStateException from these calls is tracked with an empty code and
                // message, the same as the IOException below.
                OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.SET_YCS_PREFERRED_STORE_ERROR, "", "");
            } catch (IOException e) {
                OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.SET_YCS_PREFERRED_STORE_ERROR, "", "");
            }
        }else {
            // A null connection from Execute is tracked the same way, with an empty code and
            // message.
            OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.SET_YCS_PREFERRED_STORE_ERROR, "", "");
        }


    }

    private JSONObject getJsonData(String storeID, String zip) {
        JSONObject json = new JSONObject();
        JSONObject store = new JSONObject();
        try {
            json.put("definitionId", "preferredstoreid");
            JSONArray addressArray = new JSONArray();
            addressArray.put(storeID);
            json.put("values", addressArray);
            store.put("zipCode", zip);
            store.put("banner", NetworkConnectionHttps.appName);

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        try {
            json.put("storeInfo", store);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }


    /**
     * Builds a stores array holding one object with storeId, storePreference set to Preferred, an
     * address object with zipCode, and a banner taken from Utils.getBrandNameByBrandId. Any
     * JSONException returns null, which makes the constructor stop before sending.
     */
    private JSONObject getUCAJsonData(String storeID, String zip) {
        JSONObject json = new JSONObject();
        JSONArray addressArray = new JSONArray();
        JSONObject storeObj = new JSONObject();
        JSONObject addressObj = new JSONObject();
        String branding = Utils.getBrandNameByBrandId();
        try {
            storeObj.put("storeId", storeID);
            storeObj.put("storePreference", "Preferred");
            addressObj.put("zipCode", zip);
            storeObj.put("address", addressObj);
            storeObj.put("banner", branding);
            addressArray.put(storeObj);
            json.put("stores", addressArray);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return json;
    }
}
