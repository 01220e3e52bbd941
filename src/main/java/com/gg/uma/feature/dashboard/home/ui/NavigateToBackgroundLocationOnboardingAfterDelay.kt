package com.gg.uma.feature.dashboard.home.ui

import androidx.navigation.Navigation
import com.dornerel.mcommerce.android.R
import kotlinx.coroutines.delay

/**
 * Navigates to background location onboarding bottom sheet after a specified delay.
 * 
 * This function checks:
 * - If the screen is still visible
 * - If user is not in checkout flow
 * - If holiday bottom sheet is not showing
 * - If background location onboarding is not already showing
 * 
 * If all conditions are met, it navigates to the onboarding bottom sheet.
 * Otherwise, it completes the flow check directly.
 * 
 * @param bottomSheetDelay Delay in milliseconds before navigating to bottom sheet
 */
internal suspend fun HomeFragment.navigateToBackgroundLocationOnboardingAfterDelay(bottomSheetDelay: Long) {
    delay(bottomSheetDelay)
    // Rechecked after the delay because visibility and other sheets can change while waiting.
    if (!isScreenVisible() || (HomeFragment.isInCheckoutBottomSheetScreen) || (holidayAwarenessBottomSheet != null && holidayAwarenessBottomSheet!!.isVisible) || HomeFragment.isBackgroundOnboardingShowing) {
        // If any condition fails, just complete the flow
        checkAndCompleteBackgroundLocationOnboardingTaskFlow()
        return
    }
    // Set before navigating, so a second call completes the flow instead of opening another sheet.
    HomeFragment.isBackgroundOnboardingShowing = true
    Navigation.findNavController(requireView())
        .navigate(R.id.backgroundLocationOnboardingBottomSheet)
}
