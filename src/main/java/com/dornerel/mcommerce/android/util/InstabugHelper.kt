package com.dornerel.mcommerce.android.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * The bug-reporting (Instabug) tracking of the shopping program: on while the feature flag says
 * so. The reporting SDK is not part of this build, so the attributes a report would carry are
 * written to the log.
 */
object InstabugHelper {

    private const val TAG = "InstabugHelper"

    @JvmStatic
    fun isInstabugEnabled(): Boolean =
        FeaturesFlagRetriever(Settings.GetSingltone().appContext).isInstabugTrackingEnabled()

    /** Records the network the app runs on (transport and whether it is metered). */
    @JvmStatic
    fun traceNetworkAttributes() {
        val manager = Settings.GetSingltone().appContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
        val transport = when {
            capabilities == null -> "none"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "other"
        }
        LogAdapter.debug(TAG, "network=$transport metered=${manager.isActiveNetworkMetered}")
    }
}
