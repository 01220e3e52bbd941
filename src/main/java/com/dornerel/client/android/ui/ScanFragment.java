/*
 * Runs the camera scan on top of the barcode detector. onCreateView builds the preview view and
 * the camera source, onResume starts the preview when camera permission is granted, onPause stops
 * it and onDestroy releases it. Detected barcodes arrive through BarcodeTracker at
 * processScannedBarcode(Barcode), which keeps the latest one so the base class can read its value
 * and format back through the three overridden getters.
 */
package com.dornerel.client.android.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.dornerel.client.android.scan.BarcodeTracker;
import com.dornerel.client.android.scan.CameraSourcePreview;
import com.dornerel.client.android.util.LogAdapter;

import java.io.IOException;

/**
 * The camera scan screen for devices whose barcode detector works: the camera preview feeds the
 * detector, each barcode found comes back through BarcodeTracker, and the base class looks up its
 * offers.
 */
public class ScanFragment extends BaseScanFragment {

    private static final String TAG = "ScanFragment";

    private CameraSourcePreview preview;
    private CameraSource cameraSource;
    private Barcode lastBarcode;

    public ScanFragment() {
    }

    public ScanFragment(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView can run again on the same fragment, so a camera source built for an earlier
        // view is released before a new one is made.
        if (cameraSource != null) {
            cameraSource.release();
        }
        FrameLayout root = new FrameLayout(getActivity());
        preview = new CameraSourcePreview(getActivity(), null);
        root.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mainView = root;
        createCameraSource();
        return root;
    }

    private void createCameraSource() {
        BarcodeDetector detector = new BarcodeDetector.Builder(getActivity()).build();
        // The multiprocessor asks the factory for a tracker for each new barcode the detector
        // follows, and every tracker reports back to this fragment.
        detector.setProcessor(new MultiProcessor.Builder<Barcode>(new MultiProcessor.Factory<Barcode>() {
            @Override
            public Tracker<Barcode> create(Barcode barcode) {
                return new BarcodeTracker<Barcode>(getActivity(), ScanFragment.this);
            }
        }).build());
        cameraSource = new CameraSource.Builder(getActivity(), detector)
                .setFacing(CameraSource.CAMERA_FACING_BACK)
                .setRequestedFps(15.0f)
                .build();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without camera permission the preview is not started. A failed start is only logged,
        // which leaves the screen without a picture.
        if (preview != null && cameraSource != null && ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            try {
                preview.start(cameraSource);
            } catch (IOException e) {
                LogAdapter.error(TAG, "camera start failed: " + e);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (preview != null) {
            preview.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (preview != null) {
            preview.release();
        }
    }

    /**
     * A barcode found by the detector; looks up its offers.
     */
    public void processScannedBarcode(Barcode barcode) {
        // Stored first, because the base class's processScannedBarcode() reads it back through
        // isEAN13, getBarcodeStr and getBarcodeType.
        lastBarcode = barcode;
        processScannedBarcode();
    }

    @Override
    protected boolean isEAN13() {
        return lastBarcode != null && lastBarcode.format == Barcode.EAN_13;
    }

    @Override
    protected String getBarcodeStr() {
        // Until a barcode is scanned this gives an empty string, getBarcodeType gives -1 and
        // isEAN13 gives false.
        return lastBarcode == null ? "" : lastBarcode.rawValue;
    }

    @Override
    protected int getBarcodeType() {
        return lastBarcode == null ? -1 : lastBarcode.format;
    }
}
