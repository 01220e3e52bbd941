/*
 * Caches the signed-in user's profile as string entries in the private "USER_PROFILE_PREF" file,
 * plus a few boolean flags kept beside it. setUserProfile and setUpdates merge a UserProfile into
 * the file, writing only non-empty fields in one commit, so values saved earlier survive when a
 * later profile leaves them blank. getUserProfile builds a fresh UserProfile from the stored keys,
 * and the single-field getters read the same keys directly with their own defaults. The box-top
 * shown flag is keyed by the stored customer GUID, so one of the merge methods must have saved
 * that GUID first. clear() empties everything, flags included.
 */
package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dornerel.client.android.model.UserProfile;
import com.dornerel.client.android.settings.GlobalSettings;

public class UserProfilePreferences {

    /**
     * These strings are the keys already on disk: changing a value leaves data saved under the old
     * key unread, so getUserProfile would return null for that field.
     */
    private final String PROFILE_UID = "porfileuid";
    private final String PROFILE_POSTALCODE = "porfilepostalcode";
    private final String PROFILE_EMAIL = "porfileemail";
    private final String PROFILE_SN = "porfilesn";
    private final String PROFILE_SAFEWAYCARD = "porfilesafewaycard";
    private final String PROFILE_SAFEWAYCOREMACARD = "porfilesafewaycoremacard";
    private final String PROFILE_SAFEWAYGUID = "porfilecustguid";
    private final String PROFILE_GIVENNAME = "porfilegivenname";
    private final String PROFILE_SWYHOUSEHOLDIN = "porfilehousholdid";
    private final String PROFILE_NSROLE = "porfilensrole";
    private final String PROFILE_CN = "porfilecn";
    private final String PROFILE_SWYCCPRICEZONE = "porfileswypricezone";
    private final String PROFILE_SWYACCOUNTDISABLE = "porfileaccntdisable";
    private final String PROFILE_DN = "porfiledn";
    private final String PROFILE_SWYCUSTREMEMBERMEOPTION = "porfilecustrememberme";
    private final String PROFILE_TOKENID = "porfiletokenid";
    private final String PROFILE_STATE = "profilestate";
    private final String PROFILE_STOREID = "profilestoreid";
    private final String PROFILE_FIRSTNAME = "profilefirstname";
    private final String PROFILE_ADDRESS1 = "profileaddress1";
    private final String PROFILE_ADDRESS2 = "profileaddress2";
    private final String PROFILE_LASTNAME = "profilelastname";
    private final String PROFILE_EMAILOFFERS = "profileemailoffers";
    private final String PROFILE_TITLE = "profiletitle";
    private final String PROFILE_CITY = "profilecity";
    private final String PROFILE_COUNTRY = "profilecountry";
    private final String PROFILE_PHONENUMBER = "profilephonenumber";

    private final String FILENAME = "USER_PROFILE_PREF";

    private final String PROFILE_PHARMACY_IS_LINKED = "profileispharmacylinked";
    private final String PROFILE_PUSH_NOTIFICATION_OPT_IND = "pushnotifyoptionind";
    private final String PROFILE_J4U_PUSH_NOTIFICATION_OPT_IND =
            "j4upushnotifyoptionind";
    private final String PROFILE_SMS_PHONE_NUMBER = "smsphonenbr";
    private final String PROFILE_SMS_NOTIFY_OPT_IND = "smsnotifyoptionind";

    private final String PROFILE_PATIENT_ACCOUNT_ID = "patientAccountId";

    private final String PROFILE_DIGITAL_RECEIPT = "digitalReceipt";

    private final String PROFILE_LOYALTY_PARTNER_ACCOUNT = "loyaltyPartnerAccount";

    /**
     * Used only as a prefix: the customer GUID is appended, so GUID "abc" gives the key
     * "loyalty_boxtop_shown_abc" and each account keeps its own flag.
     */
    private final String PROFILE_LOYALTY_BOXTOP_SHOWN = "loyalty_boxtop_shown_";

    private final String PROFILE_ADDBUTTON_MESSAGE_POPUP_PREFERENCE = "addButtonMessagePopupFlag";

    private SharedPreferences preferences;

    /**
     * A null context falls back to the GlobalSettings application context, which must then already
     * be set.
     */
    public UserProfilePreferences( Context context ) {
        if ( context == null ) {
            context = GlobalSettings.getSingleton().getAppContext();
        }

        // Every instance opens the same file, so writes made through one instance are read by the
        // others.
        preferences = context.getSharedPreferences( FILENAME, Context.MODE_PRIVATE );
    }

    public void setUserProfile( UserProfile profile ) {
        SharedPreferences.Editor editor = preferences.edit();
        if ( !TextUtils.isEmpty( profile.getUid() ) ) {
            editor.putString( PROFILE_UID, profile.getUid() );
        }
        if ( !TextUtils.isEmpty( profile.getPostalCode() ) ) {
            editor.putString( PROFILE_POSTALCODE, profile.getPostalCode() );
        }
        if ( !TextUtils.isEmpty( profile.getEmail() ) ) {
            editor.putString( PROFILE_EMAIL, profile.getEmail() );
        }
        if ( !TextUtils.isEmpty( profile.getSn() ) ) {
            editor.putString( PROFILE_SN, profile.getSn() );
        }
        if ( !TextUtils.isEmpty( profile.getSafeWayCard() ) ) {
            editor.putString( PROFILE_SAFEWAYCARD, profile.getSafeWayCard() );
        }
        if ( !TextUtils.isEmpty( profile.getSafeCustGuID() ) ) {
            editor.putString( PROFILE_SAFEWAYGUID, profile.getSafeCustGuID() );
        }
        if ( !TextUtils.isEmpty( profile.getGivenName() ) ) {
            editor.putString( PROFILE_GIVENNAME, profile.getGivenName() );
        }
        if ( !TextUtils.isEmpty( profile.getHhid() ) ) {
            editor.putString( PROFILE_SWYHOUSEHOLDIN, profile.getHhid() );
        }
        if ( !TextUtils.isEmpty( profile.getCn() ) ) {
            editor.putString( PROFILE_CN, profile.getCn() );
        }
        if ( !TextUtils.isEmpty( profile.getNsRole() ) ) {
            editor.putString( PROFILE_NSROLE, profile.getNsRole() );
        }
        if ( !TextUtils.isEmpty( profile.getSwyCcPriceZone() ) ) {
            editor.putString( PROFILE_SWYCCPRICEZONE, profile.getSwyCcPriceZone() );
        }
        if ( !TextUtils.isEmpty( profile.getSwyAccountDisable() ) ) {
            editor.putString( PROFILE_SWYACCOUNTDISABLE, profile.getSwyAccountDisable() );
        }
        if ( !TextUtils.isEmpty( profile.getDn() ) ) {
            editor.putString( PROFILE_DN, profile.getDn() );
        }
        if ( !TextUtils.isEmpty( profile.getSwyCustRememberMeOption() ) ) {
            editor.putString( PROFILE_SWYCUSTREMEMBERMEOPTION, profile.getSwyCustRememberMeOption() );
        }
        if ( !TextUtils.isEmpty( profile.getTokenId() ) ) {
            editor.putString( PROFILE_TOKENID, profile.getTokenId() );
        }
        if ( !TextUtils.isEmpty( profile.getState() ) ) {
            editor.putString( PROFILE_STATE, profile.getState() );
        }
        if ( !TextUtils.isEmpty( profile.getStoreId() ) ) {
            editor.putString( PROFILE_STOREID, profile.getStoreId() );
        }
        if ( !TextUtils.isEmpty( profile.getFirstName() ) ) {
            editor.putString( PROFILE_FIRSTNAME, profile.getFirstName() );
        }
        if ( !TextUtils.isEmpty( profile.getAddress1() ) ) {
            editor.putString( PROFILE_ADDRESS1, profile.getAddress1() );
        }
        if ( !TextUtils.isEmpty( profile.getAddress2() ) ) {
            editor.putString( PROFILE_ADDRESS2, profile.getAddress2() );
        }
        if ( !TextUtils.isEmpty( profile.getLastName() ) ) {
            editor.putString( PROFILE_LASTNAME, profile.getLastName() );
        }
        if ( !TextUtils.isEmpty( profile.getEmailOffers() ) ) {
            editor.putString( PROFILE_EMAILOFFERS, profile.getEmailOffers() );
        }
        if ( !TextUtils.isEmpty( profile.getTitle() ) ) {
            editor.putString( PROFILE_TITLE, profile.getTitle() );
        }
        if ( !TextUtils.isEmpty( profile.getCity() ) ) {
            editor.putString( PROFILE_CITY, profile.getCity() );
        }
        if ( !TextUtils.isEmpty( profile.getCountry() ) ) {
            editor.putString( PROFILE_COUNTRY, profile.getCountry() );
        }
        if ( !TextUtils.isEmpty( profile.getPhoneNumber() ) ) {
            editor.putString( PROFILE_PHONENUMBER, profile.getPhoneNumber() );
        }
        // The Corema card number gets its own key, separate from the club card key read by
        // getProfileClubCard.
        if ( !TextUtils.isEmpty( profile.getCoremaClubCardNumber() ) ) {
            editor.putString( PROFILE_SAFEWAYCOREMACARD, profile.getCoremaClubCardNumber() );
        }

        if ( !TextUtils.isEmpty( profile.getPharmacyIsLinked() ) ) {
            editor.putString( PROFILE_PHARMACY_IS_LINKED, profile.getPharmacyIsLinked() );
        }

        if ( !TextUtils.isEmpty( profile.getPushNotifyOptionInd() ) ) {
            editor.putString( PROFILE_PUSH_NOTIFICATION_OPT_IND, profile.getPushNotifyOptionInd() );
        }

        if ( !TextUtils.isEmpty( profile.getJ4UPushNotifyOptionInd() ) ) {
            editor.putString( PROFILE_J4U_PUSH_NOTIFICATION_OPT_IND,
                    profile.getJ4UPushNotifyOptionInd() );
        }

        if ( !TextUtils.isEmpty( profile.getSmsNotifyOptionInd() ) ) {
            editor.putString( PROFILE_SMS_NOTIFY_OPT_IND, profile.getSmsNotifyOptionInd() );
        }

        if ( !TextUtils.isEmpty( profile.getSmsPhoneNbr() ) ) {
            editor.putString( PROFILE_SMS_PHONE_NUMBER, profile.getSmsPhoneNbr() );
        }

        if ( !TextUtils.isEmpty( profile.getPatientAccountId() ) ) {
            editor.putString( PROFILE_PATIENT_ACCOUNT_ID, profile.getPatientAccountId() );
        }

        if ( !TextUtils.isEmpty( profile.getmDigitalReceipt() ) ) {
            editor.putString( PROFILE_DIGITAL_RECEIPT, profile.getmDigitalReceipt() );
        }

        // All puts above reach the store together in this one synchronous commit.
        editor.commit();
    }

    /**
     * Returns a new UserProfile on each call, never null; each field is null when its key was
     * never stored or after clear(), except country.
     */
    public UserProfile getUserProfile() {
        UserProfile profile = new UserProfile();
        // Each setter receives the raw stored string with no parsing, so flag fields come back as
        // whatever text setUserProfile stored.
        profile.setUid( preferences.getString( PROFILE_UID, null ) );
        profile.setPostalCode( preferences.getString( PROFILE_POSTALCODE, null ) );
        profile.setEmail( preferences.getString( PROFILE_EMAIL, null ) );
        profile.setSn( preferences.getString( PROFILE_SN, null ) );
        profile.setSafeWayCard( preferences.getString( PROFILE_SAFEWAYCARD, null ) );
        profile.setSafeCustGuID( preferences.getString( PROFILE_SAFEWAYGUID, null ) );
        profile.setGivenName( preferences.getString( PROFILE_GIVENNAME, null ) );
        profile.setHhid( preferences.getString( PROFILE_SWYHOUSEHOLDIN, null ) );
        profile.setCn( preferences.getString( PROFILE_CN, null ) );
        profile.setNsRole( preferences.getString( PROFILE_NSROLE, null ) );
        profile.setSwyCcPriceZone( preferences.getString( PROFILE_SWYCCPRICEZONE, null ) );
        profile.setSwyAccountDisable( preferences.getString( PROFILE_SWYACCOUNTDISABLE, null ) );
        profile.setDn( preferences.getString( PROFILE_DN, null ) );
        profile.setSwyCustRememberMeOption( preferences.getString( PROFILE_SWYCUSTREMEMBERMEOPTION,
                null ) );
        profile.setTokenId( preferences.getString( PROFILE_TOKENID, null ) );
        profile.setState( preferences.getString( PROFILE_STATE, null ) );
        profile.setStoreId( preferences.getString( PROFILE_STOREID, null ) );
        profile.setFirstName( preferences.getString( PROFILE_FIRSTNAME, null ) );
        profile.setAddress1( preferences.getString( PROFILE_ADDRESS1, null ) );
        profile.setAddress2( preferences.getString( PROFILE_ADDRESS2, null ) );
        profile.setLastName( preferences.getString( PROFILE_LASTNAME, null ) );
        profile.setEmailOffers( preferences.getString( PROFILE_EMAILOFFERS, null ) );
        profile.setTitle( preferences.getString( PROFILE_TITLE, null ) );
        profile.setCity( preferences.getString( PROFILE_CITY, null ) );
        // Country alone has a non-null default, so a profile with no stored country reads as "US".
        profile.setCountry( preferences.getString( PROFILE_COUNTRY, "US" ) );
        profile.setPhoneNumber( preferences.getString( PROFILE_PHONENUMBER, null ) );
        profile.setCoremaClubCardNumber( preferences.getString( PROFILE_SAFEWAYCOREMACARD, null ) );
        profile.setPharmacyIsLinked( preferences.getString( PROFILE_PHARMACY_IS_LINKED, null ) );

        profile.setPushNotifyOptionInd( preferences.getString( PROFILE_PUSH_NOTIFICATION_OPT_IND,
                null ) );

        profile.setJ4UPushNotifyOptionInd( preferences
                .getString( PROFILE_J4U_PUSH_NOTIFICATION_OPT_IND, null ) );

        profile.setSmsNotifyOptionInd( preferences.getString( PROFILE_SMS_NOTIFY_OPT_IND, null ) );

        profile.setSmsPhoneNbr( preferences.getString( PROFILE_SMS_PHONE_NUMBER, null ) );

        profile.setPatientAccountId( preferences.getString( PROFILE_PATIENT_ACCOUNT_ID, null ) );

        profile.setmDigitalReceipt( preferences.getString( PROFILE_DIGITAL_RECEIPT, null ) );

        return profile;
    }

    /**
     * Removes profile fields, the opt-in flag and the box-top flags of every GUID alike, leaving
     * the file as on first use.
     */
    public void clear() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Unlike getUserProfile, an absent household id reads as "" rather than null.
     */
    public String getHHIDPreference() {
        return preferences.getString( PROFILE_SWYHOUSEHOLDIN, "" );
    }

    /**
     * Gets whether the user is registered with pharmacy are not... value "0" if user is not
     * registered and "1" if it is.
     * @return the stored pharmacy link flag, "0" if none is stored
     */
    public String getUserRegisteredWithPharmPreference() {
        return preferences.getString( PROFILE_PHARMACY_IS_LINKED, "0" );
    }

    /**
     * Absent push, marketing push and SMS flags read as "0", the same default as the pharmacy
     * flag, whereas getUserProfile yields null for these keys.
     */
    public String getPharPushNotificationForUserProfile() {
        return preferences.getString( PROFILE_PUSH_NOTIFICATION_OPT_IND, "0" );
    }

    public String getMarketingPushNotificationForUserProfile() {
        return preferences.getString( PROFILE_J4U_PUSH_NOTIFICATION_OPT_IND, "0" );
    }

    public String getSMSPhoneNumber() {
        // Null when absent, unlike the "0" default of getSMSEnabled below.
        return preferences.getString( PROFILE_SMS_PHONE_NUMBER, null );
    }

    /**
     * Returns "0" when no SMS flag has been stored; any other value is returned as stored.
     */
    public String getSMSEnabled() {
        return preferences.getString( PROFILE_SMS_NOTIFY_OPT_IND, "0" );
    }

    /**
     * The home store is the stored store id key; null when none was stored.
     */
    public String getUserHomeStore() {
        return preferences.getString( PROFILE_STOREID, null );
    }

    /**
     * Stored with putBoolean apart from the UserProfile fields, so neither setUserProfile nor
     * getUserProfile touches it; it reads false until set and after clear().
     */
    public boolean getUserBoxTopOfferOptInFlag() {
        return preferences.getBoolean( PROFILE_LOYALTY_PARTNER_ACCOUNT, false );
    }

    public void setUserBoxTopOfferOptInFlag( boolean value ) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean( PROFILE_LOYALTY_PARTNER_ACCOUNT, value );
        editor.commit();
    }

    /**
     * Does nothing when no customer GUID is stored, so the flag cannot be saved before
     * setUserProfile or setUpdates provides one. A whole profile is rebuilt for the check and
     * again for the key, reading every profile key both times.
     */
    public void setUserBoxtopShown( boolean value ) {
        if ( !TextUtils.isEmpty( getUserProfile().getSafeCustGuID() ) ) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean( PROFILE_LOYALTY_BOXTOP_SHOWN + getUserProfile().getSafeCustGuID(),
                    value );
            editor.commit();
        }
    }

    /**
     * Forms the same prefix-plus-GUID key as setUserBoxtopShown but without the empty check, and
     * reads false whenever no flag was written under that key, e.g. for a GUID that has never been
     * marked.
     */
    public boolean getUserBoxtopShown() {
        return preferences.getBoolean( PROFILE_LOYALTY_BOXTOP_SHOWN
                + getUserProfile().getSafeCustGuID(), false );
    }

    /**
     * Writes unconditionally, unlike setUserProfile, so an empty string replaces the stored email.
     */
    public void setProfileEmail( String userEmail ) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString( PROFILE_EMAIL, userEmail );
        editor.commit();
    }

    /**
     * Also unconditional, so it can overwrite the phone number with an empty value that setUpdates
     * would skip.
     */
    public void setProfilePhone( String phoneNumber ) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString( PROFILE_PHONENUMBER, phoneNumber );
        editor.commit();
    }

    /**
     * These direct getters read the same keys getUserProfile uses, with null for absent keys,
     * without building a whole profile.
     */
    public String getProfileClubCard() {
        return preferences.getString( PROFILE_SAFEWAYCARD, null );
    }

    public String getCormaClubCard() {
        return preferences.getString( PROFILE_SAFEWAYCOREMACARD, null );
    }

    /**
     * This is the GUID that the box-top flag methods append to their key prefix.
     */
    public String getSafewayGUID() {
        return preferences.getString( PROFILE_SAFEWAYGUID, null );
    }

    public String getUserPhoneNumber() {
        return preferences.getString( PROFILE_PHONENUMBER, null );
    }

    public String getUserEmail() {
        return preferences.getString( PROFILE_EMAIL, null );
    }

    /**
     * Merges only phone, city, state, postal code, Corema card and customer GUID, with the same
     * skip-if-empty rule as setUserProfile; other stored keys are left as they are. Saving a new
     * GUID here changes which box-top flag key the flag methods use.
     */
    public void setUpdates( UserProfile profile ) {
        SharedPreferences.Editor editor = preferences.edit();
        if ( !TextUtils.isEmpty( profile.getPhoneNumber() ) ) {
            editor.putString( PROFILE_PHONENUMBER, profile.getPhoneNumber() );
        }
        if ( !TextUtils.isEmpty( profile.getCity() ) ) {
            editor.putString( PROFILE_CITY, profile.getCity() );
        }
        if ( !TextUtils.isEmpty( profile.getState() ) ) {
            editor.putString( PROFILE_STATE, profile.getState() );
        }
        if ( !TextUtils.isEmpty( profile.getPostalCode() ) ) {
            editor.putString( PROFILE_POSTALCODE, profile.getPostalCode() );
        }
        if ( !TextUtils.isEmpty( profile.getCoremaClubCardNumber() ) ) {
            editor.putString( PROFILE_SAFEWAYCOREMACARD, profile.getCoremaClubCardNumber() );
        }
        // Storing the GUID here lets setUserBoxtopShown write its flag afterward.
        if ( !TextUtils.isEmpty( profile.getSafeCustGuID() ) ) {
            editor.putString( PROFILE_SAFEWAYGUID, profile.getSafeCustGuID() );
        }
        editor.commit();
    }
    
    /**
     * Reads the postal code key, so it returns what setUserProfile or setUpdates stored as postal
     * code, or null if none.
     */
    public String getUserProfileZipCode(){
    	return preferences.getString( PROFILE_POSTALCODE, null );
    }
    
    /**
     * Writes unconditionally to the same postal code key, replacing any value merged earlier.
     */
    public void setUserProfileZipCode(String zipCode){
    	SharedPreferences.Editor editor = preferences.edit();
        editor.putString( PROFILE_POSTALCODE, zipCode );
        editor.commit();
    }

}
