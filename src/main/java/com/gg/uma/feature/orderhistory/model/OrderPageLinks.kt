/*
 * An order page link (its label and address), read from JSON by its field names and sent between
 * Android components as a Parcelable: writeToParcel writes text then url, and CREATOR reads them
 * back.
 */
package com.gg.uma.feature.orderhistory.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A link the order pages offer (e.g. "Track order", "Update payment"): its label and address. */
data class OrderPageLinks(
    @SerializedName("text") val text: String? = null,
    @SerializedName("url") val url: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderPageLinks> {
        /**
         * Reads follow the write order; if they were swapped, the url would land in text.
         */
        override fun createFromParcel(parcel: Parcel): OrderPageLinks =
            OrderPageLinks(text = parcel.readString(), url = parcel.readString())

        override fun newArray(size: Int): Array<OrderPageLinks?> = arrayOfNulls(size)
    }
}
