/*
 * Stores the my-list screen's state in three SharedPreferences files. The main MY_LIST_ORDER_PREF
 * file holds flags, the filter, the sort and the masked categories. One file holds a
 * boolean-per-key expand/collapse map, and one holds an integer-per-key view-state map. The
 * constructor resolves the Context once, and every later call reads or writes through it. Every
 * setter except setMyListSyncOffersAfterDeeplink finishes with commit, which writes to disk
 * synchronously.
 */
package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dornerel.client.android.settings.GlobalSettings;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MyListOrderPreferences {

	private final String TAG = MyListOrderPreferences.class.getSimpleName();
	private SharedPreferences preferences;
	private Context context;
	private final String MULTILIST_ENABLED = "MULTILIST_ENABLED";
	private static final String PARAM_CHECKED_HEADER_STATE = "param_checked_header_state";
	private static final String PARAM_ADD_COMPANION_MY_LIST = "param_add_companion_my_list";
	private static final String HASH_MAP_MYLIST_STATE = "hashmapmyliststate";
	private static final String HASH_MAP_MY_VIEW_STATE = "hashmapmyview";
	private static final String MYLIST_LAST_FILTER = "mylistfilter";
	public static String MYLIST_LAST_SORT = "mylistlastsort";
	private static final String MASKED_CATEGORIES = "masked_categories";


	private final String FILENAME = "MY_LIST_ORDER_PREF";


	private static String MYLIST_SAVED_STATE = "mylistsvaedstate";
	public static String MYLIST_SAVED_STATE_GROUPED = "grouped";
	public static String MYLIST_SAVED_STATE_UNGROUPED = "ungrouped";

	public static String MY_LIST_SYNC_OFFERS_AFTER_DEEPLINK= "myListSyncOffersAfterDeeplink";
	public static String MYLIST_FIRST_ACCESS_AFTER_LOGIN= "myListFirstAccessAfterLogin";

	/**
	 * Defaults to false until setMyListFirstAccessAfterLogin has stored a value.
	 */
	public boolean isMyListFirstAccessAfterLogin() {
		return preferences.getBoolean(MYLIST_FIRST_ACCESS_AFTER_LOGIN, false);
	}
	public void setMyListFirstAccessAfterLogin(boolean isFirstAccess) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(MYLIST_FIRST_ACCESS_AFTER_LOGIN, isFirstAccess);
		editor.commit();
	}

	public boolean isMyListSyncOffersAfterDeeplink() {
		return preferences.getBoolean(MY_LIST_SYNC_OFFERS_AFTER_DEEPLINK, false);
	}
	public void setMyListSyncOffersAfterDeeplink(boolean syncOffers) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(MY_LIST_SYNC_OFFERS_AFTER_DEEPLINK, syncOffers);
		// apply updates the in-memory copy at once and writes to disk in the background, so
		// isMyListSyncOffersAfterDeeplink sees the new value immediately.
		editor.apply();
	}

	/**
	 * A null context falls back to the application context from GlobalSettings, so callers without
	 * an Activity can still build an instance.
	 */
	public MyListOrderPreferences(Context context) {
		if (context == null) {
			context = GlobalSettings.getSingleton().getAppContext();
		}
		this.context = context;
		preferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
	}

	/**
	 * Merges into the expand/collapse file rather than replacing it: keys absent from param keep
	 * their earlier stored values, and an empty map writes nothing. A null map throws at entrySet,
	 * and each value is unboxed to a primitive boolean.
	 */
	public void setMyListExpandCollapseState(HashMap<String,Boolean> param) {
		SharedPreferences mapSharedPreference = context.getSharedPreferences(
				HASH_MAP_MYLIST_STATE,Context.MODE_PRIVATE);
		SharedPreferences.Editor mapEditor = mapSharedPreference.edit();

		Set set = param.entrySet();
		Iterator i = set.iterator();
		while(i.hasNext()){
			Map.Entry me = (Map.Entry)i.next();
			mapEditor.putBoolean((String) me.getKey(), (Boolean) me.getValue());
		}
		mapEditor.commit();
	}


	/**
	 * Copies every entry of the expand/collapse file into a new map, casting each value to
	 * Boolean; an empty file gives an empty map.
	 */
	public HashMap<String, Boolean> getMyListExpandCollapseState() {
		HashMap<String, Boolean> hashMap = new HashMap<String, Boolean>();
		SharedPreferences mapSharedPreference = context.getSharedPreferences(
				HASH_MAP_MYLIST_STATE,Context.MODE_PRIVATE);
		Map<String,?> keys = mapSharedPreference.getAll();

		for(Map.Entry<String,?> entry : keys.entrySet()){
			hashMap.put(entry.getKey(), (Boolean) entry.getValue());
		}
		return hashMap;
	}

	public void setMaskedCategories(String categories) {
		// Null or empty input is ignored, so the earlier masked categories stay stored; only
		// clear() removes them.
		if(TextUtils.isEmpty(categories)){
			return;
		}
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(MASKED_CATEGORIES, categories);
		editor.commit();
	}


	public void setMyListFilterState(String param) {
		// Null or empty input is ignored, leaving the previous filter in place.
		if(TextUtils.isEmpty(param)){
			return;
		}
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(MYLIST_LAST_FILTER, param);
		editor.commit();
	}

	public String getMyListFilterState() {
		// Returns "u" when no filter has ever been stored.
		String state = preferences.getString(MYLIST_LAST_FILTER, "u");
		return  state;
	}

	public void setMyListLastSort(String lastSort) {
		// Null or empty input is ignored, so getMyListLastSort keeps returning the last non-empty
		// sort, or "" if none was ever set.
		if(TextUtils.isEmpty(lastSort)){
			return;
		}
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(MYLIST_LAST_SORT, lastSort);
		editor.commit();
	}

	public String getMyListLastSort() {
		return preferences.getString(MYLIST_LAST_SORT, "");
	}

	public String getMaskedCategories() {
		return preferences.getString(MASKED_CATEGORIES, "");
	}



	public void setMyViewState(HashMap<String,Integer> param) {
		SharedPreferences mapSharedPreference = context.getSharedPreferences(HASH_MAP_MY_VIEW_STATE,Context.MODE_PRIVATE);

		// Removes only the single entry whose key equals HASH_MAP_MY_VIEW_STATE. Other entries
		// from earlier calls remain unless the new map overwrites their keys.
		mapSharedPreference.edit().remove(HASH_MAP_MY_VIEW_STATE).commit();

		SharedPreferences.Editor mapEditor = mapSharedPreference.edit();

		Set set = param.entrySet();
		Iterator i = set.iterator();
		while(i.hasNext()){
			Map.Entry me = (Map.Entry)i.next();
			mapEditor.putInt((String) me.getKey(), (Integer) me.getValue());
		}
		mapEditor.commit();
	}


	public HashMap<String, Integer> getMyViewState() {


		HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
		SharedPreferences mapSharedPreference = context.getSharedPreferences(
				HASH_MAP_MY_VIEW_STATE, Context.MODE_PRIVATE);

		Map<String,?> keys = mapSharedPreference.getAll();

		for(Map.Entry<String,?> entry : keys.entrySet()){
			// Each value is cast to Integer, matching the putInt calls in setMyViewState.
			hashMap.put(entry.getKey(), (Integer) entry.getValue());
		}
		return hashMap;
	}

	public void clearMyViewState(){
		// Empties the whole view-state file, unlike setMyViewState, which only adds or overwrites
		// keys.
		context.getSharedPreferences(
				HASH_MAP_MY_VIEW_STATE, Context.MODE_PRIVATE).edit().clear().commit();
}


	/**
	 * Wipes only the main MY_LIST_ORDER_PREF file; the expand/collapse and view-state files are
	 * left untouched.
	 */
	public void clear() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.commit();
	}

	public boolean isCheckedHeaderExpanded(){
		// Defaults to true, so the checked header reads as expanded until a value is stored.
		return preferences.getBoolean(PARAM_CHECKED_HEADER_STATE, true);
	}

	public void setCheckedHeaderExpanded(boolean state){
		preferences.edit().putBoolean(PARAM_CHECKED_HEADER_STATE, state).commit();
	}

    public boolean isMultiListEnable(){
        return preferences.getBoolean(MULTILIST_ENABLED, false);
    }

    public void setEnableMultiList(boolean state){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(MULTILIST_ENABLED, state);
        editor.commit();
    }

	public boolean isToolTipNotVisible(){
		// Defaults to true. setToolTipAlreadyVisible writes this same key, so the value passed
		// there is exactly what this returns.
		return preferences.getBoolean(PARAM_ADD_COMPANION_MY_LIST, true);
	}

	public void setToolTipAlreadyVisible(boolean state){
		preferences.edit().putBoolean(PARAM_ADD_COMPANION_MY_LIST, state).commit();
	}


}
