package com.gg.uma.feature.dashboard.home.viewholder

import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneProductCarouselViewMoreCardBinding
import com.dornerel.mcommerce.android.model.ProductModel
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder

/**
 * The "view more" card at the end of an AEM product carousel; a tap goes to [onClick] with the
 * card's model (which carries the carousel's see-all link).
 */
class ViewMoreCardViewHolder(
    private val binding: ViewholderAemZoneProductCarouselViewMoreCardBinding,
    private val onClick: OnClick<BaseUiModel>?,
) : BaseViewHolder<ProductModel>(binding.root) {

    override fun onBindData(data: ProductModel) {
        binding.root.setOnClickListener { view -> onClick?.onClick(view, data) }
    }
}
