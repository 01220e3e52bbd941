package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** The personalised weekly-ad section of the AEM loyalty hub ("weeklyPzn"). */
data class WeeklyPZN(
    @SerializedName("v1") val v1: WeeklyPZNV1? = null
)

/** errorState is the copy shown when the personalised weekly ad has no deals. */
data class WeeklyPZNV1(
    @SerializedName("errorState") val errorState: Contingency? = null
)
