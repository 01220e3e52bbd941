package com.gg.uma.feature.scan.util

import android.content.Context
import android.widget.Toast

/** Helpers of the scan screen. */
object ScanUtils {

    /** Tells the user a scan step succeeded (e.g. "Added to list") in a short toast. */
    @JvmStatic
    fun showScanSuccessToastMessages(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
