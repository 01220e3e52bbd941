package com.gg.uma.feature.deals.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.HeaderTextUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderHeaderBinding

/** The section header row of the deals categories list: it shows the section's title. */
class HeaderViewHolder(
    private val binding: ViewholderHeaderBinding,
    @Suppress("UNUSED_PARAMETER") onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<BaseUiModel>(binding.root) {
    override fun onBindData(data: BaseUiModel) {
        binding.model = data as HeaderTextUiModel
        binding.executePendingBindings()
    }
}
