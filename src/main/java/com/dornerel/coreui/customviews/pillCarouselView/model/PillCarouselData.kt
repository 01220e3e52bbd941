package com.dornerel.coreui.customviews.pillCarouselView.model

/**
 * What a pill carousel shows. Recent searches come laid out in rows (the last row may end with
 * the "load more" pill); trending and seasonal searches are plain lists of pills that the
 * carousel lays out itself (trending up to its row limit).
 */
sealed class PillCarouselData {

    /** The recent searches, row by row. */
    data class RecentPill(val dataList: List<PillRowModel> = emptyList()) : PillCarouselData()

    /** The trending searches. */
    data class TrendingPill(val dataList: List<PillCarouselUiModel> = emptyList()) : PillCarouselData()

    /** The seasonal searches. */
    data class SeasonalPill(val dataList: List<PillCarouselUiModel> = emptyList()) : PillCarouselData()
}
