/*
 * Carries direct push tracking fields, each nullable and defaulting to null, so callers may supply
 * any subset.
 */
package com.gg.uma.api.model.push_notification

data class EDMDirectPushTrackingRequest(
    val address: String? = null,

    val deliveryLogId: String? = null,
    val deliveryLabel: String? = null,
    val type: String? = null,
    val label: String? = null,
    val date: String? = null,
    val jobId: String? = null
)
