/*
 * Defines a fixed set of five screen constants that carry no data.
 */
package com.dornerel.mcommerce.android.util

/**
 * Declaration order sets each ordinal, so reordering changes ordinal() results.
 */
enum class AdScreen() {
    HOME,
    SEARCH,
    AISLES,
    ORDER_CONFIRMATION,
    DFTA
}
