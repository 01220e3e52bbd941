package com.dornerel.pharmacy.ui

/**
 * Start of the vaccine scheduler: the health web app's health-services page, where vaccine
 * appointments are booked. The activity loads the vaccine configuration (PharmacyFlowHelper)
 * before it opens this screen.
 */
class VaccineSchedulerHomeFragment : PharmacyWebFragment() {

    override fun startUrl(): String = onBaseUrl(HEALTH_SERVICES_PATH)

    companion object {
        private const val HEALTH_SERVICES_PATH = "health/health-services"

        @JvmStatic
        fun newInstance(): VaccineSchedulerHomeFragment = VaccineSchedulerHomeFragment()
    }
}
