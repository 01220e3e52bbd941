package com.dornerel.mcommerce.android.util

/** Loading state of the list of cart items a store cannot supply. */
enum class UnavailableItemsLoadStatus {
    NOT_LOADED,
    IN_PROGRESS,
    LOADED
}
