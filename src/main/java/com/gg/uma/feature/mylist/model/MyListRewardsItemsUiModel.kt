package com.gg.uma.feature.mylist.model

/** A reward put on the shopping list: its id and the description of what it gives. */
data class MyListRewardsItemsUiModel(
    val rewardId: String? = null,
    val entityDesc: String? = null
)
