/*
 * Runs the camera scan with zxing. The SurfaceView's holder callbacks and the resume and pause
 * hooks open and close the camera, each preview frame reaches onPreviewFrame, and one frame at a
 * time is decoded on a background task. A result is mapped to a string and a format code in
 * onBarcodeDecoded and stored in lastBarcode and lastBarcodeType. The base class's
 * processScannedBarcode() then reads them back through the overridden getters. The camera field is
 * null whenever no camera is open.
 */
package com.dornerel.client.android.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.dornerel.client.android.scan2.common.executor.AsyncTaskExecInterface;
import com.dornerel.client.android.scan2.common.executor.DefaultAsyncTaskExecInterface;
import com.dornerel.client.android.util.LogAdapter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * The camera scan screen for devices without a working barcode detector: preview frames from the
 * camera are decoded with the zxing reader on a background task, and a barcode found is looked up
 * like one from ScanFragment. Barcode types use the same codes as the detector's formats, and a
 * UPC-A is sent as the EAN-13 with a leading zero, as BarcodeTracker does.
 */
public class ScanFragment2 extends BaseScanFragment implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "ScanFragment2";

    // the detector's format codes
    private static final int FORMAT_EAN_13 = 32;
    private static final int FORMAT_EAN_8 = 64;
    private static final int FORMAT_UPC_E = 1024;

    private final MultiFormatReader reader = new MultiFormatReader();
    private final AsyncTaskExecInterface taskExec = new DefaultAsyncTaskExecInterface();
    private SurfaceView surfaceView;
    private Camera camera;
    /**
     * True while a DecodeTask runs, and frames that arrive meanwhile are dropped, so only one
     * decode uses the shared reader at a time. The camera is opened on the main thread, so preview
     * callbacks and onPostExecute both touch this flag there.
     */
    private boolean decoding = false;
    private String lastBarcode = "";
    private int lastBarcodeType = -1;

    public ScanFragment2() {
        init();
    }

    public ScanFragment2(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
        init();
    }

    /**
     * Limits the reader to UPC-A, UPC-E, EAN-13 and EAN-8, so other symbologies are not tried on
     * each frame. Both constructors call it.
     */
    private void init() {
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                BarcodeFormat.EAN_13, BarcodeFormat.EAN_8));
        reader.setHints(hints);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        surfaceView = new SurfaceView(getActivity());
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
        mainView = root;
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The surface may already exist when the fragment resumes, or it may be created later.
        // This branch and surfaceCreated cover both orders, and openCamera ignores a second call
        // while a camera is open.
        if (surfaceView != null && surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
            openCamera(surfaceView.getHolder());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The camera is closed on pause and again when the surface goes away. closeCamera does
        // nothing when no camera is open.
        closeCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (isResumed()) {
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        closeCamera();
    }

    private void openCamera(SurfaceHolder holder) {
        if (camera != null || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            // Camera.open() gives the first back-facing camera, or null when the device has none.
            camera = Camera.open();
            if (camera == null) {
                return;
            }
            Camera.Parameters parameters = camera.getParameters();
            // Continuous-picture focus is set only where the camera supports it; otherwise the
            // camera keeps its default focus mode.
            if (parameters.getSupportedFocusModes() != null && parameters.getSupportedFocusModes()
                    .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            LogAdapter.error(TAG, "camera open failed: " + e);
            // A failure part way through releases the camera and clears the field, so a later
            // resume or surface creation can try again.
            closeCamera();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is removed before the preview stops, so no frame is delivered for a
            // camera that is being released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (decoding || data == null) {
            return;
        }
        // Preview frames default to NV21, whose first width times height bytes are the luminance
        // plane that PlanarYUVLuminanceSource reads.
        Camera.Size size = camera.getParameters().getPreviewSize();
        decoding = true;
        taskExec.execute(new DecodeTask(size.width, size.height), data);
    }

    /**
     * Decodes one preview frame; a barcode found is handed to the scan on the main thread.
     */
    private class DecodeTask extends AsyncTask<byte[], Void, Result> {
        private final int width;
        private final int height;

        DecodeTask(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        protected Result doInBackground(byte[]... frames) {
            try {
                // The crop covers the whole frame, and false leaves it unmirrored.
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(frames[0], width, height,
                        0, 0, width, height, false);
                return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException e) {
                // No barcode was found in this frame; null makes onPostExecute skip it.
                return null;
            } finally {
                // Clears the reader's state after every attempt, found or not, before the next
                // frame reuses it.
                reader.reset();
            }
        }

        @Override
        protected void onPostExecute(Result result) {
            // Cleared even when nothing was found, so the next preview frame is decoded. The
            // isAdded check skips a result that arrives after the fragment was removed.
            decoding = false;
            if (result != null && isAdded()) {
                onBarcodeDecoded(result);
            }
        }
    }

    private void onBarcodeDecoded(Result result) {
        String text = result.getText();
        switch (result.getBarcodeFormat()) {
            case UPC_A:
                // A UPC-A is reported as EAN-13 with a leading zero: the 12 digits "012345678905"
                // become the 13 digits "0012345678905" with type 32.
                lastBarcode = "0" + text;
                lastBarcodeType = FORMAT_EAN_13;
                break;
            case UPC_E:
                lastBarcode = text;
                lastBarcodeType = FORMAT_UPC_E;
                break;
            case EAN_8:
                lastBarcode = text;
                lastBarcodeType = FORMAT_EAN_8;
                break;
            // With the hints set in init, this case is EAN-13.
            default:
                lastBarcode = text;
                lastBarcodeType = FORMAT_EAN_13;
                break;
        }
        processScannedBarcode();
    }

    @Override
    protected boolean isEAN13() {
        return lastBarcodeType == FORMAT_EAN_13;
    }

    @Override
    protected String getBarcodeStr() {
        return lastBarcode;
    }

    @Override
    protected int getBarcodeType() {
        // Gives -1, and getBarcodeStr an empty string, until the first decode.
        return lastBarcodeType;
    }
}
