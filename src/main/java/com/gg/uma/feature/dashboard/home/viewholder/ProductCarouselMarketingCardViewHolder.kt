package com.gg.uma.feature.dashboard.home.viewholder

import com.dornerel.mcommerce.android.databinding.ViewholderProductCarouselMarketingCardBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder

/** The marketing card at the start of an AEM product carousel; a tap goes to [onClick] with the card. */
class ProductCarouselMarketingCardViewHolder(
    private val binding: ViewholderProductCarouselMarketingCardBinding,
    private val onClick: OnClick<BaseUiModel>?,
) : BaseViewHolder<ProductModel>(binding.root) {

    override fun onBindData(data: ProductModel) {
        binding.model = data
        binding.listener = onClick
        binding.executePendingBindings()
    }
}
