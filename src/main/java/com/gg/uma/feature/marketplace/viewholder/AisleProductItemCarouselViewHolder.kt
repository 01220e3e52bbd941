package com.gg.uma.feature.marketplace.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderCategoryProductItemCarouselBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/** The seller landing's category product carousel row (its layout holds no bound views). */
class AisleProductItemCarouselViewHolder(
    private val binding: ViewholderCategoryProductItemCarouselBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: MainActivityViewModel
) : BaseViewHolder<BaseUiModel>(binding.root) {

    /** The products of [productIdList] changed in the cart; the row shows no products to redraw. */
    fun refreshCarousalData(productIdList: List<String>) {}
}
