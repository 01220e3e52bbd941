package com.dornerel.mcommerce.android.util.analytics

import com.obdaria.core.analytics.analytics.trackAction as sendAction

/**
 * Errors shown to the user, reported to analytics: the code and feature string
 * ("PN:page#F:feature#A:area#M:kind") of the error on screen now, and error actions with their
 * context data.
 */
object AnalyticsErrorTracking {

    /** Code of the error the user sees now; read when the error's alert is reported. */
    @JvmField
    var currentErrorCode: String? = null

    /** Feature string of the error the user sees now. */
    @JvmField
    var currentErrorFeature: String? = null

    /** Context data of an error: its code, feature string and message. */
    @JvmStatic
    @JvmOverloads
    fun getErrorConfig(apiCode: String?, analyticsFeature: String?, error: String? = null): HashMap<DataKeys, Any?> =
        hashMapOf(
            DataKeys.ERROR_ID to apiCode,
            DataKeys.ERROR_FEATURE to analyticsFeature,
            DataKeys.ERROR_MESSAGE to error
        )

    /** Reports the error [action] with its context data. */
    @JvmStatic
    fun trackAction(action: String, errorConfig: Map<DataKeys, Any?>) {
        sendAction(action, errorConfig.entries.associate { (key, value) -> key.key to value })
    }
}
