package com.gg.uma.ui.compose.productcard

/**
 * Paging state of a product list: idle (ready for the next page), loading a page, being scrolled,
 * failed on the first page, or out of pages.
 */
enum class ProductListState {
    IDLE,
    LOADING,
    SCROLLING,
    ERROR,
    PAGINATION_EXHAUST
}
