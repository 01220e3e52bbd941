package com.gg.uma.feature.mergeaccount.utils

import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AbTestingCallBack
import com.dornerel.mcommerce.android.util.BannerUtils

/** Helpers of the merge-account flow. */
object Utils {

    /**
     * Asks the merge-account A/B test whether this user is in its test group (the test answers
     * mbox_content_b, ignoring case) and calls [onResult] with the answer.
     */
    fun showMergeAccount(onResult: (Boolean) -> Unit) {
        ABTestingHelper.performAdobeTargetRetrieveWithCallback(
            ABTestingHelper.PrefetchLocation.PREFETCH_MERGE_ACCOUNT.campaignId, "",
            true, object : AbTestingCallBack {
                override fun callRetrieveData(responseV2: ABTestingResponseV2) {
                    onResult(
                        responseV2 is ABTestingResponseV2.PrefetchMergeAccountFlow &&
                            responseV2.abTestValue.equals(BannerUtils.getString(R.string.mbox_content_b), true)
                    )
                }
            }
        )
    }
}
