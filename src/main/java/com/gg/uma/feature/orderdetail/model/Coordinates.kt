/*
 * Carries the map positions of an order's customer, store and driver. Each latitude and longitude
 * may be null. The positions pass through a Parcel by writeToParcel and CREATOR, which must list
 * the six values in the same order.
 */
package com.gg.uma.feature.orderdetail.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Where an order's customer, store and driver are, for the order's map. */
data class Coordinates(
    @SerializedName("customerLatitude") val customerLatitude: Double? = null,
    @SerializedName("customerLongitude") val customerLongitude: Double? = null,
    @SerializedName("storeLatitude") val storeLatitude: Double? = null,
    @SerializedName("storeLongitude") val storeLongitude: Double? = null,
    @SerializedName("driverLatitude") val driverLatitude: Double? = null,
    @SerializedName("driverLongitude") val driverLongitude: Double? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags each value with its type, so a missing coordinate is stored as a null
        // marker and reads back as null rather than 0.0.
        listOf(customerLatitude, customerLongitude, storeLatitude, storeLongitude, driverLatitude, driverLongitude)
            .forEach { parcel.writeValue(it) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coordinates> = object : Parcelable.Creator<Coordinates> {
            override fun createFromParcel(parcel: Parcel): Coordinates {
                // Each call consumes the next value of the parcel. Arguments are evaluated left to
                // right, so the first read fills customerLatitude and the sixth fills
                // driverLongitude, matching the write order.
                fun read() = parcel.readValue(Double::class.java.classLoader) as Double?
                return Coordinates(read(), read(), read(), read(), read(), read())
            }

            override fun newArray(size: Int): Array<Coordinates?> = arrayOfNulls(size)
        }
    }
}
