package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.dornerel.mcommerce.android.databinding.ViewholderShoppingModeBinding

/**
 * The shopping mode row of the home screen (delivery/pickup address, reserve-time button);
 * taps go to [onClick] through the layout. HomeDataAdapter hides it while in-store mode is on.
 */
class ShoppingModeViewHolder(
    private val binding: ViewholderShoppingModeBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        binding.model = data as? ShoppingModeUiData
        binding.itemClickListener = onClick
        binding.executePendingBindings()
    }
}
