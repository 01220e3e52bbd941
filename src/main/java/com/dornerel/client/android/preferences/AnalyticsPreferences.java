/*
 * Stores a single string in a private preferences file, written by one setter and read back by one
 * getter.
 */
package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornerel.client.android.settings.GlobalSettings;

/**
 * Keeps the install referrer until the launch analytics have reported it once.
 */
public class AnalyticsPreferences {

	private static final String FILENAME = "ANALYTICS_PREF";
	private static final String INSTALL_REFERRER = "installReferrer";

	private SharedPreferences preferences;

	public AnalyticsPreferences(Context context) {
		// A null context falls back to the GlobalSettings application context.
		if (context == null) {
			context = GlobalSettings.getSingleton().getAppContext();
		}
		preferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
	}

	public void setInstallReferrer(String referrer) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(INSTALL_REFERRER, referrer);
		editor.commit();
	}

	public String getInstallReferrer() {
		// With nothing stored this returns the empty string, so a caller cannot tell an unset
		// referrer from an empty one.
		return preferences.getString(INSTALL_REFERRER, "");
	}
}
