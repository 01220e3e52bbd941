// Stands in for the device profiling SDK's (com.dalsalio.TrustDefender) location data, not served by any registry: the members ProfilingOptions calls.
package com.dalsalio.TrustDefender;

public final class LocationData {
    private LocationData() {
    }

    /** A position as the profiling reports it; accuracy is null when left out. */
    public static final class GenericLocation {
        public final double latitude;
        public final double longitude;
        public final Float accuracy;

        public GenericLocation(double latitude, double longitude, Float accuracy) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.accuracy = accuracy;
        }
    }
}
