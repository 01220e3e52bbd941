package com.dornerel.fulfillment.base.ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the pickup arrival flow's bottom sheets (arrival time, share location, entry point).
 */
open class BaseDialogFragment : BottomSheetDialogFragment() {

    /** Closes this sheet, if it is still shown. */
    fun closeBottomSheet() {
        if (isAdded && !parentFragmentManager.isStateSaved) {
            dismiss()
        } else if (isAdded) {
            dismissAllowingStateLoss()
        }
    }

    /** True when the app may read the device's location (fine or coarse). */
    fun isLocationPermissionEnabled(): Boolean {
        val context = context ?: return false
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
    }
}
