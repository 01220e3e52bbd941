package com.dornerel.mcommerce.android.model.checkout

import java.io.Serializable

/**
 * The cart's summary of substitution and bag preferences. Part of the checkout response (Checkout); the app reads none of its fields, so none are
 * kept.
 */
class ItemPreferenceSummary : Serializable
