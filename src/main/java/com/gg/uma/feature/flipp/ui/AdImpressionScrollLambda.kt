package com.gg.uma.feature.flipp.ui

import android.view.View
import com.gg.uma.util.ViewVisibilityChecker
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

// Tracks a Google ad impression once the ad view is visible and not tracked yet
internal class AdImpressionScrollLambda(
    private val fragment: FlyerListingFragment,
) : (String, View?, NativeCustomFormatAd?) -> Unit {
    override fun invoke(adKey: String, adView: View?, ad: NativeCustomFormatAd?) {
        // The not-tracked check runs first, so a key that is already tracked never reaches the
        // visibility check.
        if (fragment.flippViewModel.isGoogleAdImpressionNotTracked(adKey) &&
            ViewVisibilityChecker.isVisible(adView)
        ) {
            // Fires only when both checks pass. Otherwise nothing happens until a later scroll
            // calls this again.
            fragment.flippViewModel.trackGoogleAdsImpression(adKey, ad)
        }
    }
}
