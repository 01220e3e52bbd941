/*
 * Keeps permission-prompt state in the PERMISSION_PREF file: whether the geofence dialog is
 * enabled, when the geofence prompt was last seen, and a camera-rationale flag.
 * shouldShowGeoPermission combines the stored timestamp with the current time to gate re-showing
 * the prompt.
 */
package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornerel.client.android.settings.GlobalSettings;

import java.util.Date;

public class PermissionPreferences {

	private SharedPreferences preferences;
	public final static String PERMISSION_GEO_FENCE_ENABLED = "permissionGeoFenceEnabled";
    public final static String PERMISSION_GEO_FENCE_LAST_SEEN = "permissionGeoFenceTimestamp";
	//For Geo Reminder only

    public static final String CHECK_FOR_RATIONALE = "check_rationale";
    public static final String FILENAME = "PERMISSION_PREF";

    /**
     * The value is 14 × 86,400,000 ms, that is, fourteen days.
     */
    public static final long RESHOW_TIMESTAMP_REQUIREMENT =1209600000L; //2 weeks,  86400000ms = 1 day, 1 week = 604800000

    public PermissionPreferences(Context context){

		// A null context falls back to the application context from GlobalSettings.
		if(context == null){
			context = GlobalSettings.getSingleton().getAppContext();
		}
		preferences = context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
	}

	public void setGeoFenceDialogPermissionEnabled(boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PERMISSION_GEO_FENCE_ENABLED, value);
        editor.commit();
	}

	public boolean isGeoFenceDialogPermissionEnabled() {
		// Defaults to true when nothing has been stored.
		return preferences.getBoolean(PERMISSION_GEO_FENCE_ENABLED, true);
	}

    public void setGeoPermissionTimestamp(long timestamp) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(PERMISSION_GEO_FENCE_LAST_SEEN, timestamp);
        editor.commit();
    }

    public long getGeoFencePermissionTimestamp() {
        // Returns 0 until setGeoPermissionTimestamp runs, which makes shouldShowGeoPermission
        // return true.
        return preferences.getLong(PERMISSION_GEO_FENCE_LAST_SEEN, 0);
    }

    public boolean shouldShowGeoPermission()
    {
        Date currentTimeStamp = new Date();
        // Example: a timestamp stored 10 days ago gives diff = 864,000,000, which is below
        // 1,209,600,000, so the result is false. At 14 days or more the result is true.
        long diff = currentTimeStamp.getTime() - getGeoFencePermissionTimestamp();
        return diff >= RESHOW_TIMESTAMP_REQUIREMENT ? true: false;
    }


    public void setCheckForCameraRationale(boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(CHECK_FOR_RATIONALE, value);
        editor.commit();
    }

    public boolean getCheckForCameraRationale() {
        // Defaults to true when nothing has been stored.
        return preferences.getBoolean(CHECK_FOR_RATIONALE, true);
    }
}
