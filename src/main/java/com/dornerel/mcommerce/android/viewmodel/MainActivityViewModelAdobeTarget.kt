package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingPrefetchCallBack
import com.dornerel.mcommerce.android.util.PrefetchCallStatus

/**
 * Prefetches the Adobe Target content of every active location (again when [shouldClearCache]).
 * Once it is in, each location's content is read back and applied to the view model and the
 * preferences by MainActivityViewModelAdobeTargetCallBack.
 */
internal fun runAdobeTargetPrefetch(shouldClearCache: Boolean, viewModel: MainActivityViewModel) {
    ABTestingHelper.performAdobeTargetPrefetchWithCallback(shouldClearCache, object : AbTestingPrefetchCallBack {
        override fun callPrefetchData(status: PrefetchCallStatus) {
            if (status != PrefetchCallStatus.SUCCESS) return
            ABTestingHelper.PrefetchLocation.prefetchLocations().toList().forEach { campaignId ->
                ABTestingHelper.performAdobeTargetRetrieveWithCallback(
                    campaignId, null, false, MainActivityViewModelAdobeTargetCallBack(viewModel, null)
                )
            }
        }
    })
}

/**
 * Reads the prefetched Adobe Target content of [prefetchLocation] and applies it through
 * MainActivityViewModelAdobeTargetCallBack (with Adobe told it was shown when
 * [shouldSendNotification]). Content not prefetched yet is prefetched first; when that fails,
 * [adobeTargetRetrieveCallBack] hears false.
 */
internal fun runAdobeTargetCache(
    prefetchLocation: ABTestingHelper.PrefetchLocation,
    shouldSendNotification: Boolean,
    viewModel: MainActivityViewModel,
    adobeTargetRetrieveCallBack: ((Boolean) -> Unit)?
) {
    val retrieve = {
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            prefetchLocation.campaignId, null, shouldSendNotification,
            MainActivityViewModelAdobeTargetCallBack(viewModel, adobeTargetRetrieveCallBack)
        )
    }
    if (ABTestingHelper.isContentPrefetched) {
        retrieve()
        return
    }
    ABTestingHelper.performAdobeTargetPrefetchWithCallback(false, object : AbTestingPrefetchCallBack {
        override fun callPrefetchData(status: PrefetchCallStatus) {
            if (status == PrefetchCallStatus.SUCCESS) retrieve() else adobeTargetRetrieveCallBack?.invoke(false)
        }
    })
}
