/*
 * Each value lives under its own key in one private SharedPreferences file. Every setter goes
 * through putString, which commits at once, and every getter reads back with an empty-string
 * default. Instances hold no state of their own beyond the file handle, so any number of them can
 * be created and they all agree.
 */
package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornerel.client.android.settings.GlobalSettings;

/**
 * The OAuth tokens of the signed-in user and the token endpoint settings that the configuration
 * service hands out (client id and secret, host name, uri, service name and authn url). Values
 * never stored read as "".
 */
public class AppPreferences {

    /**
     * The file name and the key strings are what is on disk; renaming any of them makes the values
     * stored under the old name unreadable.
     */
    private static final String FILENAME = "APP_PREF";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String CLIENT_ID = "client_id";
    private static final String CLIENT_SECRET = "client_secret";
    private static final String OKTA_URI = "okta_uri";
    private static final String OKTA_HOST_NAME = "okta_host_name";
    private static final String OKTA_SVC_NAME = "okta_svc_name";
    private static final String OKTA_AUTHN_URL = "okta_authn_url";

    private SharedPreferences preferences;

    public AppPreferences(Context context) {
        // A null context falls back to the GlobalSettings application context.
        if (context == null) {
            context = GlobalSettings.getSingleton().getAppContext();
        }
        preferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
    }

    /**
     * Each setter commits on its own, so saving an access token and a refresh token takes two
     * separate writes, and a read between them sees the new access token with the old refresh
     * token.
     */
    private void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void setAccessToken(String accessToken) {
        putString(ACCESS_TOKEN, accessToken);
    }

    /**
     * Each getter returns the empty string for a key that was never written, rather than null.
     */
    public String getAccessToken() {
        return preferences.getString(ACCESS_TOKEN, "");
    }

    public void setRefreshToken(String refreshToken) {
        putString(REFRESH_TOKEN, refreshToken);
    }

    public String getRefreshToken() {
        return preferences.getString(REFRESH_TOKEN, "");
    }

    public void setClientId(String clientId) {
        putString(CLIENT_ID, clientId);
    }

    public String getClientId() {
        return preferences.getString(CLIENT_ID, "");
    }

    public void setClientSecret(String clientSecret) {
        putString(CLIENT_SECRET, clientSecret);
    }

    public String getClientSecret() {
        return preferences.getString(CLIENT_SECRET, "");
    }

    public void setOktaUri(String oktaUri) {
        putString(OKTA_URI, oktaUri);
    }

    public String getOktaUri() {
        return preferences.getString(OKTA_URI, "");
    }

    public void setOktaHostName(String oktaHostName) {
        putString(OKTA_HOST_NAME, oktaHostName);
    }

    public String getOktaHostName() {
        return preferences.getString(OKTA_HOST_NAME, "");
    }

    public void setOktaSvcName(String oktaSvcName) {
        putString(OKTA_SVC_NAME, oktaSvcName);
    }

    public void setOktaAuthNUrl(String oktaAuthNUrl) {
        putString(OKTA_AUTHN_URL, oktaAuthNUrl);
    }

    public String getOktaAuthNUrl() {
        return preferences.getString(OKTA_AUTHN_URL, "");
    }
}
