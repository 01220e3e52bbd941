package com.dornerel.fulfillment.dugarrivalV2.model

/** One spot of the parking spot row: its number and whether it is the chosen one. */
data class ParkingSpotItem(
    val selectedSpot: String? = null,
    val isSelected: Boolean = false
)
