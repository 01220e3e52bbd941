package com.dornerel.mcommerce.android.model.checkout

import java.io.Serializable

/**
 * The premium delivery slots offered at checkout. Part of the checkout response (Checkout); the app reads none of its fields, so none are
 * kept.
 */
class EliteSlots : Serializable
