/*
 * Keeps a map from service names to endpoint URL strings in a private SharedPreferences file, so
 * network code can read, replace or wipe the address it uses for each service. Every URL pair
 * works the same way: the setter opens a fresh Editor, puts one string under a fixed key and
 * commits, and the matching getter reads that key with a null default and turns an empty string
 * into null. Instances that open the same file name share the stored data, so a value written
 * through one instance is seen by the others. The service version is stored in the same file but
 * returned unchanged, and clear wipes every entry at once.
 */
package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.dornerel.client.android.net.AllURLs;
import com.dornerel.client.android.settings.GlobalSettings;

/*  This class is used to store URL/Host switching map in SharedPreferences.
 */
public class UrlSwitchMapPreferences {

	/**
	 * Backing store opened once in the constructor and used by every accessor; Android returns the
	 * same preferences object for the same file name within a process, so separate instances of
	 * this class see each other's writes at once.
	 */
	private SharedPreferences preferences;
	/**
	 * Copied from AllURLs.BUILD_TYPE when the object is built, so a later change to that value is
	 * not seen by an existing instance.
	 */
	private int environment;

	// Preferences file name
	private final String FILENAME = "URL_SWITCHING_MAP";
	
	// Server Environment Info
	private final String QA1_HOST_NAME = "qa1hostname";
	/**
	 * These key strings name entries in the same file as the URLs, so clear also removes anything
	 * stored under them.
	 */
	private final String QA2_HOST_NAME = "qa2hostname";
	private final String QA3_HOST_NAME = "qa3hostname";
	private final String QA_DEV_HOST_NAME = "qadevhostname";
	private final String PROD_HOST_NAME = "prodhostname";
	/**
	 * Key for the value handled by getServiceVersion and setServiceVersion; its getter, unlike the
	 * URL getters, does not turn an empty string into null.
	 */
	private final String SERVICE_VERSION = "serviceversion";
	// Service Keys
	private final String URL_AUTH			= "auth";
	/**
	 * Each key string is the exact name written into the preferences file, and lookups match it
	 * exactly, so changing one leaves the old value under the old name, and the getter returns
	 * null until the setter runs again.
	 */
	private final String URL_AUTH_TOKEN		= "auth_token";
	private final String URL_IASS_PROFILE	= "iass_profile";
	private final String URL_IASS_UPDATE	= "iass_update";
	private final String URL_IASS_UPDATEID	= "iass_updateId";
	private final String URL_EMMD_REGISER_PUSH		= "emmd_register_push";
	private final String URL_EMMD_WS		= "emmd_WS";
	private final String URL_EMMD_PD		= "emmd_PD";
	private final String URL_J4U_PERSONALIZED		= "j4u_personalized";
	private final String URL_EMMD_CC		= "emmd_CC";
	private final String URL_EMMD_LIST		= "emmd_LIST";
	private final String URL_EMMD_LIST_UPDATE = "list_update";
	/**
	 * The item-delete and list-delete keys differ only by the prefix, "list_delete" versus
	 * "emmd_list_delete", and they stay two separate entries because keys are compared as whole
	 * strings.
	 */
	private final String URL_EMMD_LIST_ITEM_DELETE = "list_delete";
	private final String URL_EMMD_LIST_DELETE = "emmd_list_delete";
	
	private final String URL_EMLSS_ADD = "emlss_add";
	
	private final String URL_CLIP_OFFERS = "clip_offers";
	private final String URL_CLIP_ITEMS = "clip_items";
	private final String URL_EMMD_FAQ = "emmd_faq";
	private final String URL_EMMD_FEEDBACK = "emmd_feedback";
	private final String URL_EMMD_TERMS ="emmd_terms";
	private final String URL_EMMD_THIRDPARTY_OPENSOURCE="emmd_thirdparty_opensource";
	private final String URL_EMMD_PRIVACY ="emmd_privacy";
	private final String URL_EMMD_COUPON_POLICY = "emmd_coupon_policy";
	private final String URL_EMMD_J4USIGNUP ="emmd_j4uSignUp";
	private final String URL_EMMD_REGISTER ="emmd_register";
	private final String URL_CHANGE_PWD ="emmd_change_pwd";
	private final String URL_EMMD_LOCATOR_STORES = "emmd_locator_stores";
	private final String URL_EMMD_LOCATOR_GAS = "emmd_locator_gas";
	private final String URL_EMMD_LOCATOR = "emmd_locator";
	
	private final String URL_BANNER_TERMS = "banner_terms";
	private final String URL_BANNER_PRIVACY = "banner_privacy";
	private final String URL_BANNER_COUPON = "banner_coupon";
	private final String URL_BANNER_ABOUTUS = "banner_aboutus";
	
	private final String URL_EMMD_CATEGORY_SORT = "emmd_category_sort";
	
	private final String URL_MCLOUD_UPC2J4U = "mcloud_upc2j4u";
	private final String URL_EMLSE_PREFERENCE_UPDATE = "emlse_preference_update";
	/**
	 * Holds the same string as the constant above, so a read or write through either constant
	 * addresses one shared entry.
	 */
	private final String URL_PREFERENCE_UPDATE = "emlse_preference_update";
	 private final String URL_MCLOUD_AISLE_SORT = "mcloud_aisle_sort";
	private final String URL_MCLOUD_AISLE_FEEDBACK = "mcloud_aisle_feedback";
	
	private final String URL_MCLOUD_STORE_STATUS = "mcloud_store_status";
	private final String URL_EMMD_SHOPPED_STORES = "emmd_shopped_stores";
	private final String URL_MEDIA_YCS_IMAGES = "media_ycs_images";
	
	private final String URL_MCLOUD_PULL_MESSAGE = "mcloud_pull_message";
	private final String URL_RSS_REGISTER = "rss_register";
	
	private final String URL_EMMD_REDEEMED = "emmd_redeemed";
	private final String URL_EMMD_EXPIRED = "emmd_expired";
	private final String URL_MCLOUD_SCAN_RELATEDOFFERS = "mcloud_scan_relatedoffers";
	private final String URL_EMMD_EM_TOPOFFERS = "emmd_em_topoffers";
	private final String URL_EMMD_EM_RELATEDOFFER = "emmd_em_relatedoffer";
	
	/**
	 * The stored key begins with "emlsm", while the constant's name says EMLSE, so anyone
	 * inspecting the file directly must look for the exact string shown.
	 */
	private final String URL_EMLSE_SHOPPEDSTORES = "emlsm_shoppedstores";
	
	/**
	 * The stored key is "services_savings"; setSavings and getSavings store and read it like any
	 * other URL.
	 */
	private final String URL_SAVINGS = "services_savings";
	private final String URL_EMMD_PURCHASEHISTORY = "emmd_purchasehistory";
	private final String URL_ONCARD = "emmd_oncard";
	private final String URL_GETREWARDS = "emmd_getrewards";
	
	/**
	 * Needs either a non-null context or an application context already held by GlobalSettings; if
	 * both are null, the call to getSharedPreferences throws a NullPointerException.
	 */
	public UrlSwitchMapPreferences(Context context)
	{
		environment = AllURLs.BUILD_TYPE;
		// fall back to the application context when none is given
		if(context == null)
			context = GlobalSettings.getSingleton().getAppContext();
		
		// Opening the file once here gives every accessor the same handle; MODE_PRIVATE limits the
		// file to the calling application.
		preferences = context.getSharedPreferences(FILENAME,
				Context.MODE_PRIVATE);		
	}
	
	/**
	 * Passing null makes putString remove the key, so a later getCCUri returns null.
	 */
	public void setCCUri(String uri) {
		// Each setter opens its own Editor, so setting several URLs in a row commits each one
		// separately rather than as one batch.
		Editor editor = preferences.edit();
		editor.putString(URL_EMMD_CC, uri);
		// commit writes to disk on the calling thread and returns only after the write completes,
		// so a getter called right after this sees the new value.
		editor.commit();
	}
	
	/**
	 * Example: after setCCUri(""), getString returns "", TextUtils.isEmpty is true and this
	 * returns null; after setCCUri("abc") it returns "abc" unchanged; with no entry at all the
	 * null default is returned.
	 */
	public String getCCUri() {
		String emmd_cc = preferences.getString(URL_EMMD_CC, null);
		// Null and empty are folded together here, so callers need only a null check to decide
		// whether a URL is configured.
		if (TextUtils.isEmpty(emmd_cc))
			return null;
		return emmd_cc;
	}
	
	public void setPDUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMMD_PD, uri);
		editor.commit();
	}
	
	public String getPDUri() {
		String emmd_PD = preferences.getString(URL_EMMD_PD, null);
		if (TextUtils.isEmpty(emmd_PD))
			return null;
		return emmd_PD;
	}
	
	public void setWSUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMMD_WS, uri);
		editor.commit();
	}
	
	public String getWSUri() {
		String emmd_WS = preferences.getString(URL_EMMD_WS, null);
		if (TextUtils.isEmpty(emmd_WS))
			return null;
		return emmd_WS;
	}
	
	/**
	 * Stores under "emmd_LIST", a key separate from the list update, item-delete and list-delete
	 * keys, so each list operation keeps its own URL.
	 */
	public void setListUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMMD_LIST, uri);
		editor.commit();
	}
	
	public String getListUri() {
		String emmd_LIST = preferences.getString(URL_EMMD_LIST, null);
		if (TextUtils.isEmpty(emmd_LIST))
			return null;
		return emmd_LIST;
	}
	
	/**
	 * "auth" and "auth_token" are distinct keys, so setting one leaves the other as it was.
	 */
	public void setAuthUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_AUTH, uri);
		editor.commit();
	}
	
	public String getAuthUri() {
		String auth = preferences.getString(URL_AUTH, null);
		if (TextUtils.isEmpty(auth))
			return null;
		return auth;
	}
	
	public void setAuthTokenUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_AUTH_TOKEN, uri);
		editor.commit();
	}
	
	public String getAuthTokenUri() {
		String auth_token = preferences.getString(URL_AUTH_TOKEN, null);
		if (TextUtils.isEmpty(auth_token))
			return null;
		return auth_token;
	}
	
	public void setClipItemsUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_CLIP_ITEMS, uri);
		editor.commit();
	}
	
	public String getClipItemsUri() {
		String clip_items = preferences.getString(URL_CLIP_ITEMS, null);
		if (TextUtils.isEmpty(clip_items))
			return null;
		return clip_items;
	}
	
	public void setIassProfileUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_IASS_PROFILE, uri);
		editor.commit();
	}
	
	public String getIassProfileUri() {
		String iass_profile = preferences.getString(URL_IASS_PROFILE, null);
		if (TextUtils.isEmpty(iass_profile))
			return null;
		return iass_profile;
	}
	
	public void setEmmdRegsiterPushUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMMD_REGISER_PUSH, uri);
		editor.commit();
	}
	
	public String getEmmdRegsiterPushUri() {
		String emmd_register_push = preferences.getString(URL_EMMD_REGISER_PUSH, null);
		if (TextUtils.isEmpty(emmd_register_push))
			return null;
		return emmd_register_push;
	}
	
	public void setJ4uPDUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_J4U_PERSONALIZED, uri);
		editor.commit();
	}
	
	public String getJ4uPDUri() {
		String j4u_personalized = preferences.getString(URL_J4U_PERSONALIZED, null);
		if (TextUtils.isEmpty(j4u_personalized))
			return null;
		return j4u_personalized;
	}
	
	public void setEmmdListDeleteUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMMD_LIST_DELETE, uri);
		editor.commit();
	}
	
	/**
	 * Reads "emmd_list_delete", not the "list_delete" key that getEmmdListItemDeleteUri reads;
	 * swapping the two constants would point each delete call at the other's URL.
	 */
	public String getEmmdListDeleteUri() {
		String emmd_LIST = preferences.getString(URL_EMMD_LIST_DELETE, null);
		if (TextUtils.isEmpty(emmd_LIST))
			return null;
		return emmd_LIST;
	}
	
	public void setEmmdListItemDeleteUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMMD_LIST_ITEM_DELETE, uri);
		editor.commit();
	}
	
	public String getEmmdListItemDeleteUri() {
		String emmd_LIST = preferences.getString(URL_EMMD_LIST_ITEM_DELETE, null);
		if (TextUtils.isEmpty(emmd_LIST))
			return null;
		return emmd_LIST;
	}
	
	public void setEmlssAddUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMLSS_ADD, uri);
		editor.commit();
	}
	
	public String getEmlssAddUri() {
		String emlss_add = preferences.getString(URL_EMLSS_ADD, null);
		if (TextUtils.isEmpty(emlss_add))
			return null;
		return emlss_add;
	}
	
	public void setClipOffersUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_CLIP_OFFERS, uri);
		editor.commit();
	}
	
	public String getClipOffersUri() {
		String clipOffer = preferences.getString(URL_CLIP_OFFERS, null);
		if (TextUtils.isEmpty(clipOffer))
			return null;
		return clipOffer;
	}
	
	public void setEmmdFaqUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMMD_FAQ, uri);
		editor.commit();
	}
	
	public String getEmmdFaqUri() {
		String emmdFaq = preferences.getString(URL_EMMD_FAQ, null);
		if (TextUtils.isEmpty(emmdFaq))
			return null;
		return emmdFaq;
	}
	
	public void setEmmdFeedbackUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMMD_FEEDBACK, uri);
		editor.commit();
	}
	
	public String getEmmdFeedbackUri() {
		String emmFeedback = preferences.getString(URL_EMMD_FEEDBACK, null);
		if (TextUtils.isEmpty(emmFeedback))
			return null;
		return emmFeedback;
	}
	
	public void setEmmdTermsUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMMD_TERMS, uri);
		editor.commit();
	}
	
	public String getEmmdTermsUri() {
		String emmdTerms = preferences.getString(URL_EMMD_TERMS, null);
		if (TextUtils.isEmpty(emmdTerms))
			return null;
		return emmdTerms;
	}
	
	public void setEmmdThirdPartyOpenSourceUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMMD_THIRDPARTY_OPENSOURCE, uri);
		editor.commit();
	}
	
	public String getEmmdThirdPartyOpenSourceUri() {
		String emmdThdPtySrc = preferences.getString(URL_EMMD_THIRDPARTY_OPENSOURCE, null);
		if (TextUtils.isEmpty(emmdThdPtySrc))
			return null;
		return emmdThdPtySrc;
	}
	
	public void setEmmdPrivacyUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMMD_PRIVACY, uri);
		editor.commit();
	}
	
	public String getEmmdPrivacyUri() {
		String emmPrivacy = preferences.getString(URL_EMMD_PRIVACY, null);
		if (TextUtils.isEmpty(emmPrivacy))
			return null;
		return emmPrivacy;
	}
	
	public void setEmmdCouponPolicyUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMMD_COUPON_POLICY, uri);
		editor.commit();
	}
	
	public String getEmmdCouponPolicyUri() {
		String couponPlcy = preferences.getString(URL_EMMD_COUPON_POLICY, null);
		if (TextUtils.isEmpty(couponPlcy))
			return null;
		return couponPlcy;
	}
	
	public void setEmmdJ4uSignupUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMMD_J4USIGNUP, uri);
		editor.commit();
	}
	
	public String getEmmdJ4uSignupUri() {
		String j4UsignUp = preferences.getString(URL_EMMD_J4USIGNUP, null);
		if (TextUtils.isEmpty(j4UsignUp))
			return null;
		return j4UsignUp;
	}
	
	public void setEmmdRegisterUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMMD_REGISTER, uri);
		editor.commit();
	}
	
	public String getEmmdRegisterUri() {
		String emmdRegr = preferences.getString(URL_EMMD_REGISTER, null);
		if (TextUtils.isEmpty(emmdRegr))
			return null;
		return emmdRegr;
	}
	// ChangePwd
	public void setChangePwdUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_CHANGE_PWD, uri);
		editor.commit();
	}
	
	public String getChangePwdUri() {
		String changePwd = preferences.getString(URL_CHANGE_PWD, null);
		if (TextUtils.isEmpty(changePwd))
			return null;
		return changePwd;
	}
	
	public void setEmmdLocatorStoresUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMMD_LOCATOR_STORES, uri);
		editor.commit();
	}
	
	public String getEmmdLocatorStoresUri() {
		String emmdLcrStor = preferences.getString(URL_EMMD_LOCATOR_STORES, null);
		if (TextUtils.isEmpty(emmdLcrStor))
			return null;
		return emmdLcrStor;
	}
	
	public void setEmmdLocatorGasUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMMD_LOCATOR_GAS, uri);
		editor.commit();
	}
	
	public String getEmmdLocatorGasUri() {
		String emmdLcrGas = preferences.getString(URL_EMMD_LOCATOR_GAS, null);
		if (TextUtils.isEmpty(emmdLcrGas))
			return null;
		return emmdLcrGas;
	}
	
	/**
	 * The locator, locator-stores and locator-gas URLs are three independent keys, so configuring
	 * one does not fill in the others.
	 */
	public void setEmmdLocatorUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMMD_LOCATOR, uri);
		editor.commit();
	}
	
	public String getEmmdLocatorUri() {
		String emmdLcr = preferences.getString(URL_EMMD_LOCATOR, null);
		if (TextUtils.isEmpty(emmdLcr))
			return null;
		return emmdLcr;
	}
	
	public void setBannerTermsUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_BANNER_TERMS, uri);
		editor.commit();
	}
	
	public String getBannerTermsUri() {
		String bannerTerm = preferences.getString(URL_BANNER_TERMS, null);
		if (TextUtils.isEmpty(bannerTerm))
			return null;
		return bannerTerm;
	}
	
	public void setBannerPrivacyUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_BANNER_PRIVACY, uri);
		editor.commit();
	}
	
	public String getBannerPrivacyUri() {
		String bannerPvcy = preferences.getString(URL_BANNER_PRIVACY, null);
		if (TextUtils.isEmpty(bannerPvcy))
			return null;
		return bannerPvcy;
	}
	
	public void setBannerCouponUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_BANNER_COUPON, uri);
		editor.commit();
	}
	
	public String getBannerCouponUri() {
		String bannrCpn = preferences.getString(URL_BANNER_COUPON, null);
		if (TextUtils.isEmpty(bannrCpn))
			return null;
		return bannrCpn;
	}
	
	public void setBannerAboutUsUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_BANNER_ABOUTUS, uri);
		editor.commit();
	}
	
	public String getBannerAboutUsUri() {
		String banrAbtUs = preferences.getString(URL_BANNER_ABOUTUS, null);
		if (TextUtils.isEmpty(banrAbtUs))
			return null;
		return banrAbtUs;
	}
	
	public void setEmmdCategorySortUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMMD_CATEGORY_SORT, uri);
		editor.commit();
	}
	
	public String getEmmdCategorySortUri() {
		String categoryShort = preferences.getString(URL_EMMD_CATEGORY_SORT, null);
		if (TextUtils.isEmpty(categoryShort))
			return null;
		return categoryShort;
	}
	
	public void setMcloudUpc2J4uUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_MCLOUD_UPC2J4U, uri);
		editor.commit();
	}
	
	public String getMcloudUpc2J4uUri() {
		String mcloudUpc2J4u = preferences.getString(URL_MCLOUD_UPC2J4U, null);
		if (TextUtils.isEmpty(mcloudUpc2J4u))
			return null;
		return mcloudUpc2J4u;
	}
	
	/**
	 * Writes "emlse_preference_update", the single entry that both preference-update constants
	 * name.
	 */
	public void setEmlsePreferenceUpdateUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMLSE_PREFERENCE_UPDATE, uri);
		editor.commit();
	}
	
	public String getEmlsePreferenceUpdateUri() {
		String emlsePrfUpdt = preferences.getString(URL_EMLSE_PREFERENCE_UPDATE, null);
		if (TextUtils.isEmpty(emlsePrfUpdt))
			return null;
		return emlsePrfUpdt;
	}
	
	public void setMcloudAisleSortUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_MCLOUD_AISLE_SORT, uri);
		editor.commit();
	}
	
	public String getMcloudAisleSortUri() {
		String mcloudAislSrt = preferences.getString(URL_MCLOUD_AISLE_SORT, null);
		if (TextUtils.isEmpty(mcloudAislSrt))
			return null;
		return mcloudAislSrt;
	}
	
	public void setMcloudAisleFeedbackUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_MCLOUD_AISLE_FEEDBACK, uri);
		editor.commit();
	}
	
	public String getMcloudAisleFeedbackUri() {
		String mcloudAislFdbck = preferences.getString(URL_MCLOUD_AISLE_FEEDBACK, null);
		if (TextUtils.isEmpty(mcloudAislFdbck))
			return null;
		return mcloudAislFdbck;
	}
	
	public void setMcloudStoreStatusUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_MCLOUD_STORE_STATUS, uri);
		editor.commit();
	}
	
	public String getMcloudStoreStatusUri() {
		String mcloudStorStus = preferences.getString(URL_MCLOUD_STORE_STATUS, null);
		if (TextUtils.isEmpty(mcloudStorStus))
			return null;
		return mcloudStorStus;
	}
	
	/**
	 * Uses "emmd_shopped_stores", which is separate from the "emlsm_shoppedstores" entry behind
	 * setEmlseShoppedStores, so the two shopped-stores URLs are set independently.
	 */
	public void setEmmdShoppedStoresUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMMD_SHOPPED_STORES, uri);
		editor.commit();
	}
	
	public String getEmmdShoppedStoresUri() {
		String emmdShopStrs = preferences.getString(URL_EMMD_SHOPPED_STORES, null);
		if (TextUtils.isEmpty(emmdShopStrs))
			return null;
		return emmdShopStrs;
	}
	
	public void setMediaYcsImagesUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_MEDIA_YCS_IMAGES, uri);
		editor.commit();
	}
	
	public String getMediaYcsImagesUri() {
		String mediaYcsImgs = preferences.getString(URL_MEDIA_YCS_IMAGES, null);
		if (TextUtils.isEmpty(mediaYcsImgs))
			return null;
		return mediaYcsImgs;
	}
	
	public void setMcloudPullMessageUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_MCLOUD_PULL_MESSAGE, uri);
		editor.commit();
	}
	
	public String getMcloudPullMessageUri() {
		String mCldPllMsg = preferences.getString(URL_MCLOUD_PULL_MESSAGE, null);
		if (TextUtils.isEmpty(mCldPllMsg))
			return null;
		return mCldPllMsg;
	}
	
	public void setRssRegisterUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_RSS_REGISTER, uri);
		editor.commit();
	}
	
	public String getRssRegisterUri() {
		String rssRgstr = preferences.getString(URL_RSS_REGISTER, null);
		if (TextUtils.isEmpty(rssRgstr))
			return null;
		return rssRgstr;
	}
	
	/**
	 * From here through getGetRewards the accessor names drop the Uri suffix, but storage and the
	 * empty-to-null rule in the getters are unchanged.
	 */
	public void setEmmdRedeemed(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMMD_REDEEMED, uri);
		editor.commit();
	}
	
	public String getEmmdRedeemed() {
		String emmdRedeemed = preferences.getString(URL_EMMD_REDEEMED, null);
		if (TextUtils.isEmpty(emmdRedeemed))
			return null;
		return emmdRedeemed;
	}
	
	public void setEmmdExpired(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMMD_EXPIRED, uri);
		editor.commit();
	}
	
	public String getEmmdExpired() {
		String emmdExpired = preferences.getString(URL_EMMD_EXPIRED, null);
		if (TextUtils.isEmpty(emmdExpired))
			return null;
		return emmdExpired;
	}
	
	/**
	 * The key is "mcloud_scan_relatedoffers", while the method name omits the mcloud part; the
	 * entry is found only through this pair of accessors.
	 */
	public void setScanRelatedOffers(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_MCLOUD_SCAN_RELATEDOFFERS, uri);
		editor.commit();
	}
	
	public String getScanRelatedOffers() {
		String mcldSchRltdOffr = preferences.getString(URL_MCLOUD_SCAN_RELATEDOFFERS, null);
		if (TextUtils.isEmpty(mcldSchRltdOffr))
			return null;
		return mcldSchRltdOffr;
	}
	
	public void setEmTopOffers(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMMD_EM_TOPOFFERS, uri);
		editor.commit();
	}
	
	public String getEmTopOffers() {
		String emTopOffers = preferences.getString(URL_EMMD_EM_TOPOFFERS, null);
		if (TextUtils.isEmpty(emTopOffers))
			return null;
		return emTopOffers;
	}
	
	public void setEmRelatedOffer(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMMD_EM_RELATEDOFFER, uri);
		editor.commit();
	}
	
	public String getEmRelatedOffer() {
		String emRelatedOffer = preferences.getString(URL_EMMD_EM_RELATEDOFFER, null);
		if (TextUtils.isEmpty(emRelatedOffer))
			return null;
		return emRelatedOffer;
	}
	
	public void setEmlseShoppedStores(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMLSE_SHOPPEDSTORES, uri);
		editor.commit();
	}
	
	/**
	 * Returns null both when the entry was never set and when it was set to an empty string, like
	 * the other URL getters.
	 */
	public String getEmlseShoppedStores() {
		String emlseShppdStrs = preferences.getString(URL_EMLSE_SHOPPEDSTORES, null);
		if (TextUtils.isEmpty(emlseShppdStrs))
			return null;
		return emlseShppdStrs;
	}
	
	public void setSavings(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_SAVINGS, uri);
		editor.commit();
	}
	
	public String getSavings() {
		String svngs = preferences.getString(URL_SAVINGS, null);
		if (TextUtils.isEmpty(svngs))
			return null;
		return svngs;
	}
	
	public void setPurchaseHistory(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMMD_PURCHASEHISTORY, uri);
		editor.commit();
	}
	
	public String getPurchaseHistory() {
		String prchseHstry = preferences.getString(URL_EMMD_PURCHASEHISTORY, null);
		if (TextUtils.isEmpty(prchseHstry))
			return null;
		return prchseHstry;
	}
	
	public void setOnCard(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_ONCARD, uri);
		editor.commit();
	}
	
	public String getOnCard() {
		String onCard = preferences.getString(URL_ONCARD, null);
		if (TextUtils.isEmpty(onCard))
			return null;
		return onCard;
	}
	
	/**
	 * Writes the key "emmd_getrewards"; getGetRewards reads the same key back.
	 */
	public void setGetRewards(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_GETREWARDS, uri);
		editor.commit();
	}
	
	public String getGetRewards() {
		String rewards = preferences.getString(URL_GETREWARDS, null);
		if (TextUtils.isEmpty(rewards))
			return null;
		return rewards;
	}
	
	public void setIassUpdateUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_IASS_UPDATE, uri);
		editor.commit();
	}
	
	/**
	 * The name ends in Url while the setter above ends in Uri; both use the "iass_update" key, and
	 * the update-id pair below follows the same pattern with "iass_updateId".
	 */
	public String getIassUpdateUrl() {
		String iass_update = preferences.getString(URL_IASS_UPDATE, null);
		if (TextUtils.isEmpty(iass_update))
			return null;
		return iass_update;
	}
	
	public void setIassUpdateIdUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_IASS_UPDATEID, uri);
		editor.commit();
	}
	
	public String getIassUpdateIdUrl() {
		String iass_updateId = preferences.getString(URL_IASS_UPDATEID, null);
		if (TextUtils.isEmpty(iass_updateId))
			return null;
		return iass_updateId;
	}
	

	/**
	 * Returns the stored string unchanged: null when the entry is absent, but an empty string
	 * stays empty, so callers must check for both.
	 */
	public String getServiceVersion() {
		
		String service_version = preferences.getString(SERVICE_VERSION,null);
		
		return service_version ;
	}
	
	/**
	 * Passing null removes the entry through putString, after which getServiceVersion returns
	 * null.
	 */
	public void setServiceVersion(String uri) {
		Editor editor = preferences.edit();
		editor.putString(SERVICE_VERSION, uri);
		editor.commit();
	}
	
	
	/**
	 * Removes every entry in the file, including URLs, the service version and anything stored
	 * under the host-name keys, so every getter returns null until its setter runs again.
	 */
	public void clear() {
		Editor editor = preferences.edit();
		// An Editor applies clear before any puts made on it, whatever the call order; this Editor
		// makes no puts, so the commit leaves the file empty.
		editor.clear();
		editor.commit();
	}

	/**
	 * Stores under "list_update"; it commits immediately like the other setters, and clear removes
	 * this entry too.
	 */
	public void setUpdateListItemsUri(String uri) {
		Editor editor = preferences.edit();
		editor.putString(URL_EMMD_LIST_UPDATE, uri);
		editor.commit();
	}

	/**
	 * Gives null for a missing or empty "list_update" entry, so callers need only a null check to
	 * decide whether a list-update URL is configured.
	 */
	public String getUpdateListItemsUri() {
		String listUpdate = preferences.getString(URL_EMMD_LIST_UPDATE, null);
		if (TextUtils.isEmpty(listUpdate))
			return null;
		return listUpdate;
	}
}
