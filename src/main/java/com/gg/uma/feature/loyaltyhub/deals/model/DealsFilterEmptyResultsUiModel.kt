package com.gg.uma.feature.loyaltyhub.deals.model

/** What the deals list shows when a filter leaves no deal. */
data class DealsFilterEmptyResultsUiModel(
    val title: String? = null,
    val subTitle: String? = null,
    val imageUrl: String? = null,
    val ctaLink: String? = null
)
