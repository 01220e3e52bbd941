package com.dornerel.core.component.configuration

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Creates a config object for partner authentication.
 *
 * @param url             The fully qualified web URL to partner where we load the web view e.g. http://.
 * @param isAuthenticationRequired     Whether the auth is required
 * @param partnerCredentials     The client id and secret for partner
 * @param tokenFormat     The token format
 * @param toolbarColor    The custom appbar color
 * @param vendor          The name of the partner
 * @param token           Token  example {code : , token : , idToken : }
 *
 */
@Parcelize
data class PartnerConfig(
    val url: String,
    val isAuthenticationRequired: Boolean = false,
    val partnerCredentials: PartnerCredentials? = null,
    val tokenFormat: String? = null,
    val toolbarColor: Int = Color.WHITE,
    val vendor: String? = null,
    val token: String? = null,
    val navigationConfig: NavigationConfig? = null,
) : Parcelable
