package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornerel.client.android.settings.GlobalSettings;

/**
 * Whether the CCPA alert is still to be shown. It reads true until false is stored, so a fresh
 * install shows it once.
 */
public class CCPAPreferences {

	private static final String FILENAME = "CCPA_PREF";
	private static final String CCPA_ALERT_FIRST_LAUNCH = "ccpaAlertFirstLaunch";

	private SharedPreferences preferences;

	public CCPAPreferences(Context context) {
		if (context == null) {
			context = GlobalSettings.getSingleton().getAppContext();
		}
		preferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
	}

	public void setCcpaAlertFirstLaunchStatus(boolean status) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(CCPA_ALERT_FIRST_LAUNCH, status);
		editor.commit();
	}

	public boolean getCcpaAlertFirstLaunchStatus() {
		return preferences.getBoolean(CCPA_ALERT_FIRST_LAUNCH, true);
	}
}
