package com.dornerel.mcommerce.android.util

/** Receives the single value an A/B test (Adobe Target) location returned, null when none. */
interface AbTestingValueCallBack {
    fun callRetrieveValue(campaignId: String, value: String?)
}
