package com.gg.uma.feature.reward.uimodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Status

/** The rewards screen's content: whether it loaded and its rows (summary, rewards, FAQ ...). */
data class RewardUiModel(
    val status: Status,
    val rewardList: List<BaseUiModel>? = null,
)
