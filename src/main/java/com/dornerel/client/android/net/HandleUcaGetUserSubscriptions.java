/*
 * Fetches a user's email subscription statuses from the server and hands them to an
 * email-subscriptions screen. The constructor does all the work. It reads the fragment, handler
 * and UserProfile from the task, then sends a JSON body with the email and banner to the user's
 * subscriptions URL. It parses the reply into a map from subscription code to status code. Each
 * outcome after the task check is posted through sendResult to the fragment on the handler's
 * thread, with status 1 for a non-empty parsed reply and -2 otherwise.
 */
package com.dornerel.client.android.net;

import android.os.Handler;
import android.text.TextUtils;

import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.UserProfile;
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

public class HandleUcaGetUserSubscriptions extends UcaHandlerBase {
    private static final String TAG = HandleUcaGetUserSubscriptions.class.getName();
    private BaseFragment fragment;
    private Handler handler = null;
    /**
     * Filled only by parseResponse, so it stays null when the request fails before a reply is
     * parsed. It may be partly filled if parsing throws midway, and the fragment receives it as it
     * stands.
     */
    private Map<String, String> subsValues;

    public HandleUcaGetUserSubscriptions(ExternalNwTask task) {

        // A null task returns at once and nothing is posted, so the caller gets no callback.
        if (task == null) {
            return;
        }
        UserProfilePreferences pref = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
        NWTaskObj mTask = (NWTaskObj) task.getObj();
        fragment = mTask.getFragment();
        handler = mTask.getHandler();

        try {
            // The task object must be a UserProfile, since its email shapes the body and its
            // customer GUID shapes the URL.
            UserProfile user = (UserProfile) mTask.getObject();
            String jsonStr = getProfileJson(user);
            LogAdapter.verbose(TAG, "json: " + jsonStr);
            NetworkConnectionHttps nw = new NetworkConnectionHttps();
            List<NameValuePair> headers = getHeaders(0);
            // Request type 0 goes to both getHeaders and Execute, and the session token comes from
            // GlobalSettings.
            HttpURLConnection result = nw.Execute(0,
                    AllURLs.getUcaUserSubscriptionsURL(user.getSafeCustGuID()), headers, jsonStr, GlobalSettings.getSingleton().getToken());
            if (result != null) {
                String response = nw.processEntity(result);
                LogAdapter.verbose(TAG, "response: " + response);
                // A null connection and an empty body both post -2. errorCode and errorString are
                // the shared static values of ExternalNwTaskHandler, which this class only reads.
                if (!TextUtils.isEmpty(response)) {
                    // If parseResponse throws, the JSONException catch posts -2 instead of the
                    // status 1 below.
                    parseResponse(response);
                    sendResult(handler, 1, errorCode, errorString);
                } else {
                    sendResult(handler, -2, errorCode, errorString);
                }
            } else {
                sendResult(handler, -2, errorCode, errorString);
            }

        } catch (JSONException e) {
            sendResult(handler, -2, errorCode, errorString);
            e.printStackTrace();
        } catch (IOException e) {
            sendResult(handler, -2, errorCode, errorString);
            e.printStackTrace();
        }
    }

    private String getProfileJson(UserProfile user) throws JSONException {
        JSONObject jsonObj = new JSONObject();
        // An empty or null email leaves emailAddress out of the body rather than sending an empty
        // string.
        if (!TextUtils.isEmpty(user.getEmail()))
            jsonObj.put("emailAddress", user.getEmail());
        // The banner is the literal acmemarket for that flavor, otherwise the lower-cased brand
        // name, so a brand name of Xyz is sent as xyz.
        if (Utils.isAcmeMarketFlavor()) {
            jsonObj.put("banner", "acmemarket");
        } else {
            jsonObj.put("banner", NetworkConnectionHttps.brandName.toLowerCase());
        }

        return jsonObj.toString();
    }

    private void parseResponse(String jsonResponse) throws JSONException {

        JSONObject jsonObject = new JSONObject(jsonResponse);
        // optJSONArray yields null when the key is missing or is not an array, which leaves the
        // map empty rather than failing. Each entry present must still carry both keys, or
        // getString throws.
        JSONArray subscriptionDetails = jsonObject.optJSONArray("subscriptionDetails");
        subsValues = new HashMap<>();
        if (subscriptionDetails != null && subscriptionDetails.length() > 0) {
            for (int i = 0; i < subscriptionDetails.length(); i++) {
                JSONObject obj = subscriptionDetails.getJSONObject(i);
                // A repeated subscriptionCode keeps the status of the later entry.
                subsValues.put(obj.getString("subscriptionCode"), obj.getString("subscriptionStatusCode"));
            }
        }
    }

    protected void sendResult(Handler handler, final int status, final String errorCode,
                              final String errDesc) {
        // Nothing is posted when the handler or fragment is missing. The fragment must be an
        // EmailSubscriptionsFragment, or the cast in run fails on the handler's thread.
        if (handler != null && fragment != null) {
            handler.post(new Runnable() {
                public void run() {
                    EmailSubscriptionsFragment fragment1 = (EmailSubscriptionsFragment) fragment;
                    // subsValues is read when run executes, not when the Runnable is posted.
                    fragment1.onNetworkResultGetUserSubscriptions(status, errorCode, errDesc, subsValues);
                }
            });
        }
    }

    protected void processRequest(ExternalNwTask task) {

    }
}
