package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** A section title row of the deals categories list. */
data class HeaderTextUiModel(
    val title: String? = null,
    override var uiType: Int = R.layout.viewholder_header,
) : BaseUiModel
