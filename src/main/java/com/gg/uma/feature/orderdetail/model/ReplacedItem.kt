package com.gg.uma.feature.orderdetail.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.util.Constants.SubstitutionItemStatus

/**
 * An ordered item that was substituted, with the items that replace it.
 * @property fulfilledWeight the weight picked for the ordered item (weighted items)
 * @property substitutionPreference the customer's substitution preference for the item (code)
 * @property subApprovalStatus the customer's answer to the substitution
 */
data class ReplacedItem(
    @SerializedName("orderedItemId") val orderedItemId: String? = null,
    @SerializedName("orderedUpcId") val orderedUpcId: String? = null,
    @SerializedName("orderedItemDescription") val orderedItemDescription: String? = null,
    @SerializedName("orderedQuantity") val orderedQuantity: Int? = null,
    @SerializedName("displayType") val displayType: String? = null,
    @SerializedName("orderedWeight") val orderedWeight: String? = null,
    @SerializedName("orderedItemPrice") val orderedItemPrice: Double? = null,
    @SerializedName("fulfilledWeight") val fulfilledWeight: String? = null,
    @SerializedName("subApprovalStatus") val subApprovalStatus: SubstitutionItemStatus? = null,
    @SerializedName("tokenizedLdapId") val tokenizedLdapId: String? = null,
    @SerializedName("substitutionPreference") val substitutionPreference: String? = null,
    @SerializedName("replacements") val replacements: List<Items>? = null,
) : Parcelable {

    /** Written as its JSON form, so every field round-trips. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReplacedItem> {
        override fun createFromParcel(parcel: Parcel): ReplacedItem = Gson().fromJson(parcel.readString(), ReplacedItem::class.java)
        override fun newArray(size: Int): Array<ReplacedItem?> = arrayOfNulls(size)
    }
}
