/*
 * Holds one preference record with flags, codes, a timestamp, a value, a type and a channel, all
 * nullable with null defaults.
 */
package com.dornerel.client.android.model

data class Preference (
    val autoEnroll: Boolean? = null,
    val autoRenew: Boolean? = null,
    val bannerID: String? = null,
    val categoryCode: String? = null,
    val lastUpdatedTimestamp: Long? = null,
    val preferredInd: Long? = null,
    val subCategoryCode: String? = null,
    val value: String? = null,
    val optChoices: List<OptChoice>? = null,
    val type: String? = null,
    val channel: String? = null
)
