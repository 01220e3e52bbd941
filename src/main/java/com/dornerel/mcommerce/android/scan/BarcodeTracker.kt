package com.dornerel.mcommerce.android.scan

import com.dornerel.mcommerce.android.util.LogAdapter
import com.gg.uma.feature.scan.viewmodel.GlobalScanViewModel
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode

/**
 * Hands each barcode the detector sees to the scan screen's view model
 * ([GlobalScanViewModel.onBarcodeDetected], which posts it to the main thread). A UPC-A code is
 * passed on as the EAN-13 code it equals (a leading zero added).
 */
class BarcodeTracker(private val scanViewModel: GlobalScanViewModel) : Tracker<Barcode>() {

    override fun onUpdate(detections: Detector.Detections<Barcode>, item: Barcode) {
        if (item.format == UPC_A) {
            item.format = Barcode.EAN_13
            item.rawValue = "0" + item.rawValue
        }
        LogAdapter.verbose(TAG, "New barcode detected: ${item.rawValue} - ${item.format}")
        scanViewModel.onBarcodeDetected(item.rawValue, item.format)
    }

    companion object {
        private const val TAG = "BarcodeTracker"

        /** The UPC-A format of the vision API's Barcode. */
        const val UPC_A = 512
    }
}
