/*
 * Pushes app and user state to the Localytics SDK: profile attributes, customer identity, custom
 * dimensions, the notification opt-out and a few tagged events. setAllAttributesToLocalytics is
 * the broad sync. It sets application-scope attributes, then branches on the stored login flag to
 * send either the signed-in profile values or a signed-out marker, fills the custom dimensions,
 * and finally applies the stored push setting. The customer id is always derived the same way,
 * from the profile's safe customer GUID with whitespace, hyphens and parentheses stripped.
 * Preferences are read through the GlobalSettings app context, while setCustomDimensions uses its
 * main activity for the camera and GPS checks.
 */
package com.dornerel.client.android.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.localytics.android.Customer;
import com.localytics.android.Localytics;
import com.localytics.android.MessagingListenerV2Adapter;
import com.localytics.android.PushCampaign;
import com.dornerel.client.android.R;
import com.dornerel.client.android.analytics.AnalyticsModuleHelper;
import com.dornerel.client.android.model.Offer;
import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.preferences.LoginPreferences;
import com.dornerel.client.android.preferences.PushNotificationPreferences;
import com.dornerel.client.android.preferences.UserProfilePreferences;
import com.dornerel.client.android.settings.GlobalSettings;

import java.util.HashMap;
import java.util.Map;

public class LocalyticsUtils {

    private final static String TAG = "LocalyticsUtils";
    /**
     * Set Localytics smallicon on push notification
     */
    private static int getSmallIcon() {
        return R.drawable.notification;
    }
    private static final String FOREGROUND_EVENT = "ForegroundEvent";
    public static final String EMAIL_OFFERS = "emailOffers";
    public static final String PRICE_ZONE = "priceZone";
    public static final String SIGNED_IN = "signedIn";
    public static final String APP_VERSION = "appVersion";
    public static final String CITY = "city";
    public static final String STATE = "state";
    public static final String GUID = "guid";
    public static final String CLIPPED_DETAILS_HEADER = "CLIPPED OFFER DETAILS : ";
    public static final String OFFER_TYPE_NAME = "OFFER_TYPE";
    public static final String SECTION_NAME_CONS = "SECTION_NAME";
    /**
     * Registers a listener that only sets the small icon on each push notification Localytics is
     * about to show; returning the same builder lets the SDK go on to display it.
     */
    public static void setMessagingListener() {
        Localytics.setMessagingListener(new MessagingListenerV2Adapter() {
            @NonNull
            public NotificationCompat.Builder localyticsWillShowPushNotification(@NonNull final NotificationCompat.Builder builder, @NonNull final PushCampaign campaign) {
                return builder.setSmallIcon(getSmallIcon());
            }
        });

    }

    /**
     * Send when user clips a offer
     * @param offer
     */
    public static void trackEventAfterClippingTheCoupon(final Offer offer) {
        final Map<String, String> values = new HashMap<String, String>();
        // Nothing here is caught, so a null offer or offer type throws to the caller.
        values.put(OFFER_TYPE_NAME, offer.getType().name());
        values.put("OFFER_ID", offer.getOfferId());
        // Offer types are compared by name ignoring case; every type other than WeeklySpecials is
        // reported under the JustForU section.
        if(offer.getType().name().equalsIgnoreCase(Offer.OfferType.WeeklySpecials.name())){
            values.put(SECTION_NAME_CONS,"WeeklyAd");
        }else{
            values.put(SECTION_NAME_CONS,"JustForU");
        }
        // The event name is CLIPPED_DETAILS_HEADER verbatim, trailing colon and space included.
        Localytics.tagEvent(CLIPPED_DETAILS_HEADER, values);
    }

    /**
     * set all profile attributes to localytics
     */
    public static void setAllAttributesToLocalytics() {
        try{
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, TAG + " : " + "setAllAttributesToLocalytics-started",true);
            // Spaces are stripped from the app name, so "Sample App" is sent as "SampleApp".
            setProfileAttributeToLocalytics("banner",GlobalSettings.getSingleton().getAppContext()
                    .getResources().getString(R.string.app_name).replace(" ", ""), Localytics.ProfileScope.APPLICATION);
            // getPackageInfo can throw the checked NameNotFoundException; the catch below takes
            // it, which skips every later attribute.
            setProfileAttributeToLocalytics("appVersion",
                    GlobalSettings.getSingleton().getAppContext().getPackageManager()
                    .getPackageInfo(GlobalSettings.getSingleton().getAppContext().getPackageName(), 0).versionName, Localytics.ProfileScope.APPLICATION);
            final LoginPreferences loginPreferences = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());

            if (loginPreferences.getIsLoggedIn()) {
                final UserProfilePreferences userProfilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
                final UserProfile userProfile = userProfilePreferences.getUserProfile();
                // With no stored profile, none of these attributes is sent, SIGNED_IN included,
                // though the dimensions are still set below.
                if (userProfile != null) {
                    setProfileAttributeToLocalytics("hhid", userProfile.getHhid(), Localytics.ProfileScope.APPLICATION);
                    // Each value goes through the helper below, so an empty or "0" value is not
                    // sent for its key.
                    setProfileAttributeToLocalytics(EMAIL_OFFERS, userProfile.getEmailOffers(), Localytics.ProfileScope.APPLICATION);
                    setProfileAttributeToLocalytics(PRICE_ZONE, userProfile.getSwyCcPriceZone(), Localytics.ProfileScope.APPLICATION);
                    setProfileAttributeToLocalytics("zipCode", userProfile.getPostalCode(), Localytics.ProfileScope.APPLICATION);
                    setProfileAttributeToLocalytics(CITY, userProfile.getCity(), Localytics.ProfileScope.APPLICATION);
                    setProfileAttributeToLocalytics(STATE, userProfile.getState(), Localytics.ProfileScope.APPLICATION);
                    setProfileAttributeToLocalytics("storeId", userProfile.getStoreId(), Localytics.ProfileScope.APPLICATION);
                    if (!TextUtils.isEmpty(userProfile.getSafeCustGuID())) {
                        // The regex strips whitespace, hyphens and parentheses, so "ab-12 (x)"
                        // becomes "ab12x"; the same cleaned GUID serves as both the attribute and
                        // the customer id.
                        setProfileAttributeToLocalytics(GUID, userProfile.getSafeCustGuID().replaceAll("[\\s\\-()]", ""), Localytics.ProfileScope.APPLICATION);
                        Localytics.setCustomerId(userProfilePreferences.getUserProfile().getSafeCustGuID().replaceAll("[\\s\\-()]", ""));
                    }
                    setProfileAttributeToLocalytics(SIGNED_IN, "Y", Localytics.ProfileScope.APPLICATION);
                }
                setCustomDimensions(true, userProfile);
            } else {
                // The signed-out path sends only the "N" marker and sets the Guest dimension; no
                // customer id is set here.
                Localytics.setProfileAttribute(SIGNED_IN, "N");
                setCustomDimensions(false, null);

            }
            AnalyticsModuleHelper.appDynamicsLogVerbose(TAG, TAG + " : " + "setAllAttributesToLocalytics-completed",true);
        } catch (Exception e) {
            if(LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, e.getMessage());
            }
        } catch (NoClassDefFoundError e) {
            if(LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, e.getMessage());
            }
        }
        // This call sits outside the try, so the push setting is applied even when the attribute
        // sync failed with an exception.
        updatePushSettings();
    }


    /**
     * Set a profile attribute, skipping empty and "0" values
     */
    public static void setProfileAttributeToLocalytics(String key, String value, Localytics.ProfileScope profileScope) {
        try {
            // TextUtils.isEmpty treats null as empty, and the "0" match is exact, so "00" or " 0"
            // is still sent.
            if (!TextUtils.isEmpty(value) && !TextUtils.equals(value, "0")) {
                Localytics.setProfileAttribute(key, value, profileScope);
            }
        } catch (Exception e) {
            if(LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, e.getMessage());
            }
        }
    }

    /**
     * Update push settings
     */
    public static void updatePushSettings() {
        try {
            PushNotificationPreferences pushNotificationPreferences = new PushNotificationPreferences(GlobalSettings.getSingleton().getAppContext());
            boolean isPushEnabled = pushNotificationPreferences.getPushSetting();
            // Localytics takes a disabled flag, so the stored enabled setting is inverted.
            Localytics.setNotificationsDisabled(!isPushEnabled);
        } catch (Exception e) {
            if(LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, e.getMessage());
            }
        } catch (NoClassDefFoundError e) {
            if(LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, e.getMessage());
            }
        }

    }

    /**
     * Tag if  customer logged In
     * @param isCustomerLoggedIn
     */
    public static void setCustomerTag(Boolean isCustomerLoggedIn) {

        try {
            // A null Boolean throws on unboxing here, and the catch absorbs it, so neither login
            // nor logout is tagged.
            if (isCustomerLoggedIn) {
                UserProfilePreferences userProfilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
                // A missing stored profile or GUID throws while the argument is built, before
                // setCustomerId runs, so neither call is made.
                Localytics.setCustomerId(userProfilePreferences.getUserProfile().getSafeCustGuID().replaceAll("[\\s\\-()]", ""));
                // Login is tagged with the method name "Native", no extra attributes, and a
                // Customer built from the same cleaned GUID that was set just above.
                Localytics.tagCustomerLoggedIn(new Customer.Builder().setCustomerId(userProfilePreferences.getUserProfile().getSafeCustGuID().replaceAll("[\\s\\-()]", "")).build(), "Native", null);
            } else {
                Localytics.tagCustomerLoggedOut(null);
            }
        } catch (Exception e) {
            if(LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, e.getMessage());
            }
        } catch (NoClassDefFoundError e) {
            if(LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, e.getMessage());
            }
        }

    }

    /**
     * Tag if customer is newly is register and loggin
     */
    public static void setCustomerTagRegistered() {
        try {
            LoginPreferences loginPreferences = new LoginPreferences(GlobalSettings.getSingleton().getAppContext());

            // Nothing is tagged unless the stored login flag is set; the id and registration tag
            // follow the same steps as the login path of setCustomerTag.
            if (loginPreferences.getIsLoggedIn()) {
                UserProfilePreferences userProfilePreferences = new UserProfilePreferences(GlobalSettings.getSingleton().getAppContext());
                Localytics.setCustomerId(userProfilePreferences.getUserProfile().getSafeCustGuID().replaceAll("[\\s\\-()]", ""));
                Localytics.tagCustomerRegistered(new Customer.Builder().setCustomerId(userProfilePreferences.getUserProfile().getSafeCustGuID().replaceAll("[\\s\\-()]", "")).build(), "Native", null);
            }
        } catch (Exception e) {
            if(LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, e.getMessage());
            }
        } catch (NoClassDefFoundError e) {
            if(LogAdapter.DEVELOPING) {
                LogAdapter.error(TAG, e.getMessage());
            }
        }


    }

    /**
     * Tag each time app comes to foreground
     */
    public static void tagForegroundEvent(){
        Localytics.tagEvent(FOREGROUND_EVENT);
    }

    /*
    * 0 The application knows the customer is Guest or Registered
    * 1 GPS is already turned on or not.
    * 3 Camera - does the device have a camera or not
    * 4 StoreId
    * 5 HHID
    * */
    private static void setCustomDimensions(boolean isCustomerRegistered, UserProfile userProfile){
        // Every dimension is set in its own try, so one failure, such as a null main activity,
        // skips only that dimension.
        if(isCustomerRegistered) {
            try {
                // A logged-in caller with no profile gets no value for dimensions 0, 4 and 5 from
                // this call.
                if(userProfile!=null) {
                    Localytics.setCustomDimension(0, "Registered");
                    Localytics.setCustomDimension(4,userProfile.getStoreId());
                    Localytics.setCustomDimension(5,userProfile.getHhid());
                }
            } catch (Exception e) {}
        }else{
            try {
                Localytics.setCustomDimension(0, "Guest");
            } catch (Exception e) {}
        }

        try {
            // The main activity, not the app context, supplies the package manager; if it is null,
            // the catch leaves dimension 3 unset.
            if(GlobalSettings.getSingleton().getMainActivity().getPackageManager()
                    .hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                Localytics.setCustomDimension(3, "Yes");
            }else{
                Localytics.setCustomDimension(3, "No");
            }
        } catch (Exception e) {}

        try {
            LocationManager locationManager = (LocationManager) GlobalSettings.getSingleton().getMainActivity().getSystemService(Context.LOCATION_SERVICE);
            boolean isGPSEnabled = false;
            // The inner try turns a failed provider check, including one on a null
            // LocationManager, into "No" instead of skipping dimension 1.
            try {
                isGPSEnabled  = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            }catch (Exception e) {}
            if (isGPSEnabled ) {
                Localytics.setCustomDimension(1, "Yes");
            } else {
                Localytics.setCustomDimension(1, "No");
            }
        } catch (Exception e) {}
    }

}
