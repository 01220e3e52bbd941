package com.obdaria.core.analytics.audit

/**
 * Turns on performance auditing; appKey names the app at the AppDynamics collector.
 */
data class AppDynamicsConfiguration(
    val appKey: String
)
