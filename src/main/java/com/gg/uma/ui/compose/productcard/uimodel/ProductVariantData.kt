package com.gg.uma.ui.compose.productcard.uimodel

/**
 * The "more variants" label of a product card: its text and spoken text, the variant (flavor or
 * size) of this product, the key its click opens, and whether the label shows.
 */
data class ProductVariantData(
    val productOnClickKey: String? = null,
    val productVariantText: String? = null,
    val productVariantOnClick: String? = null,
    val productVariantAccessibilityText: String? = null,
    val isBaseVariantFFEnabled: Boolean? = null,
    var restrictBaseVariantNotificationCall: Boolean? = null,
    val displayProductVariant: Boolean = false
)
