package com.gg.uma.feature.reward.uimodel

import com.gg.uma.base.BaseUiModel
import com.dornerel.mcommerce.android.R

/** The FAQ row of the rewards screen: its points FAQ ([faqUrl]) and program details ([rewardUrl]) links. */
data class RewardsFaqUiModel(
    val faqUrl: String = "",
    val rewardUrl: String = "",
    override val uiType: Int = R.layout.viewholder_rewards_faq
) : BaseUiModel
