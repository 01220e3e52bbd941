package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule

/**
 * Where new-account registration and its e-mail/phone checks go (the customer-account service of
 * the current server environment) and the headers those calls send. Header lists are new,
 * mutable lists: the registration module adds the value being checked to them.
 */
object RegistrationHeaders {

    private fun accountServiceUrl(): String =
        Settings.getServerEnv().getServiceBaseUrl(NWHandlerBaseNetworkModule.SERVICE_UCA, true)

    @JvmStatic
    fun getValidationApiUrl(): String = accountServiceUrl() + "/validation"

    @JvmStatic
    fun getRegistrationApiUrl(): String = accountServiceUrl() + "/registration"

    private fun headers(): MutableList<Pair<String, String>> =
        ArrayList(NWHandlerBaseNetworkModule.commonHeaders()).apply {
            add(NWHandlerBaseNetworkModule.HDR.APIM_KEY.toString() to Settings.getServerEnv().xApiEnv.subscriptionKey)
            add(NWHandlerBaseNetworkModule.HDR.ContentType.toString() to NWHandlerBaseNetworkModule.Version.V1.mediaType)
            add(NWHandlerBaseNetworkModule.HDR.Accept.toString() to NWHandlerBaseNetworkModule.Version.V1.mediaType)
        }

    @JvmStatic
    fun getEmailValidationHeaders(): List<Pair<String, String>> = headers()

    @JvmStatic
    fun getPhoneValidationHeaders(): List<Pair<String, String>> = headers()

    @JvmStatic
    fun getRegistrationHeaders(): List<Pair<String, String>> = headers()
}
