/*
 * Binds the see-all-deals banner row: the shared click listener and the banner's model go into the
 * data-bound layout, and that layout wires the button.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.SeeAllDealsBannerUiModel
import com.dornerel.mcommerce.android.databinding.ViewholderSeeAllDealsBannerBinding

/** The "see all deals" banner; its button reports the banner's model to [onClick]. */
class SeeAllDealsBannerViewHolder(
    private val binding: ViewholderSeeAllDealsBannerBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        binding.listener = onClick
        // A model of any other type binds null here instead of failing with a cast error.
        binding.uiModel = data as? SeeAllDealsBannerUiModel
        binding.executePendingBindings()
    }
}
