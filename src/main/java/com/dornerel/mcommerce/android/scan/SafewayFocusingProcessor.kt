package com.dornerel.mcommerce.android.scan

import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Tracker

/**
 * Follows one detected item at a time with [tracker]: the first item of a frame becomes the focus
 * ([Tracker.onNewItem]) and gets every later update ([Tracker.onUpdate]) while it stays in view;
 * when it leaves the frame the tracker is told ([Tracker.onDone]) and the next frame picks a new
 * focus. Other items seen while one is in focus are ignored.
 */
class SafewayFocusingProcessor<T>(
    private val detector: Detector<T>,
    private val tracker: Tracker<T>
) : Detector.Processor<T> {

    private var focusId = NO_FOCUS

    @Synchronized
    override fun receiveDetections(detections: Detector.Detections<T>) {
        val items = detections.detectedItems
        if (focusId != NO_FOCUS) {
            val item = items.get(focusId)
            if (item != null) {
                tracker.onUpdate(detections, item)
                return
            }
            tracker.onDone()
            focusId = NO_FOCUS
        }
        if (items.size() == 0) return
        focusId = items.keyAt(0)
        val item = items.valueAt(0)
        tracker.onNewItem(focusId, item)
        tracker.onUpdate(detections, item)
    }

    @Synchronized
    override fun release() {
        if (focusId != NO_FOCUS) {
            tracker.onDone()
            focusId = NO_FOCUS
        }
    }

    companion object {
        private const val NO_FOCUS = -1
    }
}
