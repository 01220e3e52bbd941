/*
 * Shows the cart gifting tile as Compose content inside the binding's layoutGifting view, built
 * again from the GiftingUIModel on each bind.
 */
package com.gg.uma.feature.cartv2.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.cartv2.ui.compose.CartGiftingTile
import com.gg.uma.feature.cartv2.uimodel.GiftingUIModel
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2
import com.dornerel.mcommerce.android.databinding.ViewholderCartGiftingBinding

class CartGiftingViewHolder(val viewBinding: ViewholderCartGiftingBinding, private val cartViewModelV2: CartViewModelV2) :
    BaseViewHolder<BaseUiModel>(viewBinding.root) {
    override fun onBindData(data: BaseUiModel) {
        val uiModel = data as GiftingUIModel
        // setContent replaces the earlier composition, so a recycled holder shows only the model
        // bound last.
        viewBinding.layoutGifting.setContent {
            // A null isGiftingOn is drawn as off.
            CartGiftingTile(isGiftingOn = uiModel.isGiftingOn ?: false, toName = uiModel.toName, action = {})
        }
    }
}
