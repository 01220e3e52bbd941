package com.gg.uma.feature.dashboard

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.util.DeepLinkMap
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings

/**
 * Handles navigation for walled search target.
 *
 * Navigation flow:
 * - AEM Zone Click: Directly navigate to Seller Search Fragment
 * - On-boarding Enabled (Non-AEM): Navigate to MarketPlace OnBoarding Fragment with deeplink flags
 * - On-boarding Disabled (Non-AEM): Navigate to MKP Landing Fragment with deeplink flags
 *
 * @param isAEMZoneClick True if the navigation comes from an AEM Zone click
 * @param sourceBundle The source bundle containing search parameters
 */
fun DashBoardFragment.navigateToWalledSearchTarget(
    isAEMZoneClick: Boolean,
    sourceBundle: Bundle
) {
    if (isAEMZoneClick) {
        // AEM Zone Click - Navigate directly to Seller Search
        navigator?.currentFragment?.findNavController()?.navigate(
            R.id.sellerSearchFragment,
            Bundle().apply {
                // Flags are put after the source bundle, so they override any keys of the same
                // name that it carries.
                putAll(sourceBundle)
                putBoolean("isFromSellerLanding", true)
                putBoolean("isAEMZoneClick", true)
            }
        )
    } else {
        // On-boarding Enabled or Disabled
        val isOnboardingEnabled = UMASystemPreference.getInstance(
            Settings.GetSingltone().appContext
        ).isShowMkpOnBoardingEnable
        // A missing or non-Boolean value counts as false.
        val isAEMZoneBannerClick =
            DeepLinkMap.getBundleData["isAEMZoneBannerClick"] as? Boolean == true

        val targetId = if (isOnboardingEnabled)
            R.id.MarketPlaceOnBoardingFragment
        else
            R.id.mkpLandingFragmentV2

        // With no navigator or current fragment, nothing navigates and no error is raised.
        navigator?.currentFragment?.findNavController()?.navigate(
            targetId,
            Bundle().apply {
                putAll(sourceBundle)
                // These two flags are always opposite: a banner click marks a zone click, and
                // anything else is treated as a deep-link filter.
                putBoolean("isFilterFromDeepLink", !isAEMZoneBannerClick)
                putBoolean("isAEMZoneClick", isAEMZoneBannerClick)
                putBoolean("isMkpSellerLandingFromDeepLink", true)
            }
        )
    }
}
