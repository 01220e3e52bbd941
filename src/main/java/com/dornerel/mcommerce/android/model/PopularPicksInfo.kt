package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Content of the "popular picks" section of the app configuration: the pick names the search
 * entry screen offers as one-tap list items.
 * The app configuration carries it (or a bundled asset file supplies it) and the app stores it in
 * the AEM support preferences.
 */
class PopularPicksInfo(
    @SerializedName("popularPicks") val popularPicks: List<String?>? = null
)
