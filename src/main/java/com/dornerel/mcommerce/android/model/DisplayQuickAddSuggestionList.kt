package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * When quick-add suggestions show: the fewest list items and the fewest days between showings
 * (numbers as text).
 */
data class DisplayQuickAddSuggestionList(
    @SerializedName("minListItemCount") val minListItemCount: String? = null,
    @SerializedName("minDisplayDays") val minDisplayDays: String? = null
)
