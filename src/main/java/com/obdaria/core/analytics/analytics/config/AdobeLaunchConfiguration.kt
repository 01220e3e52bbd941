package com.obdaria.core.analytics.analytics.config

/**
 * Settings of Adobe Launch tracking: the banner, channel and app type sent with every hit, the
 * Launch app id, the link domains whose clicks count as deep links, and, for apps that use Adobe
 * Target, its property token and environment id.
 */
data class AdobeLaunchConfiguration(
    val banner: String,
    val channel: String,
    val appType: String,
    val appId: String,
    val deepLinkDomains: List<String>,
    val targetProperty: String? = null,
    val targetEnvironmentId: Int? = null,
    val isAnalyticsEnabled: Boolean = true
) {
    constructor(
        banner: String,
        channel: String,
        appType: String,
        appId: String,
        deepLinkDomains: List<String>,
        isAnalyticsEnabled: Boolean
    ) : this(banner, channel, appType, appId, deepLinkDomains, null, null, isAnalyticsEnabled)
}
