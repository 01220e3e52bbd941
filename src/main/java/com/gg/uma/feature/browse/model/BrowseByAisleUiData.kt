package com.gg.uma.feature.browse.model

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData

/**
 * The browse screen's aisle carousel: its aisle tiles in display order.
 * @property uiType the row's layout (viewholder_browse_aisle_carousel), which picks its view holder
 * @property title section title; null shows the layout's own title
 */
data class BrowseByAisleUiData(
    override val uiType: Int,
    val aisleDataList: List<AisleUiData> = emptyList(),
    val title: String? = null
) : BaseUiModel
