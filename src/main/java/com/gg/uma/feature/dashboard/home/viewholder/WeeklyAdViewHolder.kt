package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyAdUiData
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklyadBinding

/** The weekly ad card; a tap reports the card and its row position to [onClick]. */
class WeeklyAdViewHolder(
    private val binding: ViewholderWeeklyadBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        binding.model = data as? WeeklyAdUiData
        binding.position = bindingAdapterPosition
        binding.listener = onClick
        binding.executePendingBindings()
    }
}
