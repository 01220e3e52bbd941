/*
 * Holds one user preference record whose fields are all nullable, so any value may be absent.
 */
package com.dornerel.client.android.model

data class UserPreference(
    val bannerId: String?,
    val categoryCode: String?,
    val lastUpdatedTimestamp: Long?,
    val subCategoryCode: String?,
    val type: String?,
    val value: String?
)
