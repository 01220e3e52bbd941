/*
 * Holds a store locator response: acknowledgement, errors, result count and stores, each nullable.
 */
package com.gg.uma.feature.scheduleorder.model

import com.dornerel.mcommerce.android.model.Error

data class SNSDeliveryStoreLocatorResponse(
    val ack: String?,
    val errors: List<Error>?,
    val resultCount: Int?,
    val stores: Stores?,
)
