package com.dornerel.client.android.scan;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;
import com.dornerel.client.android.ui.ScanFragment;
import com.dornerel.client.android.util.LogAdapter;

/**
 * Hands each updated barcode to the scan fragment on the UI thread; the context must be an
 * Activity because it is cast to one.
 */
public class BarcodeTracker<T> extends Tracker<T> {
    private static final String TAG = "BarcodeTracker";

    private Context context;
    private ScanFragment fragment;
    private Barcode barcode;

    /**
     * Initialize barcode tracker
     * @param context
     * @param fragment
     */
    public BarcodeTracker(Context context, ScanFragment fragment) {
        super();

        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public void onUpdate(Detector.Detections<T> detections, T item) {
        // Items are assumed to be Barcode instances.
        final Barcode barcode = (Barcode) item;
        // Format 512 is reported as format 32 with a leading zero
        if (barcode.format == 512) {
            barcode.format = 32;
            barcode.rawValue = "0" + barcode.rawValue;
        }
        LogAdapter.verbose(TAG, "New barcode detected: " + barcode.rawValue + " - " + barcode.format);

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The barcode captured for this update is used, so a later update cannot
                // replace it.
                fragment.processScannedBarcode(barcode);
            }
        });
    }

}
