package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.util.Settings

/**
 * Base of the customer-account (UCA) calls: service 1 on the xapi gateway, sent with the signed-in
 * user's token and the gateway's subscription key.
 */
abstract class UCAHandlerBase<T>(delegate: ExternalNWDelegate?) : NWHandlerBaseNetworkModule<T>(delegate) {

    init {
        isAuthenticationEnabled = true
    }

    override fun getService(): Int = SERVICE_UCA

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = ArrayList(super.getHeaders().orEmpty())
        headers.add(HDR.APIM_KEY.toString() to Settings.getServerEnv().xApiEnv.subscriptionKey)
        return headers
    }

    companion object {
        /**
         * Version of the profile PATCH calls: V4 (personal info nested in the request, the answer
         * telling the points the change earned) when [getPointsAllocationStatus] is asked, else V2.
         */
        @JvmStatic
        @JvmOverloads
        fun getVersionForProfilePatchAPI(getPointsAllocationStatus: Boolean = false): NWHandlerBaseNetworkModule.Version =
            if (getPointsAllocationStatus) NWHandlerBaseNetworkModule.Version.V4 else NWHandlerBaseNetworkModule.Version.V2
    }
}
