/*
 * Response to a single-store lookup with acknowledgment, errors, result count and one nullable
 * store.
 */
package com.dornerel.client.android.model.sloc

data class SLocGetStoreResponse(
        val ack: String?,
        val errors: Any?,
        val resultCount: Int?,
        val store: Content?
)
