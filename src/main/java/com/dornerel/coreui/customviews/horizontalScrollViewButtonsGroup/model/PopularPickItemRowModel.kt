package com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.model

/** One row of popular pick buttons: the pick names shown on that line. */
data class PopularPickItemRowModel(
    val itemNames: List<String> = emptyList()
)
