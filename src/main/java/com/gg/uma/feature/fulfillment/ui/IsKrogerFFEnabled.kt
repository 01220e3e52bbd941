package com.gg.uma.feature.fulfillment.ui

import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

/** True when both divest-and-merger and the Kroger merger flag are enabled. */
internal val isKrogerFFEnabled: Boolean by lazy { UtilFeatureFlagRetriever.isDivestAndMergerEnabled() && UtilFeatureFlagRetriever.isKrogerMergerEnabled() }
