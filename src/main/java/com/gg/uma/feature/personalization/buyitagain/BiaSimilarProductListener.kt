package com.gg.uma.feature.personalization.buyitagain

import com.dornerel.mcommerce.android.model.ProductModel

/** A buy-it-again screen that opens the similar products of a product and refreshes its list. */
interface BiaSimilarProductListener {
    fun openSimilarProducts(product: ProductModel)

    fun refreshAdapter()
}
