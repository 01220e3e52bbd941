package com.gg.uma.feature.orderdetail.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.util.Constants.SubstitutionItemStatus

/**
 * An item of an order (ordered, refunded, out of stock or a replacement).
 * @property itemTotal total price of the item line (as sent, a number in text)
 * @property quantityType "WEIGHTED" for items sold by weight
 * @property displayType "3" when the quantity is shown as a weight
 * @property subApprovalStatus approval of a substitution proposed for the item
 * @property entryId, itemScanCode, pickedItemUpcPk the picking record of a replacement (sent back with an approval)
 */
data class Items(
    @SerializedName("bpnNum") val bpnNum: String? = null,
    @SerializedName("itemId") val itemId: String? = null,
    @SerializedName("upcId") val upcId: String? = null,
    @SerializedName("itemDescription") val itemDescription: String? = null,
    @SerializedName("itemCode") val itemCode: String? = null,
    @SerializedName("quantity") val quantity: Int? = null,
    @SerializedName("orderedQuantity") val orderedQuantity: Int? = null,
    @SerializedName("quantityType") val quantityType: String? = null,
    @SerializedName("displayType") val displayType: String? = null,
    @SerializedName("orderedWeight") val orderedWeight: String? = null,
    @SerializedName("fulfilledWeight") val fulfilledWeight: String? = null,
    @SerializedName("itemTotal") val itemTotal: String? = null,
    @SerializedName("itemStrikeThroughTotal") val itemStrikeThroughTotal: Double? = null,
    @SerializedName("itemPrice") val itemPrice: Double? = null,
    @SerializedName("isSubstituted") val isSubstituted: Boolean? = null,
    @SerializedName("subApprovalStatus") val subApprovalStatus: SubstitutionItemStatus? = null,
    @SerializedName("entryId") val entryId: String? = null,
    @SerializedName("itemScanCode") val itemScanCode: String? = null,
    @SerializedName("pickedItemUpcPk") val pickedItemUpcPk: String? = null,
) : Parcelable {

    /** Written as its JSON form, so every field round-trips. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Items> {
        override fun createFromParcel(parcel: Parcel): Items = Gson().fromJson(parcel.readString(), Items::class.java)
        override fun newArray(size: Int): Array<Items?> = arrayOfNulls(size)
    }
}
