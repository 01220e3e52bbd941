package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The price summary of a checkout, non-SNAP cart or slot response (Checkout.orderSummary,
 * NonSnapCartResponse.orderSummary, Slots.orderSummary): the items' base price, the service fee
 * and fuel surcharge, and whether items carry a promotion that may expire before the slot.
 */
class OrderSummary(
    @SerializedName("totalBasePrice") val totalBasePrice: Double? = null,
    @SerializedName("serviceFee") val serviceFee: Fee? = null,
    @SerializedName("fuelSurcharge") val fuelSurcharge: Fee? = null,
    @SerializedName("hasItemsWithPromoExpiry") val hasItemsWithPromoExpiry: Boolean? = null
) : Serializable {

    /** A fee as charged now ([currentFee]) and before any reduction ([actualFee]). */
    class Fee(
        @SerializedName("currentFee") val currentFee: Double? = null,
        @SerializedName("actualFee") val actualFee: Double? = null
    ) : Serializable
}
