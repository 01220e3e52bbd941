/*
 * Keeps the stored user profile in UserProfilePreferences and tells a BaseFragment whether a
 * refresh worked. The constructor reads a token from the task, builds a profile from it with
 * Utils.getUserInfoFromOktaClaim, stores it, and adds user-session analytics. callProfileAPI
 * fetches the profile URL, parses the reply with parseStringProfile, stores the result and posts a
 * status through sendResult. The error code and description are static, so every instance shares
 * them. In digital-receipt mode, set by isProfileAPICalledForDROptInOut, only the digitalReceipt
 * field is parsed and merged into the stored profile.
 */
package com.dornerel.client.android.net;

import android.os.Handler;
import android.text.TextUtils;

import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.preferences.GalleryTimeStampPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;
import com.dornerel.client.android.ui.BaseFragment;
import com.dornerel.client.android.ui.SignInFragment;
import com.dornerel.client.android.util.LogAdapter;
import com.dornerel.client.android.util.OmnitureTag;
import com.dornerel.client.android.util.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleUserProfile {

	private String token = null;
	private Handler handler = null;
	/**
	 * Static, so they keep the last values parseStringProfile found across instances. A later
	 * empty-response report can carry codes from an earlier parse.
	 */
	private static String errorCode = null;
	private static String errDesc = null;
	private BaseFragment fragment;
	private final static String TAG = "HandleUserProfile";
	
	/**
	 * Selects digital-receipt mode in callProfileAPI and parseStringProfile. callProfileAPI resets
	 * it after a non-empty response.
	 */
	private boolean isProfileAPICalledForDROptInOut = false;

	public HandleUserProfile(ExternalNwTask task) {
		
		
		if (task == null) {
			return;
		}
		// The task object is either an NWTaskObj carrying token, fragment and handler, or the
		// token string itself. Any other type fails the cast, and the constructor returns with
		// nothing stored.
		Object x = task.getObj();
		try {
			if (x instanceof NWTaskObj) {
				this.token = ((NWTaskObj) x).getToken();
				fragment = ((NWTaskObj) x).getFragment();
				handler = ((NWTaskObj) x).getHandler();
			} else {
				this.token = (String) task.getObj();
			}
		} catch (Exception e) {
			return;
		}
		// An empty or null token stops here without any preferences or analytics change.
		if (TextUtils.isEmpty(this.token)) {
			if(LogAdapter.DEVELOPING){
				LogAdapter.verbose(TAG, "GET_USER_PROFILE token is empty ");
			}
			return;
		}
		
		// The profile comes from the token alone; no network call is made here. If no profile is
		// returned, nothing is stored.
		UserProfile userProfile = Utils.getUserInfoFromOktaClaim(this.token);
		if (userProfile != null) {
			UserProfilePreferences userProfilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
			userProfilePreferences.setUserProfile(userProfile);

			// The user ID is read back from preferences after the new profile is saved, so it
			// reflects what was just stored.
			AnalyticsModuleHelper.addUserSession("UserId", userProfilePreferences.getSafewayGUID());
			AnalyticsModuleHelper.addUserSession("Household ID", userProfile.getHhid());

		}
	}

	private void callProfileAPI() {
		String url = AllURLs.getUserProfileURL();
		if(LogAdapter.DEVELOPING){
			LogAdapter.verbose(TAG, "@@@-AllURLs.getUserProfileURL() " + url);
		}
		List<NameValuePair> data = null;
		// The query parameter is sent only in digital-receipt mode. Inside this branch the flag is
		// true, so the group sent is DIGITAL_RECEIPT_ATTR; otherwise data stays null.
		if(isProfileAPICalledForDROptInOut){
			data = new ArrayList<NameValuePair>();
			data.add(new BasicNameValuePair("ATTRIBUTE_GROUP", isProfileAPICalledForDROptInOut ? "DIGITAL_RECEIPT_ATTR" : "ALL_ATTR"));
		}
		// Returns the body as a string. The Omniture tag is passed so that getNWDataHttps can
		// handle error tracking.
		String myResponse = ExternalNwTaskHandler.getNWDataHttps(url, data, true, OmnitureTag.USER_PROFILE_ERROR);
		if(LogAdapter.DEVELOPING){
			LogAdapter.verbose(TAG, "@@@-AllURLs.getUserProfileURL()myResponse " + myResponse);
		}

		// An empty response posts -2 with the shared static errorCode and errDesc, then stops
		// before any parse.
		if (TextUtils.isEmpty(myResponse)) {
			if (fragment != null) {
				if(handler!=null)
					sendResult(handler, -2, errorCode, errDesc);
			}
			return;
		}

		try {
			UserProfile userProfile = parseStringProfile(myResponse);
			// In digital-receipt mode, only the receipt flag is copied onto the previously stored
			// profile, and no status is posted.
			if(isProfileAPICalledForDROptInOut){
				isProfileAPICalledForDROptInOut = false;
				if(userProfile != null){
					UserProfilePreferences userProfilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
					UserProfile previousUserProfile = userProfilePreferences.getUserProfile();
					previousUserProfile.setmDigitalReceipt(userProfile.getmDigitalReceipt());
					userProfilePreferences.setUserProfile(previousUserProfile);
				}
				
			}else{
			
			// A null result from an ack of "1" leaves the stored profile unchanged.
			if(userProfile != null){
				UserProfilePreferences userProfilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
				userProfilePreferences.setUserProfile(userProfile);

				AnalyticsModuleHelper.addUserSession("UserId", userProfilePreferences.getSafewayGUID());
				AnalyticsModuleHelper.addUserSession("Household ID", userProfile.getHhid());
				
			}
			
			// Both fragment and handler are needed for a post, and sendResult checks them again.
			if (fragment != null) {
				if(handler!=null)
					sendResult(handler, 1, errorCode, errDesc);
			}
			
			//******Quotient Analytics Start******
			if(fragment instanceof SignInFragment)
				NetUtils.sendQuotientPixelTracking();
			//******Quotient Analytics End******
			}
		} catch (JSONException e) {
			// A body that is not a JSON object ends here: logged in development builds, with no
			// status posted.
			if(LogAdapter.DEVELOPING){
				LogAdapter.error(TAG, LogAdapter.stack2string(e));
			}
		}
	}

	/**
	 * Returns an empty profile for empty input and null when ack is "1". With ack "0" it returns
	 * the filled profile. With any other or missing ack, or no userAccount object, it returns an
	 * empty profile. It throws JSONException if the input is not a JSON object.
	 */
	private UserProfile parseStringProfile(String inputString) throws JSONException {

		UserProfile profile = new UserProfile();

		if(LogAdapter.DEVELOPING){
			LogAdapter.verbose(TAG, "	parseStringProfile inputString: " + inputString);
		}

		if (TextUtils.isEmpty(inputString)) {
			return profile;
		}

		final JSONObject myJsonObject = new JSONObject(inputString);

		String ack = myJsonObject.optString("ack");

		// optString gives "" for a missing key, so a missing ack matches neither branch.
		if (ack != null && ack.equals("1")) {

			try {
				JSONArray errors = myJsonObject.optJSONArray("errors");

				if (errors != null) {
					// The last entry with a non-empty code that is not "null" wins. For errors
					// [{"code":"E1"},{"code":"E2"}], errorCode ends as "E2".
					for (int i = 0; i < errors.length(); i++) {
						try {
							JSONObject objectInArray = errors.getJSONObject(i);
							if (!TextUtils.isEmpty(objectInArray.optString("code"))
									&& !objectInArray.optString("code").equalsIgnoreCase("null")) {
								errorCode = objectInArray.optString("code");
								errDesc = objectInArray.optString("message");
							}
						} catch (JSONException ignored) {
						}
					}
				}
			} catch (Exception e) {
			}

			return null;
		} else if (ack != null && ack.equals("0")) {
			JSONObject userAccount = myJsonObject.optJSONObject("userAccount");

			if (userAccount != null) {
				
				// In digital-receipt mode, every other field stays at the UserProfile defaults.
				if(isProfileAPICalledForDROptInOut){
					profile.setmDigitalReceipt(userAccount.optString("digitalReceipt"));
				}else{

				profile.setAddress1(userAccount.optString("address1"));
				profile.setAddress2(userAccount.optString("address2"));
				profile.setCity(userAccount.optString("city"));
				profile.setSafeWayCard(userAccount.optString("clubCardNumber"));
				profile.setCoremaClubCardNumber(userAccount.optString("coremaClubCardNumber"));
				profile.setCountry(userAccount.optString("country"));
				profile.setEmailOffers(userAccount.optString("emailOffers"));
				// userId fills both the email here and uid further down.
				profile.setEmail(userAccount.optString("userId"));
				profile.setFirstName(userAccount.optString("firstName"));
				profile.setSafeCustGuID(userAccount.optString("GUID"));
				profile.setHhid(userAccount.optString("HHID"));
				profile.setLastName(userAccount.optString("lastName"));
				profile.setPassword(userAccount.optString("password"));
				profile.setPhoneNumber(userAccount.optString("phoneNumber"));
				profile.setSwyCcPriceZone(userAccount.optString("priceZone"));
				profile.setReferralCode(userAccount.optString("referralCode"));
				profile.setState(userAccount.optString("state"));
				profile.setStoreId(userAccount.optString("storeID"));
				profile.setTitle(userAccount.optString("title"));
				profile.setUid(userAccount.optString("userId"));
				profile.setPostalCode(userAccount.optString("zipCode"));
				profile.setCustFactSeg(userAccount.optString("custFactSeg"));
				profile.setmDigitalReceipt(userAccount.optString("digitalReceipt"));
				JSONObject jsonObjectGeneralMillsPartnerAccount = userAccount.optJSONObject("generalMillsPartnerAccount");
				// Parsing writes to preferences as a side effect. The opt-in flag is cleared first
				// and set again only when the partner account has both a non-empty
				// enrollmentLinkDate and a non-empty guid.
				UserProfilePreferences userProfilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
				userProfilePreferences.setUserBoxTopOfferOptInFlag(false);
				if (jsonObjectGeneralMillsPartnerAccount != null) {
					String enrollmentLinkDate = jsonObjectGeneralMillsPartnerAccount.optString("enrollmentLinkDate");
					String guid = jsonObjectGeneralMillsPartnerAccount.optString("guid");
					if (!TextUtils.isEmpty(enrollmentLinkDate) && !TextUtils.isEmpty(guid)) {
						userProfilePreferences.setUserBoxTopOfferOptInFlag(true);
					}
				}
				
				JSONObject pharmacyPreference = userAccount.optJSONObject("pharmacyPreference");
				if(pharmacyPreference != null){
					profile.setPharmacyIsLinked(pharmacyPreference.optString("linkedInd"));
					profile.setPushNotifyOptionInd(pharmacyPreference.optString("pushNotifyOptionInd"));
					profile.setJ4UPushNotifyOptionInd(pharmacyPreference.optString("j4UPushNotifyOptionInd"));
					profile.setSmsPhoneNbr(pharmacyPreference.optString("smsPhoneNbr"));
					profile.setSmsNotifyOptionInd(pharmacyPreference.optString("smsNotifyOptionInd"));
					profile.setPatientAccountId(pharmacyPreference.optString("patientAccountId"));
				}
				
				JSONObject loyaltyPartnerAccount = userAccount.optJSONObject("loyaltyPartnerAccount");
				if(loyaltyPartnerAccount != null){
					profile.setLpaPlanNumber(loyaltyPartnerAccount.optString("planNumber"));
					profile.setLpaEnrollmentDate(loyaltyPartnerAccount.optString("enrollmentDate"));
					profile.setLpaStatus(loyaltyPartnerAccount.optString("status"));
				}
				}
			}
		}

		// Development builds log most profile fields; the password is not included.
		if(LogAdapter.DEVELOPING){
			LogAdapter.verbose(TAG,
					"UserProfile: " + "address1: " + profile.getAddress1() + "\n	address2: "
							+ profile.getAddress2() + "\n	city: " + profile.getCity()
							+ "\n	clubcardnumber: " + profile.getSafeWayCard()
							+ "\n	coremaClubCardNumber: " + profile.getCoremaClubCardNumber()
							+ "\n	country: " + profile.getCountry() + "\n	emailoffers: "
							+ profile.getEmailOffers() + "\n	firstname: " + profile.getFirstName()
							+ "\n	GUID: " + profile.getSafeCustGuID() + "\n	HHID: "
							+ profile.getHhid() + "\n	lastname: " + profile.getLastName()
							+ "\n	phonenumber: "
							+ profile.getPhoneNumber() + "\n	pricezone: "
							+ profile.getSwyCcPriceZone() + "\n	referralcode: "
							+ profile.getReferralCode() + "\n	state : " + profile.getState()
							+ "\n	title:	" + profile.getTitle() + "\n	userid: "
							+ profile.getUid() + "\n	zipcode: " + profile.getPostalCode());
		}
		return profile;
	}

	/**
	 * Returns before touching preferences when handler or fragment is null.
	 */
	private void sendResult(Handler handler, final int status, final String errorCode, final String errDesc) {
		if (handler == null || fragment == null) {
			return;
		}
		GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());
		// The profile timestamp, in milliseconds since the epoch, is saved only on success, before
		// the result is posted.
		if (status == 1) {
			galleryTimeStampPreferences.setUserProfileTs(new Date().getTime());
		}

		handler.post(new Runnable() {
			@Override
			public void run() {
				fragment.onNetworkResultUserProfile(status, errorCode, errDesc);
			}
		});
	}
}
