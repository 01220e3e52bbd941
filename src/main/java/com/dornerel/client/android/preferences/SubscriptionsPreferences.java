/*
 * Persists a user's email subscription toggles and a set of subscription codes in the private
 * SharedPreferences file "SUBSCRIPTIONS". Every setter opens an editor, writes one key and commits
 * synchronously before returning. Every getter reads one key, giving false for a toggle or null
 * for the codes when the key is absent. clear() removes all keys, so every getter returns to those
 * defaults.
 */
package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornerel.client.android.settings.GlobalSettings;

import java.util.Set;

public class SubscriptionsPreferences {

	private final String FILENAME = "SUBSCRIPTIONS";

	private String SUBSCRIPTION_CODES = "SUBSCRIPTION_CODES";

	// Constants for subscription object types
	private String JUST_FOR_U_PREV_TOGGLE = "JUST_FOR_U_PREV_TOGGLE";
	private String WEEKLY_ADS_PREV_TOGGLE = "WEEKLY_ADS_PREV_TOGGLE";
	private String DELIVERY_PREV_TOGGLE = "DELIVERY_PREV_TOGGLE";
	private String PRODUCT_RECALLS_PREV_TOGGLE = "PRODUCT_RECALLS_PREV_TOGGLE";
	private String ALLOW_SUBSCRIPTIONS_TOGGLE = "ALLOW_SUBSCRIPTIONS_TOGGLE";
	private String MAILABLE = "MAILABLE";

	private SharedPreferences preferences;

	public SubscriptionsPreferences() {

		// The GlobalSettings singleton must already hold an application context here, since
		// getSharedPreferences is called on it directly; every instance opens the same underlying
		// file.
		preferences = GlobalSettings.getSingleton().getAppContext()
				.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
	}

	public void clear() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		// commit() writes to disk on the calling thread; its success result is not checked.
		editor.commit();
	}

	public void setJustForUEmailSubscription(boolean status) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(JUST_FOR_U_PREV_TOGGLE, status);
		editor.commit();
	}

	public boolean isJustForUEmailSubscriptionEnabled() {
		// An unset toggle reads as false, so a fresh install or a cleared file counts as not
		// subscribed.
		return preferences.getBoolean(JUST_FOR_U_PREV_TOGGLE, false);
	}

	public void setWeeklyAdsEmailSubscription(boolean status) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(WEEKLY_ADS_PREV_TOGGLE, status);
		editor.commit();
	}

	public boolean isWeeklyAdsEmailSubscriptionEnabled() {
		return preferences.getBoolean(WEEKLY_ADS_PREV_TOGGLE, false);
	}

	public void setDeliveryEmailSubscription(boolean status) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(DELIVERY_PREV_TOGGLE, status);
		editor.commit();
	}

	public boolean isDeliveryEmailSubscriptionEnabled() {
		return preferences.getBoolean(DELIVERY_PREV_TOGGLE, false);
	}

	public void setProductRecallsEmailSubscription(boolean status) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(PRODUCT_RECALLS_PREV_TOGGLE, status);
		editor.commit();
	}

	public boolean isProductRecallsEmailSubscriptionEnabled() {
		return preferences.getBoolean(PRODUCT_RECALLS_PREV_TOGGLE, false);
	}

	/**
	 * Stores the set of subscription codes of the user account
	 * @param codes the subscription codes to store
	 */
	@SuppressWarnings("unchecked")
	public void setSubscriptionCodes(Set codes) {
		SharedPreferences.Editor editor = preferences.edit();
		// Elements of codes must be Strings, because putStringSet takes a Set<String> and the raw
		// parameter type only hides that.
		editor.putStringSet(SUBSCRIPTION_CODES, codes);
		editor.commit();
	}

	/**
	 * returns the set of subscription codes of the user account
	 * @return the stored codes, or null if none were stored
	 */
	public Set<String> getSubscriptionCodes() {
		return preferences.getStringSet(SUBSCRIPTION_CODES, null);
	}
}
