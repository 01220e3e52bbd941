package com.gg.uma.feature.checkout.model

import java.io.Serializable

/**
 * What the checkout reports to the server-side analytics tag: the cart it checks out and, per
 * event, which step ([subEvent]) it is at.
 */
data class ServerSideTagCheckoutAnalyticsData(
    val cartId: String? = null,
    val storeId: String? = null,
    val fulfillmentType: String? = null,
    val itemCount: Int? = null,
    val orderTotal: Double? = null,
    var subEvent: String? = null
) : Serializable
