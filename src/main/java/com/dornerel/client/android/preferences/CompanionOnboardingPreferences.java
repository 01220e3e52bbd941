/*
 * Keeps one boolean, the onboarding flag, in its own private preferences file. A null context is
 * replaced by the application context from GlobalSettings, so the class can be built where no
 * context is at hand. Each write is committed before the setter returns.
 */
package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornerel.client.android.settings.GlobalSettings;

/**
 * Whether the companion offer onboarding is still to be shown. It reads true until false is
 * stored.
 */
public class CompanionOnboardingPreferences {

	private static final String FILENAME = "COMPANION_ONBOARDING_PREF";
	private static final String ONBOARDING_FIRST_LAUNCH = "onboardingFirstLaunch";

	private SharedPreferences preferences;

	public CompanionOnboardingPreferences(Context context) {
		if (context == null) {
			context = GlobalSettings.getSingleton().getAppContext();
		}
		preferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
	}

	public void setOnboardingFirstLaunchStatus(boolean status) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(ONBOARDING_FIRST_LAUNCH, status);
		editor.commit();
	}

	public boolean getOnboardingFirstLaunchStatus() {
		return preferences.getBoolean(ONBOARDING_FIRST_LAUNCH, true);
	}
}
