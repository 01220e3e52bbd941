package com.dornerel.mcommerce.android.util

/**
 * The store banner the program runs for: [hostName] is the lower-case name sent to the services
 * (headers, "banner" fields), [displayName] the name shown to the user.
 */
data class AppBanner(@get:JvmName("hostNameValue") val hostName: String, val displayName: String) {
    fun getHostName(): String = hostName
}
