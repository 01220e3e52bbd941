package com.dornerel.mcommerce.android.model.checkout

import java.io.Serializable

/**
 * The shipping details of a wine cart. Part of the checkout response (Checkout); the app reads none of its fields, so none are
 * kept.
 */
class WineShipping : Serializable
