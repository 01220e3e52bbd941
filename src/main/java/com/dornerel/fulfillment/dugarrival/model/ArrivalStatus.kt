package com.dornerel.fulfillment.dugarrival.model

/**
 * Where the customer stands in the pickup arrival flow, as the server reports it for the order
 * (customerArrivalStatus): from the order being ready, through the shared arrival time and the
 * way to the store, to the arrival, the store being told and the pickup being complete.
 */
enum class ArrivalStatus {
    READY,
    ETA_SHARED,
    ON_THE_WAY,
    GEO_FENCE_BROKEN,
    ARRIVED,
    STORE_NOTIFIED,
    COMPLETE
}
