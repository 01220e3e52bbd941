package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An order a refund can be asked for, as the refund list shows it. */
data class RefundOrder(
    @SerializedName("orderNumber") val orderNumber: String? = null,
    @SerializedName("storeId") val storeId: String? = null,
    @SerializedName("orderDate") val orderDate: String? = null,
    @SerializedName("orderTotal") val orderTotal: Double? = null,
    /** How the order was paid (e.g. "PayPal"); PayPal orders are refunded another way. */
    @SerializedName("cardType") val cardType: String? = null
) : Serializable {
    /** On the list's header row: whether any orders follow it. */
    @Transient var hasItems: Boolean = false
}
