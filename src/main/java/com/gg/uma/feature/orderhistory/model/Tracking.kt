/*
 * One progress step of an order, read from JSON by its field names and sent between Android
 * components as a Parcelable; CREATOR reads back its three nullable strings in the order
 * writeToParcel writes them.
 */
package com.gg.uma.feature.orderhistory.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One step of an order's progress: its status, when it happened and what it means. */
data class Tracking(
    @SerializedName("status") val status: String? = null,
    @SerializedName("timestamp") val timestamp: String? = null,
    @SerializedName("description") val description: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(timestamp)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Tracking> {
        /**
         * A null field survives the round trip, since readString gives back the null that
         * writeString wrote.
         */
        override fun createFromParcel(parcel: Parcel): Tracking =
            Tracking(status = parcel.readString(), timestamp = parcel.readString(), description = parcel.readString())

        override fun newArray(size: Int): Array<Tracking?> = arrayOfNulls(size)
    }
}
