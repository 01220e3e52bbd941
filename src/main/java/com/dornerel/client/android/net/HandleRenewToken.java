/*
 * Renews an access token through a refresh-token grant against the stored token endpoint and, on
 * success, saves the new token and starts a profile update. renewToken holds a class-wide marker
 * for its whole run, so concurrent callers queue on the class monitor and each renewal finishes
 * before the next one reads the stored tokens. A 400 or 401 reply wipes the user's stored data on
 * the UI thread and shows an error. A static cleanup routine used for that logout and a helper
 * that saves sign-in cookies sit alongside.
 */
package com.dornerel.client.android.net;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.auth0.android.jwt.DecodeException;
import com.auth0.android.jwt.JWT;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.db.ManufactureCouponDbManager;
import com.dornerel.client.android.db.PersonalizedDealDbManager;
import com.dornerel.client.android.db.ShoppingListDbManager;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.preferences.AppPreferences;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.ui.ViewEvent;
import com.dornerel.client.android.ui.ViewInfo;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.Utils;

import java.io.IOException;

import java.net.HttpURLConnection;

import org.json.JSONObject;

/**
 * Singleton that renews the access token using the stored refresh token. Callers are serialised
 * through the safety marker, guarded by the class monitor.
 */
public class HandleRenewToken extends BaseAuthenticationHandler {
	/**
	 * Created lazily under the class monitor by getInstance; the fields below live on this one
	 * object and each renewal overwrites them.
	 */
	private static HandleRenewToken myInstance;
	static Object safety;
	/**
	 * Set to the main activity during renewal; the 400/401 path casts it to Activity and
	 * SafewayMainActivity.
	 */
	private Context mContext;
	private String clientId;
    private String clientSecret;
    private String oktaHostName;
    private String oktaUri;
    private String refreshToken;
    private String credentials;
    private String basicAuth;
    private String accessToken;
    /**
     * Holds the last successfully decoded token; a decode failure leaves it unchanged.
     */
    private JWT jwt;

	private static String TAG = "HandleRenewToken";

	public static synchronized HandleRenewToken getInstance() {
		if (myInstance == null) {
			myInstance = new HandleRenewToken();
		}

		return myInstance;
	}

	/**
	 * Returns the new access token after a 200 reply, null when no refresh token is stored, and
	 * otherwise the string passed in, null included.
	 */
	public String renewToken(String responseString) {

		/*
		 * Get Lock on HandleRenewToken Object. By Default Data Class will have
		 * don't have lock on instance of HandleRenewToken. Its wait time would
		 * be execution time of renewToken Method
		 * 
		 * If any other thread want to enter into renewToken Method without any
		 * lock on it, It has to be in wait-state until current thread finish its
		 * operation on HandleRenewToken Object.
		 */

		synchronized (HandleRenewToken.class) {
			// The first caller takes the lock by creating the marker. Later callers wait until
			// releaseLock clears it and notifies them.
			while (safety != null) {
				try {
					// wait releases the class monitor so releaseLock can run; an interrupt is
					// printed and the loop checks the marker again.
					HandleRenewToken.class.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Marker now held; every return path below calls releaseLock, or later callers would
			// wait indefinitely.
			safety = new Object();
		}

		AppPreferences mPreferences = new AppPreferences(GlobalSettings.getSingleton().getAppContext());
        LoginPreferences loginPreferences = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());


        // Without a refresh token no renewal is possible, so the user is marked logged out and
        // null is returned.
        if (TextUtils.isEmpty(mPreferences.getRefreshToken())) {
            loginPreferences.setIsLoggedIn(false);
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG,"Refresh token is empty ", true);

            releaseLock();
            return null;
        }

		// A null input skips renewal and is returned unchanged.
		if(responseString != null){
			if(!responseString.isEmpty()){
				try {
					jwt = new JWT(responseString);
				} catch (DecodeException e1) {
					AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, ": JWT token DecodeException while renewing token", true);
					e1.printStackTrace();
				}
			}


			try {
				if (!responseString.isEmpty()) {
					jwt = new JWT(responseString);
				}

				// Renewal below runs when the token is past its expiry by more than the 10-second
				// leeway and GlobalSettings.isVisited is false, or when an empty string was
				// passed; a successful renewal sets isVisited, so later expired tokens are not
				// renewed while it stays true.
				mContext = GlobalSettings.getSingleton().getMainActivity();
				AppPreferences appPreferences = new AppPreferences(mContext.getApplicationContext());

				// renew only an expired token that has not been renewed yet
				if ((jwt != null && jwt.isExpired(10) && !GlobalSettings.isVisited) || responseString.isEmpty()) {

					// check for refreshToken
					// get RefreshToken from preferences

					clientId = appPreferences.getClientId();
					clientSecret = appPreferences.getClientSecret();
					oktaHostName = appPreferences.getOktaHostName();
					oktaUri = appPreferences.getOktaUri();
					refreshToken = appPreferences.getRefreshToken();
					credentials = clientId + ":" + clientSecret;
					// NO_WRAP keeps the Base64 text on one line for the header; for example
					// abc:xyz becomes YWJjOnh5eg==.
					basicAuth = Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);

					// Form body of a refresh-token grant; the refresh token is appended as stored,
					// without URL encoding.
					String params = "grant_type=refresh_token&scope=openid profile offline_access&refresh_token=" + refreshToken;

					String url = oktaHostName + oktaUri;
					if (LogAdapter.DEVELOPING) {
						LogAdapter.verbose(TAG, "Renew URL type: " + url);
					}
					HttpURLConnection httpPost;
					NetworkConnectionHttps networkConnection = new NetworkConnectionHttps();
					httpPost = networkConnection.Execute(1, url, null, params, null, this.basicAuth);
					AnalyticsModuleHelper.addUserSession("Grant Type", " Refresh ");

					try {

						String response = networkConnection.processEntity(httpPost);
						InstrumentationCallbacks.requestAboutToBeSent(httpPost);
						int statusCode = -1;

						try {
							statusCode = httpPost.getResponseCode();
							InstrumentationCallbacks.requestHarvestable(httpPost);
						} catch (IOException e) {
							InstrumentationCallbacks.networkError(httpPost, e);
							// A failed status read is reported to AppDynamics and rethrown to the
							// catch below, which logs it and leaves the input string as the
							// result.
							throw e;
						}


						// Only 200 yields a new token, saved to preferences, GlobalSettings and
						// the login seed before the profile update starts; any status other than
						// 200, 400 and 401 changes nothing.
						if (statusCode == 200) {
							// success response
							JSONObject jsonFeedObject = new JSONObject(response);
							// Getting AccessToken from the json
							responseString = jsonFeedObject.getString("access_token");

							appPreferences.setAccessToken(responseString);
							GlobalSettings.isVisited = true;
							GlobalSettings.getSingleton().setToken(responseString);
							loginPreferences.setAccessTokenSeed(responseString);
							callUpdateProfile(responseString);
						} else if (statusCode == 400 || statusCode == 401) {
							((Activity) mContext).runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// Runs on the UI thread, clearing user data before the error
									// dialog is shown.
									cleanupUserChanges();
									AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, ((SafewayMainActivity) mContext).getString(R.string.okta_appdynamics_log), true);
									Utils.showMessage(GlobalSettings.getSingleton().getUiContext(),
											((SafewayMainActivity) mContext).getString(R.string.okta_handle_error_title),
											((SafewayMainActivity) mContext).getString(R.string.okta_handle_error_message), null);
								}
							});
						}
					} catch (Exception e) {

						LogAdapter.error(TAG, LogAdapter.stack2string(e));
						AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, " Renew Token Response Exception ", true);

					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		// Also reached after exceptions, which are only logged, so the marker is given back on
		// this path too.
		releaseLock();
		return responseString;
	}

	private void callUpdateProfile(String accessToken){
		// The new token travels as the task object and is handed directly to a new
		// HandleUserProfile.
		ExternalNwTask update_profile = new ExternalNwTask(1);
		update_profile.setObj(accessToken);
		new HandleUserProfile(update_profile);
	}

	private void releaseLock() {
		synchronized (HandleRenewToken.class) {
			// Clearing the marker and notifying every waiter under the class monitor lets each
			// waiting renewToken recheck; the first to re-enter sets a new marker and the rest
			// wait again.
			safety = null;
			HandleRenewToken.class.notifyAll();
		}
	}

	public static void cleanupUserChanges(){

		// Preferences and the network queue are cleared first, then cached deals, coupons and the
		// shopping list with their timestamps, then the login flag, and last the navigation event.
		GlobalSettings.getSingleton().clearPreferences(false);
		ExternalNwTaskScheduler.getInstance().emptyQueue();

		GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
		galleryTimeStampPreferences.setPersonalizedDealTs(0L);
		PersonalizedDealDbManager personalizedDealDbManager = new PersonalizedDealDbManager();
		personalizedDealDbManager.deletePersonalizedDealItemFromDb(null);
		galleryTimeStampPreferences.setManufactureCouponTs(0L);

		ManufactureCouponDbManager manufactureCouponDbManager = new ManufactureCouponDbManager();
		manufactureCouponDbManager.deleteManufactureCouponItemFromDb(null);
		galleryTimeStampPreferences.clear();

		ShoppingListDbManager shoppingListDbManager = new ShoppingListDbManager();
		shoppingListDbManager.deleteShoppingListItemFromDb(null);

		LoginPreferences loginPreferences;
		loginPreferences = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
		loginPreferences.setIsLoggedIn(false);

		ViewInfo viewInfo = new ViewInfo();
		viewInfo.parent_view = 10000001;
		viewInfo.child_view = 10000001;
        Utils.clearZtpPreferences();
		SafewayMainActivity.processFragmentStatus(ViewEvent.ViewAction.SKIP_ADD, viewInfo);
	}

	/**
	 * Keeps the name=value part of each Set-Cookie header of a sign-in response as the login
	 * cookies, as NetUtils.setCookies does for a connection.
	 */
	public void createCookieContextFromResponse(org.apache.http.HttpResponse response) {
		if (response == null)
			return;
		// With no Set-Cookie headers an empty string is stored, replacing earlier cookies; for
		// headers a=1; Path=/ and b=2; HttpOnly the stored value is a=1; b=2.
		String cookiesHeader = "";
		for (org.apache.http.Header header : response.getHeaders("Set-Cookie")) {
			if (!cookiesHeader.isEmpty()) {
				cookiesHeader += "; ";
			}
			cookiesHeader += header.getValue().split(";\\s*")[0];
		}
		new LoginPreferences(GlobalSettings.getSingleton().getAppContext()).setLoginCookies(cookiesHeader);
	}
}
