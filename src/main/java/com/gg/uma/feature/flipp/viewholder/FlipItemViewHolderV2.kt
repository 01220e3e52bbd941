package com.gg.uma.feature.flipp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.flipp.uimodel.FlyerListItemUIModel
import com.dornerel.mcommerce.android.databinding.FlyerListItemV2Binding

/**
 * A flyer row of the weekly-ad list in the second layout: a click on the row opens the flyer
 * (reported to [onClick] with the row's position and the list's source).
 */
class FlipItemViewHolderV2(
    private val binding: FlyerListItemV2Binding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<FlyerListItemUIModel>(binding.root) {

    override fun onBindData(data: FlyerListItemUIModel) {
        binding.model = data
        binding.root.setOnClickListener { view ->
            onClick.onClick(data, bindingAdapterPosition.coerceAtLeast(0), LISTING_SOURCE, view)
        }
        binding.executePendingBindings()
    }

    private companion object {
        const val LISTING_SOURCE = "Weekly Ad"
    }
}
