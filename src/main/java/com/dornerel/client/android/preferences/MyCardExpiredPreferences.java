/*
 * Remembers one list's chosen sort order in its own private preferences file, storing the enum
 * ordinal as an int. Only static methods exist, and a null context falls back to the application
 * context. Nothing stored reads back as null.
 */
package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornerel.client.android.settings.GlobalSettings;

public class MyCardExpiredPreferences {
	
	private static String PREF_NAME = "mycard_expired_state";
	private static String KEY_SORT_BY = "mycard_expired_state_sort_by";

	/**
	 * Ordinals run CATEGORY 0, EXPIRATION 1, MOST_RECENT 2, REDEEMED 3; reordering the constants
	 * would remap values already saved.
	 */
	public enum SortBy {CATEGORY, EXPIRATION, MOST_RECENT, REDEEMED}
	
	private MyCardExpiredPreferences(){}

	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(PREF_NAME, 0);
	}
	
	private static Context getContext(Context context) {
		if(context == null) {
			context = GlobalSettings.getSingleton().getAppContext();
		}
		return context;
	}

	public static void clear(Context context) {
		MyCardExpiredPreferences.getPrefs(MyCardExpiredPreferences.getContext(context)).edit().clear().commit();
	}

	public static void setSortByState(Context context, SortBy sortBy) {
		// A null context is rejected here, though clear and getSortByState accept one.
		if (context == null || sortBy == null) {
			throw new IllegalArgumentException("Arguments are null");
		}
		
		MyCardExpiredPreferences.getPrefs(MyCardExpiredPreferences.getContext(context)).edit().putInt(KEY_SORT_BY, sortBy.ordinal()).commit();
	}
	
	public static SortBy getSortByState(Context context) {
		// The default of -1 matches no ordinal, so an unset value, or one outside 0 to 3, returns
		// null.
		int sortByInt = MyCardExpiredPreferences.getPrefs(MyCardExpiredPreferences.getContext(context)).getInt(KEY_SORT_BY, -1);
		if(sortByInt == SortBy.EXPIRATION.ordinal()){
			return SortBy.EXPIRATION;
		} else if(sortByInt == SortBy.MOST_RECENT.ordinal()){
			return SortBy.MOST_RECENT;
		} else if(sortByInt == SortBy.CATEGORY.ordinal()){
			return SortBy.CATEGORY;
		}else if(sortByInt == SortBy.REDEEMED.ordinal()){
			return SortBy.REDEEMED;
		} 
		return null;
	}
}
