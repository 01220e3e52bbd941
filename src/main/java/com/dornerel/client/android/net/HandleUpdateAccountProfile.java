/*
 * Sends the user's edited profile fields to the update-account endpoint and reports the outcome to
 * a fragment. The constructor builds a JSON body from the task's UserProfile, runs the request and
 * reads the response code. On a code below 299 with a body, it hands the body to
 * parseJsonResponse, which either saves the server's GUID and club card to preferences or records
 * the server's error. Error code and message live in static fields of ExternalNwTaskHandler, which
 * this class writes and then passes to sendResult. Every path that does not return early ends in a
 * -2 result at the end of the constructor.
 */
package com.dornerel.client.android.net;

import android.os.Handler;
import android.text.TextUtils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

import java.io.IOException;

import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleUpdateAccountProfile {
    private Handler handler = null;
    private BaseFragment fragment;
    private final static String TAG = "HandleUpdateAccountProfile";

    UserProfile user;
    public HandleUpdateAccountProfile(ExternalNwTask nwTask) {
        // The task object is cast before the try block, so the constructor assumes the task
        // carries an NWTaskObj.
        NWTaskObj nwObj = (NWTaskObj) nwTask.getObj();
        try {
            user = (UserProfile) nwObj.getObject();
            fragment = nwObj.getFragment();
            handler = nwObj.getHandler();
            String json;
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, ": Starting Update Account Profile", true);

            // Only non-empty fields go into the body, so a blank field is left out of the request.
            json = getProfileJson(user);
            LogAdapter.verbose(TAG, "json: " +json );
            String output = null;
            NetworkConnectionHttps conn = new NetworkConnectionHttps();
            // Network failures surface as a null connection, which is tracked and then falls
            // through to the final -2 result.
            HttpURLConnection httpUrlConnection = conn.Execute(4, AllURLs.getUpdateAccountProfileURL(),
                            null, json, GlobalSettings.getSingleton().getToken());
            if (httpUrlConnection != null) {
                try {

                    // The body is read before the response code is fetched, so output is already
                    // set when the code is checked.
                    output = conn.processEntity(httpUrlConnection);
                    if (LogAdapter.DEVELOPING)
                        LogAdapter.verbose(TAG, "got update response:"+output);
                    InstrumentationCallbacks.requestAboutToBeSent(httpUrlConnection);
                    int responseCode;

                    try {
                        // An IOException here is reported to the instrumentation callbacks and
                        // rethrown, and the catch below absorbs it, so control reaches the final
                        // -2 result.
                        responseCode = httpUrlConnection.getResponseCode();
                        InstrumentationCallbacks.requestHarvestable(httpUrlConnection);
                    } catch (IOException ioe) {
                        InstrumentationCallbacks.networkError(httpUrlConnection, ioe);
                        throw ioe;
                    }
                    // For example, a 200 goes on to parsing, while 299 or any higher code goes to
                    // the else branch and is tagged "ServiceError".
                    if (responseCode < 299) {

                        try {
                            // A non-empty body returns right after parsing, because
                            // parseJsonResponse sends its own result. An empty body, or an
                            // IllegalStateException, falls through to the tracked -2 below.
                            if (!TextUtils.isEmpty(output)) {
                                parseJsonResponse(output);
                                return; //dont call failure
                            }
                        } catch (IllegalStateException ise) {
                        }
                        OmnitureTag.getInstance()
                                .trackLinkCallForServiceCallError(OmnitureTag.UPDATE_ACCOUNT_PROFILE_ERROR, Integer.toString(responseCode), "");
                        sendResult(handler, -2, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
                        return;
                    }
                    else {
                        // This overwrites the shared error code, so the fragment receives
                        // "ServiceError" together with any message left in the static errorString.
                        ExternalNwTaskHandler.errorCode = "ServiceError";
                        OmnitureTag.getInstance()
                                .trackLinkCallForServiceCallError(OmnitureTag.UPDATE_ACCOUNT_PROFILE_ERROR, Integer.toString(responseCode), "");
                        sendResult(handler,-2,  ExternalNwTaskHandler.errorCode,  ExternalNwTaskHandler.errorString);
                        return;
                    }
                }
                catch(IllegalStateException |  IOException e) {
                }
            } else {
                OmnitureTag.getInstance()
                        .trackLinkCallForServiceCallError(OmnitureTag.UPDATE_ACCOUNT_PROFILE_ERROR, "", "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Reached after a JSONException from building or parsing the JSON, after an absorbed IO or
        // state error, or after a null connection; the static error fields may still hold values
        // from an earlier request.
        sendResult(handler, -2,ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString );

    }

    /**
     * Failures are logged to analytics even when there is no fragment or handler to notify; the
     * callback itself is posted to the handler's thread.
     */
    private void sendResult(final Handler handler, final int status,
                            final String errorCode, final String errDesc) {
         if (status != 1) {
             AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, " Update Profile Failed " + errorCode + " " + errDesc, true);
         }
        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG, "got update errDesc:"+errDesc);
        if(handler == null || fragment == null){
            LogAdapter.verbose(TAG, "in here "+(fragment!=null? false:true));
            return ;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                fragment.onNetworkResultUserProfile(status, errorCode, errDesc);
            }
        });
    }

    private void parseJsonResponse(String outputString) throws JSONException {

        JSONArray array;
        JSONObject jobj = new JSONObject(outputString);
        // getInt throws when "ack" is missing, and the constructor's JSONException catch then
        // sends -2.
        int ack = jobj.getInt("ack");
        if(ack == 1){
            array = jobj.getJSONArray("errors");
            int errLength = array.length();
            // Each error is tracked, and the loop stops at the first one with a non-empty message.
            // For example, [{code:"A"},{code:"B",message:"Bad"},{code:"C"}] tracks A and B, then
            // sends code "B" with message "Bad".
            for(int i = 0; i < errLength; i++)
            {
                JSONObject obj = array.getJSONObject(i);
                ExternalNwTaskHandler.errorCode = obj.optString("code");
                ExternalNwTaskHandler.errorString = obj.optString("message");
                OmnitureTag.getInstance()
                        .trackLinkCallForServiceCallError(OmnitureTag.UPDATE_ACCOUNT_PROFILE_ERROR, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
                if (!TextUtils.isEmpty(ExternalNwTaskHandler.errorString)) {
                    break;
                }
            }
            sendResult(handler, -2, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
        } else if(ack == 0) {

            // Only the club card and GUID returned by the server replace the submitted values;
            // empty ones keep what the user object already held before it is saved.
            UserProfilePreferences userProfilePreferences = new UserProfilePreferences(
                    GlobalSettings.getSingleton().getAppContext());
            if (!TextUtils.isEmpty(jobj.optString("coremaClubCard")))
                user.setCoremaClubCardNumber(jobj.optString("coremaClubCard"));
            if (!TextUtils.isEmpty(jobj.optString("guid")))
                user.setSafeCustGuID(jobj.optString("guid"));
            userProfilePreferences.setUpdates(user);

            sendResult(handler, 1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
        }else {
            // Any ack value other than 0 or 1 is reported with the fixed message "Update failed".
            sendResult(handler, -2, ExternalNwTaskHandler.errorCode, "Update failed");
            OmnitureTag.getInstance()
                    .trackLinkCallForServiceCallError(OmnitureTag.UPDATE_ACCOUNT_PROFILE_ERROR,ExternalNwTaskHandler.errorCode,"Update failed");
        }
    }

    /**
     * Only phone, email (sent as "userId"), city, state, country, zip code and club card are sent;
     * other UserProfile fields are not part of the update.
     */
    private String getProfileJson(UserProfile user) throws JSONException {
        JSONObject obj = new JSONObject();
        if(!TextUtils.isEmpty(user.getPhoneNumber()))
            obj.put("phoneNumber", user.getPhoneNumber());
        if(!TextUtils.isEmpty(user.getEmail()))
            obj.put("userId", user.getEmail());
        if(!TextUtils.isEmpty(user.getCity()))
            obj.put("city", user.getCity());
        if(!TextUtils.isEmpty(user.getState()))
            obj.put("state", user.getState());
        if(!TextUtils.isEmpty(user.getCountry()))
            obj.put("country", user.getCountry());
        if(!TextUtils.isEmpty(user.getPostalCode()))
            obj.put("zipCode", user.getPostalCode());
        if(!TextUtils.isEmpty(user.getSafeWayCard()))
            obj.put("clubCardNumber", user.getSafeWayCard());

        return obj.toString();
    }
}
