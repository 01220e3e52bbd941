// Stands in for Google Play services' mobile vision API (play-services-vision, not on Maven Central): follows one detected item from frame to frame; every callback does nothing unless overridden.
package com.google.android.gms.vision;

public class Tracker<T> {

    /** The item was seen for the first time. */
    public void onNewItem(int id, T item) {
    }

    /** The item was seen (again) in a frame. */
    public void onUpdate(Detector.Detections<T> detections, T item) {
    }

    /** The item is gone for good. */
    public void onDone() {
    }
}
