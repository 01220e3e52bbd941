package com.gg.uma.feature.mylist.model

/**
 * The products a free-form list item can be swapped for: the store's products that match the
 * searched text.
 */
class MyListSwapProductResponse(
    val products: List<SwapProduct>? = null
) {
    /** A product offered as a swap: its id, name, image and price. */
    class SwapProduct(
        val id: String? = null,
        val name: String? = null,
        val imageUrl: String? = null,
        val price: Double? = null
    )
}
