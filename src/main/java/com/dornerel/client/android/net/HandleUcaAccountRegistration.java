/*
 * Registers a new account and, on success, signs the user in; all of this work runs inside the
 * constructor. It builds a JSON body from the UserProfile carried by the task and the selected
 * store, POSTs it to the registration URL, and passes any non-empty reply to parseJsonResponse. A
 * reply with no errors leads to a password-grant token request in callOktaAuthn, and the login and
 * profile are saved only when that request yields an access token. sendResult reports the outcome
 * to the fragment through its Handler and, on success, starts the profile and subscription
 * updates.
 */
package com.dornerel.client.android.net;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.auth0.android.jwt.JWT;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.libnet.NetworkConnectionHttps;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.preferences.AppPreferences;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.StoreInfoPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.ui.SafewayMainActivity;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.SSOUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import java.net.HttpURLConnection;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleUcaAccountRegistration extends UcaHandlerBase {
	private static final String TAG  ="HandleUCAAccountRegistration";
	protected static SafewayMainActivity mainActivity;
	UserProfile user;
	private BaseFragment fragment;
	private JWT jwt;
	private Handler handler = null;
	private boolean clubCardRegistration = false;
	/**
	 * Holds the server's errors array after a rejected registration. It stays null for every other
	 * failure and is passed to the fragment as it is.
	 */
	private JSONArray errorArray;

	private String email;
	private String password;
	private String oktaUri;
	private String clientId;
	private String clientSecret;
	private String oktaHostName;
	private String credentials;
	private String basicAuth;
	private String formData;
	private String accessToken;
	private String refreshToken;
	/**
	 * The task payload: callOktaAuthn reads the credentials stored on it and writes the token back
	 * to it.
	 */
	private NWTaskObj task;
	public HandleUcaAccountRegistration(ExternalNwTask task)
	{
		// Assumes the task carries an NWTaskObj whose object is the UserProfile to register.
		this.task = (NWTaskObj) task.getObj();

		try{
			user = (UserProfile)this.task.getObject();
			fragment =this.task.getFragment();
			handler =this.task.getHandler();
			
			// Without a user there is nothing to send, so failure is reported with a null error
			// array.
			if(user == null){
				AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, ": User object not defined", true);
				sendResult(handler, -2,errorArray);
				return;
			}

			String json = getAccountJson(user);
			NetworkConnectionHttps nwConnection = new NetworkConnectionHttps();

			// Records whether a club card number was given; after a successful registration,
			// sendResult also sends the profile update only in that case.
			if(TextUtils.isEmpty(user.getSafeWayCard()))
			{
				AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, ": User has no Safeway card", true);
				clubCardRegistration = false;

			}
			else
			{
				AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, ": User has Safeway card", true);
				clubCardRegistration = true;
			}

			// Base-class headers plus a vendor JSON content type. The same body is sent whether or
			// not a card is present.
			List<NameValuePair> headers = getHeaders(4);
			headers.add(new BasicNameValuePair(
					"Content-Type", "application/vnd.safeway.v1+json"));
			HttpURLConnection urlc = nwConnection.Execute(4, AllURLs.getAccountRegistrationUcaURL(), headers, json,"");
			int responseCode = 0;

			// A null connection skips straight to the shared failure report after the outer try.
			if (urlc != null) {
				String response;

				try {
					// The body is read before the response code is fetched. The
					// InstrumentationCallbacks calls report the request to the monitoring agent,
					// and an IOException from getResponseCode is reported and rethrown to the
					// catch below.
					response =  nwConnection.processEntity(urlc);
					if(LogAdapter.DEVELOPING)
						LogAdapter.verbose(TAG, "got update response:" + response);

					InstrumentationCallbacks.requestAboutToBeSent(urlc);
					try {
						responseCode = urlc.getResponseCode();
						InstrumentationCallbacks.requestHarvestable(urlc);
					} catch (IOException ex) {
						InstrumentationCallbacks.networkError(urlc, ex);
						throw ex;
					}
					try {
						// parseJsonResponse reports its own result, so returning here avoids a
						// second report. An empty reply, or an IllegalStateException while
						// parsing, falls through to the failure report below with the response
						// code tracked.
						if(!TextUtils.isEmpty(response)) {
							parseJsonResponse(response);
							return;
						}
					} catch (IllegalStateException ex) {}
					sendResult(handler, -2,errorArray);
					ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.ACCOUNT_REGISTRATION_ERROR, responseCode + "", response);
					return;

				} catch (IllegalStateException e) {
					if(LogAdapter.DEVELOPING)e.printStackTrace();
				} catch (IOException e) {
					if(LogAdapter.DEVELOPING)e.printStackTrace();
				}

			}
		} catch (JSONException e2) {
			if(LogAdapter.DEVELOPING)e2.printStackTrace();
		}
		// Reached after a null connection, an I/O error, or a JSONException from building the body
		// or parsing the reply. For example, a reply with no errors and no clubCardNumber key
		// makes getString throw, and the flow ends here.
		sendResult(handler, -2,errorArray);
		OmnitureTag.getInstance().trackLinkCallForServiceCallError(
				OmnitureTag.ACCOUNT_REGISTRATION_ERROR,"","");


	}

	/**
	 * Success first triggers the follow-up updates on the current thread, then posts the status
	 * and errors to the fragment.
	 */
	private void sendResult(Handler handler, final int status, final JSONArray errorArray){


		if(status != 1){
			AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, " Registration failed", true);
		}
		if(LogAdapter.DEVELOPING)
			LogAdapter.verbose(TAG, "got update errDesc:");

		if(status == 1){
			if(clubCardRegistration) {
				updateProfile();
			}
			updateSubscriptions();
		}

		if(handler!=null && fragment!=null){
			handler.post(new Runnable() {
				public void run() {
					// The fragment may have been detached by the time the Runnable runs; in that
					// case the callback is skipped.
					if(fragment.isAdded())
					{
						fragment.onNetworkResultAccountRegistration(status, errorArray);
					}

				}
			});
		}
		else
			LogAdapter.verbose(TAG, "in here "+(fragment == null));
	}

	/**
	 * Builds a high-priority task carrying the fragment and the user and runs it by constructing
	 * HandleUpdateAccountProfile. The handler object is not kept.
	 */
	private void updateProfile()
	{
		
		NWTaskObj taskObj = new NWTaskObj();
		taskObj.setFragment(fragment);
		taskObj.setObject(user);
		ExternalNwTask task = new ExternalNwTask(54);
		task.setObj(taskObj);
		task.setisHighPriority(true);
		HandleUpdateAccountProfile handler = new HandleUpdateAccountProfile(task);
	}

	/**
	 * Like updateProfile, but the task carries only the user, with no fragment.
	 */
	private void updateSubscriptions()
	{
		NWTaskObj taskObj = new NWTaskObj();
		taskObj.setObject(user);
		ExternalNwTask task = new ExternalNwTask(65);
		task.setObj(taskObj);
		task.setisHighPriority(true);
		HandleSaveCustomerSubscription handler = new HandleSaveCustomerSubscription(task);
	}

	/**
	 * Optional text fields are added only when non-empty. terms is "Y" only when getmTerms()
	 * equals "true" ignoring case, and that getter must not return null here.
	 */
	public  String getAccountJson(UserProfile userProfile) throws JSONException {
		JSONObject ucaObject = new JSONObject();

		if(!TextUtils.isEmpty(userProfile.getEmail()))ucaObject.put("emailId", userProfile.getEmail());
		if(!TextUtils.isEmpty(userProfile.getPassword()))ucaObject.put("password", userProfile.getPassword());
		if(!TextUtils.isEmpty(userProfile.getFirstName()))ucaObject.put("firstName", userProfile.getFirstName());
		if(!TextUtils.isEmpty(userProfile.getLastName()))ucaObject.put("lastName", userProfile.getLastName());
		if(!TextUtils.isEmpty(userProfile.getSafeWayCard()))ucaObject.put("clubCardNumber", userProfile.getSafeWayCard());
		String strTandC = "N";
		if(userProfile.getmTerms().equalsIgnoreCase("true")){
			strTandC = "Y";
		}
		ucaObject.put("terms",strTandC);

		StoreInfoPreferences storeInfoPrefs = new StoreInfoPreferences(GlobalSettings.getSingleton().getAppContext());
		// zipCode is sent only when both the selected store's string form and its zip code are
		// non-empty.
		if(!TextUtils.isEmpty(storeInfoPrefs.getSelectedStore().toString())){
			if(!TextUtils.isEmpty(storeInfoPrefs.getSelectedStore().getZipCode()))
				ucaObject.put("zipCode",storeInfoPrefs.getSelectedStore().getZipCode());
		}

		JSONObject preferenceObject = new JSONObject();
		JSONArray storesArray = new JSONArray();
		JSONObject object = new JSONObject();
		// The selected store is always marked "Preferred", but the stores array is sent only
		// alongside emailOffers.
		object.put("storeId", storeInfoPrefs.getSelectedStore().getStoreId());
		object.put("storePreference", "Preferred");
		storesArray.put(object);

		// With an empty emailOffers value, preferences is sent as an empty object {}.
		if(!TextUtils.isEmpty(userProfile.getEmailOffers())){
			preferenceObject.put("emailOffers",userProfile.getEmailOffers() );
			preferenceObject.put("stores", storesArray);
		}


		ucaObject.put("preferences", preferenceObject);
		JSONArray jsonArrayphone = new JSONArray();
		JSONObject phoneobj = new JSONObject();
		// One phone entry is always sent, with an empty type and the stored number.
		phoneobj.put("type", "");
		phoneobj.put("number",userProfile.getPhoneNumber() );
		jsonArrayphone.put(phoneobj);
		ucaObject.put("phone", jsonArrayphone);
		String digitalReceipStatus = "N";
		// Falls back to "N" when the stored digital receipt value is empty; for example, ""
		// becomes "N" and "Y" stays "Y".
		ucaObject.put("digitalReceipt", !userProfile.getmDigitalReceipt().equals("") ? userProfile.getmDigitalReceipt() : digitalReceipStatus);
		return ucaObject.toString();

	}

	private void parseJsonResponse(String jsonString) throws JSONException{
		if (jsonString != null)
		{
			JSONObject result = new JSONObject(jsonString);

			// A non-empty errors array is a rejection: it is kept for the fragment and tracked
			// with status "200".
			if (result.optJSONArray("errors")!=null && result.optJSONArray("errors").length()> 0){

				errorArray = result.optJSONArray("errors");
				sendResult(handler, -2,errorArray);
				ExternalNwTaskHandler.parseErrorResponse_ForOmniture(OmnitureTag.ACCOUNT_REGISTRATION_ERROR, "200", jsonString);
			}
			else if(result.getString("clubCardNumber") != null){
				//Store the okta credentials and do the okta login
				task.setUsername(user.getEmail());
				task.setPassword(user.getPassword());
				task.setPhoneNumber(user.getPhoneNumber());
				task.setHandler(handler);
				// accessToken stays null unless the token reply parsed, so this check decides
				// between failure and saving the login.
				callOktaAuthn(task);
				if(accessToken == null){
					sendResult(handler, -2,errorArray);
					OmnitureTag.getInstance().trackLinkCallForServiceCallError(
							OmnitureTag.ACCOUNT_REGISTRATION_ERROR,"200","Registration failed");
					return;
				}

				// Credentials, guid and the logged-in flag are saved only after the token request
				// succeeded.
				LoginPreferences loginPrefs = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());
				loginPrefs.setLoginCredentialsWithSecureSeed(user.getEmail(), user.getPassword());
				// optString yields an empty string when coremaClubCard or guid is missing from the
				// reply.
				user.setCoremaClubCardNumber(result.optString("coremaClubCard"));
				user.setSafeCustGuID(result.optString("guid"));
				loginPrefs.setIsLoggedIn(true);
				UserProfilePreferences userProfilePrefs = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
				userProfilePrefs.setUserProfile(user);
				// Reads the guid back from the preferences that were just saved, so the analytics
				// session gets the stored value.
				AnalyticsModuleHelper.addUserSession("UserId", userProfilePrefs.getSafewayGUID());

				sendResult(handler, 1,errorArray);
			}


		}
		else
		{
			// Sets the shared error text before reporting failure.
			ExternalNwTaskHandler.errorString = "Registration failed";
			sendResult(handler, -2,errorArray);
			OmnitureTag.getInstance().trackLinkCallForServiceCallError(
					OmnitureTag.ACCOUNT_REGISTRATION_ERROR,"200","Registration failed");
		}

	}

	/**
	 * Stores the credentials in fields, posts a password-grant form with the client id and secret
	 * as Basic auth, and stores the returned tokens in AppPreferences and GlobalSettings.
	 */
	private void callOktaAuthn(NWTaskObj task){
		//Get the credentials from the task
		email = task.getUsername();
		password = task.getPassword();

		String emailEncoded = null;
		String passwordEncoded = null;
		try {
			// URL-encoding keeps characters such as "&" or "=" in the email or password from
			// breaking the form. If encoding fails, the raw values are used.
			emailEncoded = URLEncoder.encode(task.getUsername(),"utf-8");
			passwordEncoded = URLEncoder.encode(task.getPassword(), "utf-8");
		} catch (UnsupportedEncodingException e) {
			emailEncoded = task.getUsername();
			passwordEncoded = task.getPassword();
		}
		formData = "username=" + emailEncoded + "&password=" + passwordEncoded + "&grant_type=password&scope=openid profile offline_access";
		// Needs the fragment to be attached to an activity at this point.
		AppPreferences appPrefs = new AppPreferences(fragment.getActivity().getApplicationContext());

		//Do the UCA flow
		clientId = appPrefs.getClientId();
		clientSecret = appPrefs.getClientSecret();
		oktaHostName = appPrefs.getOktaHostName();
		oktaUri = appPrefs.getOktaUri();

		credentials = clientId + ":" + clientSecret;
		String fullURL = oktaHostName + oktaUri;

		// NO_WRAP keeps the Base64 text on one line, as a header value requires.
		basicAuth = Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);

		NetworkConnectionHttps networkConnection = new NetworkConnectionHttps();
		HttpURLConnection urlConnection = networkConnection.Execute(1 , fullURL , null, formData, null, basicAuth);
		try {
			// Any exception, including a reply missing access_token or refresh_token, leaves
			// accessToken null, which parseJsonResponse treats as failure.
			String entityStr = networkConnection.processEntity(urlConnection);
			if(entityStr != null){
				JSONObject jsonObject = new JSONObject(entityStr);
				accessToken = jsonObject.getString("access_token");
				refreshToken = jsonObject.getString("refresh_token");

				// The tokens are persisted before the handshake, then set on the task and as the
				// global token.
				appPrefs.setAccessToken(accessToken);
				appPrefs.setRefreshToken(refreshToken);
				//call handshake
				SSOUtils.handshakeWithAuthenticator();

				task.setToken(accessToken);
				GlobalSettings.getSingleton().setToken(accessToken);

			}
		} catch (Exception e) {
			accessToken = null;
			e.printStackTrace();
		}
	}
}
