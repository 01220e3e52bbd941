/*
 * Binds a shopping mode row by giving the data binding its model and the shared click callback.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.dornerel.mcommerce.android.databinding.ViewholderShoppingModeV2Binding

class ShoppingModeViewHolderV2(
    private val binding: ViewholderShoppingModeV2Binding,
    private val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<ShoppingModeUiData>(binding.root) {

    override fun onBindData(data: ShoppingModeUiData) {
        binding.apply {
            model = data
            itemClickListener = onClick
            // Forces the bound values onto the views now, so a recycled row never shows the
            // previous model's data.
            executePendingBindings()
        }
    }
}
