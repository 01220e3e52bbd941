package com.gg.uma.feature.flipp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.flipp.uimodel.FlyerListItemUIModel
import com.dornerel.mcommerce.android.databinding.FlyerListItemBinding

/** A flyer row of the weekly-ad list; the layout reports its click to [onClick]. */
class FlipItemViewHolder(
    private val binding: FlyerListItemBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<FlyerListItemUIModel>(binding.root) {

    override fun onBindData(data: FlyerListItemUIModel) {
        binding.model = data
        binding.flipItemClickListener = onClick
        binding.executePendingBindings()
    }
}
