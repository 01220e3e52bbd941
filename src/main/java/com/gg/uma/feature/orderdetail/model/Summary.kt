package com.gg.uma.feature.orderdetail.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Totals of an order: items, savings, taxes and fees, tip, credit on account and promo codes.
 * @property totalSavings savings without the promo codes
 */
data class Summary(
    @SerializedName("itemCount") val itemCount: Int? = null,
    @SerializedName("grossItemTotal") val grossItemTotal: Double? = null,
    @SerializedName("totalSavings") val totalSavings: Double? = null,
    @SerializedName("savings") val savings: List<SavingItem>? = null,
    @SerializedName("promoCodes") val promoCodes: List<PromoCodes?>? = null,
    @SerializedName("totalTaxesAndFees") val totalTaxesAndFees: Double? = null,
    @SerializedName("taxesAndFees") val taxesAndFees: List<TaxOrFee>? = null,
    @SerializedName("driverTip") val driverTip: Double? = null,
    @SerializedName("coa") val coa: Double? = null,
    @SerializedName("grossOrderTotal") val grossOrderTotal: Double? = null,
) : Parcelable {

    /**
     * Savings shown in the summary: with [withPromo] the promo code amounts are counted among
     * the savings. Null when the order has no savings at all.
     */
    fun totalSavingsWithPromo(withPromo: Boolean): Double? {
        val promo = if (withPromo) promoCodes.orEmpty().sumOf { it?.amount ?: 0.0 } else 0.0
        return when {
            totalSavings == null && promo == 0.0 -> null
            else -> (totalSavings ?: 0.0) + promo
        }
    }

    /** Written as its JSON form, so every field round-trips. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Summary> {
        override fun createFromParcel(parcel: Parcel): Summary = Gson().fromJson(parcel.readString(), Summary::class.java)
        override fun newArray(size: Int): Array<Summary?> = arrayOfNulls(size)
    }
}
