package com.dornerel.client.android.scan;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import com.dornerel.client.android.util.LogAdapter;

/**
 * Keeps the scanner's camera in focus: when the camera's focus mode is auto or macro it asks for
 * an auto-focus at once and again a short while after each one ends, until stop() is called.
 * Other focus modes (continuous, fixed) focus on their own, so nothing is asked of them.
 */
public class AutoFocusManager implements Camera.AutoFocusCallback {

    private static final String TAG = "AutoFocusManager";
    private static final long FOCUS_INTERVAL_MS = 2000L;

    private final Camera camera;
    private final boolean useAutoFocus;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable focusTask = new Runnable() {
        @Override
        public void run() {
            focus();
        }
    };
    private boolean stopped;
    private boolean focusing;

    public AutoFocusManager(Context context, Camera camera) {
        this.camera = camera;
        String focusMode = null;
        try {
            focusMode = camera.getParameters().getFocusMode();
        } catch (RuntimeException e) {
            if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "no camera parameters: " + e.getMessage());
        }
        useAutoFocus = Camera.Parameters.FOCUS_MODE_AUTO.equals(focusMode)
                || Camera.Parameters.FOCUS_MODE_MACRO.equals(focusMode);
        focus();
    }

    private synchronized void focus() {
        if (!useAutoFocus || stopped || focusing) {
            return;
        }
        try {
            camera.autoFocus(this);
            focusing = true;
        } catch (RuntimeException e) {
            // The camera may be busy or released; try again after the interval.
            if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "autoFocus failed: " + e.getMessage());
            handler.postDelayed(focusTask, FOCUS_INTERVAL_MS);
        }
    }

    @Override
    public synchronized void onAutoFocus(boolean success, Camera theCamera) {
        focusing = false;
        if (!stopped) {
            handler.postDelayed(focusTask, FOCUS_INTERVAL_MS);
        }
    }

    /**
     * Stops asking for focus and cancels a focus that is under way.
     */
    public synchronized void stop() {
        stopped = true;
        handler.removeCallbacks(focusTask);
        if (useAutoFocus) {
            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException e) {
                if (LogAdapter.DEVELOPING) LogAdapter.verbose(TAG, "cancelAutoFocus failed: " + e.getMessage());
            }
        }
        focusing = false;
    }
}
