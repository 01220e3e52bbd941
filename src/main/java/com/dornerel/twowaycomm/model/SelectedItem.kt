/*
 * Carries the subject of a chat as a Parcelable, nesting the ordered item in the same parcel.
 * Fields are written and read in one fixed order, and a 0 or 1 flag before the item marks whether
 * it is present.
 */
package com.dornerel.twowaycomm.model

import android.os.Parcel
import android.os.Parcelable

/**
 * What a chat with the shopper is opened for: the order, the item in question (if any), and the
 * kind of ticket (out of stock, substitution...).
 */
data class SelectedItem(
    val orderNumber: String? = null,
    val item: OrderedItem? = null,
    val orderedOn: String? = null,
    val fulfillmentType: String? = null,
    val deliveryAddress: String? = null,
    val ticketType: MessageSubType? = null,
    val tokenizedldapId: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else OrderedItem.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()?.let { MessageSubType.valueOf(it) },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNumber)
        if (item == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The item is written inline at this position, so reading it back goes through
            // OrderedItem.CREATOR at the same position.
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(orderedOn)
        parcel.writeString(fulfillmentType)
        parcel.writeString(deliveryAddress)
        // The ticket type travels by its enum name; reading a name that no MessageSubType constant
        // has makes valueOf throw.
        parcel.writeString(ticketType?.name)
        parcel.writeString(tokenizedldapId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SelectedItem> {
        override fun createFromParcel(parcel: Parcel): SelectedItem = SelectedItem(parcel)
        override fun newArray(size: Int): Array<SelectedItem?> = arrayOfNulls(size)
    }
}
