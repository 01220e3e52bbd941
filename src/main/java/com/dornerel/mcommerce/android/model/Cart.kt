package com.dornerel.mcommerce.android.model

import com.dornerel.mcommerce.android.model.order.EditOrder
import com.dornerel.mcommerce.android.model.order.PlaceOrderResponse

/**
 * The cart as the screens use it: its products and its totals. Built from the answer of a cart
 * or order change (an edited order or a placed order).
 */
class Cart(private val summary: NewCartSummary?) {

    /** The products of the cart. */
    var items: List<ProductModel> = emptyList()

    constructor(editOrder: EditOrder) : this(
        editOrder.orderSummary?.let {
            NewCartSummary(it.totalEstimatedPrice, it.transactionTotal, it.totalItemQuantity)
        } ?: editOrder.wysiwygOrderSummary?.let {
            NewCartSummary(it.totalBasePrice, it.totalBasePrice, it.totalItemQuantity)
        }
    )

    constructor(placeOrderResponse: PlaceOrderResponse) : this(
        placeOrderResponse.order?.summary?.let {
            NewCartSummary(it.totalEstimatedPrice, it.transactionTotal, it.totalItemQuantity)
        }
    )

    /** The cart's totals, if the answer carried them. */
    fun getCartSummary(): NewCartSummary? = summary
}
