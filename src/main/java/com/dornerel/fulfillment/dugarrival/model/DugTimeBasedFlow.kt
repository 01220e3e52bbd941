package com.dornerel.fulfillment.dugarrival.model

/**
 * Which branch of the arrival flow the holder screen starts with: the normal flow (chosen from
 * the order's arrival status), the alternate pickup person form, or the information screens for
 * a store that is closed or about to close.
 */
enum class DugTimeBasedFlow {
    NORMAL_FLOW,
    ALT_PICKUP_FORM,
    STORE_CLOSED,
    STORE_ABOUT_TO_CLOSE
}
