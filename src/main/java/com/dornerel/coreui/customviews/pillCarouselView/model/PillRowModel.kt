package com.dornerel.coreui.customviews.pillCarouselView.model

/** One row of a pill carousel: the pills shown side by side on that line. */
data class PillRowModel(
    val pills: List<PillCarouselUiModel> = emptyList()
)
