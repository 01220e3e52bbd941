package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * A product of the customer's purchase history ("buy it again"): what it is, its price at the
 * store, whether it is still sold ([status] "inactive" when not) and whether it is out of stock.
 */
data class PurchaseItem(
    @SerializedName("id") val productId: String? = null,
    @SerializedName("name") val productName: String? = null,
    @SerializedName("upc") val productUpc: String? = null,
    @SerializedName("price") val productPrice: Double? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("isItemOutOfStock")
    @get:JvmName("itemOutOfStock")
    val isItemOutOfStock: Boolean = false
) : BaseProduct {
    override fun id(): String? = productId
    override fun name(): String? = productName
    override fun upc(): String? = productUpc
    override fun price(): Double = productPrice ?: 0.0
    override fun status(): String? = status
    override fun isItemOutOfStock(): Boolean? = isItemOutOfStock
}
