package com.dornerel.fulfillment.dugarrival.model

import android.os.Parcelable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.parcelize.Parcelize

/**
 * A pickup order as the arrival flow shows it: the customer's arrival status, the store with its
 * last pickup hour, the order's customer, the alternate pickup person and the store's fence.
 * An empty response (all null) stands for an order the server did not describe.
 */
@Parcelize
data class DugArrivalResponse(
    var customerArrivalStatus: ArrivalStatus? = null,
    val storeDetails: StoreDetails? = null,
    val orderDetails: OrderDetails? = null,
    val customerDetails: CustomerDetails? = null,
    val eta: String? = null,
    val altPersonCheckedIn: AltPersonCheckInStatus? = null,
    val altPersonInfo: AltPersonInfo? = null,
    val isAltPickUpEnabled: Boolean? = null,
    val duglightArrivalEnabled: Boolean = false,
    val dugAuthenticationCode: String? = null,
    val geoFencingCoordinates: List<GeoFencingCoordinate>? = null
) : Parcelable {

    /** True once the store's last pickup hour of today has passed: the order can't be picked up. */
    val isLateOrder: Boolean
        get() = lastPickupToday()?.let { Calendar.getInstance().after(it) } ?: false

    /**
     * True while the last pickup hour of today is still ahead but less than [intervalInMinutes]
     * away, so no arrival time can be chosen before the store closes.
     */
    fun isStoreAboutToClose(intervalInMinutes: Int): Boolean {
        val lastPickup = lastPickupToday() ?: return false
        val now = Calendar.getInstance()
        if (now.after(lastPickup)) return false
        val limit = (now.clone() as Calendar).apply { add(Calendar.MINUTE, intervalInMinutes) }
        return limit.after(lastPickup)
    }

    /** Today at the store's last pickup hour ("HH:mm"), or null when none is known. */
    private fun lastPickupToday(): Calendar? {
        val hour = storeDetails?.store?.lastPickupHour ?: return null
        val time = try {
            SimpleDateFormat("HH:mm", Locale.US).parse(hour)
        } catch (e: ParseException) {
            null
        } ?: return null
        val parsed = Calendar.getInstance().apply { this.time = time }
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, parsed[Calendar.HOUR_OF_DAY])
            set(Calendar.MINUTE, parsed[Calendar.MINUTE])
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }
}

/** The store part of an arrival order. */
@Parcelize
data class StoreDetails(
    val store: Store? = null
) : Parcelable

/** The order part of an arrival order: who placed it. */
@Parcelize
data class OrderDetails(
    val orderId: String? = null,
    val customer: Customer? = null
) : Parcelable

/** The customer who placed the order. */
@Parcelize
data class Customer(
    val name: CustomerName? = null
) : Parcelable

/** A customer's name. */
@Parcelize
data class CustomerName(
    val firstName: String? = null,
    val lastName: String? = null
) : Parcelable

/** The person the customer named to pick the order up in their place. */
@Parcelize
data class AltPersonInfo(
    val altFirstName: String? = null,
    val altLastName: String? = null,
    val altEmail: String? = null,
    val altPhone: String? = null
) : Parcelable

/** One fence of the store: a GeoJSON geometry (a point or a polygon). */
@Parcelize
data class GeoFencingCoordinate(
    val geometry: Geometry? = null
) : Parcelable

/**
 * A GeoJSON geometry: its [type] ("Point", "Polygon") and its coordinates as the server sends
 * them (longitude, latitude pairs; a polygon holds one ring of them).
 */
@Parcelize
data class Geometry(
    val type: String? = null,
    val coordinates: List<List<List<Double>>>? = null
) : Parcelable
