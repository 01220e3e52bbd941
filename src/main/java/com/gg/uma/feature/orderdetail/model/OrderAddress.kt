/*
 * Holds an order's address lines, city, state and ZIP code. It parcels them as five strings
 * written and read in the same fixed order.
 */
package com.gg.uma.feature.orderdetail.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The address an order is delivered to (or the pickup store's address). */
data class OrderAddress(
    @SerializedName("addressLine1") val addressLine1: String? = null,
    @SerializedName("addressLine2") val addressLine2: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("zipCode") val zipCode: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zipCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderAddress> {
        /**
         * Each readString takes the next string in sequence. A null written for a missing field
         * comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): OrderAddress = OrderAddress(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<OrderAddress?> = arrayOfNulls(size)
    }
}
