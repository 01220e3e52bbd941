// Stands in for Google Play services' mobile vision API (play-services-vision, a camera/ML SDK not on Maven Central): opens the device camera, shows its preview on the given surface and hands each preview frame to its detector.
package com.google.android.gms.vision;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.google.android.gms.common.images.Size;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("deprecation")
public class CameraSource implements Camera.PreviewCallback {

    public static final int CAMERA_FACING_BACK = Camera.CameraInfo.CAMERA_FACING_BACK;
    public static final int CAMERA_FACING_FRONT = Camera.CameraInfo.CAMERA_FACING_FRONT;

    private final Object lock = new Object();
    private final int facing;
    private final int requestedWidth;
    private final int requestedHeight;
    private final float requestedFps;
    private final boolean autoFocus;
    private final Detector<?> detector;

    /** The open camera, or null while stopped. */
    private Camera camera;
    private Size previewSize;

    private CameraSource(Builder builder) {
        facing = builder.facing;
        requestedWidth = builder.width;
        requestedHeight = builder.height;
        requestedFps = builder.fps;
        autoFocus = builder.autoFocus;
        detector = builder.detector;
    }

    /**
     * Opens the camera that faces the chosen way and starts its preview on the surface.
     *
     * @throws RuntimeException when the device has no such camera or it cannot be opened
     */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        synchronized (lock) {
            if (camera != null) {
                return this;
            }
            Camera opened = Camera.open(cameraId());
            if (opened == null) {
                throw new RuntimeException("No camera facing " + facing);
            }
            Camera.Parameters parameters = opened.getParameters();
            Camera.Size size = closestSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
                previewSize = new Size(size.width, size.height);
            }
            List<int[]> ranges = parameters.getSupportedPreviewFpsRange();
            int wanted = (int) (requestedFps * 1000);
            if (ranges != null) {
                for (int[] range : ranges) {
                    if (range[0] <= wanted && wanted <= range[1]) {
                        parameters.setPreviewFpsRange(range[0], range[1]);
                        break;
                    }
                }
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (autoFocus && focusModes != null
                    && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            opened.setParameters(parameters);
            opened.setPreviewDisplay(holder);
            opened.setPreviewCallback(this);
            opened.startPreview();
            camera = opened;
            return this;
        }
    }

    public void stop() {
        synchronized (lock) {
            if (camera == null) {
                return;
            }
            try {
                camera.stopPreview();
                camera.setPreviewCallback(null);
                camera.setPreviewDisplay(null);
                camera.release();
            } catch (IOException | RuntimeException e) {
                // already released by the preview that showed it
            }
            camera = null;
        }
    }

    public void release() {
        stop();
    }

    /** Hands a preview frame (NV21) of the camera to the detector. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        detector.receiveFrame(data, size.width, size.height);
    }

    /** The preview size in use, or null before the first start. */
    public Size getPreviewSize() {
        return previewSize;
    }

    private int cameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == facing) {
                return id;
            }
        }
        throw new RuntimeException("No camera facing " + facing);
    }

    /** The supported size nearest the requested one (the first one when none was requested). */
    private Camera.Size closestSize(List<Camera.Size> sizes) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        if (requestedWidth <= 0 || requestedHeight <= 0) {
            return sizes.get(0);
        }
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int diff = Math.abs(size.width - requestedWidth) + Math.abs(size.height - requestedHeight);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    public static class Builder {
        private final Detector<?> detector;
        private int facing = CAMERA_FACING_BACK;
        private int width;
        private int height;
        private float fps = 30.0f;
        private boolean autoFocus;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setFacing(int facing) {
            this.facing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            this.fps = fps;
            return this;
        }

        public Builder setAutoFocusEnabled(boolean enabled) {
            autoFocus = enabled;
            return this;
        }

        public CameraSource build() {
            return new CameraSource(this);
        }
    }
}
