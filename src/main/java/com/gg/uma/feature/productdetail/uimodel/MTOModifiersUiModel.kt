package com.gg.uma.feature.productdetail.uimodel

import com.gg.uma.base.BaseUiModel

/**
 * A made-to-order modifier on the product details (e.g. "Choose your bread"): its header row
 * ([name], [subHeading], "pick at least [minSelect]") and its [options] ([MTOOptionsUiModel] rows).
 * [controlType] is "radio" (one pick) or "checkbox" (up to [maxSelect]); [mRequiredOptionSelectedCount]
 * is -1 until a pick was made, then the number of required picks made.
 */
data class MTOModifiersUiModel(
    val name: String = "",
    val subHeading: String = "",
    val minSelect: Int = 0,
    val maxSelect: Int = 0,
    val controlType: String = "",
    val options: List<BaseUiModel>? = null,
    val parentPositon: Int = 0,
    var mRequiredOptionSelectedCount: Int = -1,
    override val uiType: Int,
) : BaseUiModel
