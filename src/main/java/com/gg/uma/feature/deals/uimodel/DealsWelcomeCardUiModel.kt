package com.gg.uma.feature.deals.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** The welcome card shown on the deals screen until the user dismisses it. */
data class DealsWelcomeCardUiModel(
    override var uiType: Int = R.layout.view_holder_deals_welcome_card,
) : BaseUiModel
