package com.gg.uma.feature.dashboard.home.ui

import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.util.Utils
import kotlinx.coroutines.delay

/**
 * Waits briefly, then shows the store map tools tooltip or, failing that, the location onboarding
 * when they are due and the ISM enhancement is enabled.
 */
suspend fun HomeFragment.showStoreMapOrLocationTutorial() {
    delay(1500)
    // The store map tooltip wins; location onboarding is tried only when the tooltip is not due or
    // the ISM enhancement is off.
    if (UserUtils.shouldShowStoreMapTutorial() && Utils.ismEnhancement())
        createStoreMapToolsTooltip()
    else if (UserUtils.shouldShowLocationOnboardingBottomSheet() && Utils.ismEnhancement())
        navigateToLocationOnboarding()
}
