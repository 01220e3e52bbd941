package com.dornerel.fulfillment.geofence.repository;

import android.content.Context;

import com.dornerel.fulfillment.geofence.preferences.GeoFencePreferences;

/**
 * The one holder of the geofence flow's preferences. init(context) sets it up once with the
 * application context and returns it; later calls return the same instance.
 */
public final class GeoFenceRepository {

    public static final GeoFenceRepository INSTANCE = new GeoFenceRepository();

    private GeoFencePreferences geoPrefs;

    private GeoFenceRepository() {
    }

    public static GeoFenceRepository init(Context context) {
        synchronized (INSTANCE) {
            if (INSTANCE.geoPrefs == null) {
                INSTANCE.geoPrefs = new GeoFencePreferences(context.getApplicationContext());
            }
        }
        return INSTANCE;
    }

    public GeoFencePreferences getGeoPrefs() {
        return geoPrefs;
    }
}
