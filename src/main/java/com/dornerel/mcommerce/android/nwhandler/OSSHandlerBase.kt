package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.util.Settings

/**
 * Base of the order self-service (OSS) calls: order history, order status and substitutions. The
 * URL is the gateway's "/oss" path followed by the handler's end point; calls carry the signed-in
 * user's token.
 */
abstract class OSSHandlerBase<T> @JvmOverloads constructor(
    delegate: ExternalNWDelegate?,
    suspendedDelegate: SuspendedDelegate<T>? = null
) : NWHandlerBaseNetworkModule<T>(delegate, suspendedDelegate) {

    init {
        isAuthenticationEnabled = true
    }

    override fun getUrl(): String? =
        Settings.getServerEnv().getServiceBaseUrl(0, isXApi()) + OSS_PATH + getEndPoint()

    companion object {
        const val OSS_PATH = "/oss"
    }
}
