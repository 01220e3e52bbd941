package com.gg.uma.feature.dashboard.home.datamapper

import android.content.Context
import com.dornerel.mcommerce.android.R
import com.gg.uma.feature.dashboard.home.uimodel.FeatureItemUiModel
import com.gg.uma.feature.dashboard.home.uimodel.FeatureNavigationUiModel

/**
 * Builds the feature navigation row (the tiles under the home and deals headers). The tile titles
 * are also the tags the click handlers compare (e.g. "Weekly Ad" opens the weekly ad). A tile with
 * a count above 0 uses the count layout.
 */
class FeatureDataMapper(private val context: Context) {

    fun getFeatureItem(title: String, count: Int = 0, contentDescription: String? = null): FeatureItemUiModel =
        FeatureItemUiModel(
            featureTitle = title,
            count = count,
            contentDescription = contentDescription ?: if (count > 0) "$title, $count" else title,
            uiType = if (count > 0) R.layout.viewholder_feature_navigation_item_with_count else R.layout.viewholder_feature_item,
        )

    /** The row: weekly ad, clipped deals (with their count) and rewards. */
    fun getFeatureNavigationUiModel(clippedDealsCount: Int = 0): FeatureNavigationUiModel =
        FeatureNavigationUiModel(
            featureList = listOf(
                getFeatureItem(WEEKLY_AD),
                getFeatureItem(CLIPPED_DEALS, clippedDealsCount),
                getFeatureItem(REWARDS),
            )
        )

    companion object {
        const val WEEKLY_AD = "Weekly Ad"
        const val CLIPPED_DEALS = "Clipped Deals"
        const val REWARDS = "Rewards"
    }
}
