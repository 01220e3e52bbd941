/*
 * Reports true only when both the divest-and-merger flag and the Kroger merger flag are enabled.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

private object KrogerFFEnabledCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return UtilFeatureFlagRetriever.isDivestAndMergerEnabled() &&
                UtilFeatureFlagRetriever.isKrogerMergerEnabled()
    }
}
