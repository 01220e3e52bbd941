package com.gg.uma.feature.wallet.model

/** What the wallet shows of the user's grocery rewards and clipped deals while they load. */
sealed class MyGroceryRewardsAndDealsUiModel

/** A load is running ([isLoading]) or has just ended without data. */
data class InProgress(val isLoading: Boolean) : MyGroceryRewardsAndDealsUiModel()

/** How many deals the user has clipped. */
data class MyGroceryDealsUiModel(val count: Int) : MyGroceryRewardsAndDealsUiModel() {
    /** The count under the name the wallet card binds. */
    val dealsCount: Int get() = count
}

/** How many grocery rewards the user has ([rewardsCount]). */
data class MyGroceryRewardsUiModel(val rewardsCount: Int) : MyGroceryRewardsAndDealsUiModel()
