/*
 * Stores choices made on the rewards list in a private SharedPreferences file. It keeps two
 * one-shot "first time expanded" flags, an expanded flag for each item id, two clicked flags, and
 * the saved list scroll index and top offset. Each setter opens an editor and writes one key.
 * Getters return false or 0 for keys never written, so a fresh file reads as nothing expanded,
 * nothing clicked and the list at its start.
 */
package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornerel.client.android.settings.GlobalSettings;

public class RewardsUserSelectionPreferences {
	private static final String FILENAME = "REWARDS_USER_SELECTION_PREF";
	private static final String FIRST_TIME_EXPANDED_OFFER_TYPE = "first_time_expanded_offer_type";
	private static final String FIRST_TIME_EXPANDED_REWARD_VALUE = "first_time_expanded_reward_value";
	private static final String KEY_GAS_REWARDS_CLICKED = "gas_rewards_clicked";
	private static final String KEY_OFFER_TYPE_CLICKED = "offer_type_clicked";
	private static final String KEY_LIST_POSITION_INDEX = "list_position_index";
	private static final String KEY_LIST_POSITION_TOP = "list_position_top";
	/**
	 * Prepended to an item id to build its key, so id "42" is stored under
	 * "expanded_offer_category_42" in the same file as the fixed keys above.
	 */
	private static final String EXPANDED_ITEM_PREFIX = "expanded_offer_category_";

	private SharedPreferences preference = null;

	public RewardsUserSelectionPreferences(Context context) {
		// A null context falls back to the application context held by GlobalSettings, so callers
		// without one still reach the same file.
		if (context == null)
			context = GlobalSettings.getSingleton().getAppContext();

		preference = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
	}

	public void setFirstTimeExpandedForRewardValue() {
		SharedPreferences.Editor editor = preference.edit();
		editor.putBoolean(FIRST_TIME_EXPANDED_REWARD_VALUE, true);
		editor.commit();
	}

	public boolean isFirstTimeExpandedAlreadyForRewardValue() {
		return preference.getBoolean(FIRST_TIME_EXPANDED_REWARD_VALUE, false);
	}

	public void setFirstTimeExpandedForOfferType() {
		SharedPreferences.Editor editor = preference.edit();
		editor.putBoolean(FIRST_TIME_EXPANDED_OFFER_TYPE, true);
		editor.commit();
	}

	public boolean isFirstTimeExpandedAlreadyForOfferType() {
		return preference.getBoolean(FIRST_TIME_EXPANDED_OFFER_TYPE, false);
	}

	public void addExpandedItem(String itemId) {
		SharedPreferences.Editor editor = preference.edit();
		editor.putBoolean(EXPANDED_ITEM_PREFIX + itemId, true);
		editor.commit();

	}

	/**
	 * Uses apply rather than commit, so the removal is visible in memory at once but is written to
	 * disk in the background.
	 */
	public void removeExpandedItem(String itemId) {
		SharedPreferences.Editor editor = preference.edit();
		editor.remove(EXPANDED_ITEM_PREFIX + itemId);
		editor.apply();
	}

	public boolean isExpanded(String itemId) {
		return preference.getBoolean(EXPANDED_ITEM_PREFIX + itemId, false);
	}

	public void setGasRewardsClicked(boolean clicked) {
		SharedPreferences.Editor editor = preference.edit();
		editor.putBoolean(KEY_GAS_REWARDS_CLICKED, clicked);
		editor.commit();
	}
	
	public boolean isGasRewardsClicked() {
		return preference.getBoolean(KEY_GAS_REWARDS_CLICKED, false);
	}

	public void setOfferTypeClicked(boolean clicked) {
		SharedPreferences.Editor editor = preference.edit();
		editor.putBoolean(KEY_OFFER_TYPE_CLICKED, clicked);
		editor.commit();
	}

	public boolean isOfferTypeClicked() {
		return preference.getBoolean(KEY_OFFER_TYPE_CLICKED, false);
	}
	
	public void setListLastIndex(int newValue) {
		SharedPreferences.Editor editor = preference.edit();
		editor.putInt(KEY_LIST_POSITION_INDEX, newValue);
		editor.commit();
	}
	
	public int getListLastIndex() {
		return preference.getInt(KEY_LIST_POSITION_INDEX, 0);
	}
	
	public void setListLastTop(int newValue) {
		SharedPreferences.Editor editor = preference.edit();
		editor.putInt(KEY_LIST_POSITION_TOP, newValue);
		editor.commit();
	}

	public int getListLastTop() {
		return preference.getInt(KEY_LIST_POSITION_TOP, 0);
	}

	/**
	 * Removes every key, including all per-item expanded flags, so the first-time flags read false
	 * again afterwards.
	 */
	public void clear() {
		SharedPreferences.Editor editor = preference.edit();
		editor.clear();
		editor.commit();
	}
}
