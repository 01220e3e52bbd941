package com.dornerel.mcommerce.android.util

/** Told how an A/B test content prefetch ended. */
interface AbTestingPrefetchCallBack {
    fun callPrefetchData(status: PrefetchCallStatus)
}
