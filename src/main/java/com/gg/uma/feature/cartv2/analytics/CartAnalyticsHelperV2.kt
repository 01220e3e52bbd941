package com.gg.uma.feature.cartv2.analytics

import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.AdobeAnalytics

/**
 * The cart screen's analytics: the page states it reports and the figures the back-press hand-off
 * sends with the cart.
 */
class CartAnalyticsHelperV2 {

    /**
     * The number of coupons (offers) on the cart's products, for the analytics of a cart that is
     * left. Without products, or for an empty cart ([cartSubTotal] null), it is 0.
     */
    fun getTotalCouponsForAnalytics(products: List<ProductModel>, cartSubTotal: Double?): Int {
        if (cartSubTotal == null) return 0
        return products.sumOf { it.offers?.size ?: 0 }
    }

    /** The shopper-notes sheet was shown for a cart item. */
    fun trackShopperNotesState() {
        AdobeAnalytics.trackState(CART_PAGE, SHOPPER_NOTES_PAGE)
    }

    /** The SNAP (EBT) link of the cart was opened. */
    fun trackSnapV2LinkOpened() {
        AdobeAnalytics.trackAction(SNAP_V2_LINK_ACTION, null)
    }

    companion object {
        const val CART_PAGE = "cart"
        const val SHOPPER_NOTES_PAGE = "shopper-notes"
        const val SNAP_V2_LINK_ACTION = "cart:snap-ebt-link"
    }
}
