// Stands in for the RedLaser barcode SDK's camera scan activity (the SDK is served by no registry; a
// scanner is a device). There is no camera here: a caller (a test, or the console) hands in what the
// scanner read with foundBarcodes(...), which reaches the subclass's onScanStatusUpdate as the SDK's
// status map does; doneScanning ends the scan and closes the activity.
package com.ebay.redlasersdk;

import android.app.Activity;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class BarcodeScanActivity extends Activity {
    /** The kinds of barcode the subclass asks for. */
    protected BarcodeTypes enabledTypes = new BarcodeTypes();

    private boolean torchOn;
    private boolean scanning = true;

    /** The status map's key for the barcodes read since the last update (a Set of BarcodeResult). */
    public static final String NEW_FOUND_BARCODES = "NewFoundBarcodes";

    protected abstract void onScanStatusUpdate(Map<String, Object> info);

    protected void onError(int error) {
    }

    /** Hands in what the scanner read (after doneScanning the scanner reads nothing more). */
    public void foundBarcodes(BarcodeResult... results) {
        if (!scanning) return;
        Set<BarcodeResult> found = new LinkedHashSet<>();
        for (BarcodeResult r : results) {
            found.add(r);
        }
        Map<String, Object> info = new HashMap<>();
        info.put(NEW_FOUND_BARCODES, found);
        onScanStatusUpdate(info);
    }

    /** This device has no torch. */
    public boolean isTorchAvailable() {
        return false;
    }

    public boolean getTorch() {
        return torchOn;
    }

    public void setTorch(boolean on) {
        torchOn = on && isTorchAvailable();
    }

    /** Stops scanning and closes the scan screen. */
    public void doneScanning() {
        scanning = false;
        if (!isFinishing()) {
            finish();
        }
    }
}
