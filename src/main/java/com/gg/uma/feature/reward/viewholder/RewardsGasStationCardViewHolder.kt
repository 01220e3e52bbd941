package com.gg.uma.feature.reward.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.reward.uimodel.GasStationCardUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderGasStationCardBinding

/** The fuel rewards card of the rewards screen; a tap goes to [onClick] through the layout. */
class RewardsGasStationCardViewHolder(
    private val binding: ViewholderGasStationCardBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        binding.listener = onClick
        binding.position = bindingAdapterPosition
        binding.model = data as? GasStationCardUiModel
        binding.executePendingBindings()
    }
}
