// Stands in for Google Play services' mobile vision API (play-services-vision, a camera/ML SDK not on Maven Central): the base of detectors, which hand what they find in each camera frame to a processor.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {

    private Processor<T> processor;

    /** Whether the detector can run on this device. */
    public boolean isOperational() {
        return true;
    }

    /** The items found in one camera preview frame (NV21 bytes of this size), keyed by their ids. */
    public abstract SparseArray<T> detect(byte[] frame, int width, int height);

    /** Hands the items found in one camera preview frame to the processor. */
    public void receiveFrame(byte[] frame, int width, int height) {
        deliver(detect(frame, width, height));
    }

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** Hands the items found in one frame, by id, to the processor. */
    protected void deliver(SparseArray<T> items) {
        Processor<T> p = processor;
        if (p != null) {
            p.receiveDetections(new Detections<>(items));
        }
    }

    public void release() {
        Processor<T> p = processor;
        processor = null;
        if (p != null) {
            p.release();
        }
    }

    /** The items found in one frame, keyed by their ids. */
    public static class Detections<T> {
        private final SparseArray<T> detectedItems;

        public Detections(SparseArray<T> detectedItems) {
            this.detectedItems = detectedItems;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }
    }

    public interface Processor<T> {
        void receiveDetections(Detections<T> detections);

        void release();
    }
}
