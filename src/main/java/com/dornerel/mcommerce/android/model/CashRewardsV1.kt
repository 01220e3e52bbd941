package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** Version 1 of the cash-rewards section: the copy shown while cash rewards are switched on. */
data class CashRewardsV1(
    @SerializedName("toggleOn") val toggleOn: CashRewardsToggleOn? = null
)
