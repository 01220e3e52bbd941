package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.uimodel.HomeExclusiveDealsUiModel
import com.gg.uma.feature.dashboard.home.viewholder.compose.HomeExclusiveStoresSectionHeader
import com.dornerel.mcommerce.android.databinding.ViewholderExclusiveStoresCarouselBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * The exclusive stores row of the home screen: its header (the layout's, or the compose section
 * header with the design-system flag) and the stores' deals as a carousel; a deal tap hands the
 * deal to [onClick].
 */
class HomeExclusiveStoresViewHolder(
    private val binding: ViewholderExclusiveStoresCarouselBinding,
    private val onClick: OnClick<BaseUiModel>
) : BaseViewHolder<BaseUiModel>(binding.root) {

    override fun onBindData(data: BaseUiModel) {
        val model = data as? HomeExclusiveDealsUiModel ?: return
        binding.model = model
        binding.listener = onClick
        if (UtilFeatureFlagRetriever.isDsSectionHeadersPart1Enabled()) {
            binding.sectionHeaderComposeView.setContent { HomeExclusiveStoresSectionHeader(onClick, model) }
        }
        binding.cvExclusiveStoreDeals.createOrUpdateHomeDealsCarousel(
            EXCLUSIVE_STORES_CAROUSEL, model.dealsList, onClick, true
        )
        binding.executePendingBindings()
    }

    private companion object {
        const val EXCLUSIVE_STORES_CAROUSEL = "exclusive_stores_carousel"
    }
}
