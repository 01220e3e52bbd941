package com.gg.uma.feature.wineshop.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * A tile of the wine carousel: a wine ([tileType] 0) or the trailing "view more" tile (1).
 * [productCount] is how many wines the carousel stands for beyond those loaded (or in all).
 */
data class WineShopProductUiModel(
    val productDetails: WcDocs,
    val productCount: Int,
    val tileType: Int
) : BaseUiModel {
    override val uiType: Int
        get() = if (tileType == TILE_VIEW_MORE) R.layout.viewholder_wine_global_search_carousel_item_more
        else R.layout.viewholder_wine_global_search_carousel_item

    companion object {
        const val TILE_PRODUCT = 0
        const val TILE_VIEW_MORE = 1
    }
}
