package com.gg.uma.feature.reward.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderRewardSummaryBinding

/** The scorecard row of the rewards screen (its binding takes no variables). */
class RewardsSummaryViewHolder(
    private val binding: ViewholderRewardSummaryBinding
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        binding.executePendingBindings()
    }
}
