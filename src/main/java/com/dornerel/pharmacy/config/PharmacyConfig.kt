package com.dornerel.pharmacy.config

import android.os.Parcelable
import com.dornerel.coreui.util.Banners
import kotlinx.parcelize.Parcelize

/**
 * What the host app tells the pharmacy module about its user: whether they are signed in, their
 * loyalty barcode, the app's analytics channel and the user's zip code. primaryTextColor is the
 * colour resource for the module's emphasised text, the current banner's by default.
 * firebaseToken is the host's push token, when it has one.
 */
@Parcelize
data class PharmacyConfig @JvmOverloads constructor(
    val isLoggedIn: Boolean,
    val barcode: String?,
    val channel: String?,
    val zipCode: String?,
    val primaryTextColor: Int = Banners.currentBanner.primaryColor,
    val firebaseToken: String? = null
) : Parcelable
