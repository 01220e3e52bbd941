package com.gg.uma.feature.myaccount.adapter.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.myaccount.model.LegalHelpMyAccountUiModel
import com.dornerel.mcommerce.android.databinding.ItemMyAccountLegalHelpBinding

/**
 * This class handles the view type LegalHelpMyAccountUiModel
 * in MyAccountAdapter
 *
 */
class LegalHelpViewHolder(
    val bindings: ItemMyAccountLegalHelpBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<LegalHelpMyAccountUiModel>(bindings.root) {

    /**
     * Give LegalHelpMyAccountUiModel to the ItemMyAccountLegalHelpBinding
     * layout for data binding
     *
     * @param data LegalHelpMyAccountUiModel
     */
    override fun onBindData(data: LegalHelpMyAccountUiModel) = bindings.run {
        uiModel = data
        listener = onClick
        // Forces the binding to apply now, so a recycled row shows the new model before it is
        // measured and drawn rather than one frame later.
        executePendingBindings()
    }
}
