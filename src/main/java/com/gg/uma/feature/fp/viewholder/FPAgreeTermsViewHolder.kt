package com.gg.uma.feature.fp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.fp.viewmodel.FPBaseViewModel
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.databinding.ViewholderFpIAgreeTermsBinding

/** The terms to agree to before subscribing; the check box goes to the plan screen's view model ([onClick]). */
class FPAgreeTermsViewHolder(
    private val viewBinding: ViewholderFpIAgreeTermsBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(viewBinding.root) {

    /** Model and view model are set together, so a reused row never shows an old item. */
    override fun onBindData(data: BaseUiModel) {
        viewBinding.setVariable(BR.model, data)
        viewBinding.viewModel = onClick as? FPBaseViewModel
        viewBinding.executePendingBindings()
    }
}
