/*
 * Binds one price card for a user not yet subscribed; unlike the listener rows, the layout gets
 * the screen's FPViewModel itself, which may be null, so the card's actions go straight to that
 * view model.
 */
package com.gg.uma.feature.fp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.member.viewmodel.FPViewModel
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.databinding.LayoutFpUnSubcribedPriceCardBinding

/** The price card shown to a user not subscribed yet; its actions go to [viewModel]. */
class FPPriceCardViewHolder(
    private val viewBinding: LayoutFpUnSubcribedPriceCardBinding,
    private val viewModel: FPViewModel?
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    override fun onBindData(data: BaseUiModel) {
        viewBinding.setVariable(BR.model, data)
        viewBinding.setVariable(BR.viewModel, viewModel)
        viewBinding.setVariable(BR.position, bindingAdapterPosition)
        viewBinding.executePendingBindings()
    }
}
