package com.gg.uma.feature.reward.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.reward.uimodel.RewardsFaqUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsFaqBinding

/** The FAQ row of the rewards screen; its two links go to [onClick] through the layout. */
class RewardsFaqViewHolder(
    private val binding: ViewholderRewardsFaqBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        binding.listener = onClick
        binding.position = bindingAdapterPosition
        binding.data = data as? RewardsFaqUiModel
        binding.executePendingBindings()
    }
}
