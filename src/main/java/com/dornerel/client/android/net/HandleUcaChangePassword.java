/*
 * Changes the signed-in user's password and reports the outcome to a fragment through its Handler.
 * All the work runs inside the constructor. It validates the new password, the existing password
 * and the email from the task object, posts them as JSON with bearer and cookie auth built from
 * the task's token, and then passes the raw response to parseUCAJsonResponse. A reply that carries
 * an authorization object counts as success and triggers a refresh-token grant, whose new access
 * token is written to app preferences, the task and GlobalSettings. Error details pass through
 * ExternalNwTaskHandler's class-level errorCode and errorString, which the parser overwrites
 * before sendResult reads them.
 */
package com.dornerel.client.android.net;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.db.ManufactureCouponDbManager;
import com.dornerel.client.android.db.PersonalizedDealDbManager;
import com.dornerel.client.android.db.ShoppingListDbManager;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.preferences.AppPreferences;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

import java.util.List;

import java.net.HttpURLConnection;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleUcaChangePassword extends UcaHandlerBase {
    private static final String TAG = "HandleChangePassword";
    private Handler handler = null;
    private BaseFragment fragment;

    /**
     * Request values filled by the constructor and read by generateJsonObject: userpwd is sent as
     * password, tempPwd as oldPassword and emailId as emailId.
     */
    String userpwd = null;
    String tempPwd = null;
    String emailId = null;
    private NWTaskObj task;

    /**
     * Scratch values for the token refresh in the two parse methods; they are reloaded from
     * AppPreferences on every refresh.
     */
    private String clientId;
    private String clientSecret;
    private String oktaHostName;
    private String oktaUri;
    private String refreshToken;
    private String credentials;
    private String basicAuth;
    /**
     * Holds the refreshed token, which is also pushed to the task and GlobalSettings; the
     * constructor's local accessToken shadows this field.
     */
    private String accessToken;
    private final static String AUTHORIZATION = "authorization";

    /**
     * The task payload must be an NWTaskObj, or the cast throws ClassCastException. The checks
     * stop at the first empty value and report status -2 without any network call.
     */
    public HandleUcaChangePassword(final ExternalNwTask task) {

        String myResponse = null;
        this.task = (NWTaskObj) task.getObj();// change for uca
        this.fragment = this.task.getFragment();
        handler = this.task.getHandler();

        userpwd = this.task.getPassword();


        AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, ": Start Change Password", true);

        if (TextUtils.isEmpty(userpwd)) {
            sendResult(handler, -2, ExternalNwTaskHandler.errorCode,
                    "password is empty.");
            return;
        }

        tempPwd = this.task.getTempPwd();
        // This local token feeds both auth headers below; only the parsers set the field of the
        // same name.
        String accessToken = this.task.getToken();

        if (TextUtils.isEmpty(tempPwd)) {
            sendResult(handler, -2, ExternalNwTaskHandler.errorCode,
                    "existing password is empty");
            return;
        }

        emailId = this.task.getId();

        if (TextUtils.isEmpty(emailId)) {
            sendResult(handler, -2, ExternalNwTaskHandler.errorCode,
                    "email Id is empty.");
            return;
        }

        // generateJsonObject returns null only if a put fails; myResponse then stays null, and the
        // parser's null branch reports -2 and logs to analytics.
        JSONObject req_jobj = generateJsonObject();
        if (req_jobj != null) {


            List<NameValuePair> requestHeaders = getHeaders(2);


            requestHeaders.add(new BasicNameValuePair("Content-Type",
                    "application/vnd.safeway.v1+json"));

            requestHeaders.add(new BasicNameValuePair("Authorization",
                    "Bearer " + accessToken));

            // The same token goes into both the bearer header and the cookie.
            requestHeaders.add(new BasicNameValuePair("Cookie",
                    "swyConsumerDirectoryPro=" + accessToken));


            myResponse = ExternalNwTaskHandler.postNWDataHTTPs(2,
                    AllURLs.changeUcaPwdURL(), requestHeaders,
                    req_jobj.toString(), false, OmnitureTag.CHANGE_PASSWORD_ERROR);
        }
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "myResponse:" + myResponse);
        }

        // A JSONException from parsing, including one thrown for a missing subErrors array, ends
        // in a -2 result carrying whatever errorCode and errorString hold at that moment.
        try {
            parseUCAJsonResponse(myResponse);
        } catch (JSONException e) {
            sendResult(handler, -2, ExternalNwTaskHandler.errorCode,
                    ExternalNwTaskHandler.errorString);
        }

    }


    /**
     * Status 1 means success and is not logged; any other status is logged with its code and
     * message. The callback is posted so it runs on the handler's thread; with no handler or no
     * fragment the result is dropped after logging.
     */
    private void sendResult(Handler handler, final int status,
                            final String errorCode, final String errDesc) {

        if (status != 1) {
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, " Change Password Failed " + errorCode
                    + " " + errDesc, true);
        }


        if ((handler != null) && (fragment != null)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    HandleUcaChangePassword.this.fragment.onNetworkResultChangePassword(status,
                            errorCode, errDesc);
                }
            });
        }
    }

    /**
     * A top-level authorization object means success; otherwise the subErrors array supplies the
     * error code and message. A null result is reported as -2 and sent to analytics with the
     * current shared code and message.
     */
    private void parseUCAJsonResponse(String result) throws JSONException {

        if (result != null) {
            JSONObject responseObj = new JSONObject(result);

            JSONObject authObj = responseObj.optJSONObject(AUTHORIZATION);


            if (authObj != null) {
                AppPreferences appPreferences = new AppPreferences(fragment.getContext());

                clientId = appPreferences.getClientId();
                clientSecret = appPreferences.getClientSecret();
                oktaHostName = appPreferences.getOktaHostName();
                oktaUri = appPreferences.getOktaUri();
                refreshToken = appPreferences.getRefreshToken();

                credentials = clientId + ":" + clientSecret;
                // NO_WRAP keeps the encoded client credentials on one line; for example, clientId
                // abc and secret xyz give abc:xyz, which encodes to YWJjOnh5eg==.
                basicAuth = (Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP));

                String uri = oktaHostName + oktaUri;

                // Form body for an OAuth refresh_token grant using the stored refresh token; it is
                // posted to the host name plus path read from preferences.
                String postValues = "grant_type=refresh_token&scope=openid offline_access profile&refresh_token=" + refreshToken;

                NetworkConnectionHttps mNetworkObj = new NetworkConnectionHttps();
                HttpURLConnection objConnection = mNetworkObj.Execute(1, uri, null, postValues, null, basicAuth);

                // Any failure here is only printed; the change is still reported as successful
                // below, and the previously stored token stays in place.
                try {
                    String sResponse = mNetworkObj.processEntity(objConnection);
                    if (sResponse != null) {
                        JSONObject objResObject = new JSONObject(sResponse);
                        // getString throws if access_token is absent, so the three stores below
                        // are updated together or not at all.
                        accessToken = objResObject.getString("access_token");
                        appPreferences.setAccessToken(accessToken);
                        task.setToken(accessToken);
                        GlobalSettings.getSingleton().setToken(accessToken);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Success is sent with status 1 and whatever shared code and message earlier calls
                // left behind; the return skips the error handling below.
                sendResult(handler, 1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
                return;
            }

            if (responseObj.optString("error_code") == null
                    && (responseObj.optJSONArray("errors") == null || responseObj.optJSONArray("errors").length() <= 0)) {
                sendResult(handler, -2, ExternalNwTaskHandler.errorCode,
                        ExternalNwTaskHandler.errorString);

                OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.CHANGE_PASSWORD_ERROR,
                        ExternalNwTaskHandler.errorCode,
                        ExternalNwTaskHandler.errorString);
            } else {

                JSONObject subErrObj = null;

                // getJSONArray throws when subErrors is missing or is not an array, and the
                // exception reaches the constructor's catch.
                JSONArray suberror = responseObj.getJSONArray("subErrors");

                if (suberror != null) {
                    int len = suberror.length();
                    // Each entry overwrites the shared code and message and is tracked, and the
                    // loop stops at the first non-empty message. Example: E1 with an empty message
                    // followed by E2 with "Too short" tracks both and ends with E2 and "Too
                    // short". If the last entry's message is empty, errorString falls back to the
                    // top-level message while errorCode keeps that entry's code.
                    for (int j = 0; j < len; j++) {

                        subErrObj = suberror.getJSONObject(j);
                        ExternalNwTaskHandler.errorCode = subErrObj.optString("error_code");
                        ExternalNwTaskHandler.errorString = subErrObj.optString("message");

                        OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.CHANGE_PASSWORD_ERROR, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);

                        if (!TextUtils.isEmpty(ExternalNwTaskHandler.errorString)) {
                            break;
                        }
                        ExternalNwTaskHandler.errorString = responseObj.optString("message");
                    }
                }
                // With an empty subErrors array the loop never runs, so the values left over from
                // earlier calls are reported.
                sendResult(handler, -2,
                        ExternalNwTaskHandler.errorCode,
                        ExternalNwTaskHandler.errorString);
            }
        } else {
            sendResult(handler, -2, ExternalNwTaskHandler.errorCode,
                    ExternalNwTaskHandler.errorString);

            OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.CHANGE_PASSWORD_ERROR,
                    ExternalNwTaskHandler.errorCode,
                    ExternalNwTaskHandler.errorString);
        }

    }

    /**
     * Reads the errors array instead of subErrors; otherwise the refresh and the success report
     * match parseUCAJsonResponse. A null result, or a reply without an authorization object in the
     * first branch, sends nothing.
     */
    private void parseJsonResponse(String result) throws JSONException {

        JSONObject responseObj = null;

        if (result != null) {
            responseObj = new JSONObject(result);

            if (responseObj.optString("error_code") == null
                    && (responseObj.optJSONArray("errors") == null || responseObj
                    .optJSONArray("errors").length() <= 0)) {
                JSONObject authObj = responseObj.optJSONObject(AUTHORIZATION);


                if (authObj != null) {
                    AppPreferences appPreferences = new AppPreferences(fragment.getContext());

                    clientId = appPreferences.getClientId();
                    clientSecret = appPreferences.getClientSecret();
                    oktaHostName = appPreferences.getOktaHostName();
                    oktaUri = appPreferences.getOktaUri();
                    refreshToken = appPreferences.getRefreshToken();

                    credentials = clientId + ":" + clientSecret;
                    basicAuth = (Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP));

                    String uri = oktaHostName + oktaUri;

                    String postValues = "grant_type=refresh_token&scope=openid offline_access profile&refresh_token=" + refreshToken;

                    NetworkConnectionHttps mNetworkObj = new NetworkConnectionHttps();
                    HttpURLConnection objConnection = mNetworkObj.Execute(1, uri, null, postValues, null, basicAuth);

                    try {
                        String sResponse = mNetworkObj.processEntity(objConnection);
                        if (sResponse != null) {
                            JSONObject objResObject = new JSONObject(sResponse);
                            accessToken = objResObject.getString("access_token");
                            appPreferences.setAccessToken(accessToken);
                            task.setToken(accessToken);
                            GlobalSettings.getSingleton().setToken(accessToken);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    sendResult(handler, 1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
                }

            } else {

                JSONObject errorObj = null;
                // Throws JSONException when errors is absent; the entries are walked the same way
                // as subErrors above.
                JSONArray errorArray = responseObj.getJSONArray("errors");

                if (errorArray != null) {
                    int len = errorArray.length();
                    for (int j = 0; j < len; j++) {

                        errorObj = errorArray.getJSONObject(j);
                        ExternalNwTaskHandler.errorCode = errorObj.optString("error_code");
                        ExternalNwTaskHandler.errorString = errorObj.optString("message");

                        OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.CHANGE_PASSWORD_ERROR, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
                        if (!TextUtils.isEmpty(ExternalNwTaskHandler.errorString)) {
                            break;
                        }
                        ExternalNwTaskHandler.errorString = responseObj.optString("message");
                    }
                }
                sendResult(handler, -2, ExternalNwTaskHandler.errorCode,
                        ExternalNwTaskHandler.errorString);
            }
        }

    }

    /**
     * Builds the change-password body from the validated values; on JSONException it returns null
     * so the caller skips the request.
     */
    private JSONObject generateJsonObject() {

        JSONObject req_jobj = new JSONObject();
        try {
            req_jobj.put("password", userpwd);
            req_jobj.put("oldPassword", tempPwd);
            req_jobj.put("emailId", emailId);

        } catch (JSONException e) {
            req_jobj = null;
        }
        return req_jobj;
    }

    /**
     * Resets local user state in this order: GlobalSettings preferences and the scheduler queue
     * first, then deal and coupon timestamps set to 0 with their tables deleted, then shopping
     * list rows, and finally the logged-in flag set to false.
     */
    private void cleanupUserChanges() {

        GlobalSettings.getSingleton().clearPreferences(false);
        ExternalNwTaskScheduler.getInstance().emptyQueue();
        GalleryTimeStampPreferences pref = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
        Long lTimeStamp = 0L;
        pref.setPersonalizedDealTs(lTimeStamp);
        // clear db
        new PersonalizedDealDbManager().deletePersonalizedDealItemFromDb(null);

        pref.setManufactureCouponTs(lTimeStamp);
        new ManufactureCouponDbManager().deleteManufactureCouponItemFromDb(null);
        // Clears the whole timestamp store after the two explicit resets above.
        pref.clear();
        // clear shopping list table
        new ShoppingListDbManager().deleteShoppingListItemFromDb(null);
        LoginPreferences loginPreferences = new LoginPreferences(
                GlobalSettings.getSingleton().getAppContext());
        loginPreferences.setIsLoggedIn(false);

    }

}
