/*
 * Carries a sponsored product's beacons from Gson parsing through Android Parcels. writeToParcel
 * and the Parcel constructor must use the same layout: a presence flag, then the load, view and
 * click URLs in that order.
 */
package com.dornerel.mcommerce.android.model.searchentities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Tracking of a sponsored product: the beacon URLs to call when it loads, is seen or is clicked. */
data class EventTracking(
    @SerializedName("beacons") val beacons: Beacons? = null
) : Parcelable {

    /**
     * Reads the flag that writeToParcel wrote. A 0 means no beacons; otherwise the three strings
     * follow in load, view, click order.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Beacons(parcel.readString(), parcel.readString(), parcel.readString())
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (beacons == null) {
            // A 0 tells the reader not to read any strings.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(beacons.onLoadBeacon)
            parcel.writeString(beacons.onViewBeacon)
            parcel.writeString(beacons.onClickBeacon)
        }
    }

    override fun describeContents(): Int = 0

    /** Beacon URLs of the three events. */
    data class Beacons(
        @SerializedName("onLoadBeacon") val onLoadBeacon: String? = null,
        @SerializedName("onViewBeacon") val onViewBeacon: String? = null,
        @SerializedName("onClickBeacon") val onClickBeacon: String? = null
    )

    /**
     * The Parcelable protocol requires a static field named CREATOR, and naming the companion
     * object CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<EventTracking> {
        override fun createFromParcel(parcel: Parcel): EventTracking = EventTracking(parcel)

        override fun newArray(size: Int): Array<EventTracking?> = arrayOfNulls(size)
    }
}
