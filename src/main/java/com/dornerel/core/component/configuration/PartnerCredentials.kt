package com.dornerel.core.component.configuration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The client id and secret a partner web view authenticates with (see [PartnerConfig]).
 */
@Parcelize
data class PartnerCredentials(
    val clientId: String,
    val clientSecret: String? = null,
) : Parcelable
