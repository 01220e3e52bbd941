package com.gg.uma.feature.ism.model

import com.google.gson.annotations.SerializedName

/** Header of an event sent to the geo-marketing service: who sends it, which event, its ids. */
data class EventMetadata(
    @SerializedName("callerId")
    val callerId: String? = null,
    @SerializedName("context")
    val context: String? = null,
    @SerializedName("correlationId")
    val correlationId: String? = null,
    @SerializedName("eventName")
    val eventName: String? = null,
    @SerializedName("timestamp")
    val timestamp: Long? = null,
    @SerializedName("version")
    val version: String? = null,
    @SerializedName("idempotencyKey")
    val idempotencyKey: String? = null,
    @SerializedName("transactionId")
    val transactionId: String? = null,
    @SerializedName("source")
    val source: Source? = null,
    @SerializedName("requestId")
    val requestId: String? = correlationId
)
