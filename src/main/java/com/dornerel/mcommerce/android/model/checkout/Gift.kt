package com.dornerel.mcommerce.android.model.checkout

import java.io.Serializable

/**
 * The gift message and recipient of an order. Part of the checkout response (Checkout); the app reads none of its fields, so none are
 * kept.
 */
class Gift : Serializable
