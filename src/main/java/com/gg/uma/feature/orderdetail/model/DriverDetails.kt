/*
 * Holds the delivering driver's name, phone and vehicle, and parcels them as three strings read
 * back in the order they were written.
 */
package com.gg.uma.feature.orderdetail.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The driver delivering an order, as the order screen shows them. */
data class DriverDetails(
    @SerializedName("name") val name: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("vehicle") val vehicle: String? = null
) : Parcelable {

    /**
     * The order here (name, phone, vehicle) must match the argument order in createFromParcel.
     * Reordering either side silently swaps fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(phone)
        parcel.writeString(vehicle)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android requires
     * for unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<DriverDetails> {
        override fun createFromParcel(parcel: Parcel): DriverDetails = DriverDetails(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<DriverDetails?> = arrayOfNulls(size)
    }
}
