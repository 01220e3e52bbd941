// Stands in for Google Maps' MapsInitializer (play-services-maps is not on Maven Central): the stand-in map needs no set-up, so initializing always succeeds.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    /** The result code for a successful set-up. */
    private static final int SUCCESS = 0;

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        return SUCCESS;
    }
}
