/*
 * Handles A/B test results, and only for the deals-sorting prefetch response stores its value in
 * user preferences and copies it into DealsUtils.dealsSortABValue; other responses are ignored.
 */
package com.gg.uma.feature.deals.viewmodel

import com.gg.uma.feature.deals.DealsUtils
import com.dornerel.mcommerce.android.model.abtesting.ABTestingResponseV2
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AbTestingCallBack

class DealsSortingABTestCallback(
    private val userPreferences: UserPreferences?
) : AbTestingCallBack {
    override fun callRetrieveData(responseV2: ABTestingResponseV2) {
        if(responseV2 is ABTestingResponseV2.PrefetchDealsSorting)
        {
            userPreferences?.dealsSortingAbTestValue = responseV2.abTestValue
            // The value is read back from preferences, not from responseV2, so a null
            // userPreferences leaves dealsSortABValue null.
            DealsUtils.dealsSortABValue = userPreferences?.dealsSortingAbTestValue
        }
    }
}
