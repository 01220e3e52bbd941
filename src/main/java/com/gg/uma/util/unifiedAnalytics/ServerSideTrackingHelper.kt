package com.gg.uma.util.unifiedAnalytics

import com.dornerel.mcommerce.android.model.GetCartResponse
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.unifiedanalytics.model.Event
import com.dornerel.unifiedanalytics.model.Global
import com.dornerel.unifiedanalytics.model.Product
import com.dornerel.unifiedanalytics.model.UAEContextData

/**
 * Builds the server-side analytics events of the shop and keeps what they share between events:
 * the id of the cart last changed and the search attribution token an add to cart follows from.
 */
object ServerSideTrackingHelper {

    private var lastCartId: String? = null
    private var attributionToken: String? = null

    /** Remembers the cart last changed; the next cart events report it. */
    @JvmStatic
    fun setLastCartId(cartId: String?) {
        lastCartId = cartId
    }

    /** Remembers the search attribution token the next cart event follows from. */
    @JvmStatic
    fun setAttributionToken(token: String?) {
        attributionToken = token
    }

    /** Forgets the attribution token when [clear] is true (it belongs to one add to cart only). */
    @JvmStatic
    fun clearAttributionToken(clear: Boolean) {
        if (clear) attributionToken = null
    }

    /**
     * The event of adding or removing [product] ([eventName], e.g. "cart_add") on [pageName]: the
     * product with its quantity, price and the cart of [carts] that holds it (else the last cart).
     */
    @JvmStatic
    @JvmOverloads
    fun generateUAEContextDataForAddOrRemoveToCartEvent(
        product: ProductModel?,
        carts: List<GetCartResponse>?,
        eventName: String,
        pageName: String,
        isFromProductDetails: Boolean = false
    ): UAEContextData {
        val itemId = product?.id
        val cartId = carts?.find { cart -> cart.cartItemsList?.any { it.itemId == itemId } == true }?.cartId ?: lastCartId
        return UAEContextData().apply {
            event = Event(type = "userAction", name = if (isFromProductDetails) "pdp" else null, subEvent = eventName)
            global = Global(attributionToken = attributionToken, cartId = cartId, pageName = pageName)
            this.product = product?.let { listOf(Product(it.id, it.qty, it.price, cartId)) }
        }
    }
}
