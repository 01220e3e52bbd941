/*
 * Binds one selected-card row in a list. Each bind hands the layout the shared click listener, the
 * card's model and its adapter position, then applies the bindings immediately.
 */
package com.gg.uma.feature.fp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.fp.uimodel.FPSelectedCardUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderFpSelectedCardBinding

class FPSelectedCardViewHolder(
    private val viewBinding: ViewholderFpSelectedCardBinding,
    private val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<FPSelectedCardUiModel>(viewBinding.root) {

    override fun onBindData(data: FPSelectedCardUiModel) {
        viewBinding.listener = onClick
        viewBinding.model = data
        // The layout keeps the position read during this bind and gets a new one only when the row
        // is bound again.
        viewBinding.position = bindingAdapterPosition
        viewBinding.executePendingBindings()
    }
}
