/*
 * Holds the products for one product-item carousel row, rendered with the
 * viewholder_product_item_carousel layout by default.
 */
package com.gg.uma.feature.buyagain.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

data class ProductItemCarouselUiModel(
    val list: List<ProductModel>,
    override var uiType: Int = R.layout.viewholder_product_item_carousel
) : BaseUiModel
