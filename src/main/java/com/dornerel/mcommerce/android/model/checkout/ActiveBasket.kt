package com.dornerel.mcommerce.android.model.checkout

/**
 * One basket the customer can check out (the grocery cart, a marketplace seller's cart, a wine
 * shipping order), as listed on the active-baskets sheet.
 * @property drawableId the basket's logo as a drawable resource (0 when [drawableUrl] gives it)
 * @property drawableUrl the basket's logo as an image URL (a marketplace seller's logo)
 */
data class ActiveBasket(
    val basketName: String? = null,
    val drawableId: Int = 0,
    val drawableUrl: String? = null,
    val isMarketplaceSeller: Boolean = false,
    val isWineShippingOrder: Boolean = false
)
