/*
 * Gson model of store flags; each nullable Boolean stays null when absent, which differs from
 * false.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName

data class StoreConfiguration(
    @SerializedName("isSNAPEligible")
    val isSNAPEligible: Boolean? = null,
    @SerializedName("isFullAuthEnabled")
    val isFullAuthEnabled: Boolean? = null
)
