package com.gg.uma.feature.reward.uimodel

import com.dornerel.mcommerce.android.R
import com.gg.uma.base.BaseUiModel

/**
 * The carousel of gallery rewards the member can redeem.
 * @property balance the member's rewards available
 * @property rewardList the rewards shown
 */
data class RewardsCarouselUiModel(
    val balance: Int = 0,
    val rewardList: List<RewardsItemUiData> = emptyList(),
    override var uiType: Int = R.layout.viewholder_rewards_carousel,
) : BaseUiModel
