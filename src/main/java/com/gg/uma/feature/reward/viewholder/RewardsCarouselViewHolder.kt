package com.gg.uma.feature.reward.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.reward.uimodel.RewardsCarouselUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsCarouselBinding

/** The rewards carousel row of the rewards screen; its taps (a reward, show all) go to [onClick] through the layout. */
class RewardsCarouselViewHolder(
    private val binding: ViewholderRewardsCarouselBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        binding.listener = onClick
        binding.position = bindingAdapterPosition
        binding.uicarouselmodel = data as? RewardsCarouselUiModel
        binding.executePendingBindings()
    }
}
