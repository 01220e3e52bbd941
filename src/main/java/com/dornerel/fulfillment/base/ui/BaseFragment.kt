package com.dornerel.fulfillment.base.ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dornerel.fulfillment.dugarrival.repository.DugArrivalRepository

/**
 * Base of the pickup arrival flow's full screens. When the hosting activity is a
 * [DugArrivalActionBarListener], each screen sets the action bar up as it comes to the front,
 * with a back arrow unless [showBackArrow] says otherwise.
 */
open class BaseFragment : Fragment() {

    override fun onResume() {
        super.onResume()
        (activity as? DugArrivalActionBarListener)?.setupActionBar(this, null, null, showBackArrow())
    }

    /** Whether the action bar shows a back arrow for this screen. */
    open fun showBackArrow(): Boolean = true

    /** True when the flow runs with the UMA phase 2 screens. */
    fun isUMAEnabled(): Boolean = DugArrivalRepository.settings?.isUMAPhase2Enabled == true

    /** True when the app may read the device's location (fine or coarse). */
    fun isLocationPermissionEnabled(): Boolean {
        val context = context ?: return false
        return listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }

    /** The action bar's back arrow: leaves this screen. */
    open fun onCustomBackArrowPressed() {
        if (isAdded && !parentFragmentManager.isStateSaved) {
            parentFragmentManager.popBackStack()
        }
    }
}
