package com.gg.uma.feature.orderdetail.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * One way the order is paid (a card, EBT, credit on account...) and the amount put on it.
 * @property cardNumber last digits of the card (null for non-card payments)
 * @property cardType brand of the card (e.g. "Visa")
 */
data class TenderItem(
    @SerializedName("type") val type: PaymentType? = null,
    @SerializedName("cardType") val cardType: String? = null,
    @SerializedName("cardNumber") val cardNumber: String? = null,
    @SerializedName("amount") val amount: String? = null,
) : Parcelable {

    /** The payment type, [PaymentType.UNKNOWN] when the server sent none or an unknown one. */
    val paymentTypeValue: PaymentType get() = type ?: PaymentType.UNKNOWN

    /** Written as its JSON form, so every field round-trips. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TenderItem> {
        override fun createFromParcel(parcel: Parcel): TenderItem = Gson().fromJson(parcel.readString(), TenderItem::class.java)
        override fun newArray(size: Int): Array<TenderItem?> = arrayOfNulls(size)
    }
}
