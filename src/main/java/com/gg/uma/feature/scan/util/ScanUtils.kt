package com.gg.uma.feature.scan.util

import android.content.Context
import android.os.SystemClock
import android.widget.Toast

/** Helpers of the scan screen. */
object ScanUtils {

    /** Uptime (ms) before which a scanned QR code is not taken yet ([delayFor500msForScanQRCode]). */
    var scanQRCodeReadyAtMillis = 0L
        private set

    /** Holds QR-code scanning back for 500 ms from now (the main screen calls it when it starts). */
    @JvmStatic
    fun delayFor500msForScanQRCode() {
        scanQRCodeReadyAtMillis = SystemClock.uptimeMillis() + 500L
    }

    /** Tells the user a scan step succeeded (e.g. "Added to list") in a short toast. */
    @JvmStatic
    fun showScanSuccessToastMessages(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
