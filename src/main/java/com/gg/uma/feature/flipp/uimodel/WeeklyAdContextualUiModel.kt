package com.gg.uma.feature.flipp.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * The contextual touch-point card of the weekly-ad flyer list (the card that asks the user to
 * opt in to offer messages). It carries no data of its own: the card's holder reads the channel
 * to prompt for from the view model once the card is on screen.
 */
data class WeeklyAdContextualUiModel(
    override val uiType: Int = R.layout.viewholder_weeklyad_contextual_card
) : BaseUiModel
