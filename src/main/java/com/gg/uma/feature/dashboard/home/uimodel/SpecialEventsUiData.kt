package com.gg.uma.feature.dashboard.home.uimodel

import com.dornerel.mcommerce.android.R
import com.gg.uma.base.BaseUiModel

/**
 * The special event (e.g. seasonal promotion) banner of the home screen.
 * @property img drawable of the banner (0: none)
 */
data class SpecialEventsUiData(
    val img: Int = 0,
    override var uiType: Int = R.layout.viewholder_special_event_banner,
) : BaseUiModel
