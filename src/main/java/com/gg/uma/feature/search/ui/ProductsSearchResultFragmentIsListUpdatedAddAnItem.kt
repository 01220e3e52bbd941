/*
 * Reads the list-update feature flag through UtilFeatureFlagRetriever when invoked, serving as the
 * fragment's lazy initializer for it.
 */
package com.gg.uma.feature.search.ui

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

// Lazy initializer for ProductsSearchResultFragment.isListUpdatedAddAnItem
object ProductsSearchResultFragmentIsListUpdatedAddAnItem : () -> Boolean {
    override fun invoke(): Boolean {
        return UtilFeatureFlagRetriever.isListUpdatedAddAnItem()
    }
}
