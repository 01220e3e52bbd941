package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.RewardsUiData
import com.dornerel.mcommerce.android.databinding.ViewholderRewardsBinding

/** The rewards row of the home screen; a tap goes to [onClick] through the layout. */
class RewardsViewHolder(
    private val binding: ViewholderRewardsBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        binding.itemClickListener = onClick
        binding.rewardsUiData = data as? RewardsUiData
        binding.executePendingBindings()
    }
}
