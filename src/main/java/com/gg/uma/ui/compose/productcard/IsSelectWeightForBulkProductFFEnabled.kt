/*
 * Exposes the select-weight-for-bulk-product feature flag as a Function0 that re-reads the
 * retriever on every call.
 */
package com.gg.uma.ui.compose.productcard

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

internal object IsSelectWeightForBulkProductFFEnabled : Function0<Boolean> {
    override fun invoke(): Boolean {
        return UtilFeatureFlagRetriever.isSelectWeightForBulkProductEnabled()
    }
}
