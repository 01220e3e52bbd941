package com.gg.uma.feature.itemdetails.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** A section header row of the order's item details list, announced as a heading. */
data class ItemDetailsHeaderItemModel(
    val title: String? = null,
    override val uiType: Int = R.layout.item_details_header_item,
) : BaseUiModel
