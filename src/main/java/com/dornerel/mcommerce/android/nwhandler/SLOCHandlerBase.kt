package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.util.Settings

/**
 * Base of the store-locator (SLOC) calls: the locator's base URL followed by the handler's end
 * point. Handlers add the locator headers (ServerEnv.sLocEnv.headers) to [commonHeaders].
 */
abstract class SLOCHandlerBase<T>(delegate: ExternalNWDelegate?) : NWHandlerBaseNetworkModule<T>(delegate) {

    init {
        isExpectingAck = false
    }

    override fun getUrl(): String? = Settings.getServerEnv().sLocEnv.url + getEndPoint()
}
