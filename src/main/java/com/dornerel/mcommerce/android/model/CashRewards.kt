/*
 * Wraps cash rewards data that Gson reads from the "v1" key, null when absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class CashRewards(

    @field:SerializedName("v1")
    val v1: CashRewardsV1? = null
)
