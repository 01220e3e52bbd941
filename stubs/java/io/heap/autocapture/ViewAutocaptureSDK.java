// Stands in for the Heap SDK's view autocapture switch (io.heap.autocapture.ViewAutocaptureSDK; not on
// Maven Central): it only remembers whether autocapture was registered; no views are captured.
package io.heap.autocapture;

public final class ViewAutocaptureSDK {

    private static volatile boolean registered;

    private ViewAutocaptureSDK() {
    }

    /** Registers view autocapture; isDefault tells whether it starts enabled. */
    public static void register(boolean isDefault) {
        registered = true;
    }
}
