package com.gg.uma.feature.member.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.dornerel.mcommerce.android.R

/**
 * The rewards carousel of the member "for you" tab: the member's reward [balance] and the
 * rewards shown ([rewardList]).
 */
data class RewardsMemberForYouUiModel(
    val balance: Int = 0,
    val rewardList: List<RewardsItemUiData> = emptyList(),
    override val uiType: Int = R.layout.viewholder_for_you_rewards_carousel
) : BaseUiModel
