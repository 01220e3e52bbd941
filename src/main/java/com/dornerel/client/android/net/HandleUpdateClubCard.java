/*
 * Builds a JSON body from the task's UserProfile, sends it with the global token through
 * NetworkConnectionHttps, and posts the outcome to the task's fragment on the task's Handler. The
 * body carries the club card number, or the phone number when the card is empty. A response below
 * 299 whose body contains an ack of "1" is reported as 102, and any other response below 299 as
 * 101. A null connection, a status of 299 or more, or an IOException or IllegalStateException
 * falls through to a final 102 report, and the error statuses are also tracked in OmnitureTag.
 */
package com.dornerel.client.android.net;

import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.SignInFragment;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

import java.io.IOException;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class HandleUpdateClubCard {
	private static final String TAG = "HandleUpdateClubCard";

	public HandleUpdateClubCard(ExternalNwTask task) {

		NWTaskObj nWTaskObj = (NWTaskObj) task.getObj();
		UserProfile profile = (UserProfile) nWTaskObj.getObject();

		String json = null;
		// If put throws, json stays null and the request below is still sent with a null body.
		try {
			final JSONObject object = new JSONObject();
			// The card number wins when both are set. When both are empty the body is an empty
			// object, "{}".
			if (!TextUtils.isEmpty(profile.getSafeWayCard())) {
				object.put("clubCardNumber", profile.getSafeWayCard());
			} else if (!TextUtils.isEmpty(profile.getPhoneNumber())) {
				object.put("phoneNumber", profile.getPhoneNumber());
			}
			json = object.toString();
		} catch (JSONException ignored) {
		}

		NetworkConnectionHttps networkConnectionHttps = new NetworkConnectionHttps();
		HttpURLConnection httpsURLConnection = networkConnectionHttps.Execute(
				4,
				AllURLs.getUpdateCardURL(),
				null,
				json, GlobalSettings.getSingleton().getToken());

		int responseCode;
		if (httpsURLConnection != null) {
			try {
				// The body is read before the status code. An exception here skips the status
				// checks and ends in the final 102 report.
				String response = networkConnectionHttps.processEntity(httpsURLConnection);
				if(LogAdapter.DEVELOPING) {
					LogAdapter.verbose(TAG, "got auth response:" + response);
				}
				{
					// The monitoring callbacks bracket the status read. An IOException is
					// recorded, then rethrown to the outer catch.
					InstrumentationCallbacks.requestAboutToBeSent(httpsURLConnection);
					try {
						responseCode = httpsURLConnection.getResponseCode();
						InstrumentationCallbacks.requestHarvestable(httpsURLConnection);
					} catch (IOException e) {
						InstrumentationCallbacks.networkError(httpsURLConnection, e);
						throw e;
					}
					// A status of 200 enters this branch. A status of exactly 299 goes to the else
					// branch and is tracked as an error.
					if (responseCode < 299) {
						try {
							// This is a substring test on the raw body, not a JSON parse. A body
							// containing "ack":"1" gives 102.
							if (!TextUtils.isEmpty(response) && response.contains("ack\":\"1\"")) {
								sendResult(nWTaskObj.getHandler(), nWTaskObj.getFragment(), false, 102, ExternalNwTaskHandler.errorCode,
										ExternalNwTaskHandler.errorString);
								return;
							}
						} catch (IllegalStateException e) {
							sendResult(nWTaskObj.getHandler(), nWTaskObj.getFragment(), false, 102, ExternalNwTaskHandler.errorCode,
									ExternalNwTaskHandler.errorString);
							return;
						}
						sendResult(nWTaskObj.getHandler(), nWTaskObj.getFragment(), false, 101, ExternalNwTaskHandler.errorCode,
								ExternalNwTaskHandler.errorString);
						return;
					} else {
						OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.UPDATE_CLUBCARD_ERROR, responseCode + "", "");
					}
				}
			} catch (IllegalStateException e) {
			} catch (IOException e) {
			}
		} else {
			OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.UPDATE_CLUBCARD_ERROR, "", "");
		}
		// Reached by every path above that did not return.
		sendResult(nWTaskObj.getHandler(), nWTaskObj.getFragment(), false, 102, ExternalNwTaskHandler.errorCode,
				ExternalNwTaskHandler.errorString);
	}

	/**
	 * Nothing is posted when either the handler or the fragment is null. Only login_state and
	 * statusCode reach the fragment; this class always passes false for login_state.
	 */
	private static void sendResult(Handler handler, final Fragment frg, final boolean login_state, final int statusCode, final String errec, final String errDesc) {
		if (LogAdapter.DEVELOPING) {
			LogAdapter.verbose(TAG, "sendResult: " + login_state);
		}
		if (handler == null || frg == null) {
			return;
		}

		handler.post(new Runnable() {
			@Override
			public void run() {
				// If the fragment is not a SignInFragment, the cast fails inside the try. The
				// exception is only logged, and only in development builds.
				try {
					((SignInFragment) frg).onAuthenticationResult(login_state, statusCode);
				} catch (Exception e) {
					if (LogAdapter.DEVELOPING) {
						LogAdapter.verbose(TAG,
								"sendResult exception: " + e.toString());
					}
				}
			}
		});
	}

}
