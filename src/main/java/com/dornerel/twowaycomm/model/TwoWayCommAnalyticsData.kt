/*
 * Carries the analytics context map as a Parcelable: a count, then each key followed by its value.
 * For example, {store=12, banner=x} is written as 2, store, 12, banner, x.
 */
package com.dornerel.twowaycomm.model

import android.os.Parcel
import android.os.Parcelable

/** Context data the chat module adds to the analytics it reports (store, banner...). */
data class TwoWayCommAnalyticsData(
    val contextData: Map<String, String> = emptyMap()
) : Parcelable {

    constructor(parcel: Parcel) : this(
        HashMap<String, String>().also { map ->
            repeat(parcel.readInt()) {
                val key = parcel.readString()
                val value = parcel.readString()
                // A pair whose key or value reads back as null is left out; entries come back in a
                // HashMap, so their order is not kept.
                if (key != null && value != null) map[key] = value
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(contextData.size)
        contextData.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TwoWayCommAnalyticsData> {
        override fun createFromParcel(parcel: Parcel): TwoWayCommAnalyticsData = TwoWayCommAnalyticsData(parcel)
        override fun newArray(size: Int): Array<TwoWayCommAnalyticsData?> = arrayOfNulls(size)
    }
}
