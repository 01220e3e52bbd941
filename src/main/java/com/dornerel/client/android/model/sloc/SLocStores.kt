/*
 * Wraps a nullable list of store Content entries.
 */
package com.dornerel.client.android.model.sloc

data class SLocStores(
        val content: List<Content>?
)
