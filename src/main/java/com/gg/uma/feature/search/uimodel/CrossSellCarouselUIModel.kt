package com.gg.uma.feature.search.uimodel

import com.dornerel.mcommerce.android.model.ProductModel

/**
 * The one cross-sell carousel of the search results: the products it shows and the list row it is
 * shown at (-1 while none is open). Only one carousel is open at a time.
 */
object CrossSellCarouselUIModel {

    @JvmStatic
    var crossSellProducts: List<ProductModel>? = null

    @JvmStatic
    var positionFor: Int = -1

    /** The products the open carousel binds (empty when none is open). */
    @JvmStatic
    val data: List<ProductModel>
        get() = crossSellProducts.orEmpty()
}
