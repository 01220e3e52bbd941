package com.dornerel.mcommerce.android.model.checkout

import java.io.Serializable

/**
 * The price summary of a checkout or non-SNAP cart response (Checkout.orderSummary,
 * NonSnapCartResponse.orderSummary). The app reads none of its fields, so none are kept.
 */
class OrderSummary : Serializable
