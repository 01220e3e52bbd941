package com.dornerel.authenticator.sso.config

import com.dornerel.android.network.api.BaseNWHandler

/**
 * Settings of the cross-banner sign-in. syncTimeDuration is how long, in milliseconds, the list
 * of the other banners' apps found on the device is reused before it is looked up again.
 * serviceHost is the content host of the app that uses it; logging and logger work as in the
 * other authenticator settings.
 */
data class SSOSettings(
    val syncTimeDuration: Long,
    val serviceHost: String?,
    val logging: Boolean = false,
    val logger: BaseNWHandler.NetworkLogger? = null
)
