// Stands in for the device profiling SDK's (com.dalsalio.TrustDefender) platform checks, not served by any registry: the members ProfilingOptions calls.
package com.dalsalio.TrustDefender;

public final class Platform {
    private Platform() {
    }

    public static final class Capabilities {
        private Capabilities() {
        }

        /** True when the platform has Android's location classes. */
        public static boolean canUseLocation() {
            try {
                Class.forName("android.location.Location");
                return true;
            } catch (ClassNotFoundException e) {
                return false;
            }
        }
    }
}
