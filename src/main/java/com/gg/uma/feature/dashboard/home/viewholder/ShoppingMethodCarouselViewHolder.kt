package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderShoppingMethodCarouselBinding

/**
 * The home screen's shopping method carousel (the ways to shop: delivery, pickup, in store). A tap
 * on the row hands the bound model to [onClick], which opens the method picker.
 */
class ShoppingMethodCarouselViewHolder(
    private val binding: ViewholderShoppingMethodCarouselBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {

    private var model: BaseUiModel? = null

    init {
        binding.root.setOnClickListener { model?.let { onClick.onClick(it) } }
    }

    override fun onBindData(data: BaseUiModel) {
        model = data
        binding.executePendingBindings()
    }
}
