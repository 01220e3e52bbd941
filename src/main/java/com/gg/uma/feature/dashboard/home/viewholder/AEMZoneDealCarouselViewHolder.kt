/*
 * Shows an AEM zone's deals in a horizontal carousel under a Compose header, or collapses the row
 * to zero size when the model is not an AEMZoneUiModel or has no deal list. A bind with deals may
 * first send a one-time experiment exposure event. It then builds the cards from an optional
 * marketing tile plus a capped number of deals and passes them to createOrUpdateHomeDealsCarousel
 * under a fixed id. The scroll listener set at bind time reads the last bound model from
 * curDataModel and reports visible deal metrics and coupon ids as an impression event.
 */
package com.gg.uma.feature.dashboard.home.viewholder

import android.view.ViewGroup
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.viewholder.BaseViewHolder
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewholder.compose.AEMZoneDealCarouselHeader
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.gg.uma.feature.personalization.commons.analytics.ExposureLoadedAnalytics
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.ViewholderAemZoneDealCarouselBinding
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.AbandonedCartAnalytics
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.coreui.util.setVisible
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class AEMZoneDealCarouselViewHolder(
    private val binding: ViewholderAemZoneDealCarouselBinding,
    private val onClick: OnClick<BaseUiModel>
) :
    BaseViewHolder<BaseUiModel>(binding.root) {

    companion object {
        private const val AEM_ZONE_DEALS_CAROUSEL_ID = "aem_zone_deals_carousel"
        /**
         * Cap on deals shown; it is raised by one when the list opens with a category card.
         */
        private const val MAX_COUPON_SIZE = 14
    }

    /**
     * Written on each AEMZoneUiModel bind and read later by carouselListener, which has no other
     * way to reach the model.
     */
    private var curDataModel: AEMZoneUiModel? = null
    /**
     * Lives as long as this holder, so rebinding or recycling it never resends the exposure event.
     */
    private var isExperimentExposureLoaded = false
    /** The row's height as inflated, given back when a collapsed holder is rebound to deals. */
    private val carouselHeight = binding.clCarouselLayout.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onBindData(data: BaseUiModel) {
        (data as? AEMZoneUiModel)?.let { model ->
            curDataModel = model
            val dealList = model.dealList
            // An empty but non-null list still takes this branch and shows the carousel, possibly
            // holding only the marketing tile.
            if (dealList != null) {
                val experimentId =
                    UMASystemPreference.getInstance(Settings.GetSingltone().getAppContext())
                        .getString("DEALS_METRICS", "")
                // No exposure event is sent when the DEALS_METRICS preference is missing or empty.
                if (experimentId.isNotNullOrEmpty() && !isExperimentExposureLoaded) {
                    ExposureLoadedAnalytics.sendExperimentExposureLoadedToAnalytics(
                        experimentId,
                        action = "experiment-exposure-loaded-deals"
                    )
                    isExperimentExposureLoaded = true
                }

                val models = mutableListOf<DealUiModel>()
                val showCategoryTile =
                    dealList.firstOrNull()?.uiType == R.layout.deals_module_card
                // Example: if the first deal uses deals_module_card, couponSize is 15, so 20 deals
                // plus a DealUiModel marketing tile give 16 cards.
                val couponSize = MAX_COUPON_SIZE + if (showCategoryTile) 1 else 0
                // Added before the deals so it sits first; a tile of any other type is dropped.
                model.marketingTile?.let { if (it is DealUiModel) models.add(it) }
                models.addAll(dealList.take(couponSize))

                // A recycled holder may have been collapsed by a model without deals.
                binding.clCarouselLayout.setVisible(true)
                binding.clCarouselLayout.layoutParams?.height = carouselHeight
                binding.sectionHeaderComposeView.setContent { AEMZoneDealCarouselHeader(onClick, model) }
                binding.aemZoneUiModel = model
                binding.listener = onClick
                createOrUpdateHomeDealsCarousel(
                    binding.cvDashboardDeals,
                    AEM_ZONE_DEALS_CAROUSEL_ID,
                    models,
                    onClick,
                    true
                )
                binding.cvDashboardDeals.setCarouselScrollListener(carouselListener)
                binding.executePendingBindings()
                return
            }
        }
        // Hiding the row and setting its height and margins to zero keep an empty row from taking
        // space in the list.
        binding.clCarouselLayout.setVisible(false)
        binding.clCarouselLayout.layoutParams.height =
            binding.root.context.resources.getDimension(R.dimen.height_0_dp).toInt()
        (binding.clCarouselLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            val margin = binding.root.context.resources.getDimension(com.dornerel.andztp.R.dimen.margin_0).toInt()
            it.setMargins(margin, margin, margin, margin)
        }
    }


    /**
     * Only startPosition and displayedList are used; nothing is reported before any AEMZoneUiModel
     * has been bound.
     */
    private var carouselListener: ((oldKeyPosition: Int, currentKeyPosition: Int, startPosition: Int, displayedList: List<Any>) -> Unit) =
        { oldKeyPosition, currentKeyPosition, startPosition, displayedList ->
            curDataModel?.let { item ->
                reportImpression(
                    products = item,
                    startPosition = startPosition,
                    displayedList = displayedList
                )
            }
        }

    private fun reportImpression(products: AEMZoneUiModel, startPosition: Int, displayedList: List<Any>) {
        val abTestDetailsList = mutableListOf<String>()
        val couponIds = mutableListOf<String>()

        // Include the previous item when scrolled past the first one and more than one item is shown
        val start = if (startPosition > 0 && displayedList.size >= 2) startPosition - 1 else startPosition
        // Example: startPosition 3 with four items shown gives indices 2 to 5; startPosition 0
        // gives 0 to 3.
        val end = start + displayedList.size

        for (i in start until end) {
            // dealInfo and coupons are read at the same index independently; getOrNull skips
            // indices past either list, and missing metrics or offer ids add nothing.
            products.dealInfo?.getOrNull(i)?.adobeMetrics?.metricA?.let { metric ->
                abTestDetailsList.add("impdeals#" + metric)
            }
            products.coupons?.getOrNull(i)?.offerId?.let { couponIds.add(it) }
        }

        // Each joined string is empty when nothing was collected, and the event is still sent.
        val abTestDetails = abTestDetailsList.joinToString(",")
        val couponIdsString = couponIds.joinToString(",")

        PersonalizationAnalytics.trackActionPersonalization(
            "deals-impressions",
            hashMapOf(
                DataKeys.AB_TEST_DETAILS to abTestDetails,
                DataKeys.COUPONS to couponIdsString,
                DataKeys.CART_TOTAL to AbandonedCartAnalytics.totalCartValue,
                DataKeys.CART_ID to CartPreferences(Settings.GetSingltone().getAppContext()).cartId
            )
        )
    }

    fun clearCarouselScrollListener() {
        // Swaps in a no-op so scrolls report nothing until the next bind attaches carouselListener
        // again.
        binding.cvDashboardDeals.setCarouselScrollListener { _, _, _, _ -> }
    }

}
