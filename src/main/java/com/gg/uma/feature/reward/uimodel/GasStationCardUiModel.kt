package com.gg.uma.feature.reward.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** The card of the rewards screen that opens the gas station selection when tapped. */
data class GasStationCardUiModel(
    override val uiType: Int = R.layout.viewholder_gas_station_card
) : BaseUiModel
