/*
 * Sends the user's email subscription choices from SubscriptionsPreferences to the server and
 * returns the resulting statuses to an email-subscriptions screen. The constructor builds a body
 * with the email, banner, source code and one entry per subscription. It fills subsValues with the
 * same choices, sends the request, and replaces subsValues with the server's list when a reply is
 * parsed. sendResult posts status 1 for a non-empty reply and -2 for a failure, together with the
 * current subsValues. When the request fails after the map is built, the fragment therefore gets
 * the locally chosen values.
 */
package com.dornerel.client.android.net;

import android.os.Handler;
import android.text.TextUtils;

import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.preferences.SubscriptionsPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.ui.EmailSubscriptionsFragment;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import java.net.HttpURLConnection;

import static com.dornerel.client.android.net.ExternalNwTaskHandler.errorCode;
import static com.dornerel.client.android.net.ExternalNwTaskHandler.errorString;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleUcaUpdateUserSubscriptions extends UcaHandlerBase {
    private static final String TAG = HandleUcaUpdateUserSubscriptions.class.getName();
    private BaseFragment fragment;
    private Handler handler = null;
    private Map<String, String> subsValues;

    public HandleUcaUpdateUserSubscriptions(ExternalNwTask task) {

        UserProfilePreferences pref = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
        // A null task returns with no request and no callback.
        if (task == null) {
            return;
        }
        NWTaskObj mTask = (NWTaskObj) task.getObj();
        // The fragment must be an EmailSubscriptionsFragment. Any other type throws a
        // ClassCastException here, which the catch below does not handle.
        fragment = (EmailSubscriptionsFragment) mTask.getFragment();
        handler = mTask.getHandler();

        try {
            UserProfile user = (UserProfile) mTask.getObject();
            String jsonStr = getProfileJson(user);
            // This runs after getProfileJson, so a JSONException there leaves subsValues null when
            // -2 is posted. Both methods read the same preferences and banner flag, so the map
            // matches the body sent.
            updatingSubscriptionMap();
            LogAdapter.verbose(TAG, "json: " + jsonStr);
            NetworkConnectionHttps nw = new NetworkConnectionHttps();
            // Request type 8 goes to getHeaders and Execute, using the same AllURLs subscriptions
            // method as the get handler.
            List<NameValuePair> headers = getHeaders(8);
            HttpURLConnection result = nw.Execute(8,
                    AllURLs.getUcaUserSubscriptionsURL(user.getSafeCustGuID()), headers, jsonStr, GlobalSettings.getSingleton().getToken());
            if (result != null) {
                String response = nw.processEntity(result);
                LogAdapter.verbose(TAG, "response: " + response);
                if (!TextUtils.isEmpty(response)) {
                    // parseResponse starts a fresh map, so the server's list replaces the local
                    // choices. If it throws partway, the map holds only the entries read so far.
                    parseResponse(response);
                    sendResult(handler, 1, errorCode, errorString);
                } else {
                    sendResult(handler, -2, errorCode, errorString);
                }
            } else {
                sendResult(handler, -2, errorCode, errorString);
            }

        } catch (JSONException | IOException e) {
            // Either exception type posts -2 with the current subsValues.
            sendResult(handler, -2, errorCode, errorString);
        }
    }

    private String getProfileJson(UserProfile user) throws JSONException {
        JSONObject jsonObj = new JSONObject();
        JSONArray jsonArray;
        jsonArray = new JSONArray();
        if (!TextUtils.isEmpty(user.getEmail()))
            jsonObj.put("emailAddress", user.getEmail());

        if (Utils.isAcmeMarketFlavor()) {
            jsonObj.put("banner", "acmemarket");
        } else {
            jsonObj.put("banner", NetworkConnectionHttps.brandName.toLowerCase());
        }

        jsonObj.put("sourceSystemCode", "MOBIL");
        SubscriptionsPreferences pref = new SubscriptionsPreferences();


        // Entries are appended in a fixed order: EmailSave, then MM or J4U, then GroceryDel, then
        // ProdRecall.
        jsonArray = updateSubscriptionArray(jsonArray, "EmailSave", pref.isWeeklyAdsEmailSubscriptionEnabled());
        // When this check returns true, the isJustForUEmailSubscriptionEnabled setting is sent
        // under code MM, otherwise under J4U. updatingSubscriptionMap makes the same choice and
        // must stay in step with it.
        if (Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()) {
            jsonArray = updateSubscriptionArray(jsonArray, "MM", pref.isJustForUEmailSubscriptionEnabled());
        } else {
            jsonArray = updateSubscriptionArray(jsonArray, "J4U", pref.isJustForUEmailSubscriptionEnabled());
        }

        jsonArray = updateSubscriptionArray(jsonArray, "GroceryDel", pref.isDeliveryEmailSubscriptionEnabled());
        jsonArray = updateSubscriptionArray(jsonArray, "ProdRecall", pref.isProductRecallsEmailSubscriptionEnabled());
        jsonObj.put("subscriptionDetails", jsonArray);
        return jsonObj.toString();
    }

    private void updatingSubscriptionMap() {
        subsValues = new HashMap<>();

        SubscriptionsPreferences pref = new SubscriptionsPreferences();
        // Values use the same S and U coding as the body, so an enabled weekly-ads setting maps
        // EmailSave to S.
        subsValues.put("EmailSave", (pref.isWeeklyAdsEmailSubscriptionEnabled() == true) ? "S" : "U");
        if (Utils.isJOBannerWithUmbrellaBrandingFlagDisabled()) {
            subsValues.put("MM", (pref.isJustForUEmailSubscriptionEnabled() == true) ? "S" : "U");
        } else {
            subsValues.put("J4U", (pref.isJustForUEmailSubscriptionEnabled() == true) ? "S" : "U");
        }
        subsValues.put("GroceryDel", (pref.isDeliveryEmailSubscriptionEnabled() == true) ? "S" : "U");
        subsValues.put("ProdRecall", (pref.isProductRecallsEmailSubscriptionEnabled() == true) ? "S" : "U");


    }

    /**
     * Appends one entry to the array it is given and returns that same array, so the reassignments
     * in getProfileJson keep a single array. A false flag gives status U.
     */
    private JSONArray updateSubscriptionArray(JSONArray jsonArray, String subsCode, boolean flag) throws JSONException {
        SubscriptionsPreferences pref = new SubscriptionsPreferences();
        JSONObject jsonObj = new JSONObject();
        //{"subscriptionCode":"MM","subscriptionStatusCode":"U"}
        jsonObj.put("subscriptionCode", subsCode);
        jsonObj.put("subscriptionStatusCode", (flag == true) ? "S" : "U");
        jsonArray.put(jsonObj);
        return jsonArray;
    }

    private void parseResponse(String jsonResponse) throws JSONException {

        JSONObject jsonObject = new JSONObject(jsonResponse);
        JSONArray subscriptionDetails = jsonObject.optJSONArray("subscriptionDetails");
        subsValues = new HashMap<>();
        // A missing or non-array subscriptionDetails leaves an empty map, so a success can still
        // deliver no entries. A repeated code keeps the later status.
        if (subscriptionDetails != null && subscriptionDetails.length() > 0) {
            for (int i = 0; i < subscriptionDetails.length(); i++) {
                JSONObject obj = subscriptionDetails.getJSONObject(i);
                subsValues.put(obj.getString("subscriptionCode"), obj.getString("subscriptionStatusCode"));
            }
        }
    }

    protected void sendResult(Handler handler, final int status, final String errorCode,
                              final String errDesc) {
        // Nothing is posted without both a handler and a fragment. run reads subsValues when it
        // executes on the handler's thread.
        if (handler != null && fragment != null) {
            handler.post(new Runnable() {
                public void run() {
                    EmailSubscriptionsFragment fragment1 = (EmailSubscriptionsFragment) fragment;
                    fragment1.onNetworkResultUpdateUserSubscriptions(status, errorCode, errDesc, subsValues);
                }
            });
        }
    }

    protected void processRequest(ExternalNwTask task) {

    }
}
