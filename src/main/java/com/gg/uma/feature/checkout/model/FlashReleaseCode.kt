package com.gg.uma.feature.checkout.model

/**
 * Why a checkout was released early (flash release) back to the cart; each code has its own
 * message in the banner disclaimer preferences. UNKNOWN stands for a missing or new code.
 */
enum class FlashReleaseCode {
    MTO_CART_ITEMS,
    SLOT_ITEM_COUNT_EXCEEDED,
    SLOT_ITEM_COUNT_EXCEEDED_DUG,
    UNKNOWN
}
