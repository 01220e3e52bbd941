package com.gg.uma.feature.fp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.databinding.ViewholderWarningMsgViewBinding

/** A warning message row. Taps go to [onClick]. */
class WarningMsgViewHolder(
    private val viewBinding: ViewholderWarningMsgViewBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    /** Model, listener and position are set together, so a reused row never shows an old item. */
    override fun onBindData(data: BaseUiModel) {
        viewBinding.setVariable(BR.model, data)
        viewBinding.setVariable(BR.listener, onClick)
        viewBinding.setVariable(BR.position, bindingAdapterPosition)
        viewBinding.executePendingBindings()
    }
}
