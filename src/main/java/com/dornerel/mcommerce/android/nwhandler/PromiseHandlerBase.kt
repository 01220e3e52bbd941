package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.util.Settings

/**
 * Base of the slot-promise calls (first/next available slots, the reserved slot): the payments and
 * slots service (3), sent with the signed-in user's token and the gateway's subscription key.
 */
abstract class PromiseHandlerBase<T> @JvmOverloads constructor(
    delegate: ExternalNWDelegate?,
    suspendedDelegate: SuspendedDelegate<T>? = null
) : NWHandlerBaseNetworkModule<T>(delegate, suspendedDelegate) {

    init {
        isAuthenticationEnabled = true
    }

    override fun getService(): Int = SERVICE_PAYMENT

    override fun getEndPoint(): String = "/promise"

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = ArrayList(super.getHeaders().orEmpty())
        headers.add(HDR.APIM_KEY.toString() to Settings.getServerEnv().eRumsEnv.subscriptionKey)
        return headers
    }
}
