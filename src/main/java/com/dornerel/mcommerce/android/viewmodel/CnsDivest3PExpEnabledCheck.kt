package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * Returns true if both divest and merger and CNS divest are enabled.
 */
private object CnsDivest3PExpEnabledCheck : () -> Boolean {
    override fun invoke(): Boolean {
        // Short-circuits, so the CNS flag is read only when divest and merger is enabled.
        return UtilFeatureFlagRetriever.isDivestAndMergerEnabled()
                &&UtilFeatureFlagRetriever.isCnsDivestEnabled()
    }
}
