package com.dornerel.andztp.util

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * What the host app hands the ZTP (scan to pay) screens when it opens them: the banner, the
 * signed-in user and their tokens, the environment and the selected store. It travels to
 * ZTPActivity as a Parcelable extra; the screens then renew accessToken in place.
 *
 * env: 0 production, 1 QA, 2 development.
 */
@Parcelize
class ZTPSettings(
    val bannerName: String,
    val guid: String?,
    val clubCardNumber: String?,
    val isDeveloping: Boolean,
    var accessToken: String,
    val refreshToken: String,
    val env: Int,
    val title: String,
    val storeId: String,
    val zipCode: String
) : Parcelable {

    /** The payment account number found by the one-time code check; kept for this screen session only. */
    @IgnoredOnParcel
    var connectPayNumber: String? = null

    /** The services of env. */
    val environment: ZTPEnvironment
        get() = ZTPEnvironment.values()[env]
}
