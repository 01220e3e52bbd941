/*
 * Sends the user's profile and subscription choices to the save-subscription endpoint,
 * authenticated with the token held by GlobalSettings. The constructor takes a UserProfile from
 * the task, serializes it through getProfileJson, executes the request and reads the response
 * body. Nothing is passed back to a caller; outcomes surface only through analytics tracking and
 * logs. The HTTP status is examined only in developing builds.
 */
package com.dornerel.client.android.net;

import android.text.TextUtils;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.preferences.SubscriptionsPreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;

import java.io.IOException;
import java.util.Set;

import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleSaveCustomerSubscription {
	private final static String TAG = "HandleSaveCustomerSubscription";
	UserProfile user;

	public HandleSaveCustomerSubscription(ExternalNwTask dataSource) {
		NWTaskObj pTask;
		int responseCode;

		pTask = (NWTaskObj) dataSource.getObj();
		NetworkConnectionHttps connection;
		HttpURLConnection response;
		String profileJson;
		try {
			// The task's object is expected to be a UserProfile, and the cast throws for any other
			// type. The field is set before getProfileJson runs, which that method relies on.
			user = (UserProfile) pTask.getObject();
			
			profileJson = getProfileJson(user);
			LogAdapter.verbose(TAG, "json: " + profileJson);
			
			connection = new NetworkConnectionHttps();
			response = connection.Execute(4, AllURLs.getSaveSubscriptionURL(),
					null, profileJson, GlobalSettings.getSingleton().getToken());
			// A null connection result is tracked under the save-subscription error with an empty
			// code and message, and no further work is done.
			if (null == response) {
				OmnitureTag.getInstance().trackLinkCallForServiceCallError(
						OmnitureTag.SAVE_CUSTOMER_SUBSCRIPTION_ERROR, "", "");

				return;
			}

			try {
				// The body is read only so that it can be logged; it is never parsed.
				String myResponse = connection.processEntity(response);

				if (LogAdapter.DEVELOPING) {
					LogAdapter.verbose("HandleUpdateAccountProfile", "got update response:" + myResponse);

					// The instrumentation callbacks bracket getResponseCode. The request is
					// reported as sent, then as harvestable on success. On an IOException a
					// network error is reported and the exception rethrown, and the catch below
					// ends the constructor.
					InstrumentationCallbacks.requestAboutToBeSent(response);
					try {
						responseCode = response.getResponseCode();
						InstrumentationCallbacks.requestHarvestable(response);
					} catch (IOException e) {
						InstrumentationCallbacks.networkError(response, e);
						throw e;
					}

					// Every code of 299 and above is tracked with the code as text; for example, a
					// 500 is recorded as "500".
					if (responseCode >= 299) {
						OmnitureTag.getInstance().trackLinkCallForServiceCallError(
								OmnitureTag.SAVE_CUSTOMER_SUBSCRIPTION_ERROR, "" + responseCode, "");
					
					}
				}
			} catch (IllegalStateException e1) {
				return;

			} catch (IOException e1) {
				return;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Convert to userProfile JSOn and return
	 * 
	 * @param user
	 * @return
	 * @throws JSONException
	 */
	private String getProfileJson(UserProfile user) throws JSONException {

		JSONObject user_obj = new JSONObject();

		// Empty profile fields are left out of the body rather than sent blank.
		if (!TextUtils.isEmpty(user.getEmail()))
			user_obj.put("emailAddress", user.getEmail());

		if (!TextUtils.isEmpty(user.getEmailOffers()))
			user_obj.put("mailable", user.getEmailOffers());

		if (!TextUtils.isEmpty(user.getSafeCustGuID())) {
			// Dashes are stripped from the customer GUID, so "ab-cd-12" is sent as "abcd12".
			String custId = user.getSafeCustGuID().replaceAll("-", "");
			user_obj.put("osCustomerId", custId);
		}

		// These two keys are always present, whatever the profile holds.
		user_obj.put("isRegistered", "Y");
		user_obj.put("sourceSystemCode", "MOBIL");

		if (!TextUtils.isEmpty(user.getCoremaClubCardNumber()))
			user_obj.put("clubCardNumber", user.getCoremaClubCardNumber());

		SubscriptionsPreferences subscriptionsPreferences = new SubscriptionsPreferences();
		Set<String> codes = subscriptionsPreferences.getSubscriptionCodes();

		// When no subscription codes are stored, the subscriptionDetails key is left out entirely.
		if (codes != null && !codes.isEmpty()) {

			// The status below reads the field this.user, not the parameter. The constructor
			// assigns the field before calling, so both refer to the same profile, and every code
			// gets the same status.
			JSONArray subscriptionDetailsList = new JSONArray();

			// subscribed when the user accepts email offers, unsubscribed otherwise
			String subscribedStatus = "Y".equalsIgnoreCase(this.user.getEmailOffers()) ? "S" : "U";

			for (String code : codes) {
				JSONObject subscriptionDetail = new JSONObject();
				subscriptionDetail.put("subscriptionCode", code);
				subscriptionDetail.put("subscriptionStatusCode", subscribedStatus);
				subscriptionDetailsList.put(subscriptionDetail);
			}

			user_obj.put("subscriptionDetails", subscriptionDetailsList);
		}

		return user_obj.toString();
	}

}
