package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

/** What the user saved with the banner's offers, as the account service reports it. */
data class Savings(
    @SerializedName("savings") val savings: SavingsAmounts? = null,
    @SerializedName("rewards") val rewards: RewardsAmounts? = null
) {
    /** The rewards the user can use now. */
    data class RewardsAmounts(
        @SerializedName("rewardsAvailable") val rewardsAvailable: Int? = null
    )

    /** Savings this calendar year and since the account was opened, in dollars. */
    data class SavingsAmounts(
        @SerializedName("currentYearSavings") val currentYearSavings: Double? = null,
        @SerializedName("lifetimeSavings") val lifetimeSavings: Double? = null
    )
}
