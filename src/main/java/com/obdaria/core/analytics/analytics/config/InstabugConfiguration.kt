package com.obdaria.core.analytics.analytics.config

/**
 * Bug reporting set-up: the SDK key of the build, and whether bug reports and crash reports are
 * sent (on in production builds).
 */
data class InstabugConfiguration(
    val sdkKey: String,
    val isBugReportingEnabled: Boolean,
    val isCrashReportingEnabled: Boolean
)
