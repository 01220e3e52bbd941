/*
 * Holds six optional strings, all defaulting to null, so callers can set any subset through named
 * arguments.
 */
package com.dornerel.fulfillment.dugarrival.model

data class BringgData(
    val baseUrl: String? = null,
    val serviceId: String? = null,
    val taskId: String? = null,
    val externalServiceUuid1: String? = null,
    val externalServiceUuid2: String? = null,
    val userId: String? = null,
)
