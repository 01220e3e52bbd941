package com.gg.uma.feature.wallet.model

/**
 * The user's clipped deals for a store: the categories as the wallet shows them and how many deals
 * they hold in all.
 */
data class ClippedDealsUiModel(
    val clippedDeals: List<ClippedDealUiModel> = emptyList(),
    val count: Int = 0
)
