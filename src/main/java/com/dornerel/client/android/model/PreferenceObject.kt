/*
 * Holds one preference entry with its channel, codes, type and choices; every field defaults to
 * null.
 */
package com.dornerel.client.android.model

data class PreferenceObject(
    val channel: String? = null,
    val categoryCode: String? = null,
    val subCategoryCode: String? = null,
    val type: String? = null,
    val saveOptChoice: List<SaveOptChoice>? = null
)
