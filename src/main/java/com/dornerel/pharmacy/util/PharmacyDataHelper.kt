package com.dornerel.pharmacy.util

import android.os.Parcelable
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.pharmacy.config.PharmacyConfig
import com.dornerel.pharmacy.listener.PharmacyDeepLinking

/**
 * What the pharmacy module was started with: the host's module configuration (its services'
 * network settings by name, the user's data, whether calls are logged), the banner, and the
 * host's handler of links back into the grocery screens.
 */
object PharmacyDataHelper {

    private const val VACCINE_CONTENT = "vaccine_content"
    private const val APPOINTMENT_PLUS = "appointment_plus"
    private const val X_API = "x_api"

    /** The banner the module shows. */
    data class CustomerData(val bannerName: String)

    private var customerData: CustomerData? = null
    private var pharmacyDeepLinking: PharmacyDeepLinking? = null

    /** The user's data given by the host (sign-in, card, zip code, push token). */
    var moduleData: PharmacyConfig? = null
        private set

    /** Whether the module's calls are logged. */
    @get:JvmName("isLogging")
    var logging: Boolean = false
        private set

    @get:JvmName("vaccineContentNWConfigValue")
    var vaccineContentNWConfig: NetworkConfig<Parcelable>? = null
        private set

    @get:JvmName("appointmentNWConfigValue")
    var appointmentNWConfig: NetworkConfig<Parcelable>? = null
        private set

    var xApiNWConfig: NetworkConfig<Parcelable>? = null
        private set

    /** Takes the services, user data and logging of [moduleConfig], for the banner [bannerName]. */
    @Suppress("UNCHECKED_CAST")
    fun initConfig(moduleConfig: ModuleConfig<*, *, *>, bannerName: String) {
        val configs = moduleConfig.networkConfigs.orEmpty()
            .associate { it.first to it.second as NetworkConfig<Parcelable> }
        vaccineContentNWConfig = configs[VACCINE_CONTENT]
        appointmentNWConfig = configs[APPOINTMENT_PLUS]
        xApiNWConfig = configs[X_API]
        moduleData = moduleConfig.moduleData as? PharmacyConfig
        logging = moduleConfig.logging
        customerData = CustomerData(bannerName)
    }

    fun getCustomerData(): CustomerData? = customerData

    fun getLogging(): Boolean = logging

    fun getAppointmentNWConfig(): NetworkConfig<Parcelable>? = appointmentNWConfig

    fun getVaccineContentNWConfig(): NetworkConfig<Parcelable>? = vaccineContentNWConfig

    fun getPharmacyDeepLinking(): PharmacyDeepLinking? = pharmacyDeepLinking

    fun setPharmacyDeepLinking(deepLinking: PharmacyDeepLinking?) {
        pharmacyDeepLinking = deepLinking
    }
}
