/*
 * Records a Google ad impression for the key only when the view model reports the key as untracked
 * and the ad view is visible. Otherwise the call does nothing.
 */
package com.gg.uma.feature.flipp.ui

import android.view.View
import com.gg.uma.util.ViewVisibilityChecker
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

internal class SponsoredAdImpressionLambda(
    private val fragment: FlyerListingFragment,
) : (String, View?, NativeCustomFormatAd?) -> Unit {
    override fun invoke(adKey: String, adView: View?, ad: NativeCustomFormatAd?) {
        // The untracked check comes first, so visibility is measured only for keys that have not
        // been recorded yet.
        if (fragment.flippViewModel.isGoogleAdImpressionNotTracked(adKey) &&
            ViewVisibilityChecker.isVisible(adView)
        ) {
            fragment.flippViewModel.trackGoogleAdsImpression(adKey, ad)
        }
    }
}
