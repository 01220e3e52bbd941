package com.gg.uma.feature.search.uimodel

/**
 * Where a program carousel goes in the search results: the [order] the search names and the row
 * index ([value]) it is placed at.
 */
enum class CarouselPosition(val order: String, val value: Int) {
    CAROUSEL_ROW_1("row1", 1),
    CAROUSEL_ROW_4("row4", 4)
}
