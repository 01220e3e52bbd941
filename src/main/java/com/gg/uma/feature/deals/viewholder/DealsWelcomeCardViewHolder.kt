package com.gg.uma.feature.deals.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.DealsWelcomeCardUiModel
import com.dornerel.mcommerce.android.databinding.ViewHolderDealsWelcomeCardBinding

/** The welcome card of the deals for-you tab; its got-it and action taps go to [onClick] through the binding. */
class DealsWelcomeCardViewHolder(
    private val binding: ViewHolderDealsWelcomeCardBinding,
    private val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<BaseUiModel>(binding.root) {
    override fun onBindData(data: BaseUiModel) {
        binding.dealsWelcomeCardUiModel = data as DealsWelcomeCardUiModel
        binding.listener = onClick
        binding.executePendingBindings()
    }
}
