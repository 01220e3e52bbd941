/*
 * Changes the signed-in user's login email. The constructor does the work on the calling thread.
 * It posts the task's id and password as JSON with the current global token, then hands a
 * successful reply to parseJsonResponse. An "ack" of 0 refreshes the access token with the stored
 * refresh token, then re-saves the login credentials and profile email. sendResult with status 1
 * then starts a subscription update for the new email before posting to the fragment. Failures are
 * reported through sendResult with status -2 and the error fields of ExternalNwTaskHandler. The
 * fragment callback runs on the task's Handler.
 */
package com.dornerel.client.android.net;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.User;
import com.dornerel.client.android.preferences.AppPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

import java.io.IOException;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class HandleChangeUserId {

    private static final String TAG = "HandleChangeAccountEmail";
    /**
     * These are filled from AppPreferences only on the ack 0 branch of parseJsonResponse;
     * basicAuth is the Base64 of "clientId:clientSecret" with no line wrapping.
     */
    private String accessToken, refreshToken, credentials, basicAuth, oktaHostName, oktaUri, clientId, clientSecret;
    /**
     * Loaded from LoginPreferences in the constructor, then replaced by the stored profile in
     * parseJsonResponse; updateSubscription passes the value held at that point to the
     * subscription task.
     */
    private User user;
    private Handler handler = null;
    private BaseFragment fragment;
    private NWTaskObj task;

    /**
     * The cast sits outside the try, so a payload that is not an NWTaskObj throws out of the
     * constructor instead of reaching sendResult.
     */
    public HandleChangeUserId(ExternalNwTask extTask) {
        task = (NWTaskObj) extTask.getObj();
        try {
            fragment = task.getFragment();
            handler = task.getHandler();

            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, ": Changing UserID", true);
            LoginPreferences loginPreferences = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
            user = loginPreferences.getUserWithSecureSeed();

            NetworkConnectionHttps conn = new NetworkConnectionHttps();
            // newEmail must be set before any sendResult call, because the success branch of
            // sendResult reads it to start the subscription update.
            newEmail = task.getId();
            // getChangeEmailJsonString returns null when the id or password is empty, and that
            // null is passed on to Execute as the body.
            String response = getChangeEmailJsonString(newEmail, task.getPassword());
            if (LogAdapter.DEVELOPING) {
                // the request body holds the password, so it is not logged
                LogAdapter.verbose(TAG, "got update response:");
            }
            HttpURLConnection myConnection = conn.Execute(4, AllURLs.changeEmailIdURL(),
                    null, response, GlobalSettings.getSingleton().getToken());

            if (myConnection != null) {
                String myResponse = null;
                try {
                    myResponse = conn.processEntity(myConnection);
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.verbose(TAG, "got update response:" + myResponse);
                    }
                    // The response code is read between the instrumentation callbacks; an
                    // IOException is reported to the agent and rethrown, which lands in the catch
                    // below and falls through to the generic failure.
                    InstrumentationCallbacks.requestAboutToBeSent(myConnection);
                    int statusCode;
                    try {
                        statusCode = myConnection.getResponseCode();
                        InstrumentationCallbacks.requestHarvestable(myConnection);
                    } catch (IOException e) {
                        InstrumentationCallbacks.networkError(myConnection, e);
                        throw e;
                    }
                    try {
                        // Success needs a status below 299 and a non-empty body, so 299 itself
                        // counts as failure. For example, 200 with body "{}" reaches
                        // parseJsonResponse, where getInt("ack") throws a JSONException that the
                        // outer catch turns into the generic failure, while 204 with an empty body
                        // takes the error report just below.
                        if (statusCode < 299 && !TextUtils.isEmpty(myResponse)) {
                            parseJsonResponse(myResponse);
                            return;
                        }
                    } catch (IllegalStateException e) {
                        // reported as a failed request below
                    }
                    // Records the status and body under the change-user-id error tag, then reports
                    // -2 with the ExternalNwTaskHandler error fields.
                    ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.CHANGE_USERID_ERROR, statusCode + "", myResponse);
                    sendResult(handler, -2, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
                    return;
                } catch (IllegalStateException | IOException e) {
                    // handled by the generic failure below
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached when Execute returns no connection, when reading or parsing throws, or when
        // setup throws; unlike the path above, it tracks the error with an empty code and
        // description.
        sendResult(handler, -2, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
        OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.CHANGE_USERID_ERROR, "", "");
    }

    String newEmail;

    /**
     * Status 1 means success and -2 failure. On success, updateSubscription runs on this thread
     * before the fragment is notified. When the handler or fragment is null, nothing is posted.
     */
    private void sendResult(final Handler handler, final int status, final String errorCode, final String errDesc) {
        if (status != 1)
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, " Update Email Failed " + errorCode + " " + errDesc, true);
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "got update errDesc:" + errDesc);
        }

        if (status == 1) {
            updateSubscription(newEmail);

        }
        if (handler != null && fragment != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    fragment.onNetworkResultUserProfile(status, errorCode, errDesc);
                }
            });
        }
    }

    /**
     * An HTTP success can still carry a failure: ack 1 is a server-side rejection, ack 0 is
     * success, and any other value is reported as "Update failed". A missing "ack" key throws to
     * the constructor's outer catch.
     */
    private void parseJsonResponse(String response) throws Exception {
        JSONObject job = new JSONObject(response);
        if (job.getInt("ack") == 1) {
            ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.CHANGE_USERID_ERROR, "200", response);
            sendResult(handler, -2, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
        } else if (job.getInt("ack") == 0) {
            LoginPreferences loginPreferences = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
            // Uses the fragment's context, so a null fragment here throws an exception that ends
            // in the constructor's generic failure.
            AppPreferences appPrefs = new AppPreferences(fragment.getContext());

            clientId = appPrefs.getClientId();
            clientSecret = appPrefs.getClientSecret();
            oktaHostName = appPrefs.getOktaHostName();
            oktaUri = appPrefs.getOktaUri();
            refreshToken = appPrefs.getRefreshToken();
            credentials = clientId + ":" + clientSecret;
            basicAuth = Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
            String url = oktaHostName + oktaUri;
            // Form-encoded refresh-token grant; the scope value contains spaces and is sent
            // exactly as built.
            String postParam = "grant_type=refresh_token&scope=openid offline_access profile&refresh_token=" + refreshToken;
            NetworkConnectionHttps conn = new NetworkConnectionHttps();
            HttpURLConnection myConnection = null;
            // The token refresh authenticates with the Basic client credentials rather than the
            // user's token.
            myConnection = conn.Execute(1, url, null, postParam, null, basicAuth);
            // Defaults to the current global token, so credentials are still saved when the
            // refresh fails or its reply lacks "access_token".
            String newToken = GlobalSettings.getSingleton().getToken();
            try {
                String myResponse = conn.processEntity(myConnection);
                if (myResponse != null) {
                    JSONObject obj = new JSONObject(myResponse);
                    String access_Token = obj.getString("access_token");
                    appPrefs.setAccessToken(access_Token);
                    GlobalSettings.getSingleton().setToken(access_Token);
                    newToken = access_Token;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The new email (task id) becomes the stored login id, together with the password and
            // tokens, so later logins use the changed id.
            loginPreferences.setLoginCredentialsWithSecureSeed(task.getId(), task.getPassword(), newToken, refreshToken, clientId, clientSecret);

            UserProfilePreferences upp = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
            user = upp.getUserProfile();
            upp.setProfileEmail(task.getId());
            sendResult(handler, 1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
        } else {
            sendResult(handler, -2, ExternalNwTaskHandler.errorCode, "Update failed");
            OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.CHANGE_USERID_ERROR, ExternalNwTaskHandler.errorCode, "Update failed");
        }
    }

    private String getChangeEmailJsonString(String userName, String password) throws JSONException {
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password))
            return null;
        JSONObject jobj = new JSONObject();
        jobj.put("userId", userName);
        jobj.put("password", password);
        return jobj.toString();
    }

    /**
     * Wraps the user and new email in task type 66, marked high priority, and passes it straight
     * to the HandleUpdateCustomerSubscription constructor.
     */
    private void updateSubscription(String email) {
        NWTaskObj nrTask = new NWTaskObj();
        nrTask.setObject(user);
        nrTask.setNewEmail(email);
        ExternalNwTask newTask = new ExternalNwTask(66);
        newTask.setObj(nrTask);
        newTask.setisHighPriority(true);

        new HandleUpdateCustomerSubscription(newTask);
    }
}
