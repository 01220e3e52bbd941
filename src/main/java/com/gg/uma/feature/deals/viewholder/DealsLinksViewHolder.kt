package com.gg.uma.feature.deals.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.DealsLinksUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderDealsLinksBinding

/** The links row at the end of the deals for-you tab; its links' taps go to [onClick] through the binding. */
class DealsLinksViewHolder(
    private val binding: ViewholderDealsLinksBinding,
    private val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<BaseUiModel>(binding.root) {
    override fun onBindData(data: BaseUiModel) {
        binding.dealsLinksUiModel = data as DealsLinksUiModel
        binding.listener = onClick
        binding.executePendingBindings()
    }
}
