/*
 * Bundles what a forgot-password request needs: host and endpoint forming its URL, headers,
 * banner, and optional network logging.
 */
package com.dornerel.authenticator.forgotpassword.config

import com.dornerel.android.network.api.BaseNWHandler

data class ForgotPasswordConfiguration(
    val banner: String,
    val serviceHost: String,
    val serviceEndpoint: String,
    val serviceHeaders: List<Pair<String, String>>,
    var logging: Boolean = false,
    val logger: BaseNWHandler.NetworkLogger? = null,
)
