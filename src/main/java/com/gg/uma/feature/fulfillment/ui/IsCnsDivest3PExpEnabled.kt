package com.gg.uma.feature.fulfillment.ui

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/** True when both divest-and-merger and CnS divest are enabled (3P experience). */
internal val isCnsDivest3PExpEnabled: Boolean by lazy { UtilFeatureFlagRetriever.isDivestAndMergerEnabled() && UtilFeatureFlagRetriever.isCnsDivestEnabled() }
