/*
 * Fills one wine product card in the global search carousel through data binding. bind hands the
 * layout the item model, the shared click listener, the main view model and a ProductModel parsed
 * from the item's product details for wine display. All of this happens in bind, so a caller must
 * use bind rather than onBindData for the card to show anything.
 */
package com.gg.uma.feature.wineshop.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderWineGlobalSearchCarouselItemBinding
import com.dornerel.mcommerce.android.model.BaseProduct
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

internal class WineShopGlobalSearchCarouselViewHolder(
    private val binding: ViewholderWineGlobalSearchCarouselItemBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<WineShopProductUiModel>(binding.root) {

    fun bind(data: WineShopProductUiModel, mainViewModel: MainActivityViewModel) {
        binding.run {
            dataModel = data
            listener = onClick
            viewModel = mainViewModel
            // productDetails is cast to BaseProduct before parsing, so any other type throws here,
            // while a null value fails the cast too.
            product = ProductModel.parseProduct(
                data.productDetails as BaseProduct,
                isForWine = true,
                viewType = ProductModel.ViewType.PRODUCT
            )
        }
    }

    // Binding is done through bind(), which also needs the main view model.
    override fun onBindData(data: WineShopProductUiModel) {
    }
}
