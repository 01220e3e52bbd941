package com.gg.uma.feature.flipp.ui

import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R

/** The flyer sheet header's "View all": opens the weekly ad's deals from the flyer screen. */
internal class FlyerSheetHeaderClickAction(
    private val fragment: FlyerListingFragment,
) : () -> Unit {
    override fun invoke() {
        navigateSafely(fragment, R.id.action_weeklyAdFlyerListingFragment_to_weeklyad_deals_container)
    }
}
