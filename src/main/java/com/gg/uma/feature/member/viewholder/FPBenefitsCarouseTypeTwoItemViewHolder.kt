package com.gg.uma.feature.member.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.databinding.LayoutFpCarouselItemTypeTwoBinding

/** A benefit card of the FreshPass benefits carousel (title, subtitle and picture). */
class FPBenefitsCarouseTypeTwoItemViewHolder(
    private val viewBinding: LayoutFpCarouselItemTypeTwoBinding
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    /** The row's model and position are bound together, so a reused row never shows an old item. */
    override fun onBindData(data: BaseUiModel) {
        viewBinding.setVariable(BR.model, data)
        viewBinding.setVariable(BR.position, bindingAdapterPosition)
        viewBinding.executePendingBindings()
    }
}
