package com.dornerel.authenticator.sso.config

import com.dornerel.android.network.api.BaseNWHandler
import com.dornerel.coreui.util.Banners

/**
 * Look of the account list screen: uiConfig gives the banner whose colours and name it uses.
 * logging and logger work as in the other authenticator settings.
 */
data class SSOAccountListSettings(
    val uiConfig: Banners = Banners.SAFEWAY,
    val logging: Boolean = false,
    val logger: BaseNWHandler.NetworkLogger? = null
)
