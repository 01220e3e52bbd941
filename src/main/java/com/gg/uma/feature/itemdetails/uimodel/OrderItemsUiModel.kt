package com.gg.uma.feature.itemdetails.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.marketplace.Seller
import java.text.NumberFormat
import java.util.Locale

/**
 * An item of an order (shopped, in progress, refunded or in refund review).
 * @property orderItem the item's product number (bpn)
 * @property itemTotal price of the item line
 * @property goodPrice price before savings (shown struck through when higher)
 * @property refundText refund state text for refunded items (null otherwise)
 * @property lastItem the last row of its section
 */
data class OrderItemsUiModel(
    val orderItem: String? = null,
    val orderItemDescription: String? = null,
    val itemTotal: Double = 0.0,
    val goodPrice: Double = 0.0,
    val orderItemQty: Int? = null,
    val itemCode: String? = null,
    val imageUrl: String? = null,
    val displayedQuantity: String? = null,
    val displayedQuantityForContentDescription: String? = null,
    val seller: Seller? = null,
    val isMarketPlace: Boolean? = null,
    val isWineItem: Boolean = false,
    val isMinimalPDPEnabled: Boolean = false,
    val fulfilledWeight: String? = null,
    val displayType: String? = null,
    val orderedWeight: String? = null,
    val refundText: String? = null,
    val isSubstituted: Boolean = false,
    override var uiType: Int = R.layout.layout_order_item_details,
) : BaseUiModel {

    var lastItem: Boolean = false

    val id: String? get() = orderItem
    val itemDescription: String? get() = orderItemDescription
    val price: String get() = formatPrice(itemTotal)
    val quantity: String get() = orderItemQty?.toString().orEmpty()
    val displayQuantity: String? get() = displayedQuantity

    /** The price before savings, when it is higher than the price paid; null otherwise. */
    val strikeThroughPriceText: String? get() = if (goodPrice > itemTotal) formatPrice(goodPrice) else null

    private fun formatPrice(value: Double): String = NumberFormat.getCurrencyInstance(Locale.US).format(value)
}
