package com.dornerel.client.android.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.dornerel.client.android.settings.GlobalSettings;

/**
 * The store found for the device location, kept apart from the store the user chose. It has the
 * same keys as StoreInfoPreferences in its own file, plus the last known location. Because it is
 * this subclass, setSelectedStore leaves the global config entries alone.
 */
public class AutoStoreInfoPreference extends StoreInfoPreferences {

    private static final String FILENAME = "AUTO_STOREINFO_PREF";
    private static final String CURRENT_LATITUDE = "currentLatitude";
    private static final String CURRENT_LONGITUDE = "currentLongitude";

    public AutoStoreInfoPreference(Context c) {
        super(c);
        this.preferences = this.context.getSharedPreferences(FILENAME, 0);
    }

    /**
     * Removes the auto store and the stored location.
     */
    public static void clearAutoStore() {
        new AutoStoreInfoPreference(GlobalSettings.getSingleton().getAppContext()).clear();
    }

    public void setCurrentLatitude(String latitude) {
        SharedPreferences.Editor e = this.preferences.edit();
        e.putString(CURRENT_LATITUDE, latitude);
        e.commit();
    }

    public String getCurrentLatitude() {
        return this.preferences.getString(CURRENT_LATITUDE, "");
    }

    public void setCurrentLongitude(String longitude) {
        SharedPreferences.Editor e = this.preferences.edit();
        e.putString(CURRENT_LONGITUDE, longitude);
        e.commit();
    }

    public String getCurrentLongitude() {
        return this.preferences.getString(CURRENT_LONGITUDE, "");
    }
}
