package com.dornerel.authenticator.oktamfa.model

/** What the host app hands the sign-in module about itself: the analytics channel its pages are tracked under. */
data class OktaMfaModuleData(val analyticsSettings: AnalyticsSettings? = null) {
    data class AnalyticsSettings(val channel: String? = null)
}
