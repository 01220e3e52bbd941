package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.mcommerce.android.util.Settings

/**
 * Base of the geo-marketing calls (location-based promotions): the gateway's "/geo" path followed
 * by the handler's end point. Handlers add their own key headers.
 */
abstract class GeoHandlerBase<T> @JvmOverloads constructor(
    delegate: ExternalNWDelegate?,
    suspendedDelegate: SuspendedDelegate<T>? = null
) : NWHandlerBaseNetworkModule<T>(delegate, suspendedDelegate) {

    override fun getUrl(): String? =
        Settings.getServerEnv().getServiceBaseUrl(0, isXApi()) + GEO_PATH + getEndPoint()

    companion object {
        const val GEO_PATH = "/geo"
    }
}
