/*
 * Binds a weekly-savings deal grid model to its data-binding layout, passing along the shared
 * click listener and the main activity view model that the layout's expressions use.
 */
package com.gg.uma.feature.flipp.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.flipp.uimodel.DealWeeklySavingGridUIModel
import com.dornerel.mcommerce.android.databinding.ViewholderAemDealGridCarouselBinding
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/** The weekly ad's deal grid row: its title, subtitle and the grid of deal cards. */
class DealWeeklySavingViewHolder(
    private val binding: ViewholderAemDealGridCarouselBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: MainActivityViewModel
) : BaseViewHolder<DealWeeklySavingGridUIModel>(binding.root) {

    override fun onBindData(data: DealWeeklySavingGridUIModel) {
        binding.model = data
        binding.listener = onClick
        binding.activityViewModel = viewModel
        // Applies the bindings at once, so a recycled row does not show the previous item's data
        // for a frame.
        binding.executePendingBindings()
    }
}
