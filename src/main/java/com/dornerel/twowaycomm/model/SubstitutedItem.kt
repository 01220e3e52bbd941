/*
 * Holds a substituted item's details, with Gson field names for JSON mapping. It builds a
 * localized description string and implements Parcelable so it can be passed between Android
 * components. getSubDescription picks one of four string resources, depending on whether the item
 * is shown by weight and whether it is for display. It then fills in the description, the quantity
 * or weight, and the price. writeToParcel and createFromParcel must use the same field order, with
 * an int presence flag before the nullable quantity and price.
 */
package com.dornerel.twowaycomm.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.dornerel.twowaycomm.R

data class SubstitutedItem(
    @SerializedName("substitutedItemId")
    val substitutedItemId: String? = null,

    @SerializedName("substitutedItemDescription")
    val substitutedItemDescription: String? = null,

    @SerializedName("substitutedQuantity")
    val substitutedQuantity: Int? = null,

    @SerializedName("substitutedItemPrice")
    val substitutedItemPrice: Double? = null,

    @SerializedName("imageUrl")
    val imageUrl: String? = null,

    @SerializedName("subApprovalStatus")
    val subApprovalStatus: String? = null,

    @SerializedName("substitutedUpcId")
    val substitutedUpcId: String? = null,

    val displayedQuantity: String? = null,
    val substitutedDisplayType: String? = null,
    val substitutedFulfilledWeight: String? = null
) : Parcelable {

     /**
      * isToDisplay chooses between the two templates of each pair; isDisplayWeightedIncrement only
      * matters when the display type parses to 3.
      */
     fun getSubDescription(context: Context, isToDisplay: Boolean, isDisplayWeightedIncrement: Boolean): String {
        val description = substitutedItemDescription ?: ""
        // A null price falls back to the string "0.0", so itemPrice is either a Double or that
        // string and is only used through interpolation; a price of 2.5 renders as "$2.5".
        val itemPrice = substitutedItemPrice ?: "0.0"
         // Weight is shown only for display type "3" with the flag set: a fulfilled weight of
         // "1.25" becomes "1.25 lb", and a null weight yields null, which becomes an empty qty
         // below.
         val quantity = if(substitutedDisplayType?.toIntOrNull() == 3 && isDisplayWeightedIncrement) {
             substitutedFulfilledWeight?.let { "$it lb" }
         } else substitutedQuantity?.toString()

        val qty = quantity ?: ""

        val resId = if (substitutedDisplayType?.toIntOrNull() == 3 && isDisplayWeightedIncrement) {
            when {
                isToDisplay -> R.string.substitution_description_original_weighted_item
                else -> R.string.substitution_description_original_weighed_item_description
            }
        } else {
            when {
                isToDisplay -> R.string.substitution_description_original
                else -> R.string.substitution_description_original_description
            }
        }

        // When the price is null or 0.0, the exact text "for $0.0" is stripped from the formatted
        // result; any other rendering of a zero price is left unchanged.
        return context.getString(resId, description, qty, "$$itemPrice")
            .let { if ((substitutedItemPrice ?: 0.0) == 0.0) it.replace("for $0.0", "") else it }
    }

    companion object CREATOR : Parcelable.Creator<SubstitutedItem> {
        override fun createFromParcel(parcel: Parcel): SubstitutedItem {
            // Reads fields in the same order writeToParcel writes them; a flag of 0 means the
            // value was null and nothing else was written for it.
            return SubstitutedItem(
                parcel.readString(),
                parcel.readString(),
                // nullable values are preceded by a presence flag
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SubstitutedItem?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(substitutedItemId)
        parcel.writeString(substitutedItemDescription)
        // Writes 0 for null, or 1 followed by the value, matching the flag checks in
        // createFromParcel.
        if (substitutedQuantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(substitutedQuantity)
        }
        if (substitutedItemPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(substitutedItemPrice)
        }
        parcel.writeString(imageUrl)
        parcel.writeString(subApprovalStatus)
        parcel.writeString(substitutedUpcId)
        parcel.writeString(displayedQuantity)
        parcel.writeString(substitutedDisplayType)
        parcel.writeString(substitutedFulfilledWeight)
    }
}
