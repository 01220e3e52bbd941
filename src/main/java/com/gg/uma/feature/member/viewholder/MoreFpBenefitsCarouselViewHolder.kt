package com.gg.uma.feature.member.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.databinding.ViewholderMoreFpBenefitsCarouselBinding

/** The carousel of more FreshPass benefits; taps on its cards go to [onClick]. */
class MoreFpBenefitsCarouselViewHolder(
    private val viewBinding: ViewholderMoreFpBenefitsCarouselBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    /** The row's model, listener and position are bound together, so a reused row never shows an old item. */
    override fun onBindData(data: BaseUiModel) {
        viewBinding.setVariable(BR.model, data)
        viewBinding.setVariable(BR.listener, onClick)
        viewBinding.setVariable(BR.position, bindingAdapterPosition)
        viewBinding.executePendingBindings()
    }
}
