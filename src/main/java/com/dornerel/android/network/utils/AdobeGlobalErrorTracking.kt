package com.dornerel.android.network.utils

/**
 * Describes a failed call for the app's global error tracking.
 *
 * @param pageName         screen the call was made from
 * @param serviceName      flow or feature the call belongs to
 * @param appSection       API or section name
 * @param level            how the error was shown, e.g. "silent", "ALERT", "INLINE"
 * @param errorType        kind of error, when known
 * @param isCustomerFacing true when the user saw the error
 * @param errorMessage     message shown to the user
 * @param errorCode        error code to report; the HTTP status is used when null
 */
data class AdobeGlobalErrorTracking(
    val pageName: String?,
    val serviceName: String?,
    val appSection: String?,
    val level: String?,
    val errorType: String? = null,
    val isCustomerFacing: Boolean = false,
    val errorMessage: String? = null,
    val errorCode: String? = null,
)
