package com.dornerel.coreui.customviews.pillCarouselView.model

/** One pill of a pill carousel: its text, or the "load more" pill that shows further pills. */
data class PillCarouselUiModel(
    val title: String? = null,
    val isLoadMorePill: Boolean = false
)
