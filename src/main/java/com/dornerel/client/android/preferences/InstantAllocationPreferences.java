/*
 * Persists a single boolean in its own private SharedPreferences file that reads as true until a
 * caller stores another value.
 */
package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornerel.client.android.settings.GlobalSettings;

public class InstantAllocationPreferences {
    public final String FILENAME = "SHOW_INSTANT_ALLOCATION_PREF";
    private final String INSTANT_ALLOCATION_FIRST_INSTALL = "INSTANTALLOCATIONFIRSTLAUNCH";
    private final SharedPreferences preferences;

    public InstantAllocationPreferences(Context context) {
        // A null context falls back to the application context from GlobalSettings.
        if (context == null) {
            context = GlobalSettings.getSingleton().getAppContext();
        }
        preferences =
                context.getSharedPreferences(FILENAME,
                        Context.MODE_PRIVATE);


    }

    /**
     * @param status
     * @purpose set the instant allocation first launch status.
     */
    public void setInstantAllocationFirstLaunchStatus(boolean status) {
        SharedPreferences.Editor editor =
                preferences.edit();
        editor.putBoolean(INSTANT_ALLOCATION_FIRST_INSTALL, status);
        editor.commit();
    }

    /**
     * @purpose Get the instant allocation first launch status.
     */
    public boolean getInstantAllocationFirstLaunchStatus() {

        // Defaults to true, so a fresh install or cleared app data reads as a first launch until
        // false is committed.
        return preferences.getBoolean(INSTANT_ALLOCATION_FIRST_INSTALL, true);
    }

}
