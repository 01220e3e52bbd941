package com.dornerel.mcommerce.android.util

import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2

/** Receives the content an A/B test (Adobe Target) request retrieved. */
interface AbTestingCallBack {
    fun callRetrieveData(responseV2: ABTestingResponseV2)
}
