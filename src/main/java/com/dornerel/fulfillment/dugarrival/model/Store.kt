package com.dornerel.fulfillment.dugarrival.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The pickup store of an arrival order: its address, position and the last pickup hour of the
 * day ("HH:mm", 24-hour) and its phone.
 */
@Parcelize
data class Store(
    val storeId: String? = null,
    val addressLine1: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val lat: String? = null,
    val lng: String? = null,
    val lastPickupHour: String? = null,
    val phone: String? = null
) : Parcelable
