/*
 * Binds one add-new-card row in a list. Each bind gives the data-binding layout the shared click
 * listener, the row's model and its current adapter position, then applies those values at once.
 */
package com.gg.uma.feature.fp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.fp.uimodel.FPAddNewCardDataUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderFpAddNewCardBinding

class FPAddNewCardViewHolder(private val viewBinding: ViewholderFpAddNewCardBinding,
                             private val onClick: OnClick<BaseUiModel>) :
    BaseViewHolder<FPAddNewCardDataUiModel>(viewBinding.root) {

    override fun onBindData(data: FPAddNewCardDataUiModel) {
        viewBinding.listener = onClick
        viewBinding.model = data
        viewBinding.position = bindingAdapterPosition
        // Applying the bindings now means the row shows this model as soon as the bind returns,
        // not a frame later.
        viewBinding.executePendingBindings()
    }

}
