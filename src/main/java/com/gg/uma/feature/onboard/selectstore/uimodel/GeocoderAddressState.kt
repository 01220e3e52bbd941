package com.gg.uma.feature.onboard.selectstore.uimodel

import android.location.Address

/** An address the geocoder resolved (null when it found none) and what the screen does with it. */
data class GeocoderAddressState(
    val address: Address? = null,
    val action: StoreAction
)
