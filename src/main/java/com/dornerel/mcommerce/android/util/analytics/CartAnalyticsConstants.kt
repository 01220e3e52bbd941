package com.dornerel.mcommerce.android.util.analytics

/** Where a cart change comes from, for the cart analytics. */
object CartAnalyticsConstants {

    /** The change was made on the cart page (not on a product card elsewhere). */
    @JvmField
    var isFromCartPage: Boolean = false
}
