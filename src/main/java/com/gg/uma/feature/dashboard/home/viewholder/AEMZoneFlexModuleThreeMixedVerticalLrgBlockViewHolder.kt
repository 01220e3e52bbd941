package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding

/** An AEM zone's flex module row: its cards show the zone, and taps go to [onClick]. */
class AEMZoneFlexModuleThreeMixedVerticalLrgBlockViewHolder(
    private val binding: ViewholderAemZoneFlexModuleThreeMixedVerticalLrgBlockBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        binding.listener = onClick
        binding.model = data as? AEMZoneUiModel
        binding.executePendingBindings()
    }
}
