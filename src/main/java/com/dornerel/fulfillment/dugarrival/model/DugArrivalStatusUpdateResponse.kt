package com.dornerel.fulfillment.dugarrival.model

/** The server's answer to an arrival status update; hasErrors false means it was recorded. */
data class DugArrivalStatusUpdateResponse(
    val hasErrors: Boolean? = null,
    val errors: List<String>? = null
)
