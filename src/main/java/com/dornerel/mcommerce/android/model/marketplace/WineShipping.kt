package com.dornerel.mcommerce.android.model.marketplace

/** Whether [cartCategory] (a cart's or item's category label) names the wine-shipping cart. */
fun isWineShippingEnabled(cartCategory: String?): Boolean =
    cartCategory.equals(CartCategory.WINE.label, ignoreCase = true)
