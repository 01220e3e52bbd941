/*
 * Signs a user in by posting a username and password as JSON to an authentication endpoint, then
 * acts on the status in the reply. The constructor does all the work. It takes the handler and
 * fragment from the task object and stops with status 103 when there is no network. It then builds
 * the URL from two preference values, sends the request, parses the body and passes both the
 * connection and the parsed object to handleOktaResponseCodes. A SUCCESS status hands the same
 * task object to HandleOktaTokenEndPointCall, which posts the final result. Every other outcome
 * reaches the fragment through sendResult, which posts onto the handler's thread.
 */
package com.dornerel.client.android.net;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.preferences.AppPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.ui.SignInFragment;
import com.dornerel.client.android.util.LogAdapter;

import java.io.IOException;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class HandleOktaAuthNCall extends BaseAuthenticationHandler {
    private static final String TAG = "HandleOktaAuthNCall";
    private String email;
    private String password;
    /**
     * Holds the status string read from the last successful reply, such as SUCCESS or LOCKED_OUT.
     */
    private String statusOkta;
    private NWTaskObj authObj;
    private HttpURLConnection authNResponse;
    private BaseFragment fragment = null;
    private Handler handler;

    public HandleOktaAuthNCall(Object object) {
        authObj = (NWTaskObj) object;

        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, TAG);
        }
        // A null task object returns before any result is posted, so the caller is never called
        // back.
        if (null == object) {
            return;
        }

        // If the task object has no fragment or handler, these fields stay null and every later
        // sendResult call drops its result.
        if (authObj.getFragment() != null) {
            fragment = authObj.getFragment();
        }

        if (authObj.getHandler() != null) {
            handler = authObj.getHandler();
        }

        // Status 103 tells the fragment that there was no network connection, and no request is
        // sent.
        if (!NetworkConnectionHttps.checkNetworkConnection()) {
            sendResult(handler, false, 103,
                    ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, fragment);
            return;
        }
        email = authObj.getUsername();
        password = authObj.getPassword();

        //okta authn api

        JSONObject authNRequestObj = generateJsonObject(email, password);
        AppPreferences appPreferences = new AppPreferences(GlobalSettings.getSingleton().getAppContext());
        // Host and path are concatenated with no separator, so the two stored values must join
        // directly into a valid URL.
        String authnCompleteUrl = appPreferences.getOktaHostName() + appPreferences.getOktaAuthNUrl();
        NetworkConnectionHttps networkConnection = new NetworkConnectionHttps();
        authNResponse = networkConnection.Execute(4, authnCompleteUrl, null, authNRequestObj.toString(), null);
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "got auth response:" + authNResponse);
        }

        String response = null;
        try {
            response = networkConnection.processEntity(authNResponse);
            if (response != null) {
                // The same variable is reused. If the body is null or fails to parse, it still
                // holds the request fields, which have no status or errorCode key. The lookup in
                // handleOktaResponseCodes then throws, and the 500 path runs.
                authNRequestObj = new JSONObject(response);
            }
        } catch (IOException e) {
            LogAdapter.verbose(TAG, "IOException " + e.getMessage());
            AnalyticsModuleHelper.appReportError(e);
        } catch (JSONException e) {
            LogAdapter.verbose(TAG, "JSONException " + e.getMessage());
            AnalyticsModuleHelper.appReportError(e);
        }
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "got auth response:" + authNResponse);
        }
        handleOktaResponseCodes(authNResponse,authNRequestObj);
    }

    /**
     * Only 2xx and 4xx/5xx codes are handled; other codes post nothing. Within 2xx, statuses other
     * than the three below also post nothing. Any exception, including a missing JSON key or a
     * missing connection, is logged and reported, and a failed result with status code 500 is posted.
     */
    private void handleOktaResponseCodes(HttpURLConnection authNResponse,JSONObject authNResponseObj) {
        try {
            Integer resultFromAuthN = authNResponse.getResponseCode();
            if (resultFromAuthN >= 200 && resultFromAuthN <= 299) {
                // getString throws when the key is absent, which lands in the catch below. The
                // comparisons ignore case, so "success" also matches.
                statusOkta = authNResponseObj.getString("status");
                if (statusOkta != null && statusOkta.equalsIgnoreCase("SUCCESS")) {
                    // The new instance runs the token request in its constructor and posts the
                    // login result itself, so this branch posts nothing.
                    new HandleOktaTokenEndPointCall(authObj);
                }
                else if (statusOkta != null && statusOkta.equalsIgnoreCase("PASSWORD_EXPIRED")) {
                    AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "PASSWORD_EXPIRED", true);
                    ((SignInFragment) fragment).showUpdatePasswordScreen();
                }
                else if (statusOkta != null && statusOkta.equalsIgnoreCase("LOCKED_OUT")) {
                    AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "LOCKED_OUT", true);
                    // Status 104 signals a locked account. No error code or string is passed.
                    sendResult(handler, false,104,null,null,fragment);
                }
            }
            else if (resultFromAuthN >= 400 && resultFromAuthN <= 599) {
                // An error reply must carry an errorCode key. For example, a 401 with an errorCode
                // becomes sendResult(false, 401, errorCode). sendResult forwards only the state
                // and the status code to the fragment.
                String authNError = authNResponseObj.getString("errorCode");
                AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, "Response code : " + resultFromAuthN + " with Okta Error Code :" + authNError, true);
                sendResult(handler, false, authNResponse.getResponseCode(), authNError, null,fragment);
            }
        } catch (Exception e) {
            LogAdapter.verbose(TAG, "HandleOktaAuthNCall: " + e.getMessage());
            AnalyticsModuleHelper.appReportError(e);
            sendResult(handler, false, 500, null, null, fragment);
        }
    }

    /**
     * This function sends the result back to the fragment
     *
     * @param handler
     * @param login_state
     */
    static void sendResult(final Handler handler,
                           final boolean login_state,
                           final int statusCode,
                           @Nullable final String errorCode,
                           @Nullable final String errorString, BaseFragment fragment) {
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "sendResult: " + login_state);
        }
        // Both a handler and a fragment are needed. Without either one, the result is dropped
        // silently.
        if (null == handler || null == fragment) {
            return;
        }
        // The callback runs later on the handler's looper thread, not on the thread that ran the
        // request.
        handler.post(() -> {
            try {
                fragment.onAuthenticationResult(login_state, statusCode);
            } catch (Exception ex) {
                if (LogAdapter.DEVELOPING) {
                    LogAdapter.verbose(TAG, "sendResult exception: " + ex.toString());
                }
            }
        });
    }

    /**
     * Returns null instead of a partial object if either put throws.
     */
    private JSONObject generateJsonObject(String email, String password) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("username", email);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            jsonObject = null;
        }
        return jsonObject;
    }
}
