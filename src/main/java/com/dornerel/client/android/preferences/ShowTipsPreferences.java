/*
 * Tracks in-app tips in a private SharedPreferences file, mostly as int counters keyed by the
 * public tip ids. A tip's count is raised by one per call, set to a given value, or set to 10 at
 * once. isTipDisabled returns the raw count for the caller to compare against a limit. The same
 * file also holds arbitrary boolean tip flags and a one-tap flag that defaults to true.
 */
package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.dornerel.client.android.settings.GlobalSettings;

public class ShowTipsPreferences {

	public static final String DRAWER_FIRST_LAUNCH = "drawerFirstLaunch";

	public static final String TIPS_DRAWER_START = "tipsDrawerStart3";

	public static final String TIPS_ADD_OFFERS = "tipsAddOffers";
    public static final String TIPS_SEARCH_OFFERS = "tipsSearchOffers";

	public static final String TIPS_ADD_ITEMS = "tipsAddItems3";
        public static final int TIPS_ADD_ITEMS_LIMIT = 2;

    public static final String TIPS_HOLD_TO_DELETE = "tipsHoldToDelete";

	public static final String TIPS_MYLIST_SORT = "tipsMylistSort";
	public static final String TIPS_MYLIST_AISLESORT = "tipsMylistAisleSort";
	public static final String TIPS_MYLIST_DETAILS_AISLE = "tipsMylistAisleDetails";
	public static final String TIPS_MYLIST_TEXT_ITEM_DETAILS_AISLE = "tipsMylistTextItemAisleDetails";
	
	public static final String TIPS_TOGGLE_OFFER_LAYOUT = "tipsTwocolumnToggle";

	public static final String TIP_GR_FIRST_ACCESS = "tipGrFirstAccess";
    public static final String TIP_SWITCH_MULTI_LIST = "tipSwitchMultiList";
    public static final String TIP_MULTI_LIST = "tipMultiList";

    public static final String TIP_STORECHANGE_LILO_STATUS = "tipStoreChangeLiloStatus";

	private final String PROFILE_FORCE_ONE_TAP = "forceOneTap";

	public final String FILENAME = "SHOW_TIPS_PREF";

	private SharedPreferences preferences = null;

	public ShowTipsPreferences(Context context) {
		if (context == null) {
			context = GlobalSettings.getSingleton().getAppContext();
		}
		preferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
	}

	/**
	 * Stores the given count as is. An empty or null id skips the write, but the empty edit is
	 * still committed.
	 */
	public void disableTips(String tipsId, int value) {
		Editor editor = preferences.edit();
		if (!TextUtils.isEmpty(tipsId)) {
			editor.putInt(tipsId, value);
		}
		editor.commit();
	}

    /**
     * Reads the current count and stores it plus one, so an unset tip goes 0 to 1, then 1 to 2 on
     * the next call.
     */
    public void disableTips(String tipsId) {
        Editor editor = preferences.edit();
        if (!TextUtils.isEmpty(tipsId)) {
            int currentCount = isTipDisabled(tipsId);
            editor.putInt(tipsId, currentCount+1);
        }
        editor.commit();
    }

	public void disableTipsImmediately(String tipsId) {
        Editor editor = preferences.edit();
        if (!TextUtils.isEmpty(tipsId)) {
            editor.putInt(tipsId, 10); //high limit to set it to disabled immediately.
        }
        editor.commit();
    }

    /**
     * Despite its name, this returns the stored count, not a boolean. It returns 0 for an empty id
     * or a tip never counted.
     */
    public int isTipDisabled(String tipsId) {
        if (!TextUtils.isEmpty(tipsId)) {
            return preferences.getInt(tipsId, 0);
        }
        return 0;
	}

	/**
	 * Acts only when GlobalSettings.is_unit_testing_enabled is set. It then writes 10 to the ten
	 * listed ids in one commit. The toggle, first-access, multi-list and store-change tips are not
	 * in the list, and any exception is caught and ignored.
	 */
	public void disableTips() {
		if (GlobalSettings.is_unit_testing_enabled) {
			try {
				Editor editor = preferences.edit();
				String[] tips = { DRAWER_FIRST_LAUNCH,
						TIPS_DRAWER_START,
						TIPS_ADD_OFFERS, TIPS_SEARCH_OFFERS, TIPS_ADD_ITEMS, TIPS_HOLD_TO_DELETE,
						TIPS_MYLIST_SORT, TIPS_MYLIST_AISLESORT, TIPS_MYLIST_DETAILS_AISLE,
						TIPS_MYLIST_TEXT_ITEM_DETAILS_AISLE};
				for (String tip : tips)
					editor.putInt(tip, 10);
				editor.commit();
			} catch (Exception e) {
			}
		}
	}
	
	public void setForceOneTapPreference(boolean status){
		Editor editor = preferences.edit();
		editor.putBoolean(PROFILE_FORCE_ONE_TAP, status);
		editor.commit();
	}

	public boolean isForceOneTapPreference() {
		// Reads true when never set or after clear.
		return preferences.getBoolean(PROFILE_FORCE_ONE_TAP, true);
	}
	
	/**
	 * Writes a boolean into the same file as the int counters. A key used here must not also be
	 * counted, because reading a key as the other type throws ClassCastException.
	 */
	public void setTipsBooleanValue(String key,boolean status) {
		if (!TextUtils.isEmpty(key)) {
			Editor editor = preferences.edit();
			editor.putBoolean(key, status);
			editor.commit();
		}
	}
	
	public boolean getTipsBooleanValue(String key, boolean defaultStatus) {
		return !TextUtils.isEmpty(key) ? preferences.getBoolean(key,
				defaultStatus) : defaultStatus;
	}

	/**
	 * Removes every counter and boolean, so all tips read 0 again and the one-tap flag returns to
	 * true.
	 */
	public void clear() {
		Editor editor = preferences.edit();
		editor.clear();
		editor.commit();
	}
}
