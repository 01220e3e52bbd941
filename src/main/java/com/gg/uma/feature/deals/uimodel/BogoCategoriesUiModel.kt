package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * A category of the buy-one-get-one deals, with the images of a few of its products.
 * @property count products count text of the category
 * @property isBogoCarouselVisible whether the category's product carousel is shown
 * @property isUmaProgressVisible whether its products are being loaded
 */
data class BogoCategoriesUiModel(
    val categoryId: String? = null,
    val categoryUrl: String? = null,
    val productImages: List<String> = emptyList(),
    val categoryHeader: String? = null,
    val count: String? = null,
    var isBogoCarouselVisible: Boolean = false,
    var isUmaProgressVisible: Boolean = false,
    override var uiType: Int = R.layout.viewholder_bogo_categories,
) : BaseUiModel {
    val categoryName: String? get() = categoryHeader
    val imageId: String? get() = categoryUrl
}
