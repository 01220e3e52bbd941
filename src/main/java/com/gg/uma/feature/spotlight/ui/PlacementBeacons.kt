/*
 * Holds three optional beacon strings that Gson fills from the matching SerializedName keys, and
 * makes them Parcelable so they can be passed between Android components. writeToParcel and
 * CREATOR.createFromParcel must handle the strings in the same order (load, view, click), since a
 * Parcel stores only values and no field names.
 */
package com.gg.uma.feature.spotlight.ui

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlacementBeacons(@SerializedName("placementOnLoadBeacon") val placementOnLoadBeacon: String? = null,
                            @SerializedName("placementOnViewBeacon") val placementOnViewBeacon: String? = null,
                            @SerializedName("placementOnClickBeacon") val placementOnClickBeacon: String? = null): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(placementOnLoadBeacon)
        out.writeString(placementOnViewBeacon)
        out.writeString(placementOnClickBeacon)
    }

    companion object CREATOR : Parcelable.Creator<PlacementBeacons> {
        /**
         * Each readString call takes the next string the writer put in the parcel, so adding or
         * reordering a field means changing both methods at the same position.
         */
        override fun createFromParcel(parcel: Parcel): PlacementBeacons {
            return PlacementBeacons(
                placementOnLoadBeacon = parcel.readString(),
                placementOnViewBeacon = parcel.readString(),
                placementOnClickBeacon = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PlacementBeacons?> {
            return arrayOfNulls(size)
        }
    }
}
