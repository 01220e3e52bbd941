// Stands in for the Heap analytics SDK's entry point (io.heap.core.Heap; not on Maven Central): it only
// remembers whether recording was started and under which environment id; nothing is sent anywhere.
package io.heap.core;

import android.content.Context;

public final class Heap {

    private static volatile String environmentId;

    private Heap() {
    }

    /** Starts recording for the environment envId. */
    public static void startRecording(Context context, String envId) {
        environmentId = envId;
    }

    /** Stops recording. */
    public static void stopRecording() {
        environmentId = null;
    }

}
