/*
 * Holds identifier, timestamp, revision, version and type fields, each nullable and defaulting to
 * null.
 */
package com.dornerel.client.android.model

data class Header (
    val aggregateID: String? = null,
    val timestamp: Long? = null,
    val aggregateRevision: Long? = null,
    val version: Long? = null,
    val aggregateType: String? = null
)
