package com.dornerel.mcommerce.android.model

/** What the main screen needs to open a product's details: the product and where it was tapped. */
data class ProductDetailsNavigationWrapper(
    val productModel: ProductModel,
    val position: Int,
    val isProp65Clicked: Boolean = false,
    val isProductFromWineOrder: Boolean = false,
    val isFromQuickAdd: Boolean = false,
    val isFromBiaSns: Boolean = false,
    val isFromGlobalCrossSeller: Boolean = false,
    val isFromLandingPage: Boolean = false
)
