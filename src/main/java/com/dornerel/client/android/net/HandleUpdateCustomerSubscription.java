/*
 * Sends the user's email-subscription details to the subscription-update URL and records failures
 * in OmnitureTag analytics; no result is posted back to a fragment. The constructor takes the
 * UserProfile and the new email from the task. getProfileJson turns them into a JSON body, and
 * NetworkConnectionHttps sends it with the global token. A null connection is tracked with empty
 * details, and a read failure is tracked through parseErrorResponse_ForOmniture. A JSONException
 * while building the body skips the request entirely.
 */
package com.dornerel.client.android.net;

import android.text.TextUtils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

import java.io.IOException;

import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class HandleUpdateCustomerSubscription {

	private static final String TAG = "HandleUpdateCustomerSubscription";
	/**
	 * Set from the task in the constructor and read only while the body is built.
	 */
	UserProfile user;

	public HandleUpdateCustomerSubscription(ExternalNwTask task) {
		NWTaskObj nWTaskObj = (NWTaskObj) task.getObj();
		try {

			user = (UserProfile) nWTaskObj.getObject();

			String emailAddress = nWTaskObj.getNewEmail();
			String json = getProfileJson(user, emailAddress);

			LogAdapter.verbose(TAG, "json: " + json);
			NetworkConnectionHttps networkConnectionHttps = new NetworkConnectionHttps();
			HttpURLConnection httpsURLConnection = networkConnectionHttps.Execute(
					4,
					AllURLs.getUpdateEmailAddressSubscription(),
					null,
					json, GlobalSettings
							.getSingleton().getToken());

			// Starts empty so the catch blocks have a body to pass on even when processEntity
			// throws before assigning it.
			String myResponse = "";
			int responseCode;
			if (httpsURLConnection != null) {
				try {
					myResponse = networkConnectionHttps.processEntity(httpsURLConnection);
					if(LogAdapter.DEVELOPING) {
						LogAdapter.verbose("HandleUpdateAccountProfile", "got update response:" + myResponse);
						InstrumentationCallbacks.requestAboutToBeSent(httpsURLConnection);
						try {
							responseCode = httpsURLConnection.getResponseCode();
							InstrumentationCallbacks.requestHarvestable(httpsURLConnection);
						} catch (IOException e) {
							InstrumentationCallbacks.networkError(httpsURLConnection, e);
							// Rethrown so the IOException catch below handles it, passing on
							// whatever body was read.
							throw e;
						}
						if (responseCode < 299) {
						} else {
							OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.UPDATE_CUSTOMER_SUBSCRIPTION_ERROR, responseCode + "", "");
						}
					}
				} catch (IllegalStateException e) {
					// myResponse holds the body if processEntity finished before the exception,
					// otherwise "".
					ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.UPDATE_CUSTOMER_SUBSCRIPTION_ERROR, "", myResponse);
				} catch (IOException e) {
					ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.UPDATE_CUSTOMER_SUBSCRIPTION_ERROR, "", myResponse);
				}
			} else {
				OmnitureTag.getInstance().trackLinkCallForServiceCallError(OmnitureTag.UPDATE_CUSTOMER_SUBSCRIPTION_ERROR, "", "");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds each optional field only when its value is non-empty. sourceSystemCode is always
	 * included.
	 */
	private String getProfileJson(UserProfile user, String newEmail) throws JSONException {
		String jsonToCreate;
		final JSONObject object = new JSONObject();
		if (!TextUtils.isEmpty(user.getEmail())) {
			object.put("emailAddress", user.getEmail());
		}
		if (!TextUtils.isEmpty(newEmail)) {
			object.put("newEmailAddress", newEmail);
		}
		if (!TextUtils.isEmpty(user.getEmailOffers())) {
			object.put("mailable", user.getEmailOffers());
		}
		// Dashes are stripped before sending, so "ab-cd-12" becomes "abcd12".
		String guidWOS = user.getSafeCustGuID().replaceAll("-", "");
		if (!TextUtils.isEmpty(user.getSafeCustGuID())) {
			object.put("osCustomerId", guidWOS);
		}
		object.put("sourceSystemCode", "MOBIL");

		if (!TextUtils.isEmpty(user.getCoremaClubCardNumber())) {
			object.put("clubCardNumber", user.getCoremaClubCardNumber());
		}
		jsonToCreate = object.toString();
		return jsonToCreate;
	}
}
