package com.dornerel.pharmacy.util

/** The pharmacy flow switches read from the vaccine set-up (VaccineConfig) for this app run. */
object PharmacyFlowHelper {
    var maintenanceMode: Boolean = false
    var unifiedFlow: Boolean = false
    var enableOTCPopUpAND: Int = 0
    var enableCouponAND: Int = 0
    var enableWebViewAND: Int = 0
    var dynamicWebViewChanges: String = ""
    var enableRebrandingWebViewAND: Int = 0
    var externalizeLinks: String = ""

    /** Whether the last pop back to a pharmacy screen came from the confirmation page. */
    var fromConfirmation: Boolean = false
        private set

    fun setFromConfirmation(value: Boolean) {
        fromConfirmation = value
    }
}
