// Stands in for the device profiling SDK's (com.dalsalio.TrustDefender) location converter, not served by any registry: the members ProfilingOptions calls.
package com.dalsalio.TrustDefender;

import android.location.Location;

public final class LocationConverter {
    private LocationConverter() {
    }

    /** The position of location; its accuracy only with withAccuracy and when it has one; null for none. */
    public static LocationData.GenericLocation toGenericLocation(Location location, boolean withAccuracy) {
        if (location == null) {
            return null;
        }
        return new LocationData.GenericLocation(location.getLatitude(), location.getLongitude(),
                withAccuracy && location.hasAccuracy() ? location.getAccuracy() : null);
    }
}
