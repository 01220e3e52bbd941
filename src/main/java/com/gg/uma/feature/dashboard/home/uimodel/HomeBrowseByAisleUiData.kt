package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.dornerel.mcommerce.android.R

/**
 * The "browse by aisle" carousel (home and deals screens): the aisle tiles in display order.
 * @property title section title; null shows the default "browse aisle categories" title
 * @property showSeeAll whether the section header offers "view all"
 */
data class HomeBrowseByAisleUiData(
    val list: List<AisleUiData> = emptyList(),
    val title: String? = null,
    val showSeeAll: Boolean = true,
    override var uiType: Int = R.layout.viewholder_aisle
) : BaseUiModel {
    val aisleDataList: List<AisleUiData> get() = list
}
