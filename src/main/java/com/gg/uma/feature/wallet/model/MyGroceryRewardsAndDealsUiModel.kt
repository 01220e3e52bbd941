package com.gg.uma.feature.wallet.model

/** What the wallet shows of the user's grocery rewards and clipped deals while they load. */
sealed class MyGroceryRewardsAndDealsUiModel

/** A load is running ([isLoading]) or has just ended without data. */
data class InProgress(val isLoading: Boolean) : MyGroceryRewardsAndDealsUiModel()

/** How many deals the user has clipped. */
data class MyGroceryDealsUiModel(val count: Int) : MyGroceryRewardsAndDealsUiModel()
