package com.gg.uma.feature.storedetails

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

import java.util.Locale

/**
 * Store service entry of the store details view
 */
data class StoreServicesUiModel(
    val serviceTitle: String?,
    override var uiType: Int
) : BaseUiModel {
    /**
     * Kept lowercase because the title is lowercased before matching.
     */
    companion object {
        private const val FUEL = "fuel"
        private const val PHARMACY = "pharmacy"
        private const val CURBSIDE = "curbside"
    }

    // Icon for the service, or -1 if the service has none
    fun getServiceIcon(): Int {
        // Case is ignored, so "Fuel" gets the fuel icon; a null title falls through to -1.
        return when (serviceTitle?.lowercase(Locale.getDefault())) {
            CURBSIDE -> R.drawable.ic_curbside
            FUEL -> R.drawable.ic_fuel_services
            PHARMACY -> R.drawable.ic_pharmacy_services
            else -> -1
        }
    }
}
