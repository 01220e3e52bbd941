package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.dornerel.mcommerce.android.databinding.ViewholderShoppingMethodItemBinding

/**
 * One shopping method (delivery, pickup, in store) of the home screen's shopping method row. The
 * row is tappable as a whole: a tap hands the bound model to [onClick].
 */
class ShoppingMethodItemViewHolder(
    private val binding: ViewholderShoppingMethodItemBinding,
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
