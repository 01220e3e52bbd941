package com.gg.uma.feature.wallet.model

import com.google.gson.annotations.SerializedName

/** The user's grocery rewards for a store. */
data class MyGroceryRewardsResponse(
    @SerializedName("ack")
    val ack: String? = null,
    @SerializedName("resultCount")
    val resultCount: Int? = null,
    @SerializedName("myGroceryRewardsList")
    val myGroceryRewardsList: List<MyGroceryRewardItem>? = null
)
