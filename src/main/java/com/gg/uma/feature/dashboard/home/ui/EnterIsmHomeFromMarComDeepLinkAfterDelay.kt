package com.gg.uma.feature.dashboard.home.ui

/**
 * Waits a short delay (500ms) and then handles the MarCom deep link ISM flow.
 */
internal suspend fun HomeFragment.enterIsmHomeFromMarComDeepLinkAfterDelay() {
    kotlinx.coroutines.delay(500)
    // When location permission is granted, we fetch store from a current location.
    val mcomAppContext = com.dornerel.mcommerce.android.util.Settings.GetSingltone().appContext
    
    // The ISM bottom sheet takes priority, and the location checks below run only when it is not
    // shown.
    if (com.gg.uma.util.UserUtils.shouldShowISMBottomSheet(mcomAppContext)) {
        // Set before navigating, so the flag is already true when the bottom sheet opens.
        com.dornerel.mcommerce.android.util.Constants.isFromMarComEnterIsmHomeDeepLink = true
        hideShimmerOnIsmDeeplinkEntry()
        navigateToInStoreModeBottomSheet()
    } else {
        // A location-based fetch needs both the app permission and the device location provider;
        // if either is missing, it falls back to the store picker.
        if (com.dornerel.fulfillment.dugarrival.utils.PermissionUtils.hasLocationPermission(requireActivity())) {
            if (com.dornerel.fulfillment.dugarrival.utils.PermissionUtils.isDeviceLevelLocationProviderEnabled(
                    requireActivity()
                )
            ) {
                // Fetch the store for the current location
                fetchStoreByLocationForIsmDeeplink()
            } else {
                // Navigate to the store picker flow
                navigateToStorePickerOrEnterISM()
            }
        } else {
            // Navigate to the store picker flow
            navigateToStorePickerOrEnterISM()
        }
    }
}
