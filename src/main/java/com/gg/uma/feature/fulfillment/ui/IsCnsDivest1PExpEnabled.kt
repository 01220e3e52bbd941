package com.gg.uma.feature.fulfillment.ui

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/**
 * True when divest-and-merger is enabled but CnS divest is not (1P experience).
 */
internal val isCnsDivest1PExpEnabled: Boolean by lazy { UtilFeatureFlagRetriever.isDivestAndMergerEnabled() && !UtilFeatureFlagRetriever.isCnsDivestEnabled() }
