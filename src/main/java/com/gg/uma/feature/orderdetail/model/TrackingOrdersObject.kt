package com.gg.uma.feature.orderdetail.model

/** One shipment of an order with its carrier tracking page. */
data class TrackingOrdersObject(val trackOrderUrl: String? = null)
