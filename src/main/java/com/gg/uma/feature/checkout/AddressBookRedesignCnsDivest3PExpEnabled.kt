package com.gg.uma.feature.checkout

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * CNS divest 3P experience flag: on only when both divest-and-merger and CNS divest are enabled.
 */
internal object AddressBookRedesignCnsDivest3PExpEnabled : () -> Boolean {
    /**
     * Short-circuits: the CNS divest flag is read only when divest-and-merger is on.
     */
    override fun invoke(): Boolean =
        UtilFeatureFlagRetriever.isDivestAndMergerEnabled() &&
            UtilFeatureFlagRetriever.isCnsDivestEnabled()
}
