/*
 * Pairs an ordered item with the item given in its place, plus name, quantity and image. It
 * parcels all five as strings in a fixed order.
 */
package com.gg.uma.feature.orderdetail.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** An item of the order that was substituted: the item ordered and the item given instead. */
data class SubstitutedItems(
    @SerializedName("orderedItemId") val orderedItemId: String? = null,
    @SerializedName("substitutedItemId") val substitutedItemId: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("quantity") val quantity: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null
) : Parcelable {

    /**
     * The write order must match the constructor arguments in createFromParcel. Quantity is text
     * here, so it goes through writeString like the rest.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderedItemId)
        parcel.writeString(substitutedItemId)
        parcel.writeString(name)
        parcel.writeString(quantity)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SubstitutedItems> {
        /**
         * Five positional reads rebuild the object. Adding a field means adding it at the same
         * position on both sides.
         */
        override fun createFromParcel(parcel: Parcel): SubstitutedItems = SubstitutedItems(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<SubstitutedItems?> = arrayOfNulls(size)
    }
}
