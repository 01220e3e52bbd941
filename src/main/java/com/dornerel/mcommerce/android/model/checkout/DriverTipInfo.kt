package com.dornerel.mcommerce.android.model.checkout

import java.io.Serializable

/**
 * The delivery driver tip options. Part of the checkout response (Checkout); the app reads none of its fields, so none are
 * kept.
 */
class DriverTipInfo : Serializable
