package com.gg.uma.feature.reward.uimodel

import android.text.SpannableString

/**
 * The cash-rewards card while cash rewards are switched on.
 * @property rewardBalance rewards available
 * @property rewardPoints points collected towards the next reward
 * @property rewardExpiringBalance text of the rewards about to expire
 */
data class CashRewardsToggleOnUiModel(
    val title: String? = null,
    val progressBarTitle: String? = null,
    val rewardsSubTitle: String? = null,
    val noRewardsSubTitle: String? = null,
    val expirySubTitle: String? = null,
    val disclaimer: SpannableString? = null,
    val ctaLink: String? = null,
    val isChecked: Boolean = true,
    val rewardBalance: Int? = null,
    val rewardPoints: Int? = null,
    val rewardExpiringBalance: String? = null,
)
