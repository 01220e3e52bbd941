package com.gg.uma.feature.personalization.yearendreview.model

import com.google.gson.annotations.SerializedName

/**
 * This model will create year end review response pojo class
 */
data class YearEndReviewResponse(
            @SerializedName("navOptions")
            var navOptions: NavOptions? = null,
            @SerializedName("items")
            var items: List<YearEndItem>? = null
)
