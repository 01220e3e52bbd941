/*
 * Holds the products for one popular-products carousel row, rendered with the
 * viewholder_popular_product_carousel layout by default.
 */
package com.gg.uma.feature.buyagain.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

data class PopularProductsCarouselUiModel(
    val list: List<ProductModel>,
    override var uiType: Int = R.layout.viewholder_popular_product_carousel
) : BaseUiModel
