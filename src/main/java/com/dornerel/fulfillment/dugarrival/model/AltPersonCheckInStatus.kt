package com.dornerel.fulfillment.dugarrival.model

/** Whether the alternate pickup person has checked in for the order (Y) or not (N). */
enum class AltPersonCheckInStatus {
    Y,
    N
}
