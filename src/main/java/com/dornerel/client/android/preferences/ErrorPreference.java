/*
 * Stores one boolean flag in its own private preferences file. When the context passed in is null,
 * it falls back to the application context from GlobalSettings. The setter commits synchronously,
 * so the flag is on disk once it returns.
 */
package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornerel.client.android.settings.GlobalSettings;

/**
 * Records whether the last category masking update failed, so it can be sent again.
 */
public class ErrorPreference {

	private static final String FILENAME = "ERROR_PREF";
	private static final String CATEGORY_MASKING_ERROR = "categoryMaskingError";

	private SharedPreferences preferences;

	public ErrorPreference(Context context) {
		if (context == null) {
			context = GlobalSettings.getSingleton().getAppContext();
		}
		preferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
	}

	public void setCategoryMaskingError(boolean isError) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(CATEGORY_MASKING_ERROR, isError);
		editor.commit();
	}
}
