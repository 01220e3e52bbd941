package com.dornerel.mcommerce.android.model.order

import java.io.Serializable

/** The order service's answer to an order cancellation; the app reads none of its fields. */
class OrderCancellationResponse : Serializable
