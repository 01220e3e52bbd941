/*
 * Lets an in-progress order's arrival window travel inside Bundles and Intents by flattening its
 * two nullable time strings into a Parcel and rebuilding it from one.
 */
package com.gg.uma.feature.orderhistory.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The estimated arrival window of an order in progress (times as the service sends them). */
data class ETA(
    @SerializedName("startTime") val startTime: String? = null,
    @SerializedName("endTime") val endTime: String? = null
) : Parcelable {

    /**
     * The write order (startTime, then endTime) must match the read order in createFromParcel;
     * nulls are written and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startTime)
        parcel.writeString(endTime)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ETA> = object : Parcelable.Creator<ETA> {
            override fun createFromParcel(parcel: Parcel): ETA = ETA(parcel.readString(), parcel.readString())

            // Gives Parcelable arrays of the requested size, with every slot null.
            override fun newArray(size: Int): Array<ETA?> = arrayOfNulls(size)
        }
    }
}
