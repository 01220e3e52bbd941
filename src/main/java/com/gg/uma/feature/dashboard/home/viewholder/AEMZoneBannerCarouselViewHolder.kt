/*
 * Renders an AEM zone as a Compose section header above a horizontal banner carousel whose cards
 * are drawn by a HomeDataAdapter in carousel mode. Each bind looks up the carousel under one fixed
 * id. If the item list matches, the holder refreshes the existing adapter. If the list has
 * changed, it swaps in a new carousel, and if no carousel exists yet, it adds one. Carousels are
 * always built through getBannerCarousel, and lists are always pushed through
 * updateHomeDataAdapterDataList, so the flag that picks the adapter update method is checked in
 * one place.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.feature.dashboard.home.adapter.HomeDataAdapter
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewholder.compose.AEMZoneSectionHeader
import com.dornerel.andztp.R
import com.dornerel.coreui.customviews.carousel.model.Carousel
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneBannerCarouselBinding
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty

/**
 * onClick and viewModel go into every HomeDataAdapter this holder creates, so card clicks reach
 * the same listener as the header.
 */
class AEMZoneBannerCarouselViewHolder(
    private val binding: ViewholderAemZoneBannerCarouselBinding,
    private val onClick: OnClick<BaseUiModel>,
    private val viewModel: MainActivityViewModel
) : BaseViewHolder<AEMZoneUiModel>(binding.root) {

    /*Note: ensure uniqueness of the id (TYPE_AEM_BANNER_CAROUSEL) within a page,
    not necessarily globally across all pages or components.*/

    companion object {
        /**
         * Key for getCarouselById, and the id of every carousel built here, so later binds find
         * the one added earlier.
         */
        private const val TYPE_AEM_BANNER_CAROUSEL = "aem_banner_carousel"
    }

    override fun onBindData(data: AEMZoneUiModel) {
        binding.model = data
        binding.sectionHeaderComposeView.setContent {
            AEMZoneSectionHeader(onClick, data)
        }
        val carouselModel = binding.cvBanner.getCarouselById(TYPE_AEM_BANNER_CAROUSEL)
        carouselModel?.let { model ->
            if (data.containerItems == model.list) {
                // List equality compares items one by one, so equal content reuses the adapter
                // already attached; if that adapter is not a HomeDataAdapter, the safe cast yields
                // null and nothing is pushed.
                updateHomeDataAdapterDataList(
                    model.adapterSettings?.adapter as? HomeDataAdapter,
                    model.list as List<BaseUiModel>
                )
            } else {
                // A null containerItems leaves the old carousel, with its old items, in place.
                data.containerItems?.let {
                    binding.cvBanner.replaceCarousel(
                        getBannerCarousel(
                            list = it,
                            adapterSettings = Carousel.AdapterSettings(
                                adapter = HomeDataAdapter(
                                    onClick = onClick,
                                    viewModel = viewModel,
                                    isCarouselMode = true
                                ), adapterListModelUpdator = { adapter, models ->
                                    updateHomeDataAdapterDataList(
                                        adapter as HomeDataAdapter,
                                        models as List<BaseUiModel>
                                    )
                                }
                            ),
                            isDisplayMainHeader = data.headerTitle.isNotNullOrEmpty()
                        )
                    )
                }
            }
        } ?: run {
            // No carousel exists yet; nothing is added when containerItems is null, so the banner
            // area stays empty.
            data.containerItems?.let {
                binding.cvBanner.addCarousel(
                    getBannerCarousel(
                        list = it,
                        adapterSettings = Carousel.AdapterSettings(
                            adapter = HomeDataAdapter(
                                onClick = onClick,
                                viewModel = viewModel,
                                isCarouselMode = true
                            ), adapterListModelUpdator = { adapter, models ->
                                updateHomeDataAdapterDataList(
                                    adapter as HomeDataAdapter,
                                    models as List<BaseUiModel>
                                )
                            }
                        ),
                        isDisplayMainHeader = data.headerTitle.isNotNullOrEmpty()
                    )
                )
            }
        }
        binding.executePendingBindings()
    }

    /**
     * Top margin example: headerTitle "Deals" gives padding_0, while a null or empty title gives
     * padding_16; the other margins are padding_16 and items are spaced by padding_8.
     */
    private fun getBannerCarousel(
        list: List<BaseUiModel>,
        adapterSettings: Carousel.AdapterSettings,
        isDisplayMainHeader: Boolean
    ) = Carousel(
        id = TYPE_AEM_BANNER_CAROUSEL,
        list = list,
        adapterSettings = adapterSettings,
        status = Carousel.Status.DONE,
        marginLeft = R.dimen.padding_16,
        marginRight = R.dimen.padding_16,
        marginBottom = R.dimen.padding_16,
        marginTop = if (isDisplayMainHeader) com.dornerel.mcommerce.android.R.dimen.padding_0 else R.dimen.padding_16,
        interval = R.dimen.padding_8
    )

    // Uses the incremental update path when the home performance flag is on
    private fun updateHomeDataAdapterDataList(homeDataAdapter: HomeDataAdapter?, list: List<BaseUiModel>) {
        if (UtilFeatureFlagRetriever.isImproveHomePerformanceEnabled()) {
            homeDataAdapter?.updateDataList(list)
        } else {
            homeDataAdapter?.submitList(list)
        }
    }

}
