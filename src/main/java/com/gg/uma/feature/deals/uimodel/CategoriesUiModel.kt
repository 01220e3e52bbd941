package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * A deals category tile: an aisle (with its deals count and image) or an event category (with
 * its deals).
 * @property categoryImage / categoryDrawableImage drawable of the tile (0: none)
 * @property categoryWebImage image url of the tile (used before the drawable when set)
 * @property categoryDealsCount number of deals in the aisle
 * @property characterLimit number of tiles in the row (the tiles share the width)
 */
data class CategoriesUiModel(
    val title: String? = null,
    val subTitle: String? = null,
    val categoryImage: Int = 0,
    val categoryWebImage: String? = null,
    val categoryDrawableImage: Int = 0,
    val categoryName: String? = null,
    val categoryHeader: String? = null,
    val categoryDealsCount: Int? = null,
    val deals: List<DealUiModel> = emptyList(),
    val categorySize: Int = 0,
    val categoryPosition: Int = 0,
    val position: Int = 0,
    val characterLimit: Int = 0,
    var dividerVisibility: Boolean = true,
    override var uiType: Int = R.layout.viewholder_categories,
) : BaseUiModel {

    val url: String? get() = categoryWebImage

    val resID: Int get() = if (categoryDrawableImage != 0) categoryDrawableImage else categoryImage

    /** Deals count text: the aisle's count, else the number of deals held. */
    val count: String get() = (categoryDealsCount ?: deals.size).toString()

    val contentDesc: String get() = listOfNotNull(categoryName ?: title, "$count deals").joinToString(", ")
}
