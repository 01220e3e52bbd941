/*
 * Logs a user in and reports the outcome to a sign-in screen. The constructor runs the whole login
 * inline: check connectivity, post username and password, take the token from a 200 body, store
 * the token and credentials, then build the profile and server-preference handlers with that
 * token. It then settles the preferred store and checks the stored profile. Each exit goes through
 * sendResult, which posts SignInFragment.onAuthenticationResult on the caller's Handler. The
 * status values are 103 (offline), 104 (empty body), 100 (profile unusable), the HTTP code when it
 * is 300 or more, and -1 for success and all other failures.
 */
package com.dornerel.client.android.net;

import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;

import com.dornerel.client.android.db.CategoryDbManager;
import com.dornerel.client.android.libnet.NetworkConnection;
import com.dornerel.client.android.model.Store;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.preferences.AutoStoreInfoPreference;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.SignInFragment;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.UnitTestHelperSuite;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HandleAuthentication
{

	private static final String TAG = "HandleAuthentication";

	public HandleAuthentication(Object obj)
	{
		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "HandleAuthentication");

		// A null task object ends the constructor with no request and no callback. A non-null one
		// must be an NWTaskObj, or the cast throws.
		if (obj != null)
		{
			NWTaskObj authObj = (NWTaskObj) obj;

			// Offline, the caller gets failure 103 and no request is sent.
			if (!NetworkConnection.checkNetworkConnection())
			{
				sendResult(authObj.getHandler(), authObj.getFragment(), false, 103, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
				return;
			}

			List<NameValuePair> body = new ArrayList<NameValuePair>()
			{
			};
			body.add(new BasicNameValuePair("username", authObj.getUsername()));
			body.add(new BasicNameValuePair("password", authObj.getPassword()));

			NetworkConnection nwconn = new NetworkConnection();
			HttpResponse response = nwconn.Execute(1, AllURLs.getAuthentificationURL(), body, "", "");
			if (LogAdapter.DEVELOPING)
				LogAdapter.verbose(TAG, "got auth response:" + response);
			if (response != null) {
				int httpStatusCode = response.getStatusLine().getStatusCode();

				// DEBUG STUFF
				if (GlobalSettings.is_unit_testing_enabled)
					UnitTestHelperSuite.getInstance().setAuthStatusCode(httpStatusCode);

				// Any code of 300 or more is passed on as it is. Only exactly 200 goes on; other
				// codes below 300, such as 204, fall to the -1 result further down.
				if (httpStatusCode > 299)
				{
					if (LogAdapter.DEVELOPING)
						LogAdapter.error(TAG, "HttpResponse is error: " + httpStatusCode);
					sendResult(authObj.getHandler(), authObj.getFragment(), false, httpStatusCode, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
				}
				else if (httpStatusCode == 200)
				{
					try {
						String resData = NetworkConnection.processEntity(response);
						// Cookies are taken from the response before the body is checked, so they
						// are kept even when the body then fails.
						HandleRenewToken.getInstance().createCookieContextFromResponse(response);

						if (LogAdapter.DEVELOPING)
							LogAdapter.verbose(TAG, "----got auth resData:" + resData);

						// An empty body, or one that is only the text NULL after trimming, is
						// reported as 104.
						if (TextUtils.isEmpty(resData) || (resData.trim()).equals("NULL")) {
							if (LogAdapter.DEVELOPING)
								LogAdapter.verbose(TAG, "network response is empty");
							sendResult(authObj.getHandler(), authObj.getFragment(), false, 104, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
						} else if (!resData.contains("token.id=")) {
							// A body without the token.id= marker gives -1, the same code a
							// success sends, so only the boolean tells the two apart.
							sendResult(authObj.getHandler(), authObj.getFragment(), false, -1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
						} else {
							int idx = resData.indexOf("token.id=");
							// Everything after the first marker becomes the token: for the body
							// "ok token.id=abc", idx is 3, the cut starts at 3 + 9 = 12 and the
							// token is "abc".
							String token = resData.substring(idx + "token.id=".length());
							LoginPreferences loginPrefs = new LoginPreferences(GlobalSettings.GetSingltone().getAppContext());
							// The token is set globally before the follow-up handlers run;
							// HandleGetEmjoServerPreferences skips its request while the global
							// token is empty.
							GlobalSettings.GetSingltone().setToken(token);
							loginPrefs.setLoginCredentialsWithSecureSeed(authObj.getUsername(),
									authObj.getPassword());
							GalleryTimeStampPreferences galleryTsPref = new GalleryTimeStampPreferences(GlobalSettings.GetSingltone().getAppContext());
							galleryTsPref.setLastTokenTs(System.currentTimeMillis());

							if (LogAdapter.DEVELOPING)
								LogAdapter.verbose(TAG, "requesting userprofile url: " + AllURLs.getUserProfileURL());
							ExternalNwTask nwtask = new ExternalNwTask(1);
							nwtask.setObj(token);

							CategoryDbManager cdm = new CategoryDbManager();
							cdm.updateCategoryDbwithIDs();
							StoreInfoPreferences storeinfo = new StoreInfoPreferences(GlobalSettings.GetSingltone().getAppContext());
							if (!TextUtils.isEmpty(storeinfo.getExternalStoreID())) {
								NetUtils.setYCSPreferredStore(storeinfo.getExternalStoreID());
							}
							new HandleUserProfile(nwtask);
							new HandleGetEmjoServerPreferences(nwtask);
							// The profile is read back from preferences after both handlers have
							// been constructed, so the checks below see whatever those handlers
							// stored.
							UserProfile userprofile = new UserProfilePreferences(GlobalSettings.GetSingltone().getAppContext()).getUserProfile();
							// Store info is read again through a new instance, because the
							// preference handler can start HandleStoreInfoByStoreId and change the
							// stored store.
							StoreInfoPreferences storeinfo1 = new StoreInfoPreferences(GlobalSettings.GetSingltone().getAppContext());
							// The store is chosen in this order: the stored external id, then the
							// profile's store id, then the auto-selected store.
							if (TextUtils.isEmpty(storeinfo1.getExternalStoreID())) {
								if (userprofile != null && !TextUtils.isEmpty(userprofile.getStoreId())) {

									// The profile's store id is made preferred and handed to
									// HandleStoreInfoByStoreId as the selected store.
									ExternalNwTask externalTask = new ExternalNwTask(24);
									NetUtils.setYCSPreferredStore(userprofile.getStoreId());

									NWTaskObj nobj = new NWTaskObj();
									nobj.setStoreId(userprofile.getStoreId());
									nobj.isSelectedStore(true);
									externalTask.setObj(nobj);
									new HandleStoreInfoByStoreId(externalTask);

									// If the id is still empty after that lookup, the
									// auto-selected store is used, but only when it has an
									// external id.
									if (TextUtils.isEmpty(storeinfo1.getExternalStoreID())) {
										AutoStoreInfoPreference storeinfosettings = new AutoStoreInfoPreference(GlobalSettings.GetSingltone().getAppContext());
										Store autoStoreInfo = storeinfosettings.getSelectedStore();

										if (autoStoreInfo != null) {
											if (!TextUtils.isEmpty(autoStoreInfo.getExternalStoreId())) {
												NetUtils.setYCSPreferredStore(autoStoreInfo.getExternalStoreId());
												storeinfo1.setSelectedStore(autoStoreInfo, false);
											}
										}
									}
								} else {    // get from AutoStore
									AutoStoreInfoPreference storeinfosettings = new AutoStoreInfoPreference(GlobalSettings.GetSingltone().getAppContext());
									Store autoStoreInfo = storeinfosettings.getSelectedStore();

									if (autoStoreInfo != null) {
										if (!TextUtils.isEmpty(autoStoreInfo.getExternalStoreId())) {
											NetUtils.setYCSPreferredStore(autoStoreInfo.getExternalStoreId());
											storeinfo1.setSelectedStore(autoStoreInfo, false);
										}
									}

								}
							}

							// A missing profile, or one with neither a club card nor a phone
							// number, fails with 100. The logged-in flag stays unset, although the
							// token and credentials are already saved.
							if (userprofile == null) {
								sendResult(authObj.getHandler(), authObj.getFragment(), false, 100, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
							} else if (TextUtils.isEmpty(userprofile.getCoremaClubCardNumber()) && TextUtils.isEmpty(userprofile.getPhoneNumber())) {
								sendResult(authObj.getHandler(), authObj.getFragment(), false, 100, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
							} else {
								// Only this branch marks the user logged in; the high-priority
								// task of type 13 is queued on the scheduler, not run inline.
								loginPrefs.setIsLoggedIn(true);
								ExternalNwTask nwtask1 = new ExternalNwTask(13);
								nwtask1.setisHighPriority(true);
								ExternalNwTaskScheduler.getInstance().addTask(nwtask1);

								sendResult(authObj.getHandler(), authObj.getFragment(), true, -1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
							}

						}
					} catch (IllegalStateException e) {
						if (LogAdapter.DEVELOPING) {
							LogAdapter.warn(TAG, "Network Connection Failed");
							LogAdapter.error(TAG, LogAdapter.stack2string(e));
						}
						sendResult(authObj.getHandler(), authObj.getFragment(), false, -1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
					} catch (IOException e) {
						if (LogAdapter.DEVELOPING) {
							LogAdapter.warn(TAG, "Network Connection Failed");
							LogAdapter.error(TAG, LogAdapter.stack2string(e));
						}
						sendResult(authObj.getHandler(), authObj.getFragment(), false, -1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
					}
				}
				else
				{
					sendResult(authObj.getHandler(), authObj.getFragment(), false, -1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
				}
			} else {
				sendResult(authObj.getHandler(), authObj.getFragment(), false, -1, ExternalNwTaskHandler.errorCode, ExternalNwTaskHandler.errorString);
			}
		}
	}

	/**
	 * Posts the result to the handler's thread. If the handler or the fragment is null, the result
	 * is dropped without notice.
	 */
	private static void sendResult(Handler handler, final Fragment context, final boolean login_state, final int statusCode, final String error_code, final String error_string)
	{
		if (LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "sendResult: " + login_state);
		if (handler != null && context != null)
		{
			handler.post(new Runnable()
			{
				public void run()
				{
					// A failed cast to SignInFragment, or any exception from the callback, is
					// logged and swallowed.
					try {
						((SignInFragment)context).onAuthenticationResult(login_state, statusCode);
					} catch (Exception ex) {
						if (LogAdapter.DEVELOPING)
							LogAdapter.verbose(TAG, "sendResult exception: " + ex.toString());
                    }
				}
			});
		}
	}
}
