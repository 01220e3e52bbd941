package com.gg.uma.feature.member.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.databinding.ViewHolderForUFpDisclaimerItemBinding

/** A disclaimer of the FreshPass pages; taps on its links go to [onClick]. */
class FPBenefitsDisclaimerItemViewHolder(
    private val viewBinding: ViewHolderForUFpDisclaimerItemBinding,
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
