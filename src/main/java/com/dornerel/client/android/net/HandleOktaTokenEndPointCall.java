/*
 * Exchanges a username and password for access and refresh tokens using a form-encoded password
 * grant, then stores them and finishes login. The constructor collects the handler and fragment
 * and stops with 103 when offline. It then encodes the credentials, sends the form with a Basic
 * header built from the client id and secret, and reads both tokens from the reply.
 * setLoginCredentials saves the tokens and credentials, refreshes the user profile and posts
 * success only when the stored profile has a club card number. Otherwise it posts 100. A missing
 * body or a parse or I/O failure posts the HTTP status or 500.
 */
package com.dornerel.client.android.net;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import com.auth0.android.jwt.JWT;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.preferences.AppPreferences;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.ui.PwdResetFragment;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.ui.SignInFragment;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.SSOUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class HandleOktaTokenEndPointCall extends BaseAuthenticationHandler {
    private static final String TAG = "HandleOktaTokenEndPointCall";
    static Object safety;
    private String email;
    private String password;
    private String clientId;
    private String clientSecret;
    private String credentials;
    private String basicAuth;
    private String formData;
    private String oktaHostName;
    private String oktaUri;
    private String refreshToken;
    private NWTaskObj authObj;
    private BaseFragment fragment = null;
    private Handler handler;
    private JWT jwt;
    private String accessToken;
    private static final String TEMP_PASSWORD_USED_ERROR_CODE = "RSS01061E";
    protected static SafewayMainActivity mainActivity;


    public HandleOktaTokenEndPointCall(Object object) {
        authObj = (NWTaskObj) object;

        // The static field is refreshed on every call, so the current activity is the context
        // for AppPreferences.
        mainActivity = GlobalSettings.getSingleton().getMainActivity();

        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, TAG);
        }
        // A null task object returns with nothing posted, but mainActivity has already been
        // refreshed above.
        if (null == object) {
            return;
        }

        if (authObj.getFragment() != null) {
            fragment = authObj.getFragment();
        }

        if (authObj.getHandler() != null) {
            handler = authObj.getHandler();
        }

        if (!NetworkConnectionHttps.checkNetworkConnection()) {
            sendResult(handler, false, 103,
                    ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, fragment);
            return;
        }

        AppPreferences appPreferences = new AppPreferences(mainActivity);

        email = authObj.getUsername();
        password = authObj.getPassword();

        String username = "";
        String encodedPassword = "";
        try {
            //encode the credentials in UTF-8
            username = URLEncoder.encode(authObj.getUsername(), "utf-8");
            encodedPassword = URLEncoder.encode(authObj.getPassword(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            //if URL encoding fails, then use the original strings
            username = authObj.getUsername();
            encodedPassword = authObj.getPassword();
        }
        // offline_access is the OpenID Connect scope that requests a refresh token, and the
        // parsing below requires one.
        formData = "username=" + username + "&password=" + encodedPassword
                + "&grant_type=password&scope=openid profile offline_access";

        clientId = appPreferences.getClientId();
        clientSecret = appPreferences.getClientSecret();
        oktaHostName = appPreferences.getOktaHostName();
        oktaUri = appPreferences.getOktaUri();
        // Example: client id "id" and secret "sec" give "id:sec", which NO_WRAP Base64 turns into
        // "aWQ6c2Vj". NO_WRAP leaves out the trailing newline, which would corrupt a header value.
        credentials = clientId + ":" + clientSecret;

        String completeUrl = oktaHostName + oktaUri;
        byte[] byteArray = credentials.getBytes();
        basicAuth = Base64.encodeToString(byteArray, Base64.NO_WRAP);
        NetworkConnectionHttps networkConnection = new NetworkConnectionHttps();
        HttpURLConnection oktaResponse = networkConnection.Execute(1, completeUrl, null, formData, null, basicAuth);
        AnalyticsModuleHelper.addUserSession("Grant Type", " Password ");
        String response = null;
        try {
            response = networkConnection.processEntity(oktaResponse);
            if (response != null) {
                JSONObject jsonObject = new JSONObject(response);
                // Both tokens must be present. A missing key throws JSONException before anything
                // is stored, and that path posts a failed result.
                accessToken = jsonObject.getString("access_token");
                refreshToken = jsonObject.getString("refresh_token");
                // The tokens are stored in preferences, the task object and global settings before
                // setLoginCredentials runs, because that method reads the refreshToken, clientId
                // and clientSecret fields set above.
                appPreferences.setAccessToken(accessToken);
                appPreferences.setRefreshToken(refreshToken);
                authObj.setToken(accessToken);
                GlobalSettings.getSingleton().setToken(accessToken);
                setLoginCredentials(accessToken);
                // This runs after setLoginCredentials returns, even when that method has just
                // posted the 100 failure result.
                SSOUtils.handshakeWithAuthenticator();
            } else {
                // With no readable body, the fragment gets the HTTP status when a connection
                // exists, and 500 when it does not.
                if (oktaResponse != null) {
                    sendResult(handler, false, oktaResponse.getResponseCode(), null, null, fragment);
                } else {
                    sendResult(handler, false, 500, null, null, fragment);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            sendResult(handler, false, 500, null, null, fragment);
        } catch (JSONException e) {
            e.printStackTrace();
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
                           final String errorCode,
                           final String errorString, BaseFragment fragment) {
        if (LogAdapter.DEVELOPING) {
            LogAdapter.verbose(TAG, "sendResult: " + login_state);
        }
        if (null == handler || null == fragment) {
            return;
        }
        // This matches the posting in HandleOktaAuthNCall. Only the login state and status code
        // reach the fragment, and errorCode and errorString are not used.
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    fragment.onAuthenticationResult(login_state, statusCode);

                } catch (Exception ex) {
                    if (LogAdapter.DEVELOPING) {
                        LogAdapter.verbose(TAG, "sendResult exception: " + ex.toString());
                    }
                }
            }
        });
    }

    private void setLoginCredentials(String accessToken) {
        LoginPreferences loginPreferences = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
        GlobalSettings.getSingleton().setToken(accessToken);
        // The username, password, tokens and client values are stored both one at a time and
        // together in a single combined call.
        loginPreferences.setPasswordSeed(password);
        loginPreferences.setUserSeed(email);
        loginPreferences.setAccessTokenSeed(accessToken);
        loginPreferences.setRefreshTokenSeed(refreshToken);
        loginPreferences.setClientIdSeed(clientId);
        loginPreferences.setClientSecretSeed(clientSecret);
        loginPreferences.setLoginCredentialsWithSecureSeed(email, password, accessToken, refreshToken, clientId, clientSecret);
        GalleryTimeStampPreferences timeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
        // Records when the token was obtained, in milliseconds since the epoch.
        timeStampPreferences.setLastTokenTs(System.currentTimeMillis());
        // Sign-in and password-reset screens pass the task object to the profile update. Every
        // other caller uses the overload without it.
        if (fragment != null && (fragment instanceof SignInFragment || fragment instanceof PwdResetFragment)) {
            NetUtils.updateUserProfileAndContent(authObj, false);
        } else {
            NetUtils.updateUserProfileAndContent(false);
        }
        UserProfilePreferences userProfilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
        // The profile is read back after the update call, and a missing profile counts as a failed
        // login with status 100.
        UserProfile userProfile = userProfilePreferences.getUserProfile();
        if (userProfile == null) {
            sendResult(handler, false, 100,
                    ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, this.fragment);
            return;
        }
        // a profile without a club card number does not count as a completed login
        if (TextUtils.isEmpty(userProfile.getCoremaClubCardNumber())) {
            sendResult(handler, false, 100,
                    ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, this.fragment);
            return;
        }
        // The logged-in flag is set only after both profile checks pass. Success is posted with
        // status -1.
        loginPreferences.setIsLoggedIn(true);
        sendResult(handler, true, -1,
                ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString, this.fragment);
    }
}
