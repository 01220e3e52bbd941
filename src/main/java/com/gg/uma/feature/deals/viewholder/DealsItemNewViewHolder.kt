package com.gg.uma.feature.deals.viewholder

import com.dornerel.mcommerce.android.databinding.ViewholderDealCardviewItemNewBinding
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.deals.uimodel.DealUiModel

/** A deal card: the binding shows the deal and sends its taps (details, clip) to [onClick] with its position. */
class DealsItemNewViewHolder(
    val viewBinding: ViewholderDealCardviewItemNewBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    override fun onBindData(data: BaseUiModel) {
        viewBinding.model = data as? DealUiModel
        viewBinding.position = bindingAdapterPosition
        viewBinding.listener = onClick
        viewBinding.executePendingBindings()
    }
}
