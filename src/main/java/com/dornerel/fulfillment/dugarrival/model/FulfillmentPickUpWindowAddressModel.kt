/*
 * Holds a mutable pick-up hour limit and address, both strings defaulting to empty rather than
 * null.
 */
package com.dornerel.fulfillment.dugarrival.model

data class FulfillmentPickUpWindowAddressModel(
    var pickUpTimeLimitInHours: String = "",
    var pickUpAddress: String = "",
)
