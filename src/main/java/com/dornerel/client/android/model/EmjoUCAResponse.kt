/*
 * Groups a response's links, user preferences and stores, each list nullable.
 */
package com.dornerel.client.android.model

data class EmjoUCAResponse(
    val links: List<UCALink>?,
    val preferences: List<UserPreference>?,
    val stores: List<UCAStore>?
)
