package com.dornerel.android.network.utils

/**
 * How a handler's failed calls are logged.
 *
 * @param pageName          screen the call was made from
 * @param loggingMode       how the failure is shown to the user, e.g. "SILENT", "ALERT", "INLINE"
 * @param apiName           name of the API in the log
 * @param displayLoggerText text shown to the user for the failure, if any
 * @param ignoredErrorCodes HTTP statuses that are expected and not logged
 * @param serviceType       service or section the API belongs to
 */
data class ApiLoggerConfig(
    val pageName: String?,
    val loggingMode: String?,
    val apiName: String?,
    val displayLoggerText: String? = null,
    val ignoredErrorCodes: List<Int>? = null,
    val serviceType: String? = null,
) {
    /** True when a failure with this HTTP status is to be logged. */
    fun shouldLog(httpStatus: Int): Boolean = ignoredErrorCodes?.contains(httpStatus) != true
}
