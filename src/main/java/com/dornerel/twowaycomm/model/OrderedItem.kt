/*
 * Lets an ordered item, with its substitutes, travel between screens as a Parcelable.
 * writeToParcel and the Parcel constructor walk the eleven fields in the same order. Any change to
 * one must be mirrored in the other, or later fields are read from the wrong place.
 */
package com.dornerel.twowaycomm.model

import android.os.Parcel
import android.os.Parcelable

/** An item of the order that a chat is about, with the items substituted for it. */
data class OrderedItem(
    val itemId: String? = null,
    val itemTitle: String? = null,
    val itemQuantity: Int? = null,
    val itemTotal: Double? = null,
    val substitutedItems: List<SubstitutedItem>? = null,
    val imageUrl: String? = null,
    val itemUpc: String? = null,
    val displayedQuantity: String? = null,
    val fulfilledWeight: String? = null,
    val orderedWeight: String? = null,
    val displayType: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        if (parcel.readInt() == 0) null else parcel.createTypedArrayList(SubstitutedItem.CREATOR),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(itemTitle)
        // writeValue keeps a null quantity or total, and readValue gives null back, so a missing
        // quantity stays null rather than becoming 0.
        parcel.writeValue(itemQuantity)
        parcel.writeValue(itemTotal)
        // A 0 or 1 flag comes first, so a null list reads back as null while an empty list reads
        // back as an empty list.
        if (substitutedItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeTypedList(substitutedItems)
        }
        parcel.writeString(imageUrl)
        parcel.writeString(itemUpc)
        parcel.writeString(displayedQuantity)
        parcel.writeString(fulfilledWeight)
        parcel.writeString(orderedWeight)
        parcel.writeString(displayType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OrderedItem> {
        override fun createFromParcel(parcel: Parcel): OrderedItem = OrderedItem(parcel)
        override fun newArray(size: Int): Array<OrderedItem?> = arrayOfNulls(size)
    }
}
