package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.util.Settings

/**
 * Base of the order-management (eRums) calls: orders, carts, slots and stores, service 2 unless a
 * handler names another, sent with the signed-in user's token and the gateway's subscription key.
 */
abstract class ErumsHandlerBase<T> @JvmOverloads constructor(
    delegate: ExternalNWDelegate?,
    suspendedDelegate: SuspendedDelegate<T>? = null
) : NWHandlerBaseNetworkModule<T>(delegate, suspendedDelegate) {

    init {
        isAuthenticationEnabled = true
    }

    override fun getService(): Int = SERVICE_ERUMS

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = ArrayList(super.getHeaders().orEmpty())
        headers.add(HDR.APIM_KEY.toString() to Settings.getServerEnv().eRumsEnv.subscriptionKey)
        return headers
    }
}
