package com.dornerel.fulfillment.dugarrival.viewmodel

/** Where the customer says the car is parked on the check-in screen: a pickup bay, or another spot. */
enum class SelectedSpot { DUG, OTHER }
