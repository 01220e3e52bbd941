/*
 * Carries an order number and a store number across Android parcels, so the pair can travel in
 * intents and bundles. writeToParcel and the parcel constructor must keep the same field order.
 */
package com.dornerel.twowaycomm.config

import android.os.Parcel
import android.os.Parcelable

/** The order a chat is about: its number and the store that fills it. */
class OrderDetails(
    var orderNumber: String? = null,
    var storeNumber: String? = null
) : Parcelable {

    /**
     * Reads orderNumber then storeNumber, the order writeToParcel writes them in.
     */
    private constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNumber)
        parcel.writeString(storeNumber)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetails> = object : Parcelable.Creator<OrderDetails> {
            override fun createFromParcel(parcel: Parcel): OrderDetails = OrderDetails(parcel)
            override fun newArray(size: Int): Array<OrderDetails?> = arrayOfNulls(size)
        }
    }
}
