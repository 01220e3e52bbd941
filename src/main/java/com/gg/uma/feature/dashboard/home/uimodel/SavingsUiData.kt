package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.savings.uimodel.SavingsItemUiData
import com.dornerel.mcommerce.android.R

/**
 * The savings events row (deals for you, categories tab).
 * @property marginTop top margin of the row in pixels
 */
data class SavingsUiData(
    val savingsList: List<SavingsItemUiData> = emptyList(),
    var marginTop: Float = 0f,
    override var uiType: Int = R.layout.viewholder_savings,
) : BaseUiModel
