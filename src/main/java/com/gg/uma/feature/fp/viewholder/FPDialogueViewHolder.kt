package com.gg.uma.feature.fp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.databinding.LayoutFpDialogueBinding

/** The dialogue (question and answer) card of the subscription benefits. Taps go to [onClick]. */
class FPDialogueViewHolder(
    private val viewBinding: LayoutFpDialogueBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    /** Model, click listener (the layout's onClick) and position are set together, so a reused row never shows an old item. */
    override fun onBindData(data: BaseUiModel) {
        viewBinding.setVariable(BR.model, data)
        viewBinding.setVariable(BR.onClick, onClick)
        viewBinding.setVariable(BR.position, bindingAdapterPosition)
        viewBinding.executePendingBindings()
    }
}
