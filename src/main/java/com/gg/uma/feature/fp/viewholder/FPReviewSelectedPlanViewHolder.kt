package com.gg.uma.feature.fp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.fp.viewmodel.FPBaseViewModel
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.databinding.ViewholderReviewSelectedPlanBinding

/** The plan under review. Taps go to [onClick]; the row reads the plan screen's [fpBaseViewModel]. */
class FPReviewSelectedPlanViewHolder(
    private val viewBinding: ViewholderReviewSelectedPlanBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val fpBaseViewModel: FPBaseViewModel
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    /** Model, listener, view model and position are set together, so a reused row never shows an old item. */
    override fun onBindData(data: BaseUiModel) {
        viewBinding.setVariable(BR.model, data)
        viewBinding.setVariable(BR.listener, onClick)
        viewBinding.setVariable(BR.viewModel, fpBaseViewModel)
        viewBinding.setVariable(BR.position, bindingAdapterPosition)
        viewBinding.executePendingBindings()
    }
}
