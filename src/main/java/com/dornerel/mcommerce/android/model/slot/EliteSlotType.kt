package com.dornerel.mcommerce.android.model.slot

/** Kinds of premium ("elite") delivery slots; the names are the service level values. */
enum class EliteSlotType {
    FLASH
}
