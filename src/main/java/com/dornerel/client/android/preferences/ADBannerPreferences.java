/*
 * Reads and writes one string in a private SharedPreferences file; every instance opens the same
 * file, so each one sees what any other instance committed.
 */
package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornerel.client.android.settings.GlobalSettings;

/**
 * Keeps the last ad banner configuration (the JSON list of mobile ads) in AD_BANNER_PREF. Nothing
 * stored reads as "".
 */
public class ADBannerPreferences {

	private static final String FILENAME = "AD_BANNER_PREF";
	private static final String AD_BANNER_PROPERTY = "adBannerProperty";

	private SharedPreferences preferences;

	public ADBannerPreferences(Context context) {
		// A null context falls back to the application context from GlobalSettings, so callers
		// without a context can still build this.
		if (context == null) {
			context = GlobalSettings.getSingleton().getAppContext();
		}
		preferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
	}

	public void setAdBannerProperty(String adBannerJson) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(AD_BANNER_PROPERTY, adBannerJson);
		// commit writes synchronously on the calling thread and returns only after the write.
		editor.commit();
	}

	public String getAdBannerProperty() {
		return preferences.getString(AD_BANNER_PROPERTY, "");
	}
}
