package com.dornerel.mcommerce.android.adapters

import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter

/**
 * A product added to a list from search results counts as a search add, as an add to cart does
 * (MainActivityViewModel.triggerApptentiveEventForGlobalSearchATC). [search] is the product's
 * "search"/"non-search" mark; adds that did not come from a search are not reported.
 */
fun triggerApptentiveEventForGlobalSearchATL(search: String?) {
    if (search == "search") {
        AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_ADD)
    }
}
