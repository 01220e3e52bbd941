/*
 * On each emitted list of companion offers, recomputes the deal list of every "deals-module" zone
 * in a shared UI list, and hands that same list to a callback only if at least one zone's deals
 * changed. Zones are updated in place, so the caller's objects already hold the new deals before
 * the callback runs.
 */
package com.gg.uma.base.viewmodel

import com.gg.uma.base.BaseUiModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.gg.uma.room.companion_offer.CompanionOffer
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import kotlinx.coroutines.flow.FlowCollector

internal class DealsOfferFlowCollector<T>(
    private val isL2Screen: Boolean,
    private val dataList: List<BaseUiModel>,
    private val updateFunction: (List<BaseUiModel>) -> Unit
) : FlowCollector<List<CompanionOffer>?> {
    override suspend fun emit(value: List<CompanionOffer>?) {
        // Nothing is recomputed unless the authorable coupon carousel flag is on or this collector
        // serves an L2 screen.
        if (UtilFeatureFlagRetriever.isAuthorableCouponCarousel() || isL2Screen) {
            // Update deal list based on coupon list collected
            var needsUpdate = false
            // A null emission is treated as an empty offer list, and the zone's analytics action
            // name is rewritten to carousel-deals before filtering.
            dataList.filterIsInstance<AEMZoneUiModel>()
                .filter { uiModel -> uiModel.type == "deals-module" }
                .forEach { aemZoneUiModel ->
                    val dealList =
                        AEMZoneUtil.getDealsWithFilter(
                            value
                                ?: emptyList(),
                            aemZoneUiModel.coupons,
                            AEMZoneUtil.getFilterMapFromRawCouponFilters(
                                aemZoneUiModel.rawCouponFilters
                            ),
                            AEMZoneUtil.editActionNameForAEMZoneAnalytics(
                                aemZoneUiModel.aemZoneAnalytics,
                                "carousel-deals"
                            )
                        )
                    // Comparison uses equals, so a recomputed but equal list neither replaces the
                    // old one nor triggers the callback; the callback fires at most once per
                    // emission.
                    if (aemZoneUiModel.dealList != dealList) {
                        aemZoneUiModel.dealList = dealList
                        needsUpdate = true
                    }
                }
            if (needsUpdate) {
                updateFunction.invoke(dataList)
            }
        }
    }
}
