package com.gg.uma.feature.orderdetail.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A payment transaction of an order (e.g. an EBT or gift card charge) with the balance left.
 * @property authorizationDate date of the charge ("yyyy-MM-dd")
 * @property authorizationTime time of the charge ("hh:mm:ss.SSS'Z'")
 */
data class TransactionItem(
    @SerializedName("type") val type: String? = null,
    @SerializedName("cardNumber") val cardNumber: String? = null,
    @SerializedName("amount") val amount: String? = null,
    @SerializedName("availableBalance") val availableBalance: String? = null,
    @SerializedName("authorizationDate") val authorizationDate: String? = null,
    @SerializedName("authorizationTime") val authorizationTime: String? = null,
) : Parcelable {

    /** Written as its JSON form, so every field round-trips. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TransactionItem> {
        override fun createFromParcel(parcel: Parcel): TransactionItem = Gson().fromJson(parcel.readString(), TransactionItem::class.java)
        override fun newArray(size: Int): Array<TransactionItem?> = arrayOfNulls(size)
    }
}
