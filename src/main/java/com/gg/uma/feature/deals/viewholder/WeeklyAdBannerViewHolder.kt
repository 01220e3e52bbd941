package com.gg.uma.feature.deals.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.WeeklyAdUiBannerData
import com.dornerel.mcommerce.android.databinding.ViewholderWeeklyadBannerBinding

/** The weekly ad banner row of the deals for-you tab; a tap goes to [onClick] through the binding. */
class WeeklyAdBannerViewHolder(
    private val binding: ViewholderWeeklyadBannerBinding,
    private val onClick: OnClick<BaseUiModel>,
) : BaseViewHolder<BaseUiModel>(binding.root) {
    override fun onBindData(data: BaseUiModel) {
        binding.model = data as WeeklyAdUiBannerData
        binding.position = absoluteAdapterPosition
        binding.listener = onClick
        binding.executePendingBindings()
    }
}
