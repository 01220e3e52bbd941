package com.gg.uma.feature.dashboard.home.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/**
 * The home screen's rewards card.
 * @property rewardBalance rewards available to use
 * @property rewardsExpiring rewards that expire soon
 * @property showWhiteBG white card background instead of the secondary colour
 */
data class RewardsUiData(
    val rewardBalance: Int = 0,
    val rewardsExpiring: Int = 0,
    val showWhiteBG: Boolean? = false,
    override var uiType: Int = R.layout.viewholder_rewards
) : BaseUiModel
