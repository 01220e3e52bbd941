package com.dornerel.fulfillment.dugarrival.model

/** The arrival events the app sends to the server with a status update. */
enum class Event {
    ETA_SHARED,
    ON_THE_WAY,
    GEO_FENCE_BROKEN,
    ARRIVED,
    STORE_NOTIFIED
}
