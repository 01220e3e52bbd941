package com.dornerel.mcommerce.android.model.checkout

import java.io.Serializable

/**
 * The customer's bag choice and its fee. Part of the checkout response (Checkout); the app reads none of its fields, so none are
 * kept.
 */
class BagFeePreference : Serializable
