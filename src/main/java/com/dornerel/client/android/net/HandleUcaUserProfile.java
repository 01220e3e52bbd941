/*
 * Fetches the signed-in user's profile from the UCA profile endpoint, parses the JSON into a
 * UserProfile, saves it in preferences and reports the outcome to a fragment. All the work happens
 * in the constructor: it reads a token, fragment and handler from the task, checks that the token
 * is not empty, and then calls callUcaProfileAPI. That method fetches and parses the profile,
 * saves it, and passes a status to sendResult. parseStringUcaProfile fills the errorCode and
 * errDesc fields when the server returns errors, and sendResult reads them afterwards, so parsing
 * must run before the result is sent.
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

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandleUcaUserProfile extends UcaHandlerBase {
    private static final String TAG = "HandleUcaUserProfile";
    /**
     * Only checked for emptiness to decide whether to fetch; the request itself is keyed by the
     * GUID stored in preferences, not by this token.
     */
    private String token = null;
    private Handler handler = null;
    /**
     * Stay null unless parseStringUcaProfile finds a server error with a usable code; they are
     * forwarded unchanged in every sendResult call, including the empty-response case, where both
     * are still null.
     */
    public String errDesc, errorCode;
    private BaseFragment fragment;

    /**
     * Does all fetching synchronously inside construction; a null task, a task object that cannot
     * be read, or an empty token ends construction quietly, with no callback sent to any fragment.
     */
    public HandleUcaUserProfile(ExternalNwTask nwTask) {

        if(nwTask != null) {
            UserProfilePreferences userProfilePreferences = new UserProfilePreferences(
                    GlobalSettings.getSingleton().getAppContext());
            Object object = nwTask.getObj();
            try {
                if (object instanceof NWTaskObj) {
                    token = ((NWTaskObj) object).getToken();
                    fragment = ((NWTaskObj) object).getFragment();
                    handler = ((NWTaskObj) object).getHandler();
                } else {
                    // A plain object is taken as the token itself; a non-String object throws
                    // ClassCastException, which the catch below turns into a silent return.
                    token = (String) nwTask.getObj();
                }
            } catch (Exception e) {
                return;
            }

            // A null task object also ends up here, because token stays null.
            if (TextUtils.isEmpty(token)) {
                if (LogAdapter.DEVELOPING)
                    LogAdapter.verbose(TAG, "GET_USER_PROFILE token is empty ");
                return;
            }

            // Uses the GUID of the profile already stored on the device, so a profile must have
            // been saved earlier for the URL to identify the user.
            callUcaProfileAPI(userProfilePreferences.getUserProfile().getSafeCustGuID());

        }
    }

    private void callUcaProfileAPI(String guid){
        String executeUrl = AllURLs.getUcaUserProfileURL(guid);
        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG, "@@@-AllURLs.getUcaUserProfileURL() "+executeUrl);
        String myResponse = ExternalNwTaskHandler.getNWDataHttps(executeUrl, getHeaders(0), true, OmnitureTag.USER_PROFILE_ERROR);
        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG, "@@@-AllURLs.getUserProfileURL()" + "myResponse " + myResponse);

        // An empty body is treated as a network failure and reported as -2; a task without a
        // fragment or handler gets no callback.
        if (TextUtils.isEmpty(myResponse)) {
            if (fragment != null && handler != null) {
                sendResult(handler, -2, errorCode, errDesc);
            }
            return;
        }

        try {
            UserProfile ucaProfile = parseStringUcaProfile(myResponse);
            // A null profile means the server listed errors; nothing is saved in that case, but
            // the code still goes on to report status 1 below.
            if (ucaProfile != null) {
                UserProfilePreferences userProfilePreferences = new UserProfilePreferences(
                        GlobalSettings.getSingleton().getAppContext());
                userProfilePreferences.setUserProfile(ucaProfile);
                // Called after setUserProfile so the preferences already hold the newly saved
                // profile when the ID is read for the analytics session.
                AnalyticsModuleHelper.addUserSession("UserId",
                        userProfilePreferences.getSafewayGUID());
                AnalyticsModuleHelper.addUserSession("Household ID", ucaProfile.getHhid());
            }
            // Status 1 is sent for both a saved profile and a server error response; the receiver
            // tells them apart by errorCode. For example, an errors entry with code "E2" gives
            // status 1 with errorCode "E2", and sendResult then skips the timestamp.
            if (fragment != null && handler != null) {
                sendResult(handler, 1, errorCode, errDesc);
            }
            if (fragment != null && fragment instanceof SignInFragment) {
                // Pixel tracking is sent only when the profile was fetched from the sign-in screen
                NetUtils.sendQuotientPixelTracking();
            }
        } catch (JSONException e) {
            // A malformed response is logged and reported to the fragment as -2.
            if (LogAdapter.DEVELOPING)
                LogAdapter.error(TAG, LogAdapter.stack2string(e));
            sendResult(handler, -2, errorCode, errDesc);
        }

    }

    /**
     * Posts the result to the handler's thread so the fragment callback runs there rather than on
     * the network thread; with no fragment or handler it does nothing, not even the timestamp
     * update.
     */
    private void sendResult(final Handler handler, final int status, final String errorCode,
                            final String errDesc) {
        if (fragment == null || handler == null) {
            return;
        }
        GalleryTimeStampPreferences galleryTimeStampPreferences = new GalleryTimeStampPreferences(GlobalSettings.getSingleton().getAppContext());

        // Only a success without a server error code stamps the profile timestamp. A failure
        // keeps the previous value.
        if (status == 1 && errorCode == null) {
            // Stores wall-clock milliseconds, taken when the result is sent rather than when the
            // response arrived.
            galleryTimeStampPreferences.setUserProfileTs(new Date().getTime());
        }

        // The fragment field is read when the Runnable runs, not when it is posted.
        handler.post(new Runnable() {
            @Override
            public void run() {
                fragment.onNetworkResultUserProfile(status, errorCode, errDesc);
            }
        });
    }


    /**
     * Returns an empty UserProfile for empty input, null when the response has a non-empty
     * "errors" array, and otherwise a profile filled from the top-level fields. Invalid JSON
     * throws JSONException, which callUcaProfileAPI reports as -2.
     */
    protected UserProfile parseStringUcaProfile(String inputString)
            throws JSONException {
        UserProfile user = new UserProfile();
        if (LogAdapter.DEVELOPING)
            LogAdapter.verbose(TAG, "\tparseStringUcaProfile inputString: " + inputString);
        if (TextUtils.isEmpty(inputString))
            return user;

        JSONObject jobj = new JSONObject(inputString);
        if (jobj.optJSONArray("errors") != null && jobj.optJSONArray("errors").length() > 0) {
            try {
                JSONArray array = jobj.optJSONArray("errors");
                if (array != null) {
                    // Every entry is visited, so the last usable entry wins. For example, errors
                    // [{code:"E1"},{code:"null"},{code:"E2"}] ends with errorCode "E2" and that
                    // entry's message. Entries whose code is empty or the text "null" are skipped,
                    // and an entry that is not an object is ignored.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject errorObj;
                        try {
                            errorObj = array.getJSONObject(i);
                            if (!TextUtils.isEmpty(errorObj.optString("code")) && !errorObj.optString("code").equalsIgnoreCase("null")) {
                                errorCode = errorObj.optString("code");
                                errDesc = errorObj.optString("message");
                            }
                        } catch (JSONException me) {
                        }
                    }
                }
            } catch (Exception e) {
            }

            // Null is returned whenever errors were present, even if no entry had a usable code.
            return null;

        } else {

            // optString gives an empty string for a missing key, so absent fields become "" rather
            // than null; "userId" feeds both the email and the uid.
            user.setAddress1(jobj.optString("address1"));
            user.setAddress2(jobj.optString("address2"));
            user.setCity(jobj.optString("city"));
            user.setSafeWayCard(jobj.optString("clubCardNumber"));
            user.setCoremaClubCardNumber(jobj.optString("coremaClubCardNumber"));
            user.setCountry(jobj.optString("country"));
            user.setEmailOffers(jobj.optString("emailOffers"));
            user.setEmail(jobj.optString("userId"));
            user.setFirstName(jobj.optString("firstName"));
            user.setSafeCustGuID(jobj.optString("GUID"));
            user.setHhid(jobj.optString("HHID"));
            user.setLastName(jobj.optString("lastName"));
            user.setPassword(jobj.optString("password"));
            user.setPhoneNumber(jobj.optString("phoneNumber"));
            user.setSwyCcPriceZone(jobj.optString("priceZone"));
            user.setReferralCode(jobj.optString("referralCode"));
            user.setState(jobj.optString("state"));
            user.setStoreId(jobj.optString("storeID"));
            user.setTitle(jobj.optString("title"));
            user.setUid(jobj.optString("userId"));
            user.setPostalCode(jobj.optString("zipCode"));

            user.setCustFactSeg(jobj.optString("custFactSeg"));
            user.setmDigitalReceipt(jobj.optString("digitalReceipt"));

            JSONObject generalMillsPartnerAccountObj = jobj.optJSONObject("generalMillsPartnerAccount");
            UserProfilePreferences userProfilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
            // The opt-in flag is reset before the check so that a profile without a partner
            // account clears a flag stored earlier; this write to preferences happens during
            // parsing itself.
            userProfilePreferences.setUserBoxTopOfferOptInFlag(false);

            if (generalMillsPartnerAccountObj != null) {
                String enrollmentDate = null;
                String guid = null;
                enrollmentDate = generalMillsPartnerAccountObj.optString("enrollmentLinkDate");
                guid = generalMillsPartnerAccountObj.optString("guid");

                // Both the link date and the partner guid must be non-empty for the flag to be
                // set.
                if (!TextUtils.isEmpty(enrollmentDate) && !TextUtils.isEmpty(guid)) {
                    userProfilePreferences.setUserBoxTopOfferOptInFlag(true);
                }

            }

            // Pharmacy and loyalty fields are set only when their nested objects exist; otherwise
            // those setters are not called.
            JSONObject pharmacyPreferenceObj = jobj.optJSONObject("pharmacyPreference");

            if (pharmacyPreferenceObj != null) {
                user.setPharmacyIsLinked(pharmacyPreferenceObj.optString("linkedInd"));
                user.setPushNotifyOptionInd(pharmacyPreferenceObj.optString("pushNotifyOptionInd"));
                user.setJ4UPushNotifyOptionInd(pharmacyPreferenceObj.optString("j4UPushNotifyOptionInd"));
                user.setSmsPhoneNbr(pharmacyPreferenceObj.optString("smsPhoneNbr"));
                user.setSmsNotifyOptionInd(pharmacyPreferenceObj.optString("smsNotifyOptionInd"));
                user.setPatientAccountId(pharmacyPreferenceObj.optString("patientAccountId"));
            }

            JSONObject loyaltyPartnerAccountObj = jobj.optJSONObject("loyaltyPartnerAccount");

            if (loyaltyPartnerAccountObj != null) {

                user.setLpaPlanNumber(loyaltyPartnerAccountObj.optString("planNumber"));
                user.setLpaEnrollmentDate(loyaltyPartnerAccountObj.optString("enrollmentDate"));
                user.setLpaStatus(loyaltyPartnerAccountObj.optString("status"));

            }
            // The password is masked as "****" in this developer log line, while the other fields
            // are logged as received.
            if (LogAdapter.DEVELOPING)
                LogAdapter.verbose(TAG, "UserProfile: " + "address1: " + user.getAddress1()
                        + "\n\taddress2: " + user.getAddress2() + "\n\tcity: " + user.getCity()
                        + "\n\tclubcardnumber: " + user.getSafeWayCard()
                        + "\n\tcoremaClubCardNumber: " + user.getCoremaClubCardNumber()
                        + "\n\tcountry: " + user.getCountry() + "\n\temailoffers: "
                        + user.getEmailOffers() + "\n\tfirstname: " + user.getFirstName()
                        + "\n\tGUID: " + user.getSafeCustGuID() + "\n\tHHID: " + user.getHhid()
                        + "\n\tlastname: " + user.getLastName() + "\n\tpassword: "
                        + "****" + "\n\tphonenumber: " + user.getPhoneNumber()
                        + "\n\tpricezone: " + user.getSwyCcPriceZone() + "\n\treferralcode: "
                        + user.getReferralCode() + "\n\tstate : " + user.getState()
                        + "\n\ttitle:\t" + user.getTitle() + "\n\tuserid: " + user.getUid()
                        + "\n\tzipcode: " + user.getPostalCode());
            return user;
        }

    }
}
