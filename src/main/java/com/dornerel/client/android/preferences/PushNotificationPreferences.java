/*
 * Holds push-notification registration state in the PUSH_NOTIFICATION_PREF file. It stores the
 * registration ID string, a server-registration flag, a launch-time re-registration flag and the
 * user's push on/off setting. Every write is committed synchronously, and clear() removes all of
 * these values together.
 */
package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornerel.client.android.settings.GlobalSettings;

public class PushNotificationPreferences {

	private SharedPreferences preferences;
	private final String FILENAME = "PUSH_NOTIFICATION_PREF";
	private String GCM_REGISTERATION_ID = "registerationid";
	private String ISADMREGISTERED = "isregistered";
	private final String ENABLEPUSH = "enablepush";
	private String GCMISREGISTEREDGOOGLE = "isregisteredongoogle";

	public PushNotificationPreferences(Context context){

		// A null context falls back to the application context from GlobalSettings.
		if(context == null){
			context = GlobalSettings.getSingleton().getAppContext();
		}
		preferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
	}

	// this is for setting gcm registration ID
	public void setPushNotificationRegId(String param){
		// Null is ignored, so the previous ID stays stored; an empty string is still written.
		if(param != null) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(GCM_REGISTERATION_ID, param);
			editor.commit();
		}
	}

	public String getPushNotificationRegId(){
		// Returns "" when no ID has been stored or after clear().
		return preferences.getString(GCM_REGISTERATION_ID, "");
	}

	// these setters and getters are used to track Server registration status
	public void setIsRegisteredOnServer(boolean param){
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(ISADMREGISTERED, param);
		editor.commit();
	}

	public boolean getIsRegisteredOnServer(){
		// Defaults to false, so a fresh install or a cleared file reads as not registered.
		return preferences.getBoolean(ISADMREGISTERED, false);
	}



	//to keep track on app launch if we want to disable and register GCM from settings
	public void disableEnablePushRegisterOnLaunch(boolean param){
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(GCMISREGISTEREDGOOGLE, param);
		editor.commit();
	}

	public boolean getPushRegisterSettingsOnLaunch(){
		// Defaults to false; it reads the key written by disableEnablePushRegisterOnLaunch.
		return preferences.getBoolean(GCMISREGISTEREDGOOGLE, false);
	}


	/**
	 * Removes every key in this file, including the registration ID and the push setting.
	 */
	public void clear() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.commit();
	}

	public boolean getPushSetting(){
		// Defaults to true, so push counts as enabled until setPushSetting(false) is stored.
		return preferences.getBoolean(ENABLEPUSH, true);
	}

	public void setPushSetting(boolean bValue){
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(ENABLEPUSH,bValue);
		editor.commit();
	}
}
